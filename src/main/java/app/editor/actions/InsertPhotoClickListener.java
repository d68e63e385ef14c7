/*
 * A click handler that holds the popup sheet, fragment manager and the views a picked photo will
 * fill. Both the lookup and show below use the simple class name of MediaPickerDialog as the tag.
 */
package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import app.dialog.PopupMenuBuilder;
import app.filepicker.MediaPickerDialog;

/**
 * Dismisses the sheet and opens the media picker. The picked image is handled by ImagePreviewLoader
 * with the given views.
 */
public final class InsertPhotoClickListener implements View.OnClickListener {
    public final PopupMenuBuilder sheet;
    public final Activity activity;
    public final FragmentManager fragmentManager;
    public final RelativeLayout container;
    public final View primaryView;
    public final View secondaryView;
    public final ImageView imageView;

    public InsertPhotoClickListener(PopupMenuBuilder sheet, Activity activity, FragmentManager fragmentManager, RelativeLayout container, View primaryView, View secondaryView, ImageView imageView) {
        this.sheet = sheet;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.container = container;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // The sheet is dismissed on every click, even when a picker is already open and nothing
        // new is shown.
        sheet.dismiss();

        // open media picker unless it is already shown
        if ((fragmentManager.findFragmentByTag(MediaPickerDialog.class.getSimpleName())) == null) {
            // A fresh ImagePreviewLoader is built on each click. Its arguments run in a different
            // order from this constructor's: image view, activity, container, fragment manager,
            // then the primary and secondary views.
            MediaPickerDialog dialog = new MediaPickerDialog(new ImagePreviewLoader(
                    imageView, activity, container, fragmentManager, primaryView, secondaryView));
            dialog.show(fragmentManager, MediaPickerDialog.class.getSimpleName());
        }
    }
}
