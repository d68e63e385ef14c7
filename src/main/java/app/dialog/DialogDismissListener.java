/*
 * When the dialog closes and the holder's keepScreenOn is set, clears the keep-screen-on flag from
 * the window of holder.dialog, which must be non-null then.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.WindowManager;

public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final DialogHolder holder;

    public DialogDismissListener(DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (holder.keepScreenOn) {
            holder.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
