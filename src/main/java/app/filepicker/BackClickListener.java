/*
 * Handles taps on the media picker's back icon: fades the tapped view, then either clears the
 * selection or closes the dialog through handleBack.
 */
package app.filepicker;

import android.view.View;

import app.ui.util.AppUtils;

public class BackClickListener implements View.OnClickListener {
    public final MediaPickerDialog owner;

    public BackClickListener(MediaPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppUtils.fadeInView(v);
        MediaPickerDialog.handleBack(owner);
    }
}
