package app.dorratra.dialog;

import android.view.View;

import app.ui.util.AppUtils;

public class HideControlsListener implements View.OnClickListener {
    public final DorraTraDialog host;

    public HideControlsListener(DorraTraDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Fades the clicked view, then passes false for both control flags.
        AppUtils.fadeInView(v);
        host.setControlsVisible(false, false);
    }
}
