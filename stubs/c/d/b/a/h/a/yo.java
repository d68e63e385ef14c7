// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.h.a.yo; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A plain type so those lines compile:
// yo.a is the debug-logging flag, off by default.
package c.d.b.a.h.a;

public class yo {

    public static final mn a = new mn(false);
}
