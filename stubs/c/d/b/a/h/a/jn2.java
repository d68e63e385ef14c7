// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.h.a.jn2; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A plain type so those lines compile:
// the separator character a splitter cuts at.
package c.d.b.a.h.a;

public class jn2 {

    public final char a;

    public jn2(char a) {
        this.a = a;
    }
}
