/*
 * Opens the shadow colour dialog for a single text view and hides the popup menu while the dialog
 * is up. The dialog takes a list of text views, so this view is wrapped in a one-element list. The
 * dialog is shown only if AppUtils.isKeyAbsent passes for its tag, and dismissing it shows the
 * menu again with its animation.
 */
package app.editor.actions;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.dialog.PopupMenuBuilder;
import app.ui.color.ShadowColorDialog;
import app.ui2.DismissListener;
import app.ui.util.AppUtils;

public final class TextShadowClick implements View.OnClickListener {
    public final PopupMenuBuilder editor;
    public final FragmentManager fragmentManager;
    public final TextView textView;

    public TextShadowClick(PopupMenuBuilder popupMenuBuilder, FragmentManager fragmentManager, TextView textView) {
        this.editor = popupMenuBuilder;
        this.fragmentManager = fragmentManager;
        this.textView = textView;
    }

    public final void onClick(View view) {
        PopupMenuBuilder popupMenuBuilder = this.editor;
        FragmentManager fragmentManager = this.fragmentManager;
        TextView textView = this.textView;
        // The menu is hidden before the check, so when the check fails nothing opens and the menu
        // stays hidden.
        popupMenuBuilder.hide();
        String simpleName = ShadowColorDialog.class.getSimpleName();
        if (AppUtils.isKeyAbsent(fragmentManager, simpleName)) {
            // A new list per click holds only this text view, so the dialog's changes reach no
            // other text.
            ArrayList<TextView> arrayList = new ArrayList<>();
            arrayList.add(textView);
            new ShadowColorDialog(arrayList, new DismissListener() {
                // The menu comes back only through this callback once the dialog is dismissed.
                @Override
                public void onDismiss() {
                    popupMenuBuilder.showWithAnimation();
                }
            }).show(fragmentManager, simpleName);
        }
    }
}
