package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.fensavia.circletext.R;

import java.io.File;
import java.util.ArrayList;

import app.file.model.FileItem;
import app.ui.selection.SelectionListener;
import app.ui.util.AppUtils;

/**
 * Starts adding a picked image file to the editor layout. A single selection shows and rotates a
 * progress spinner, then decodes the file on a new thread through LoadBitmapTask, which hands the
 * result to ShowBitmapTask on the UI thread. The fields are read later through that chain, by
 * ShowBitmapTask and PreviewGestureCallback, so this object must stay reachable until loading
 * ends.
 */
public final class ImagePreviewLoader implements SelectionListener {

    /**
     * Holds the progress spinner, not the photo. ShowBitmapTask hides it and stops its animation
     * once decoding finishes.
     */
    public final ImageView imageView;

    public final Activity activity;

    public final RelativeLayout layout;

    public final FragmentManager host;

    public final View hintView;

    public final View emptyView;

    public ImagePreviewLoader(ImageView imageView,
                              Activity activity,
                              RelativeLayout layout,
                              FragmentManager host,
                              View hintView,
                              View emptyView) {
        this.imageView = imageView;
        this.activity = activity;
        this.layout = layout;
        this.host = host;
        this.hintView = hintView;
        this.emptyView = emptyView;
    }

    @Override
    public void onItemsSelected(ArrayList<FileItem> items) {}

    @Override
    public void onItemSelected(FileItem item) {
        File file = item.file;

        /* Show Progress */
        imageView.setVisibility(View.VISIBLE);

        AppUtils.startAnimationRes(activity, imageView, R.anim.rotate_spinner);

        // Decoding runs on a separate thread so the UI thread keeps drawing the spinner.
        Thread imageLoader = new Thread(new LoadBitmapTask(this, file));
        imageLoader.start();
    }
}
