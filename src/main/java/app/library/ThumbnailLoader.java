/*
 * Extracts album art for the player's media path off the UI thread, then posts back to the UI
 * thread to show the image view and set the bitmap, since views may only be changed there.
 */
package app.library;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.ui.util.AppUtils;

public class ThumbnailLoader implements Runnable {
    public final VideoPlayerDialog owner;
    public final ImageView imageView;

    public ThumbnailLoader(VideoPlayerDialog owner, ImageView view) {
        this.owner = owner;
        this.imageView = view;
    }

    @Override
    public void run() {
        final Bitmap bitmap = AppUtils.getAudioAlbumArt(owner.activity, owner.mediaPath);
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(bitmap);
            }
        });
    }
}
