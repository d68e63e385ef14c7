/*
 * Opens a colour picker for tinting a photo view, with the popup menu hidden until the picker is
 * dismissed. Live colour changes go to ImageLightener and the final selection goes to
 * ImageTintTarget, both bound to the same image view.
 */
package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.ColorPickerSheet;
import app.ui2.DismissListener;
import app.view.filter.ImageLightener;
import app.view.filter.ImageTintTarget;

public final class PhotoColorClick implements View.OnClickListener {

    public final PopupMenuBuilder menu;

    public final Activity activity;

    public final ImageView imageView;

    public PhotoColorClick(PopupMenuBuilder menu, Activity activity, ImageView imageView) {
        this.menu = menu;
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        menu.hide();
        ColorPickerSheet sheet = new ColorPickerSheet(activity);
        // The current colour is read from the view's id. ShowBitmapTask sets that id to the
        // transparent colour value when it creates an image, so a new photo opens with transparent
        // selected.
        sheet.selectedColor = imageView.getId();
        // The picker starts at opacity 128 out of 255, about half opaque.
        sheet.initialOpacity = 128;
        sheet.crystalBackground = true;
        sheet.colorChangeListener = new ImageLightener(imageView);
        sheet.selectListener = new ImageTintTarget(imageView);
        sheet.dismissListener = new DismissListener() {
            @Override
            public void onDismiss() {
                menu.showWithAnimation();
            }
        };
        sheet.show();
    }
}
