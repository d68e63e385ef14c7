/*
 * Handles taps on the backdrop around a GridActionSheet and dismisses the sheet's dialog only
 * while the sheet's cancelable flag is true.
 */
package app.dialog.sheet;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final GridActionSheet sheet;

    public CancelClickListener(GridActionSheet sheet) {
        this.sheet = sheet;
    }


    @Override
    public void onClick(View v) {
        if (sheet.cancelable) sheet.dialog.dismiss();
    }
}
