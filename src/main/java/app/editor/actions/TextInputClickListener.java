/*
 * Opens a text input sheet with the "content" title and "enter text" hint, up to 10 lines, and its
 * text selected. Entered text goes to a TextStickerCallback, which adds a sticker to the
 * container. The two helper views are passed through as that callback's panel and footer views, so
 * they show alignment while the sticker is dragged.
 */
package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import app.dialog.sheet.InputActionSheet;

import com.fensavia.circletext.R;

public final class TextInputClickListener implements View.OnClickListener {

    public final Activity activity;
    public final FragmentManager fragmentManager;
    public final RelativeLayout container;
    public final View firstView;
    public final View secondView;

    public TextInputClickListener(Activity activity, FragmentManager fragmentManager, RelativeLayout container, View firstView, View secondView) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.container = container;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void onClick(View view) {
        InputActionSheet inputActionSheet = new InputActionSheet(activity);
        inputActionSheet.addTitle(activity.getString(R.string.content));
        inputActionSheet.hint = activity.getString(R.string.enter_text);
        // With selectAll on, the text already in the field is selected when the sheet opens, so
        // typing replaces it.
        inputActionSheet.selectAll = true;
        inputActionSheet.maxLines = 10;
        inputActionSheet.callback = new TextStickerCallback(activity, container, fragmentManager, firstView, secondView);
        inputActionSheet.show();
    }
}
