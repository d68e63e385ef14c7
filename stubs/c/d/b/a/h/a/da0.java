// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.h.a.da0; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A bare type so those lines compile.
package c.d.b.a.h.a;

import java.util.concurrent.Executor;

public class da0 {

    public static Executor a;
}
