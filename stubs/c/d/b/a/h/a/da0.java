// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.h.a.da0; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A plain type so those lines compile:
// the ads background executor a.
package c.d.b.a.h.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class da0 {

    public static final Executor a = Executors.newSingleThreadExecutor();
}
