package app.library;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.io.File;

import app.res.StringIds;
import app.filebrowser.RenameListener;
import app.file.model.FileItem;
import app.dialog.sheet.InputActionSheet;

/**
 * A click listener for renaming file items in the library.
 * This class implements the View.OnClickListener interface and is
 * responsible for handling the user interaction to rename a specific
 * file item within the library fragment.
 */
public class RenameClickListener implements View.OnClickListener {
    public final LibraryFragment fragment;
    public final FileItem item;
    public final int position;

    /**
     * Constructor for the RenameClickListener class.
     *
     * @param fragment The LibraryFragment instance that contains the file item
     *                 to be renamed.
     * @param item     The FileItem object that represents the file or folder
     *                 to be renamed.
     * @param position The position of the file item in the adapter's data set.
     *                 This is used to update the UI after the rename operation.
     */
    public RenameClickListener(LibraryFragment fragment, FileItem item, int position) {
        this.fragment = fragment;
        this.item = item;
        // position is the adapter index at long-press time. RenameCallback refreshes that row.
        this.position = position;
    }

    /**
     * Handles the click event for renaming a file item in the library.
     *
     * This method displays an input sheet where the user can enter a new name
     * for the file. The sheet is pre-filled with the current name of the file,
     * and the base name (without the extension) is selected for easy editing.
     *
     * @param v The view that was clicked. This parameter is not used in the method
     *          but is required by the View.OnClickListener interface.
     */
    @Override
    public void onClick(View v) {
        Activity activity = fragment.activity;
        File file = item.file;
        RenameCallback callback = new RenameCallback(this);
        InputActionSheet sheet = new InputActionSheet(activity);

        sheet.addTitle(activity.getString(StringIds.rename));
        // The hint follows isFile(), so anything that is not a regular file is labelled as a
        // folder.
        sheet.hint = activity.getString(file.isFile() ? StringIds.file_name : StringIds.folder_name);
        sheet.text = file.getName();
        sheet.selectAll = true;
        sheet.dismissOnOk = false;
        sheet.callback = new RenameListener(file, sheet, activity, callback);

        // The selection below is applied after show(), over the selectAll set above.
        sheet.show();

        EditText editText = sheet.editText;
        String name = file.getName();
        // lastIndexOf takes the final dot: photo.jpg selects photo, archive.tar.gz selects
        // archive.tar, and a name without a dot is selected whole.
        int lastDotIndex = name.lastIndexOf('.');
        String baseName;

        if (lastDotIndex != -1)
            baseName = name.substring(0, lastDotIndex);
        else
            baseName = name;


        // For a leading-dot name such as .nomedia the index is 0, which gives an empty selection
        // at the start.
        editText.setSelection(0, baseName.length());
    }
}
