package app.filebrowser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.ui.util.AppUtils;
import app.res.DrawableIds;

import java.io.File;

/**
 * Video thumbnail task at a given width, cached under a name prefixed with the width
 */
public class IdVideoThumbnailTask implements Runnable {
    // fields
    public final Activity activity;
    public final int width;
    public final String name;
    public final String path;
    public final ImageView imageView;


    public IdVideoThumbnailTask(Activity activity, int width, String name, String path, ImageView imageView) {
        this.activity = activity;
        this.width = width;
        this.name = name;
        this.path = path;
        this.imageView = imageView;
    }


    @Override
    public void run() {
        // The width prefix keeps this cache apart from the unprefixed one: 96 and clip.mp4 give
        // 96_clip.mp4.jpg.
        final File thumbnail = AppUtils.getVideoThumbnailFile(activity, width + "_" + name + ".jpg");
        if (!thumbnail.exists()) {
            // The width is passed through, so each width yields its own thumbnail.
            Bitmap image = AppUtils.getVideoThumbnail(activity, path, width);
            if (image != null) {
                AppUtils.saveBitmapAsJpeg(thumbnail, image);
                // Freed after saving, because the view loads from the file.
                image.recycle();
            }
        }

        // Runs even on a miss, so the view is always updated on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.loadImageFile(activity, thumbnail, imageView, true, DrawableIds.no_thumbnail_video);
            }
        });
    }
}
