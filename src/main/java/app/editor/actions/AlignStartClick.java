/*
 * Sets the text's gravity to START when clicked, so it aligns to the leading edge: the left in
 * left-to-right layouts and the right in right-to-left ones.
 */
package app.editor.actions;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AlignStartClick implements View.OnClickListener {

    public final TextView textView;

    public AlignStartClick(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        textView.setGravity(Gravity.START);
    }
}
