/*
 * Builds a PNG icon for an APK file, caches it, and then shows the cached file in an image view.
 * run reads the package icon from the archive. If the archive can't be parsed, it uses a bundled
 * placeholder instead. The icon is written once under the external cache's .thumbnails/.apk
 * folder, and later runs reuse that file. After that, the view is filled on the UI thread from the
 * cache file, even when no file could be written.
 */
package app.filebrowser;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.ui.util.AppUtils;
import app.res.DrawableIds;
import app.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * load thumbnail for apk file
 */
public class ApkThumbnailTask implements Runnable {
    // fields
    public final Activity activity;
    public final String name;
    public final String apkPath;
    public final ImageView imageView;


    public ApkThumbnailTask(Activity activity, String name, String apkPath, ImageView imageView) {
        this.activity = activity;
        this.name = name;
        this.apkPath = apkPath;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // The cache path is <externalCache>/.thumbnails/.apk/<name>.png, so app.apk gives
        // .thumbnails/.apk/app.apk.png. The name alone keys the cache, so two archives with the
        // same name share one thumbnail.
        final File thumbnail = new File(StringUtils.appendStrings(
                new StringBuilder().append(activity.getExternalCacheDir().getPath())
                        .append(File.separator).append(".thumbnails").append(File.separator).append(".apk"),
                File.separator, StringUtils.appendStrings(new StringBuilder(), name, ".png")));
        if (!thumbnail.exists()) {

            final Context context = activity;
            final String apkFilePath = apkPath;
            Bitmap image;
            final PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkFilePath, 0);
            if (packageInfo != null) {
                final ApplicationInfo appInfo = packageInfo.applicationInfo;
                // The package is not installed, so both source paths are pointed at the archive.
                // This lets loadIcon resolve the icon's resources from the file itself.
                appInfo.sourceDir = apkFilePath;
                appInfo.publicSourceDir = apkFilePath;
                Drawable drawable = appInfo.loadIcon(pm);
                if (drawable instanceof BitmapDrawable) {
                    image = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    // A drawable that is not a bitmap is drawn onto a new ARGB_8888 bitmap of its
                    // intrinsic size, so it can be compressed like any other bitmap.
                    image = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(image);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
            } else {
                // getPackageArchiveInfo returned null, meaning the archive couldn't be parsed, so
                // the bundled APK placeholder is decoded instead.
                image = AppUtils.decodeResourceUnscaled(context, DrawableIds.no_thumbnail_apk);
            }

            // The file is written only when there is an image and its parent folder exists or
            // could be made. Otherwise the UI step below still runs against a missing file.
            if (image != null && AppUtils.ensureDirectory(thumbnail.getParentFile())) {
                try {
                    FileOutputStream out = new FileOutputStream(thumbnail);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    image.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }

        // The ImageView may only be touched on the UI thread, so loading is posted there.
        // loadImageFile is also given the APK placeholder id.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.loadImageFile(activity, thumbnail, imageView, true, DrawableIds.no_thumbnail_apk);
            }
        });
    }
}
