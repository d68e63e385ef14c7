// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.a.d0.a.p; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A bare type so those lines compile.
package c.d.b.a.a.d0.a;

import android.content.Context;

public class p {

    public static p f;

    public PixelConverter a;

    public static class PixelConverter {
        public int a(Context context, int pixels) {
            return 0;
        }
    }
}
