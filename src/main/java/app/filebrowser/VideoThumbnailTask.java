/*
 * Creates a video thumbnail JPEG keyed only by file name, caches it, and shows the cached file in
 * an image view on the UI thread. The thumbnail is made only when the cache file is absent. If
 * none can be made, loadImageFile receives the video placeholder id.
 */
package app.filebrowser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.ui.util.AppUtils;
import app.res.DrawableIds;

import java.io.File;

/**
 * Video thumbnail task
 */
public class VideoThumbnailTask implements Runnable {
    // fields
    public final Activity activity;
    public final String name;
    public final String path;
    public final ImageView imageView;


    public VideoThumbnailTask(Activity activity, String name, String path, ImageView imageView) {
        this.activity = activity;
        this.name = name;
        this.path = path;
        this.imageView = imageView;
    }


    @Override
    public void run() {
        // clip.mp4 maps to clip.mp4.jpg with no width prefix, so it never collides with
        // IdVideoThumbnailTask's names such as 96_clip.mp4.jpg.
        final File thumbnail = AppUtils.getVideoThumbnailFile(activity, name + ".jpg");
        if (!thumbnail.exists()) {
            // Passes 0 as the third argument, while IdVideoThumbnailTask passes its width.
            Bitmap image = AppUtils.getVideoThumbnail(activity, path, 0);
            if (image != null) {
                AppUtils.saveBitmapAsJpeg(thumbnail, image);
                // The bitmap is recycled once it is saved, because only the cached file is
                // displayed.
                image.recycle();
            }
        }

        // The ImageView is updated on the UI thread from the cache file, whether or not this run
        // wrote it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.loadImageFile(activity, thumbnail, imageView, true, DrawableIds.no_thumbnail_video);
            }
        });
    }
}
