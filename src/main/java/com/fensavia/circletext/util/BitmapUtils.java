package com.fensavia.circletext.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * Shape masks for photos: a vector path fitted to the bitmap, and the bitmap cut to that path.
 */
public class BitmapUtils {

    /**
     * Returns a copy of path whose bounds are scaled and moved to fill (0, 0, width, height).
     * For example, the triangle "M1,21H23L12,2" (bounds 1..23 x 2..21) fitted to 300 x 300 runs
     * from 0 to 300 on both axes.
     */
    public static Path resizePath(Path path, int width, int height) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(bounds, new RectF(0, 0, width, height), Matrix.ScaleToFit.FILL);
        Path resizedPath = new Path(path);
        resizedPath.transform(matrix);
        return resizedPath;
    }

    /**
     * Returns a new bitmap of the source size holding the source pixels inside path; outside the
     * path it is transparent.
     */
    public static Bitmap getCroppedBitmap(Bitmap bitmap, Path path) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF000000);
        canvas.drawPath(path, paint);
        // SRC_IN keeps the source only where the path was filled.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }
}
