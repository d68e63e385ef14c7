/*
 * Runs when single-item deletion is confirmed: it closes the dialog, removes the item from the
 * fragment's list and grid, and deletes the file in the background.
 */
package app.library;

import android.view.View;

import app.res.AppId;
import app.file.model.FileItem;
import app.dialog.LoadingDialogBuilder;

public class DeleteConfirmListener implements View.OnClickListener {
    public final DeleteClickListener listener;
    public final LoadingDialogBuilder builder;

    public DeleteConfirmListener(DeleteClickListener listener, LoadingDialogBuilder builder) {
        this.listener = listener;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dismiss();

        LibraryFragment f = listener.fragment;
        int pos = listener.position;
        FileItem item = f.items.get(pos);
        // The file is deleted on a separate thread while the list and grid update at once, so the
        // UI never waits on disk work.
        new Thread(new DeleteTask(f, item)).start();
        f.items.remove(pos);
        f.adapter.notifyItemRangeRemoved(pos, 1);

        // Shows the empty-state view once the last item has been removed.
        if (f.items.size() == 0)
            f.dialog.findViewById(AppId.empty).setVisibility(View.VISIBLE);
    }
}
