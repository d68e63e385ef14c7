package app.filebrowser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.ui.util.AppUtils;
import app.res.DrawableIds;

import java.io.File;

/**
 * Video thumbnail task, cached under a name prefixed with the id
 */
public class IdVideoThumbnailTask implements Runnable {
    // fields
    public final Activity activity;
    public final int id;
    public final String name;
    public final String path;
    public final ImageView imageView;


    public IdVideoThumbnailTask(Activity activity, int id, String name, String path, ImageView imageView) {
        this.activity = activity;
        this.id = id;
        this.name = name;
        this.path = path;
        this.imageView = imageView;
    }


    @Override
    public void run() {
        // The id prefix keeps this cache apart from the unprefixed one. Id 96 and clip.mp4 give
        // 96_clip.mp4.jpg.
        final File thumbnail = AppUtils.getVideoThumbnailFile(activity, id + "_" + name + ".jpg");
        if (!thumbnail.exists()) {
            // The id is passed through, so each id yields its own thumbnail.
            Bitmap image = AppUtils.getVideoThumbnail(activity, path, id);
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
