/*
 * Backdrop tap handler for ActionSheet: reads cancelable at each tap and dismisses only when it is
 * true, otherwise ignores the tap.
 */
package app.dialog.sheet;

import android.view.View;

public class SheetBackgroundClickListener implements View.OnClickListener {

    public final ActionSheet sheet;

    public SheetBackgroundClickListener(ActionSheet sheet) {
        this.sheet = sheet;

    }

    @Override
    public void onClick(View v) {
        if (sheet.cancelable) {
            sheet.dialog.dismiss();
        }
    }
}
