/*
 * Decodes the PhotoBrowserDialog's file on a worker thread, sampled to the screen width. It then
 * shows the bitmap on the UI thread, or the broken-image icon when decoding returns null.
 */
package app.ui.preview;

import android.graphics.Bitmap;

import app.res.DrawableIds;
import app.ui.util.AppUtils;

/**
 * Loads photo in background thread for PhotoBrowserDialog.
 */
public class PhotoLoader implements Runnable {

    public final PhotoBrowserDialog browser;

    public PhotoLoader(PhotoBrowserDialog browser) {
        this.browser = browser;
    }

    @Override
    public void run() {
        // Decode the photo scaled to the screen width.
        final Bitmap photo = AppUtils.decodeSampledBitmap(browser.file.getPath(), AppUtils.getScreenWidth(browser.activity));

        // View changes must happen on the UI thread, so the result is handed back to it here.
        browser.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (photo != null) {
                    browser.imageView.setImageBitmap(photo);

                } else {
                    browser.imageView.setImageResource(DrawableIds.ic_xxl_broken_gray_padding_20);
                }
            }
        });
    }
}
