/*
 * Slider target that uses the progress value directly as the view's rotation in degrees, both on
 * change and on cancel; confirm and commit do nothing.
 */
package app.view.effect;

import android.view.View;

import app.slider.callback.SliderCallback;

public class RotationSliderTarget implements SliderCallback {

    public final View view;

    public RotationSliderTarget(View view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(int progress) {
        view.setRotation(progress);
    }

    @Override
    public void onCancelled(int progress) {
        view.setRotation(progress);
    }

    @Override
    public void onConfirmed(int progress) {
        // do nothing
    }

    @Override
    public void onProgressCommitted(int progress) {
        // do nothing
    }

}
