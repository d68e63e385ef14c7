/*
 * Handles the toolbar's right button, which has two roles. With items selected it deletes them
 * after a write check and a confirmation dialog, through LibraryFragment.deleteSelected. With no
 * selection it opens a menu offering a sort submenu and a select-all action, both of which act
 * back on the same fragment.
 */
package app.library;

import android.view.View;

import app.res.DrawableIds;
import app.res.StringIds;
import app.dialog.LoadingDialogBuilder;
import app.dialog.PopupMenuBuilder;
import app.ui.util.AppUtils;

public class MoreClickListener implements View.OnClickListener {
    public final LibraryFragment fragment;

    public MoreClickListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        AppUtils.fadeInView(v);

        // A non-empty selection makes this button a delete action, matching the trash icon that
        // updateTitle shows; otherwise it opens the menu.
        if (fragment.selectedItems.size() != 0) {
            boolean canDelete = true;

            // Deletion is allowed only if every selected file is writable; a single read-only file
            // blocks the whole batch and shows a message instead.
            for (int i = 0; i < fragment.selectedItems.size(); i++) {
                if (!fragment.selectedItems.get(i).file.canWrite()) {
                    canDelete = false;

                    break;
                }
            }

            if (canDelete) {
                final LoadingDialogBuilder builder = new LoadingDialogBuilder(fragment.activity);
                builder.show();

                // Chooses singular or plural wording from the count; for example, three selected
                // items format the plural string with "3".
                builder.showMessageWithAction(String.format(fragment.getString(fragment.selectedItems.size() > 1 ?
                                StringIds.confirm_delete_s_items : StringIds.confirm_delete_s_item),
                        "" + fragment.selectedItems.size()), fragment.getString(StringIds.cancel),
                        fragment.getString(StringIds.ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.dismiss();

                                // The dialog is dismissed first, then deleteSelectedFiles removes
                                // every checked item and clears the selection.
                                LibraryFragment.deleteSelected(fragment);
                            }
                        });
            } else {
                AppUtils.showOkDialog(fragment.activity, fragment.
                        getString(StringIds.cannot_delete_selected_items));
            }
        } else {
            PopupMenuBuilder menu = new PopupMenuBuilder(fragment.activity);
            menu.anchorPosition = 4;

            menu.addItem(DrawableIds.ic_sort_longer, fragment.getString(StringIds.sort),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PopupMenuBuilder menu = new PopupMenuBuilder(fragment.activity);
                            menu.anchorPosition = 4;
                            menu.addTitle(fragment.getString(StringIds.sort));

                            // Each entry's flag is false when currentSortLabel already names that
                            // sort, so the ordering in use is marked differently from the other
                            // two.
                            menu.addItem(DrawableIds.ic_clock, fragment.getString(StringIds.date),
                                    !fragment.currentSortLabel.equals(fragment.getString(StringIds.date)),
                                    new SortByDateListener(fragment));
                            menu.addItem(DrawableIds.ic_sort_bigger, fragment.getString(StringIds.size),
                                    !fragment.currentSortLabel.equals(fragment.getString(StringIds.size)),
                                    new SortBySizeListener(fragment));
                            menu.addItem(DrawableIds.ic_sort_az, fragment.getString(StringIds.name),
                                    !fragment.currentSortLabel.equals(fragment.getString(StringIds.name)),
                                    new SortByNameListener(fragment));

                            menu.show();
                        }
                    });
            // Select all is offered only when the grid has items.
            menu.addItem(DrawableIds.ic_done, fragment.getString(StringIds.select_all),
                    fragment.items.size() > 0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only unchecked items are toggled, because toggling a checked one
                            // would deselect it; each newly selected item takes the next index in
                            // list order.
                            for (int i = 0; i < fragment.items.size(); i++) {
                                if (!fragment.items.get(i).checked)
                                    fragment.toggleSelection(i);
                            }
                        }
                    });
            menu.show();
        }
    }
}
