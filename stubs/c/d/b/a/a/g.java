// Stand-in for the Google Mobile Ads AdSize (obfuscated c.d.b.a.a.g; not served by the registry):
// g.a(Context, widthDp) = the anchored adaptive banner size for that width, here the width and a 50 dp height.
package c.d.b.a.a;

import android.content.Context;

public class g {

    public static final int BANNER_HEIGHT = 50;

    public final int width;
    public final int height;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static g a(Context context, int widthDp) {
        return new g(widthDp, BANNER_HEIGHT);
    }
}
