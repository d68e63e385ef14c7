/*
 * Removes a text view from the editor layout when clicked, first stopping any animation still
 * running on it.
 */
package app.editor.actions;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RemoveViewClick implements View.OnClickListener {


    public final TextView textView;

    public final RelativeLayout layout;

    public RemoveViewClick(TextView textView, RelativeLayout layout) {
        this.textView = textView;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // The animation is cleared before removal so nothing keeps animating a view that is no
        // longer attached.
        textView.clearAnimation();
        layout.removeView(textView);
    }
}
