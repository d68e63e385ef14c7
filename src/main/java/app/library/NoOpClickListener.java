package app.library;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public class NoOpClickListener implements View.OnClickListener {

    /**
     * Ignores the dialog it is given; a view bound to this listener does nothing when tapped.
     */
    public NoOpClickListener(PermissionDialog permissionDialog) {
    }

    @Override
    public void onClick(View view) {
        // No operation - do nothing
    }
}
