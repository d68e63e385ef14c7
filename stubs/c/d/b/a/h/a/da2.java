// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.h.a.da2; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A bare type so those lines compile.
package c.d.b.a.h.a;

public class da2 {

    public boolean N;
}
