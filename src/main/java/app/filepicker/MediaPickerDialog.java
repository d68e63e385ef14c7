/*
 * Full-screen image picker that lists MediaStore images in a three-column grid and returns one
 * tapped image, or collects a numbered multi-selection, through a SelectionListener. loadMedia
 * rebuilds items on a background thread and creates the adapter on the UI thread; toggleSelection,
 * handleBack and updateTitle then share items, selectedItems and each item's checked flag and
 * index. Tapping the title opens FolderPickerDialog, whose callback sets currentFolder and
 * reloads; the extra toolbar icon opens FilePickerDialog for picking any file. onCreateDialog must
 * find the views before loadMedia runs, since loading enables and disables them.
 */
package app.filepicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.util.AppUtils;
import app.res.AppId;
import app.res.DimenIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.media.adapter.MediaGridAdapter;
import app.library.ImageSliderDialog;
import app.ui2.FileCallback;
import app.ui2.ItemClickListener;
import app.ui2.PositionCallback;
import app.ui.selection.SelectionListener;
import app.ui.selection.SelectionMarker;
import app.file.model.FileItem;
import app.file.util.FileUtils;
import app.dialog.PopupMenuBuilder;

import com.desasdk.view.LoadingView;

import java.io.File;
import java.util.ArrayList;

public class MediaPickerDialog extends DialogFragment implements View.OnClickListener, ItemClickListener {
    /**
     * Passed as the sort argument of the MediaStore query in loadMedia.
     */
    public String sortOrder = "date_added DESC";
    /**
     * Folder filter: the all-files key disables it, any other value must equal the last path
     * segment of a file's parent folder, as produced by FolderPickerDialog.
     */
    public String currentFolder = "ALL_FILES_FOLDER_NAME_KEY";
    public Dialog dialog;
    public TextView titleView;
    public TextView emptyText;
    public ImageView rightButton;
    public ImageView moreButton;
    public RecyclerView grid;
    public Activity activity;
    /**
     * Compared with FileUtils.getExtension of each file when allMedia is false.
     */
    public String extension;
    public ImageView dropdownIcon;
    public ImageView leftButton;
    public String allPhotosTitle;
    public LoadingView loadingView;
    public View titleLayout;
    /**
     * Replaced on every loadMedia call and appended to from the loader thread before the adapter
     * is created from it.
     */
    public ArrayList<FileItem> items;
    // 0 returns the tapped item at once, otherwise items are collected in selectedItems
    public int selectMode = 0;
    public MediaGridAdapter adapter;
    /**
     * Items in selection order; an item's index equals its 1-based position here.
     */
    public ArrayList<FileItem> selectedItems;
    public final SelectionListener pickerListener;
    public int maxSelection = 0;
    /**
     * When false, only files with extension {@link #extension} are listed, and the folder switch
     * is hidden.
     */
    public boolean allMedia = true;

