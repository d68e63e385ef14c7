/*
 * Renames a file or folder to the text entered in an input sheet, keeping it in the same parent
 * directory. The input is trimmed first. An unchanged name just closes the sheet, and a taken name
 * shows a toast and leaves the sheet open. A successful rename closes the sheet and passes the new
 * File to the callback.
 */
package app.filebrowser;

import android.app.Activity;

import app.ui.util.AppUtils;
import app.res.StringIds;
import app.ui2.FileCallback;
import app.dialog.sheet.InputActionSheet;
import app.slider.callback.TextCallback;
import app.util.StringUtils;

import java.io.File;

/**
 * Rename file/folder
 */
public class RenameListener implements TextCallback {
    // fields
    public final File file;
    public final InputActionSheet dialog;
    public final Activity activity;
    public final FileCallback callback;


    public RenameListener(File file, InputActionSheet dialog, Activity activity, FileCallback callback) {
        this.file = file;
        this.dialog = dialog;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onTextEntered(String input) {
        String trimmed = input.trim();
        // The comparison is exact and case-sensitive, so changing only the letter case goes on to
        // a rename.
        if (trimmed.equals(file.getName())) {
            dialog.dismiss();
        } else {
            File newFF = new File(StringUtils.appendStrings(new StringBuilder().append(file.getParent()), File.separator, (trimmed)));
            if (newFF.exists()) {
                // The toast wording depends on whether the item being renamed is a file or a
                // folder.
                AppUtils.showLongToast(activity, activity.getString(file.isFile() ? StringIds.file_existed : StringIds.folder_already_exist));
            } else if (file.renameTo(newFF)) {
                dialog.dismiss();
                callback.onFileSelected(newFF);
            } else {
                AppUtils.showGeneralErrorToast(activity);
            }
        }
    }
}
