/*
 * Extracts album art for an audio file, caches it as a JPEG keyed by name, and shows the cached
 * file in an image view on the UI thread. Extraction runs only when the cache file is missing.
 * When no art is found nothing is written, and loadImageFile receives the audio placeholder id
 * instead.
 */
package app.filebrowser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.ui.util.AppUtils;
import app.res.DrawableIds;

import java.io.File;

/**
 * load thumbnail for audio file
 */
public class AudioThumbnailTask implements Runnable {
    // fields
    public final Activity activity;
    public final String name;
    public final String path;
    public final ImageView imageView;


    public AudioThumbnailTask(Activity activity, String name, String path, ImageView imageView) {
        this.activity = activity;
        this.name = name;
        this.path = path;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // song.mp3 maps to song.mp3.jpg with no width prefix, which keeps this cache apart from
        // the width-prefixed names of EmbeddedAudioThumbnailTask.
        final File thumbnail = AppUtils.getAudioThumbnailFile(activity, name + ".jpg");
        if (!thumbnail.exists()) {
            Bitmap image = AppUtils.getAudioAlbumArt(activity, path);
            if (image != null) {
                AppUtils.saveBitmapAsJpeg(thumbnail, image);
                // The bitmap is recycled right after saving because only the cached file is
                // displayed, never this bitmap.
                image.recycle();
            }
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.loadImageFile(activity, thumbnail, imageView, true, DrawableIds.no_thumbnail_audio);
            }
        });
    }
}
