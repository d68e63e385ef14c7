package app.ui.settings;

public class LocationRefreshTask implements Runnable {
    public final DeleteFilesTask task;

    public LocationRefreshTask(DeleteFilesTask task) {
        this.task = task;
    }

    public void run() {
        // Recounts only when settings.getContext() is non-null. The count itself runs on another
        // thread.
        if (task.listener.settings.getContext() != null) {
            SettingsFragment.startLocationSize(task.listener.settings, task.listener.position);
        }
    }
}
