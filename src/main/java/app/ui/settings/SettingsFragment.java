/*
 * Builds the settings dialog as a list of five rows and reacts to taps on them by position. Rows 3
 * and 4 show folder sizes that are filled in later: each size is counted on its own thread by
 * LocationSizeTask or CacheSizeTask, which posts the result back to the UI thread and updates
 * items and adapter. Deleting files or clearing the cache runs on a worker thread and then,
 * through LocationRefreshTask or CacheRefreshTask, calls startLocationSize or startCacheSize to
 * recount. Folder and file-name format choices are written to preferences and update their row at
 * once.
 */
package app.ui.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LoadingDialogBuilder;
import app.dialog.sheet.ActionSheet;
import app.file.model.DrawerMenuItem;
import app.filepicker.FilePickerDialog;
import app.media.adapter.MenuAdapter;
import app.res.AppId;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.ui.util.AppUtils;
import app.ui2.FileCallback;
import app.ui2.ItemClickListener;

import java.io.File;
import java.util.ArrayList;

public class SettingsFragment extends DialogFragment implements ItemClickListener {

    /**
     * Each call starts a fresh thread; LocationRefreshTask uses it to recount the row at position
     * after a delete-all.
     */
    public static void startLocationSize(SettingsFragment settings, int position) {
        new Thread(new LocationSizeTask(settings, position)).start();
    }

    public static void startCacheSize(SettingsFragment settings, int position) {
        new Thread(new CacheSizeTask(settings, position)).start();
    }

    /**
     * Set in onCreateDialog; the background tasks use it to reach runOnUiThread and the folders
     * they measure or delete.
     */
    public Activity activity;
    public RecyclerView recyclerView;
    public Dialog dialog;
    /**
     * Row order is fixed: 0 heading, 1 saved location, 2 file name format, 3 delete all files, 4
     * clear cache. onItemClick and the size tasks depend on these indices.
     */
    public final ArrayList<DrawerMenuItem> items = new ArrayList<>();
    public MenuAdapter adapter;
    /**
     * Starts true, so the space check on a picked folder never rejects anything unless this is set
     * to false.
     */
    public boolean allowSpaces = true;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        activity = requireActivity();
        dialog = AppUtils.createTranslucentDialog(activity);
        dialog.setContentView(LayoutIds.dialog_recycler_view_margin_large);
        dialog.show();

        recyclerView = dialog.findViewById(AppId.rv);

        AppUtils.setupToolbarTitleIcon(activity,
                dialog.findViewById(AppId.header),
                DrawableIds.ic_arrow_left,
                new DismissClickListener(this),
                getString(StringIds.settings));

        AppUtils.setBackgroundColorTheme(activity, dialog.findViewById(AppId.layout_parent));

        DrawerMenuItem heading1 = new DrawerMenuItem(
                0, getString(StringIds.file), "", true, false, false, false);
        items.add(heading1);

        // The subtitle starts as the stored saved-location path.
        DrawerMenuItem item1 = new DrawerMenuItem(
                0, getString(StringIds.saved_location), AppUtils.getSavedLocation(activity), false, false, false, false);
        items.add(item1);

        DrawerMenuItem item2 = new DrawerMenuItem(
                0, getString(StringIds.file_name_format), AppUtils.getFileNameFormat(activity), false, false, false, false);
        items.add(item2);

        // Rows 3 and 4 show a calculating placeholder until their size tasks report back.
        DrawerMenuItem item3 = new DrawerMenuItem(
                0, getString(StringIds.delete_all_files), getString(StringIds.calculating), false, false, false, false);
        items.add(item3);

        DrawerMenuItem item4 = new DrawerMenuItem(
                0, getString(StringIds.clear_cache), getString(StringIds.calculating), false, false, false, false);
        items.add(item4);

        adapter = new MenuAdapter(activity, items);
        adapter.itemListener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // Started only after adapter is assigned, because their UI callbacks call
        // adapter.notifyItemChanged(position).
        new Thread(new LocationSizeTask(this, 3)).start();
        new Thread(new CacheSizeTask(this, 4)).start();

