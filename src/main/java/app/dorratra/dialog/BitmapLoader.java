/*
 * Decodes a cropped image file on a worker thread, sized to the screen width, applies the
 * ImageView's stored effect, and posts a BitmapApplier to the UI thread with the result.
 * DorraTraDialog starts it on a new Thread after a crop for an inserted photo.
 */
package app.dorratra.dialog;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.fensavia.circletext.controller.ImageController;

import app.ui.util.AppUtils;

public class BitmapLoader implements Runnable {

    public final DorraTraDialog dialog;
    public final Uri outputUri;
    public final ImageView imageView;

    public BitmapLoader(DorraTraDialog dialog, Uri outputUri, ImageView imageView) {
        this.dialog = dialog;
        this.outputUri = outputUri;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        Bitmap bitmap = AppUtils.decodeSampledBitmap(outputUri.getPath(), AppUtils.getScreenWidth(dialog.activity));
        // The bitmap goes through applyBitmapFilter only when the view's stored effect is not 0
        // (original).
        if (bitmap != null && ImageController.getEffect(dialog.activity, imageView) != 0) {
            bitmap = AppUtils.applyBitmapFilter(dialog.activity, bitmap, ImageController.getEffect(dialog.activity, imageView));
        }
        // A null bitmap is posted too, so BitmapApplier can still stop the spinner and report the
        // error.
        dialog.activity.runOnUiThread(new BitmapApplier(this, bitmap));
    }
}
