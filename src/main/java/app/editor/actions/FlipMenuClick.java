/*
 * Opens a two-column sheet with horizontal and vertical flip actions for a text view. The popup
 * menu is hidden while the sheet is up and shown again, animated, when the sheet is dismissed.
 */
package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fensavia.circletext.R;

import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.GridActionSheet;
import app.res.StringIds;
import app.ui2.DismissListener;
import app.view.effect.FlipXClickListener;
import app.view.effect.FlipYClickListener;

public final class FlipMenuClick implements View.OnClickListener {

    public final PopupMenuBuilder menu;

    public final Activity activity;

    public final TextView textView;

    public FlipMenuClick(PopupMenuBuilder menu, Activity activity, TextView textView) {
        this.menu = menu;
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // The menu is hidden first so it does not sit over the sheet. The dismiss listener below
        // is what brings it back.
        menu.hide();
        GridActionSheet sheet = new GridActionSheet(activity);
        sheet.columns = 2;
        // Grid settings come before addCloseButton() and items after it, the same order
        // PhotoFlipClick uses.
        sheet.showCancelButton = true;
        sheet.addCloseButton();
        sheet.customBackground = true;
        // Each item gets an icon, a label and a listener bound to the same text view. The
        // horizontal item uses FlipXClickListener and the vertical item uses FlipYClickListener.
        sheet.addTextItem(R.drawable.ic_l_flip_horizontal, activity.getString(StringIds.flip_horizontal), false, false,
            true, new FlipXClickListener(textView));
        sheet.addTextItem(R.drawable.ic_l_flip_vertical, activity.getString(StringIds.flip_vertical), false, false,
            true, new FlipYClickListener(textView));
        sheet.dismissListener = new DismissListener() {
            @Override
            public void onDismiss() {
                menu.showWithAnimation();
            }
        };
        sheet.show();
    }
}
