/*
 * Opens the text colour dialog for one text view and hides the popup menu while the dialog is up.
 * The dialog's tag is the class's simple name, and AppUtils.isKeyAbsent must pass before the
 * dialog is shown. Dismissing the dialog shows the menu again with its animation.
 */
package app.editor.actions;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.dialog.PopupMenuBuilder;
import app.ui.color.SetColorDialog;
import app.ui2.DismissListener;
import app.ui.util.AppUtils;

public final class TextColorClick implements View.OnClickListener {
    public final PopupMenuBuilder editor;
    public final FragmentManager fragmentManager;
    public final TextView textView;

    public TextColorClick(PopupMenuBuilder popupMenuBuilder, FragmentManager fragmentManager, TextView textView) {
        this.editor = popupMenuBuilder;
        this.fragmentManager = fragmentManager;
        this.textView = textView;
    }

    public final void onClick(View view) {
        PopupMenuBuilder popupMenuBuilder = this.editor;
        FragmentManager fragmentManager = this.fragmentManager;
        TextView textView = this.textView;
        // The menu is hidden before the check below, so if the check fails no dialog opens and the
        // menu stays hidden.
        popupMenuBuilder.hide();
        // The same tag is used for the check and for show(), so a shown dialog can be found by the
        // tag this check looks for.
        String simpleName = SetColorDialog.class.getSimpleName();
        if (AppUtils.isKeyAbsent(fragmentManager, simpleName)) {
            new SetColorDialog(textView, new DismissListener() {
                // This dismiss callback is the only path shown here that brings the menu back
                // after the dialog.
                @Override
                public void onDismiss() {
                    popupMenuBuilder.showWithAnimation();
                }
            }).show(fragmentManager, simpleName);
        }
    }
}
