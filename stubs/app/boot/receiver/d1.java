// Stand-in for a Google Mobile Ads internal type under a renamed package (app.boot.receiver.d1; not served by the
// registry), named only by AppUtils methods that nothing calls. A plain type so those lines compile:
// d1.f(message) logs.
package app.boot.receiver;

import android.util.Log;

public class d1 {

    public static void f(String message) {
        Log.w("Ads", message);
    }
}
