// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.h.a.mn; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A plain type so those lines compile:
// the ad settings flags, each with its default value; a() reads the default (there is no server to change it).
package c.d.b.a.h.a;

public class mn {

    public static final mn h5 = new mn(false);
    public static final mn E6 = new mn(false);
    public static final mn M2 = new mn(false);
    public static final mn N2 = new mn(false);
    public static final mn H6 = new mn(false);
    public static final mn K6 = new mn(false);
    public static final mn I6 = new mn("");
    public static final mn J6 = new mn(0);
    public static final mn C6 = new mn(false);
    public static final mn W5 = new mn(false);
    public static final mn D6 = new mn(false);
    public static final mn F6 = new mn(false);
    public static final mn G6 = new mn(false);

    public final Object defaultValue;

    public mn(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object a() {
        return defaultValue;
    }
}
