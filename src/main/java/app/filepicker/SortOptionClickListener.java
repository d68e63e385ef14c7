/*
 * Applies one sort choice from the picker's sort menu by storing its fixed key in picker.sortOrder
 * before calling picker.loadMedia, so the reload sees the new order.
 */
package app.filepicker;

import android.view.View;

public class SortOptionClickListener implements View.OnClickListener {
    public final MediaPickerDialog picker;
    public final String sortKey;

    public SortOptionClickListener(MediaPickerDialog picker, String sortKey) {
        this.picker = picker;
        this.sortKey = sortKey;
    }

    public void onClick(View view) {
        picker.sortOrder = sortKey;
        picker.loadMedia();
    }
}
