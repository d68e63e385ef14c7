// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.h.a.bc0; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A plain type so those lines compile:
// an ad loading error with its message and cause; a(message, cause) makes one.
package c.d.b.a.h.a;

public class bc0 extends Exception {

    public bc0(String message, Throwable cause) {
        super(message, cause);
    }

    public static bc0 a(String message, Throwable cause) {
        return new bc0(message, cause);
    }
}
