/*
 * Click handler that saves false under the CONFIRM_EXIT preference for the held activity, then
 * finishes that activity.
 */
package app.res;

import android.app.Activity;
import android.view.View;

import app.ui.util.AppUtils;

public class ExitConfirmListener implements View.OnClickListener {
    public final Activity activity;

    public ExitConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.setPrefBoolean(activity, "CONFIRM_EXIT", false);
        activity.finish();
    }
}
