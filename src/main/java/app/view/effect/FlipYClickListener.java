/*
 * Toggles a view's vertical scale between -1 and 1; any other scale, such as 0.5, becomes -1.
 */
package app.view.effect;

import android.view.View;

public class FlipYClickListener implements View.OnClickListener {

    public final View view;

    public FlipYClickListener(View view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.setScaleY(view.getScaleY() == -1 ? 1 : -1);
    }
}
