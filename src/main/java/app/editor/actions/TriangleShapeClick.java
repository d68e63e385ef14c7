package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.fensavia.circletext.controller.ImageController;
import com.fensavia.circletext.helper.PhotoHelper;

import app.dialog.PopupMenuBuilder;

/**
 * Same as the other shape clicks except for the constant 4 (triangle) passed to setShape.
 */
public final class TriangleShapeClick implements View.OnClickListener {
    public final Activity activity;
    public final ImageView imageView;
    public final PopupMenuBuilder editor;
    public final ImageView previewView;

    public TriangleShapeClick(Activity activity, ImageView imageView, PopupMenuBuilder popupMenuBuilder, ImageView previewView) {
        this.activity = activity;
        this.imageView = imageView;
        this.editor = popupMenuBuilder;
        this.previewView = previewView;
    }

    public final void onClick(View view) {
        Activity activity = this.activity;
        ImageController.setShape(activity, this.imageView, 4);
        activity = this.activity;
        // getFilePath is evaluated after setShape has run on the image, so keep these two calls in this order.
        PhotoHelper.loadPhoto(activity, this.editor, this.imageView, this.previewView, ImageController.getFilePath(activity, this.imageView), false, true, false);
    }
}
