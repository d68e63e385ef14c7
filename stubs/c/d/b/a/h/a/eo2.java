// Stand-in for a Google Mobile Ads internal type (obfuscated c.d.b.a.h.a.eo2; not served by the registry), named only by
// AppUtils/StringUtils methods that nothing calls (a shrinker merged them in). A plain type so those lines compile:
// a string splitter: eo2.a(separator).a(text) gives the pieces between separators.
package c.d.b.a.h.a;

import java.util.ArrayList;
import java.util.List;

public class eo2 {

    public final jn2 separator;

    public eo2(jn2 separator) {
        this.separator = separator;
    }

    public static eo2 a(jn2 separator) {
        return new eo2(separator);
    }

    public bo2 a(CharSequence text) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == separator.a) {
                parts.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return new bo2(parts);
    }
}
