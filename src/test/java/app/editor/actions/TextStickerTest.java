/*
 * Robolectric tests for text stickers, which are added through option 3 then Text of the logo
 * editor and edited through the menu a tap on them opens. Before each test, AppDriver starts with
 * storage granted and opens tile 1 as a DorraTraDialog. addText types into the insert sheet and
 * returns the last child of layoutAddView. insertText also taps that child, so its menu is the top
 * dialog, and the tests then tap menu rows by label. The default configuration is used, so pixel
 * values come from the runtime density and width rather than fixed numbers.
 */
package app.editor.actions;

import static com.fensavia.circletext.AppDriver.click;
import static com.fensavia.circletext.AppDriver.topDialog;
import static com.fensavia.circletext.AppDriver.touch;
import static app.library.LibraryTest.findEditText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.fensavia.circletext.AppDriver;
import com.fensavia.circletext.R;
import com.fensavia.circletext.helper.TextHelper;
import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dorratra.dialog.DorraTraDialog;
import app.ui.color.SetColorDialog;
import app.ui.color.ShadowColorDialog;

/** Insert a text sticker from the logo editor (option 3 -> Text) and every item of its menu. */
@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {

    private AppDriver app;
    private DorraTraDialog editor;

    @Before
    public void openEditor() {
        app = AppDriver.start().grantStorage();
        editor = app.openTile(1, DorraTraDialog.class);
    }

    @Test
    public void insertAddsCentredWhiteTextThatDrags() {
        EditText input = openInsertSheet();
        // OK is found by its label. Whitespace-only input disables it, and the field allows up to
        // 10 lines.
        TextView ok = row(topDialog(), getString(R.string.ok));
        input.setText("   ");
        assertFalse(ok.isEnabled());
        assertEquals(10, input.getMaxLines());
        input.setText("Hi\nthere");
        assertTrue(ok.isEnabled());
        ok.performClick();
        AppDriver.idle();

        RelativeLayout layout = editor.views.layoutAddView;
        assertEquals(1, layout.getChildCount());
        TextView tv = (TextView) layout.getChildAt(0);
        assertEquals("Hi\nthere", tv.getText().toString());
        float density = app.activity.getResources().getDisplayMetrics().density;
        // The new text is 30 times the display density in pixels, white, with a black shadow of
        // radius 1.
        assertEquals(30 * density, tv.getTextSize(), 0.01f);
        assertEquals(Color.WHITE, tv.getCurrentTextColor());
        assertEquals(1f, tv.getShadowRadius(), 0f);
        assertEquals(Color.BLACK, tv.getShadowColor());
        // The content description holds the font's resource id as a decimal string. The duplicate
        // and font tests read the font back from it.
        assertEquals(String.valueOf(R.font.swissquote_regular), tv.getContentDescription());
        assertEquals(ResourcesCompat.getFont(app.activity, R.font.swissquote_regular), tv.getTypeface());
        // The background is a GradientDrawable with colour 0, fully transparent, and the view is
        // centred in the layout by a CENTER_IN_PARENT rule.
        assertEquals(0, ((GradientDrawable) tv.getBackground()).getColor().getDefaultColor());
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) tv.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT]);

        // a drag moves it (moves in the first 100 ms of a touch are ignored)
        AppDriver.layout(editor.views.getRoot());
        assertTrue(layout.getWidth() > tv.getWidth() && tv.getWidth() > 0);
        assertEquals(layout.getWidth() / 2f, (tv.getLeft() + tv.getRight()) / 2f, 1f);
        assertEquals(layout.getHeight() / 2f, (tv.getTop() + tv.getBottom()) / 2f, 1f);
        touch(tv, MotionEvent.ACTION_DOWN, 10, 10);
        long down = System.currentTimeMillis();
        // Waits until more than 150 ms have passed since the press, beyond the 100 ms click
        // window, so the move counts as a drag.
        AppDriver.waitFor(() -> System.currentTimeMillis() - down > 150);
        touch(tv, MotionEvent.ACTION_MOVE, 60, 40);
        touch(tv, MotionEvent.ACTION_UP, 60, 40);
        // The press is at (10,10) and the move ends at (60,40), so the text moves by (50,30).
        assertEquals(50f, tv.getTranslationX(), 0.01f);
        assertEquals(30f, tv.getTranslationY(), 0.01f);
    }

    @Test
    public void tapOpensTheMenuInOrder() {
        insertText("Logo");
        ViewGroup rows = topDialog().findViewById(R.id.layout_content);
        // The menu has eleven rows in this order; adding or reordering a row means updating this
        // array.
        int[] labels = {R.string.duplicate, R.string.content, R.string.size, R.string.font, R.string.color,
                R.string.shadow, R.string.align, R.string.angle, R.string.opacity, R.string.flip, R.string.delete};
        assertEquals(labels.length, rows.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(getString(labels[i]), ((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText());
        }
    }

    @Test
    public void duplicateCopiesTheLookOffsetByA24thOfTheWidth() {
        TextView tv = insertText("Logo");
        TextHelper.applyTextFont(app.activity, tv, R.font.avo);
        TextHelper.setBackgroundColor(app.activity, tv, Color.RED);
        tv.setTextColor(Color.GREEN);
        tv.setShadowLayer(5, 0, 0, Color.BLUE);
        tv.setGravity(Gravity.END);
        tv.setRotation(30);
        tv.setAlpha(0.5f);
        tv.setScaleX(-1);
        tv.setTranslationX(7);
        // Every attribute set above must carry over to the copy: font, box colour, text colour,
        // shadow, gravity, rotation, alpha and the mirrored scaleX.
        AppDriver.tap(getString(R.string.duplicate));

        RelativeLayout layout = editor.views.layoutAddView;
        assertEquals(2, layout.getChildCount());
        TextView copy = (TextView) layout.getChildAt(1);
        // The offset is the width divided by 24 with integer division, so a 480 px wide screen
        // gives 20. It is added to the original's translation: x = 7 + offset, and y = 0 + offset.
        int offset = app.activity.getResources().getDisplayMetrics().widthPixels / 24;
        assertEquals(7f + offset, copy.getTranslationX(), 0f);
        assertEquals(offset, copy.getTranslationY(), 0f);
        assertEquals("Logo", copy.getText().toString());
        assertEquals(tv.getTextSize(), copy.getTextSize(), 0f);
        assertEquals(String.valueOf(R.font.avo), copy.getContentDescription());
        assertEquals(tv.getTypeface(), copy.getTypeface());
        assertEquals(Color.RED, ((GradientDrawable) copy.getBackground()).getColor().getDefaultColor());
        assertEquals(Color.GREEN, copy.getCurrentTextColor());
        assertEquals(5f, copy.getShadowRadius(), 0f);
        assertEquals(Color.BLUE, copy.getShadowColor());
        assertEquals(tv.getGravity(), copy.getGravity());
        assertEquals(30f, copy.getRotation(), 0f);
        assertEquals(0.5f, copy.getAlpha(), 0f);
        assertEquals(-1f, copy.getScaleX(), 0f);
        assertEquals(1f, copy.getScaleY(), 0f);
        // the copy has its own menu
        tap(copy);
        AppDriver.tap(getString(R.string.delete));
        assertEquals(1, layout.getChildCount());
        assertTrue(layout.getChildAt(0) == tv);
    }

    @Test
    public void contentEditsTheText() {
        TextView tv = insertText("Old");
        AppDriver.tap(getString(R.string.content));
        EditText input = findEditText(topDialog().getWindow().getDecorView());
        assertEquals("Old", input.getText().toString());
        input.setText("New\ntext");
        AppDriver.tap(getString(R.string.ok));
        assertEquals("New\ntext", tv.getText().toString());
        // After OK the top dialog is the editor's own again, so the menu has closed.
        assertTrue(topDialog() == editor.getDialog());
    }

    @Test
    public void sizeSlidesFrom10To100AndCancelRestores() {
        TextView tv = insertText("Logo");
        float density = app.activity.getResources().getDisplayMetrics().density;
        AppDriver.tap(getString(R.string.size));
        SeekBar bar = topDialog().findViewById(R.id.seek_bar);
        // The size slider runs from 10 to 100 and starts at 30. Progress p sets the text size to p
        // times density pixels. Cancel restores 30 and brings the menu back, so Size can be tapped
        // again.
        assertEquals(10, bar.getMin());
        assertEquals(100, bar.getMax());
        assertEquals(30, bar.getProgress());
        bar.setProgress(80);
        assertEquals(80 * density, tv.getTextSize(), 0.01f);
        AppDriver.tap(getString(R.string.cancel));
        assertEquals(30 * density, tv.getTextSize(), 0.01f);

        // the menu is back; OK keeps the new size
        AppDriver.tap(getString(R.string.size));
        ((SeekBar) topDialog().findViewById(R.id.seek_bar)).setProgress(50);
        AppDriver.tap(getString(R.string.ok));
        assertEquals(50 * density, tv.getTextSize(), 0.01f);
    }

    @Test
    public void fontGridListsSystemAnd101FontsAndAppliesTheChoice() {
        TextView tv = insertText("Logo");
        AppDriver.tap(getString(R.string.font));
        ViewGroup grid = topDialog().findViewById(R.id.flow_layout);
        // The grid has 102 cells, one for System plus 101 fonts, and no Cancel row.
        assertEquals(102, grid.getChildCount());
        assertNull(AppDriver.withText(topDialog().getWindow().getDecorView(), getString(R.string.cancel)));
        assertEquals(getString(R.string.system), ((TextView) grid.getChildAt(0).findViewById(R.id.tv)).getText());
        int width = grid.getChildAt(0).findViewById(R.id.layout_parent).getLayoutParams().width;
        int padding = app.activity.getResources().getDimensionPixelSize(R.dimen.padding_normal);
        // Each cell is a third of the screen width minus padding_normal on both sides, using
        // integer division.
        assertEquals((app.activity.getResources().getDisplayMetrics().widthPixels - 2 * padding) / 3, width);
        TextView current = row(topDialog(), "Swissquote regular");
        TextView avo = row(topDialog(), "Avo");
        View currentCell = (View) current.getParent().getParent();
        // The cell of the current font is disabled and faded, while other cells stay enabled.
        // Picking Avo applies it and closes back to the editor.
        assertFalse(currentCell.isEnabled());
        assertTrue(currentCell.getAlpha() < 1f);
        assertTrue(((View) avo.getParent().getParent()).isEnabled());
        click(avo);
        assertEquals(String.valueOf(R.font.avo), tv.getContentDescription());
        assertEquals(ResourcesCompat.getFont(app.activity, R.font.avo), tv.getTypeface());
        assertTrue(topDialog() == editor.getDialog());

        // system font
        tap(tv);
        AppDriver.tap(getString(R.string.font));
        AppDriver.tap(getString(R.string.system));
        // The System font stores "0" as its description and leaves the typeface null.
        assertEquals("0", tv.getContentDescription());
        assertTrue(tv.getTypeface() == null); // the default typeface
    }

    @Test
    public void colourSetsBoxThenTextAndCancelRestores() {
        // A second text is added first so the test can check that only the tapped text changes.
        TextView other = addText("Other");
        TextView tv = insertText("Logo");
        AppDriver.tap(getString(R.string.color));
        SetColorDialog dialog = AppDriver.find(editor.getChildFragmentManager(), SetColorDialog.class);
        assertNotNull(dialog);
        // row 1: box background
        click(dialog.getDialog().findViewById(R.id.layout_color_1));
        ColorPicker picker = topDialog().findViewById(R.id.color_picker);
        picker.setColor(Color.RED);
        AppDriver.tap(getString(R.string.ok));
        assertEquals(Color.RED, ((GradientDrawable) tv.getBackground()).getColor().getDefaultColor());
        // row 2: text colour, cancelled
        click(dialog.getDialog().findViewById(R.id.layout_color_2));
        ((ColorPicker) topDialog().findViewById(R.id.color_picker)).setColor(Color.BLUE);
        // The picker recolours the text while it is open, and Cancel brings back white while
        // keeping the red box.
        assertEquals(Color.BLUE, tv.getCurrentTextColor());
        AppDriver.tap(getString(R.string.cancel));
        assertEquals(Color.WHITE, tv.getCurrentTextColor());
        assertEquals(Color.RED, ((GradientDrawable) tv.getBackground()).getColor().getDefaultColor());
        // only that text changed
        assertEquals(0, ((GradientDrawable) other.getBackground()).getColor().getDefaultColor());
        assertEquals(Color.WHITE, other.getCurrentTextColor());
    }

    @Test
    public void shadowSetsColourAndRadius() {
        TextView tv = insertText("Logo");
        AppDriver.tap(getString(R.string.shadow));
        ShadowColorDialog dialog = AppDriver.find(editor.getChildFragmentManager(), ShadowColorDialog.class);
        assertNotNull(dialog);
        SeekBar radius = dialog.getDialog().findViewById(R.id.seek_bar);
        assertEquals(25, radius.getMax());
        // The radius starts at 1, the insert default, and changes live. Picking a shadow colour
        // later keeps the radius at 8.
        assertEquals(1, radius.getProgress());
        radius.setProgress(8);
        assertEquals(8f, tv.getShadowRadius(), 0f);
        click(dialog.getDialog().findViewById(R.id.layout_color));
        ((ColorPicker) topDialog().findViewById(R.id.color_picker)).setColor(Color.RED);
        AppDriver.tap(getString(R.string.ok));
        assertEquals(Color.RED, tv.getShadowColor());
        assertEquals(8f, tv.getShadowRadius(), 0f);
    }

    @Test
    public void alignSetsStartCentreEnd() {
        TextView tv = insertText("Logo");
        AppDriver.tap(getString(R.string.align));
        // row asserts that the align sheet has a Cancel row. The sheet stays open, so Left, Right
        // and Center are tapped one after another.
        row(topDialog(), getString(R.string.cancel));   // the align sheet asks for a Cancel row
        AppDriver.tap(getString(R.string.left));
        // Masking with RELATIVE_HORIZONTAL_GRAVITY_MASK drops the vertical bits, so START, END and
        // CENTER_HORIZONTAL can be compared directly.
        assertEquals(Gravity.START, tv.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        AppDriver.tap(getString(R.string.right));
        assertEquals(Gravity.END, tv.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        AppDriver.tap(getString(R.string.center));
        assertEquals(Gravity.CENTER_HORIZONTAL, tv.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void angleAndOpacitySliders() {
        TextView tv = insertText("Logo");
        AppDriver.tap(getString(R.string.angle));
        SeekBar angle = topDialog().findViewById(R.id.seek_bar);
        // Angle progress is the rotation in degrees, from 0 to 360.
        assertEquals(0, angle.getMin());
        assertEquals(360, angle.getMax());
        angle.setProgress(90);
        assertEquals(90f, tv.getRotation(), 0f);
        AppDriver.tap(getString(R.string.ok));

        AppDriver.tap(getString(R.string.opacity));
        SeekBar opacity = topDialog().findViewById(R.id.seek_bar);
        assertEquals(0, opacity.getMin());
        // Opacity runs from 0 to 9, and progress 6 gives alpha 0.4, that is 1 - 6/10. The rotation
        // set earlier survives the opacity change.
        assertEquals(9, opacity.getMax());
        opacity.setProgress(6);
        assertEquals(0.4f, tv.getAlpha(), 0.001f);
        AppDriver.tap(getString(R.string.ok));
        assertEquals(90f, tv.getRotation(), 0f);
    }

    @Test
    public void flipMirrorsHorizontallyAndVertically() {
        TextView tv = insertText("Logo");
        AppDriver.tap(getString(R.string.flip));
        AppDriver.tap(getString(R.string.flip_horizontal));
        // Each flip negates one scale axis, so a second horizontal flip returns scaleX to 1.
        assertEquals(-1f, tv.getScaleX(), 0f);
        AppDriver.tap(getString(R.string.flip_vertical));
        assertEquals(-1f, tv.getScaleY(), 0f);
        AppDriver.tap(getString(R.string.flip_horizontal));
        assertEquals(1f, tv.getScaleX(), 0f);
    }

    @Test
    public void deleteRemovesTheText() {
        TextView tv = insertText("Logo");
        AppDriver.tap(getString(R.string.delete));
        assertEquals(0, editor.views.layoutAddView.getChildCount());
        // Delete removes the view from layoutAddView, leaving it with no parent.
        assertTrue(tv.getParent() == null);
    }

    // ---- driving helpers ----

    private String getString(int id) {
        return app.activity.getString(id);
    }

    /** Option 3 (Insert) -> Text: returns the input field of the sheet it opens. */
    private EditText openInsertSheet() {
        editor.views.layoutOption3.performClick();
        // Idling lets the insert sheet appear before its Text row is tapped.
        AppDriver.idle();
        AppDriver.tap(getString(R.string.text));
        return findEditText(topDialog().getWindow().getDecorView());
    }

    /** Inserts a text and taps it, which opens its menu; returns the text. */
    private TextView insertText(String text) {
        TextView tv = addText(text);
        tap(tv);
        return tv;
    }

    /** Inserts a text through option 3 -> Text; returns it. */
    private TextView addText(String text) {
        openInsertSheet().setText(text);
        AppDriver.tap(getString(R.string.ok));
        RelativeLayout layout = editor.views.layoutAddView;
        // New texts are appended, so the last child is the one just added.
        return (TextView) layout.getChildAt(layout.getChildCount() - 1);
    }

    /** A short touch on the view (its touch listener counts it as a click). */
    private static void tap(View view) {
        // Down and up at the same point with no time passing fall inside the click window, so the
        // text's menu opens.
        touch(view, MotionEvent.ACTION_DOWN, 5, 5);
        touch(view, MotionEvent.ACTION_UP, 5, 5);
        AppDriver.idle();
    }

    /** The text view labelled so in the dialog. */
    private static TextView row(Dialog dialog, String label) {
        // Fails with the missing label when no view in the dialog shows that text.
        TextView found = (TextView) AppDriver.withText(dialog.getWindow().getDecorView(), label);
        assertNotNull("no row " + label, found);
        return found;
    }
}
