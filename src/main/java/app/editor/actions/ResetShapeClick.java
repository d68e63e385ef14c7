package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.fensavia.circletext.controller.ImageController;
import com.fensavia.circletext.helper.PhotoHelper;

import app.dialog.PopupMenuBuilder;

/**
 * Identical to CircleShapeClick except for the value 1 (no shape) passed to ImageController.setShape.
 */
public final class ResetShapeClick implements View.OnClickListener {

    public final Activity activity;

    public final ImageView imageView;

    public final PopupMenuBuilder menu;

    public final ImageView targetView;

    public ResetShapeClick(Activity activity, ImageView imageView, PopupMenuBuilder menu, ImageView targetView) {
        this.activity = activity;
        this.imageView = imageView;
        this.menu = menu;
        this.targetView = targetView;
    }

    @Override
    public void onClick(View view) {
        ImageController.setShape(activity, imageView, 1);
        // The shape is stored before this call, which re-renders from the stored file path.
        PhotoHelper.loadPhoto(activity, menu, imageView, targetView, ImageController.getFilePath(activity, imageView), false, true, false);
    }
}
