// Stand-in for a Google Mobile Ads internal type under a renamed package (app.boot.receiver.v0; not served by the
// registry), named only by AppUtils methods that nothing calls. A bare type so those lines compile.
package app.boot.receiver;

import android.content.Context;

import c.d.b.a.h.a.kt2;

public class v0 {

    public v0(Context context) {
    }

    public kt2 b() {
        return null;
    }
}
