/*
 * Handles taps on the ColorPickerSheet backdrop exactly like Cancel: dismisses, then passes
 * selectedColor, not the picker's current color, to onLowChanged if set.
 */
package app.dialog.sheet;

import android.view.View;

public class ColorPickerDismissListener implements View.OnClickListener {

    public final ColorPickerSheet sheet;

    public ColorPickerDismissListener(ColorPickerSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.dialog.dismiss();
        if (sheet.selectListener != null) {
            sheet.selectListener.onLowChanged(sheet.selectedColor);
        }
    }
}
