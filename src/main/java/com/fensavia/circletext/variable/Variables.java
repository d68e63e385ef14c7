/*
 * Holds static defaults for the logo editor: the background color, the brightness, and the two
 * letters of the two-letter logo with their colors. reset restores a black background, brightness
 * 14 and two random white letters, then resets PhotoVariable too.
 */
package com.fensavia.circletext.variable;

import android.graphics.Color;

import com.fensavia.circletext.util.CircleTextUtils;

public class Variables {
    public static int backgroundColor;

    public static int brightness;

    public static String text2Left;
    public static String text2Right;

    public static int text2LeftColor;
    public static int text2RightColor;

    public static void reset() {
        backgroundColor = Color.BLACK;

        brightness = 14;

        text2Left = CircleTextUtils.getRandomChar();
        text2Right = CircleTextUtils.getRandomChar();

        text2LeftColor = Color.WHITE;
        text2RightColor = Color.WHITE;

        PhotoVariable.reset();
    }
}
