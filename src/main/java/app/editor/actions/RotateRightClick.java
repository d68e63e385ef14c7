package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.dialog.PopupMenuBuilder;
import b.b.k.r;

/**
 * Identical to RotateLeftClick except for the value 3 passed to r.d.
 */
public final class RotateRightClick implements View.OnClickListener {

    public final Activity activity;

    public final ImageView imageView;

    public final PopupMenuBuilder menu;

    public final ImageView targetView;

    public RotateRightClick(Activity activity, ImageView imageView, PopupMenuBuilder menu, ImageView targetView) {
        this.activity = activity;
        this.imageView = imageView;
        this.menu = menu;
        this.targetView = targetView;
    }

    @Override
    public void onClick(View view) {
        r.d(activity, imageView, 3);
        // The stored value is written before this call, which reads r.e for the same view.
        r.a(activity, menu, imageView, targetView, r.e(activity, imageView), false, true, false);
    }
}
