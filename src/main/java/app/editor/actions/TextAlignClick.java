/*
 * Offers left, centre and right alignment for one text view in a three-column grid sheet that
 * replaces the popup menu while it is open. Each alignment entry gets its own click listener, all
 * built around the same text view. A dismiss listener built from the menu is attached before the
 * sheet is shown.
 */
package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.GridActionSheet;

import com.fensavia.circletext.R;

public final class TextAlignClick implements View.OnClickListener {
    public final Activity activity;
    public final PopupMenuBuilder editor;
    public final TextView textView;

    public TextAlignClick(Activity activity, PopupMenuBuilder popupMenuBuilder, TextView textView) {
        this.activity = activity;
        this.editor = popupMenuBuilder;
        this.textView = textView;
    }

    public final void onClick(View view) {
        Activity activity = this.activity;
        PopupMenuBuilder popupMenuBuilder = this.editor;
        TextView textView = this.textView;
        // The menu is hidden before the sheet appears; restoring it is left to the dismiss
        // listener attached below.
        popupMenuBuilder.hide();
        GridActionSheet gridActionSheet = new GridActionSheet(activity);
        gridActionSheet.columns = 3;
        gridActionSheet.showCancelButton = true;
        // Both a cancel button flag and a close button are set up, so the sheet offers explicit
        // ways to close it besides picking an alignment.
        gridActionSheet.addCloseButton();
        gridActionSheet.customBackground = true;
        // The three entries are added left, centre, right, and each passes the text view to its
        // own listener, so picking one acts only on this text view.
        gridActionSheet.addTextItem(R.drawable.ic_l_align_left, activity.getString(R.string.left), false, false, true, new AlignStartClick(textView));
        gridActionSheet.addTextItem(R.drawable.ic_l_align_center, activity.getString(R.string.center), false, false, true, new CenterGravityClick(textView));
        gridActionSheet.addTextItem(R.drawable.ic_l_align_right, activity.getString(R.string.right), false, false, true, new AlignEndClick(textView));
        // The listener is set before show(), so it is already in place when the sheet is first
        // dismissed.
        gridActionSheet.dismissListener = new EditorDismissListener(popupMenuBuilder);
        gridActionSheet.show();
    }
}
