/*
 * A click listener for one DorraTraDialog that dismisses that dialog from whatever view it is set
 * on.
 */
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
        // Fades the clicked view, then closes the editor.
        AppUtils.fadeInView(v);
        host.dismiss();
    }
}
