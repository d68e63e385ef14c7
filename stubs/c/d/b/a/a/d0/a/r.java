// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.a.d0.a.r; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A bare type so those lines compile.
package c.d.b.a.a.d0.a;

import c.d.b.a.h.a.mn;

public class r {

    public static r d;

    public Settings c;

    public static class Settings {
        public Object a(mn flag) {
            return null;
        }
    }
}
