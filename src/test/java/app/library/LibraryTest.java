/*
 * Tests the library tile, a grid of the files in the saved location, through AppDriver. It covers
 * listing and thumbnails, sorting, selection, and the per-item menu for rename, info, share, open
 * with and delete. Files are made in the saved folder with image() or bytes(), each dated in
 * seconds. open() returns the fragment only once its adapter is set and its window laid out. The
 * public helpers message(), text(), findEditText(), readOnly() and writable() are also used by the
 * picker tests.
 */
package app.library;

import static com.fensavia.circletext.AppDriver.tap;
import static com.fensavia.circletext.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensavia.circletext.AppDriver;
import com.fensavia.circletext.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.file.model.FileItem;
import app.file.util.FileUtils;
import app.media.adapter.MediaGridAdapter;
import app.ui.util.AppUtils;

/** The library (tile 2) over the saved logos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {

    /**
     * Of six files, four are listed. The zero-byte empty.png and notes.txt are left out although
     * they are newest. The rest are ordered by time: new.jpg 3000, mid.png 2000, song.mp3 1500,
     * old.png 1000.
     */
    @Test
    public void listsNewestFirstInThreeColumnsWithCachedThumbnails() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File dir = saved(app);
        File old = image(dir, "old.png", 10, 1000);
        File newest = image(dir, "new.jpg", 30, 3000);
        File middle = image(dir, "mid.png", 20, 2000);
        File song = bytes(dir, "song.mp3", 500, 1500);
        bytes(dir, "empty.png", 0, 4000);
        bytes(dir, "notes.txt", 50, 5000);

        LibraryFragment library = open(app);
        assertEquals("Library", library.titleView.getText().toString());
        assertEquals(4, library.adapter.getItemCount());
        assertEquals(Arrays.asList(newest, middle, song, old), files(library));
        assertEquals(View.GONE, library.dialog.findViewById(R.id.empty).getVisibility());

        // three cells on the first row, the fourth below them
        View first = cell(library, 0), third = cell(library, 2), fourth = cell(library, 3);
        assertEquals(first.getTop(), third.getTop());
        assertTrue(third.getLeft() > first.getLeft());
        assertTrue(fourth.getTop() > first.getTop());
        // The type label is the file extension, and the size label is the size as AppUtils formats
        // it.
        assertEquals("jpg", text(first, R.id.tv_file_type));
        assertEquals(AppUtils.getFormattedFileSize(newest), text(first, R.id.tv_file_size));
        assertEquals("mp3", text(third, R.id.tv_file_type));

        // thumbnails are cached as JPEG under the external cache and shown through Picasso
        File images = new File(app.activity.getExternalCacheDir(), ".thumbnails/.images");
        File audios = new File(app.activity.getExternalCacheDir(), ".thumbnails/.audios");
        // Three image thumbnails (new, mid, old) and one audio thumbnail for song.mp3 must be
        // written. The wait also needs Picasso to have set the pictures in cells 0 and 2.
        AppDriver.waitFor(() -> count(images) == 3 && count(audios) == 1
                && thumbnail(library, 0) != null && thumbnail(library, 2) != null);
        Bitmap shown = thumbnail(library, 0);
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // Near-pure red, allowing for JPEG rounding: red above 240, green and blue below 16.
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
        assertEquals(library.adapter.thumbnailSize, thumbnail(library, 2).getWidth()); // the audio stand-in art
    }

    @Test
    public void emptyFolderShowsTheEmptyView() {
        AppDriver app = AppDriver.start().grantStorage();
        // The saved folder exists but holds nothing.
        saved(app).mkdirs();
        LibraryFragment library = open(app);
        assertEquals(0, library.adapter.getItemCount());
        assertEquals(View.VISIBLE, library.dialog.findViewById(R.id.empty).getVisibility());
    }

    /**
     * Sizes 300, 100, 200 and times 1000, 3000, 2000 for b, c, a give three orders: by date c, a,
     * b; by size b, a, c; by name a, b, c.
     */
    @Test
    public void sortMenuReordersWithTheSortInUseDisabled() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File dir = saved(app);
        File b = bytes(dir, "b.png", 300, 1000), c = bytes(dir, "c.png", 100, 3000), a = bytes(dir, "a.png", 200, 2000);
        LibraryFragment library = open(app);
        assertEquals(Arrays.asList(c, a, b), files(library));

        library.rightButton.performClick();
        tap("Sort");
        View sheet = AppDriver.latestDialog().getWindow().getDecorView();
        // The row for the sort in use is drawn in a different colour from the others.
        int inUse = ((TextView) AppDriver.withText(sheet, "Date")).getCurrentTextColor();
        assertNotEquals(inUse, ((TextView) AppDriver.withText(sheet, "Size")).getCurrentTextColor());
        MediaGridAdapter before = library.adapter;
        tap("Date");
        assertTrue(AppDriver.latestDialog().isShowing());
        // Same adapter object, so the sort in use started no reload and the sheet stays up.
        assertSame(before, library.adapter);

        tap("Size");
        // A new sort builds a new adapter, so waiting for a different one waits for the reload.
        AppDriver.waitFor(() -> library.adapter != before);
        assertEquals(Arrays.asList(b, a, c), files(library));

        library.rightButton.performClick();
        tap("Sort");
        MediaGridAdapter bySize = library.adapter;
        tap("Size");
        assertSame(bySize, library.adapter);
        tap("Name");
        AppDriver.waitFor(() -> library.adapter != bySize);
        assertEquals(Arrays.asList(a, b, c), files(library));
    }

    /**
     * By date, small.jpg (3000) is cell 0 and big.jpg (1000) cell 1; by size they swap. The tap
     * lands after the size sort starts but before its list reaches the grid. It must still open
     * small, the photo the grid showed, though small is now at index 1 of the new order.
     */
    @Test
    public void aTapWhileASortReloadsOpensTheItemTheGridShows() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File dir = saved(app);
        File small = image(dir, "small.jpg", 10, 3000), big = image(dir, "big.jpg", 200, 1000);
        LibraryFragment library = open(app);
        View first = cell(library, 0);
        MediaGridAdapter before = library.adapter;

        // Calls the listener directly with a null view, starting the size reload without going
        // through the menu.
        new SortBySizeListener(library).onClick(null);
        first.performClick(); // before the reloaded list reaches the grid
        AppDriver.waitFor(() -> library.adapter != before);
        assertEquals(Arrays.asList(big, small), files(library));
        ImageSliderDialog slider = AppDriver.find(library.getChildFragmentManager(), ImageSliderDialog.class);
        // The slider's current item is small.jpg, whatever position the reload gave it.
        assertEquals(small, slider.items.get(slider.position).file);
    }

    @Test
    public void longPressSelectsTapsToggleSelectAllAndBackClearsFirst() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File dir = saved(app);
        // Files 0.png, 1.png and 2.png are dated 1000 to 1002 seconds, so 2.png is cell 0.
        for (int i = 0; i < 3; i++) image(dir, i + ".png", 10, 1000 + i);
        LibraryFragment library = open(app);

        cell(library, 0).performLongClick();
        tap("Select");
        assertEquals("1 selected", library.titleView.getText().toString());
        assertEquals(View.VISIBLE, cell(library, 0).findViewById(R.id.iv_selected).getVisibility());
        // In selection mode a tap toggles the cell instead of opening it.
        cell(library, 1).performClick();
        assertEquals("2 selected", library.titleView.getText().toString());
        cell(library, 0).performClick();
        assertEquals("1 selected", library.titleView.getText().toString());
        assertEquals(View.GONE, cell(library, 0).findViewById(R.id.iv_selected).getVisibility());
        // None of those taps opened the slider.
        assertNull(AppDriver.find(library.getChildFragmentManager(), ImageSliderDialog.class));

        // The first Back leaves selection mode and clears the marks but keeps the library open.
        back(library);
        assertEquals("Library", library.titleView.getText().toString());
        assertEquals(View.GONE, cell(library, 1).findViewById(R.id.iv_selected).getVisibility());
        assertTrue(library.dialog.isShowing());

        library.rightButton.performClick();
        tap("Select all");
        assertEquals("3 selected", library.titleView.getText().toString());
        back(library);
        assertEquals("Library", library.titleView.getText().toString());
        // With nothing selected, Back closes the library.
        back(library);
        assertFalse(library.dialog.isShowing());
    }

    /**
     * Rename refuses a name another file already has, and a blank one. It accepts the unchanged
     * name without renaming. Then it renames, passing the old path to MediaScannerConnection and
     * the new file in a scan broadcast.
     */
    @Test
    public void renameChecksTheNameThenRenamesAndTellsTheMediaStore() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File dir = saved(app);
        File logo = image(dir, "logo.png", 10, 2000);
        image(dir, "other.png", 10, 1000);
        LibraryFragment library = open(app);

        cell(library, 0).performLongClick();
        tap("Rename");
        Dialog sheet = AppDriver.latestDialog();
        EditText name = findEditText(sheet.getWindow().getDecorView());
        assertEquals("logo.png", name.getText().toString());
        assertEquals(0, name.getSelectionStart());
        // The selection from 0 to 4 covers "logo" only, leaving the extension out.
        assertEquals(4, name.getSelectionEnd());

        name.setText("other.png");
        tap("OK");
        assertEquals("File already exists", toast());
        assertTrue(sheet.isShowing());
        name.setText("  ");
        // A name of only spaces disables OK rather than showing an error.
        assertFalse(AppDriver.withText(sheet.getWindow().getDecorView(), "OK").isEnabled());
        name.setText("logo.png");
        // The unchanged name closes the sheet and leaves the file in place.
        tap("OK");
        assertFalse(sheet.isShowing());
        assertTrue(logo.exists());

        cell(library, 0).performLongClick();
        tap("Rename");
        findEditText(AppDriver.latestDialog().getWindow().getDecorView()).setText("renamed.png");
        tap("OK");
        File renamed = new File(dir, "renamed.png");
        assertFalse(logo.exists());
        assertTrue(renamed.exists());
        assertEquals(renamed, library.items.get(0).file);
        // The old path was handed to MediaScannerConnection, as recorded by Robolectric's shadow.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(logo.getPath()));
        // reduce keeps the last scan broadcast, which must carry the renamed file's URI.
        Intent scan = shadowOf(app.activity.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).reduce((x, y) -> y).get();
        assertEquals(Uri.fromFile(renamed), scan.getData());
    }

    @Test
    public void infoShowsNameTypeSizeDimensionsFolderAndDate() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File logo = image(saved(app), "logo.png", 12, 1000);
        LibraryFragment library = open(app);
        cell(library, 0).performLongClick();
        tap("Info");
        // The info text is one string with a line per field; size and date go through the same
        // formatters as the app.
        String expected = "Name: logo.png\nType: image/png\nSize: " + AppUtils.formatFileSize(logo.length())
                + "\nResolution: 12 x 12\nFolder: " + logo.getParent()
                + "\nModified: " + FileUtils.formatModifiedDate(app.activity, logo);
        assertNotNull(AppDriver.withText(AppDriver.latestDialog().getWindow().getDecorView(), expected));
    }

    @Test
    public void shareSendsTheFileThroughAChooser() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        // The '#' and space in the name test URI building: Uri.fromFile percent-encodes them,
        // where a bare '#' would start a fragment.
        File logo = image(saved(app), "logo #1.png", 10, 1000);
        LibraryFragment library = open(app);
        cell(library, 0).performLongClick();
        tap("Share");
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.fromFile(logo), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void openWithSendsEachKindAndSaysWhenNoAppCanOpen() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File logo = image(saved(app), "logo #1.png", 10, 1000);
        LibraryFragment library = open(app);
        // Each kind pairs with the MIME type at the same index; the data URI is the file in every
        // case, and only the type changes.
        String[] kinds = {"Text", "Image", "Audio", "Video", "APK"};
        String[] types = {"text/*", "image/*", "audio/*", "video/*", "application/vnd.android.package-archive"};
        for (int i = 0; i < kinds.length; i++) {
            cell(library, 0).performLongClick();
            tap("Open with");
            tap(kinds[i]);
            ShadowActivity.IntentForResult started = shadowOf(app.activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
            assertEquals(types[i], started.intent.getType());
            assertEquals(Uri.fromFile(logo), started.intent.getData());
        }

        // no app installed for the kind
        shadowOf(app.activity.getApplication()).checkActivities(true);
        // After checkActivities(true), Robolectric refuses to start an intent that no activity
        // resolves, so the app must show its own message.
        cell(library, 0).performLongClick();
        tap("Open with");
        tap("APK");
        assertEquals("Cannot open this file", message());
    }

    @Test
    public void deleteOneAndSeveralAfterConfirmingUntilTheEmptyView() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File dir = saved(app);
        File a = image(dir, "a.png", 10, 3000), b = image(dir, "b.png", 10, 2000), c = image(dir, "c.png", 10, 1000);
        LibraryFragment library = open(app);

        // Cell 0 is a.png, the newest.
        cell(library, 0).performLongClick();
        tap("Delete");
        assertEquals("Delete this item?", message());
        tap("Cancel");
        assertTrue(a.exists());
        cell(library, 0).performLongClick();
        tap("Delete");
        tap("OK");
        // Waits for the file to be gone before checking the list.
        AppDriver.waitFor(() -> !a.exists());
        assertEquals(Arrays.asList(b, c), files(library));
        assertEquals(2, library.adapter.getItemCount());

        cell(library, 0).performLongClick();
        tap("Select");
        cell(library, 1).performClick();
        // In selection mode the right button asks to delete the whole selection.
        library.rightButton.performClick();
        assertEquals("Delete 2 items?", message());
        tap("OK");
        AppDriver.waitFor(() -> !b.exists() && !c.exists());
        assertEquals(0, library.adapter.getItemCount());
        // Emptying the list also leaves selection mode.
        assertEquals("Library", library.titleView.getText().toString());
        assertEquals(View.VISIBLE, library.dialog.findViewById(R.id.empty).getVisibility());
    }

    /**
     * locked.png (1000) is cell 1, below a.png (2000). Its own Delete entry is greyed. A selection
     * that holds it is refused as a whole, so a.png survives too.
     */
    @Test
    public void aReadOnlySelectionIsNotDeleted() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File dir = saved(app);
        File a = image(dir, "a.png", 10, 2000), locked = image(dir, "locked.png", 10, 1000);
        readOnly(locked);
        try {
            LibraryFragment library = open(app);
            cell(library, 1).performLongClick();
            tap("Delete");
            assertTrue(AppDriver.latestDialog().isShowing()); // greyed: the menu stays, nothing asked
            AppDriver.latestDialog().dismiss();

            cell(library, 0).performLongClick();
            tap("Select");
            cell(library, 1).performClick();
            library.rightButton.performClick();
            assertEquals("Cannot delete the selected items", message());
            tap("OK");
            assertEquals(2, library.adapter.getItemCount());
            assertTrue(a.exists() && locked.exists());
        } finally {
            // Restores write access even when an assert failed.
            writable(locked);
        }
    }

    // ---- helpers

    public static File saved(AppDriver app) {
        // The path the app stores as its saved location; the folder may not exist yet, and the
        // helpers that write into it call mkdirs.
        return new File(AppUtils.getSavedLocation(app.activity));
    }

    public static LibraryFragment open(AppDriver app) {
        // Tile 2 is the library; its adapter is awaited and then the window laid out, so cells can
        // be fetched by position.
        LibraryFragment library = app.openTile(2, LibraryFragment.class);
        AppDriver.waitFor(() -> library.adapter != null);
        AppDriver.layout(library.dialog.getWindow().getDecorView());
        return library;
    }

    /**
     * Draws one red square of the given side, as PNG when the name ends in .png and as JPEG at
     * quality 90 otherwise. The time is given in seconds and stored in milliseconds: 1000 becomes
     * 1000000.
     */
    public static File image(File dir, String name, int side, long modified) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(modified * 1000);
        return file;
    }

    /**
     * Zero-filled content of the given length, with the time in seconds as in image(); a length of
     * 0 gives an empty file, which the library leaves out.
     */
    public static File bytes(File dir, String name, int length, long modified) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[length]);
        }
        file.setLastModified(modified * 1000);
        return file;
    }

    public static List<File> files(LibraryFragment library) {
        List<File> files = new ArrayList<>();
        for (FileItem item : library.items) files.add(item.file);
        return files;
    }

    /** Presses and releases Back on the library's window. */
    public static void back(LibraryFragment library) {
        library.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        library.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idles so the effects of the key press have run before the caller checks.
        AppDriver.idle();
    }

    /**
     * Depth-first search that returns the first EditText found, or null when the tree has none.
     */
    public static EditText findEditText(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The message of the message dialog shown last. */
    public static String message() {
        // Reads tv_message from the window of the latest dialog; if that dialog has no such view,
        // the call throws.
        return text(AppDriver.latestDialog().getWindow().getDecorView(), R.id.tv_message);
    }

    /**
     * Makes a file read-only. As root, permission bits do not stop writing (File.canWrite stays true),
     * so the file is also made immutable, which stops root too; writable() undoes both.
     */
    public static void readOnly(File file) throws IOException {
        // setWritable(false, false) clears the write bit for every user, not only the owner.
        assertTrue(file.setWritable(false, false));
        if (file.canWrite()) run("chattr", "+i", file.getPath());
        // Fails the test if the file is still writable after both steps.
        assertFalse(file.canWrite());
    }

    public static void writable(File file) throws IOException {
        // The immutable flag is cleared first, because changing the permissions of an immutable
        // file fails.
        if (!file.canWrite()) run("chattr", "-i", file.getPath());
        file.setWritable(true, false);
    }

    public static void run(String... command) throws IOException {
        try {
            // inheritIO shows the command's output in the test log. A non-zero exit fails the
            // test, and an interruption is rethrown as IOException.
            assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    public static View cell(LibraryFragment library, int position) {
        return AppDriver.row(library.recyclerView, position);
    }

    /** The picture Picasso put in a cell, or null while the placeholder shows. */
    public static Bitmap thumbnail(LibraryFragment library, int position) {
        Drawable shown = ((ImageView) cell(library, position).findViewById(R.id.iv_thumbnail)).getDrawable();
        // Tells a loaded picture from the placeholder by the Picasso package prefix of the
        // drawable's class name.
        return shown != null && shown.getClass().getName().startsWith("com.squareup.picasso")
                ? ((BitmapDrawable) shown).getBitmap() : null;
    }

    /** Files under dir, at any depth (a cache name may hold a '/'). */
    public static int count(File dir) {
        File[] children = dir.listFiles();
        int n = 0;
        // listFiles returns null for a missing folder, which then counts as 0; folders add their
        // files, not themselves.
        if (children != null) for (File child : children) n += child.isDirectory() ? count(child) : 1;
        return n;
    }

    public static String text(View root, int id) {
        // Casts to TextView; an id missing from the tree makes findViewById return null and the
        // call throw.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
