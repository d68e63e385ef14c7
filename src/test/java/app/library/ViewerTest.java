/*
 * Robolectric tests with native graphics drive the library's image slider, the video player, the
 * preview of a saved file and the full-screen photo view through clicks, raw touches and looper
 * idling. They then check view visibility, started intents, file existence and player positions.
 * Every test starts the app with storage granted and writes its files into the saved folder
 * through the LibraryTest helpers. It then finds each dialog in the child fragment manager of the
 * one that opened it. The helpers at the end find the slider's visible page, run the delete
 * confirmation, open a preview over the editor and tell a decoded image from a placeholder by its
 * red centre pixel.
 */
package app.library;

import static com.fensavia.circletext.AppDriver.tap;
import static com.fensavia.circletext.AppDriver.touch;
import static app.library.LibraryTest.bytes;
import static app.library.LibraryTest.cell;
import static app.library.LibraryTest.image;
import static app.library.LibraryTest.message;
import static app.library.LibraryTest.open;
import static app.library.LibraryTest.readOnly;
import static app.library.LibraryTest.saved;
import static app.library.LibraryTest.writable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fensavia.circletext.AppDriver;
import com.fensavia.circletext.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dorratra.dialog.DorraTraDialog;
import app.ui.preview.MediaBrowserDialog;
import app.ui.preview.PhotoBrowserDialog;
import app.ui.util.AppUtils;

