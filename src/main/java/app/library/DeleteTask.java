package app.library;

import app.file.model.FileItem;
import app.ui.util.AppUtils;

/**
 * Runnable that deletes the file of a file item on a separate thread.
 */
public class DeleteTask implements Runnable {
    public final LibraryFragment fragment;
    public final FileItem item;

    /**
     * Constructor for the DeleteTask class.
     *
     * @param fragment the LibraryFragment whose activity is used as context
     * @param item     the FileItem representing the file or directory to be deleted
     */
    public DeleteTask(LibraryFragment fragment, FileItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    /**
     * Deletes the file of the item and then scans it as media.
     */
    @Override
    public void run() {
        // The file is deleted before the scan, so the scan runs on a path that no longer exists.
        AppUtils.deleteRecursively(item.file);
        AppUtils.scanMediaFile(fragment.activity, item.file);
    }
}
