package app.media.adapter;

import android.view.View;

import app.library.VideoPlayerDialog;

import app.file.model.FileItem;

import app.ui.util.AppUtils;

public class PlayPreviewClickListener implements View.OnClickListener {

    public final MediaPagerAdapter adapter;
    public final FileItem mediaItem;

    public PlayPreviewClickListener(MediaPagerAdapter adapter, FileItem item) {
        this.adapter = adapter;
        mediaItem = item;
    }

    @Override
    public void onClick(View view) {
        // open video player dialog
        if (AppUtils.isKeyAbsent(adapter.fragmentManager, VideoPlayerDialog.class.getSimpleName())) {
            // The player opens only when no fragment with this tag exists, so repeated taps show a
            // single dialog. The tag passed to show(...) must equal the one checked above.
            VideoPlayerDialog dialog = new VideoPlayerDialog(mediaItem.file.getPath());
            dialog.show(adapter.fragmentManager, VideoPlayerDialog.class.getSimpleName());
        }
    }
}
