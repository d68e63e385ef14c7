/*
 * Robolectric tests for editor option 4, which writes the canvas as a PNG into
 * AppUtils.getSavedLocation, opens a MediaBrowserDialog preview and broadcasts a media scan.
 * Instrumenting app.ui.util lets file names come from the shadow clock, so a test can predict and
 * occupy the next name. Native graphics let the saved PNG be decoded and its pixels compared with
 * a fresh draw of the canvas. The second test puts a plain file where the folder should go, so the
 * write fails and the general error message is shown.
 */
package app.dorratra.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.fensavia.circletext.AppDriver;
import com.fensavia.circletext.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.file.model.FileItem;
import app.library.LibraryFragment;
import app.ui.preview.MediaBrowserDialog;
import app.ui.util.AppUtils;

/** Option 4 of the editor saves the logo as a PNG in the saved location and opens its preview. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", instrumentedPackages = "app.ui.util") // file names from the test's clock
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoSaveTest {

    @Test
    public void savesTheCanvasAsPngThenOpensItsPreviewAndTheLibraryListsIt() throws Exception {
        EditorDriver e = new EditorDriver();
        // Sets the letters, then option 1 row 2 chooses the background colour, so the PNG below
        // has a known background.
        e.letters("Kqz");
        e.menu(e.v.layoutOption1, 2);
        int red = EditorDriver.pick(Color.RED);
        e.ok();
        File folder = new File(AppUtils.getSavedLocation(e.app.activity));
        // The folder does not exist yet, so the first save must create it.
        assertFalse(folder.exists());
        // This is the baseline for the interstitial count; each save below must raise it by
        // exactly one.
        int adCount = e.app.activity.interstitialShowCount;

        e.v.layoutOption4.performClick();
        // The loading dialog shows at once and must be closed by the time the preview dialog
        // appears.
        Dialog loading = AppDriver.latestDialog();
        assertTrue(loading.isShowing());
        AppDriver.waitFor(() -> AppDriver.find(e.editor.getChildFragmentManager(), MediaBrowserDialog.class) != null);
        assertFalse(loading.isShowing());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // The file name is eight digits, an underscore, six digits and ".png"; the name is passed
        // as the failure message.
        assertTrue(saved[0].getName(), saved[0].getName().matches("\\d{8}_\\d{6}\\.png"));
        assertEquals(saved[0], AppDriver.find(e.editor.getChildFragmentManager(), MediaBrowserDialog.class).file);
        // The first broadcast must be a media-scanner request for the saved file's Uri.
        Intent scan = Shadows.shadowOf((Application) e.app.activity.getApplicationContext()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        assertEquals(adCount + 1, e.app.activity.interstitialShowCount);

        // the PNG holds the canvas's pixels: the red background and the letters
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The canvas is drawn into a fresh 1080x1080 bitmap, which must match the PNG's size.
        Bitmap canvas = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
        e.v.layoutBackground.draw(new Canvas(canvas));
        assertEquals(1080, png.getWidth());
        assertEquals(1080, png.getHeight());
        assertEquals(red, png.getPixel(3, 3));
        int letterPixels = 0;
        // Sampling every 60 px gives an 18 by 18 grid of 324 points. Each must equal the live
        // canvas, and at least one must differ from the red background, which proves the letters
        // were drawn.
        for (int x = 0; x < 1080; x += 60) {
            for (int y = 0; y < 1080; y += 60) {
                assertEquals(canvas.getPixel(x, y), png.getPixel(x, y));
                if (png.getPixel(x, y) != red) letterPixels++;
            }
        }
        assertNotEquals(0, letterPixels);

        // a name already taken gets " (0)": the file the next save would write is there already
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100 - ShadowSystem.currentTimeMillis() % 1000));
        String taken = DateFormat.format(AppUtils.getFileNameFormat(e.app.activity), ShadowSystem.currentTimeMillis()).toString();
        // A one-byte file takes that name, so the save must add " (0)".
        Files.write(new File(folder, taken + ".png").toPath(), new byte[]{1});
        e.v.layoutOption4.performClick();
        File numbered = new File(folder, taken + " (0).png");
        // Polls with Thread.sleep every 10 ms, giving up after ten real seconds with the folder's
        // listing in the failure message.
        for (long end = System.currentTimeMillis() + 10000; !numbered.exists(); Thread.sleep(10)) {
            assertTrue(Arrays.toString(folder.list()), System.currentTimeMillis() < end); // the clock stands still here
        }
        Dialog second = AppDriver.latestDialog();
        AppDriver.waitFor(() -> !second.isShowing());
        // Waits for the second loading dialog to close, then checks that the numbered file was
        // really written and is not empty.
        assertTrue(Arrays.toString(folder.list()), numbered.length() > 0);

        // the library (tile 2) lists the saved files
        e.v.header.findViewById(R.id.iv_left).performClick();
        LibraryFragment library = e.app.openTile(2, LibraryFragment.class);
        AppDriver.waitFor(() -> library.adapter != null);
        List<File> listed = library.items.stream().map((FileItem item) -> item.file).collect(Collectors.toList());
        assertTrue(listed.toString(), listed.containsAll(Arrays.asList(saved[0], numbered)));
    }

    @Test
    public void aFailingWriteShowsTheGeneralError() throws Exception {
        EditorDriver e = new EditorDriver();
        String error = e.editor.getString(R.string.error_general);

        // the saved location is taken by a file, so the PNG cannot be written there
        File location = new File(AppUtils.getSavedLocation(e.app.activity));
        // createNewFile puts a plain file at the folder's path, so no directory and no PNG can be
        // made there.
        assertTrue(location.createNewFile());
        e.v.layoutOption4.performClick();
        Dialog failed = AppDriver.latestDialog();
        // The dialog may be shown before its message is set, so the test polls until the text
        // equals error_general. No preview may open.
        AppDriver.waitFor(() -> error.equals(((TextView) failed.findViewById(R.id.tv_message)).getText().toString()));
        assertTrue(failed.isShowing());
        assertNull(AppDriver.find(e.editor.getChildFragmentManager(), MediaBrowserDialog.class));
    }
}
