/*
 * Keeps the OK button's enabled state and style in step with the input field while checkEmpty is
 * on. On each change it re-reads the whole field rather than the changed slice. Non-blank text
 * enables OK and blank text disables it; the before and after hooks do nothing.
 */
package app.dialog.sheet;

import android.text.Editable;
import android.text.TextWatcher;

import app.file.util.FileUtils;
import app.ui.util.AppUtils;

public class InputTextWatcher implements TextWatcher {

    public final InputActionSheet sheet;

    public InputTextWatcher(InputActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Check Empty
        if (!FileUtils.isBlank(sheet.editText.getText().toString())) {
            sheet.okButton.setEnabled(true);
            AppUtils.setTextStyle(sheet.activity, sheet.okButton, true);
        } else {
            sheet.okButton.setEnabled(false);
            AppUtils.setTextStyle(sheet.activity, sheet.okButton, false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
