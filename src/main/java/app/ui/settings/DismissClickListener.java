/*
 * Closes the settings dialog when the toolbar's back icon is tapped, after calling
 * AppUtils.fadeInView on the tapped view.
 */
package app.ui.settings;

import android.view.View;

import app.ui.util.AppUtils;

public class DismissClickListener implements View.OnClickListener {
    public final SettingsFragment settings;

    public DismissClickListener(SettingsFragment settings) {
        this.settings = settings;
    }

    public void onClick(View view) {
        AppUtils.fadeInView(view);
        settings.dismiss();
    }
}
