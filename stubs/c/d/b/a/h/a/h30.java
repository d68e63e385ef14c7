// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.h.a.h30; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A plain type so those lines compile:
// the crash reporter: h30.a(context).a(error, where) logs the error.
package c.d.b.a.h.a;

import android.content.Context;
import android.util.Log;

public class h30 {

    public static h30 a(Context context) {
        return new h30();
    }

    public void a(Throwable error, String where) {
        Log.e("Ads", where, error);
    }
}
