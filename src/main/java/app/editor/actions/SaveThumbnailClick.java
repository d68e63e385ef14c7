package app.editor.actions;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import app.dialog.PopupMenuBuilder;
import app.photo.dialog.EffectDialog;
import app.ui.callback.EffectsCallback;
import app.ui.util.AppUtils;
import b.b.k.r;

/**
 * Opens the effect dialog on a square thumbnail of the image file, at most one dialog at a time.
 */
public final class SaveThumbnailClick implements View.OnClickListener {

    public final PopupMenuBuilder menu;

    public final Activity activity;

    public final ImageView imageView;

    public final b.j.d.r fragmentManager;

    public final ImageView targetView;

    public SaveThumbnailClick(PopupMenuBuilder menu,
                              Activity activity,
                              ImageView imageView,
                              b.j.d.r fragmentManager,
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
        File file = new File(r.e(activity, imageView));
        // Decoding and thumbnailing run on the UI thread inside this click.
        Bitmap bitmap = AppUtils.decodeSampledBitmap(file.getPath(), AppUtils.getScreenWidth(activity) / 4);

        /* Reduce resolution */
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, AppUtils.getScreenWidth(activity) / 4, AppUtils.getScreenWidth
            (activity) / 4);

        /* Put in dialog */
        if (AppUtils.isKeyAbsent(fragmentManager, EffectDialog.class.getSimpleName())) {
            new EffectDialog(bitmap, r.d(activity, imageView), new EffectsCallback() {

            }).show(fragmentManager, EffectDialog.class.getSimpleName());
        }
    }
}
