/*
 * Handles the OK button. It passes the field's current text to onTextEntered when a callback is
 * set. It closes the sheet, hiding the keyboard first, only when dismissOnOk is true; otherwise
 * the sheet stays open.
 */
package app.dialog.sheet;

import android.view.View;

import app.ui.util.AppUtils;

public class InputOkListener implements View.OnClickListener {

    public final InputActionSheet sheet;

    public InputOkListener(InputActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        if (sheet.callback != null)
            sheet.callback.onTextEntered(sheet.editText.getText().toString());
        if (sheet.dismissOnOk) {
            AppUtils.hideKeyboard(sheet.activity, sheet.editText);
            sheet.dialog.dismiss();
        }
    }
}
