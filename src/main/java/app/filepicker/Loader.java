/*
 * Lists one folder on a worker thread into the picker's items and then posts a UiUpdater to the UI
 * thread. The first row is the folder itself, given the root label when its path equals rootPath;
 * the remaining entries are sorted with the picker's comparator, and hidden ones are skipped
 * unless the hidden-items setting is on.
 */
package app.filepicker;

import app.ui.util.AppUtils;
import app.res.StringIds;
import app.ui2.ActionCallback;
import app.file.info.FileDetail;
import app.file.util.FileUtils;

import java.io.File;
import java.util.Arrays;

public class Loader implements Runnable {
	public final FilePickerDialog picker;
	public final File dir;
	public final ActionCallback callback;

	@Override
	public void run() {
		File file;
		// currentDir changes when the load begins, before the list is ready.
		picker.currentDir = file = dir;
		// listFiles gives null when the folder cannot be listed; then items stays completely
		// empty, without even the self row, yet the UI update below still runs.
		File[] filesList = file.listFiles();
		if (filesList != null) {
			// the first entry is the current folder itself
			picker.items.add(new FileDetail(dir, filesList.length, dir.getPath().equals(picker.rootPath) ?
					picker.getString(StringIds.root_folder) : dir.getName(), dir.getPath(), "", true, false));
			Arrays.sort(filesList, picker.comparator);
			for (File f: filesList) {
				if (!f.isHidden() || AppUtils.isHiddenFileShown(picker.activity)) {
					if (f.isDirectory()) {
						int length = 0;
						File[] childFiles = f.listFiles();
						// A folder's subtitle counts its direct children: 0 or 1 uses the singular
						// string, 2 or more the plural one.
						if (childFiles != null) length = childFiles.length;
						picker.items.add(new FileDetail(f, length, f.getName(),
							String.format(picker.getString(length > 1 ? StringIds.s_items : StringIds.s_item), length + ""),
							FileUtils.formatModifiedDate(picker.activity, f), false, false));
					} else {
						picker.items.add(new FileDetail(f, 0, f.getName(),
							AppUtils.formatFileSize(f.length()),FileUtils.formatModifiedDate(picker.activity, f),
							false, false));
					}
				}
			}
		}
		// Posted in every case, so the buttons and spinner are always restored.
		picker.activity.runOnUiThread(new UiUpdater(this));
	}

	public Loader(FilePickerDialog picker, File dir, ActionCallback callback) {
		this.picker = picker;
		this.dir = dir;
		this.callback = callback;
	}
}
