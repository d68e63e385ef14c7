package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.dialog.PopupMenuBuilder;

/**
 * Differs from the other ImageEffect handlers only in the constant 2. Both calls act on the same
 * image view.
 */
public final class ImageEffect2Click implements View.OnClickListener {
    public final Activity activity;
    public final PopupMenuBuilder editor;
    public final ImageView imageView;
    public final ImageView previewView;

    public ImageEffect2Click(Activity activity, ImageView imageView, PopupMenuBuilder popupMenuBuilder, ImageView previewView) {
        this.activity = activity;
        this.imageView = imageView;
        this.editor = popupMenuBuilder;
        this.previewView = previewView;
    }

    public final void onClick(View view) {
        Activity activity = this.activity;
        b.b.k.r.d(activity, this.imageView, 2);
        activity = this.activity;
        // Argument evaluation runs e only after d has finished, so e sees the image as d left it.
        b.b.k.r.a(activity, this.editor, this.imageView, this.previewView, b.b.k.r.e(activity, this.imageView), false, true, false);
    }
}
