/*
 * Slider target that sets a view's alpha to 1 minus progress/10 on each change and on cancel;
 * progress 3 gives 0.7, and confirm and commit do nothing.
 */
package app.view.effect;

import android.view.View;

import app.slider.callback.SliderCallback;

public class AlphaSliderTarget implements SliderCallback {

    public final View view;

    public AlphaSliderTarget(View view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(int progress) {
        view.setAlpha(1 - progress / 10f);
    }

    @Override
    public void onCancelled(int progress) {
        view.setAlpha(1 - progress / 10f);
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
