/*
 * Keeps a label reading "progress/max" while the sheet's seek bar moves, and holds the bar at or
 * above the sheet's min. Callbacks fire only for values at or above min. Releasing the bar below
 * min snaps both the bar and the label to min before committing.
 */
package app.dialog.sheet;

import android.widget.SeekBar;
import android.widget.TextView;

public class ProgressLabelListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBarActionSheet model;
    public final TextView label;


    public ProgressLabelListener(SeekBarActionSheet model, TextView tv) {
        this.model = model;
        label = tv;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label follows every change, including values below min that the release later
        // corrects.
        label.setText(progress + "/" + model.max);

        if (model.callback != null) {
            if (progress >= model.min) {
                model.callback.onProgressChanged(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getProgress() < model.min) {
            label.setText(model.min + "/" + model.max);
            seekBar.setProgress(model.min);
        }

        if (model.callback != null) {
            if (seekBar.getProgress() >= model.min) {
                model.callback.onProgressCommitted(seekBar.getProgress());
            }
        }
    }
}
