package app.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.desasdk.view.LoadingView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import app.res.DimenIds;
import app.res.DrawableIds;
import app.res.AppId;
import app.res.LayoutIds;
import app.res.StringIds;
import app.media.adapter.MediaGridAdapter;
import app.ui2.ItemClickListener;
import app.ui2.PositionCallback;
import app.file.model.FileItem;
import app.sort.DateComparator;
import app.file.util.FileUtils;
import app.dialog.PopupMenuBuilder;
import app.ui.util.AppUtils;

/**
 * LibraryFragment is a dialog fragment that displays a library of media files, such as images,
 * videos, and audio files. It allows users to browse, select, and perform actions on these files.
 * <p>
 * This fragment implements the ItemClickListener interface to handle item clicks and long clicks.
 */
public class LibraryFragment extends DialogFragment implements ItemClickListener {
    public Activity activity;

    public Dialog dialog;
    public ImageView leftButton, rightButton;
    /**
     * Notified when an item is deleted from the image slider
     */
    public PositionCallback changeListener;
    /**
     * Dialog title
     */
    public TextView titleView;
    /**
     * File items adapter
     */
    public MediaGridAdapter adapter;
    /**
     * Loading view
     */
    public LoadingView loadingView;
    /**
     * Items
     */
    public ArrayList<FileItem> items, selectedItems;
    /**
     * File items sorting comparator
     */
    public Comparator<File> comparator = new DateComparator();
    /**
     * Scan paths
     */
    public ArrayList<String> paths = new ArrayList<>();
    /**
     * Recycler view
     */
    public RecyclerView recyclerView;
    /**
     * currentPath stays blank until loadFiles fills it from the saved location. currentSortLabel
     * is the display label of the active sort, and the sort menu compares it as a string.
     */
    public String currentPath = "", currentSortLabel;

    /**
     * Cancels the current selection of items in the library. If there are no selected items,
     * it dismisses the dialog. Otherwise, it deselects all currently selected items and
     * updates their appearance in the adapter, clearing the selection and updating the title.
     *
     * @param fragment the LibraryFragment instance to act on
     */
    public static void clearSelection(LibraryFragment fragment) {
        // Only an empty selection reaches dismiss(). A non-empty selection is cleared
        // instead, so the first Back only deselects.
        if (fragment.selectedItems.size() == 0) {
            fragment.dismiss();
        } else {
            for (int i = 0; i < fragment.items.size(); i++) {
                FileItem item = fragment.items.get(i);

                if (item.checked) {
                    item.checked = false;
                    // Index 0 marks an unselected item. Selected items carry their 1-based
                    // selection order.
                    item.index = 0;
                    fragment.adapter.notifyItemChanged(i);
                }
            }

            fragment.selectedItems.clear();
            fragment.updateTitle();
        }
    }

    /**
     * Deletes all selected files from the file system and updates the interface.
     * Each file is removed recursively, and a media scan is performed to update the system database.
     * After deletion, the method refreshes the UI to remove the deleted items from the list.
     */
    public static void deleteSelected(LibraryFragment fragment) {
        fragment.deleteSelectedFiles();
    }

    /**
     * Deletes all files marked as selected by the user. This method iterates through
     * the items list to identify selected files, deletes them from the file system,
     * and removes them from the adapter. It also triggers a media scan to update
     * the media database. Once all selected files are deleted, it clears the selected
     * items list and updates the title.
     */
    public final void deleteSelectedFiles() {
        // Each pass removes only the first checked item and then starts over through the recursive
        // call, so a removal never shifts an index this loop still uses. The recursion depth
        // equals the number of checked items.
        for (int i = 0; i < items.size(); i++) {
            FileItem item = items.get(i);

            if (item.checked) {
                // The row leaves the list and the adapter at once. The disk deletion runs later on
                // its own thread, so the UI does not wait for it.
                items.remove(i);
                adapter.notifyItemRemoved(i);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The file is deleted before the scan, so the scan sees the path already
                        // gone.
                        AppUtils.deleteRecursively(item.file);

                        AppUtils.scanMediaFile(activity, item.file);
                    }
                }).start();

