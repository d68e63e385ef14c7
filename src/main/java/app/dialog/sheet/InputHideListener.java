/*
 * Handles taps on the InputActionSheet backdrop with the same steps as the cancel button: hide the
 * keyboard, dismiss the dialog, then call onReset if a callback exists.
 */
package app.dialog.sheet;

import android.view.View;

import app.ui.util.AppUtils;

public class InputHideListener implements View.OnClickListener {

    public final InputActionSheet sheet;

    public InputHideListener(InputActionSheet sheet) {
        this.sheet = sheet;
    }


    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(sheet.activity, sheet.editText);
        sheet.dialog.dismiss();
        if (sheet.callback != null) sheet.callback.onReset();
    }
}
