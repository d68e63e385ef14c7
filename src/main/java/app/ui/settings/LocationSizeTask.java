/*
 * Computes the total size of the saved-location folder off the UI thread and shows it, formatted,
 * as the subtitle of the row at position. SettingsFragment runs it at startup for row 3 and again
 * after a delete-all.
 */
package app.ui.settings;

import java.io.File;

import app.file.model.DrawerMenuItem;
import app.ui.util.AppUtils;

public class LocationSizeTask implements Runnable {
    public final SettingsFragment settings;
    public final int position;

    public LocationSizeTask(SettingsFragment settings, int position) {
        this.settings = settings;
        this.position = position;
    }

    public void run() {
        // The path is read again on each run, so a changed saved location is the one measured.
        final long size = AppUtils.getFolderSize(new File(AppUtils.getSavedLocation(settings.activity)));

        settings.activity.runOnUiThread(new Runnable() {
            // The row is updated on the UI thread, and only when settings.getContext() is
            // non-null.
            public void run() {
                if (settings.getContext() != null) {
                    DrawerMenuItem item = settings.items.get(position);
                    item.subtitle = AppUtils.formatFileSize(size);
                    settings.adapter.notifyItemChanged(position);
                }
            }
        });
    }
}
