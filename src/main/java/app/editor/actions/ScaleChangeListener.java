/*
 * Scales an image view live from a slider, reading the value as a percentage.
 */
package app.editor.actions;

import android.widget.ImageView;

import app.slider.callback.SliderCallback;

public final class ScaleChangeListener implements SliderCallback {

    public final ImageView imageView;

    public ScaleChangeListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onConfirmed(int value) {}

    @Override
    public void onCancelled(int oldValue) {
        // Cancelling restores the scale from before the drag, for example an oldValue of 100 gives
        // 1.0.
        imageView.setScaleX(oldValue / 100F);
        imageView.setScaleY(oldValue / 100F);
    }

    @Override
    public void onProgressChanged(int value) {
        // A value of 150 sets both axes to 1.5, and 50 sets them to 0.5. Both axes always get the
        // same factor, so the aspect ratio is kept.
        imageView.setScaleX(value / 100F);
        imageView.setScaleY(value / 100F);
    }

    /**
     * Nothing is done on confirm or commit because onProgressChanged has already applied every
     * value.
     */
    @Override
    public void onProgressCommitted(int value) {}
}
