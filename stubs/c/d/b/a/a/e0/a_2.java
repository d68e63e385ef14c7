// Stand-in for the Google Mobile Ads InterstitialAd (obfuscated c.d.b.a.a.e0.a_2; not served by the registry).
// The static a(Context, adUnitId, AdRequest, InterstitialAdLoadCallback) = load: there is no ad to fetch, so a
// placeholder ad is handed to the callback at once. The instance a(Activity) = show: the placeholder is "shown"
// and closed at once (shown records it); nothing in the program sets a full-screen callback on an interstitial,
// so there is no one to tell.
package c.d.b.a.a.e0;

import android.app.Activity;
import android.content.Context;

import c.d.b.a.a.f;

public class a_2 {

    public boolean shown;

    public static void a(Context context, String adUnitId, f request, b_2 callback) {
        callback.a(new a_2());
    }

    public void a(Activity activity) {
        shown = true;
    }
}
