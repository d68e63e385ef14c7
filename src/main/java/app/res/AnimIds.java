/*
 * Int constants for animations, with values rising in declaration order from alpha to zoom_exit.
 * Fields declared without an initializer are assigned once in the static block.
 */
package app.res;

public final class AnimIds {
    public static final int alpha = 2130771980;
    public static final int blink = 2130771981;
    public static final int cycle_7 = 2130771994;
    public static final int push_up_in = 2130772002;
    public static final int push_up_out = 2130772003;
    public static final int rotate_spinner;
    public static final int shake = 2130772005;
    public static final int slide_down_in;
    public static final int slide_down_out = 2130772007;
    public static final int slide_left_in;
    public static final int slide_left_out = 2130772009;
    public static final int slide_right_in;
    public static final int slide_right_out = 2130772011;
    public static final int slide_up_in;
    public static final int slide_up_out = 2130772013;
    public static final int spin = 2130772014;
    public static final int zoom_enter = 2130772017;
    public static final int zoom_exit = 2130772018;

    static {
        // Values set here are not compile-time constants, so callers read them at run time. Each
        // slide in value sits one below its out partner, for example 2130772012 then 2130772013.
        rotate_spinner = 2130772004;
        slide_down_in = 2130772006;
        slide_left_in = 2130772008;
        slide_right_in = 2130772010;
        slide_up_in = 2130772012;
    }
}
