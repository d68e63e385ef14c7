package app.dorratra.dialog;

import android.view.View;

public class ShowPanelListener implements View.OnClickListener {
    public final DorraTraDialog host;

    public ShowPanelListener(DorraTraDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Only the transparent pattern is shown. The background image keeps its current visibility.
        host.views.ivTransparent.setVisibility(View.VISIBLE);
    }
}
