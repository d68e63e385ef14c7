// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback (obfuscated c.d.b.a.a.e0.b_2; not served by the
// registry): a(Object) = onAdLoaded, called with the loaded InterstitialAd.
package c.d.b.a.a.e0;

public abstract class b_2 {

    public void a(Object ad) {
    }
}
