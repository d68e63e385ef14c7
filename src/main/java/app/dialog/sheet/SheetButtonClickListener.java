/*
 * Wraps a row's click listener: runs it first, then dismisses the sheet's dialog when
 * dismissOnClick is set. ActionSheet.addButton always passes true. The wrapped listener must not
 * be null.
 */
package app.dialog.sheet;

import android.view.View;

public class SheetButtonClickListener implements View.OnClickListener {

    public final ActionSheet sheet;
    public final View.OnClickListener listener;
    public final boolean dismissOnClick;

    public SheetButtonClickListener(ActionSheet sheet, View.OnClickListener listener, boolean dismissOnClick) {
        this.sheet = sheet;
        this.listener = listener;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        if (dismissOnClick) {
            sheet.dialog.dismiss();
        }
    }
}
