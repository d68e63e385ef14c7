/*
 * Decodes a downsampled copy of an image file, caches it as a JPEG per width, and loads the cached
 * file into an image view with Picasso on the UI thread. Decoding and writing happen only when the
 * cache file is missing. Picasso shows a clock drawable while loading. It shows a broken-image
 * drawable if the file can't be read, including when no thumbnail could be written.
 */
package app.filebrowser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.ui.util.AppUtils;
import app.res.DrawableIds;
import app.util.StringUtils;

import java.io.File;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Prepare thumbnail of Image file
 */
public class ImageThumbnailTask implements Runnable {
    // fields
    public final Activity activity;
    public final int width;
    public final String fileName;
    public final String filePath;
    public final ImageView imageView;


    public ImageThumbnailTask(Activity activity, int width, String fileName, String filePath, ImageView imageView) {
        this.activity = activity;
        this.width = width;
        this.fileName = fileName;
        this.filePath = filePath;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // The cache name is <width>_<fileName>.jpg under .thumbnails/.images: 200 and "cat.png"
        // give 200_cat.png.jpg. The width also goes to the decoder, so each width has its own file.
        final File thumbnail = new File(StringUtils.appendStrings(
                new StringBuilder().append(activity.getExternalCacheDir().getPath())
                        .append(File.separator).append(".thumbnails").append(File.separator).append(".images"),
                File.separator, StringUtils.appendStrings(new StringBuilder().append(width).append("_"), fileName, ".jpg")));
        if (!thumbnail.exists()) {
            // decodeSampledBitmap receives the width as its size target. A null result leaves no
            // cache file, so Picasso falls through to its error drawable.
            Bitmap image = AppUtils.decodeSampledBitmap(filePath, width);
            if (image != null) {
                AppUtils.saveBitmapAsJpeg(thumbnail, image);
                // The bitmap is recycled after saving because Picasso reads the file from disk,
                // not this bitmap.
                image.recycle();
            }
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = ImageThumbnailTask.this.activity;
                File file = thumbnail;
                // Picasso.get() returns the shared instance. Loading by File makes it read the
                // cached JPEG from disk.
                RequestCreator picasso = Picasso.get().load(file);
                picasso.placeholder(DrawableIds.ic_xxl_clock_gray_padding_20);
                picasso.error(DrawableIds.ic_xxl_broken_gray_padding_20);
                // Tagging with the activity lets requests be paused, resumed or cancelled together
                // by that tag.
                picasso.tag(activity);
                // Passing a null callback means no success or error notification. into also
                // cancels any earlier request aimed at the same view.
                picasso.into(imageView, null);
            }
        });
    }
}
