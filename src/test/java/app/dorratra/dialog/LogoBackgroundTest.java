/*
 * Robolectric tests, run with native graphics so bitmaps hold real pixels, for option 1 of the
 * logo editor. Each test builds a fresh EditorDriver on tile 1 and picks a row of the option 1
 * menu: 1 image, 2 colour, 3 transparent, 4 darkening. It then checks the editor's views and the
 * AppUtils fields logoBackgroundColor and logoBrightness. The image tests pass a real
 * UCropActivity result back through receiveResult, and the save test decodes the PNG that was
 * written.
 */
package app.dorratra.dialog;

import static com.fensavia.circletext.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;

import com.fensavia.circletext.AppDriver;
import com.fensavia.circletext.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;

import app.filepicker.MediaPickerDialog;
import app.ui.util.AppUtils;

/** Option 1 of the editor - background image (picker and crop), colour, transparent, darkening. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoBackgroundTest {

    /** Puts a file into the media store as a camera app does, and gives back where it landed. */
    private static File addPhoto(Activity activity, String name, byte[] bytes) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // try-with-resources closes the stream before the query runs, so every byte is written
        // before anything reads the file.
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            out.write(bytes);
        }
        // The file path is read back from the _data column so that the first test can compare it
        // with the input uri of the crop request.
        try (Cursor row = activity.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            row.moveToFirst();
            return new File(row.getString(0));
        }
    }

    /** Background -> Image, then a tap on the first photo of the picker: gives back the crop request it started. */
    private static ShadowActivity.IntentForResult pickFirstPhoto(EditorDriver e) {
        e.menu(e.v.layoutOption1, 1);
        MediaPickerDialog picker = AppDriver.find(e.editor.getChildFragmentManager(), MediaPickerDialog.class);
        // Waits until the picker has its adapter before tapping item 0, which is the photo the
        // test added.
        AppDriver.waitFor(() -> picker.adapter != null);
        picker.onItemClick(null, 0);
        // The .photo directory appearing in the external cache is the signal that the crop was
        // launched. The crop output crop.jpg is written there, and the started request is then
        // read from the shadow.
        AppDriver.waitFor(() -> new File(e.app.activity.getExternalCacheDir(), ".photo").isDirectory());
        return Shadows.shadowOf(e.app.activity).getNextStartedActivityForResult();
    }

    @Test
    @Config(qualifiers = "w200dp-h400dp-mdpi") // a 200 px screen: the crop is decoded at 400 px
    public void pickedImageIsCroppedSquareAndShownAsTheBackground() throws Exception {
        EditorDriver e = new EditorDriver();
        // Transparent is chosen first so that the end of the test can show the cropped image
        // replaced the transparent pattern.
        e.menu(e.v.layoutOption1, 3);
        // 1000 x 800: red side bands around a blue middle, so the square centre crop (800) is all blue
        Bitmap photo = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Canvas paint = new Canvas(photo);
        // The square centre crop of a 1000 x 800 photo has side min(1000, 800) = 800 and starts at
        // x = (1000 - 800) / 2 = 100. It therefore covers x 100 to 900, which is exactly the blue
        // band.
        paint.clipRect(100, 0, 900, 800);
        paint.drawColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        File picked = addPhoto(e.app.activity, "photo.png", png.toByteArray());

        ShadowActivity.IntentForResult crop = pickFirstPhoto(e);
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(picked), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        File output = new File(e.app.activity.getExternalCacheDir(), ".photo/crop.jpg");
        assertEquals(Uri.fromFile(output), crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);

        // Building UCropActivity with the request and running setup performs the crop. Its result
        // is then passed back with receiveResult, the way the system would deliver it.
        ShadowActivity cropper = Shadows.shadowOf(Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get());
        assertEquals(Activity.RESULT_OK, cropper.getResultCode());
        Shadows.shadowOf(e.app.activity).receiveResult(crop.intent, cropper.getResultCode(), cropper.getResultIntent());
        AppDriver.waitFor(() -> e.v.ivBackground.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) e.v.ivBackground.getDrawable()).getBitmap();
        Bitmap cropped = BitmapFactory.decodeFile(output.getPath());
        assertEquals(800, cropped.getWidth());
        assertEquals(800, cropped.getHeight());
        assertEquals(400, shown.getWidth());
        assertEquals(400, shown.getHeight());
        // The colour is checked with thresholds rather than equality because the crop is saved as
        // JPEG, which may shift pixel values.
        assertTrue(Color.blue(shown.getPixel(5, 5)) > 200 && Color.red(shown.getPixel(5, 5)) < 50);
        assertTrue(e.v.ivBackground.isShown());
        assertEquals(View.GONE, e.v.ivTransparent.getVisibility());
    }

    @Test
    public void aCropErrorOrAnUndecodableCropGivesTheErrorToastACancelledCropNothing() throws Exception {
        EditorDriver e = new EditorDriver();
        File broken = addPhoto(e.app.activity, "broken.png", "not an image".getBytes());
        String error = e.editor.getString(R.string.error_general);

        ShadowActivity.IntentForResult crop = pickFirstPhoto(e);
        ShadowActivity cropper = Shadows.shadowOf(Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get());
        // UCropActivity cannot decode the text bytes of broken.png and returns RESULT_ERROR, which
        // covers the first case.
        assertEquals(UCrop.RESULT_ERROR, cropper.getResultCode());
        Shadows.shadowOf(e.app.activity).receiveResult(crop.intent, cropper.getResultCode(), cropper.getResultIntent());
        AppDriver.idle();
        assertEquals(error, toast());

        // Toasts are reset between cases so that each assertion sees only the toast of its own
        // result.
        ShadowToast.reset();
        // A RESULT_OK whose output uri is the undecodable file covers the second case, where the
        // editor must fail while decoding rather than while cropping.
        Shadows.shadowOf(e.app.activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(broken)));
        AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(error, toast());

        ShadowToast.reset();
        // A cancelled result with no data must show no toast and must leave the background image
        // empty and hidden.
        Shadows.shadowOf(e.app.activity).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        AppDriver.idle();
        assertNull(toast());
        assertNull(e.v.ivBackground.getDrawable());
        assertEquals(View.GONE, e.v.ivBackground.getVisibility());
    }

    @Test
    public void colourPaintsTheCanvasOkKeepsItCancelBringsTheOverlaysBack() {
        EditorDriver e = new EditorDriver();
        e.menu(e.v.layoutOption1, 3);
        assertTrue(e.v.ivTransparent.isShown());

        e.menu(e.v.layoutOption1, 2);
        // The colour sheet for the background shows no opacity bar.
        assertEquals(View.GONE, ((View) AppDriver.latestDialog().findViewById(R.id.layout_opacity_bar)).getVisibility());
        // pick returns the colour the wheel actually took, which can differ from the one
        // requested, so later checks compare against that returned value.
        int green = EditorDriver.pick(Color.GREEN);
        assertEquals(green, ((ColorDrawable) e.v.layoutBackground.getBackground()).getColor());
        // The picked colour is applied at once, before OK, and it hides both the transparent
        // pattern and the image.
        assertEquals(View.GONE, e.v.ivTransparent.getVisibility());
        assertEquals(View.GONE, e.v.ivBackground.getVisibility());
        e.cancel();
        assertTrue(e.v.ivTransparent.isShown());
        assertEquals(View.GONE, e.v.ivBackground.getVisibility());

        e.menu(e.v.layoutOption1, 2);
        int red = EditorDriver.pick(Color.RED);
        e.ok();
        assertEquals(red, ((ColorDrawable) e.v.layoutBackground.getBackground()).getColor());
        assertEquals(red, AppUtils.logoBackgroundColor);
        assertEquals(View.GONE, e.v.ivTransparent.getVisibility());

        // After an OK, a cancelled change goes back to the committed red rather than to
        // transparency.
        e.menu(e.v.layoutOption1, 2);
        EditorDriver.pick(Color.GREEN);
        e.cancel();
        assertEquals(red, ((ColorDrawable) e.v.layoutBackground.getBackground()).getColor());
    }

    @Test
    public void transparentShowsThePatternAndTheSaveLeavesTheBackgroundOut() {
        EditorDriver e = new EditorDriver();
        e.menu(e.v.layoutOption1, 3);
        assertTrue(e.v.ivTransparent.isShown());

        e.v.layoutOption4.performClick();
        // The dialog shown right after the save tap is the loading dialog, and once it closes the
        // PNG has been written.
        Dialog loading = AppDriver.latestDialog();
        AppDriver.waitFor(() -> !loading.isShowing());
        // The saved folder is taken to hold only this file, since it is the only save made by this
        // fresh test.
        File saved = new File(AppUtils.getSavedLocation(e.app.activity)).listFiles()[0];
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        Bitmap letters = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
        e.v.layoutCircleText.draw(new Canvas(letters));
        // An alpha of 0 at (3, 3) shows that no background was saved. The 18 x 18 grid sampled
        // every 60 px must then match the letter layer drawn alone onto a 1080 x 1080 bitmap.
        assertEquals(0, Color.alpha(png.getPixel(3, 3)));
        for (int x = 0; x < 1080; x += 60) {
            for (int y = 0; y < 1080; y += 60) {
                assertEquals(letters.getPixel(x, y), png.getPixel(x, y));
            }
        }
    }

    @Test
    public void darkeningLaysBlackOverTheCanvasOkKeepsCancelGoesBack() {
        EditorDriver e = new EditorDriver();
        e.menu(e.v.layoutOption1, 4);
        SeekBar level = EditorDriver.sheet().findViewById(R.id.seek_bar);
        assertEquals(14, level.getMax());
        assertEquals(14, level.getProgress());
        level.setProgress(0);
        // The checked levels fit alpha = 0xEE - 0x11 x progress over black: 0 gives 0xEE, 2 gives
        // 0xEE - 0x22 = 0xCC, and 9 gives 0xEE - 0x99 = 0x55.
        assertEquals(0xEE000000, ((ColorDrawable) e.v.viewContrast.getBackground()).getColor());
        level.setProgress(9);
        assertEquals(0x55000000, ((ColorDrawable) e.v.viewContrast.getBackground()).getColor());
        e.ok();
        assertEquals(9, AppUtils.logoBrightness);

        e.menu(e.v.layoutOption1, 4);
        level = EditorDriver.sheet().findViewById(R.id.seek_bar);
        assertEquals(9, level.getProgress());
        level.setProgress(2);
        assertEquals(0xCC000000, ((ColorDrawable) e.v.viewContrast.getBackground()).getColor());
        // Cancel puts the overlay back to the stored level and leaves logoBrightness at 9.
        e.cancel();
        assertEquals(0x55000000, ((ColorDrawable) e.v.viewContrast.getBackground()).getColor());
        assertEquals(9, AppUtils.logoBrightness);
    }
}
