// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.a.h0.a.w; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A bare type so those lines compile.
package c.d.b.a.a.h0.a;

import android.util.Pair;

import c.d.b.a.h.a.ad1;
import c.d.b.a.h.a.pc1;

public class w implements Runnable {

    public w(ad1 sink, pc1 request, String action, Pair... params) {
    }

    @Override
    public void run() {
    }
}
