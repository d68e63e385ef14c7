/*
 * Static get/set pairs over AppUtils preference calls, two for strings and four for ints. Each
 * setter builds its key exactly as its matching getter does, so a value stored for one view is
 * read back for any view with the same description. Changing the prefix on only one side of a pair
 * breaks that link.
 */
package com.fensavia.circletext.controller;

import android.content.Context;
import android.widget.ImageView;

import com.fensavia.circletext.variable.PhotoVariable;
import app.ui.util.AppUtils;

/**
 * Per-view photo settings stored in the app's preferences, keyed by a PhotoVariable prefix plus the
 * view's content description. Views that share a description share every value, and a null
 * description becomes the text "null" in the key.
 */
public class ImageController {

    /**
     * The key is the prefix joined with the description's text, so a view described as "photo"
     * stores under PhotoVariable.filePath followed by "photo".
     */
    public static void setFilePath(Context context, ImageView iv, String data) {
        AppUtils.setPrefString(context, PhotoVariable.filePath + iv.getContentDescription(), data);

    }

    public static String getFilePath(Context context, ImageView iv) {
        return AppUtils.getPrefString(context, PhotoVariable.filePath + iv.getContentDescription());
    }

    /**
     * Kept under its own prefix, so setting it leaves the value written by setFilePath untouched.
     */
    public static void setFilePathOrigin(Context context, ImageView iv, String data) {
        AppUtils.setPrefString(context, PhotoVariable.filePathOrigin + iv.getContentDescription(), data);

    }

    public static String getFilePathOrigin(Context context, ImageView iv) {
        return AppUtils.getPrefString(context, PhotoVariable.filePathOrigin + iv.getContentDescription());
    }


    public static void setBackgroundColor(Context context, ImageView iv, int color) {
        AppUtils.setPrefInt(context, PhotoVariable.backgroundColor + iv.getContentDescription(), color);
    }

    /**
     * Reads the same key setBackgroundColor writes, so the two must keep the same prefix.
     */
    public static int getBackgroundColor(Context context, ImageView iv) {
        return AppUtils.getPrefInt(context, PhotoVariable.backgroundColor + iv.getContentDescription(), 0);
    }

    public static void setBackgroundPadding(Context context, ImageView iv, int padding) {
        AppUtils.setPrefInt(context, PhotoVariable.backgroundPadding + iv.getContentDescription(), padding);
    }

    public static int getBackgroundPadding(Context context, ImageView iv) {
        // Passes 56 to getPrefInt, where getBackgroundColor and getEffect pass 0 and getShape passes
        // 1.
        return AppUtils.getPrefInt(context, PhotoVariable.backgroundPadding + iv.getContentDescription(), 56);
    }

    public static void setShape(Context context, ImageView iv, int shape) {
        AppUtils.setPrefInt(context, PhotoVariable.shape + iv.getContentDescription(), shape);
    }

    /**
     * Reads the key setShape writes; unlike the colour and effect getters it hands 1 to
     * getPrefInt.
     */
    public static int getShape(Context context, ImageView iv) {
        return AppUtils.getPrefInt(context, PhotoVariable.shape + iv.getContentDescription(), 1);
    }

    public static void setEffect(Context context, ImageView iv, int effect) {
        AppUtils.setPrefInt(context, PhotoVariable.effect + iv.getContentDescription(), effect);
    }

    /**
     * Reads the key setEffect writes, with the same 0 that getBackgroundColor passes.
     */
    public static int getEffect(Context context, ImageView iv) {
        return AppUtils.getPrefInt(context, PhotoVariable.effect + iv.getContentDescription(), 0);
    }

}
