// Stand-in for the Google Mobile Ads internal logger (obfuscated c.d.b.a.h.a.s90; not served by the registry):
// d(message, e) writes to the Android log under "Ads" (MainActivity, when showing the app-open ad fails). The other
// methods are bare, for AppUtils/StringUtils lines that nothing calls.
package c.d.b.a.h.a;

import android.util.Log;

public class s90 {

    public static void b(String message, Throwable e) {
    }

    public static void c(String message, Throwable e) {
    }

    public static void d(String message) {
    }

    public static void d(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void e(String message) {
    }
}
