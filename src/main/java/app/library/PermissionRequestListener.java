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

        // Request the permissions through the host activity, with request code 1; the result
        // comes back to the fragment's onRequestPermissionsResult. An unattached fragment throws
        // here instead of making a request.
        fragment.requestPermissions(permissionArray, 1);

        // Stamped only when the request call returned without throwing.
        fragment.lastRequestTime = System.currentTimeMillis();
    }
}
