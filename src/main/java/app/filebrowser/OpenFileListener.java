package app.filebrowser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;

import app.res.StringIds;
import app.dialog.LoadingDialogBuilder;

import java.io.File;
import java.lang.reflect.Method;

/**
 * On clicking open link
 * 1. open file associate apps
 */
public class OpenFileListener implements View.OnClickListener {
    // Fields
    public final File file;
    public final String mimeType;
    public final Activity activity;


    public OpenFileListener(File file, String mimeType, Activity activity) {
        this.file = file;
        this.mimeType = mimeType;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // Allow file:// uris to be passed to other apps
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // The method is looked up by name through reflection. Any failure is only logged,
                // and the intent is still sent.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Open associated app here
        final Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
        openFileIntent.setDataAndType(Uri.fromFile(file), mimeType);
        try {
            // Request code 2 is what the activity's onActivityResult receives when the viewer
            // returns.
            activity.startActivityForResult(openFileIntent, 2);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // The loading dialog is shown first and then switched to the error message with a
            // close button.
            LoadingDialogBuilder ldb = new LoadingDialogBuilder(activity);
            ldb.show();
            ldb.showMessageWithClose(activity.getString(StringIds.cannot_open_file), activity.getString(StringIds.ok));
        }
    }
}
