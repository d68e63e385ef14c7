/*
 * Wraps a caller's click listener for a grid cell. It calls AppUtils.fadeInView on the tapped
 * view, runs the caller's listener, and then dismisses the sheet's dialog when dismissOnClick is
 * set.
 */
package app.dialog.sheet;

import android.view.View;

import app.ui.util.AppUtils;

public class BitmapItemClickListener implements View.OnClickListener {

    public final GridActionSheet sheet;
    public final View.OnClickListener listener;
    public final boolean dismissOnClick;

    public BitmapItemClickListener(GridActionSheet sheet, View.OnClickListener listener, boolean dismissOnClick) {
        this.sheet = sheet;
        this.listener = listener;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public void onClick(View v) {

        AppUtils.fadeInView(v);

        listener.onClick(v);

        if (dismissOnClick) sheet.dialog.dismiss();
    }
}
