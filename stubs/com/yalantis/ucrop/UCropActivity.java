// Stand-in for com.yalantis.ucrop.UCropActivity (uCrop, not served by the registry). It has no crop screen:
// it crops the source image (extra InputUri) to the asked aspect ratio (AspectRatioX/Y; centre crop; free
// when absent) and maximum size (MaxSizeX/Y; none when absent), writes a JPEG to the OutputUri and returns
// RESULT_OK with the OutputUri extra; on any failure it returns UCrop.RESULT_ERROR with the Error extra.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops without any screen, unlike uCrop's activity, where the user moves and zooms the frame.
 * onCreate takes the centre of the image at the asked ratio, or the whole image when no ratio is
 * given, shrinks it to the maximum size and writes a JPEG at quality 90. Success returns only the
 * OutputUri extra, without the crop offsets and image size that the library also adds.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (input == null || output == null) {
                throw new IllegalArgumentException("Both input and output Uri must be specified");
            }
            Bitmap cropped = crop(input,
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            try (OutputStream out = openOutput(output)) {
                if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("Could not write " + output);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception | OutOfMemoryError e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap crop(Uri input, float aspectX, float aspectY, int maxX, int maxY) throws IOException {
        // source size, turned as the EXIF orientation says
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = openInput(input)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Cannot decode " + input);
        }
        int rotation = exifRotation(input);
        boolean swap = rotation == 90 || rotation == 270;
        int srcW = swap ? bounds.outHeight : bounds.outWidth;
        int srcH = swap ? bounds.outWidth : bounds.outHeight;

        // centre crop to the asked ratio
        float cropW = srcW, cropH = srcH;
        if (aspectX > 0 && aspectY > 0) {
            float ratio = aspectX / aspectY;
            cropH = srcW / ratio;
            if (cropH > srcH) {
                cropH = srcH;
                cropW = srcH * ratio;
            }
        }

        // output size: the crop, brought down to fit the maximum size
        float scale = 1f;
        if (maxX > 0 && maxY > 0 && (cropW > maxX || cropH > maxY)) {
            scale = Math.min(maxX / cropW, maxY / cropH);
        }
        int outW = Math.max(1, Math.round(cropW * scale));
        int outH = Math.max(1, Math.round(cropH * scale));

        // decode no larger than needed
        int sample = 1;
        while (cropW / (sample * 2) >= outW && cropH / (sample * 2) >= outH) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap decoded;
        try (InputStream in = openInput(input)) {
            decoded = BitmapFactory.decodeStream(in, null, opts);
        }
        if (decoded == null) {
            throw new IOException("Cannot decode " + input);
        }
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        }

        // the crop rectangle in the decoded bitmap's pixels
        float factor = decoded.getWidth() / (float) srcW;
        int w = Math.max(1, Math.min(decoded.getWidth(), Math.round(cropW * factor)));
        int h = Math.max(1, Math.min(decoded.getHeight(), Math.round(cropH * factor)));
        int x = (decoded.getWidth() - w) / 2;
        int y = (decoded.getHeight() - h) / 2;
        Bitmap cropped = Bitmap.createBitmap(decoded, x, y, w, h);
        if (w != outW || h != outH) {
            cropped = Bitmap.createScaledBitmap(cropped, outW, outH, true);
        }
        return cropped;
    }

    private int exifRotation(Uri uri) {
        // Reads EXIF rotation only from file Uris and treats mirrored orientations as no rotation,
        // whereas uCrop reads the orientation from the stream of any Uri and also applies flips.
        if (!"file".equals(uri.getScheme())) {
            return 0;
        }
        try {
            int orientation = new ExifInterface(uri.getPath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private InputStream openInput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        OutputStream out = getContentResolver().openOutputStream(uri);
        if (out == null) throw new IOException("Cannot open " + uri);
        return out;
    }
}
