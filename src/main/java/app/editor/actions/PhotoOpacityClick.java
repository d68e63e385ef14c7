/*
 * Handles a tap by hiding the popup menu and opening the opacity sheet for the stored image view;
 * the menu comes back, animated, only when that sheet's dismiss listener fires.
 */
package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.dialog.PopupMenuBuilder;
import app.ui.util.AppUtils;
import app.ui2.DismissListener;

/**
 * Like TextOpacityClick, but animates an image view.
 */
public final class PhotoOpacityClick implements View.OnClickListener {


    public final PopupMenuBuilder menu;

    public final Activity activity;

    public final ImageView imageView;

    public PhotoOpacityClick(PopupMenuBuilder menu, Activity activity, ImageView imageView) {
        this.menu = menu;
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        menu.hide();
        AppUtils.showOpacitySheet(activity, imageView, new DismissListener() {
            @Override
            public void onDismiss() {
                // Uses the same menu instance that onClick hid, so each tap pairs one hide with
                // one show.
                menu.showWithAnimation();
            }
        });
    }
}
