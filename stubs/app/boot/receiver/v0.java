// Stand-in for a Google Mobile Ads internal type under a renamed package (app.boot.receiver.v0; not served by the
// registry), named only by AppUtils methods that nothing calls. A plain type so those lines compile:
// v0(context).b() starts the debug-logging update and gives its pending result; there is nothing to update.
package app.boot.receiver;

import android.content.Context;

import c.d.b.a.h.a.kt2;

public class v0 {

    public final Context context;

    public v0(Context context) {
        this.context = context;
    }

    public kt2 b() {
        return new kt2();
    }
}
