// Stand-in for the Play-services IObjectWrapper (obfuscated c.d.b.a.f.a_2; not served by the registry), named only
// by StringUtils.readCallback, which nothing calls. A bare type so those lines compile.
package c.d.b.a.f;

import android.os.IBinder;

public interface a_2 {

    class a_3 {
        public static a_2 a(IBinder binder) {
            return null;
        }
    }
}
