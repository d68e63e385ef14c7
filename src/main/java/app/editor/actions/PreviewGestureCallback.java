/*
 * Handles gestures on a photo added by ShowBitmapTask. It reaches the activity, layout and guide
 * views through the chain ShowBitmapTask to LoadBitmapTask to ImagePreviewLoader. A tap passes the
 * photo and those objects to PhotoHelper.onClickPhoto. Dragging shows each guide while the photo
 * is centred on that axis, and lifting the finger hides both.
 */
package app.editor.actions;

import android.view.View;
import android.widget.ImageView;

import com.fensavia.circletext.helper.PhotoHelper;
import com.fensavia.circletext.view.helper.MultiTouchListener;

public class PreviewGestureCallback implements MultiTouchListener.OnActionListener {

    public final ShowBitmapTask showTask;

    public final ImageView view;

    public PreviewGestureCallback(ShowBitmapTask showTask, ImageView view) {
        this.showTask = showTask;
        this.view = view;
    }

    @Override
    public void onClick() {
        // The tapped photo is passed as view. The loader's imageView is the progress spinner,
        // which is passed along separately.
        PhotoHelper.onClickPhoto(showTask.loadTask.loader.activity,
            showTask.loadTask.loader.host, view,
            showTask.loadTask.loader.imageView,
            showTask.loadTask.loader.layout,
            showTask.loadTask.loader.hintView,
            showTask.loadTask.loader.emptyView);
    }

    @Override
    public void onActionMove(boolean isMoveHorizontallyCentered, boolean isMoveVerticallyCentered) {
        // The hint guide tracks horizontal centring and the empty guide tracks vertical centring,
        // so both show when the photo sits at the exact centre.
        showTask.loadTask.loader.hintView.setVisibility(isMoveHorizontallyCentered ? View.VISIBLE : View.GONE);
        showTask.loadTask.loader.emptyView.setVisibility(isMoveVerticallyCentered ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActionUp() {
        // Both guides are hidden on release, so none stays visible after a drag that ended
        // centred.
        if (showTask.loadTask.loader.hintView.getVisibility() == View.VISIBLE)
            showTask.loadTask.loader.hintView.setVisibility(View.GONE);
        if (showTask.loadTask.loader.emptyView.getVisibility() == View.VISIBLE)
            showTask.loadTask.loader.emptyView.setVisibility(View.GONE);
    }
}
