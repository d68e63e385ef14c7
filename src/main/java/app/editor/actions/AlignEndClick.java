/*
 * Sets the text's gravity to END when clicked, so it aligns to the trailing edge: the right in
 * left-to-right layouts and the left in right-to-left ones.
 */
package app.editor.actions;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AlignEndClick implements View.OnClickListener {

    public final TextView textView;

    public AlignEndClick(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        textView.setGravity(Gravity.END);
    }
}
