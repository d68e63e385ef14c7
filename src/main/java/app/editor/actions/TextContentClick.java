/*
 * Lets the user retype the content of one text view in an input sheet that replaces the popup menu
 * while it is open. The sheet is preloaded with the current text fully selected, allows up to 10
 * lines, and has titles and hints taken from string resources. Confirming writes the text and
 * dismisses the menu, while closing the sheet shows the menu again with its animation.
 */
package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.InputActionSheet;
import app.slider.callback.TextCallback;
import app.ui2.DismissListener;

import com.fensavia.circletext.R;

public final class TextContentClick implements View.OnClickListener {
    public final PopupMenuBuilder editor;
    public final Activity activity;
    public final TextView textView;

    public TextContentClick(PopupMenuBuilder popupMenuBuilder, Activity activity, TextView textView) {
        this.editor = popupMenuBuilder;
        this.activity = activity;
        this.textView = textView;
    }

    public final void onClick(View view) {
        PopupMenuBuilder popupMenuBuilder = this.editor;
        Activity activity = this.activity;
        TextView textView = this.textView;
        // The menu is hidden first so only the input sheet is visible while editing.
        popupMenuBuilder.hide();
        InputActionSheet inputActionSheet = new InputActionSheet(activity);
        inputActionSheet.addTitle(activity.getString(R.string.content));
        inputActionSheet.hint = activity.getString(R.string.enter_text);
        // The current text is copied as plain characters; with selectAll set, typing straight away
        // replaces the whole old text.
        inputActionSheet.text = textView.getText().toString();
        inputActionSheet.selectAll = true;
        inputActionSheet.maxLines = 10;
        inputActionSheet.callback = new TextCallback() {
            // onReset is left empty, so a reset request from the sheet does not touch the text
            // view.
            @Override
            public void onReset() {}

            @Override
            public void onTextEntered(String text) {
                // Any entered string, including an empty one, replaces the text as is; a confirmed
                // edit then closes the menu.
                textView.setText(text);
                popupMenuBuilder.dismiss();
            }
        };

        // This runs whenever the sheet closes, including after a confirmed edit, so the menu is
        // asked to reappear even after dismiss() in onTextEntered.
        inputActionSheet.dismissListener = new DismissListener() {
            @Override
            public void onDismiss() {
                popupMenuBuilder.showWithAnimation();
            }
        };

        inputActionSheet.show();
    }
}
