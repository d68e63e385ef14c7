/*
 * On a tap, dismisses the sheet's dialog. If a callback is set, it passes the sheet's progress
 * field rather than the seek bar's current position.
 */
package app.dialog.sheet;

import android.view.View;

public class SeekBarCancelClickListener implements View.OnClickListener {
    public final SeekBarActionSheet panel;

    public SeekBarCancelClickListener(SeekBarActionSheet panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.dialog.dismiss();
        if (panel.callback != null) {
            panel.callback.onCancelled(panel.progress);
        }
    }
}
