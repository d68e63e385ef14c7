/*
 * Builds the options menu behind the toolbar's right icon: create folder, toggle hidden items,
 * change sort and refresh. Every choice that changes the listing first removes the saved scroll
 * position for currentDir and then reloads it through loadDirectory, so the list starts at the
 * top. Creating a folder goes through an InputActionSheet with a CreateFolderListener, and the
 * FileCallback given to that listener reloads the folder and then scrolls to and highlights the
 * new entry.
 */
package app.filepicker;

import android.app.Activity;
import android.view.View;

import app.ui.util.AppUtils;
import app.res.DrawableIds;
import app.res.StringIds;
import app.filebrowser.CreateFolderListener;
import app.ui2.ActionCallback;
import app.ui2.FileCallback;
import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.InputActionSheet;
import app.sort.DateComparator;
import app.sort.NameComparator;
import app.sort.SizeComparator;

import java.io.File;

public class OptionsClickListener implements View.OnClickListener {
	public final FilePickerDialog picker;

	@Override
	public void onClick(View view) {
		AppUtils.fadeInView(view);
		PopupMenuBuilder popupMenu = new PopupMenuBuilder(picker.activity);
		popupMenu.anchorPosition = 4;
		// Enabled only when the current folder is writable.
		popupMenu.addItem(DrawableIds.ic_plus, picker.getString(StringIds.create_folder), picker.currentDir.canWrite(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity activity = picker.activity;
				File currentDir = picker.currentDir;
				FileCallback folderCallback = new FileCallback() {
					@Override
					public void onFileSelected(final File file) {
						// The reload callback runs after UiUpdater has bound the new adapter, so
						// adapter and items are ready; the new folder is found by comparing paths,
						// and nothing happens if no row matches.
						picker.scrollPositions.remove(picker.currentDir.getPath());
						picker.loadDirectory(new File(picker.currentDir.getAbsolutePath()), new ActionCallback() {
							@Override
							public void onAction() {
								// scroll to and mark the newly created folder
								for (int i = 0; i < picker.items.size(); i++) {
									if (picker.items.get(i).file.getPath().equals(file.getPath())) {
										picker.recyclerView.getLayoutManager().scrollToPosition(i);
										// The flag is set on the row data as well as the adapter
										// so it persists if the row is redrawn.
										picker.items.get(i).highlighted = true;
										picker.adapter.highlightItem(i);
										break;
									}
								}
							}
						});
					}
				};
				InputActionSheet sheet = new InputActionSheet(activity);
				sheet.addTitle(activity.getString(StringIds.create_folder));
				sheet.hint = activity.getString(StringIds.folder_name);
				// The name starts as "New Folder" and fully selected, so typing replaces it.
				sheet.text = "New Folder";
				sheet.selectAll = true;
				// Blank names are rejected, and with dismissOnOk off pressing OK alone does not
				// close the sheet.
				sheet.checkEmpty = true;
				sheet.dismissOnOk = false;
				sheet.callback = new CreateFolderListener(currentDir, activity, sheet, folderCallback);
				sheet.show();
			}
		});
		popupMenu.addItem(AppUtils.isHiddenFileShown(picker.activity) ? DrawableIds.ic_checkbox_checked : DrawableIds.ic_checkbox_uncheck, picker.getString(StringIds.hidden_items), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Activity activity = picker.activity;
				// Flips the stored preference from the value isHiddenFileShown reads now, then
				// reloads so Loader applies the new setting.
				AppUtils.setPrefBoolean(activity, "SHOW_HIDDEN_FILE", !AppUtils.isHiddenFileShown(activity));
				picker.scrollPositions.remove(picker.currentDir.getPath());
				picker.loadDirectory(picker.currentDir, null);
			}
		});
		popupMenu.addItem(DrawableIds.ic_sort_longer, picker.getString(StringIds.sort), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PopupMenuBuilder popupMenu = new PopupMenuBuilder(picker.activity);
				popupMenu.anchorPosition = 4;
				popupMenu.addTitle(picker.getString(StringIds.sort));
				// Each sort entry is disabled when sortKey already equals its label, so the active
				// sort cannot be chosen again; picking one swaps sortKey and comparator together
				// and reloads.
				popupMenu.addItem(DrawableIds.ic_clock, picker.getString(StringIds.date), !picker.sortKey.equals(picker.getString(StringIds.date)), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						picker.sortKey = picker.getString(StringIds.date);
						picker.comparator = new DateComparator();
						picker.scrollPositions.remove(picker.currentDir.getPath());
						picker.loadDirectory(picker.currentDir, null);
					}
				});
				popupMenu.addItem(DrawableIds.ic_sort_bigger, picker.getString(StringIds.size), !picker.sortKey.equals(picker.getString(StringIds.size)), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						picker.sortKey = picker.getString(StringIds.size);
						picker.comparator = new SizeComparator();
						picker.scrollPositions.remove(picker.currentDir.getPath());
						picker.loadDirectory(picker.currentDir, null);
					}
				});
				popupMenu.addItem(DrawableIds.ic_sort_az, picker.getString(StringIds.name), !picker.sortKey.equals(picker.getString(StringIds.name)), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						picker.sortKey = picker.getString(StringIds.name);
						picker.comparator = new NameComparator();
						picker.scrollPositions.remove(picker.currentDir.getPath());
						picker.loadDirectory(picker.currentDir, null);
					}
				});
				popupMenu.show();
			}
		});
		popupMenu.addItem(DrawableIds.ic_refresh, picker.getString(StringIds.refresh), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Refresh reloads the same folder from the top to pick up changes made on disk.
				picker.scrollPositions.remove(picker.currentDir.getPath());
				picker.loadDirectory(picker.currentDir, null);
			}
		});
		popupMenu.show();
	}

	public OptionsClickListener(FilePickerDialog picker) {
		this.picker = picker;
	}
}
