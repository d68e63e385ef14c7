/*
 * Sets the text's gravity to CENTER when clicked, which centres the text both horizontally and
 * vertically inside its view.
 */
package app.editor.actions;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class CenterGravityClick implements View.OnClickListener {

    public final TextView textView;

    public CenterGravityClick(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        textView.setGravity(Gravity.CENTER);
    }
}
