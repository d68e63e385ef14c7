/*
 * Builds the final bitmap for a photo view from a file path and shows it. It decodes the file at
 * screen width, cuts it to the view's stored shape and applies the view's stored effect. The
 * result is posted through runOnUiThread, so the view work happens on the UI thread whichever
 * thread runs the task. There the done button's spinner is reset, and then either the image is
 * replaced and the path stored, or an error is shown. The three flags add optional steps on
 * success: store the path as the origin, reapply the background, and dismiss the menu.
 */
package app.editor.actions;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.PathParser;

import com.fensavia.circletext.R;
import com.fensavia.circletext.controller.ImageController;
import com.fensavia.circletext.helper.PhotoHelper;
import com.fensavia.circletext.util.BitmapUtils;

import app.dialog.PopupMenuBuilder;
import app.ui.util.AppUtils;

public final class ApplyFilterTask implements Runnable {

    public final String path;

    public final Activity activity;

    public final ImageView imageView;

    public final ImageView doneButton;

    /**
     * When true, a successful run also stores the path as the view's origin path, not only as its
     * current path.
     */
    public final boolean saveThumbnail;

    /**
     * When true, a successful run reapplies the photo's background through PhotoHelper.
     */
    public final boolean refresh;

    /**
     * When true, a successful run dismisses the menu. On failure the menu stays open.
     */
    public final boolean dismissOnDone;

    public final PopupMenuBuilder menu;

    public ApplyFilterTask(String path, Activity activity, ImageView imageView, ImageView
        doneButton, boolean saveThumbnail, boolean refresh, boolean dismissOnDone,
                           PopupMenuBuilder menu) {
        this.path = path;
        this.activity = activity;
        this.imageView = imageView;
        this.doneButton = doneButton;
        this.saveThumbnail = saveThumbnail;
        this.refresh = refresh;
        this.dismissOnDone = dismissOnDone;
        this.menu = menu;
    }

    @Override
    public void run() {
        /* Create bitmap from path */
        Bitmap bitmap = AppUtils.decodeSampledBitmap(path, AppUtils.getScreenWidth(activity));

        /* Apply shape mask */
        // A file that cannot be decoded gives null: nothing to cut or filter, the UI thread reports it.
        if (bitmap == null) {
        } else if (ImageController.getShape(activity, imageView) == 3)
            bitmap = AppUtils.toCircleBitmap(bitmap);
        else if (ImageController.getShape(activity, imageView) == 2)
            bitmap = AppUtils.cropToSquare(bitmap);
        else  { 
            // Each of shapes 4 to 7 first crops the bitmap to a square and then cuts it along a
            // vector path. resizePath stretches that path to the bitmap's width and height, so the
            // square crop keeps the outline from being distorted. A shape value not matched here,
            // such as 1, leaves the decoded bitmap unchanged.
            if (ImageController.getShape(activity, imageView) == 4) {
                bitmap = AppUtils.cropToSquare(bitmap);
                String pathData = "M1,21H23L12,2";
                bitmap = BitmapUtils
                    .getCroppedBitmap(bitmap, BitmapUtils.resizePath(PathParser.createPathFromPathData(pathData),
                        bitmap.getWidth(), bitmap.getHeight()));
            }
            else if (ImageController.getShape(activity, imageView) == 5) {
                bitmap = AppUtils.cropToSquare(bitmap);
                // This outline is written as one path-data string split across two literals. The
                // parts are joined before PathParser reads them.
                String pathData = "m723,314c-60,103.9 -120,207.8 -180,311.8 -120,0 -240,0 -360,0C123,521.8 63,417.9 3,314 63,210.1 123,106.2 183,2.2c120,0 240,0 360,0C603,106.2 663,210.1 " +
                    "723,314Z";        
                bitmap = BitmapUtils
                    .getCroppedBitmap(bitmap, BitmapUtils.resizePath(PathParser.createPathFromPathData(pathData),
                        bitmap.getWidth(), bitmap.getHeight()));
            }
            else if (ImageController.getShape(activity, imageView) == 6) {
                bitmap = AppUtils.cropToSquare(bitmap);
                String pathData = "M 48,54 L 31,42 15,54 21,35 6,23 25,23 32,4 40,23 58,23 42,35 z";
                bitmap = BitmapUtils
                    .getCroppedBitmap(bitmap, BitmapUtils.resizePath(PathParser.createPathFromPathData(pathData),
                        bitmap.getWidth(), bitmap.getHeight()));
            }
            else if (ImageController.getShape(activity, imageView) == 7) {
                bitmap = AppUtils.cropToSquare(bitmap);
                // This path string is also split across two literals and joined before parsing.
                String pathData = "M12,21.35l-1.45,-1.32C5.4,15.36 2,12.28 2,8.5 2,5.42 4.42,3 7.5,3c1.74,0 3.41,0.81 4.5,2.09C13.09,3.81 14.76,3 16.5,3 " +
                    "19.58,3 22,5.42 22,8.5c0,3.78 -3.4,6.86 -8.55,11.54L12,21.35z";
                bitmap = BitmapUtils
                    .getCroppedBitmap(bitmap, BitmapUtils.resizePath(PathParser.createPathFromPathData(pathData),
                        bitmap.getWidth(), bitmap.getHeight()));
            }
        }

        /* Apply filter */
        if (bitmap != null && ImageController.getEffect(activity, imageView) != 0) {
            // An effect of 0 skips filtering. Any other value goes to applyBitmapFilter along with
            // the already shaped bitmap, so the filter runs on the cut-out image.
            bitmap = AppUtils.applyBitmapFilter(activity,
                bitmap, ImageController.getEffect(activity, imageView));
        }

        // A final copy is needed because the anonymous Runnable can only capture effectively final
        // locals, and bitmap is reassigned above.
        final Bitmap result = bitmap;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                /* Set button back */
                // The spinner is stopped and hidden on success and on failure alike.
                doneButton.clearAnimation();
                doneButton.setVisibility(View.GONE);
                // The button is re-enabled in both outcomes, so the user can try again after an
                // error.
                doneButton.setEnabled(true);
                if (result != null) {
                    /* Replace current */
                    imageView.setImageBitmap(result);
                    // The path is stored only on success, so a file that fails to decode leaves
                    // the view's previous path in place.
                    ImageController.setFilePath(activity, imageView, path);
                    if (saveThumbnail)
                        ImageController.setFilePathOrigin(activity, imageView, path);
                    if (refresh)
                        PhotoHelper.applyBackground(activity, imageView);
                    if (dismissOnDone)
                        menu.dismiss();

                } else {
                    // On failure the image view and its stored paths are left as they were.
                    AppUtils.showGeneralError(activity);
                }
            }
        });
    }
}
