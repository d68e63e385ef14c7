// Stand-in for the Play-services SafeParcelReader.ParseException (obfuscated c.d.b.a.e.n.r.b_2; not served by the
// registry), thrown only by AppUtils's SafeParcel readers, which nothing calls. A bare type so those lines compile.
package c.d.b.a.e.n.r;

import android.os.Parcel;

public class b_2 extends RuntimeException {

    public b_2(String message, Parcel parcel) {
    }
}
