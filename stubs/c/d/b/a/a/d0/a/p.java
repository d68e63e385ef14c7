// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.a.d0.a.p; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A plain type so those lines compile:
// p.f.a.a(Context, px) converts pixels to dp for the JSON signal frames.
package c.d.b.a.a.d0.a;

import android.content.Context;

public class p {

    public static final p f = new p();

    public final PixelConverter a = new PixelConverter();

    public static class PixelConverter {
        public int a(Context context, int pixels) {
            return Math.round(pixels / context.getResources().getDisplayMetrics().density);
        }
    }
}
