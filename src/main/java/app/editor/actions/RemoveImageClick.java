/*
 * Removes the given image view from the editor layout when clicked.
 */
package app.editor.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class RemoveImageClick implements View.OnClickListener {


    public final RelativeLayout layout;

    public final ImageView imageView;

    public RemoveImageClick(RelativeLayout layout, ImageView imageView) {
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // If the view is not a child of this layout, nothing is removed.
        layout.removeView(imageView);
    }
}
