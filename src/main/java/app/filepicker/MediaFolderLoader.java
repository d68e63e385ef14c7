/*
 * Background task that queries the owner's content uri, groups the matching files by the name of
 * their parent folder, and then fills the owner's folder list on the UI thread. It reads and
 * writes shared fields of FolderPickerDialog: folders, fileCount, firstFile and firstTitle are
 * filled off the UI thread, and the adapter is only built afterwards, inside runOnUiThread. The
 * owner must have set activity, dialog, loadingView, folderList and folders before starting it.
 */
package app.filepicker;

import android.content.ContentResolver;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.util.AppUtils;
import app.res.AppId;
import app.res.DimenIds;
import app.res.StringIds;
import app.file.adapter.FileGroupAdapter;
import app.file.info.FileRecord;
import app.file.util.FileUtils;

import java.io.File;

public class MediaFolderLoader implements Runnable {
    public final FolderPickerDialog owner;

    public MediaFolderLoader(FolderPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ContentResolver cr = owner.activity.getContentResolver();
        // Rows whose third projection column is empty are excluded, and rows come newest first, so
        // the first accepted row is the most recent file.
        Cursor cursor = cr.query(owner.uri, owner.projection, owner.projection[2] + " != ''", null, "date_added DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The second projection column must hold a file path; the folder grouping below
                // depends on it.
                String path = cursor.getString(cursor.getColumnIndex(owner.projection[1]));
                File file = new File(path);
                // filterMode 2 skips files under the SD card root only when a root was found,
                // while filterMode 3 skips files under the default storage path; any other mode
                // keeps every row.
                if (owner.filterMode == 2 && !FileUtils.isBlank(owner.sdCardRoot) && path.contains(owner.sdCardRoot)) {
                    continue;
                } else if (owner.filterMode == 3 && path.contains(owner.defaultStorage)) {
                    continue;
                } else {
                    String title = cursor.getString(cursor.getColumnIndex(owner.projection[0]));
                    if (owner.firstFile == null) {
                        owner.firstFile = file;
                        owner.firstTitle = title;
                    }
                    // Counts every accepted file, so after the loop it equals the sum of all
                    // folder sizes.
                    owner.fileCount++;
                    File parent = file.getParentFile();
                    // Keeps only the parent's last path segment: for
                    // /storage/emulated/0/DCIM/Camera/a.jpg the parent is .../DCIM/Camera,
                    // "/storage/emulated/0/DCIM/" is removed and "Camera" remains. Folders with
                    // the same last segment in different places therefore share one record.
                    String parentPath = parent.getPath().replace(parent.getParent() + File.separator, "");
                    boolean isFolderExisted = false;
                    // Linear search for an existing record with this folder name; a hit only
                    // increments its file count.
                    for (int i = 0; i < owner.folders.size(); i++) {
                        FileRecord item = owner.folders.get(i);
                        if (parentPath.equals(item.title)) {
                            isFolderExisted = true;
                            item.size++;
                            break;
                        }
                    }
                    if (!isFolderExisted) {
                        // Storage roots are shown with their full path, other folders by name only
                        String subtitle = parent.getPath().equals(owner.defaultStorage) || parent.getPath().equals(owner.sdCardRoot) ? parent.getPath() : parentPath;
                        // A new folder starts with size 1 and this file as its preview; it is
                        // marked selected when its name equals the folder the picker was opened
                        // with.
                        owner.folders.add(new FileRecord(parentPath, subtitle, file, FileUtils.getMimeType(file), 1, file.getPath(), owner.selectedFolder.equals(parentPath)));
                    }
                }
            }
            cursor.close();
        }

        // The adapter and views are touched only on the UI thread.
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips all UI work when the dialog fragment is no longer attached, for example if
                // it was dismissed while loading.
                if (owner.getContext() != null) {
                    owner.dialog.findViewById(AppId.loading).setVisibility(View.GONE);
                    owner.loadingView.stop();
                    if (owner.folders.size() > 0) {
                        // Inserts the all-files record first, with the overall fileCount and the
                        // newest file; firstFile is non-null here because at least one folder was
                        // added. For folders of 5, 2 and 1 files this record shows 8.
                        owner.folders.add(0, new FileRecord("ALL_FILES_FOLDER_NAME_KEY", owner.allFoldersName, owner.firstFile, FileUtils.getMimeType(owner.firstFile), owner.fileCount, owner.firstFile.getPath(), owner.selectedFolder.equals("ALL_FILES_FOLDER_NAME_KEY")));
                        FileGroupAdapter adapter = new FileGroupAdapter(owner.activity, owner.folders, owner.getResources().getDimensionPixelSize(DimenIds.file_icon_size));
                        adapter.itemListener = owner;
                        owner.folderList.setLayoutManager(new LinearLayoutManager(owner.activity));
                        owner.folderList.setAdapter(adapter);
                        // Scrolls to the previously chosen folder, unless that was the all-files
                        // entry, which already sits at position 0.
                        if (!owner.selectedFolder.equals("ALL_FILES_FOLDER_NAME_KEY")) {
                            for (int i = 0; i < owner.folders.size(); i++) {
                                if (owner.folders.get(i).title.equals(owner.selectedFolder)) {
                                    owner.folderList.getLayoutManager().scrollToPosition(i);
                                    break;
                                }
                            }
                        }
                    } else {
                        // With no matching files the picker closes and a toast reports that there
                        // are no items.
                        owner.dismiss();
                        AppUtils.showShortToast(owner.activity, owner.getString(StringIds.there_are_no_items));
                    }
                }
            }
        });
    }
}
