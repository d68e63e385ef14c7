/*
 * Runs on a worker thread: deletes the confirmed item's file or folder recursively, then rescans
 * that path through the owner's activity.
 */
package app.library;

import app.ui.util.AppUtils;

public class SliderDeleteTask implements Runnable {
    public final SliderDeleteClickListener listener;

    public SliderDeleteTask(SliderDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AppUtils.deleteRecursively(listener.item.file);
        AppUtils.scanMediaFile(listener.owner.activity, listener.item.file);
    }
}
