// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads, not served by the registry): a banner view
// that can be inflated from XML. It fetches nothing: a(AdRequest) "loads" at once, reports the load to the
// listener (AdListener.c() = onAdLoaded) and then shows as a plain coloured box of the ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.d.b.a.a.c_2;
import c.d.b.a.a.f;
import c.d.b.a.a.g;

public class AdView extends FrameLayout {

    public g adSize;
    public c_2 adListener;
    public boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /**
     * loadAd(AdRequest): the placeholder is ready at once, then the listener hears onAdLoaded.
     */
    public void a(f request) {
        loaded = true;
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight(Math.round((adSize != null ? adSize.height : g.BANNER_HEIGHT)
                * getResources().getDisplayMetrics().density));
        requestLayout();
        if (adListener != null) {
            adListener.c();
        }
    }
}
