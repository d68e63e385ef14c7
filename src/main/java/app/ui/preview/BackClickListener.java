package app.ui.preview;

import android.view.View;

import app.ui.util.AppUtils;

/**
 * Click listener for back button in MediaBrowserDialog.
 */
public class BackClickListener implements View.OnClickListener {

    public final MediaBrowserDialog browser;

    public BackClickListener(MediaBrowserDialog browser) {
        this.browser = browser;
    }

    /**
     * Runs the fade on the back button, then calls dismiss() on the browser.
     */
    @Override
    public void onClick(View view) {
        AppUtils.fadeInView(view);
        browser.dismiss();
    }
}
