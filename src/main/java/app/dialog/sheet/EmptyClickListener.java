/*
 * Click listener that ignores its ActionSheet argument and does nothing; ActionSheet uses it for
 * the Cancel row.
 */
package app.dialog.sheet;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener(ActionSheet actionSheet) {
        // do nothing
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }

}
