package app.dorratra.dialog;

import android.view.View;

public class ShowPanelListener implements View.OnClickListener {
    public final DorraTraDialog host;

    public ShowPanelListener(DorraTraDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Only the bottom bar is shown. The top bar keeps its current visibility.
        host.views.bottomBar.setVisibility(View.VISIBLE);
    }
}
