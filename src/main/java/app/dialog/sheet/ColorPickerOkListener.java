/*
 * OK button action: dismisses the sheet, then sends the picker's current color, not selectedColor,
 * through onHighChanged when a select listener is set.
 */
package app.dialog.sheet;

import android.view.View;

public class ColorPickerOkListener implements View.OnClickListener {

    public final ColorPickerSheet sheet;

    public ColorPickerOkListener(ColorPickerSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dialog.dismiss();
        if (sheet.selectListener != null) {
            sheet.selectListener.onHighChanged(sheet.colorPicker.getColor());
        }
    }
}
