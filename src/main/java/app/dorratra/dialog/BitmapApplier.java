/*
 * Finishes a photo crop on the UI thread: it reads everything through the BitmapLoader that posted
 * it, stops the dialog's spinner, then shows the decoded bitmap in the loader's ImageView or a
 * general error when decoding returned null.
 */
package app.dorratra.dialog;

import android.graphics.Bitmap;
import android.view.View;

import com.fensavia.circletext.controller.ImageController;
import com.fensavia.circletext.helper.PhotoHelper;

import app.ui.util.AppUtils;

public class BitmapApplier implements Runnable {

    public final BitmapLoader loader;
    public final Bitmap bitmap;

    public BitmapApplier(BitmapLoader loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The spinner is hidden before the null check, so it stops on success and on failure
        // alike.
        loader.dialog.spinner.setVisibility(View.GONE);
        loader.dialog.spinner.clearAnimation();
        if (bitmap != null) {
            ImageController.setFilePath(loader.dialog.activity, loader.imageView, loader.outputUri.getPath());
            ImageController.setShape(loader.dialog.activity, loader.imageView, 1);
            loader.imageView.setImageBitmap(bitmap);
            PhotoHelper.applyBackground(loader.dialog.activity, loader.imageView);
        } else {
            AppUtils.showGeneralError(loader.dialog.activity);
        }
    }
}
