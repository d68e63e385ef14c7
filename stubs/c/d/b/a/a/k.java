// Stand-in for the Google Mobile Ads FullScreenContentCallback (obfuscated c.d.b.a.a.k; not served by the
// registry): a() = onAdDismissedFullScreenContent, a(AdError) = onAdFailedToShowFullScreenContent,
// b() = onAdShowedFullScreenContent.
package c.d.b.a.a;

public abstract class k {

    public void a() {
    }

    public void a(a_2 adError) {
    }

    public void b() {
    }
}