/** The library's slider, the player, the saved-logo preview and the photo view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest {

    /** Two frames, red then blue, 2 x 2 pixels, 100 ms each, looping. */
    static final String GIF = "R0lGODlhAgACAIAAAP8AAAAA/yH/C05FVFNDQVBFMi4wAwEAAAAh+QQECgAAACwAAAAAAgACAAACBARBEAUAIfkEBAoAAAAsAAAAAAIAAgAAAgQMwzAFADs=";

    @Test
    public void sliderOpensAtTheTappedItemShowsPagesAndTapsToggleTheControls() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File dir = saved(app);
        image(dir, "a.png", 40, 3000);
        File clip = bytes(dir, "clip.mp4", 100, 2000);
        image(dir, "b.png", 40, 1000);
        LibraryFragment library = open(app);

        // Clicking the third cell opens the slider on the last of three items, hence "3/3"; the
        // later swipe shows that index 1 holds the clip.
        cell(library, 2).performClick();
        ImageSliderDialog slider = slider(library);
        assertEquals("3/3", slider.titleView.getText().toString());
        // Loading is asynchronous, so this waits until the page holds a bitmap whose centre pixel
        // is red; a missing or non-bitmap drawable fails isRed.
        AppDriver.waitFor(() -> isRed(page(slider).findViewById(R.id.iv)));
        assertEquals(View.GONE, page(slider).findViewById(R.id.iv_play).getVisibility());

        // Two taps on the image toggle header and footer off, then on again.
        page(slider).findViewById(R.id.iv).performClick();
        assertEquals(View.GONE, slider.header.getVisibility());
        assertEquals(View.GONE, slider.footer.getVisibility());
        page(slider).findViewById(R.id.iv).performClick();
        assertEquals(View.VISIBLE, slider.header.getVisibility());
        assertEquals(View.VISIBLE, slider.footer.getVisibility());

        // swipe back to the video: its thumbnail with a play button that opens the player
        slider.viewPager.setCurrentItem(1, false);
        // Idling lets the pager settle and update its title before the page is read.
        AppDriver.idle();
        assertEquals("2/3", slider.titleView.getText().toString());
        View play = page(slider).findViewById(R.id.iv_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        ImageView thumbnail = page(slider).findViewById(R.id.iv);
        // The thumbnail counts as loaded once its drawable's class comes from the Picasso package,
        // which distinguishes it from an empty view.
        AppDriver.waitFor(() -> thumbnail.getDrawable().getClass().getName().startsWith("com.squareup.picasso"));
        play.performClick();
        AppDriver.idle();
        // The player is a child of the slider, not of the library, and it is given the clip's own
        // path.
        VideoPlayerDialog player = AppDriver.find(slider.getChildFragmentManager(), VideoPlayerDialog.class);
        assertEquals(clip.getPath(), player.mediaPath);
    }

    @Test
    public void sliderSharesShowsInfoAndDeletesUntilNothingIsLeft() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File dir = saved(app);
        File a = image(dir, "a.png", 10, 3000), b = image(dir, "b.png", 10, 2000), c = image(dir, "c.png", 10, 1000);
        LibraryFragment library = open(app);
        List<Integer> told = new ArrayList<>();
        // Records each position the library reports through its change listener, so the deletions
        // can be checked in order at the end.
        library.changeListener = told::add;
        cell(library, 0).performClick();
        ImageSliderDialog slider = slider(library);

        // Clicking layout_1 shares the current item, which is a because cell 0 was opened. The
        // chooser wraps the send intent, so the stream is read from its EXTRA_INTENT.
        slider.dialog.findViewById(R.id.layout_1).performClick();
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("file://" + a.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
        slider.dialog.findViewById(R.id.layout_2).performClick();
        assertNotNull(AppDriver.withText(AppDriver.latestDialog().getWindow().getDecorView(), "Info"));
        AppDriver.latestDialog().dismiss();

        // the first of three: the pager is rebuilt on the next one, and the grid loses the row
        delete(slider);
        AppDriver.waitFor(() -> !a.exists());
        // Deleting a at position 0 leaves b and c; the pager stays on index 0, now showing b, and
        // the title drops to "1/2".
        assertEquals(2, library.adapter.getItemCount());
        assertEquals(0, slider.viewPager.getCurrentItem());
        assertEquals("1/2", slider.titleView.getText().toString());

        // the last one of two: the pager steps back onto the one left
        slider.viewPager.setCurrentItem(1, false);
        AppDriver.idle();
        delete(slider);
        AppDriver.waitFor(() -> !c.exists());
        // Deleting c at index 1, the last position, moves the pager back onto b at index 0.
        assertEquals(0, slider.viewPager.getCurrentItem());
        assertEquals("1/1", slider.titleView.getText().toString());
        assertEquals(b, library.items.get(0).file);

        delete(slider);
        AppDriver.waitFor(() -> !b.exists());
        // Deleting the only item left closes the slider and shows the library's empty view. The
        // listener therefore saw positions 0, 1 and 0.
        assertFalse(slider.dialog.isShowing());
        assertEquals(0, library.adapter.getItemCount());
        assertEquals(View.VISIBLE, library.dialog.findViewById(R.id.empty).getVisibility());
        assertEquals(Arrays.asList(0, 1, 0), told); // once for each deletion, at its position
    }

    @Test
    public void sliderSaysWhenAFileCannotBeDeleted() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File locked = image(saved(app), "locked.png", 10, 1000);
        // The file is made read-only. The delete control, layout_3, then reports failure without
        // the "Delete this item?" confirmation that delete() expects.
        readOnly(locked);
        try {
            LibraryFragment library = open(app);
            cell(library, 0).performClick();
            ImageSliderDialog slider = slider(library);
            slider.dialog.findViewById(R.id.layout_3).performClick();
            assertEquals("Cannot delete this file", message());
            tap("OK");
            assertTrue(locked.exists());
            assertEquals(1, library.adapter.getItemCount());
        } finally {
            // Restored in finally so the file is writable again even when an assertion fails.
            writable(locked);
        }
    }

    @Test
    public void playerPlaysPausesSkipsSeeksAndKeepsThePositionAcrossPause() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        // A name with a space and '#' gives the URI check below something to verify, because
        // Uri.fromFile encodes those characters.
        File clip = bytes(saved(app), "clip #1.mp4", 100, 1000);
        // what the host's decoder would read from the file
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "95000");
        LibraryFragment library = open(app);
        cell(library, 0).performClick();
        ImageSliderDialog slider = slider(library);
        page(slider).findViewById(R.id.iv_play).performClick();
        AppDriver.idle();
        VideoPlayerDialog player = AppDriver.find(slider.getChildFragmentManager(), VideoPlayerDialog.class);
        // The shadow VideoView needs its own duration; the retriever's metadata alone does not
        // make the view report 95000.
        shadowOf(player.videoView).setDuration(95000);
        AppDriver.layout(player.dialog.getWindow().getDecorView());

        assertEquals(Uri.fromFile(clip).toString(), shadowOf(player.videoView).getVideoURIString());
        assertTrue(player.videoView.isPlaying());
        // 95000 ms is 95 s, which is 1 min 35 s, hence "01:35". The seek bar's maximum is the
        // duration in milliseconds.
        assertEquals("01:35", player.totalTimeView.getText().toString());
        assertEquals(95000, player.seekBar.getMax());

        player.playPauseView.performClick();
        assertFalse(player.videoView.isPlaying());
        assertEquals(R.drawable.ic_l_play, shadowOf(player.playPauseView.getDrawable()).getCreatedFromResId());
        player.playPauseView.performClick();
        assertTrue(player.videoView.isPlaying());
        assertEquals(R.drawable.ic_l_pause, shadowOf(player.playPauseView.getDrawable()).getCreatedFromResId());

        // Skip forward adds 10000 to 0. The two skips back go from 10000 to 0, and then stay at 0
        // rather than going negative.
        player.skipNextButton.performClick();
        assertEquals(10000, player.videoView.getCurrentPosition());
        player.skipBackButton.performClick();
        player.skipBackButton.performClick();
        assertEquals(0, player.videoView.getCurrentPosition());

        // drag the seek bar to 90 % of its track, then skip past the end
        drag(player.seekBar, 0.9f);
        // About 90 % of 95000 is 85500, but the touch-to-progress mapping is not exact, so only a
        // range is checked. The player must seek to the bar's own progress.
        int seeked = player.videoView.getCurrentPosition();
        assertTrue(seeked > 80000 && seeked < 95000);
        assertEquals(player.seekBar.getProgress(), seeked);
        // About 85500 plus 10000 passes the end, so the position is clamped to the 95000 duration.
        player.skipNextButton.performClick();
        assertEquals(95000, player.videoView.getCurrentPosition());

        // the times follow the player every second
        player.skipBackButton.performClick();
        // Skipping back from 95000 gives 85000. The shadow player does not advance on its own, so
        // after one second of idling the refresher shows 85 s as "01:25" with progress 85000.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("01:25", player.currentTimeView.getText().toString());
        assertEquals(85000, player.seekBar.getProgress());

        // Pausing the activity stops playback and turns the button into a play icon. Resuming
        // seeks back to the saved 85000.
        app.controller.pause();
        assertFalse(player.videoView.isPlaying());
        assertEquals(R.drawable.ic_l_play, shadowOf(player.playPauseView.getDrawable()).getCreatedFromResId());
        app.controller.resume();
        assertEquals(85000, player.videoView.getCurrentPosition());

        // paused by the user, it comes back where it was paused
        player.playPauseView.performClick();
        player.skipBackButton.performClick();
        player.playPauseView.performClick();
        app.controller.pause();
        app.controller.resume();
        // Sequence: the user pauses at 85000, skips back to 75000 and presses play. After an
        // activity pause and resume the clip is again at 75000.
        assertEquals(75000, player.videoView.getCurrentPosition());
    }

    @Test
    public void previewOfASavedLogoOpensThePhotoViewSharesAndShowsInfo() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File logo = image(saved(app), "logo.png", 40, 1000);
        MediaBrowserDialog preview = preview(app, logo);

        assertEquals("logo.png", ((TextView) preview.dialog.findViewById(R.id.tv_title)).getText().toString());
        // A PNG gets no play button in the preview.
        assertEquals(View.GONE, preview.playButton.getVisibility());
        AppDriver.waitFor(() -> isRed(preview.imageView));

        preview.dialog.findViewById(R.id.layout_share).performClick();
        Intent send = shadowOf(app.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("file://" + logo.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
        preview.dialog.findViewById(R.id.layout_info).performClick();
        assertNotNull(AppDriver.withText(AppDriver.latestDialog().getWindow().getDecorView(), "Info"));
        AppDriver.latestDialog().dismiss();

        preview.imageView.performClick();
        AppDriver.idle();
        PhotoBrowserDialog photo = AppDriver.find(preview.getChildFragmentManager(), PhotoBrowserDialog.class);
        // Clicking the preview's image opens the photo view as the preview's child, for the same
        // file.
        assertEquals(logo, photo.file);
    }

    @Test
    public void previewOfAnAudioFileOpensThePlayerWithItsArt() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File song = bytes(saved(app), "song.mp3", 100, 1000);
        MediaBrowserDialog preview = preview(app, song);
        // Unlike an image, an audio file gets a visible play button.
        assertEquals(View.VISIBLE, preview.playButton.getVisibility());

        preview.playButton.performClick();
        AppDriver.idle();
        VideoPlayerDialog player = AppDriver.find(preview.getChildFragmentManager(), VideoPlayerDialog.class);
        ImageView art = player.dialog.findViewById(R.id.iv);
        AppDriver.waitFor(() -> art.getVisibility() == View.VISIBLE);
        // The player's image view turns visible and shows a bitmap drawable as the audio's art.
        assertTrue(art.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void previewDeletesItsFileOrSaysItCouldNot() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File dir = saved(app);
        File logo = image(dir, "logo.png", 10, 1000);
        // The folder, not the file, is made read-only, so removing an entry from it fails. The
        // confirmation is shown first, and "Something went wrong" only after OK.
        readOnly(dir);
        MediaBrowserDialog preview = preview(app, logo);
        try {
            preview.dialog.findViewById(R.id.layout_delete).performClick();
            assertEquals("Delete this item?", message());
            tap("OK");
            assertEquals("Something went wrong", message());
            assertTrue(logo.exists());
            AppDriver.latestDialog().dismiss();
        } finally {
            writable(dir);
        }
        // With the folder writable again, the same delete succeeds and closes the preview.
        preview.dialog.findViewById(R.id.layout_delete).performClick();
        tap("OK");
        assertFalse(logo.exists());
        assertFalse(preview.dialog.isShowing());
    }

    @Test
    public void previewAsksForARatingUntilRated() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File logo = image(saved(app), "logo.png", 10, 1000);
        MediaBrowserDialog preview = preview(app, logo);
        View banner = preview.dialog.findViewById(R.id.layout_rate_5_stars);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Clicking the banner hides it and opens the store page for the app's own package.
        banner.performClick();
        assertEquals(View.GONE, banner.getVisibility());
        Intent market = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + app.activity.getPackageName()), market.getData());
        preview.dismiss();
        AppDriver.idle();

        // A new preview instance still hides the banner, so the rated state outlives the dismissed
        // dialog.
        MediaBrowserDialog again = preview(app, logo);
        assertEquals(View.GONE, again.dialog.findViewById(R.id.layout_rate_5_stars).getVisibility());
    }

    @Test
    public void photoViewTogglesItsControlsSharesAndDeletes() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File logo = image(saved(app), "logo.png", 40, 1000);
        MediaBrowserDialog preview = preview(app, logo);
        PhotoBrowserDialog photo = photo(preview);
        AppDriver.waitFor(() -> isRed(photo.imageView));
        // For a PNG the photo view uses its ordinary image view and hides the GIF view.
        assertEquals(View.GONE, photo.gifView.getVisibility());
        AppDriver.layout(photo.dialog.getWindow().getDecorView());

        // a tap (once the double-tap time has passed) toggles the header and footer
        touch(photo.imageView, MotionEvent.ACTION_DOWN, 500, 500);
        touch(photo.imageView, MotionEvent.ACTION_UP, 500, 500);
        // The single tap is confirmed only after the double-tap wait, so the looper is advanced
        // before visibility is checked.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, photo.header.getVisibility());
        assertEquals(View.GONE, photo.footer.getVisibility());
        // A click brings the controls back; only header visibility is checked for the return.
        photo.imageView.performClick();
        assertEquals(View.VISIBLE, photo.header.getVisibility());

        photo.dialog.findViewById(R.id.layout_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app.activity).getNextStartedActivity().getAction());
        photo.dialog.findViewById(R.id.layout_info).performClick();
        assertNotNull(AppDriver.withText(AppDriver.latestDialog().getWindow().getDecorView(), "Info"));
        AppDriver.latestDialog().dismiss();

        // deleting the photo closes it and the preview it came from
        photo.dialog.findViewById(R.id.layout_delete).performClick();
        tap("OK");
        assertFalse(logo.exists());
        // Deleting from the photo view closes both the photo view and the preview beneath it.
        assertFalse(photo.dialog.isShowing());
        assertFalse(preview.dialog.isShowing());
    }

    @Test
    public void photoViewShowsAGifInItsGifViewAndAQuickTapTogglesTheControls() throws IOException {
        AppDriver app = AppDriver.start().grantStorage();
        File gif = new File(saved(app), "moving.gif");
        // The saved folder may not exist yet, and FileOutputStream fails if the parent is missing.
        gif.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(gif)) {
            out.write(Base64.decode(GIF, Base64.DEFAULT));
        }
        PhotoBrowserDialog photo = photo(preview(app, gif));
        // A .gif file is shown in the GIF view, and the ordinary image view is hidden.
        assertEquals(View.GONE, photo.imageView.getVisibility());
        assertEquals(View.VISIBLE, photo.gifView.getVisibility());
        AppDriver.layout(photo.dialog.getWindow().getDecorView());

        long down = SystemClock.uptimeMillis();
        photo.gifView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The up event has the same down time and comes 50 ms later. The controls hide at once,
        // with no looper idling, unlike the tap on the photo view's image.
        photo.gifView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.GONE, photo.header.getVisibility());
        assertEquals(View.GONE, photo.footer.getVisibility());
    }

    // ---- helpers

    static ImageSliderDialog slider(LibraryFragment library) {
        // Finds the slider among the library's child fragments and lays out its window, so its
        // views have sizes before any clicks.
        ImageSliderDialog slider = AppDriver.find(library.getChildFragmentManager(), ImageSliderDialog.class);
        AppDriver.layout(slider.dialog.getWindow().getDecorView());
        return slider;
    }

    /** The page the slider shows. */
    static View page(ImageSliderDialog slider) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // a frame: the pager is attached and fills its pages
        AppDriver.layout(slider.dialog.getWindow().getDecorView());
        // The pager keeps neighbouring pages as children, and the shown page is the one whose left
        // edge equals the scroll offset. With pages 1080 px wide on item 1, scrollX is 1080 and
        // the child laid out at 1080 is returned.
        for (int i = 0; i < slider.viewPager.getChildCount(); i++) {
            View child = slider.viewPager.getChildAt(i);
            if (child.getLeft() == slider.viewPager.getScrollX()) return child;
        }
        // No child at the scroll offset means no page was filled for the current item.
        throw new AssertionError("no page at " + slider.viewPager.getCurrentItem());
    }

    /** Deletes the slider's current item: Delete, then OK. */
    static void delete(ImageSliderDialog slider) {
        // layout_3 is the slider's delete control; the confirmation must read "Delete this item?"
        // before OK is tapped.
        slider.dialog.findViewById(R.id.layout_3).performClick();
        assertEquals("Delete this item?", message());
        tap("OK");
        // Lays out again so the rebuilt pager has sizes before the next page() or title check.
        AppDriver.layout(slider.dialog.getWindow().getDecorView());
    }

    /** Opens the preview of a saved file over the editor, the way the editor's save does. */
    static MediaBrowserDialog preview(AppDriver app, File file) {
        DorraTraDialog editor = AppDriver.find(app.activity.getSupportFragmentManager(), DorraTraDialog.class);
        // Reuses an open editor; otherwise it opens tile 1 to get one.
        if (editor == null) editor = app.openTile(1, DorraTraDialog.class);
        FragmentManager manager = editor.getChildFragmentManager();
        // A preview is shown only if none is registered under its tag. If one is still attached,
        // it is returned as it is, with whatever file it was opened on.
        if (AppUtils.isKeyAbsent(manager, MediaBrowserDialog.class.getSimpleName())) {
            new MediaBrowserDialog(file).show(manager, MediaBrowserDialog.class.getSimpleName());
        }
        AppDriver.idle();
        MediaBrowserDialog preview = AppDriver.find(manager, MediaBrowserDialog.class);
        AppDriver.layout(preview.dialog.getWindow().getDecorView());
        return preview;
    }

    static PhotoBrowserDialog photo(MediaBrowserDialog preview) {
        // The photo view opens from a click on the preview's image and registers as the preview's
        // child.
        preview.imageView.performClick();
        AppDriver.idle();
        return AppDriver.find(preview.getChildFragmentManager(), PhotoBrowserDialog.class);
    }

    static boolean isRed(View view) {
        Drawable drawable = ((ImageView) view).getDrawable();
        // A placeholder or empty view has no bitmap drawable, so it counts as not loaded.
        if (!(drawable instanceof BitmapDrawable)) return false;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Only the centre pixel is tested; for a 40 px image that is pixel (20, 20).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == Color.RED;
    }

    /** Presses the seek bar's track at its left end and drags to that fraction of its width. */
    static void drag(View seekBar, float fraction) {
        int y = seekBar.getHeight() / 2;
        // The track runs from the left padding to the width minus the right padding. With width
        // 1000 and 20 px padding on each side, the track is 960 wide, and a fraction of 0.9 ends
        // at 20 + 864 = 884.
        int left = seekBar.getPaddingLeft(), width = seekBar.getWidth() - left - seekBar.getPaddingRight();
        touch(seekBar, MotionEvent.ACTION_DOWN, left, y);
        // A move to the midpoint, before the final position, makes the gesture a drag in two steps
        // rather than a single jump.
        touch(seekBar, MotionEvent.ACTION_MOVE, left + width * fraction / 2, y);
        touch(seekBar, MotionEvent.ACTION_MOVE, left + width * fraction, y);
        touch(seekBar, MotionEvent.ACTION_UP, left + width * fraction, y);
    }
}
