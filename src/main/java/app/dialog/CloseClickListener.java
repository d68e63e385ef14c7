/*
 * On a tap, runs AppUtils.fadeInView on the tapped view, then dismisses the holder's dialog if one
 * is set.
 */
package app.dialog;

import android.view.View;

import app.ui.util.AppUtils;

public class CloseClickListener implements View.OnClickListener {

    public final DialogHolder holder;


    public CloseClickListener(DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AppUtils.fadeInView(v);
        if (holder.dialog != null) {
            holder.dialog.dismiss();
        }
    }
}
