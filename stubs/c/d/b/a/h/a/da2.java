// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.h.a.da2; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A plain type so those lines compile:
// an ad configuration whose flag N enables the package check.
package c.d.b.a.h.a;

public class da2 {

    public boolean N;
}
