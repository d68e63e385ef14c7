/*
 * Shows a dialog listing the folders that hold media rows from a content query, and reports the
 * tapped folder to a SelectionMarker. On creation it shows a loading spinner, starts a
 * MediaFolderLoader thread that fills the shared folders list and the count fields, and lets that
 * loader build the list adapter on the UI thread. The removable-storage root is looked up once per
 * instance while the fields are initialised, by trying three probes in turn. filterMode,
 * sdCardRoot and defaultStorage decide which paths the loader skips.
 */
package app.filepicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.AppUtils;
import app.res.AppId;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.StyleIds;
import app.ui2.ItemClickListener;
import app.ui.selection.SelectionMarker;
import app.file.info.FileRecord;
import app.file.util.FileUtils;

import com.desasdk.view.LoadingView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class FolderPickerDialog extends DialogFragment implements ItemClickListener {
    /**
     * Used by the loader both to skip default-storage files when filterMode is 3 and to show that
     * root's folder with its full path.
     */
    public final String defaultStorage = FileUtils.getExternalStoragePath();
    /**
     * Computed by field initialisation, so each new dialog reruns the probes below; an empty
     * string means no removable root was found.
     */
    public final String sdCardRoot = getSDCardRootDirectory();
    // 2 hides files on the SD card, 3 hides files on the default storage
    public int filterMode = 1;
    public final Uri uri;
    public final String[] projection;
    /**
     * Total rows accepted by the loader across all folders; it becomes the size of the all-files
     * entry.
     */
    public int fileCount = 0;
    public Activity activity;
    public Dialog dialog;
    public RecyclerView folderList;
    public final String selectedFolder;
    public final String allFoldersName;
    /**
     * Most recent accepted file, because the query sorts by date_added descending; the all-files
     * entry uses it as its preview file.
     */
    public File firstFile;
    public String firstTitle;
    public LoadingView loadingView;
    /**
     * Filled by MediaFolderLoader, one record per folder name, with the all-files record inserted
     * at index 0 once loading ends.
     */
    public ArrayList<FileRecord> folders;
    public final SelectionMarker listener;

    /**
     * uri and projection are passed straight to the loader's query; projection must have at least
     * three columns, used there as title, path and non-empty filter column.
     */
    public FolderPickerDialog(Uri uri, String[] projection, String selectedFolder, String allFoldersName, SelectionMarker listener) {
        this.uri = uri;
        this.projection = projection;
        this.selectedFolder = selectedFolder;
        this.allFoldersName = allFoldersName;
        this.listener = listener;
    }

    /**
     * Tries the three probes in a fixed order and returns the first non-blank path, or "" when all
     * three fail.
     */
    private static String getSDCardRootDirectory() {
        String path = getSDCardRootDirectorySmallSize();
        if (!FileUtils.isBlank(path)) {
            Log.e("FileUtils", "getSDCardRootDirectory: get by getSDCardRootDirectorySmallSize");
            return path;
        }
        path = getSDCardRootByListFiles();
        if (!FileUtils.isBlank(path)) {
            Log.e("FileUtils", "getSDCardRootDirectory: get by listFiles");
            return path;
        }
        path = getSDCardRootAndroid11();
        if (!FileUtils.isBlank(path)) {
            Log.e("FileUtils", "getSDCardRootDirectory: get by Android11");
            return path;
        }
        Log.e("FileUtils", "getSDCardRootDirectory: null");
        return "";
    }

    // First removable storage mount point listed in /proc/mounts
    private static String getSDCardRootDirectorySmallSize() {
        // Reads the mount table through a shell command and keeps candidate mount points in order;
        // only the first candidate is returned.
        Runtime runtime = Runtime.getRuntime();
        ArrayList<String> mountPoints = new ArrayList<>();
        try {
            Process process = runtime.exec("cat /proc/mounts");
            BufferedInputStream stream = new BufferedInputStream(process.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = reader.readLine()) != null) {
                Log.d("FileUtils", line);
                // A line is a candidate only if it mentions "sdcard" or "ext" in any case, and its
                // second space-separated field is a storage path outside the system, data, cache
                // and persist mounts.
                if (line.toLowerCase().contains("sdcard") || line.toLowerCase().contains("ext")) {
                    String[] parts = line.split(" ");
                    if (parts.length >= 3 && !parts[1].contains("/system") && !parts[1].contains("/data")
                            && !parts[1].contains("/cache") && !parts[1].contains("/persist")) {
                        String mountPoint = parts[1].trim();
                        if ((mountPoint.contains("ext") || mountPoint.contains("1")) && mountPoint.contains("storage")) {
                            mountPoints.add(mountPoint);
                        }
                    }
                }
                if (process.waitFor() != 0 && process.exitValue() == 1) {
                    Log.e("FileUtils", "check mount info failed");
                    return "";
                }
            }
            reader.close();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // Any exception while running or reading the command yields "", which lets
        // getSDCardRootDirectory move on to the next probe.
        return mountPoints.size() > 0 ? mountPoints.get(0) : "";
    }

    // A volume directory under /storage/ named like "XXXX-XXXX"
    private static String getSDCardRootByListFiles() {
        // listFiles returns null when /storage/ cannot be read, in which case this probe gives "".
        File[] files = new File("/storage/").listFiles();
        if (files != null) {
            for (File file : files) {
                // The primary external storage directory is excluded, so only a second volume with
                // a 9-character hyphenated name is returned.
                if (!file.getAbsolutePath()
                        .equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath())
                        && file.isDirectory() && file.getName().length() == 9 && file.getName().contains("-")) {
                    return file.getAbsolutePath();
                }
            }
        }
        return "";
    }

    // A mount point like "/storage/XXXX-XXXX" listed in /proc/mounts
    private static String getSDCardRootAndroid11() {
        Runtime runtime = Runtime.getRuntime();
        try {
            Process process = runtime.exec("cat /proc/mounts");
            BufferedInputStream stream = new BufferedInputStream(process.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains(" ") && line.contains("/storage/")) {
                    String[] parts = line.split(" ");
                    if (parts.length > 1) {
                        String mountPoint = parts[1];
                        // 18 is the 9-character "/storage/" prefix plus a 9-character volume name,
                        // the same shape getSDCardRootByListFiles looks for.
                        if (mountPoint.length() == 18 && mountPoint.contains("-")) {
                            // Closes the reader and ends the process before returning early on the
                            // first match.
                            reader.close();
                            process.destroy();
                            return mountPoint;
                        }
                    }
                }
            }
            reader.close();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onItemClick(View v, int position) {
        // position indexes folders directly, so index 0 is the all-files record added by the
        // loader.
        FileRecord item = folders.get(position);
        // The record marked selected is the folder already shown, so tapping it does nothing; any
        // other tap passes its title (folder name or the all-files key) and its subtitle (display
        // text) on.
        if (!item.selected) {
            listener.onFolderSelected(item.title, item.subtitle);
            dismiss();
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // activity, dialog, loadingView, folderList and folders must all be set before the loader
        // thread starts, since its run and UI callback read them from this object.
        activity = requireActivity();
        dialog = AppUtils.createDialog(activity, StyleIds.dialog_anim_fade_in_out);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(LayoutIds.dialog_media_folder_picker);
        dialog.show();
        folderList = dialog.findViewById(AppId.rv);
        loadingView = dialog.findViewById(AppId.loading_view);
        loadingView.setStrokeColor(AppUtils.getColorCompat(activity, ColorIds.text_dark));
        // The list background is assumed to be a LayerDrawable; its bottom layer is tinted with
        // the status bar colour.
        Drawable bg = folderList.getBackground();
        ((LayerDrawable) bg).getDrawable(0).setColorFilter(new PorterDuffColorFilter(AppUtils.getStatusBarColor(activity), PorterDuff.Mode.SRC_IN));
        dialog.findViewById(AppId.loading).setVisibility(View.VISIBLE);
        loadingView.start();
        // A fresh list each time, so records from an earlier creation are not counted again.
        folders = new ArrayList<>();
        new Thread(new MediaFolderLoader(this)).start();
        // Taps on the outer layout close the dialog through DismissClickListener.
        dialog.findViewById(AppId.layout_parent).setOnClickListener(new DismissClickListener(this));
        return dialog;
    }
}
