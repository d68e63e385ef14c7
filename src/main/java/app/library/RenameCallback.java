/*
 * Finishes a rename: it tells the media scanner about both the old and the new path, points the
 * item at the new file, and redraws that grid cell.
 */
package app.library;

import java.io.File;

import app.ui2.FileCallback;
import app.ui.util.AppUtils;

public class RenameCallback implements FileCallback {

    public final RenameClickListener listener;

    public RenameCallback(RenameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFileSelected(File file) {
        AppUtils.scanMediaFile(listener.fragment.activity, listener.item.file);
        AppUtils.notifyMediaScanner(listener.fragment.activity, file);

        listener.item.file = file;
        // The name is derived again from the new path with encodeBase64, the same way loadFiles
        // builds it.
        listener.item.name = AppUtils.encodeBase64(file.getPath());

        listener.fragment.adapter.notifyItemChanged(listener.position);
    }
}
