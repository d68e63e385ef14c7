package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.fensavia.circletext.controller.ImageController;
import com.fensavia.circletext.helper.PhotoHelper;

import app.dialog.PopupMenuBuilder;

/**
 * Same as the other shape clicks except for the constant 5 (hexagon) passed to setShape.
 */
public final class HexagonShapeClick implements View.OnClickListener {
    public final Activity activity;
    public final PopupMenuBuilder editor;
    public final ImageView imageView;
    public final ImageView previewView;

    public HexagonShapeClick(Activity activity, ImageView imageView, PopupMenuBuilder popupMenuBuilder, ImageView previewView) {
        this.activity = activity;
        this.imageView = imageView;
        this.editor = popupMenuBuilder;
        this.previewView = previewView;
    }

    public final void onClick(View view) {
        Activity activity = this.activity;
        ImageController.setShape(activity, this.imageView, 5);
        activity = this.activity;
        // getFilePath runs after setShape on the same image view; swapping the two calls changes what getFilePath reads.
        PhotoHelper.loadPhoto(activity, this.editor, this.imageView, this.previewView, ImageController.getFilePath(activity, this.imageView), false, true, false);
    }
}
