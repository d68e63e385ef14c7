/*
 * Hides the popup menu and opens the rotation sheet for the text view. When that sheet is
 * dismissed, the menu is shown again with animation, so the menu and the rotation sheet are never
 * visible together.
 */
package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.dialog.PopupMenuBuilder;
import app.ui2.DismissListener;
import app.ui.util.AppUtils;

public final class TextAngleClick implements View.OnClickListener {

    public final PopupMenuBuilder sheet;
    public final Activity activity;
    public final TextView textView;

    public TextAngleClick(PopupMenuBuilder sheet, Activity activity, TextView textView) {
        this.sheet = sheet;
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        sheet.hide();
        AppUtils.showRotationSheet(activity, textView, new DismissListener() {
            @Override
            public void onDismiss() {
                sheet.showWithAnimation();
            }
        });
    }
}
