/*
 * OK action of the delete-all confirmation: it closes the dialog, marks the row at position as
 * deleting, and starts DeleteFilesTask on a new thread, which reaches back through this listener
 * for settings and position.
 */
package app.ui.settings;

import android.view.View;

import app.dialog.LoadingDialogBuilder;
import app.file.model.DrawerMenuItem;
import app.res.StringIds;

public class DeleteAllClickListener implements View.OnClickListener {
    public final SettingsFragment settings;
    public final LoadingDialogBuilder builder;
    public final int position;

    public DeleteAllClickListener(SettingsFragment settings, LoadingDialogBuilder builder, int position) {
        this.settings = settings;
        this.builder = builder;
        this.position = position;
    }

    public void onClick(View view) {
        builder.dismiss();
        DrawerMenuItem item = settings.items.get(position);
        // This placeholder stays until the recount started after the deletion replaces it.
        item.subtitle = settings.getString(StringIds.deleting);
        settings.adapter.notifyItemChanged(position);
        new Thread(new DeleteFilesTask(this)).start();
    }
}
