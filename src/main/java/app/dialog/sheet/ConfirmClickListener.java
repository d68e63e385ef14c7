/*
 * On a tap, dismisses the sheet's dialog, then passes the seek bar's current progress to the
 * callback if one is set.
 */
package app.dialog.sheet;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final SeekBarActionSheet panel;

    public ConfirmClickListener(SeekBarActionSheet panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.dialog.dismiss();
        if (panel.callback != null) {
            panel.callback.onConfirmed(panel.seekBar.getProgress());
        }
    }
}
