/*
 * Applies a seek bar's progress as the shadow radius of every text view in the given
 * ShadowColorDialog, keeping each view's shadow color with a zero offset, and shows the value in
 * labelC.
 */
package app.ui.color;

import android.widget.SeekBar;

public class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ShadowColorDialog dialog;

    public ShadowSeekListener(ShadowColorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress >= 0) {
            for (int i = 0; i < dialog.textViews.size(); i++) {
                dialog.textViews.get(i).setShadowLayer(progress, 0, 0, dialog.textViews.get(i).getShadowColor());
            }
            dialog.shadowViews.labelC.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Negative progress is ignored while dragging and reset to 0 when the user lets go.
        if (seekBar.getProgress() < 0) {
            seekBar.setProgress(0);
        }
    }
}
