package com.fensavia.circletext.util;

import android.content.Context;

import java.util.Random;

/**
 * Letters of the circle-text logo: a random starting letter, the letters-only check, and the
 * circle_2_left_x / circle_2_right_x drawables of the two-letter mode (looked up by name).
 */
public class CircleTextUtils {
    private static final Random RANDOM = new Random();

    /**
     * One random letter a-z.
     */
    public static String getRandomChar() {
        return String.valueOf((char) ('a' + RANDOM.nextInt(26)));
    }

    /**
     * True when the text holds only the letters a-z / A-Z (the length is checked by the caller).
     */
    public static boolean isTextOk(String text) {
        return text.matches("[a-zA-Z]*");
    }

    public static int getCircle2ResourceLeft(Context context, String letter) {
        return context.getResources().getIdentifier("circle_2_left_" + letter.toLowerCase(),
                "drawable", context.getPackageName());
    }

    public static int getCircle2ResourceRight(Context context, String letter) {
        return context.getResources().getIdentifier("circle_2_right_" + letter.toLowerCase(),
                "drawable", context.getPackageName());
    }
}
