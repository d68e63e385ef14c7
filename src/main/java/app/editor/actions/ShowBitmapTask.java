/*
 * Runs on the UI thread after LoadBitmapTask and places the decoded photo in the editor. It stops
 * the spinner, then either shows an error for a null bitmap or creates a centred, draggable image
 * view. The new view carries a sequence number, its stored file paths and a background.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fensavia.circletext.R;
import com.fensavia.circletext.controller.ImageController;
import com.fensavia.circletext.helper.PhotoHelper;
import com.fensavia.circletext.variable.PhotoVariable;
import com.fensavia.circletext.view.helper.MultiTouchListener;

import app.ui.util.AppUtils;

public class ShowBitmapTask implements Runnable {

    public final LoadBitmapTask loadTask;

    public final Bitmap bitmap;

    public ShowBitmapTask(LoadBitmapTask loadTask, Bitmap bitmap) {
        this.loadTask = loadTask;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {

        /* Stop Progress */
        loadTask.loader.imageView.setVisibility(View.GONE);
        // The spinner is stopped in both outcomes, before the bitmap is checked.
        loadTask.loader.imageView.clearAnimation();

        /* Set up image */
        if (bitmap != null) {
            /* Up count */
            PhotoVariable.photoCount++;

            /* Add image */
            ImageView image = new ImageView(loadTask.loader.activity);
            // WRAP_CONTENT with CENTER_IN_PARENT places the new photo in the middle of the layout
            // at its bitmap's size.
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            image.setLayoutParams(imageParams);
            image.setAdjustViewBounds(true);
            image.setImageBitmap(bitmap);

            /* Add view ID */
            image.setContentDescription(PhotoVariable.photoCount + "");

            /* Store Image Meta-Data */
            ImageController.setFilePath(loadTask.loader.activity, image, loadTask.file.getPath());
            // The current and origin paths both start as the loaded file. ApplyFilterTask later
            // changes the current path, and changes the origin only when saveThumbnail is set.
            ImageController.setFilePathOrigin(loadTask.loader.activity, image, loadTask.file.getPath());
            PhotoHelper.applyBackground(loadTask.loader.activity, image);

            // The id holds a colour value, the transparent colour, which PhotoColorClick reads
            // back as the photo's starting tint.
            image.setId(AppUtils.getColorCompat(loadTask.loader.activity, R.color.transparent));

            image.setScrollBarFadeDuration(-1);

            /* Make image dragable */
            image.setOnTouchListener(new MultiTouchListener
                (loadTask.loader.layout, new PreviewGestureCallback(this,
                    image), 0.1F, 1F));
            // The view is added only after its metadata and touch handling are set, so it is
            // complete from its first frame.
            loadTask.loader.layout.addView(image);

        } else {
            AppUtils.showGeneralError(loadTask.loader.activity);
        }
    }
}
