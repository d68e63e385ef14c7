/*
 * Swatch tap handler: plays a fade-in on the tapped view and moves the sheet's picker to
 * colors[i]; the picker must already exist, so it works only after show().
 */
package app.dialog.sheet;

import android.view.View;

import app.ui.util.AppUtils;

public class ColorSwatchListener implements View.OnClickListener {

    public final ColorPickerSheet sheet;
    public final int[] colors;
    public final int i;

    public ColorSwatchListener(ColorPickerSheet sheet, int[] colors, int i) {
        this.sheet = sheet;
        this.colors = colors;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        AppUtils.fadeInView(v);
        sheet.colorPicker.setColor(colors[i]);
    }
}
