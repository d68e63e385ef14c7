/*
 * Acts as a media-scan completion callback that deletes the content-provider entry the scan
 * produced for the path.
 */
package app.filebrowser;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Removes the scanned media entry from the content provider
 */
public class MediaDeleteListener implements MediaScannerConnection.OnScanCompletedListener {
    // Fields
    public final Context context;


    public MediaDeleteListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        try {
            // The uri is null when the scan produced no entry, so there is nothing to delete.
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
        } catch (Exception e) {
            // A failed delete is only logged and never reaches the caller.
            e.printStackTrace();
        }
    }
}
