/*
 * Decodes one media file into a bitmap off the UI thread, then posts the result to the UI thread.
 * There it fills the pinch view, or shows a broken-image drawable when the decode returned null.
 */
package app.media.adapter;

import android.graphics.Bitmap;

import app.res.DrawableIds;

import app.file.model.FileItem;

import app.ui.util.AppUtils;

import com.desasdk.view.PinchImageView;

public class BitmapLoader implements Runnable {

    public final PinchImageView imageView;
    public final FileItem mediaItem;

    public final MediaPagerAdapter adapter;

    public BitmapLoader(MediaPagerAdapter adapter, final FileItem mediaItem, final PinchImageView imageView) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // The decode is sampled to the activity's screen width. MediaPagerAdapter runs this on its
        // own new Thread, so this call happens off the UI thread.
        final Bitmap bitmap = AppUtils.decodeSampledBitmap(mediaItem.file.getPath(), AppUtils.getScreenWidth(adapter.activity));

        // post back to ui
        adapter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setImageResource(DrawableIds.ic_xxl_broken_gray_padding_20);
                }
            }
        });
    }
}
