/*
 * Robolectric tests that drive the logo editor through an EditorDriver and check both its views
 * and the static state it leaves in AppUtils and PhotoVariable. The screen qualifiers give 360 dp
 * at xxhdpi (three times density), so the screen and the square canvas are 1080 px wide. Each test
 * first calls open(), then drives menus through e.menu(option, row) and sheets through sheet(),
 * ok(), cancel(), letters() and pick(). Gestures go through AppDriver.touch, and later() moves
 * Robolectric's clock so that presses cross the editor's click-versus-drag time limit.
 */
package app.dorratra.dialog;

import static com.fensavia.circletext.AppDriver.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.fensavia.circletext.AppDriver;
import com.fensavia.circletext.R;
import com.fensavia.circletext.databinding.DialogDorraTraBinding;
import com.fensavia.circletext.variable.PhotoVariable;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.ui.color.SetTextLogoColorDialog;
import app.ui.color.ShadowColorDialog;
import app.ui.util.AppUtils;

/** The logo editor from tile 1 - open, move the logo, the letters' content, size, colour, shadow, close. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LogoEditorTest {

    private EditorDriver e;
    private DorraTraDialog editor;
    private DialogDorraTraBinding v;

    /**
     * Builds a fresh EditorDriver, which opens the editor, and caches its editor and binding.
     * Every test calls this before touching e, editor or v, which are null until then.
     */
    private void open() {
        e = new EditorDriver();
        editor = e.editor;
        v = e.v;
    }

    /**
     * Advances Robolectric's shadow clock without really sleeping. For example, later(150) makes a
     * press outlast the 100 ms click window, so the moves that follow count as a drag.
     */
    private static void later(long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }

    @Test
    public void opensSquareCanvasWithThreeRandomMonogramLettersAndFreshState() {
        // what an earlier session left behind
        AppUtils.logoBackgroundColor = Color.RED;
        AppUtils.logoBrightness = 3;
        AppUtils.leftLogoColor = Color.RED;
        AppUtils.rightLogoColor = Color.RED;
        PhotoVariable.photoCount = 5;
        // The old key is kept so the last assertion can prove that opening assigns a new filePath.
        String oldKey = PhotoVariable.filePath;

        // Opening must overwrite every value seeded above: the background colour, the brightness,
        // both logo colours and the photo count.
        open();

        // 360 dp at 3x density is 1080 px. The canvas is that many pixels on each side, and each
        // letter's text size equals the width.
        int width = AppUtils.getScreenWidth(e.app.activity);
        assertEquals(1080, width);
        assertEquals(width, v.layoutBackground.getWidth());
        assertEquals(width, v.layoutBackground.getHeight());
        assertEquals(Color.BLACK, ((ColorDrawable) v.layoutBackground.getBackground()).getColor());
        TextView[] letters = {v.tvLeft, v.tvCenter, v.tvRight};
        int[] fonts = {R.font.monogram_left, R.font.monogram_center, R.font.monogram_right};
        // Letters and fonts are paired by index, so both arrays must keep the order left, centre,
        // right. assertSame needs the very Typeface instance that getFont returns.
        for (int i = 0; i < 3; i++) {
            assertTrue(letters[i].getText().toString().matches("[a-z]"));
            assertSame(ResourcesCompat.getFont(e.app.activity, fonts[i]), letters[i].getTypeface());
            assertEquals(width, letters[i].getTextSize(), 0f);
        }
        for (View option : new View[]{v.layoutOption1, v.layoutOption2, v.layoutOption3, v.layoutOption4}) {
            assertTrue(option.isShown() && option.hasOnClickListeners());
        }
        assertTrue(v.layoutAd.isShown() && v.layoutAd.getChildAt(0) instanceof AdView);

        assertEquals(Color.BLACK, AppUtils.logoBackgroundColor);
        assertEquals(14, AppUtils.logoBrightness);
        // -1 is the int value of opaque white (0xFFFFFFFF), so both logo colours reset to white.
        assertEquals(-1, AppUtils.leftLogoColor);
        assertEquals(-1, AppUtils.rightLogoColor);
        // Both letters joined must be exactly two lowercase letters, so each one is a single
        // letter.
        assertTrue((AppUtils.leftLogoLetter + AppUtils.rightLogoLetter).matches("[a-z]{2}"));
        assertEquals(0, PhotoVariable.photoCount);
        assertNotEquals(oldKey, PhotoVariable.filePath);
    }

    /**
     * The instrumented package reads the shadow clock, which is why later() controls its click
     * window in this test.
     */
    @Test
    @Config(instrumentedPackages = "com.fensavia.circletext.view.helper") // its clock is the test's
    public void dragMovesTwoFingersTurnAndScaleGuidesShowWhileCentred() {
        open();
        View logo = v.layoutAllChar;

        // a touch shorter than 100 ms is a click: its move is ignored
        touch(logo, MotionEvent.ACTION_DOWN, 10, 10);
        // The finger moves 100 px, but the press lasts less than 100 ms, so it is treated as a
        // click and the translation stays 0.
        touch(logo, MotionEvent.ACTION_MOVE, 110, 10);
        touch(logo, MotionEvent.ACTION_UP, 110, 10);
        assertEquals(0f, logo.getTranslationX(), 0f);

        // a drag: centred at first (both guides), then moved right (the vertical guide line goes)
        touch(logo, MotionEvent.ACTION_DOWN, 10, 10);
        // 150 ms passes the click window, so the moves below drag the logo.
        later(150);
        // A zero-length move leaves the logo centred, so both centre guides are shown.
        touch(logo, MotionEvent.ACTION_MOVE, 10, 10);
        assertTrue(v.viewCenterHorizontal.isShown() && v.viewCenterVertical.isShown());
        touch(logo, MotionEvent.ACTION_MOVE, 110, 10);
        // The finger goes from x=10 to x=110, so the translation is 110 - 10 = 100.
        assertEquals(100f, logo.getTranslationX(), 0.01f);
        // Only x is off centre now: viewCenterHorizontal hides while viewCenterVertical stays
        // visible because y is still centred.
        assertEquals(View.GONE, v.viewCenterHorizontal.getVisibility());
        assertTrue(v.viewCenterVertical.isShown());
        touch(logo, MotionEvent.ACTION_UP, 110, 10);
        assertEquals(View.GONE, v.viewCenterVertical.getVisibility());

        // two fingers turning a quarter and spreading apart: turned 90 degrees, scale kept at most 1
        touch(logo, MotionEvent.ACTION_DOWN, 100, 100);
        // The pointer index 1 is packed into the action by shifting it by
        // ACTION_POINTER_INDEX_SHIFT. The second finger lands at (300,100), 200 px right of the
        // first.
        touch(logo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 300, 100);
        // The vector between the fingers turns from (200,0) to (0,400). That is a quarter turn,
        // and the distance doubles from 200 to 400, yet the scale asserted below stays 1, so
        // growth is capped at 1.
        touch(logo, MotionEvent.ACTION_MOVE, 100, 100, 100, 500);
        touch(logo, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 100, 500);
        touch(logo, MotionEvent.ACTION_UP, 100, 100);
        assertEquals(90f, logo.getRotation(), 0.01f);
        assertEquals(1f, logo.getScaleX(), 0f);

        // pinching them together: scale halves, then stops at 0.2
        touch(logo, MotionEvent.ACTION_DOWN, 100, 100);
        touch(logo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 300, 100);
        // The fingers close from 200 px to 100 px apart, so the scale becomes 100/200 = 0.5.
        touch(logo, MotionEvent.ACTION_MOVE, 100, 100, 200, 100);
        assertEquals(0.5f, logo.getScaleX(), 0.001f);
        assertEquals(0.5f, logo.getScaleY(), 0.001f);
        // A 1 px gap would give a scale of 1/200 = 0.005, but the scale is held at its floor of
        // 0.2.
        touch(logo, MotionEvent.ACTION_MOVE, 100, 100, 101, 100);
        assertEquals(0.2f, logo.getScaleX(), 0.001f);
    }

    /**
     * Legacy graphics are used, under which shadowOf(bitmap).getCreatedFromResId below reports the
     * drawable a bitmap was decoded from.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void contentSwitchesBetweenThreeLettersAndTwoLetterImagesAndRejectsBadInput() {
        open();
        e.menu(v.layoutOption2, 1);
        // the sheet starts with the three letters shown
        EditText input = (EditText) EditorDriver.sheet().getChildAt(0);
        assertEquals("" + v.tvLeft.getText() + v.tvCenter.getText() + v.tvRight.getText(), input.getText().toString());
        // blank input keeps OK disabled
        View okButton = e.button(R.string.ok);
        input.setText("  ");
        assertFalse(okButton.isEnabled());
        // Four characters enable OK, but only the first three are used, with their case kept:
        // "Abcd" becomes A, b, c.
        input.setText("Abcd");
        assertTrue(okButton.isEnabled());
        e.ok();
        assertEquals("A", v.tvLeft.getText().toString());
        assertEquals("b", v.tvCenter.getText().toString());
        assertEquals("c", v.tvRight.getText().toString());
        assertTrue(v.layout3Char.isShown());

        // two letters: the circle_2 images, and the shadow item greyed
        e.letters("Xy");
        assertEquals(View.GONE, v.layout3Char.getVisibility());
        assertTrue(v.layout2Char.isShown());
        // The images may not be set at once, so the test polls until both drawables exist.
        AppDriver.waitFor(() -> v.ivTextLeft.getDrawable() != null && v.ivTextRight.getDrawable() != null);
        // The resource is picked by position plus the lowercased letter: "X" on the left gives
        // circle_2_left_x, and "y" on the right gives circle_2_right_y.
        assertEquals(R.drawable.circle_2_left_x, Shadows.shadowOf(((BitmapDrawable) v.ivTextLeft.getDrawable()).getBitmap()).getCreatedFromResId());
        assertEquals(R.drawable.circle_2_right_y, Shadows.shadowOf(((BitmapDrawable) v.ivTextRight.getDrawable()).getBitmap()).getCreatedFromResId());
        // Row 4 (shadow) must draw its label in a different colour from row 1, which shows that it
        // is greyed out.
        int grey = ((TextView) e.menuRows.getChildAt(4).findViewById(R.id.tv_name)).getCurrentTextColor();
        assertNotEquals(((TextView) e.menuRows.getChildAt(1).findViewById(R.id.tv_name)).getCurrentTextColor(), grey);
        e.menu(v.layoutOption2, 4);
        // Tapping the greyed shadow row opens no ShadowColorDialog.
        assertNull(AppDriver.find(editor.getChildFragmentManager(), ShadowColorDialog.class));

        // non-letters and a single letter are refused with a message, the logo stays
        e.letters("a1");
        assertEquals(editor.getString(R.string.please_enter_az), message());
        e.letters("q");
        assertEquals(editor.getString(R.string.please_enter_23), message());
        // Neither refused input changes the two-letter layout or the stored letters X and y.
        assertTrue(v.layout2Char.isShown());
        assertEquals("X", AppUtils.leftLogoLetter);
        assertEquals("y", AppUtils.rightLogoLetter);
    }

    /**
     * Reads the message text of the newest dialog, then dismisses it and idles, so the next step
     * starts without that dialog open.
     */
    private static String message() {
        Dialog shown = AppDriver.latestDialog();
        String text = ((TextView) shown.findViewById(R.id.tv_message)).getText().toString();
        shown.dismiss();
        AppDriver.idle();
        return text;
    }

    @Test
    public void sizeSliderScalesTheLogoAndCancelRestoresIt() {
        open();
        e.menu(v.layoutOption2, 2);
        SeekBar bar = EditorDriver.sheet().findViewById(R.id.seek_bar);
        // The slider runs from 20 to 100 and starts at 100. Progress p sets the scale to p/100, so
        // 50 gives 0.5.
        assertEquals(20, bar.getMin());
        assertEquals(100, bar.getMax());
        assertEquals(100, bar.getProgress());
        bar.setProgress(50);
        assertEquals(0.5f, v.layoutAllChar.getScaleX(), 0.001f);
        assertEquals(0.5f, v.layoutAllChar.getScaleY(), 0.001f);
        // Cancel puts back the scale the sheet opened with, here 1.
        e.cancel();
        assertEquals(1f, v.layoutAllChar.getScaleX(), 0.001f);
        assertEquals(1f, v.layoutAllChar.getScaleY(), 0.001f);

        e.menu(v.layoutOption2, 2);
        ((SeekBar) EditorDriver.sheet().findViewById(R.id.seek_bar)).setProgress(60);
        // OK keeps the slider's value: progress 60 gives a scale of 0.6.
        e.ok();
        assertEquals(0.6f, v.layoutAllChar.getScaleX(), 0.001f);
    }

    @Test
    public void colourRowsColourTheLettersOrTintTheTwoImages() {
        open();
        e.menu(v.layoutOption2, 3);
        SetTextLogoColorDialog colours = AppDriver.find(editor.getChildFragmentManager(), SetTextLogoColorDialog.class);
        View dialogRoot = colours.getDialog().getWindow().getDecorView();
        dialogRoot.findViewById(R.id.tv_color_all).performClick();
        // pick returns the colour that was actually chosen, and later assertions compare against
        // that value rather than Color.RED.
        int red = EditorDriver.pick(Color.RED);
        e.ok();
        for (TextView letter : new TextView[]{v.tvLeft, v.tvCenter, v.tvRight}) {
            assertEquals(red, letter.getCurrentTextColor());
        }
        // The left row recolours only the left letter, and the cancelled green pick on the right
        // row changes nothing.
        dialogRoot.findViewById(R.id.tv_color_left).performClick();
        int blue = EditorDriver.pick(Color.BLUE);
        e.ok();
        dialogRoot.findViewById(R.id.tv_color_right).performClick();
        EditorDriver.pick(Color.GREEN);
        e.cancel();
        assertEquals(blue, v.tvLeft.getCurrentTextColor());
        assertEquals(red, v.tvCenter.getCurrentTextColor());
        assertEquals(red, v.tvRight.getCurrentTextColor());
        // A click on the colour dialog's outer layout dismisses it.
        colours.getDialog().findViewById(R.id.layout_parent).performClick();
        AppDriver.idle();
        assertNull(AppDriver.find(editor.getChildFragmentManager(), SetTextLogoColorDialog.class));

        // two-letter mode: the centre row is "right", the right row is gone; All tints both images
        e.letters("ab");
        e.menu(v.layoutOption2, 3);
        colours = AppDriver.find(editor.getChildFragmentManager(), SetTextLogoColorDialog.class);
        dialogRoot = colours.getDialog().getWindow().getDecorView();
        assertEquals(editor.getString(R.string.right), ((TextView) dialogRoot.findViewById(R.id.tv_color_center)).getText().toString());
        assertEquals(View.GONE, dialogRoot.findViewById(R.id.tv_color_right).getVisibility());
        dialogRoot.findViewById(R.id.tv_color_all).performClick();
        red = EditorDriver.pick(Color.RED);
        e.ok();
        // In two-letter mode colours become SRC_IN colour filters on the images. assertEquals
        // works because PorterDuffColorFilter compares by colour and mode.
        assertEquals(new PorterDuffColorFilter(red, PorterDuff.Mode.SRC_IN), v.ivTextLeft.getColorFilter());
        assertEquals(new PorterDuffColorFilter(red, PorterDuff.Mode.SRC_IN), v.ivTextRight.getColorFilter());
        dialogRoot.findViewById(R.id.tv_color_center).performClick();
        blue = EditorDriver.pick(Color.BLUE);
        e.ok();
        // The centre row now tints the right image. The statics store red for the left and blue
        // for the right.
        assertEquals(new PorterDuffColorFilter(blue, PorterDuff.Mode.SRC_IN), v.ivTextRight.getColorFilter());
        assertEquals(red, AppUtils.leftLogoColor);
        assertEquals(blue, AppUtils.rightLogoColor);
    }

    @Test
    public void shadowSetsColourAndRadiusOnTheThreeLetters() {
        open();
        e.menu(v.layoutOption2, 4);
        ShadowColorDialog shadow = AppDriver.find(editor.getChildFragmentManager(), ShadowColorDialog.class);
        View dialogRoot = shadow.getDialog().getWindow().getDecorView();
        // The colour row opens a picker. The radius slider goes up to 25, and its value is applied
        // straight to all three letters and shown as text.
        dialogRoot.findViewById(R.id.layout_color).performClick();
        int red = EditorDriver.pick(Color.RED);
        e.ok();
        SeekBar radius = dialogRoot.findViewById(R.id.seek_bar);
        assertEquals(25, radius.getMax());
        radius.setProgress(12);
        for (TextView letter : new TextView[]{v.tvLeft, v.tvCenter, v.tvRight}) {
            assertEquals(red, letter.getShadowColor());
            assertEquals(12f, letter.getShadowRadius(), 0f);
        }
        assertEquals("12", ((TextView) dialogRoot.findViewById(R.id.tv_seek_bar_value)).getText().toString());
    }

    @Test
    public void backArrowClosesTheEditor() {
        open();
        // The header's left arrow closes the editor. After idling, the fragment must be gone and
        // its dialog no longer showing.
        v.header.findViewById(R.id.iv_left).performClick();
        AppDriver.idle();
        assertNull(AppDriver.find(e.app.activity.getSupportFragmentManager(), DorraTraDialog.class));
        // getDialog can be null once the fragment is gone, hence the null check before isShowing.
        assertFalse(editor.getDialog() != null && editor.getDialog().isShowing());
    }
}
