package app.editor.actions;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import androidx.fragment.app.FragmentManager;

import com.fensavia.circletext.callback.OnSetPhotoEffectListener;
import com.fensavia.circletext.controller.ImageController;

import app.dialog.PopupMenuBuilder;
import app.photo.dialog.EffectDialog;
import app.ui.util.AppUtils;

/**
 * Opens the effect dialog on a square thumbnail of the image file, at most one dialog at a time.
 */
public final class PhotoEffectClick implements View.OnClickListener {

    public final PopupMenuBuilder menu;

    public final Activity activity;

    public final ImageView imageView;

    public final FragmentManager fragmentManager;

    public final ImageView targetView;

    public PhotoEffectClick(PopupMenuBuilder menu,
                              Activity activity,
                              ImageView imageView,
                              FragmentManager fragmentManager,
                              ImageView targetView) {
        this.menu = menu;
        this.activity = activity;
        this.imageView = imageView;
        this.fragmentManager = fragmentManager;
        this.targetView = targetView;
    }

    @Override
    public void onClick(View view) {
        menu.hide();
        /* Set up a small picture for the preview */
        File file = new File(ImageController.getFilePath(activity, imageView));
        // Decoding and thumbnailing run on the UI thread inside this click.
        Bitmap bitmap = AppUtils.decodeSampledBitmap(file.getPath(), AppUtils.getScreenWidth(activity) / 4);

        /* Reduce resolution */
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, AppUtils.getScreenWidth(activity) / 4, AppUtils.getScreenWidth
            (activity) / 4);

        /* Put in dialog */
        if (AppUtils.isKeyAbsent(fragmentManager, EffectDialog.class.getSimpleName())) {
            new EffectDialog(bitmap, ImageController.getEffect(activity, imageView), new EffectsHandlerCallback(this, file))
                    .show(fragmentManager, EffectDialog.class.getSimpleName());
        }
    }

    /**
     * The effect dialog's callback: it keeps this click and the file the previews were made from.
     * EffectDialog and its EffectThumbnailTask read these fields and do the work themselves (store
     * the effect and re-render on a tile tap, show the menu again on dismiss), so the listener
     * methods have nothing to add.
     */
    public static final class EffectsHandlerCallback implements OnSetPhotoEffectListener {

        public final PhotoEffectClick saveClick;

        public final File source;

        public EffectsHandlerCallback(PhotoEffectClick saveClick, File source) {
            this.saveClick = saveClick;
            this.source = source;
        }

        @Override
        public void onChangeEffect(int effect) {
        }

        @Override
        public void onDismiss() {
        }
    }
}
