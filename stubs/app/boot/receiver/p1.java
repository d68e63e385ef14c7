// Stand-in for a Google Mobile Ads internal type under a renamed package (app.boot.receiver.p1; not served by the
// registry), named only by AppUtils methods that nothing calls. A bare type so those lines compile.
package app.boot.receiver;

import android.view.View;

public class p1 {

    public static boolean a(View view) {
        return false;
    }
}
