/*
 * Runs on the UI thread after a Loader finishes: re-enables the toolbar buttons, hides the
 * spinner, binds a new adapter over items, restores any saved scroll position for the loaded
 * folder and finally runs the load's callback.
 */
package app.filepicker;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.util.AppUtils;
import app.res.AppId;
import app.res.DimenIds;
import app.file.adapter.FileListAdapter;

public class UiUpdater implements Runnable {
	public final Loader loader;

	@Override
	public void run() {
		loader.picker.leftButton.setEnabled(true);
		loader.picker.rightButton.setEnabled(true);
		AppUtils.setAlphaByEnabled(loader.picker.leftButton);
		AppUtils.setAlphaByEnabled(loader.picker.rightButton);
		loader.picker.dialog.findViewById(AppId.loading).setVisibility(View.GONE);
		loader.picker.loadingView.stop();
		// only the current folder entry means the folder is empty
		loader.picker.dialog.findViewById(AppId.empty).setVisibility(loader.picker.items.size() == 1 ? View.VISIBLE : View.GONE);
		loader.picker.adapter = new FileListAdapter(loader.picker.activity, loader.picker.items, loader.picker.getResources().getDimensionPixelSize(DimenIds.file_icon_size));
        // Row taps are routed back to the picker's onItemClick.
        loader.picker.adapter.itemListener = loader.picker;
		loader.picker.recyclerView.setLayoutManager(new LinearLayoutManager(loader.picker.activity));
		loader.picker.recyclerView.setAdapter(loader.picker.adapter);
		// The saved position is looked up by the path this Loader listed.
		if (loader.picker.scrollPositions.containsKey(loader.dir.getPath())) {
			int position = loader.picker.scrollPositions.get(loader.dir.getPath());
			loader.picker.recyclerView.getLayoutManager().scrollToPosition(position);
		}
		// The callback runs last so it sees the bound adapter and the restored scroll position.
		if (loader.callback != null) loader.callback.onAction();
	}

	public UiUpdater(Loader loader) {
		this.loader = loader;
	}
}
