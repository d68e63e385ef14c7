/*
 * Static helpers that build strings, plus small wrappers around calls. The concat and append
 * helpers use Java string concatenation or StringBuilder.append, so a null argument appears as
 * "null" and numbers as decimal text. The append helpers change the caller's builder and return
 * its whole contents. The remaining methods pass their arguments on to s90, bc0, d_2, a_2, Parcel
 * and Log.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.d.b.a.e.p.d_2;
import c.d.b.a.h.a.bc0;
import c.d.b.a.h.a.s90;
import c.d.b.a.h.a.si3;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {

    /**
     * Passes msg and e to s90.b, then returns a new RemoteException with no message or cause. The
     * caller must throw the returned exception itself.
     */
    public static RemoteException createRemoteException(String msg, Throwable e) {
        s90.b(msg, e);
        return new RemoteException();
    }

    /**
     * The parcel is recycled after its binder is read, so callers must not touch it after this
     * call.
     */
    public static c.d.b.a.f.a_2 readCallback(Parcel parcel) {
        c.d.b.a.f.a_2 result = c.d.b.a.f.a_2.a_3.a(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * The three values are joined with no separator before being passed to bc0.a with e. For
     * example, "x", 42 and "image/png" become "x42image/png".
     */
    public static bc0 wrapError(String data, long errorCode, String mimeType, Throwable e) {
        return bc0.a(data + errorCode + mimeType, e);
    }

    public static String appendRecyclerInfo(RecyclerView recyclerView, StringBuilder sb) {
        // RecyclerView's own label text (its exceptionLabel(), which is not public).
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
                + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatIntStringInt(String prefix, int value1, String separator, int value2) {
        return prefix + value1 + separator + value2;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatStrings(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concatThreeStrings(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    /**
     * The result includes any text sb already held. If sb holds "a", appendIntString(sb, 5, "px")
     * returns "a5px", and sb keeps that text.
     */
    public static String appendIntString(StringBuilder sb, int value, String text) {
        sb.append(value);
        sb.append(text);
        return sb.toString();
    }

    public static String appendStringLong(StringBuilder sb, String text, long value) {
        sb.append(text);
        sb.append(value);
        return sb.toString();
    }

    /**
     * CropImageClickListener uses this helper to join the cache directory path, File.separator and
     * "crop.jpg".
     */
    public static String appendStrings(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String text) {
        String desc = parser.getPositionDescription();
        sb.append(desc);
        sb.append(text);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String value) {
        StringBuilder sb = new StringBuilder();
        sb.append(value);
        return sb;
    }

    public static StringBuilder buildFiveStrings(String first, String second, String third, String fourth, String fifth) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        sb.append(fifth);
        return sb;
    }

    /**
     * Checks keyNull with errorKey and value with errorVal through d_2.a, then stores key and
     * valueToPut, which are separate arguments from the checked ones. The put runs only if both
     * d_2.a calls return normally. The raw map accepts any key and value types.
     */
    public static void putChecked(String keyNull, String errorKey, si3 value, String errorVal,
                                  LinkedHashMap map, String key, si3 valueToPut) {
        d_2.a((Object) keyNull, errorKey);
        d_2.a(value, errorVal);
        map.put(key, valueToPut);
    }

    /**
     * Logs at debug level under tag the whole builder, including any earlier text, and sb keeps
     * the appended fragment text.
     */
    public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }
}
