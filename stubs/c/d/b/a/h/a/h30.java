// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.h.a.h30; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A bare type so those lines compile.
package c.d.b.a.h.a;

import android.content.Context;

public class h30 {

    public static h30 a(Context context) {
        return null;
    }

    public void a(Throwable error, String where) {
    }
}
