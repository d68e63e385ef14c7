/*
 * Writes a captured logo bitmap as a PNG on a worker thread, then posts a SaveResultHandler to the
 * UI thread with the saved path, or null when nothing was written. DorraTraDialog supplies the
 * bitmap and a loading dialog that the handler later dismisses or turns into an error message.
 */
package app.dorratra.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.util.AppUtils;
import app.dialog.LoadingDialogBuilder;
import app.file.util.FileUtils;
import app.util.StringUtils;

public class BitmapSaver implements Runnable {

    public final DorraTraDialog dialog;
    public final Bitmap bitmap;
    public final LoadingDialogBuilder loading;

    public BitmapSaver(DorraTraDialog dialog, Bitmap bitmap, LoadingDialogBuilder loading) {
        this.dialog = dialog;
        this.bitmap = bitmap;
        this.loading = loading;
    }

    @Override
    public void run() {
        String path = null;

        Activity _context = dialog.activity;
        Bitmap _bitmap = bitmap;

        //get the path
        String savedDirectory = "";
        // When the saved location is not the storage root, the root path plus a separator is
        // removed to leave a relative folder, e.g. "/storage/emulated/0/Logos" becomes "Logos";
        // otherwise savedDirectory stays empty and dir is built from the external storage
        // directory alone.
        if (!AppUtils.getSavedLocation(_context).equals(FileUtils.getExternalStoragePath())) {
            savedDirectory = AppUtils.getSavedLocation(_context).
                    replaceAll(FileUtils.getExternalStoragePath()+File.separator,"");
        }

        File dir = new File(StringUtils.appendStrings(
                new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, savedDirectory));

        //create directory if not exist
        boolean success = (dir.exists()) || dir.mkdirs();


        // If the folder cannot be created or the bitmap is null, no file is attempted and the
        // handler receives a null path.
        if (success && _bitmap != null) {
            //determine the filename
            String extension = "png";
            File file = AppUtils.createUniqueFile(_context, AppUtils.getSavedLocation(_context),  extension);

            try {
                FileOutputStream out = new FileOutputStream(file);

                boolean written = _bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                // path is set only after the write and close both succeed. A failed compress or any
                // exception leaves it null, which the handler reports as an error.
                if (written) path = file.getPath();

            } catch (FileNotFoundException fileNotFoundException) {
                fileNotFoundException.printStackTrace();

            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
        // Reached after success and after the caught failures alike, so the handler can either
        // dismiss the loading dialog or show the error on it.
        dialog.activity.runOnUiThread(new SaveResultHandler(this, path));
    }
}
