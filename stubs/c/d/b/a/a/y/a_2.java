// Stand-in for the Google Mobile Ads AppOpenAd (obfuscated c.d.b.a.a.y.a_2; not served by the registry).
// load(...) has no ad to fetch, so it hands a placeholder app-open ad (c.d.b.a.h.a.zh, the implementation
// MainActivity casts to) to the callback at once. MyApplication.AppOpenAdManager is its only caller.
package c.d.b.a.a.y;

import android.content.Context;

import c.d.b.a.a.f;
import c.d.b.a.h.a.zh;

public abstract class a_2 {

    public static void load(Context context, f request, LoadCallback callback) {
        callback.onAdLoaded(new zh());
    }

    /**
     * AppOpenAdLoadCallback: receives the loaded ad.
     */
    public abstract static class LoadCallback {
        public abstract void onAdLoaded(a_2 ad);
    }
}
