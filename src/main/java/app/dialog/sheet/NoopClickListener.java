/*
 * Click listener whose constructor ignores its ActionSheet argument and whose click does nothing.
 */
package app.dialog.sheet;

import android.view.View;

public class NoopClickListener implements View.OnClickListener {

    public NoopClickListener(ActionSheet actionSheet) {
        // do nothing
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }

}
