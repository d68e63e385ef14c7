/*
 * Wraps a caller's click listener for cells from addTextItem and the enable-taking addBitmapItem.
 * It calls AppUtils.fadeInView on the tapped cell, runs the caller's listener, then dismisses the
 * sheet's dialog if dismissOnClick is set.
 */
package app.dialog.sheet;

import android.view.View;

import app.ui.util.AppUtils;

public class GridItemClickListener implements View.OnClickListener {

    public final GridActionSheet sheet;
    public final View.OnClickListener listener;
    public final boolean dismissOnClick;

    public GridItemClickListener(GridActionSheet sheet, View.OnClickListener listener, boolean dismissOnClick) {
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
