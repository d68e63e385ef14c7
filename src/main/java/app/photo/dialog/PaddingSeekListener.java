/*
 * Keeps the photo background padding in step with the padding SeekBar of a PhotoBackgroundDialog:
 * each progress change is stored, echoed in the value label and reapplied to the photo.
 */
package app.photo.dialog;

import android.widget.SeekBar;

import com.fensavia.circletext.controller.ImageController;
import com.fensavia.circletext.helper.PhotoHelper;

public class PaddingSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final PhotoBackgroundDialog dialog;

    public PaddingSeekListener(PhotoBackgroundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress >= 0) {
            ImageController.setBackgroundPadding(dialog.activity, dialog.photoView, progress);
            // The label shows the value read back from ImageController, not progress itself, so it
            // matches what was actually stored.
            dialog.colorViews.labelC.setText(String.valueOf(ImageController.getBackgroundPadding(dialog.activity, dialog.photoView)));
            PhotoHelper.applyBackground(dialog.activity, dialog.photoView);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A negative position is reset to 0 when the drag ends.
        if (seekBar.getProgress() < 0) {
            seekBar.setProgress(0);
        }
    }
}
