package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.touch.TouchDragListener;
import b.b.k.r;

/**
 * Same show/hide rules as PreviewGestureCallback, but for a text view, with its references held
 * directly.
 */
public final class LoadingViewCallback implements TouchDragListener.ControlsCallback {

    public final Activity activity;

    public final b.j.d.r host;

    public final TextView textView;

    public final RelativeLayout layout;

    public final View hintView;

    public final View emptyView;

    public LoadingViewCallback(Activity activity,
                               b.j.d.r host,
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
    public void onShow() {
        r.a(activity, host, textView, layout, hintView, emptyView);
    }

    @Override
    public void setControlsVisible(boolean isTouchable, boolean isFull) {
        // Each flag controls one view on its own; both views can be visible together.
        hintView.setVisibility(isTouchable ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(isFull ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHide() {
        // Only views that are VISIBLE are changed; INVISIBLE ones keep their state.
        if (hintView.getVisibility() == View.VISIBLE)
            hintView.setVisibility(View.GONE);
        if (emptyView.getVisibility() == View.VISIBLE)
            emptyView.setVisibility(View.GONE);
    }
}
