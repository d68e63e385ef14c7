package app.editor.actions;

import android.graphics.Bitmap;

import java.io.File;

import app.ui.util.AppUtils;

/**
 * Decodes the chosen file at screen width on a worker thread, then posts a ShowBitmapTask to the
 * UI thread. It posts even when decoding returns null, so that task can stop the spinner and
 * report the error.
 */
public class LoadBitmapTask implements Runnable {

    public final ImagePreviewLoader loader;

    public final File file;

    public LoadBitmapTask(ImagePreviewLoader loader, File file) {
        this.loader = loader;
        this.file = file;
    }

    @Override
    public void run() {
        Bitmap bitmap = AppUtils.decodeSampledBitmap(file.getPath(), AppUtils.getScreenWidth(loader.activity));
        loader.activity.runOnUiThread(new ShowBitmapTask(this, bitmap));
    }
}
