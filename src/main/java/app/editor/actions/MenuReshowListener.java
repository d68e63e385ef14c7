/*
 * Brings the popup editing menu back, animated, when whatever it is attached to as a
 * DismissListener reports a dismissal.
 */
package app.editor.actions;

import app.dialog.PopupMenuBuilder;
import app.ui2.DismissListener;

public final class MenuReshowListener implements DismissListener {
    public final PopupMenuBuilder editor;

    public MenuReshowListener(PopupMenuBuilder popupMenuBuilder) {
        this.editor = popupMenuBuilder;
    }

    public final void onDismiss() {
        this.editor.showWithAnimation();
    }
}
