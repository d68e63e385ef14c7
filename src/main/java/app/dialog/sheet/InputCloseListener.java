/*
 * Handles the cancel button of an InputActionSheet. It hides the keyboard, dismisses the dialog,
 * then calls onReset when a callback is set.
 */
package app.dialog.sheet;

import android.view.View;

import app.ui.util.AppUtils;

public class InputCloseListener implements View.OnClickListener {

    public final InputActionSheet sheet;

    public InputCloseListener(InputActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(sheet.activity, sheet.editText);
        sheet.dialog.dismiss();
        if (sheet.callback != null) sheet.callback.onReset();
    }
}
