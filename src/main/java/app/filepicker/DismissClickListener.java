/*
 * Closes the owning folder picker dialog on any click; the folder picker attaches it to its outer
 * layout.
 */
package app.filepicker;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final FolderPickerDialog owner;

    public DismissClickListener(FolderPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
