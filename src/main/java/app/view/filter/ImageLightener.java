/*
 * Value listener that sets the incoming color as a LIGHTEN filter on the image, keeping the
 * lighter of pixel and color, replacing any earlier filter.
 */
package app.view.filter;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import app.saturation.listener.ValueListener;

public class ImageLightener implements ValueListener {

    public final ImageView view;

    public ImageLightener(ImageView view) {
        this.view = view;
    }

    @Override
    public void onValueChanged(int value) {
        view.setColorFilter(value, PorterDuff.Mode.LIGHTEN);
    }

}
