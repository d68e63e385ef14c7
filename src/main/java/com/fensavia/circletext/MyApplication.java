package com.fensavia.circletext;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import app.ui.util.AppUtils;

/**
 * The application class named in the manifest. It holds the app-open ad manager that
 * MainActivity.onResume asks on the first resume after each onStop.
 */
public class MyApplication extends Application {

    public final AppOpenAdManager appOpenAdManager = new AppOpenAdManager();

    /**
     * Handed to AppOpenAdCallback with the ad being shown. It declares no methods: the callback
     * only requires that one is given.
     */
    public interface OnShowAdCompleteListener {
    }

    /**
     * Keeps at most one loaded app-open ad. AppOpenAdCallback clears appOpenAd and isShowingAd
     * once the ad is dismissed or fails to show, and loads the next one.
     */
    public class AppOpenAdManager {
        public c.d.b.a.a.y.a_2 appOpenAd = null;
        public boolean isShowingAd = false;

        /**
         * An ad counts as available only while it is loaded and no purchase is stored.
         */
        public boolean isAdAvailable() {
            return appOpenAd != null && AppUtils.isAdFree(MyApplication.this);
        }

        public void loadAd(Context context) {
            // Like the banner and interstitial loads, nothing is loaded once a purchase is stored.
            if (!AppUtils.isAdFree(context)) {
                return;
            }
            MobileAds.a(context);
            c.d.b.a.a.f.a_2 builder = new c.d.b.a.a.f.a_2();
            c.d.b.a.a.y.a_2.load(context, new c.d.b.a.a.f(builder), new c.d.b.a.a.y.a_2.LoadCallback() {
                @Override
                public void onAdLoaded(c.d.b.a.a.y.a_2 ad) {
                    Log.d("AppOpenAdManager", "onAdLoaded.");
                    appOpenAd = ad;
                }
            });
        }
    }
}
