// Stand-in for the Google Mobile Ads AdListener (obfuscated c.d.b.a.a.c_2; not served by the registry):
// c() = onAdLoaded, which the AdView stand-in calls once its placeholder is ready.
package c.d.b.a.a;

public abstract class c_2 {

    public void c() {
    }
}
