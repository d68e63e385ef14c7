/*
 * Handles the toolbar's left icon: at rootPath it closes the picker; otherwise it forgets the
 * current folder's scroll position and loads the parent, restoring the parent's saved place.
 */
package app.filepicker;

import android.view.View;

import app.ui.util.AppUtils;

public class ParentClickListener implements View.OnClickListener {
	public final FilePickerDialog picker;

	@Override
	public void onClick(View view) {
		AppUtils.fadeInView(view);
		if (picker.currentDir.getPath().equals(picker.rootPath)) picker.dismiss();
		else {
			picker.scrollPositions.remove(picker.currentDir.getPath());
			picker.loadDirectory(picker.currentDir.getParentFile(), null);
		}
	}

	public ParentClickListener(FilePickerDialog picker) {
		this.picker = picker;
	}
}
