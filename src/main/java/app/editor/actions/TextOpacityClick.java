/*
 * Hides the popup menu and opens the opacity sheet for the text view. The sheet's dismiss listener
 * shows the menu again with its animation.
 */
package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.dialog.PopupMenuBuilder;
import app.ui.util.AppUtils;
import app.ui2.DismissListener;

public final class TextOpacityClick implements View.OnClickListener {

    public final PopupMenuBuilder menu;

    public final Activity activity;

    public final TextView textView;

    public TextOpacityClick(PopupMenuBuilder menu, Activity activity, TextView textView) {
        this.menu = menu;
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        menu.hide();
        AppUtils.showOpacitySheet(activity, textView, new DismissListener() {
            @Override
            public void onDismiss() {
                menu.showWithAnimation();
            }
        });
    }
}
