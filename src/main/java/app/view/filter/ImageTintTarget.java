/*
 * Value callback whose low-value path applies the incoming color as a LIGHTEN filter to the image,
 * the same effect as ImageLightener.
 */
package app.view.filter;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import app.slider.callback.ValueCallback;

public class ImageTintTarget implements ValueCallback {

    public final ImageView view;

    public ImageTintTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public void onLowChanged(int value) {
        view.setColorFilter(value, PorterDuff.Mode.LIGHTEN);
    }

    @Override
    public void onHighChanged(int value) {
        view.setId(value);
    }

}
