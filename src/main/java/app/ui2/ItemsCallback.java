/*
 * Delivers an updated DrawerMenuItem list, its MenuAdapter, and a position change value.
 */
package app.ui2;

import app.media.adapter.MenuAdapter;
import app.file.model.DrawerMenuItem;

import java.util.ArrayList;

public interface ItemsCallback {
    void onItemsUpdated(int positionChange, ArrayList<DrawerMenuItem> items, MenuAdapter adapter);
}
