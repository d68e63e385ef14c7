/*
 * Two int identifiers; open_file_with gets its value in the static block.
 */
package app.res;

public final class ActionIds {
    public static final int open_file_with;
    public static final int subscription_info = 2130837505;

    static {
        open_file_with = 2130837504;
    }
}
