/*
 * Measures the app's external cache folder off the UI thread and writes the formatted size into
 * the settings row at position, posting that update to the UI thread.
 */
package app.ui.settings;

import app.file.model.DrawerMenuItem;
import app.ui.util.AppUtils;

public class CacheSizeTask implements Runnable {

    public final SettingsFragment settings;
    public final int position;
    public CacheSizeTask(SettingsFragment settings, int position) {
        this.settings = settings;
        this.position = position;
    }

    public void run() {
        // The folder walk runs on the calling thread, which SettingsFragment creates as a new
        // Thread, and size is captured final for the posted Runnable.
        final long size = AppUtils.getFolderSize(settings.activity.getExternalCacheDir());

        settings.activity.runOnUiThread(new Runnable() {
            public void run() {
                // The row is touched on the UI thread, and only while settings.getContext() is
                // non-null.
                if (settings.getContext() != null) {
                    DrawerMenuItem item = settings.items.get(position);
                    item.subtitle = AppUtils.formatFileSize(size);
                    settings.adapter.notifyItemChanged(position);
                }
            }
        });
    }
}
