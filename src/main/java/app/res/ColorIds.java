/*
 * Int constants keyed by color names, from the notification and sign-in button entries to the
 * app's own palette such as aqua, cream and the nine menu shades. Values rise with the
 * alphabetical order of the names, with gaps between some neighbours. Fields with an inline value
 * are compile-time constants copied into the code that uses them. Blank finals such as aqua or
 * text are filled once in the static block and read at run time.
 */
package app.res;

public final class ColorIds {
    public static final int androidx_core_ripple_material_light = 2131034138;
    public static final int androidx_core_secondary_text_default_material_light = 2131034139;
    /**
     * Blank final with no initializer, so the static block must assign it exactly once or the
     * class fails to compile.
     */
    public static final int aqua;
    public static final int black = 2131034145;
    public static final int blue;
    public static final int border;
    public static final int border_dark;
    public static final int browser_actions_bg_grey = 2131034155;
    public static final int browser_actions_divider_color = 2131034156;
    public static final int browser_actions_text_color = 2131034157;
    public static final int browser_actions_title_color = 2131034158;
    /**
     * The common_google_signin_btn_text group runs without gaps from 2131034161 to 2131034171:
     * dark variants, then light ones, then the tint.
     */
    public static final int common_google_signin_btn_text_dark = 2131034161;
    public static final int common_google_signin_btn_text_dark_default = 2131034162;
    public static final int common_google_signin_btn_text_dark_disabled = 2131034163;
    public static final int common_google_signin_btn_text_dark_focused = 2131034164;
    public static final int common_google_signin_btn_text_dark_pressed = 2131034165;
    public static final int common_google_signin_btn_text_light = 2131034166;
    public static final int common_google_signin_btn_text_light_default = 2131034167;
    public static final int common_google_signin_btn_text_light_disabled = 2131034168;
    public static final int common_google_signin_btn_text_light_focused = 2131034169;
    public static final int common_google_signin_btn_text_light_pressed = 2131034170;
    public static final int common_google_signin_btn_tint = 2131034171;
    public static final int cream;
    public static final int cream_dark;
    public static final int crystal;
    public static final int crystal_blur;
    public static final int crystal_white = 2131034176;
    public static final int dark;
    public static final int gray;
    public static final int gray_dark;
    public static final int green;
    public static final int link;
    /**
     * menu_1 through menu_9 take nine consecutive values, 2131034204 to 2131034212.
     */
    public static final int menu_1 = 2131034204;
    public static final int menu_2 = 2131034205;
    public static final int menu_3 = 2131034206;
    public static final int menu_4 = 2131034207;
    public static final int menu_5 = 2131034208;
    public static final int menu_6 = 2131034209;
    public static final int menu_7 = 2131034210;
    public static final int menu_8 = 2131034211;
    public static final int menu_9 = 2131034212;
    public static final int notification_action_color_filter = 2131034213;
    public static final int notification_icon_bg_color = 2131034214;
    public static final int orange;
    public static final int pink;
    public static final int purple;
    public static final int red;
    public static final int ripple_material_light = 2131034228;
    public static final int secondary_text_default_material_light = 2131034230;
    public static final int text;
    public static final int text_dark;
    public static final int transparent = 2131034243;
    /**
     * white holds the largest value in the class, 2131034269.
     */
    public static final int white = 2131034269;

    static {
        // Every blank final above gets its value here. Because these are not constant expressions,
        // they cannot serve as switch case labels, unlike black or white.
        aqua = 2131034140;
        blue = 2131034146;
        border = 2131034147;
        border_dark = 2131034148;
        cream = 2131034172;
        cream_dark = 2131034173;
        crystal = 2131034174;
        crystal_blur = 2131034175;
        dark = 2131034177;
        gray = 2131034186;
        gray_dark = 2131034187;
        green = 2131034188;
        link = 2131034191;
        orange = 2131034215;
        pink = 2131034216;
        purple = 2131034225;
        red = 2131034226;
        text = 2131034239;
        text_dark = 2131034240;
    }
}
