/*
 * Gathers entry counts and the total size of a folder off the UI thread, then writes a formatted
 * summary into an action sheet's title. run tallies the folder's direct entries and adds file
 * lengths plus getFolderSize for each non-file entry. It then hands the three totals to a
 * UI-thread runnable. A missing or unreadable folder gives zero counts and size.
 */
package app.filebrowser;

import android.app.Activity;
import android.widget.TextView;

import app.ui.util.AppUtils;
import app.res.StringIds;
import app.dialog.sheet.ActionSheet;
import app.file.util.FileUtils;

import java.io.File;

/**
 * Counts the direct children and total size of a folder, then shows the folder info
 */
public class FolderInfoTask implements Runnable {
    public final File folder;
    public final Activity activity;
    public final ActionSheet infoHolder;

    public FolderInfoTask(File folder, Activity activity, ActionSheet infoHolder) {
        this.folder = folder;
        this.activity = activity;
        this.infoHolder = infoHolder;
    }

    @Override
    public void run() {
        long folders = 0;
        long files = 0;
        long size = 0;
        // listFiles can still return null, for example on an I/O error, which is why it is checked
        // below.
        File[] folderFiles = (folder != null && folder.exists() && folder.canRead()) ? folder.listFiles() : null;
        if (folderFiles != null) {
            for (File file : folderFiles) {
                if (file.isFile()) {
                    ++files;
                    size += file.length();
                } else {
                    ++folders;
                    size += AppUtils.getFolderSize(file);
                }
            }
        }

        // The totals are packed into a final array so the anonymous runnable can read them, in the
        // order folders, files, size.
        final long[] counts = new long[]{folders, files, size};
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The counts are passed as strings, so the matching placeholders in the format
                // resource must accept strings.
                String foldersFiles = String.format(activity.getString(StringIds.s_folders_files),
                        counts[0] + "", counts[1] + "");
                String text = String.format(activity.getString(StringIds.folder_info_s),
                        folder.getName(), AppUtils.formatFileSize(counts[2]), foldersFiles, folder.getParent(),
                        FileUtils.formatModifiedDate(activity, folder));

                TextView titleView = infoHolder.titleView;
                // If the sheet has no title view, the summary is dropped.
                if (titleView != null)
                    titleView.setText(text);
            }
        });
    }
}
