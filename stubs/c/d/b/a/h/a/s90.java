// Stand-in for the Google Mobile Ads internal logger (obfuscated c.d.b.a.h.a.s90; not served by the registry):
// writes to the Android log under "Ads".
package c.d.b.a.h.a;

import android.util.Log;

public class s90 {

    public static void b(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void c(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void d(String message) {
        Log.i("Ads", message);
    }

    public static void d(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void e(String message) {
        Log.w("Ads", message);
    }
}