    public MediaPickerDialog(SelectionListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    // Clears the current selection, or closes the dialog when nothing is selected
    public static void handleBack(final MediaPickerDialog pv) {
        // selectedItems is set by loadMedia, which onCreateDialog calls, so it is non-null once
        // the dialog exists.
        if (pv.selectedItems.size() == 0) {
            pv.dismiss();
        } else {
            // Unchecks each checked item and zeroes its number, refreshing only those cells.
            for (int i = 0; i < pv.items.size(); i++) {
                FileItem item = pv.items.get(i);
                if (item.checked) {
                    item.checked = false;
                    item.index = 0;
                    pv.adapter.notifyItemChanged(i);
                }
            }
            pv.selectedItems.clear();
            pv.updateTitle();
        }
    }

    @SuppressLint("Range")
    public final void loadMedia() {
        // Controls stay disabled while items is rebuilt, so no tap can reach a list that is still
        // being filled.
        leftButton.setEnabled(false);
        rightButton.setEnabled(false);
        moreButton.setEnabled(false);
        titleLayout.setEnabled(false);
        AppUtils.setAlphaByEnabled(leftButton);
        AppUtils.setAlphaByEnabled(rightButton);
        AppUtils.setAlphaByEnabled(moreButton);
        AppUtils.setAlphaByEnabled(titleLayout);
        dialog.findViewById(AppId.loading).setVisibility(View.VISIBLE);
        loadingView.start();
        // New lists replace the old ones, so a reload also drops any current selection.
        items = new ArrayList<>();
        selectedItems = new ArrayList<>();
        // Removing the adapter keeps the grid from showing the new list before it is complete.
        grid.setAdapter(null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String[] cameraProjection = new String[]{"_id", "_data", "title"};
                // Always queries external images, keeping rows with a non-empty title, ordered by
                // sortOrder.
                Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cameraProjection, cameraProjection[2] + " != ''", null, sortOrder);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndex(cameraProjection[1]));
                        File file = new File(path);
                        // Uses the same last-segment rule as MediaFolderLoader, so a name chosen
                        // in the folder picker matches here.
                        if (!currentFolder.equals("ALL_FILES_FOLDER_NAME_KEY")) {
                            File parent = file.getParentFile();
                            if (!currentFolder.equals(parent.getPath().replace(parent.getParent() + File.separator, ""))) {
                                continue;
                            }
                        }
                        // Reads the first projection column, the row id, as the item's name.
                        String name = cursor.getString(cursor.getColumnIndex(cameraProjection[0]));
                        if (allMedia || FileUtils.getExtension(file).equals(extension)) {
                            items.add(new FileItem(file, name, false, 0));
                        }
                    }
                    cursor.close();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() != null) {
                            // The empty view is shown only when no item passed the filters.
                            dialog.findViewById(AppId.empty).setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
                            leftButton.setEnabled(true);
                            rightButton.setEnabled(true);
                            moreButton.setEnabled(true);
                            titleLayout.setEnabled(true);
                            AppUtils.setAlphaByEnabled(leftButton);
                            AppUtils.setAlphaByEnabled(rightButton);
                            AppUtils.setAlphaByEnabled(moreButton);
                            AppUtils.setAlphaByEnabled(titleLayout);
                            dialog.findViewById(AppId.loading).setVisibility(View.GONE);
                            loadingView.stop();
                            // Three columns share the screen width minus four paddings; with a
                            // 1080 px screen and 32 px padding that gives (1080 - 128) / 3 = 317
                            // px, integer division dropping the rest.
                            int itemWidth = (AppUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(DimenIds.padding_normal) * 4) / 3;
                            adapter = new MediaGridAdapter(activity, items, itemWidth, getResources().getDimensionPixelSize(DimenIds.padding_normal), true);
                            adapter.itemListener = MediaPickerDialog.this;
                            grid.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                            grid.setAdapter(adapter);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onItemClick(View view, int position) {
        toggleSelection(position);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Builds a per-item popup menu; each action captures this item and position.
        FileItem item = items.get(position);
        PopupMenuBuilder builder = new PopupMenuBuilder(activity);
        builder.anchorPosition = 1;
        builder.addTitle(item.file.getName());
        builder.addItem(DrawableIds.ic_null, getString(StringIds.open), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the slider over the whole items list at this position, only when no
                // fragment with that tag is found in the child manager.
                if (AppUtils.isKeyAbsent(getChildFragmentManager(), ImageSliderDialog.class.getSimpleName())) {
                    new ImageSliderDialog(items, position, true, new PositionCallback() {
                        @Override
                        public void onItemDeleted(int position) {
                            // Toggles the selection of the item at the position the slider
                            // reports.
                            toggleItem(MediaPickerDialog.this, position);
                        }
                    }).show(getChildFragmentManager(), ImageSliderDialog.class.getSimpleName());
                }
            }
        });
        builder.addItem(DrawableIds.ic_null, getString(StringIds.open_with), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showOpenWithDialog(activity, item.file);
            }
        });
        // The label follows the item's current state: deselect when checked, select otherwise.
        builder.addItem(DrawableIds.ic_done, getString(item.checked ? StringIds.deselect : StringIds.select), true, true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(position);
            }
        });
        builder.addItem(DrawableIds.ic_info, getString(StringIds.info), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showFileInfo(activity, item.file);
            }
        });
        builder.addItem(DrawableIds.ic_share, getString(StringIds.share), item.file.isFile(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.shareFile(activity, item.file);
            }
        });
        builder.show();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        AppUtils.fadeInView(v);
        // The title row opens the folder picker with the same projection loadMedia queries,
        // preselecting currentFolder.
        if (v.getId() == AppId.layout_title) {
            if (AppUtils.isKeyAbsent(getChildFragmentManager(), FolderPickerDialog.class.getSimpleName())) {
                new FolderPickerDialog(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "title"}, currentFolder, getString(StringIds.all_photos), new SelectionMarker() {
                    @Override
                    public void onFolderSelected(String name, String title) {
                        // Stores the folder key for filtering and the display text for the title,
                        // then reloads the grid.
                        currentFolder = name;
                        allPhotosTitle = title;
                        titleView.setText(allPhotosTitle);
                        loadMedia();
                    }
                }).show(getChildFragmentManager(), FolderPickerDialog.class.getSimpleName());
            }
        } else if (v.getId() == AppId.iv_right_2) {
            if (AppUtils.isKeyAbsent(getChildFragmentManager(), FilePickerDialog.class.getSimpleName())) {
                FilePickerDialog pickerDialog = new FilePickerDialog(new FileCallback() {
                    @Override
                    public void onFileSelected(File file) {
                        // The browsed file is wrapped in a new FileItem with only its file set
                        // before being passed on.
                        FileItem item = new FileItem();
                        item.file = file;
                        pickerListener.onItemSelected(item);
                        MediaPickerDialog.this.dismiss();
                    }
                });
                pickerDialog.mode = 3;
                pickerDialog.show(getChildFragmentManager(), FilePickerDialog.class.getSimpleName());
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = requireActivity();
        allPhotosTitle = getString(StringIds.all_photos);
        dialog = AppUtils.createTranslucentDialog(activity);
        dialog.setContentView(LayoutIds.dialog_photo_video_picker);
        // A back key release is consumed and routed to handleBack, so back first clears a
        // selection before closing.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    handleBack(MediaPickerDialog.this);
                    return true;
                }
                return false;
            }
        });
        // The dialog is shown before its views are looked up, and those views are needed by
        // loadMedia below.
        dialog.show();
        titleLayout = dialog.findViewById(AppId.layout_title);
        dropdownIcon = dialog.findViewById(AppId.iv_dropdown);
        leftButton = dialog.findViewById(AppId.iv_left);
        rightButton = dialog.findViewById(AppId.iv_right);
        moreButton = dialog.findViewById(AppId.iv_right_2);
        titleView = dialog.findViewById(AppId.tv_title);
        emptyText = dialog.findViewById(AppId.tv_empty);
        grid = dialog.findViewById(AppId.rv);
        loadingView = dialog.findViewById(AppId.loading_view);
        // Left icon goes to BackClickListener and right icon to ConfirmClickListener, with
        // allPhotosTitle as the initial title.
        AppUtils.setupToolbarTwoIcons(activity, dialog.findViewById(AppId.header), DrawableIds.ic_arrow_left, new BackClickListener(this), DrawableIds.ic_sort_longer, new ConfirmClickListener(this), allPhotosTitle);
        // Title width is capped at the screen width minus six paddings and 120 dp, room for the
        // toolbar icons.
        titleView.setMaxWidth(AppUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(DimenIds.padding_normal) * 6 - AppUtils.dpToPx(activity, 120.0f));
        // Outside all-media mode the title with no folder chosen names the one listed type.
        if (!allMedia) allPhotosTitle = getResources().getText(StringIds.all) + " " + extension;
        titleView.setText(allPhotosTitle);
        // The file browser icon appears only when selectMode is 0 and allMedia is true.
        moreButton.setVisibility(selectMode == 0 && allMedia ? View.VISIBLE : View.GONE);
        emptyText.setText(getString(allMedia ? StringIds.no_data_photo : StringIds.no_data_suitable));
        if (!allMedia) {
            dropdownIcon.setVisibility(View.GONE);
        }
        AppUtils.setBackgroundColorTheme(activity, dialog.findViewById(AppId.layout_parent));
        AppUtils.tintIconText(activity, dropdownIcon);
        AppUtils.tintImageWithTheme(activity, moreButton);
        AppUtils.tintImageGray(activity, dialog.findViewById(AppId.iv_empty));
        AppUtils.setGrayTextColors(activity, emptyText);
        loadingView.setStrokeColor(AppUtils.getMainColor(activity));
        // Starts the first load after every view field is set.
        loadMedia();
        titleLayout.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        AppUtils.loadDefaultBannerAd(activity, dialog.findViewById(AppId.layout_ad));
        return dialog;
    }

    /**
     * Static entry used from the slider callback; it only forwards to toggleSelection.
     */
    public static void toggleItem(MediaPickerDialog pv, int position) {
        pv.toggleSelection(position);
    }

    public final void toggleSelection(int position) {
        FileItem item = items.get(position);
        // Missing or zero-length files cannot be picked and raise an OK dialog instead.
        if (item.file.exists() && item.file.length() > 0) {
            if (selectMode == 0) {
                // In single-select mode the tapped item is handed over and the picker closes at
                // once.
                pickerListener.onItemSelected(items.get(position));
                dismiss();
            } else {
                FileItem fileItem = items.get(position);
                if (fileItem.checked) {
                    // Example: picking A, B, C numbers them 1, 2, 3; removing B (index 2, size 3)
                    // shifts C to 2. Removing the last-picked item, whose index equals size, needs
                    // no shift.
                    int removedIndex = fileItem.index;
                    int size = selectedItems.size();
                    selectedItems.remove(fileItem);
                    fileItem.checked = false;
                    fileItem.index = 0;
                    // Shift the selection numbers of the items picked after the removed one
                    if (removedIndex < size) {
                        for (int i = 0; i < items.size(); i++) {
                            FileItem imageFile = items.get(i);
                            if (imageFile.index > removedIndex) {
                                int newIndex = imageFile.index - 1;
                                imageFile.index = newIndex;
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                } else {
                    // The new item's number is the selection size after adding, so numbers stay 1
                    // to n in pick order.
                    selectedItems.add(fileItem);
                    fileItem.checked = true;
                    fileItem.index = selectedItems.size();
                }
                // Refreshes only the toggled cell; shifted cells were refreshed in the loop.
                adapter.notifyItemRangeChanged(position, 1);
                updateTitle();
            }
        } else {
            AppUtils.showOkDialog(activity, activity.getString(StringIds.cannot_use_this_file));
        }
    }

    /**
     * With no selection the folder title, sort icon and dropdown come back; otherwise the count
     * and a done icon are shown.
     */
    public final void updateTitle() {
        if (selectedItems.size() == 0) {
            titleView.setText(allPhotosTitle);
            rightButton.setImageResource(DrawableIds.ic_sort_longer);
            dropdownIcon.setVisibility(allMedia ? View.VISIBLE : View.GONE);
            titleLayout.setEnabled(true);
        } else {
            titleView.setText(String.format(getString(StringIds.s_selected), selectedItems.size() + ""));
            rightButton.setImageResource(DrawableIds.ic_done);
            dropdownIcon.setVisibility(View.GONE);
            // The title row is disabled during a selection, since a folder switch reloads and
            // replaces selectedItems.
            titleLayout.setEnabled(false);
        }
    }
}
