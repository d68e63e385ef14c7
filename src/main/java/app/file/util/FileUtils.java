/*
 * Static file helpers: formats modification times, returns the external storage root path,
 * extracts lowercase extensions, tests for blank strings and maps a file path to a MIME type;
 * isBlank also serves the sheet classes.
 */
package app.file.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import app.core.R;

import java.io.File;
import java.text.SimpleDateFormat;

public class FileUtils {

    @SuppressLint("SimpleDateFormat")
    public static String formatModifiedDate(Context context, File file) {
        // Month-first, 12-hour pattern with an AM/PM marker; a new formatter is built on each call
        // with the default locale and time zone.
        SimpleDateFormat modifiedDateFormat = new SimpleDateFormat("MMM dd yyyy . hh:mm aa");

        String appLanguage = context.getString(R.string.app_language);
        // Only the exact resource string VN switches to day-first order.
        if (appLanguage.equals("VN")) {
            modifiedDateFormat = new SimpleDateFormat("dd MMM yyyy . hh:mm aa");
        }

        return modifiedDateFormat.format(new java.sql.Date(file.lastModified()));
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static String getExtension(File file) {
        String filename = file.getName();
        int dotPosition = filename.lastIndexOf(".");
        // Only the name is read, so a dot in a folder name is no extension. Requires a dot after
        // the first character, so a name like ".nomedia" gives an empty string.
        if (dotPosition > 0) {
            // Example: photo.JPG gives jpg; a trailing dot, as in name., gives an empty string.
            return filename.substring(dotPosition + 1).toLowerCase();
        }
        return "";
    }

    public static boolean isBlank(String string) {
        // Whitespace-only strings count as blank because trim removes them; null is checked first.
        return string == null || string.equals("") || string.trim().length() == 0;
    }

    public static String getMimeType(File file) {
        String mimeType = "*/*";
        if (file.getPath().contains(".")) {
            String path = file.getPath();
            String extension = path.substring(path.lastIndexOf("."));
            String extensionNoDot = MimeTypeMap.getFileExtensionFromUrl(extension);
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionNoDot);
            if (isBlank(mimeType)) {
                mimeType = "*/*";
            }
        }
        return mimeType;
    }

}
