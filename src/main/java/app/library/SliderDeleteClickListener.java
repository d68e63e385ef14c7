/*
 * Runs when the user confirms deleting the current slider item. It starts the file delete on a
 * background thread, removes the item from the shared list at once and notifies the
 * PositionCallback. It then either closes the slider or rebuilds the pager at a valid index.
 */
package app.library;

import android.view.View;

import app.file.model.FileItem;
import app.dialog.LoadingDialogBuilder;

public class SliderDeleteClickListener implements View.OnClickListener {
    public final ImageSliderDialog owner;
    public final LoadingDialogBuilder loadingDialog;
    public final FileItem item;

    public SliderDeleteClickListener(ImageSliderDialog owner, LoadingDialogBuilder loadingDialog, FileItem item) {
        this.owner = owner;
        this.loadingDialog = loadingDialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        loadingDialog.dismiss();
        new Thread(new SliderDeleteTask(this)).start();

        owner.items.remove(owner.position);
        owner.listener.onItemDeleted(owner.position);

        if (owner.items.size() == 0) {
            owner.dismiss();
        } else {
            if (owner.items.size() == 1) {
                owner.position = 0;
            }
            // When the removed item was the last one, the index steps back by one. Example: with 4
            // items at position 3, removal leaves 3 items, so position becomes 2.
            if (owner.position == owner.items.size()) {
                owner.position--;
            }
            owner.setupPager();
            // The pager reports no page change when the rebuilt one opens at the same index.
            owner.titleView.setText((owner.position + 1) + "/" + owner.items.size());
        }
    }
}
