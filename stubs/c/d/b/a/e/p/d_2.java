// Stand-in for the Play-services Preconditions (obfuscated c.d.b.a.e.p.d_2; not served by the registry), named only
// by AppUtils/StringUtils methods that nothing calls. A bare type so those lines compile.
package c.d.b.a.e.p;

public class d_2 {

    public static void a(Object reference, Object errorMessage) {
    }
}
