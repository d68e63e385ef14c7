package app.ui.selection;

/**
 * Receives the folder chosen in FolderPickerDialog.
 */
public interface SelectionMarker {
    /**
     * Called when a folder entry is picked.
     *
     * @param name  The folder key: the last name of the parent folder, or ALL_FILES_FOLDER_NAME_KEY
     *              for the entry that lists every folder.
     * @param title The title shown for that entry.
     */
    void onFolderSelected(String name, String title);
}
