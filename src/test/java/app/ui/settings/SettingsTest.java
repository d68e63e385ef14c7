/*
 * Drives the settings screen, opened from the third tile, through the app as a user would. The
 * rows are 1 saved location, 2 file name format, 3 delete all saved files and 4 clear cache.
 * fileOf puts files of known size in the saved folder or the external cache, so the sizes the rows
 * report can be checked exactly. Sizes and deletions finish on background threads, so each check
 * of a size waits through AppDriver.waitFor until the row text settles.
 */
package app.ui.settings;

import static com.fensavia.circletext.AppDriver.row;
import static com.fensavia.circletext.AppDriver.tap;
import static app.library.LibraryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import com.fensavia.circletext.AppDriver;
import com.fensavia.circletext.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.filepicker.FilePickerDialog;
import app.ui.util.AppUtils;

/** The settings screen (tile 3) and its rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void screenShowsTitleAndFillsInSizes() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        // The saved location is read after start, which on this API level has already reset it to
        // the default public folder.
        File saved = fileOf(new File(AppUtils.getSavedLocation(app.activity)), 3000);
        fileOf(app.activity.getExternalCacheDir(), 1500);

        // The tile is clicked by hand rather than through openTile, so the driver stays in hand
        // for the cache folder.
        app.activity.layoutBinding.layout3.performClick();
        app.activity.getSupportFragmentManager().executePendingTransactions();
        SettingsFragment settings = AppDriver.find(app.activity.getSupportFragmentManager(), SettingsFragment.class);
        assertEquals("Settings", text(settings.dialog.findViewById(R.id.header), R.id.tv_title));
        assertEquals(saved.getParent(), subtitle(settings, 1));
        assertEquals("yyyyMMdd_kkmmss", subtitle(settings, 2));
        // Both size rows show a placeholder until the background count posts back.
        assertEquals("Calculating…", subtitle(settings, 3));
        assertEquals("Calculating…", subtitle(settings, 4));

        // The condition is polled while the main looper runs, for at most 10 s, until both sizes
        // have replaced the placeholder.
        AppDriver.waitFor(() -> !settings.items.get(3).subtitle.startsWith("Calc")
                && !settings.items.get(4).subtitle.startsWith("Calc"));
        assertEquals(AppUtils.formatFileSize(3000), subtitle(settings, 3));
        assertEquals(AppUtils.formatFileSize(1500), subtitle(settings, 4));

        // The header's left icon closes the screen: its dialog is dismissed and the fragment
        // leaves the manager.
        settings.dialog.findViewById(R.id.header).findViewById(R.id.iv_left).performClick();
        AppDriver.idle();
        assertFalse(settings.dialog.isShowing());
        assertNull(AppDriver.find(app.activity.getSupportFragmentManager(), SettingsFragment.class));
    }

    @Test
    public void savedLocationIsNotOfferedFromApi30() {
        SettingsFragment settings = open();
        row(settings.recyclerView, 1).performClick();
        Dialog message = AppDriver.latestDialog();
        // Tests run at API 35, as the mail body check in MainScreenTest shows, so tapping the
        // location row only shows a message and never adds a picker.
        assertEquals("This feature is not supported", text(message.getWindow().getDecorView(), R.id.tv_message));
        assertNull(AppDriver.find(settings.getChildFragmentManager(), FilePickerDialog.class));
    }

    @Test
    public void savedLocationBelowApi30PicksAFolder() {
        SettingsFragment settings = open();
        // Robolectric's storage root is pointed at the parent of Pictures at start, so the picker
        // lists this folder among its entries.
        File folder = new File(Environment.getExternalStorageDirectory(), "My Logos"); // spaces are allowed
        assertTrue(folder.mkdirs());
        // SDK_INT is set to 29 only for the tap and the looper run, then restored, so the fragment
        // takes its pre-API 30 path.
        AppDriver.onSdk(29, () -> {
            row(settings.recyclerView, 1).performClick();
            AppDriver.idle();
        });
        FilePickerDialog picker = AppDriver.find(settings.getChildFragmentManager(), FilePickerDialog.class);
        assertEquals("Choose folder", text(picker.dialog.findViewById(R.id.header), R.id.tv_title));
        // The picker's adapter stays null until its file listing has loaded.
        AppDriver.waitFor(() -> picker.adapter != null);
        // The picker's window is laid out so that view holders exist for the positions searched
        // below.
        AppDriver.layout(picker.dialog.getWindow().getDecorView());
        int position = 0;
        while (!picker.items.get(position).file.equals(folder)) position++;
        picker.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();

        // the folder's menu: Select
        tap("Select");
        AppDriver.idle();
        // The choice is stored in preferences, shown in the row and the picker is dismissed.
        assertEquals(folder.getPath(), AppUtils.getSavedLocation(settings.activity));
        assertEquals(folder.getPath(), subtitle(settings, 1));
        assertNull(AppDriver.find(settings.getChildFragmentManager(), FilePickerDialog.class));
    }

    @Test
    public void fileNameFormatSheetStoresTheChoice() {
        SettingsFragment settings = open();
        row(settings.recyclerView, 2).performClick();
        View sheet = AppDriver.latestDialog().getWindow().getDecorView();
        // The format in use is disabled in the sheet, so it cannot be picked again.
        assertFalse(AppDriver.withText(sheet, "yyyyMMdd_kkmmss").isEnabled());
        View other = AppDriver.withText(sheet, "ddMMyyyy_kkmmss");
        assertTrue(other.isEnabled());
        other.performClick();
        assertEquals("ddMMyyyy_kkmmss", AppUtils.getFileNameFormat(settings.activity));
        assertEquals("ddMMyyyy_kkmmss", subtitle(settings, 2));

        // Reopening the sheet shows the enabled states swapped to follow the new choice.
        row(settings.recyclerView, 2).performClick();
        sheet = AppDriver.latestDialog().getWindow().getDecorView();
        assertTrue(AppDriver.withText(sheet, "yyyyMMdd_kkmmss").isEnabled());
        assertFalse(AppDriver.withText(sheet, "ddMMyyyy_kkmmss").isEnabled());
    }

    @Test
    public void deleteAllAsksFirstThenDeletesAndRecounts() throws IOException {
        // The file is written before the app starts, so the first count already includes it.
        File saved = fileOf(savedLocation(), 3000);
        SettingsFragment settings = open();
        AppDriver.waitFor(() -> subtitle(settings, 3).equals(AppUtils.formatFileSize(3000)));

        row(settings.recyclerView, 3).performClick();
        Dialog confirm = AppDriver.latestDialog();
        assertEquals("Delete all saved files?", text(confirm.getWindow().getDecorView(), R.id.tv_message));
        // tv_close dismisses without deleting.
        confirm.findViewById(R.id.tv_close).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(saved.exists());

        row(settings.recyclerView, 3).performClick();
        confirm = AppDriver.latestDialog();
        confirm.findViewById(R.id.tv_action).performClick();
        assertFalse(confirm.isShowing());
        // The row shows a deleting placeholder at once, while the files are removed in the
        // background.
        assertEquals("Deleting…", subtitle(settings, 3));
        AppDriver.waitFor(() -> subtitle(settings, 3).equals(AppUtils.formatFileSize(0)));
        assertFalse(saved.exists());
    }

    @Test
    public void clearCacheDeletesAndRecounts() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File cached = fileOf(app.activity.getExternalCacheDir(), 1500);
        SettingsFragment settings = app.openTile(3, SettingsFragment.class);
        AppDriver.waitFor(() -> subtitle(settings, 4).equals(AppUtils.formatFileSize(1500)));

        row(settings.recyclerView, 4).performClick();
        // Clearing the cache has no confirmation: the placeholder appears straight after the tap.
        assertEquals("Deleting…", subtitle(settings, 4));
        AppDriver.waitFor(() -> subtitle(settings, 4).equals(AppUtils.formatFileSize(0)));
        assertFalse(cached.exists());
    }

    // ---- helpers

    /** Where the app saves on API 30 and later. */
    static File savedLocation() {
        // Matches the default location the app sets at start on API 35, as MainScreenTest asserts.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CircleTextLogo");
    }

    static SettingsFragment open() {
        return AppDriver.start().grantStorage().openTile(3, SettingsFragment.class);
    }

    static File fileOf(File folder, int bytes) throws IOException {
        // The result of mkdirs is ignored, so an existing folder is fine.
        folder.mkdirs();
        // The name is fixed, so a second call on the same folder overwrites the file rather than
        // adding bytes.
        File file = new File(folder, "a.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes exactly that many zero bytes, so the folder's total grows by exactly that
            // count.
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** The second line of a row, as shown. */
    static String subtitle(SettingsFragment settings, int position) {
        // row lays the window out first, so the holder at that position exists.
        return text(row(settings.recyclerView, position), R.id.tv_item_des);
    }
}
