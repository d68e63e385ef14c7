// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.h.a.kt2; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A plain type so those lines compile:
// a pending result (future).
package c.d.b.a.h.a;

public class kt2 {
}
