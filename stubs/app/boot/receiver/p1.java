// Stand-in for a Google Mobile Ads internal type under a renamed package (app.boot.receiver.p1; not served by the
// registry), named only by AppUtils methods that nothing calls. A plain type so those lines compile:
// p1.a(view) tells whether the view's window may show over the lock screen.
package app.boot.receiver;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class p1 {

    public static boolean a(View view) {
        Context context = view.getContext();
        return context instanceof Activity && (((Activity) context).getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0;
    }
}
