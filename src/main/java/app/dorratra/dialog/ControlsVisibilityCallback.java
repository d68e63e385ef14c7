/*
 * Shows centring guide lines while a view is dragged. On each move, each guide is visible exactly
 * when that axis is reported as centred, and both are hidden on release. Clicks do nothing.
 */
package app.dorratra.dialog;

import android.view.View;

import com.fensavia.circletext.view.helper.MultiTouchListener;

public class ControlsVisibilityCallback implements MultiTouchListener.OnActionListener {
    public final DorraTraDialog host;

    public ControlsVisibilityCallback(DorraTraDialog host) {
        this.host = host;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onActionMove(boolean isMoveHorizontallyCentered, boolean isMoveVerticallyCentered) {
        host.views.viewCenterHorizontal.setVisibility(isMoveHorizontallyCentered ? View.VISIBLE : View.GONE);
        host.views.viewCenterVertical.setVisibility(isMoveVerticallyCentered ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActionUp() {
        // The checks only skip setVisibility calls that would change nothing. Either way, both
        // guides end up GONE after the touch is released.
        if (host.views.viewCenterHorizontal.getVisibility() == View.VISIBLE) {
            host.views.viewCenterHorizontal.setVisibility(View.GONE);
        }
        if (host.views.viewCenterVertical.getVisibility() == View.VISIBLE) {
            host.views.viewCenterVertical.setVisibility(View.GONE);
        }
    }
}
