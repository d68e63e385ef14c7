/*
 * Click handler that runs AppUtils.fadeInView on the clicked view, then finishes the activity
 * given at construction.
 */
package app.res;

import android.app.Activity;
import android.view.View;

import app.ui.util.AppUtils;

public class FinishOnClickListener implements View.OnClickListener {
    public final Activity activity;

    public FinishOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.fadeInView(v);
        activity.finish();
    }
}
