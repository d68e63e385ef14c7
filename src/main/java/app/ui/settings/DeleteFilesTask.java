/*
 * Deletes the saved-location folder in the background, then posts LocationRefreshTask so that the
 * row's size is recalculated.
 */
package app.ui.settings;

import java.io.File;

import app.ui.util.AppUtils;

public class DeleteFilesTask implements Runnable {
    public final DeleteAllClickListener listener;

    public DeleteFilesTask(DeleteAllClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        AppUtils.deleteRecursively(new File(AppUtils.getSavedLocation(listener.settings.activity)));

        listener.settings.activity.runOnUiThread(new LocationRefreshTask(this));
    }
}
