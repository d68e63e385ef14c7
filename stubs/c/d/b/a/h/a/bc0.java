// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.h.a.bc0; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A bare type so those lines compile.
package c.d.b.a.h.a;

public class bc0 {

    public static bc0 a(String message, Throwable cause) {
        return null;
    }
}
