/*
 * Reports a save on the UI thread. It first recycles the captured bitmap. For a written file it
 * dismisses the loading dialog, passes the file to notifyMediaScanner, opens a preview and runs
 * the dialog's callback. For a null path the loading dialog stays up showing the general error.
 */
package app.dorratra.dialog;

import com.fensavia.circletext.R;

import java.io.File;

import app.ui.util.AppUtils;
import app.ui.preview.MediaBrowserDialog;

public class SaveResultHandler implements Runnable {

    public final BitmapSaver saver;
    public final String path;

    public SaveResultHandler(BitmapSaver saver, String path) {
        this.saver = saver;
        this.path = path;
    }

    @Override
    public void run() {
        saver.bitmap.recycle();
        if (path != null) {
            saver.loading.dismiss();
            AppUtils.notifyMediaScanner(saver.dialog.activity, new File(path));

            // The preview opens only when no dialog is shown under this tag yet.
            if (AppUtils.isKeyAbsent(saver.dialog.getChildFragmentManager(), MediaBrowserDialog.class.getSimpleName())) {
                MediaBrowserDialog mediaBrowserDialog = new MediaBrowserDialog(new File(path));
                mediaBrowserDialog.show((saver.dialog).getChildFragmentManager(), MediaBrowserDialog.class.getSimpleName());
            }
            // The callback runs whether or not a new preview was opened.
            saver.dialog.callback.onAction();
        } else {
            saver.loading.showMessage(saver.dialog.getString(R.string.error_general));
        }
    }
}
