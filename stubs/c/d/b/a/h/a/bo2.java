// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.h.a.bo2; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A plain type so those lines compile:
// the pieces of a split string.
package c.d.b.a.h.a;

import java.util.Iterator;
import java.util.List;

public class bo2 implements Iterable<String> {

    public final List<String> parts;

    public bo2(List<String> parts) {
        this.parts = parts;
    }

    @Override
    public Iterator<String> iterator() {
        return parts.iterator();
    }
}
