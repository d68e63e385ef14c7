/*
 * Dismisses the slider sheet on a backdrop tap. Then, if a callback is set, it reports onCancelled
 * with the sheet's progress field rather than reading the SeekBar.
 */
package app.dialog.sheet;

import android.view.View;

public class SeekBarOutsideClickListener implements View.OnClickListener {

    public final SeekBarActionSheet sheet;

    public SeekBarOutsideClickListener(SeekBarActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dialog.dismiss();
        if (sheet.callback != null) sheet.callback.onCancelled(sheet.progress);
    }
}
