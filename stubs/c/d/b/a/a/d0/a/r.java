// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.a.d0.a.r; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A plain type so those lines compile:
// r.d.c.a(flag) reads a setting, here always the flag's default value.
package c.d.b.a.a.d0.a;

import c.d.b.a.h.a.mn;

public class r {

    public static final r d = new r();

    public final Settings c = new Settings();

    public static class Settings {
        public Object a(mn flag) {
            return flag.a();
        }
    }
}
