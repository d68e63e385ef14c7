/*
 * When c() is called, it makes the banner's AdView visible and then notifies the optional
 * ActionCallback. A null listener skips the notification and leaves only the visibility change.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdView;

import app.ui2.ActionCallback;

public class BannerAdListener extends c.d.b.a.a.c_2 {
    public final AdView adView;
    public final ActionCallback listener;

    public BannerAdListener(AdView adView, ActionCallback listener) {
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public void c() {
        this.adView.setVisibility(View.VISIBLE);
        if (this.listener != null) {
            this.listener.onAction();
        }
    }
}
