package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.dialog.PopupMenuBuilder;

/**
 * Same as the other ImageEffect handlers except for the constant 5 passed to d.
 */
public final class ImageEffect5Click implements View.OnClickListener {
    public final Activity activity;
    public final PopupMenuBuilder editor;
    public final ImageView imageView;
    public final ImageView previewView;

    public ImageEffect5Click(Activity activity, ImageView imageView, PopupMenuBuilder popupMenuBuilder, ImageView previewView) {
        this.activity = activity;
        this.imageView = imageView;
        this.editor = popupMenuBuilder;
        this.previewView = previewView;
    }

    public final void onClick(View view) {
        Activity activity = this.activity;
        b.b.k.r.d(activity, this.imageView, 5);
        activity = this.activity;
        // e runs after d on the same image view; swapping the two calls changes what e reads.
        b.b.k.r.a(activity, this.editor, this.imageView, this.previewView, b.b.k.r.e(activity, this.imageView), false, true, false);
    }
}
