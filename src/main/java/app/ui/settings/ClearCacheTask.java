/*
 * Deletes the external cache folder on a worker thread, then hands itself to CacheRefreshTask on
 * the UI thread so that the cache row's size is counted again.
 */
package app.ui.settings;

import app.ui.util.AppUtils;

public class ClearCacheTask implements Runnable {
    public final SettingsFragment settings;
    public final int position;

    public ClearCacheTask(SettingsFragment settings, int position) {
        this.settings = settings;
        this.position = position;
    }

    public void run() {
        AppUtils.deleteRecursively(settings.activity.getExternalCacheDir());

        settings.activity.runOnUiThread(new CacheRefreshTask(this));
    }
}
