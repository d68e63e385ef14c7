/*
 * Opens the logo editor from tile 1 with storage granted, inserts photos through option 3 and the
 * media picker, then drives each entry of the menu a tap on a photo opens. Every input comes from
 * picture(), an image split into four coloured quarters and written to the cache directory, so one
 * sampled pixel shows whether a flip, crop, shape or effect moved or changed it. Decoding finishes
 * later than the pick, so tests wait through AppDriver.waitFor for the spinner to go GONE or the
 * sticker count to grow. Undecodable files must stop the spinner, keep the current picture and
 * show the general error dialog. The private steps mirror user actions, and the pixel asserts
 * allow 10 per channel.
 */
package com.fensavia.circletext.helper;

import static com.fensavia.circletext.AppDriver.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fensavia.circletext.AppDriver;
import com.fensavia.circletext.R;
import com.fensavia.circletext.controller.ImageController;
import com.fensavia.circletext.util.CacheDirUtils;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dorratra.dialog.DorraTraDialog;
import app.file.model.FileItem;
import app.filepicker.MediaPickerDialog;
import app.photo.dialog.PhotoBackgroundDialog;
import app.photo.dialog.EffectDialog;
import app.res.StringIds;
import app.ui.util.AppUtils;

/** Logo editor photo stickers, from tile 1, option 3 (Insert) -> Photo, and the menu a tap on the photo opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoStickerTest {

    /**
     * The channel values are far apart, so the tolerance of 10 in assertClose never confuses two
     * quarters, even after JPEG loss. Negated, RED becomes (55, 215, 235).
     */
    private static final int RED = Color.rgb(200, 40, 20), BLUE = Color.rgb(20, 40, 200),
            GREEN = Color.rgb(40, 200, 20), YELLOW = Color.rgb(200, 200, 20);

    private AppDriver app;
    private DorraTraDialog editor;
    private ImageView spinner;
    private RelativeLayout stickers;

    @Before
    public void openEditor() {
        // The grant lets tile 1 open the editor directly, with no permission gate in between.
        app = AppDriver.start().grantStorage();
        editor = app.openTile(1, DorraTraDialog.class);
        spinner = editor.spinner;
        stickers = editor.views.layoutAddView;
    }

    @Test
    public void insertAddsDecodedPhotoCentredDraggableAndScalable() throws Exception {
        // 1280 x 640, turned a quarter clockwise by its EXIF tag; the screen is 320 px wide
        File file = picture("turned.jpg", 1280, 640, Bitmap.CompressFormat.JPEG);
        // The EXIF orientation tag is written into the saved JPEG, so the decoder must apply the
        // quarter turn itself.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        openInsertPhoto();
        pick(file);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertNotNull(spinner.getAnimation());
        AppDriver.waitFor(() -> stickers.getChildCount() == 1);
        assertEquals(View.GONE, spinner.getVisibility());
        assertNull(spinner.getAnimation());

        ImageView photo = (ImageView) stickers.getChildAt(0);
        Bitmap bitmap = bitmap(photo);
        // Both expected sizes fit the longer side to 320, the screen width: 1280 x 640 becomes 320
        // x 160, and the quarter turn makes it 160 x 320.
        assertEquals(160, bitmap.getWidth());
        assertEquals(320, bitmap.getHeight());
        assertClose(RED, bitmap.getPixel(120, 40));          // the top-left quarter is now top right
        // Stickers are numbered from "1". The path and the origin path both start as the picked
        // file; only a crop later changes the path.
        assertEquals("1", photo.getContentDescription());
        assertEquals(file.getPath(), ImageController.getFilePath(app.activity, photo));
        assertEquals(file.getPath(), ImageController.getFilePathOrigin(app.activity, photo));
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) photo.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(GradientDrawable.RECTANGLE, ((GradientDrawable) photo.getBackground()).getShape());
        // A new photo starts with a padding of 56, the same value the background dialog's slider
        // opens at.
        assertEquals(56, photo.getPaddingLeft());
        assertEquals(56, photo.getPaddingBottom());

        // one finger drags (moves count after 100 ms), then a second finger pinches in and out: 0.1 .. 1
        long down = System.currentTimeMillis();
        touch(photo, MotionEvent.ACTION_DOWN, 50, 50);
        // The wait runs past 150 ms to leave margin over the 100 ms before moves count.
        AppDriver.waitFor(() -> System.currentTimeMillis() - down > 150);
        touch(photo, MotionEvent.ACTION_MOVE, 80, 90);
        // A single finger moved by (30, 40) from its down point gives the same translation.
        assertEquals(30f, photo.getTranslationX(), 0.01f);
        assertEquals(40f, photo.getTranslationY(), 0.01f);
        // The second finger goes down at pointer index 1, 100 px to the right of the first.
        touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 50, 150, 50);
        touch(photo, MotionEvent.ACTION_MOVE, 50, 50, 55, 50);
        // A pinch to 5 px apart lands on the 0.1 floor, and one to 2000 px apart lands on the 1
        // ceiling, with both axes scaled alike.
        assertEquals(0.1f, photo.getScaleX(), 0.001f);
        touch(photo, MotionEvent.ACTION_MOVE, 50, 50, 2050, 50);
        assertEquals(1f, photo.getScaleX(), 0.001f);
        assertEquals(1f, photo.getScaleY(), 0.001f);
        touch(photo, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 50, 2050, 50);
        touch(photo, MotionEvent.ACTION_UP, 50, 50);
    }

    @Test
    public void insertOfUndecodableFileShowsErrorAndAddsNothing() throws Exception {
        File broken = write("broken.jpg", "not a picture");
        openInsertPhoto();
        pick(broken);
        // Nothing is added on failure, so the wait is on the spinner rather than on the child
        // count.
        AppDriver.waitFor(() -> spinner.getVisibility() == View.GONE);
        assertNull(spinner.getAnimation());
        assertEquals(0, stickers.getChildCount());
        assertTrue(shows(ShadowDialog.getLatestDialog(), app.activity.getString(R.string.error_general)));
    }

    @Test
    public void tapOpensMenuWithItemsInOrder() throws Exception {
        ImageView photo = insert(picture("a.png", 640, 320, Bitmap.CompressFormat.PNG));
        ViewGroup rows = tap(photo).findViewById(R.id.layout_content);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        // The menu holds these twelve rows in exactly this order; each row's label is its tv_name
        // text.
        assertEquals(Arrays.asList(text(R.string.duplicate), text(R.string.choose_photo), text(R.string.background),
                text(R.string.size), text(R.string.crop), text(R.string.shape), text(R.string.effect), text(R.string.color),
                text(R.string.opacity), text(R.string.angle), text(R.string.flip), text(R.string.delete)), labels);
    }

    @Test
    public void duplicateCopiesPictureSettingsAndOffsetUnderItsOwnNumber() throws Exception {
        ImageView photo = insert(picture("a.png", 640, 320, Bitmap.CompressFormat.PNG));
        // Every setting gets a value different from its default, so the copy proves that each one
        // was carried over.
        ImageController.setShape(app.activity, photo, 6);
        ImageController.setEffect(app.activity, photo, 3);
        ImageController.setBackgroundColor(app.activity, photo, Color.CYAN);
        ImageController.setBackgroundPadding(app.activity, photo, 12);
        photo.setColorFilter(0x80FF0000, PorterDuff.Mode.LIGHTEN);
        photo.setAlpha(0.4f);
        photo.setTranslationX(7);

        click(tap(photo), R.string.duplicate);
        assertEquals(2, stickers.getChildCount());
        ImageView copy = (ImageView) stickers.getChildAt(1);
        assertEquals("2", copy.getContentDescription());
        // The copy shares the same Bitmap object rather than decoding the file again.
        assertSame(bitmap(photo), bitmap(copy));
        assertEquals(ImageController.getFilePath(app.activity, photo), ImageController.getFilePath(app.activity, copy));
        assertEquals(ImageController.getFilePathOrigin(app.activity, photo), ImageController.getFilePathOrigin(app.activity, copy));
        assertEquals(6, ImageController.getShape(app.activity, copy));
        assertEquals(3, ImageController.getEffect(app.activity, copy));
        assertEquals(Color.CYAN, ImageController.getBackgroundColor(app.activity, copy));
        assertEquals(12, ImageController.getBackgroundPadding(app.activity, copy));
        assertEquals(12, copy.getPaddingLeft());
        assertEquals(photo.getColorFilter(), copy.getColorFilter());
        assertEquals(0.4f, copy.getAlpha(), 0.001f);
        // The copy is offset by 320 / 24 = 13 px (integer division) on both axes: 7 + 13 = 20 on X
        // and 0 + 13 = 13 on Y.
        assertEquals(7 + 320 / 24, copy.getTranslationX(), 0.01f);
        assertEquals(320 / 24, copy.getTranslationY(), 0.01f);

        // the copy has its own menu, and the next photo takes the next number
        assertNotNull(tap(copy).findViewById(R.id.layout_content));
        // Numbering continues past the copy, so the next inserted photo gets "3".
        assertEquals("3", insert(picture("b.png", 64, 64, Bitmap.CompressFormat.PNG)).getContentDescription());
    }

    @Test
    public void choosePhotoReplacesPictureKeepingShapeAndEffectAndStopsSpinnerOnFailure() throws Exception {
        // Shape 3 and effect 7 are set before the replacement; the new picture must come back with
        // both reapplied.
        ImageView photo = insert(picture("a.png", 640, 320, Bitmap.CompressFormat.PNG));
        ImageController.setShape(app.activity, photo, 3);
        ImageController.setEffect(app.activity, photo, 7);
        File other = picture("b.png", 320, 640, Bitmap.CompressFormat.PNG);

        Dialog menu = tap(photo);
        click(menu, R.string.choose_photo);
        pick(other);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertNotNull(spinner.getAnimation());
        AppDriver.waitFor(() -> spinner.getVisibility() == View.GONE);
        assertNull(spinner.getAnimation());
        Bitmap circle = bitmap(photo);
        // The 320 x 640 file becomes 160 x 320, and the shape cut leaves a 160 x 160 picture with
        // a clear corner and the red quarter negated.
        assertEquals(160, circle.getWidth());
        assertEquals(160, circle.getHeight());
        assertEquals(0, Color.alpha(circle.getPixel(1, 1)));               // circle
        assertClose(negative(RED), circle.getPixel(50, 40));               // negative
        assertEquals(other.getPath(), ImageController.getFilePath(app.activity, photo));
        assertEquals(other.getPath(), ImageController.getFilePathOrigin(app.activity, photo));
        // Picking the new photo also closes the menu.
        assertFalse(menu.isShowing());

        // a file that cannot be decoded: the error popup, the spinner stops, the picture stays
        click(tap(photo), R.string.choose_photo);
        pick(write("broken.jpg", "not a picture"));
        AppDriver.waitFor(() -> spinner.getVisibility() == View.GONE);
        assertNull(spinner.getAnimation());
        // On failure the spinner is stopped and enabled again, and the old Bitmap object stays on
        // the view.
        assertTrue(spinner.isEnabled());
        assertSame(circle, bitmap(photo));
        assertTrue(shows(ShadowDialog.getLatestDialog(), app.activity.getString(R.string.error_general)));

        // the next insert spins the spinner icon again
        openInsertPhoto();
        pick(other);
        // After a failure, the next insert puts the ic_spinner drawable back on the spinner.
        assertEquals(R.drawable.ic_spinner, shadowOf(spinner.getDrawable()).getCreatedFromResId());
        AppDriver.waitFor(() -> stickers.getChildCount() == 2);
    }

    @Test
    public void backgroundSetsColourAndPadding() throws Exception {
        ImageView photo = insert(picture("a.png", 640, 320, Bitmap.CompressFormat.PNG));
        Dialog menu = tap(photo);
        click(menu, R.string.background);
        // The background dialog is a child fragment of the editor, not of the activity.
        PhotoBackgroundDialog dialog = AppDriver.find(editor.getChildFragmentManager(), PhotoBackgroundDialog.class);
        SeekBar padding = dialog.getDialog().findViewById(R.id.seek_bar_padding);
        // The padding range is 0..200 and starts at the photo's current 56. Each progress change
        // applies the padding and stores it at once, without an OK.
        assertEquals(200, padding.getMax());
        assertEquals(56, padding.getProgress());
        padding.setProgress(150);
        assertEquals(150, photo.getPaddingTop());
        assertEquals(150, ImageController.getBackgroundPadding(app.activity, photo));
        padding.setProgress(0);
        assertEquals(0, photo.getPaddingTop());

        dialog.getDialog().findViewById(R.id.layout_color).performClick();
        AppDriver.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ColorPicker) sheet.findViewById(R.id.color_picker)).setColor(Color.MAGENTA);
        click(sheet, R.string.ok);
        assertEquals(Color.MAGENTA, ImageController.getBackgroundColor(app.activity, photo));
        assertEquals(Color.MAGENTA, ((GradientDrawable) photo.getBackground()).getColor().getDefaultColor());

        // Tapping the background dialog's layout_parent leads back to the photo menu, which must
        // be visible again.
        dialog.getDialog().findViewById(R.id.layout_parent).performClick();
        AppDriver.idle();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layout_parent).getVisibility());
    }

    @Test
    public void sizeOpacityAndAngleSliders() throws Exception {
        ImageView photo = insert(picture("a.png", 640, 320, Bitmap.CompressFormat.PNG));
        Dialog menu = tap(photo);

        click(menu, R.string.size);
        SeekBar size = ShadowDialog.getLatestDialog().findViewById(R.id.seek_bar);
        // SeekBar clamps setProgress to its min, so 5 becomes 10 and the scale stays at 0.1.
        assertEquals(10, size.getMin());
        assertEquals(100, size.getMax());
        size.setProgress(5);
        assertEquals(0.1f, photo.getScaleX(), 0.001f);  // never below 10 %
        size.setProgress(50);
        assertEquals(0.5f, photo.getScaleX(), 0.001f);
        assertEquals(0.5f, photo.getScaleY(), 0.001f);
        click(ShadowDialog.getLatestDialog(), R.string.ok);

        click(menu, R.string.opacity);
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seek_bar)).setProgress(6);
        assertEquals(0.4f, photo.getAlpha(), 0.001f);
        click(ShadowDialog.getLatestDialog(), R.string.ok);

        click(menu, R.string.angle);
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seek_bar)).setProgress(90);
        // Angle progress is used directly as the rotation in degrees.
        assertEquals(90f, photo.getRotation(), 0.001f);
        click(ShadowDialog.getLatestDialog(), R.string.ok);
        // Each slider's OK keeps its value: scale and alpha are unchanged after the angle change.
        assertEquals(0.5f, photo.getScaleX(), 0.001f);
        assertEquals(0.4f, photo.getAlpha(), 0.001f);
    }

    @Test
    public void cropReplacesPictureFromOriginFileWithEffectReapplied() throws Exception {
        File file = picture("a.png", 640, 320, Bitmap.CompressFormat.PNG);
        ImageView photo = insert(file);
        // Effect 7 is set before the crop, so the cropped result must come back negated.
        ImageController.setEffect(app.activity, photo, 7);

        click(tap(photo), R.string.crop);
        // The crop is started for a result with UCrop's request code and takes the origin file as
        // input.
        ShadowActivity.IntentForResult started = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, started.requestCode);
        assertEquals(UCropActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(file), started.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // The test waits until the photo cache directory exists before running the crop, which
        // writes its output there.
        AppDriver.waitFor(() -> new File(CacheDirUtils.getPathPhotoParent(app.activity)).isDirectory());

        // The crop activity is built with the very intent that was started, and its result is
        // handed to onActivityResult as the platform would.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, started.intent).setup().get();
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        app.activity.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, result);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        AppDriver.waitFor(() -> spinner.getVisibility() == View.GONE);

        Uri output = result.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The path moves to the crop output while the origin stays the first file, so later edits
        // still have the original to start from.
        assertEquals(output.getPath(), ImageController.getFilePath(app.activity, photo));
        assertEquals(file.getPath(), ImageController.getFilePathOrigin(app.activity, photo));
        Bitmap cropped = bitmap(photo);
        assertClose(negative(RED), cropped.getPixel(40, 40));

        // a result that cannot be decoded: the error popup, the spinner stops, the picture stays
        app.activity.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(write("broken.jpg", "not a picture"))));
        AppDriver.waitFor(() -> spinner.getVisibility() == View.GONE);
        assertNull(spinner.getAnimation());
        assertSame(cropped, bitmap(photo));
        assertTrue(shows(ShadowDialog.getLatestDialog(), app.activity.getString(R.string.error_general)));
    }

    @Test
    public void shapesMaskThePicture() throws Exception {
        ImageView photo = insert(picture("a.png", 640, 320, Bitmap.CompressFormat.PNG));
        click(tap(photo), R.string.shape);
        ViewGroup tiles = ShadowDialog.getLatestDialog().findViewById(R.id.flow_layout);
        // There are 7 tiles: index 0 resets the picture, and 1..6 are the shapes tested below.
        assertEquals(7, tiles.getChildCount());

        Bitmap circle = choose(tiles, 1, photo);
        assertEquals(160, circle.getWidth());
        assertEquals(160, circle.getHeight());
        // Coordinates are x,y pairs. Points 2 px in from the corners must be clear, while the
        // centre and the edge midpoints stay opaque.
        assertClear(circle, 2, 2, 157, 2, 2, 157, 157, 157);
        assertOpaque(circle, 80, 80, 80, 3, 3, 80);
        assertEquals(GradientDrawable.OVAL, ((GradientDrawable) photo.getBackground()).getShape());
        // Every shape works on a 160 x 160 picture; the square keeps even its corner pixels.
        Bitmap square = choose(tiles, 2, photo);
        assertEquals(160, square.getWidth());
        assertOpaque(square, 0, 0, 159, 0, 0, 159, 159, 159);
        assertEquals(GradientDrawable.RECTANGLE, ((GradientDrawable) photo.getBackground()).getShape());
        Bitmap triangle = choose(tiles, 3, photo);                      // apex at the top
        assertClear(triangle, 2, 2, 157, 2);
        // The opaque points (80,155) and (10,155) on the bottom edge, with clear top corners,
        // place the apex at the top.
        assertOpaque(triangle, 80, 80, 80, 155, 10, 155);
        Bitmap hexagon = choose(tiles, 4, photo);                       // points left and right
        assertClear(hexagon, 2, 2, 157, 2, 2, 157, 157, 157);
        // (6,80) and (153,80) are opaque near the side edges, so the hexagon's points face left
        // and right.
        assertOpaque(hexagon, 80, 80, 6, 80, 153, 80);
        Bitmap star = choose(tiles, 5, photo);                          // no point at the bottom centre
        // (80,157) is clear, so no star point reaches the bottom centre.
        assertClear(star, 2, 2, 157, 2, 2, 157, 157, 157, 80, 157);
        assertOpaque(star, 80, 80);
        Bitmap heart = choose(tiles, 6, photo);                         // a dip at the top centre
        // (80,4) is clear for the dip, and (80,150) is opaque for the lower point.
        assertClear(heart, 2, 2, 157, 2, 80, 4, 2, 157, 157, 157);
        assertOpaque(heart, 80, 80, 80, 150);
        Bitmap reset = choose(tiles, 0, photo);                         // back to 320 x 160, uncut
        assertEquals(320, reset.getWidth());
        // Tile 0 restores the uncut 320 x 160 picture, with all four corners opaque.
        assertOpaque(reset, 0, 0, 319, 0, 0, 159, 319, 159, 160, 80);
    }

    @Test
    public void effectsRenderAsNamed() throws Exception {
        File file = picture("a.png", 640, 320, Bitmap.CompressFormat.PNG);
        ImageView photo = insert(file);
        click(tap(photo), R.string.effect);
        // closed before its previews are ready: they arrive with no dialog to fill
        AppDriver.find(editor.getChildFragmentManager(), EffectDialog.class).dismiss();
        AppDriver.idle();
        click(tap(photo), R.string.effect);
        EffectDialog dialog = AppDriver.find(editor.getChildFragmentManager(), EffectDialog.class);
        ViewGroup tiles = dialog.getDialog().findViewById(R.id.layout_effects);
        AppDriver.waitFor(() -> tiles.getChildCount() == 8);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 8; i++) labels.add(((TextView) tiles.getChildAt(i).findViewById(R.id.tv)).getText().toString());
        assertEquals(Arrays.asList(text(R.string.original), text(R.string.black_white), text(R.string.blur),
                "Sunshine", "Sharpen", "Sepia", "Nostalgic", "Negative"), labels);

        int p = choose(tiles, 1, photo).getPixel(40, 40);             // B&W: r == g == b
        assertTrue(Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p));
        // The chosen tile's frame takes R.color.link, and tile 0's frame differs from it.
        assertEquals(app.activity.getColor(R.color.link), frame(tiles, 1));
        assertNotEquals(frame(tiles, 0), frame(tiles, 1));            // only the chosen tile is framed
        // Blur runs through RenderScript, which Robolectric does not execute (its output stays empty): no pixel check
        choose(tiles, 2, photo);
        assertEquals(2, ImageController.getEffect(app.activity, photo));
        // (80,40) lies in the red quarter of the 320 x 160 picture.
        p = choose(tiles, 3, photo).getPixel(80, 40);                 // Sunshine: brighter at a quarter
        assertClose(Color.rgb(255, 190, 170), p);
        // Sharpen works on the origin decoded at 320, so the result is compared with the same
        // helper applied to that decode.
        Bitmap decoded = AppUtils.decodeSampledBitmap(file.getPath(), 320);
        Bitmap sharp = choose(tiles, 4, photo);
        assertTrue(AppUtils.sharpenBitmap(decoded).sameAs(sharp));  // Sharpen
        assertClose(Color.rgb(60, 12, 6), sharp.getPixel(40, 40));   // flat red: 0.3 of each channel
        p = choose(tiles, 5, photo).getPixel(40, 40);                 // Sepia: warm grey, b = 0.8 r
        // The green and blue checks allow for rounding: green may differ from red by 1, and blue
        // from 0.8 of red by 2.
        assertEquals(Color.red(p), Color.green(p), 1);
        assertEquals(Color.red(p) * 0.8, Color.blue(p), 2);
        p = choose(tiles, 6, photo).getPixel(40, 40);                 // Nostalgic: the sepia tone
        assertClose(Color.rgb(113, 100, 78), p);
        assertClose(negative(RED), choose(tiles, 7, photo).getPixel(40, 40));
        assertClose(RED, choose(tiles, 0, photo).getPixel(40, 40));
        // Choosing Original restores the plain red and stores effect 0.
        assertEquals(0, ImageController.getEffect(app.activity, photo));
    }

    @Test
    public void colourSetsFilterWithOpacity() throws Exception {
        ImageView photo = insert(picture("a.png", 640, 320, Bitmap.CompressFormat.PNG));
        click(tap(photo), R.string.color);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The colour sheet for a photo shows its opacity bar.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.layout_opacity_bar).getVisibility());
        ColorPicker picker = sheet.findViewById(R.id.color_picker);
        picker.setColor(Color.GREEN);
        ((OpacityBar) sheet.findViewById(R.id.opacity_bar)).setOpacity(100);
        int colour = picker.getColor();
        assertEquals(100, Color.alpha(colour));
        // The filter is applied live, before OK, with the picker's colour at alpha 100 and the
        // LIGHTEN mode.
        assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.LIGHTEN), photo.getColorFilter());
        click(sheet, R.string.ok);
        // After OK, the chosen colour is also set as the photo's view id.
        assertEquals(colour, photo.getId());
    }

    @Test
    public void flipTurnsThePictureOver() throws Exception {
        ImageView photo = insert(picture("a.png", 640, 320, Bitmap.CompressFormat.PNG));
        click(tap(photo), R.string.flip);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet stays open, so the flips compound. Horizontal swaps left and right, giving
        // blue then red on top; vertical then swaps the rows, putting yellow then green on top.
        click(sheet, StringIds.flip_horizontal);
        assertClose(BLUE, bitmap(photo).getPixel(40, 40));
        assertClose(RED, bitmap(photo).getPixel(280, 40));
        click(sheet, StringIds.flip_vertical);
        assertClose(YELLOW, bitmap(photo).getPixel(40, 40));
        assertClose(GREEN, bitmap(photo).getPixel(280, 40));
    }

    @Test
    public void deleteRemovesThePhoto() throws Exception {
        ImageView photo = insert(picture("a.png", 640, 320, Bitmap.CompressFormat.PNG));
        click(tap(photo), R.string.delete);
        assertEquals(0, stickers.getChildCount());
    }

    // --- steps a user takes ---

    private void openInsertPhoto() {
        // Option 3 opens the insert sheet; the idle lets it show before its Photo row is clicked.
        editor.views.layoutOption3.performClick();
        AppDriver.idle();
        click(ShadowDialog.getLatestDialog(), R.string.photo);
    }

    /** Picks the file in the media picker shown by the editor, as a tap on its tile does. */
    private void pick(File file) {
        MediaPickerDialog picker = AppDriver.find(editor.getChildFragmentManager(), MediaPickerDialog.class);
        // The wait ends once the picker's adapter exists. The file is then appended to the
        // picker's items and clicked by its position, so the pick needs no media scan.
        AppDriver.waitFor(() -> picker.adapter != null);
        picker.items.add(new FileItem(file, file.getName(), false, 0));
        picker.onItemClick(null, picker.items.size() - 1);
    }

    private ImageView insert(File file) {
        // The count is read before the insert, so the new photo is the child at that old index.
        int count = stickers.getChildCount();
        openInsertPhoto();
        pick(file);
        AppDriver.waitFor(() -> stickers.getChildCount() > count);
        return (ImageView) stickers.getChildAt(count);
    }

    /** A short touch on the photo; returns its menu. */
    private Dialog tap(ImageView photo) {
        // Down and up at the same point, with no move and no wait, count as a tap rather than a
        // drag.
        touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
        touch(photo, MotionEvent.ACTION_UP, 10, 10);
        AppDriver.idle();
        return ShadowDialog.getLatestDialog();
    }

    private void click(Dialog dialog, int label) {
        // Finds the view showing the label, then walks up to the nearest ancestor with a click
        // listener, since labels sit inside clickable rows.
        View view = AppDriver.withText(dialog.getWindow().getDecorView(), app.activity.getString(label));
        assertNotNull(app.activity.getString(label), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        AppDriver.idle();
    }

    /** Taps a shape or effect tile and waits for the re-render the spinner shows; returns the new picture. */
    private Bitmap choose(ViewGroup tiles, int index, ImageView photo) {
        // Each tile click must show the spinner at once; the picture is read only after the
        // spinner is GONE again.
        tiles.getChildAt(index).performClick();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        AppDriver.waitFor(() -> spinner.getVisibility() == View.GONE);
        assertNull(spinner.getAnimation());
        return bitmap(photo);
    }

    // --- helpers ---

    /** Four quarters: red, blue over green, yellow. */
    private File picture(String name, int width, int height, Bitmap.CompressFormat format) throws Exception {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Example for 640 x 320: i = 0 is RED; i = 639 is top right, BLUE; i = 640 * 160 is
            // bottom left, GREEN.
            boolean left = i % width < width / 2, top = i / width < height / 2;
            pixels[i] = top ? (left ? RED : BLUE) : (left ? GREEN : YELLOW);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        File file = new File(app.activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality of 95; JPEG is lossy, which is why the pixel checks allow a
            // tolerance.
            bitmap.compress(format, 95, out);
        }
        return file;
    }

    private File write(String name, String content) throws Exception {
        File file = new File(app.activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
        return file;
    }

    private String text(int id) {
        return app.activity.getString(id);
    }

    private static Bitmap bitmap(ImageView view) {
        // Assumes the photo's drawable is a BitmapDrawable; the cast fails otherwise.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The colour of a tile's frame: its background drawn, the left edge. */
    private static int frame(ViewGroup tiles, int index) {
        // The tile background is drawn into a 40 x 40 bitmap and read at (0,20), the middle of the
        // left edge, where a frame would show.
        Drawable background = tiles.getChildAt(index).getBackground();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        background.setBounds(0, 0, 40, 40);
        background.draw(new Canvas(bitmap));
        return bitmap.getPixel(0, 20);
    }

    private static int negative(int colour) {
        // Inverts each channel and drops alpha; for example, RED (200, 40, 20) becomes (55, 215,
        // 235).
        return Color.rgb(255 - Color.red(colour), 255 - Color.green(colour), 255 - Color.blue(colour));
    }

    private static void assertClose(int expected, int actual) {
        // Each channel may differ by up to 10, alpha is not compared, and the message shows both
        // colours in hex.
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertEquals(message, Color.red(expected), Color.red(actual), 10);
        assertEquals(message, Color.green(expected), Color.green(actual), 10);
        assertEquals(message, Color.blue(expected), Color.blue(actual), 10);
    }

    private static void assertOpaque(Bitmap bitmap, int... xy) {
        // The points are given as x,y pairs; each must be fully opaque.
        for (int i = 0; i < xy.length; i += 2) {
            assertEquals(xy[i] + "," + xy[i + 1], 255, Color.alpha(bitmap.getPixel(xy[i], xy[i + 1])));
        }
    }

    private static void assertClear(Bitmap bitmap, int... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            // The points are given as x,y pairs; each must be fully transparent.
            assertEquals(xy[i] + "," + xy[i + 1], 0, Color.alpha(bitmap.getPixel(xy[i], xy[i + 1])));
        }
    }

    private static boolean shows(Dialog dialog, String text) {
        // True when any view in the dialog's window shows exactly this text.
        return AppDriver.withText(dialog.getWindow().getDecorView(), text) != null;
    }
}
