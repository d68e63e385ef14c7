// Stand-in for the Play-services IObjectWrapper (obfuscated c.d.b.a.f.a_2; not served by the registry), named only
// by StringUtils.readCallback, which nothing calls. a_3.a(IBinder) = Stub.asInterface: there is no remote side
// here, so a binder gives no wrapper.
package c.d.b.a.f;

import android.os.IBinder;

public interface a_2 {

    class a_3 {
        public static a_2 a(IBinder binder) {
            return null;
        }
    }
}
