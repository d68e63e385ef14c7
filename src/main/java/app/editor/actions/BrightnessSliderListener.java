package app.editor.actions;

import android.view.View;

import app.slider.callback.SliderCallback;
import app.ui.util.AppUtils;

import com.fensavia.circletext.helper.MethodHelper;

/**
 * Live and cancelled slider values are applied to the view. Only a confirmed value is stored in
 * AppUtils.logoBrightness, and a commit alone does nothing.
 */
public final class BrightnessSliderListener implements SliderCallback {
    public final View view;

    public BrightnessSliderListener(View view) {
        this.view = view;
    }

    @Override
    public void onProgressCommitted(int progress) {

    }

    @Override
    public void onProgressChanged(int progress) {
        MethodHelper.applyBrightness(view, progress);
    }

    @Override
    public void onCancelled(int progress) {
        MethodHelper.applyBrightness(view, progress);
    }

    @Override
    public void onConfirmed(int value) {
        AppUtils.logoBrightness = value;
    }
}
