/*
 * Opens the video player dialog for one pager item when its play button is tapped. It shows the
 * dialog only when AppUtils.isKeyAbsent reports the dialog's simple class name as absent from the
 * adapter's fragment manager.
 */
package app.media.adapter;

import android.view.View;

import app.library.VideoPlayerDialog;

import app.file.model.FileItem;

import app.ui.util.AppUtils;

public class PlayButtonListener implements View.OnClickListener {

    public final MediaPagerAdapter adapter;
    public final FileItem mediaItem;

    public PlayButtonListener(MediaPagerAdapter adapter, FileItem item) {
        this.adapter = adapter;
        mediaItem = item;
    }

    @Override
    public void onClick(View view) {
        // open video player dialog
        if (AppUtils.isKeyAbsent(adapter.fragmentManager, VideoPlayerDialog.class.getSimpleName())) {
            VideoPlayerDialog dialog = new VideoPlayerDialog(mediaItem.file.getPath());
            dialog.show(adapter.fragmentManager, VideoPlayerDialog.class.getSimpleName());
        }
    }
}
