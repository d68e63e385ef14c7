/*
 * Cancel button action for ColorPickerSheet: dismisses the dialog, then reports the sheet's
 * unchanged selectedColor through onLowChanged when a select listener is set.
 */
package app.dialog.sheet;

import android.view.View;

public class ColorPickerCancelListener implements View.OnClickListener {

    public final ColorPickerSheet sheet;

    public ColorPickerCancelListener(ColorPickerSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dialog.dismiss();
        if (sheet.selectListener != null) {
            sheet.selectListener.onLowChanged(sheet.selectedColor);
        }
    }
}
