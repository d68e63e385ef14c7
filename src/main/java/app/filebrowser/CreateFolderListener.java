/*
 * Handles text entered in an input sheet by creating a subfolder of the given directory with that
 * name. If the name is already taken, a toast appears and the sheet stays open so the user can
 * retry. Otherwise the sheet closes, and either the callback receives the new folder or a dialog
 * reports the failure.
 */
package app.filebrowser;

import android.app.Activity;

import app.ui.util.AppUtils;
import app.res.StringIds;
import app.ui2.FileCallback;
import app.dialog.sheet.InputActionSheet;
import app.slider.callback.TextCallback;

import java.io.File;

/**
 * Accept folder name to create new folder
 */
public class CreateFolderListener implements TextCallback {
    // field
    public final File directory;
    public final Activity activity;
    public final InputActionSheet dialog;
    public final FileCallback callback;


    public CreateFolderListener(File directory, Activity activity, InputActionSheet dialog, FileCallback callback) {
        this.directory = directory;
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    /**
     * There is nothing to reset, because this listener keeps no state of its own.
     */
    @Override
    public void onReset() {

    }

    @Override
    public void onTextEntered(String input) {
        // The input is used as typed, without trimming, unlike in RenameListener.
        File newFolder = new File(directory.getPath() + File.separator + input);
        if (newFolder.exists()) {
            AppUtils.showLongToast(activity, activity.getString(StringIds.folder_already_exist));
        } else {
            // The sheet is dismissed before mkdir runs, so any failure is reported in a dialog
            // rather than back in the sheet.
            dialog.dismiss();
            try {
                // mkdir creates only the last path level. Input containing a separator whose
                // parent folders don't exist therefore fails here.
                if (newFolder.mkdir()) {
                    callback.onFileSelected(newFolder);
                } else {
                    AppUtils.showOkDialog(activity, activity.getString(StringIds.cannot_write_file));
                }

            } catch (Exception e) {
                AppUtils.showOkDialog(activity, e.getMessage());
            }
        }
    }

}
