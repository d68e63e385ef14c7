package com.fensavia.circletext.util;

import android.content.Context;

import app.ui.util.AppUtils;

import java.io.File;

public class CacheDirUtils {
    /**
     * return folder cache path
     *
     * @param context context
     * @return path folder cache
     */
    public static String getCacheLocation(Context context) {
        return context.getExternalCacheDir().getPath();
    }

    /**
     * return path photo folder
     *
     * @param context context
     * @return path photo
     */
    public static String getPathPhotoParent(Context context) {
        // The folder name starts with a dot, which makes it a hidden directory under the external
        // cache.
        return getCacheLocation(context) + File.separator + ".photo";
    }

    /**
     * return path of a new jpg file created in the photo folder
     *
     * @param context context
     * @return path photo
     */
    public static String getPathPhotoMultiName(Context context) {
        // Each call creates a new jpg file.
        return AppUtils.createUniqueFile(context, getPathPhotoParent(context), "jpg").getPath();
    }

    public static String getPathBackgroundCrop(Context context) {
        // The name is fixed, so each crop overwrites the previous one.
        return getPathPhotoParent(context) + File.separator + "crop" + ".jpg";
    }
}
