/*
 * Produces a JPEG thumbnail for an audio file from its embedded picture, optionally scaled to a
 * width, and shows it on the UI thread. If there is no picture or reading fails, the bundled audio
 * placeholder is used instead. The result is cached per width and name, so the retriever and
 * decoder run only when that file is absent. Unlike AudioThumbnailTask, a file is written even for
 * audio without art, so later runs skip extraction.
 */
package app.filebrowser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import app.ui.util.AppUtils;
import app.res.DrawableIds;

import java.io.File;

/**
 * load embedded or default thumbnail for audio file
 */
public class EmbeddedAudioThumbnailTask implements Runnable {
    // fields
    public final Activity activity;
    /**
     * This is the target width handed to scaleBitmapToWidth, and it is also the prefix of the
     * cache file name.
     */
    public final int width;
    public final String name;
    public final String path;
    public final ImageView imageView;


    public EmbeddedAudioThumbnailTask(Activity activity, int width, String name, String path, ImageView imageView) {
        this.activity = activity;
        this.width = width;
        this.name = name;
        this.path = path;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // The width prefix keeps this cache apart from AudioThumbnailTask's: 64 and song.mp3 give
        // 64_song.mp3.jpg.
        final File thumbnail = AppUtils.getAudioThumbnailFile(activity, width + "_" + name + ".jpg");
        if (!thumbnail.exists()) {
            final Activity activity = this.activity;
            final String path = this.path;
            // Zero or less means no scaling.
            final int maxWidth = this.width;

            Bitmap image;
            try {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                byte[] data;
                try {
                    mmr.setDataSource(path);
                    data = mmr.getEmbeddedPicture();
                } finally {
                    // Released before decoding, and on failure too; only the byte array is needed.
                    mmr.release();
                }
                // getEmbeddedPicture returns null when the file carries no picture, which sends
                // this path to the placeholder.
                if (data != null) {
                    // Both branches decode the same bytes. With maxWidth 0 the picture keeps its
                    // stored size, while with 120 it also goes through scaleBitmapToWidth.
                    if (maxWidth <= 0)
                        image = BitmapFactory.decodeByteArray(data, 0, data.length);
                    else {
                        image = BitmapFactory.decodeByteArray(data, 0, data.length);
                        image = AppUtils.scaleBitmapToWidth(image, maxWidth);
                    }
                } else {
                    // The placeholder follows the same scaling rule as embedded art, so every
                    // entry in this cache matches the requested width.
                    if (maxWidth <= 0)
                        image = AppUtils.decodeResourceUnscaled(activity, DrawableIds.no_thumbnail_audio);
                    else {
                        image = AppUtils.decodeResourceUnscaled(activity, DrawableIds.no_thumbnail_audio);
                        image = AppUtils.scaleBitmapToWidth(image, maxWidth);
                    }
                }
            } catch (Exception e) {
                // Any failure in setDataSource, reading or decoding falls back to the placeholder,
                // scaled the same way, so the cache still gets an image.
                e.printStackTrace();
                image = AppUtils.decodeResourceUnscaled(activity, DrawableIds.no_thumbnail_audio);
                if (maxWidth > 0)
                    image = AppUtils.scaleBitmapToWidth(image, maxWidth);
            }

            // A null image writes nothing, so the next run tries extraction again.
            if (image != null) {
                AppUtils.saveBitmapAsJpeg(thumbnail, image);
                image.recycle();
            }
        }

        // The view is filled on the UI thread, and loadImageFile is given the audio placeholder
        // id.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.loadImageFile(activity, thumbnail, imageView, true, DrawableIds.no_thumbnail_audio);
            }
        });
    }
}
