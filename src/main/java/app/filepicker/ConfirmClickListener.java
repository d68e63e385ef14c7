/*
 * Handles a tap on the media picker's confirm view in one of three ways, depending on how many
 * items picker.selectedItems holds. With none, it opens a sort menu whose entries hand their key
 * to SortOptionClickListener. With a count outside the selectMode and maxSelection bounds, it
 * shows an error dialog. Otherwise it passes the selection to picker.pickerListener and closes the
 * picker.
 */
package app.filepicker;

import android.view.View;

import app.dialog.PopupMenuBuilder;
import app.res.DrawableIds;
import app.res.StringIds;
import app.ui.util.AppUtils;

public class ConfirmClickListener implements View.OnClickListener {
    public final MediaPickerDialog picker;

    public ConfirmClickListener(MediaPickerDialog picker) {
        this.picker = picker;
    }

    public void onClick(View view) {
        AppUtils.fadeInView(view);

        if (picker.selectedItems.size() == 0) {
            // Nothing selected yet: offer the sort options instead
            int[] icons = {DrawableIds.ic_clock, DrawableIds.ic_sort_bigger, DrawableIds.ic_sort_az};
            int[] titles = {StringIds.date, StringIds.size, StringIds.name};
            // Each key sits at the same index as its icon and title, giving newest first, largest
            // first, and alphabetical by title.
            String[] sortKeys = {"date_added DESC", "_size DESC", "title COLLATE UNICODE"};
            PopupMenuBuilder menu = new PopupMenuBuilder(picker.activity);
            menu.anchorPosition = 4;
            menu.addTitle(picker.getString(StringIds.sort));
            for (int i = 0; i < 3; i++) {
                String sortKey = sortKeys[i];
                // The boolean is false only for the entry whose key equals the current
                // picker.sortOrder.
                menu.addItem(icons[i], picker.getResources().getString(titles[i]), !picker.sortOrder.equals(sortKey),
                        new SortOptionClickListener(picker, sortKey));
            }
            menu.show();
        } else if (picker.selectedItems.size() < picker.selectMode || picker.maxSelection != 0 &&
                (picker.selectedItems.size() < picker.selectMode || picker.selectedItems.size() > picker.maxSelection)) {
            // With maxSelection 0 the upper bound is skipped, so selectMode 2 with ten items never
            // reaches here and goes straight to the listener.
            String errorMessage;

            // selectMode acts as the minimum and maxSelection as the maximum, where 0 means no
            // maximum. With 2 and 5, one item asks for at least 2 and six items for at most 5.
            if (picker.selectedItems.size() < picker.selectMode) {
                errorMessage = String.format(picker.getString(
                        StringIds.please_select_at_least_s_items), picker.selectMode + "");
            } else {
                errorMessage = String.format(picker.getString(
                        StringIds.please_select_at_most_s_items), picker.maxSelection + "");
            }
            AppUtils.showOkDialog(picker.activity, errorMessage);
        } else {
            picker.pickerListener.onItemsSelected(picker.selectedItems);
            picker.dismiss();
        }
    }
}
