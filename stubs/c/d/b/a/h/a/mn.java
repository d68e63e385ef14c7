// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.h.a.mn; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A bare type so those lines compile.
package c.d.b.a.h.a;

public class mn {

    public static mn h5, E6, M2, N2, H6, K6, I6, J6, C6, W5, D6, F6, G6;

    public Object a() {
        return null;
    }
}
