/*
 * Drives the photo picker, its folder filter and the file browser end to end through AppDriver
 * under Robolectric with native graphics. Photo tests first install MediaStoreStandIn, then add
 * images with photo(). That method writes a PNG under external storage and inserts its row, so the
 * picker's own SQL selections and sort orders run against real rows. Browser tests write files
 * directly with png() and writeBytes(). Each test opens its dialog through openPicker() or
 * openFolderBrowser(). After every step that reloads a list, it waits with waitFor() or loaded()
 * before reading items or rows.
 */
package app.filepicker;

import static com.fensavia.circletext.AppDriver.tap;
import static com.fensavia.circletext.AppDriver.toast;
import static app.library.LibraryTest.message;
import static app.library.LibraryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensavia.circletext.AppDriver;
import com.fensavia.circletext.R;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dorratra.dialog.DorraTraDialog;
import app.file.info.FileDetail;
import app.file.model.FileItem;
import app.file.util.FileUtils;
import app.library.LibraryTest;
import app.library.VideoPlayerDialog;
import app.ui.preview.PhotoBrowserDialog;
import app.ui.settings.SettingsFragment;
import app.ui.util.AppUtils;

/** The photo picker, its folder filter and the file browser. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {

    /**
     * Three photos in two folders, added at 1000, 3000 and 2000 with sides 60, 10 and 30. Each
     * order therefore places them differently: by date b, c, a; by size a, c, b; by name a, b, c.
     */
    @Test
    public void photoPickerListsNewestFirstSortsAndReturnsTheTappedPhoto() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        // Installed before photo() inserts and before the picker first queries, so both reach the
        // same in-memory table.
        MediaStoreStandIn.install();
        File a = photo("Camera", "a.png", 1000, 60, Color.RED);
        File b = photo("Camera", "b.png", 3000, 10, Color.RED);
        File c = photo("Download", "c.png", 2000, 30, Color.RED);
        DorraTraDialog editor = app.openTile(1, DorraTraDialog.class);
        // The Image row of the first layout option opens the picker; openPicker returns only once
        // the grid has its adapter.
        MediaPickerDialog picker = openPicker(editor, editor.views.layoutOption1, "Image");

        assertEquals("All photos", picker.titleView.getText().toString());
        // Default order is newest date_added first: b at 3000, then c at 2000, then a at 1000.
        assertEquals(Arrays.asList(b, c, a), files(picker.items));

        // The right button opens the sort menu, whose rows are tapped by their text.
        picker.rightButton.performClick();
        ArrayList<FileItem> before = picker.items;
        tap("Date"); // the order in use: greyed, nothing happens
        assertTrue(AppDriver.latestDialog().isShowing());
        // Same list object by reference, so tapping the order in use started no reload.
        assertTrue(before == picker.items);
        tap("Size");
        // A reorder swaps in a new items list, so the wait is on a different object plus three
        // grid items, not on the contents.
        AppDriver.waitFor(() -> picker.items != before && picker.adapter.getItemCount() == 3);
        // Size order is largest first: a is 60 px square, c 30 px, b 10 px.
        assertEquals(Arrays.asList(a, c, b), files(picker.items));
        picker.rightButton.performClick();
        ArrayList<FileItem> bySize = picker.items;
        tap("Name");
        // Same wait as for size; the menu had to be reopened, because choosing a new order closed
        // it.
        AppDriver.waitFor(() -> picker.items != bySize && picker.adapter.getItemCount() == 3);
        assertEquals(Arrays.asList(a, b, c), files(picker.items));

        // a tap hands the photo to the editor (its square crop) and closes the picker
        cell(picker, 2).performClick();
        // Idles so the dismiss and the activity start queued by the tap have run; after the name
        // sort, position 2 holds c.
        AppDriver.idle();
        assertFalse(picker.dialog.isShowing());
        // The hand-off shows as the next activity started for a result: its component must be
        // UCropActivity and its input URI the file of c.
        ShadowActivity.IntentForResult crop = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(c), crop.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
    }

    /**
     * Both rows stay in the media store while their files are broken: gone.png is deleted from
     * disk and empty.png is cut to zero bytes. The refusal is expected even though empty's stored
     * _size is not zero.
     */
    @Test
    public void aMissingOrEmptyPhotoCannotBeUsed() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        MediaStoreStandIn.install();
        File gone = photo("Camera", "gone.png", 2000, 10, Color.RED);
        assertTrue(gone.delete());
        File empty = photo("Camera", "empty.png", 1000, 10, Color.RED);
        // Opening and closing a stream truncates the PNG to zero bytes, while its media store row
        // keeps the earlier _size.
        new FileOutputStream(empty).close();
        DorraTraDialog editor = app.openTile(1, DorraTraDialog.class);
        MediaPickerDialog picker = openPicker(editor, editor.views.layoutOption1, "Image");

        // gone (added 2000) sorts to position 0 and empty (1000) to position 1; each tap must show
        // the error and leave the picker open.
        for (int position = 0; position < 2; position++) {
            cell(picker, position).performClick();
            assertEquals("Cannot use this file", message());
            tap("OK");
            assertTrue(picker.dialog.isShowing());
        }
        // Neither tap started the crop activity.
        assertNull(shadowOf(app.activity).getNextStartedActivityForResult());
    }

    @Test
    public void noPhotosShowsTheEmptyTextAndTheFolderListClosesWithAToast() {
        AppDriver app = AppDriver.start().grantStorage();
        MediaStoreStandIn.install();
        DorraTraDialog editor = app.openTile(1, DorraTraDialog.class);
        MediaPickerDialog picker = openPicker(editor, editor.views.layoutOption1, "Image");
        // With no rows the picker still gets an adapter, which openPicker waits for, and shows the
        // empty view.
        assertEquals(View.VISIBLE, picker.dialog.findViewById(R.id.empty).getVisibility());
        assertEquals("No photos", picker.emptyText.getText().toString());

        // With no photos, tapping the title shows a toast instead of opening the folder list.
        picker.titleLayout.performClick();
        AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("There are no items", toast());
        // No folder dialog was added to the picker's child fragments.
        assertNull(AppDriver.find(picker.getChildFragmentManager(), FolderPickerDialog.class));
    }

    /**
     * a.png and b.png share Camera, while c.png is alone in Download; b is the newest both overall
     * and in Camera, c the newest in Download.
     */
    @Test
    public void folderFilterListsFoldersAndFiltersTheGrid() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        MediaStoreStandIn.install();
        photo("Camera", "a.png", 1000, 10, Color.RED);
        File b = photo("Camera", "b.png", 3000, 10, Color.BLUE);
        File c = photo("Download", "c.png", 2000, 10, Color.GREEN);
        DorraTraDialog editor = app.openTile(1, DorraTraDialog.class);
        MediaPickerDialog picker = openPicker(editor, editor.views.layoutOption1, "Image");

        FolderPickerDialog folders = openFolders(picker);
        // One row per folder, after the All photos row at position 0.
        assertEquals(3, folders.folderList.getAdapter().getItemCount());
        assertRow(folders, 0, "All photos", "3 items", b);
        assertRow(folders, 1, "Camera", "2 items", b);
        // A count of one is singular, "1 item". The icons load later than the rows, hence the
        // colour wait that follows.
        assertRow(folders, 2, "Download", "1 item", c);
        // each row shows its newest photo
        AppDriver.waitFor(() -> near(iconColour(folders, 1), Color.BLUE) && near(iconColour(folders, 2), Color.GREEN));

        // Row 2 is Download; choosing it closes the list and reloads the grid with c only, under
        // that folder's name.
        AppDriver.row(folders.folderList, 2).performClick();
        AppDriver.idle();
        assertFalse(folders.dialog.isShowing());
        AppDriver.waitFor(() -> picker.adapter != null && picker.adapter.getItemCount() == 1);
        assertEquals(Arrays.asList(c), files(picker.items));
        assertEquals("Download", picker.titleView.getText().toString());

        // the folder in use is ignored; All photos lists everything again
        FolderPickerDialog again = openFolders(picker);
        // Row 2 is the folder already in use: the list stays open and nothing reloads.
        AppDriver.row(again.folderList, 2).performClick();
        AppDriver.idle();
        assertTrue(again.dialog.isShowing());
        // Row 0, All photos, drops the filter and brings back all three.
        AppDriver.row(again.folderList, 0).performClick();
        AppDriver.idle();
        AppDriver.waitFor(() -> picker.adapter != null && picker.adapter.getItemCount() == 3);
        assertEquals("All photos", picker.titleView.getText().toString());
    }

    /**
     * Logos holds one PNG and one text file. The picker opened from the third layout option's
     * Photo row has a More button that leads to the file browser.
     */
    @Test
    public void fileBrowserButtonPicksOnlyAnImageForThePhotoSticker() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        MediaStoreStandIn.install();
        File logos = new File(Environment.getExternalStorageDirectory(), "Logos");
        File logo = png(new File(logos, "logo.png"), 20, Color.RED);
        writeBytes(new File(logos, "notes.txt"), 10);
        DorraTraDialog editor = app.openTile(1, DorraTraDialog.class);
        // Sticker count before picking, so exactly one added view can be checked at the end.
        int stickers = editor.views.layoutAddView.getChildCount();
        MediaPickerDialog picker = openPicker(editor, editor.views.layoutOption3, "Photo");

        picker.moreButton.performClick();
        AppDriver.idle();
        FilePickerDialog browser = AppDriver.find(picker.getChildFragmentManager(), FilePickerDialog.class);
        // The mode value the More button opens the browser with; openFolderBrowser expects 1
        // instead.
        assertEquals(3, browser.mode);
        assertEquals("Choose file", text(browser.dialog.findViewById(R.id.header), R.id.tv_title));
        loaded(browser);
        assertEquals(Environment.getExternalStorageDirectory(), browser.currentDir);
        // The first row names the current folder, "Root folder" at the storage root.
        assertEquals("Root folder", browser.items.get(0).title);

        row(browser, "Logos").performClick(); // outside folder mode a folder opens at once
        loaded(browser);
        assertEquals(logos, browser.currentDir);
        row(browser, "notes.txt").performClick();
        tap("Select"); // not an image: greyed, nothing is returned
        assertTrue(browser.dialog.isShowing());
        // Dismisses the menu that stayed open over the greyed Select.
        AppDriver.latestDialog().dismiss();

        row(browser, "logo.png").performClick();
        tap("Select");
        // Picking the PNG closes both the browser and the picker under it.
        assertFalse(browser.dialog.isShowing());
        assertFalse(picker.dialog.isShowing());
        // The editor's add layout gains one child view for the picked image.
        AppDriver.waitFor(() -> editor.views.layoutAddView.getChildCount() == stickers + 1);
    }

    /**
     * The browser starts at external storage and opens Logos through a row menu. Back then goes up
     * one level, and the left button at the top closes the browser.
     */
    @Test
    public void browserStartsAtExternalStorageOpensFoldersAndGoesUpUntilItCloses() {
        AppDriver app = AppDriver.start().grantStorage();
        File storage = Environment.getExternalStorageDirectory();
        File logos = new File(storage, "Logos");
        // mkdirs creates Logos and Logos/Old together.
        assertTrue(new File(logos, "Old").mkdirs());
        FilePickerDialog browser = openFolderBrowser(app);
        assertEquals("Choose folder", text(browser.dialog.findViewById(R.id.header), R.id.tv_title));
        assertEquals(storage, browser.currentDir);
        assertEquals("Root folder", browser.items.get(0).title);

        // In folder mode a folder row shows a menu, so Open has to be tapped, unlike in the file
        // browser of the previous test.
        row(browser, "Logos").performClick();
        tap("Open");
        loaded(browser);
        assertEquals(logos, browser.currentDir);
        // The listing of Logos has its own name in the first row, then its one subfolder.
        assertEquals(Arrays.asList("Logos", "Old"), titles(browser));

        // A full key press, down then up, on the browser's dialog; Back goes to the parent instead
        // of closing.
        browser.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        browser.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        loaded(browser);
        assertEquals(storage, browser.currentDir);
        browser.leftButton.performClick();
        AppDriver.idle();
        assertFalse(browser.dialog.isShowing());
    }

    /**
     * Files are laid out so each order differs. b.txt is larger than a.txt (300 vs 100 bytes) but
     * older (1000000 vs 3000000 ms); Docs is a folder and .secret a hidden one.
     */
    @Test
    public void browserMenuCreatesFoldersShowsHiddenFilesSortsAndRefreshes() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File storage = Environment.getExternalStorageDirectory();
        new File(storage, "b.txt").delete();
        // setLastModified takes milliseconds, so b.txt is dated at 1000 s and a.txt at 3000 s.
        writeBytes(new File(storage, "b.txt"), 300).setLastModified(1000000);
        writeBytes(new File(storage, "a.txt"), 100).setLastModified(3000000);
        assertTrue(new File(storage, "Docs").mkdirs());
        assertTrue(new File(storage, ".secret").mkdirs());
        FilePickerDialog browser = openFolderBrowser(app);
        List<String> names = titles(browser);
        assertFalse(names.contains(".secret"));
        // Default listing puts folders before files, then sorts files by name.
        assertTrue(names.indexOf("Docs") < names.indexOf("a.txt") && names.indexOf("a.txt") < names.indexOf("b.txt"));

        browser.rightButton.performClick();
        tap("Create folder");
        EditText name = LibraryTest.findEditText(AppDriver.latestDialog().getWindow().getDecorView());
        // The create dialog offers "New Folder" as its default name.
        assertEquals("New Folder", name.getText().toString());
        tap("OK");
        loaded(browser);
        assertTrue(new File(storage, "New Folder").isDirectory());
        TextView created = row(browser, "New Folder").findViewById(R.id.tv_file_name);
        // The folder just created is shown in bold.
        assertEquals(Typeface.BOLD, created.getTypeface().getStyle());
        browser.rightButton.performClick();
        tap("Create folder");
        LibraryTest.findEditText(AppDriver.latestDialog().getWindow().getDecorView()).setText("Docs");
        tap("OK");
        // A name already present is refused with a toast, and the name dialog stays up for another
        // try.
        assertEquals("Folder already exists", toast());
        assertTrue(AppDriver.latestDialog().isShowing());
        AppDriver.latestDialog().dismiss();

        browser.rightButton.performClick();
        // The toggle is saved: AppUtils.isHiddenFileShown reads it back as on, and the second
        // toggle turns it off again.
        tap("Hidden items");
        loaded(browser);
        assertTrue(titles(browser).contains(".secret"));
        assertTrue(AppUtils.isHiddenFileShown(app.activity));
        browser.rightButton.performClick();
        tap("Hidden items");
        loaded(browser);
        assertFalse(titles(browser).contains(".secret"));

        browser.rightButton.performClick();
        tap("Sort");
        tap("Name"); // the sort in use: greyed
        assertTrue(AppDriver.latestDialog().isShowing());
        tap("Size");
        loaded(browser);
        names = titles(browser);
        // Size sort puts the larger b.txt first.
        assertTrue(names.indexOf("b.txt") < names.indexOf("a.txt"));
        browser.rightButton.performClick();
        tap("Sort");
        tap("Date");
        loaded(browser);
        names = titles(browser);
        // Date sort puts the newer a.txt first.
        assertTrue(names.indexOf("a.txt") < names.indexOf("b.txt"));

        // Written after the listing was loaded, so it appears only once Refresh reloads.
        writeBytes(new File(storage, "c.txt"), 10);
        browser.rightButton.performClick();
        tap("Refresh");
        loaded(browser);
        assertTrue(titles(browser).contains("c.txt"));
    }

    /**
     * In folder mode, Select on a folder that is not writable writes nothing and leaves the saved
     * location as it was. A folder removed while its menu is up reports not found. Files in Logos
     * open in the photo browser or the video player by type.
     */
    @Test
    public void browserOpensPhotosAndPlaysMediaAndReportsMissingAndUnwritableFolders() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File storage = Environment.getExternalStorageDirectory();
        File logos = new File(storage, "Logos");
        File logo = png(new File(logos, "logo.png"), 20, Color.RED);
        File clip = writeBytes(new File(logos, "clip.mp4"), 100);
        File locked = new File(storage, "Locked"), gone = new File(storage, "Gone");
        assertTrue(locked.mkdirs() && gone.mkdirs());
        // Kept to prove that the failed Select left the saved location unchanged.
        String saved = AppUtils.getSavedLocation(app.activity);
        FilePickerDialog browser = openFolderBrowser(app);

        // Made read-only inside try, so finally restores write access even when an assert fails.
        LibraryTest.readOnly(locked);
        try {
            row(browser, "Locked").performClick();
            tap("Select");
            assertEquals("Cannot write the file here", message());
            tap("OK");
            assertTrue(browser.dialog.isShowing());
            assertEquals(saved, AppUtils.getSavedLocation(app.activity));
        } finally {
            LibraryTest.writable(locked);
        }

        row(browser, "Gone").performClick();
        assertTrue(gone.delete()); // removed while its menu is up
        tap("Open");
        assertEquals("File not found", message());
        tap("OK");

        row(browser, "Logos").performClick();
        tap("Open");
        loaded(browser);
        row(browser, "logo.png").performClick();
        tap("Open");
        AppDriver.idle();
        PhotoBrowserDialog photo = AppDriver.find(browser.getChildFragmentManager(), PhotoBrowserDialog.class);
        assertEquals(logo, photo.file);
        // Opened from the browser, the photo viewer hides its delete control.
        assertEquals(View.GONE, photo.dialog.findViewById(R.id.layout_delete).getVisibility());
        photo.dismiss();
        AppDriver.idle();
        row(browser, "clip.mp4").performClick();
        tap("Open");
        AppDriver.idle();
        VideoPlayerDialog player = AppDriver.find(browser.getChildFragmentManager(), VideoPlayerDialog.class);
        // The player is given the clip's path unchanged.
        assertEquals(clip.getPath(), player.mediaPath);
    }

    // ---- helpers

    /**
     * The host's media store, which Robolectric does not run: a provider for the "media" authority
     * over an SQLite table with the columns the pickers read, so their selection and sort orders run
     * as SQL. Tests add rows through the ContentResolver, as the media scanner would.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * In-memory database made in onCreate; one images table backs every query and insert.
         */
        private SQLiteDatabase db;

        static void install() {
            // Registers under MediaStore.AUTHORITY, so resolver calls on MediaStore URIs reach
            // this provider.
            Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) opens an in-memory database, so its rows last only as
            // long as this provider.
            db = SQLiteDatabase.create(null);
            // Holds only the columns the pickers read; _id autoincrements, so each insert gets a
            // new row id.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                    + " date_added INTEGER, _size INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI is not looked at: every query runs against images, with the caller's
            // projection, selection and sort order passed straight to SQLite.
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the URI the caller used; db.insert returns -1 on failure,
            // which would then appear as that id.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A PNG in a folder of external storage, listed in the media store as added at that second. */
    static File photo(String folder, String name, long added, int side, int colour) throws IOException {
        // The folder is relative to external storage: ("Camera", "a.png") writes Camera/a.png
        // there.
        File file = png(new File(new File(Environment.getExternalStorageDirectory(), folder), name), side, colour);
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        // The title is the name up to its first dot, so "a.png" gives "a". For a name with no dot,
        // indexOf returns -1 and substring throws.
        row.put("title", name.substring(0, name.indexOf('.')));
        row.put("date_added", added);
        // Records the length at insert time; later changes to the file do not reach this row.
        row.put("_size", file.length());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /**
     * Writes a side by side square of one colour as PNG, creating parent folders first; PNG is
     * lossless, so the quality of 100 has no effect.
     */
    static File png(File file, int side, int colour) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Zero-filled content, so only the length matters; returns the file so callers can chain
     * setLastModified.
     */
    static File writeBytes(File file, int length) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[length]);
        }
        return file;
    }

    /** Taps an editor option, then the menu row that opens the photo picker. */
    static MediaPickerDialog openPicker(DorraTraDialog editor, View option, String row) {
        option.performClick();
        tap(row);
        // The picker is a child fragment of the editor; its adapter is awaited before the window
        // is laid out, so cell() finds rows.
        MediaPickerDialog picker = AppDriver.find(editor.getChildFragmentManager(), MediaPickerDialog.class);
        AppDriver.waitFor(() -> picker.adapter != null);
        AppDriver.layout(picker.dialog.getWindow().getDecorView());
        return picker;
    }

    static FolderPickerDialog openFolders(MediaPickerDialog picker) {
        // Tapping the picker's title opens the folder list as one of its child fragments.
        picker.titleLayout.performClick();
        AppDriver.idle();
        FolderPickerDialog folders = AppDriver.find(picker.getChildFragmentManager(), FolderPickerDialog.class);
        // Same order as openPicker: adapter first, then layout, so row() can reach positions.
        AppDriver.waitFor(() -> folders.folderList.getAdapter() != null);
        AppDriver.layout(folders.dialog.getWindow().getDecorView());
        return folders;
    }

    static void assertRow(FolderPickerDialog folders, int position, String name, String count, File newest) {
        View row = AppDriver.row(folders.folderList, position);
        assertEquals(name, text(row, R.id.tv_file_name));
        assertEquals(count, text(row, R.id.tv_file_info));
        // The time column shows the modified date of the folder's newest photo, formatted by
        // FileUtils.
        assertEquals(FileUtils.formatModifiedDate(folders.activity, newest), text(row, R.id.tv_file_time));
    }

    static int iconColour(FolderPickerDialog folders, int position) {
        Drawable icon = ((ImageView) AppDriver.row(folders.folderList, position).findViewById(R.id.iv_file_icon)).getDrawable();
        // Returns 0 until Picasso has replaced the placeholder, so a waiting near() check keeps
        // polling: near(0, Color.BLUE) differs by 255 in blue and fails.
        if (icon == null || !icon.getClass().getName().startsWith("com.squareup.picasso")) return 0;
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Equal colours but for JPEG's rounding (the cached thumbnails are JPEG). */
    static boolean near(int a, int b) {
        // Each of red, green and blue must differ by less than 16, and alpha is ignored. For
        // example (250, 3, 2) is near pure red, with differences of 5, 3 and 2.
        return Math.abs(Color.red(a) - Color.red(b)) < 16 && Math.abs(Color.green(a) - Color.green(b)) < 16
                && Math.abs(Color.blue(a) - Color.blue(b)) < 16;
    }

    static List<File> files(List<FileItem> items) {
        List<File> files = new ArrayList<>();
        for (FileItem item : items) files.add(item.file);
        return files;
    }

    static View cell(MediaPickerDialog picker, int position) {
        return AppDriver.row(picker.grid, position);
    }

    /** Settings -> Saved location, offered below API 30: the browser in folder mode. */
    static FilePickerDialog openFolderBrowser(AppDriver app) {
        // Tile 3 opens settings, where row index 1 is Saved location.
        SettingsFragment settings = app.openTile(3, SettingsFragment.class);
        View savedLocation = AppDriver.row(settings.recyclerView, 1);
        // Runs the click at SDK 29 so that the row opens the browser.
        AppDriver.onSdk(29, () -> {
            savedLocation.performClick();
            AppDriver.idle();
        });
        FilePickerDialog browser = AppDriver.find(settings.getChildFragmentManager(), FilePickerDialog.class);
        // Mode 1 is the folder mode the browser tests rely on, where folder rows show a menu with
        // Open and Select.
        assertEquals(1, browser.mode);
        loaded(browser);
        return browser;
    }

    static List<String> titles(FilePickerDialog browser) {
        List<String> titles = new ArrayList<>();
        for (FileDetail item : browser.items) titles.add(item.title);
        return titles;
    }

    /** The file browser's row that shows that name. */
    static View row(FilePickerDialog browser, String name) {
        for (int i = 0; i < browser.items.size(); i++) {
            // A row's index matches its item index, so the view at i in the recycler shows that
            // title.
            if (browser.items.get(i).title.equals(name)) return AppDriver.row(browser.recyclerView, i);
        }
        // A missing title fails the test with its name instead of returning null.
        throw new AssertionError("no row " + name);
    }

    static void loaded(FilePickerDialog browser) {
        // The listing is ready only when three things hold: the left button is enabled, the
        // adapter is set, and it is the one attached to the recycler view. Checking all three
        // keeps an earlier listing from being read.
        AppDriver.waitFor(() -> browser.leftButton.isEnabled() && browser.adapter != null
                && browser.recyclerView.getAdapter() == browser.adapter);
        // Lays out the window so row() reaches views of the new listing.
        AppDriver.layout(browser.dialog.getWindow().getDecorView());
    }
}
