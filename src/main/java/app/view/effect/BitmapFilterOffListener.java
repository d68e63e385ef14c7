/*
 * Click handler that reads the image view's current bitmap, passes it to AppUtils.flipBitmap with
 * false and shows the result; repeated clicks reprocess the previous output.
 */
package app.view.effect;

import android.view.View;
import android.widget.ImageView;

import app.ui.util.AppUtils;

public class BitmapFilterOffListener implements View.OnClickListener {

    public final ImageView imageView;

    public BitmapFilterOffListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        imageView.setImageBitmap(AppUtils.flipBitmap(AppUtils.getImageViewBitmap(imageView), false));
    }
}