                deleteSelectedFiles();

                break;
            }
        }

        // Reached at every recursion level. Repeated clears and title updates give the same end
        // state.
        selectedItems.clear();
        updateTitle();

        if (items.size() == 0)
            dialog.findViewById(AppId.empty).setVisibility(View.VISIBLE);
    }

    /**
     * Loads files into the library, processes them, and updates the UI asynchronously.
     * This method resets the item and selection lists and disables the navigation buttons
     * while the files are being loaded. It displays a loading indicator while processing
     * the files and updates the adapter once the files are loaded.
     */
    @SuppressLint("Range")
    public final void loadFiles() {
        // The buttons stay disabled until the UI-thread callback below re-enables them, so sort,
        // select and delete cannot act while items is being refilled.
        leftButton.setEnabled(false);
        rightButton.setEnabled(false);

        AppUtils.setAlphaByEnabled(leftButton);
        AppUtils.setAlphaByEnabled(rightButton);

        dialog.findViewById(AppId.loading).setVisibility(View.VISIBLE);
        loadingView.start();

        // Fresh lists on every load drop any selection. The background thread fills this new list,
        // which becomes items on the UI thread when the adapter is built from it, so taps until then
        // still read the list the grid shows.
        final ArrayList<FileItem> loaded = new ArrayList<>();
        selectedItems = new ArrayList<>();

        // With no scan paths and a blank currentPath, the saved location is used. A non-blank
        // currentPath is kept.
        if (FileUtils.isBlank(currentPath) && paths.size() == 0)
            currentPath = AppUtils.getSavedLocation(activity);

        // paths is seeded only when empty, so reloads after a sort change scan the same
        // directories.
        if (paths.size() == 0)
            paths.add(currentPath);

        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<File> files = new ArrayList<>();

                for (int i = 0; i < paths.size(); i++) {
                    File dir = new File(paths.get(i));

                    if (dir.exists()) {
                        // listFiles returns null when the path is not a directory or cannot be
                        // read.
                        File[] child = dir.listFiles();

                        if (child != null && child.length > 0) files.addAll(Arrays.asList(child));
                    }
                }

                // Files from all paths are merged and sorted once, so the order spans directories
                // rather than grouping by path.
                File[] data = files.toArray(new File[0]);

                if (data.length > 0) {
                    Arrays.sort(data, comparator);

                    for (File file : data) {
                        // Kept: non-empty regular files whose MIME type starts with image, video
                        // or audio. Directories are dropped here even though the comparators place
                        // them first.
                        if (!file.isDirectory() && file.length() != 0 &&
                                !FileUtils.isBlank(FileUtils.getMimeType(file)) &&
                                (FileUtils.getMimeType(file).startsWith("image") ||
                                        FileUtils.getMimeType(file).startsWith("video") ||
                                        FileUtils.getMimeType(file).startsWith("audio"))) {
                            // name holds the Base64 of the full path. RenameCallback recomputes it
                            // the same way after a rename.
                            String name = AppUtils.encodeBase64(file.getPath());

                            loaded.add(new FileItem(file, name, false, 0));
                        }
                    }
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() != null) {
                            items = loaded;
                            dialog.findViewById(AppId.empty).setVisibility(items.size() == 0 ?
                                    View.VISIBLE : View.GONE);

                            leftButton.setEnabled(true);
                            rightButton.setEnabled(true);

                            AppUtils.setAlphaByEnabled(leftButton);
                            AppUtils.setAlphaByEnabled(rightButton);

                            dialog.findViewById(AppId.
                                    loading).setVisibility(View.GONE);
                            loadingView.stop();

                            int padding = getResources().
                                    getDimensionPixelSize(DimenIds.padding_normal);

                            // The formula gives three columns with four paddings. For example, a
                            // width of 1080 with padding 24 gives (1080 - 96) / 3 = 328.
                            int width = (AppUtils.getScreenWidth(activity) -
                                    (padding * 4)) / 3;

                            // The adapter is rebuilt on every load, so the item listener has to be
                            // attached again each time.
                            adapter = new MediaGridAdapter(activity, items, width,
                                    getResources().
                                            getDimensionPixelSize(DimenIds.padding_normal), false);
                            adapter.itemListener = LibraryFragment.this;

                            // The span count of 3 must match the divisor 3 in the width formula
                            // above.
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,
                                    StaggeredGridLayoutManager.VERTICAL));
                            recyclerView.setAdapter(adapter);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Handles long click events on items within the library.
     * This method displays a context menu with options for the selected file item, allowing the user to open, open with, select, rename, view info, share, or delete the item.
     * If items are already selected, a long click toggles the selection state of the item instead.
     *
     * @param view     The view that was long-clicked.
     * @param position The position of the long-clicked item in the adapter.
     */
    @Override
    public void onItemLongClick(View view, int position) {
        FileItem item = items.get(position);
        PopupMenuBuilder menu;

        // The menu appears only when nothing is selected. During a selection, a long click toggles
        // the item like a plain click.
        if (selectedItems.size() == 0) {
            menu = new PopupMenuBuilder(activity);
            menu.anchorPosition = 1;

            menu.addTitle(item.file.getName());

            // The listeners capture position when the menu is built and act on whatever item sits
            // at that index when tapped.
            menu.addItem(DrawableIds.ic_null, getString(StringIds.open),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openItem(position);
                        }
                    });

            menu.addItem(DrawableIds.ic_null, getString(StringIds.open_with),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.showOpenWithDialog(activity, item.file);
                        }
                    });

            menu.addItem(DrawableIds.ic_done, getString(StringIds.select),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toggleSelection(position);
                        }
                    });

            // Rename and Delete are enabled only for writable files. Share is enabled only for
            // regular files.
            menu.addItem(DrawableIds.ic_edit, getString(StringIds.rename),
                    item.file.canWrite(), new RenameClickListener(this, item, position));

            menu.addItem(DrawableIds.ic_info, getString(StringIds.info),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.showFileInfo(activity, item.file);
                        }
                    });

            menu.addItem(DrawableIds.ic_share, getString(StringIds.share),
                    item.file.isFile(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.shareFile(activity, item.file);
                        }
                    });

            menu.addItem(DrawableIds.ic_trash, getString(StringIds.delete),
                    item.file.canWrite(), new DeleteClickListener(this, position));

            menu.show();
        } else {
            toggleSelection(position);
        }
    }

    /**
     * Toggles the selection state of an item in the library.
     * If the item is currently selected, it is deselected and its index is reset.
     * If it is not selected, it is added to the selection list and assigned a new index.
     * After updating the selection state, the adapter is notified to refresh the specific item,
     * and the title is updated to reflect the current selection status.
     *
     * @param position The position of the item to toggle in the adapter.
     */
    public final void toggleSelection(int position) {
        FileItem item = items.get(position);

        // Selection indices are 1-based and contiguous. Selecting A, B, C gives 1, 2, 3, and
        // deselecting B drops C to 2.
        if (item.checked) {
            int index = item.index;
            int size = selectedItems.size();

            selectedItems.remove(item);
            item.checked = false;
            item.index = 0;

            // When the removed item held the highest index (index == size), nothing sits above it,
            // so renumbering is skipped.
            if (index < size) {
                for (int i = 0; i < items.size(); i++) {
                    FileItem fileItem = items.get(i);

                    if (fileItem.index > index) {
                        --fileItem.index;
                        // Each shifted item is refreshed so that its shown number changes.
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        } else {
            selectedItems.add(item);
            item.checked = true;
            // The index is set after the add, so the first selected item gets 1.
            item.index = selectedItems.size();
        }

        adapter.notifyItemRangeChanged(position, 1);
        updateTitle();
    }


    /**
     * Creates and returns the main dialog for the library fragment. This method initializes
     * the dialog with necessary UI components and sets up event listeners. It also defines
     * behavior for toolbar interactions and loads data for display.
     *
     * @param savedInstanceState The saved state of the fragment, if available.
     * @return A Dialog object representing the library fragment.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = requireActivity();
        // This must equal the label SortByDateListener stores, because the initial comparator is
        // DateComparator and the sort menu disables entries by comparing labels.
        currentSortLabel = getString(StringIds.date);

        dialog = AppUtils.createTranslucentDialog(activity);
        dialog.setContentView(LayoutIds.dialog_library);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming Back's key-up sends it to clearSelection instead of the dialog's own
                // back handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    clearSelection(LibraryFragment.this);

                    return true;
                }

                return false;
            }
        });

        dialog.show();

        leftButton = dialog.findViewById(AppId.iv_left);
        rightButton = dialog.findViewById(AppId.iv_right);
        titleView = dialog.findViewById(AppId.tv_title);
        recyclerView = dialog.findViewById(AppId.rv);
        loadingView = dialog.findViewById(AppId.loading_view);

        AppUtils.setupToolbarTwoIcons(activity, dialog.findViewById(AppId.header),
                DrawableIds.ic_arrow_left, new BackClickListener(this),
                DrawableIds.ic_more, new MoreClickListener(this), getString(StringIds.library));
        AppUtils.setBackgroundColorTheme(activity,
                dialog.findViewById(AppId.layout_parent));
        AppUtils.setBackgroundColorTheme(activity, dialog.findViewById(AppId.loading));

        AppUtils.tintImageGray(activity, dialog.findViewById(AppId.iv_empty));
        AppUtils.setGrayTextColors(activity, dialog.findViewById(AppId.tv_empty));

        // loadFiles uses the buttons, loading view and recycler view, so it must run after they
        // are looked up above.
        loadFiles();
        AppUtils.loadDefaultBannerAd(activity, dialog.findViewById(AppId.layout_ad));

        return dialog;
    }

    /**
     * Opens the file item at the specified position in the image slider dialog when
     * AppUtils.isKeyAbsent allows it. Items deleted in the slider are removed from the grid.
     *
     * @param position The position of the item to open in the image slider.
     */
    public final void openItem(final int position) {
        // Uses the same tag the slider is shown with below.
        if (AppUtils.isKeyAbsent(getChildFragmentManager(), ImageSliderDialog.class.getSimpleName())) {
            ImageSliderDialog sliderDialog = new ImageSliderDialog(items, position,
                    false, new PositionCallback() {
                @Override
                public void onItemDeleted(int deletedPosition) {
                    // Only the adapter is notified here. The emptiness check reads the items list
                    // that was handed to the slider.
                    adapter.notifyItemRangeRemoved(deletedPosition, 1);

                    if (items.size() == 0) {
                        dialog.findViewById(AppId.empty).setVisibility(View.VISIBLE);
                    }

                    // The listener receives the position of the deleted item
                    if (changeListener != null)
                        changeListener.onItemDeleted(deletedPosition);
                }
            });

            sliderDialog.show(getChildFragmentManager(), ImageSliderDialog.class.getSimpleName());
        }
    }

    /**
     * Handles item click events within the library. This method checks if any items are selected.
     * If there are no selected items, it opens the item at the clicked position. Otherwise, it
     * toggles the selection state of the item at the specified position.
     *
     * @param view     The view that was clicked.
     * @param position The position of the clicked item in the adapter.
     */
    @Override
    public void onItemClick(View view, int position) {
        // While a selection is active, taps toggle items instead of opening them.
        if (selectedItems.size() == 0) {
            openItem(position);
        } else {
            toggleSelection(position);
        }
    }

    /**
     * Updates the title of the library fragment based on the number of selected items.
     * If no items are selected, it sets the title to the library label and displays
     * the "more" icon. If items are selected, it updates the title to show the number
     * of selected items and changes the icon to indicate deletion.
     */
    public final void updateTitle() {
        // The right button serves as both menu and trash. MoreClickListener branches on the same
        // selectedItems.size() test, so the two must stay in step.
        if (selectedItems.size() == 0) {
            titleView.setText(getString(StringIds.library));
            rightButton.setImageResource(DrawableIds.ic_more);
        } else {
            titleView.setText(String.format(getString(StringIds.s_selected), "" + selectedItems.size()));
            rightButton.setImageResource(DrawableIds.ic_trash);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
