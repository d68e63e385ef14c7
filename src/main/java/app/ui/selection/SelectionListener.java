package app.ui.selection;

import app.file.model.FileItem;

import java.util.ArrayList;

/**
 * An interface defining callback methods for handling selection events of file items.
 */
public interface SelectionListener {
    /**
     * Called when a single file item is selected.
     *
     * @param item The FileItem that has been selected.
     */
    void onItemSelected(FileItem item);

    /**
     * Called when multiple file items are selected.
     *
     * @param selectedItems An ArrayList of FileItem objects representing all the selected items.
     */
    void onItemsSelected(ArrayList<FileItem> selectedItems);
}
