// Stand-in for the Play-services Preconditions (obfuscated c.d.b.a.e.p.d_2; not served by the registry), named only
// by AppUtils/StringUtils methods that nothing calls: a(reference, message) = checkNotNull.
package c.d.b.a.e.p;

public class d_2 {

    public static <T> T a(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
