package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fensavia.circletext.helper.TextHelper;
import com.fensavia.circletext.view.helper.MultiTouchListener;

/**
 * Handles gestures on a text view in the editor layout. A tap passes the text, layout and guide
 * views to TextHelper.onClickText. Dragging shows the hint guide while the text is horizontally
 * centred and the empty guide while it is vertically centred. Lifting the finger hides both, so
 * guides only appear during a move.
 */
public final class TextTouchCallback implements MultiTouchListener.OnActionListener {

    public final Activity activity;

    public final FragmentManager host;

    public final TextView textView;

    public final RelativeLayout layout;

    public final View hintView;

    public final View emptyView;

    public TextTouchCallback(Activity activity,
                               FragmentManager host,
                               TextView textView,
                               RelativeLayout layout,
                               View hintView,
                               View emptyView) {
        this.activity = activity;
        this.host = host;
        this.textView = textView;
        this.layout = layout;
        this.hintView = hintView;
        this.emptyView = emptyView;
    }

    @Override
    public void onClick() {
        TextHelper.onClickText(activity, host, textView, layout, hintView, emptyView);
    }

    @Override
    public void onActionMove(boolean isMoveHorizontallyCentered, boolean isMoveVerticallyCentered) {
        // Each guide follows its own axis on every move event, so a guide disappears as soon as
        // the text leaves centre on that axis.
        hintView.setVisibility(isMoveHorizontallyCentered ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(isMoveVerticallyCentered ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActionUp() {
        // Each guide is only hidden if it is visible. A guide that is already gone is left alone.
        if (hintView.getVisibility() == View.VISIBLE)
            hintView.setVisibility(View.GONE);
        if (emptyView.getVisibility() == View.VISIBLE)
            emptyView.setVisibility(View.GONE);
    }
}
