package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.fensavia.circletext.controller.ImageController;
import com.fensavia.circletext.helper.PhotoHelper;

import app.dialog.PopupMenuBuilder;

/**
 * Differs from the other shape clicks only in the constant 2 (square). Both calls act on the same
 * image view.
 */
public final class SquareShapeClick implements View.OnClickListener {
    public final Activity activity;
    public final PopupMenuBuilder editor;
    public final ImageView imageView;
    public final ImageView previewView;

    public SquareShapeClick(Activity activity, ImageView imageView, PopupMenuBuilder popupMenuBuilder, ImageView previewView) {
        this.activity = activity;
        this.imageView = imageView;
        this.editor = popupMenuBuilder;
        this.previewView = previewView;
    }

    public final void onClick(View view) {
        Activity activity = this.activity;
        ImageController.setShape(activity, this.imageView, 2);
        activity = this.activity;
        // Argument evaluation runs getFilePath only after setShape has finished, so getFilePath sees the image as setShape left it.
        PhotoHelper.loadPhoto(activity, this.editor, this.imageView, this.previewView, ImageController.getFilePath(activity, this.imageView), false, true, false);
    }
}
