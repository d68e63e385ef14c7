// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.a.h0.a.w; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A plain type so those lines compile:
// the task that writes one ad event to a sink; the sink here keeps nothing, so the task only logs.
package c.d.b.a.a.h0.a;

import android.util.Log;
import android.util.Pair;

import c.d.b.a.h.a.ad1;
import c.d.b.a.h.a.pc1;

public class w implements Runnable {

    public final ad1 sink;
    public final pc1 request;
    public final String action;
    public final Pair[] params;

    public w(ad1 sink, pc1 request, String action, Pair... params) {
        this.sink = sink;
        this.request = request;
        this.action = action;
        this.params = params;
    }

    @Override
    public void run() {
        Log.d("Ads", action);
    }
}
