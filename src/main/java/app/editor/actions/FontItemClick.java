/*
 * A click handler bound at construction to one activity, one text view, one font id and one popup
 * menu, and every click reuses exactly these stored values.
 */
package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.dialog.PopupMenuBuilder;

import com.fensavia.circletext.helper.TextHelper;

/**
 * Applies the font to the text view, then dismisses the popup without setting up a re-show.
 */
public final class FontItemClick implements View.OnClickListener {
    public final Activity activity;

    public final TextView textView;

    public final int fontId;

    public final PopupMenuBuilder menu;

    public FontItemClick(Activity activity, TextView textView, int fontId, PopupMenuBuilder menu) {
        this.activity = activity;
        this.textView = textView;
        this.fontId = fontId;
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        // The font is applied first, so if TextHelper throws, the dismiss below is never reached
        // and the menu stays up.
        TextHelper.applyTextFont(activity, textView, fontId);
        menu.dismiss();
    }
}
