package app.library;

import android.view.View;

import app.ui.util.AppUtils;

/**
 * Click listener for permission request button.
 */
public class PermissionRequestListener implements View.OnClickListener {

    public final PermissionDialog fragment;

    public PermissionRequestListener(PermissionDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppUtils.fadeInView(view);

        String[] permissionArray = fragment.permissions;

        b.j.d.o host = fragment.u_2;
        // An unattached fragment throws here instead of making a request.
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        // Request the permissions through the host activity
        b.j.d.e_2 activity = ((b.j.d.e_2.a_2) host).this$0;
        b.j.d.e_2.b(1);

        // The finally block resets m_2 even when the request call throws.
        try {
            activity.m_2 = true;
            // + binds tighter than <<, so the code is ((a + 1) << 16) + 1; a result of 0 gives
            // 65537, with index + 1 in the upper 16 bits and 1 in the lower.
            b.f.d.a_2.a(activity, permissionArray, (activity.a(fragment) + 1 << 16) + 1);
        } finally {
            activity.m_2 = false;
        }

        // Stamped only when the request call returned without throwing.
        fragment.lastRequestTime = System.currentTimeMillis();
    }
}
