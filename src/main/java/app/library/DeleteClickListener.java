/*
 * Starts deleting one item from the long-press menu by showing a confirmation dialog whose OK
 * button is a DeleteConfirmListener that does the removal.
 */
package app.library;

import android.view.View;

import app.res.StringIds;
import app.dialog.LoadingDialogBuilder;

public class DeleteClickListener implements View.OnClickListener {
    public final LibraryFragment fragment;
    /**
     * Adapter position captured when the menu was built; DeleteConfirmListener reads it later to
     * find the item.
     */
    public final int position;

    public DeleteClickListener(LibraryFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final LoadingDialogBuilder builder = new LoadingDialogBuilder(fragment.activity);
        builder.show();

        builder.showMessageWithAction(fragment.getString(StringIds.confirm_delete_item),
                fragment.getString(StringIds.cancel), fragment.getString(StringIds.ok),
                new DeleteConfirmListener(this, builder));
    }
}
