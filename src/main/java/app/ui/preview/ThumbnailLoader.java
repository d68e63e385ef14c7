/*
 * Builds a preview bitmap for a MediaBrowserDialog's file on a worker thread, choosing the source
 * by MIME type. It stores the bitmap in the dialog's thumbnail field and then posts a UI-thread
 * update to its imageView.
 */
package app.ui.preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import app.res.DrawableIds;
import app.file.util.FileUtils;
import app.ui.util.AppUtils;

/**
 * Loads thumbnail/preview image for a file in background thread.
 */
public class ThumbnailLoader implements Runnable {

    public final MediaBrowserDialog browser;

    public ThumbnailLoader(MediaBrowserDialog browser) {
        this.browser = browser;
    }

    @Override
    public void run() {
        // Pick the preview source by the file's MIME type.
        if (FileUtils.getMimeType(browser.file).startsWith("image")) {
            // Images are sampled to twice the screen width. For example, a 1080-pixel-wide screen
            // requests 2160.
            browser.thumbnail = AppUtils.decodeSampledBitmap(browser.file.getPath(), AppUtils.getScreenWidth(browser.activity) * 2);

        } else if (FileUtils.getMimeType(browser.file).startsWith("video")) {
            Bitmap image = ThumbnailUtils.createVideoThumbnail(browser.file.getPath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            // When no video frame can be extracted, the bundled video placeholder is used, so this
            // branch does not end in the broken icon.
            browser.thumbnail = image != null ? image : AppUtils.decodeResourceUnscaled(browser.activity, DrawableIds.no_thumbnail_video);

        } else if (FileUtils.getMimeType(browser.file).startsWith("audio")) {
            // Audio without album art leaves thumbnail null, which shows the broken-image icon
            // below.
            browser.thumbnail = AppUtils.getAudioAlbumArt(browser.activity, browser.file.getPath());

        } else {
            // Any other MIME type gets a generic file image.
            browser.thumbnail = BitmapFactory.decodeResource(browser.getResources(), DrawableIds.no_thumbnail_file);
        }


        // Reads the shared thumbnail field after this thread wrote it above.
        browser.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (browser.thumbnail != null) {
                    browser.imageView.setImageBitmap(browser.thumbnail);

                } else {
                    browser.imageView.setImageResource(DrawableIds.ic_xxl_broken_gray_padding_20);
                }
            }
        });
    }
}
