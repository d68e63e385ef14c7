// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.h.a.r90; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A plain type so those lines compile:
// c() tells whether ad debug logging is already on; it never is here.
package c.d.b.a.h.a;

public class r90 {

    public static boolean c() {
        return false;
    }
}
