package app.editor.actions;

import app.dialog.PopupMenuBuilder;
import app.ui2.DismissListener;

/**
 * Brings the popup menu back with its show animation when dismissed, doing the same as
 * EditorDismissCallback.
 */
public final class EditorDismissListener implements DismissListener {

    public final PopupMenuBuilder menu;

    public EditorDismissListener(PopupMenuBuilder menu) {
        this.menu = menu;
    }

    @Override
    public void onDismiss() {
        menu.showWithAnimation();
    }
}
