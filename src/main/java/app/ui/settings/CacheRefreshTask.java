package app.ui.settings;

public class CacheRefreshTask implements Runnable {
    public final ClearCacheTask task;

    public CacheRefreshTask(ClearCacheTask task) {
        this.task = task;
    }

    public void run() {
        // Skipped when settings.getContext() is null. Otherwise the cache size is counted again.
        if (task.settings.getContext() != null) {
            SettingsFragment.startCacheSize(task.settings, task.position);
        }
    }
}
