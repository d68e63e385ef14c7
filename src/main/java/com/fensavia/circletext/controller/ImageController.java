package com.fensavia.circletext.controller;

import android.content.Context;
import android.widget.ImageView;

import com.fensavia.circletext.variable.PhotoVariable;
import com.desasdk.controller.DataController;

/**
 * Per-view photo settings stored through DataController, keyed by a PhotoVariable prefix plus the
 * view's content description. Views that share a description share every value, and a null
 * description becomes the text "null" in the key.
 */
public class ImageController {

    public static void setFilePath(Context context, ImageView iv, String data) {
        DataController.setData(context, PhotoVariable.filePath + iv.getContentDescription(), data);

    }

    public static String getFilePath(Context context, ImageView iv) {
        return DataController.getData(context, PhotoVariable.filePath + iv.getContentDescription());
    }

    public static void setFilePathOrigin(Context context, ImageView iv, String data) {
        DataController.setData(context, PhotoVariable.filePathOrigin + iv.getContentDescription(), data);

    }

    public static String getFilePathOrigin(Context context, ImageView iv) {
        return DataController.getData(context, PhotoVariable.filePathOrigin + iv.getContentDescription());
    }


    public static void setBackgroundColor(Context context, ImageView iv, int color) {
        DataController.setData(context, PhotoVariable.backgroundColor + iv.getContentDescription(), color);
    }

    public static int getBackgroundColor(Context context, ImageView iv) {
        return DataController.getData(context, PhotoVariable.backgroundColor + iv.getContentDescription(), 0);
    }

    /**
     * The value stored here is a padding, whatever the parameter is called.
     */
    public static void setBackgroundPadding(Context context, ImageView iv, int color) {
        DataController.setData(context, PhotoVariable.backgroundPadding + iv.getContentDescription(), color);
    }

    public static int getBackgroundPadding(Context context, ImageView iv) {
        // Passes 56 to getData, where getBackgroundColor and getEffect pass 0 and getShape passes
        // 1.
        return DataController.getData(context, PhotoVariable.backgroundPadding + iv.getContentDescription(), 56);
    }

    public static void setShape(Context context, ImageView iv, int shape) {
        DataController.setData(context, PhotoVariable.shape + iv.getContentDescription(), shape);
    }

    public static int getShape(Context context, ImageView iv) {
        return DataController.getData(context, PhotoVariable.shape + iv.getContentDescription(), 1);
    }

    /**
     * Stores under the effect key, whatever the parameter is called.
     */
    public static void setEffect(Context context, ImageView iv, int shape) {
        DataController.setData(context, PhotoVariable.effect + iv.getContentDescription(), shape);
    }

    public static int getEffect(Context context, ImageView iv) {
        return DataController.getData(context, PhotoVariable.effect + iv.getContentDescription(), 0);
    }

}
