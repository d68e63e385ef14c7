// Stand-in for the Google Mobile Ads AdSize (obfuscated c.d.b.a.a.g; not served by the registry):
// g.a(Context, widthDp) = the anchored adaptive banner size for that width, here 50 dp high.
package c.d.b.a.a;

import android.content.Context;

public class g {

    public static final int BANNER_HEIGHT = 50;

    public final int height;

    public g(int height) {
        this.height = height;
    }

    public static g a(Context context, int widthDp) {
        return new g(BANNER_HEIGHT);
    }
}
