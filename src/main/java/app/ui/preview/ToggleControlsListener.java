/*
 * Toggles the PhotoBrowserDialog's header and footer together on each tap of the photo, fading
 * them out or in. Visibility of the header alone decides the direction.
 */
package app.ui.preview;

import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Toggles visibility of header and footer on photo tap.
 */
public class ToggleControlsListener implements View.OnClickListener {

    public final PhotoBrowserDialog browser;

    public ToggleControlsListener(PhotoBrowserDialog browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View view) {
        // Fade-out starts before the views are hidden, and fade-in starts after they are shown, so
        // each animation runs on the visible view. This mirrors PhotoBrowserDialog's
        // TapToggleListener.
        if (browser.header.getVisibility() == View.VISIBLE) {
            browser.header.startAnimation(AnimationUtils.loadAnimation(browser.activity, android.R.anim.fade_out));
            browser.header.setVisibility(View.GONE);

            browser.footer.startAnimation(AnimationUtils.loadAnimation(browser.activity, android.R.anim.fade_out));
            browser.footer.setVisibility(View.GONE);

        } else {
            browser.header.setVisibility(View.VISIBLE);
            browser.header.startAnimation(AnimationUtils.loadAnimation(browser.activity, android.R.anim.fade_in));

            browser.footer.setVisibility(View.VISIBLE);
            browser.footer.startAnimation(AnimationUtils.loadAnimation(browser.activity, android.R.anim.fade_in));
        }
    }
}
