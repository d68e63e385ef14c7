/*
 * Handles the back toolbar button: it fades the pressed view, then clears the fragment's
 * selection, and clearing an empty selection dismisses the dialog.
 */
package app.library;

import android.view.View;

import app.ui.util.AppUtils;

public class BackClickListener implements View.OnClickListener {
    public final LibraryFragment fragment;

    public BackClickListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.fadeInView(v);

        LibraryFragment.clearSelection(fragment);
    }
}
