/*
 * Resets an AppOpenAdManager's state when its ad session ends, then asks it to load the next ad.
 * Both a() and a(adError) clear manager.appOpenAd and isShowingAd, log, and require a non-null
 * callback before calling manager.loadAd(activity). b() only logs. The manager, listener and
 * activity are fixed at construction.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import c.d.b.a.a.k;

import com.fensavia.circletext.MyApplication;

import app.util.StringUtils;

public class AppOpenAdCallback extends k {

    public final Activity activity;
    public final MyApplication.OnShowAdCompleteListener callback;
    public final MyApplication.AppOpenAdManager manager;

    public AppOpenAdCallback(
            MyApplication.AppOpenAdManager manager, MyApplication.OnShowAdCompleteListener callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a() {
        // The ad reference and the showing flag are cleared first, so they are reset even when the
        // null check below throws and loadAd is skipped.
        this.manager.appOpenAd = null;
        manager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        // A listener is required here
        if (this.callback == null) {
            throw new NullPointerException();
        }
        this.manager.loadAd(activity);
    }

    @Override
    public void a(c.d.b.a.a.a_2 adError) {
        this.manager.appOpenAd = null;
        manager.isShowingAd = false;
        // Appends adError's b field to the message. If adError is null, the call throws here,
        // after the state is cleared and before loadAd.
        Log.d("AppOpenAdManager", StringUtils.newBuilder("onAdFailedToShowFullScreenContent: ").append(adError.b).toString());
        // A listener is required here
        if (this.callback == null) {
            throw new NullPointerException();
        }
        this.manager.loadAd(activity);
    }

    @Override
    public void b() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
