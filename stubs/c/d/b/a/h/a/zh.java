// Stand-in for the Google Mobile Ads AppOpenAd implementation (obfuscated c.d.b.a.h.a.zh; not served by the
// registry), with the two members MainActivity.onResume uses: b.c = the FullScreenContentCallback
// (setFullScreenContentCallback), and a.a(ObjectWrapper(activity), b) = show(activity). A shown placeholder is
// closed at once, so the callback hears showed (b()) and then dismissed (a()).
package c.d.b.a.h.a;

import android.os.RemoteException;

import c.d.b.a.a.k;
import c.d.b.a.f.b_2;

public class zh extends c.d.b.a.a.y.a_2 {

    public final Presenter a = new Presenter();
    public final Callbacks b = new Callbacks();

    /**
     * Holds the full-screen callback the ad reports to.
     */
    public static class Callbacks {
        public k c;
    }

    /**
     * Shows the ad over the wrapped activity.
     */
    public static class Presenter {
        public void a(b_2 activityWrapper, Callbacks callbacks) throws RemoteException {
            if (callbacks.c != null) {
                callbacks.c.b();
                callbacks.c.a();
            }
        }
    }
}
