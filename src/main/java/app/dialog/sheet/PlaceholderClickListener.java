/*
 * Click listener that does nothing; the GridActionSheet passed to its constructor is neither
 * stored nor used.
 */
package app.dialog.sheet;

import android.view.View;

public class PlaceholderClickListener implements View.OnClickListener {

    public PlaceholderClickListener(GridActionSheet gridActionSheet) {
        // do nothing
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }
}
