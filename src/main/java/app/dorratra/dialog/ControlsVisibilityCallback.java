package app.dorratra.dialog;

import android.view.View;

import app.ui.touch.TouchDragListener;

/**
 * Hidden controls use GONE, so they also give up their layout space.
 */
public class ControlsVisibilityCallback implements TouchDragListener.ControlsCallback {
    public final DorraTraDialog host;

    public ControlsVisibilityCallback(DorraTraDialog host) {
        this.host = host;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void setControlsVisible(boolean top, boolean bottom) {
        host.views.topControls.setVisibility(top ? View.VISIBLE : View.GONE);
        host.views.bottomControls.setVisibility(bottom ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideControls() {
        // Only VISIBLE views change. An INVISIBLE view stays INVISIBLE and does not become GONE.
        if (host.views.topControls.getVisibility() == View.VISIBLE) {
            host.views.topControls.setVisibility(View.GONE);
        }
        if (host.views.bottomControls.getVisibility() == View.VISIBLE) {
            host.views.bottomControls.setVisibility(View.GONE);
        }
    }
}