        // The ad is loaded into the dialog's own layout_ad container.
        FrameLayout adContainer = dialog.findViewById(AppId.layout_ad);
        AppUtils.loadDefaultBannerAd(activity, adContainer);

        return dialog;
    }

    @Override
    public void onItemClick(View view, final int position) {
        // Positions match the order in which rows were added to items; position 0 is the heading
        // and has no branch.
        if (position == 1) {
            // Picking a folder is not offered from Android 11 (API 30) on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AppUtils.showOkDialog(activity, getString(StringIds.feature_not_support));
            } else {
                // The folder picker opens only when no picker is showing yet.
                if (AppUtils.isKeyAbsent(getChildFragmentManager(), FilePickerDialog.class.getSimpleName())) {
                    FilePickerDialog folderPicker = new FilePickerDialog(new FileCallback() {
                        @Override
                        public void onFileSelected(File file) {
                            // With allowSpaces false, any path containing a space is refused and
                            // the saved location stays unchanged.
                            if (!allowSpaces && file.getPath().contains(" ")) {
                                AppUtils.showOkDialog(activity,
                                        getString(StringIds.folder_name_cannot_contain_space));
                            } else {
                                // The path is persisted under SAVED_LOCATION, and the row shows it
                                // immediately.
                                AppUtils.setPrefString(activity, "SAVED_LOCATION", file.getPath());
                                DrawerMenuItem item = items.get(position);
                                item.subtitle = file.getPath();
                                adapter.notifyItemChanged(position);
                            }
                        }
                    });
                    // The saved location is a folder, so the picker chooses folders (mode 1).
                    folderPicker.mode = 1;
                    folderPicker.show(getChildFragmentManager(), FilePickerDialog.class.getSimpleName());
                }
            }
        } else if (position == 2) {
            ActionSheet actionSheet = new ActionSheet(activity);
            actionSheet.addMessage(getString(StringIds.file_name_format));
            // Each button writes its pattern to FILE_NAME_FORMAT and to the row subtitle; the
            // boolean is false for the pattern already in use.
            actionSheet.addButton("yyyyMMdd_kkmmss", new View.OnClickListener() {
                public void onClick(View view) {
                    AppUtils.setPrefString(activity, "FILE_NAME_FORMAT", "yyyyMMdd_kkmmss");
                    items.get(position).subtitle = "yyyyMMdd_kkmmss";
                    adapter.notifyItemChanged(position);
                }
            }, !AppUtils.getFileNameFormat(activity).equals("yyyyMMdd_kkmmss"));
            actionSheet.addButton("ddMMyyyy_kkmmss", new View.OnClickListener() {
                public void onClick(View view) {
                    AppUtils.setPrefString(activity, "FILE_NAME_FORMAT", "ddMMyyyy_kkmmss");
                    items.get(position).subtitle = "ddMMyyyy_kkmmss";
                    adapter.notifyItemChanged(position);
                }
            }, !AppUtils.getFileNameFormat(activity).equals("ddMMyyyy_kkmmss"));
            actionSheet.show();
        } else if (position == 3) {
            // Nothing is deleted here; only the OK action, DeleteAllClickListener, starts the
            // deletion and closes this dialog.
            LoadingDialogBuilder builder = new LoadingDialogBuilder(activity);
            builder.show();
            builder.showMessageWithAction(
                    getString(StringIds.confirm_delete_file_all),
                    getString(StringIds.cancel),
                    getString(StringIds.ok),
                    new DeleteAllClickListener(this, builder, position));
        } else if (position == 4) {
            // No confirmation is asked for the cache; the placeholder shows until CacheSizeTask,
            // started through CacheRefreshTask after deletion, writes the new size.
            DrawerMenuItem item = items.get(position);
            item.subtitle = getString(StringIds.deleting);
            // A range of one item starting at position, which is the same row notifyItemChanged
            // would refresh.
            adapter.notifyItemRangeChanged(position, 1);
            new Thread(new ClearCacheTask(this, position)).start();
        }
    }

    /**
     * Long presses on rows are ignored.
     */
    @Override
    public void onItemLongClick(View view, int i) {}

}
