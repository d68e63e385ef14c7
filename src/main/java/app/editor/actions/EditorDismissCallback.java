/*
 * Brings the editor's popup menu back with its show animation once a sheet or dialog using this
 * listener is dismissed.
 */
package app.editor.actions;

import app.dialog.PopupMenuBuilder;
import app.ui2.DismissListener;

public final class EditorDismissCallback implements DismissListener {


    public final PopupMenuBuilder menu;

    public EditorDismissCallback(PopupMenuBuilder menu) {
        this.menu = menu;
    }

    @Override
    public void onDismiss() {
        menu.showWithAnimation();
    }
}
