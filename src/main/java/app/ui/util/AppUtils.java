/*
 * Static helpers grouped around a few concerns: a Parcel field format, theme-driven styling, file
 * and thumbnail helpers, bitmap filters, ad loading gated on stored purchase flags, and JSON
 * objects describing view geometry, visibility and layout. In the Parcel format each field starts
 * with a header int: the field id is in the low 16 bits and the size is in the high 16 bits, or in
 * a following int when the high half is all ones. The write* methods emit that long form with a
 * placeholder size and patch it once the body is written. The read* methods decode the size and
 * then jump to the recorded end, so each reader stays aligned with the next header. Styling
 * helpers choose light or dark resources by whether the APP_THEME preference equals 1, and take
 * accents from APP_MAIN_COLOR, all read from one package-named preferences file on every call.
 */
package app.ui.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.Size;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArraySet;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.R;
import app.file.util.FileUtils;
import app.ads.AdCallbackWrapper;
import app.ads.BannerAdListener;
import app.ads.FrameAdListener;
import app.callback.ResultCallback;
import app.ui2.ActionCallback;
import app.ui2.DismissListener;
import app.filebrowser.EmbeddedAudioThumbnailTask;
import app.filebrowser.FolderInfoTask;
import app.filebrowser.IdVideoThumbnailTask;
import app.filebrowser.ImageThumbnailTask;
import app.filebrowser.MediaDeleteListener;
import app.filebrowser.OpenFileListener;
import app.view.effect.AlphaSliderTarget;
import app.view.effect.RotationSliderTarget;
import app.dialog.LoadingDialogBuilder;
import app.dialog.sheet.ActionSheet;
import app.dialog.sheet.NoopClickListener;
import app.dialog.sheet.SeekBarActionSheet;
import c.d.b.a.a.d0.a.p;
import c.d.b.a.a.d0.a.q0;
import c.d.b.a.a.d0.a.r;
import c.d.b.a.a.d0.a.y3;
import app.boot.receiver.d1;
import app.boot.receiver.p1;
import app.boot.receiver.v0;
import c.d.b.a.a.f;
import c.d.b.a.a.g;
import c.d.b.a.a.h0.a.w;
import c.d.b.a.e.n.r.b_2;
import c.d.b.a.e.p.d_2;
import c.d.b.a.h.a.ad1;
import c.d.b.a.h.a.bo2;
import c.d.b.a.h.a.da0;
import c.d.b.a.h.a.da2;
import c.d.b.a.h.a.eo2;
import c.d.b.a.h.a.h30;
import c.d.b.a.h.a.jn2;
import c.d.b.a.h.a.kt2;
import c.d.b.a.h.a.mn;
import c.d.b.a.h.a.pc1;
import c.d.b.a.h.a.r90;
import c.d.b.a.h.a.s90;
import c.d.b.a.h.a.xa2;
import c.d.b.a.h.a.yo;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Static and mutable, so one copy of each logo value is shared by all code in the process.
     */
    public static int logoBackgroundColor;
    public static int leftLogoColor;
    public static String rightLogoLetter;
    public static String leftLogoLetter;
    public static int rightLogoColor;
    public static int logoBrightness;

    /**
     * @param file Name of the thumbnail file
     * @return File inside the audio thumbnail cache folder
     */
    public static File getAudioThumbnailFile(Context context, String file) {

        return new File(context.getExternalCacheDir().getPath()
                + File.separator + ".thumbnails"
                + File.separator + ".audios"
                + File.separator + file);
    }

    /**
     * @param file Name of the thumbnail file
     * @return File inside the video thumbnail cache folder
     */
    public static File getVideoThumbnailFile(Context context, String file) {

        // Same layout as getAudioThumbnailFile, but under .videos, so audio and video thumbnails
        // with equal names do not collide.
        return new File(context.getExternalCacheDir().getPath()
                + File.separator + ".thumbnails"
                + File.separator + ".videos"
                + File.separator + file);
    }

    /**
     * Reads an int field. The header must announce exactly 4 bytes, or validateSize throws before
     * the value is read. After the read, the position sits right after the int.
     */
    public static int readIntField(Parcel parcel, int header) {
        AppUtils.validateSize(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * Every variable-size reader follows this pattern. Size 0 means the writer stored only the
     * bare id (the writeNull case), so null is returned and the position is not moved. Otherwise
     * the payload is read and the position is forced to start + size. That skips any bytes the
     * reader did not consume and keeps the next header aligned.
     */
    public static byte[] readByteArrayField(Parcel parcel, int header) {
        int readSize = AppUtils.readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        byte[] createByteArray = parcel.createByteArray();
        parcel.setDataPosition(readSize + dataPosition);
        return createByteArray;
    }

    /**
     * Same pattern as readByteArrayField, with creator building the object from the bytes that
     * follow. If creator reads a different number of bytes, nothing here reports it; the position
     * is still reset to start + size.
     */
    public static <T extends Parcelable> T readParcelableField(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int readSize = AppUtils.readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        T createFromParcel = creator.createFromParcel(parcel);
        parcel.setDataPosition(readSize + dataPosition);
        return createFromParcel;
    }

    /**
     * Booleans travel as a 4-byte int, and any non-zero value reads as true.
     */
    public static boolean readBooleanField(Parcel parcel, int header) {
        AppUtils.validateSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Decodes a header. In the short form the size is the high 16 bits, so 0x00080002 gives size 8
     * and nothing more is read. When the high half is 0xFFFF, as in 0xFFFF0002, the size is the
     * next int, which this call consumes. A real size of 0xFFFF or more can therefore only be
     * carried in the long form.
     */
    public static int readSize(Parcel parcel, int header) {
        return (header & -65536) != -65536 ? (header >> 16) & 65535 : parcel.readInt();
    }

    public static void skipField(Parcel parcel, int header) {
        // Java evaluates readSize before dataPosition(), so for a long-form header the base
        // position is already past the size int. That makes this skip any field of any type.
        parcel.setDataPosition(AppUtils.readSize(parcel, header) + parcel.dataPosition());
    }

    /**
     * Reads the header that opens an object started with beginObjectHeader and returns the
     * absolute end of its body. checkReadEnd later compares the position against this value.
     */
    public static int readObjectHeader(Parcel parcel) {
        int readHeader = parcel.readInt();
        int readSize = AppUtils.readSize(parcel, readHeader);
        int dataPosition = parcel.dataPosition();
        // Only the low 16 bits are compared with 20293, the id that beginObjectHeader writes. Any
        // other id means the parcel does not start with such an object.
        if ((65535 & readHeader) != 20293) {
            String hexString = Integer.toHexString(readHeader);
            throw new b_2((hexString.length() != 0 ? String.valueOf("Expected object header. Got 0x").concat(hexString) : new String("Expected object header. Got 0x")), parcel);
        }
        // end < dataPosition catches int overflow from a huge corrupt size, and end > dataSize
        // catches a body that would run past the parcel. For example, start 100 with size 40 in a
        // parcel of 120 bytes gives end 140 and throws.
        int end = dataPosition + readSize;
        if (end < dataPosition || end > parcel.dataSize()) {
            throw new b_2(new StringBuilder(54).append("Size read is invalid start=").append(dataPosition).append(" end=").append(end).toString(), parcel);
        }
        return end;
    }

    /**
     * Runs after an object's fields are read. Any position other than end, short of it or beyond
     * it, throws, so a reader that lost alignment fails here instead of misreading whatever
     * follows.
     */
    public static void checkReadEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new b_2(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }
    }

    public static String readStringField(Parcel parcel, int header) {
        int readSize = AppUtils.readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(readSize + dataPosition);
        return readString;
    }

    /**
     * An empty array still carries its 4-byte length, so its size is 4; only an absent value gives
     * size 0 and comes back as null.
     */
    public static <T> T[] readTypedArrayField(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int readSize = AppUtils.readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        T[] typedArray = (T[]) parcel.createTypedArray(creator);
        parcel.setDataPosition(readSize + dataPosition);
        return typedArray;
    }

    /**
     * createIntArray reads a length and then the ints, so {7, 9} occupies 12 bytes and matches a
     * header size of 12.
     */
    public static int[] readIntArrayField(Parcel parcel, int header) {
        int readSize = AppUtils.readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        int[] createIntArray = parcel.createIntArray();
        parcel.setDataPosition(readSize + dataPosition);
        return createIntArray;
    }

    public static String[] readStringArrayField(Parcel parcel, int header) {
        int readSize = AppUtils.readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        String[] createStringArray = parcel.createStringArray();
        parcel.setDataPosition(readSize + dataPosition);
        return createStringArray;
    }

    /**
     * Fixed-size readers use this to reject a mismatched header. A long field (size 8) read as an
     * int fails with "Expected size 4 got 8 (0x8)".
     */
    public static void validateSize(Parcel parcel, int header, int expectedSize) {
        int readSize = AppUtils.readSize(parcel, header);
        if (readSize != expectedSize) {
            String hexString = Integer.toHexString(readSize);
            throw new b_2(new StringBuilder(String.valueOf(hexString).length() + 46).append("Expected size ").append(expectedSize).append(" got ").append(readSize).append(" (0x").append(hexString).append(")").toString(), parcel);
        }
    }

    public static float readFloatField(Parcel parcel, int header) {
        AppUtils.validateSize(parcel, header, 4);
        return parcel.readFloat();
    }

    /**
     * Longs must be declared with size 8, twice the int and float size.
     */
    public static long readLongField(Parcel parcel, int header) {
        AppUtils.validateSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static ArrayList<String> readStringListField(Parcel parcel, int header) {
        int readSize = AppUtils.readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        parcel.setDataPosition(readSize + dataPosition);
        return createStringArrayList;
    }

    /**
     * Elements are built by creator; see readTypedArrayField for how an empty list differs from a
     * null field.
     */
    public static <T> ArrayList<T> readTypedArrayListField(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int readSize = AppUtils.readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        ArrayList<T> createTypedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(readSize + dataPosition);
        return createTypedArrayList;
    }

    public static IBinder readIBinderField(Parcel parcel, int header) {
        int readSize = AppUtils.readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(readSize + dataPosition);
        return readStrongBinder;
    }

    /**
     * String.valueOf turns a null message into the text "null" rather than failing while building
     * the exception.
     */
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Returns at once when isAdFree is false, that is, when a monthly or yearly purchase flag is
     * stored. Otherwise it calls MobileAds.a(context), gives the existing view a BannerAdListener,
     * and requests an ad.
     */
    public static void loadBannerAd(Context context, AdView view) {
        if (!AppUtils.isAdFree(context)) {
            return;
        }
        MobileAds.a(context);
        view.setAdListener(new BannerAdListener(view, null));
        // No setter is called on the builder before it is wrapped in f and passed to the view.
        f.a_2 builder = new f.a_2();
        view.a(new f(builder));
    }

    public static void checkStateTrue(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Layout inside the field: the element count, then each element with its own length prefix,
     * using 0 for a null element. Flags are always 0 here, whereas writeTypedArray passes the
     * caller's flags.
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int id, List<T> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                // header of an empty field
                parcel.writeInt(id);
            }
            return;
        }
        int start = AppUtils.writeObjectHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            T item = list.get(index);
            // A 0 written in place of the length marks a null element. Non-null elements get the
            // byte length written by writeParcelableItem, so a reader can tell the two apart and
            // skip elements.
            if (item == null) {
                parcel.writeInt(0);
            } else {
                AppUtils.writeParcelableItem(parcel, item, 0);
            }
        }
        AppUtils.finishObjectWrite(parcel, start);
    }

    /**
     * Same layout as writeParcelableList, but the caller's flags reach every element's
     * writeToParcel.
     */
    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] parcelables, int flags, boolean writeNull) {
        if (parcelables == null) {
            if (writeNull) {
                // header of an empty field
                parcel.writeInt(id);
            }
            return;
        }
        int start = AppUtils.writeObjectHeader(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            T item = parcelables[index];
            if (item == null) {
                parcel.writeInt(0);
            } else {
                AppUtils.writeParcelableItem(parcel, item, flags);
            }
        }
        AppUtils.finishObjectWrite(parcel, start);
    }

    public static <T> Set<T> createOptimizedSet(int capacity, boolean isHash) {
        float loadFactor = 1.0f;
        if (isHash) {
            loadFactor = 0.75f;
        }
        // Up to 128 entries when isHash is true, or 256 otherwise, the set is an ArraySet; above
        // that it is a HashSet with load factor 0.75 or 1.0.
        return capacity <= (isHash ? 128 : 256) ? new ArraySet<>(capacity) : new HashSet<>(capacity, loadFactor);
    }

    /**
     * Two nulls compare equal, and a null obj1 with a non-null obj2 gives false. Otherwise
     * obj1.equals decides, so the argument order matters when equals is not symmetric.
     */
    public static boolean equalsNullSafe(Object obj1, Object obj2) {
        return obj1 == obj2 || (obj1 != null && obj1.equals(obj2));
    }

    public static boolean isKeyAbsent(FragmentManager manager, String tag) {
        return manager.findFragmentByTag(tag) == null;
    }

    public static void checkArgument(boolean argumentTrue) {
        if (!argumentTrue) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Writes a field header with a size placeholder and returns the position after it.
     */
    public static int writeObjectHeader(Parcel parcel, int id) {
        // id | -65536 sets the high 16 bits to all ones, the long-form marker that readSize checks
        // for. The int that follows is the slot that finishObjectWrite later overwrites with the
        // body length.
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    @EnsuresNonNull({"#1"})
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    @EnsuresNonNull({"#1"})
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * start is the position right after the size slot, so start - 4 is the slot itself. The body
     * length (current position minus start) is written there and the position restored. For
     * example, start 8 with the body ending at 40 writes 32 at offset 4.
     */
    public static void finishObjectWrite(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    @EnsuresNonNull({"#1"})
    public static String requireNonEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return str;
    }

    /**
     * Children are deleted first so the directory is empty when its own delete() runs. A null
     * listing moves straight on to the delete attempt, and a path that does not exist is left
     * alone.
     */
    public static void deleteRecursively(File file) {
        File[] listFiles;
        if (file.exists()) {
            if (file.isDirectory() && (listFiles = file.listFiles()) != null && listFiles.length > 0) {
                for (int index = 0; index < listFiles.length; index++) {
                    AppUtils.deleteRecursively(listFiles[index]);
                }
            }
            file.delete();
        }
    }

    /**
     * Sums file lengths recursively through subdirectories. A null, missing or unreadable path
     * counts as 0, as does a directory whose listing fails. Called on a plain file, it also
     * returns 0, because only children are summed.
     */
    public static long getFolderSize(File file) {
        long size = 0L;
        if (file != null && file.exists() && file.canRead()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    size = (child.isFile() ? child.length() : getFolderSize(child)) + size;
                }
            }
        }
        return size;
    }

    public static boolean ensureDirectory(File file) {
        if (file.exists()) {
            return true;
        }
        // Another thread may create it between the check and mkdirs, which then returns false.
        return file.mkdirs() || file.exists();
    }

    /**
     * Linear scan; a null array contains nothing.
     */
    public static boolean contains(int[] values, int value) {
        if (values == null) {
            return false;
        }
        for (int item : values) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null array is treated as length 0. A null value matches null elements through
     * equalsNullSafe.
     */
    public static <T> boolean contains(T[] values, T value) {
        int length = values != null ? values.length : 0;
        for (int index = 0; index < length; index++) {
            if (equalsNullSafe(values[index], value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * getBytes uses the platform default charset, which is UTF-8 on Android. Base64.DEFAULT breaks
     * lines every 76 characters and ends with a newline. trim removes only that outer whitespace,
     * so encodings longer than one line still contain inner line breaks.
     */
    public static String encodeBase64(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.DEFAULT).trim();
    }

    /**
     * A null view leaves {0, 0}, so offsets computed from the result become plain screen
     * coordinates.
     */
    public static int[] getViewScreenPosition(View view) {
        int[] location = new int[2];
        if (view != null) {
            view.getLocationOnScreen(location);
        }
        return location;
    }

    /**
     * Asks the media scanner to index this single path, with a null MIME type so the scanner
     * infers it. MediaDeleteListener receives the completion callback. Any exception thrown while
     * starting the scan is printed and swallowed.
     */
    public static void scanMediaFile(Context context, File file) {

        try {
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, new MediaDeleteListener(context));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * withPlaceholder only adds the clock placeholder. In both branches, size is passed to error()
     * as the drawable resource shown when loading fails. Each request is tagged with context, so
     * Picasso can pause, resume or cancel all requests of that context by tag.
     */
    public static void loadImageFile(Context context, File file, ImageView imageView, boolean withPlaceholder, int size) {

        RequestCreator creator;
        if (withPlaceholder) {

            creator = Picasso.get().load(file);
            creator.placeholder(R.drawable.ic_xxl_clock_gray_padding_20);

        } else {

            creator = Picasso.get().load(file);
        }

        creator.error(size);
        creator.tag(context);
        creator.into(imageView, null);
    }

    /**
     * Each call starts a new, unpooled thread running EmbeddedAudioThumbnailTask, so a burst of
     * calls creates as many threads.
     */
    public static void loadAudioThumbnail(Activity activity, int size, String name,
                                          String path, ImageView imageView) {
        Runnable task = new EmbeddedAudioThumbnailTask(activity,
                size, name, path, imageView);
        new Thread(task).start();
    }

    /**
     * Same threading as loadAudioThumbnail, one new thread per call, here running
     * ImageThumbnailTask.
     */
    public static void loadImageInBackground(Activity activity, int size, String name,
                                             String path, ImageView imageView) {
        Runnable task = new ImageThumbnailTask(activity,
                size, name, path, imageView);
        new Thread(task).start();
    }

    /**
     * Same one-thread-per-call pattern with IdVideoThumbnailTask.
     */
    public static void loadVideoThumbnailInBackground(Activity activity, int size, String name,
                                                      String path, ImageView imageView) {
        Runnable task = new IdVideoThumbnailTask(activity,
                size, name, path, imageView);
        new Thread(task).start();
    }

    /**
     * Picks the unit by powers of 1024. Bytes and KB are whole numbers, with KB truncated, so 1536
     * gives "1 KB". MB and GB get two decimals from "#.00", so 1572864 gives "1.50 MB". A negative
     * size falls into the byte branch.
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        StringBuilder sb = new StringBuilder();
        if (size < 1024) {
            sb.append(size).append(" B");
        } else if (size < 1024 * 1024) {
            // The int cast cannot overflow, because size is below 1048576 in this branch.
            int kiloByte = ((int) size) / 1024;
            sb.append(kiloByte).append(" KB");
        } else if (size < 1024 * 1024 * 1024) {
            double megaByte = ((double) size / (1024 * 1024));
            sb.append(df.format(megaByte)).append(" MB");
        } else {
            double gigaByte = ((double) size / (1024 * 1024 * 1024));
            sb.append(df.format(gigaByte)).append(" GB");
        }

        return sb.toString();
    }

    public static String getFormattedFileSize(File file) {
        return formatFileSize(file.length());
    }

    /**
     * Names the file by applying the FILE_NAME_FORMAT pattern to the current time, then appending
     * "." and the extension. Only when that name already exists does it hand off to
     * createNumberedFile, starting at 0. Nothing is created on disk; only a File object is
     * returned.
     */
    public static File createUniqueFile(Context ctx, String directory, String extension) {
        String dateString = DateFormat.format(
                getFileNameFormat(ctx), System.currentTimeMillis()).toString() + "." + extension;
        File file = new File(directory, dateString);
        if (file.exists()) {
            return AppUtils.createNumberedFile(directory, dateString, 0);
        }
        return file;
    }

    /**
     * Splits at the last dot, so "shot.tar.gz" becomes "shot.tar (0).gz", then tries (1), (2) and
     * so on recursively until a free name is found. Each existing copy adds one stack frame. A
     * name without a dot makes lastIndexOf return -1 and substring throw, and the catch then falls
     * back to "<millis>_<name>".
     */
    public static File createNumberedFile(String directory, String fileName, int number) {

        try {
            String prefix = fileName.substring(0, fileName.lastIndexOf('.'));
            String extension = fileName.substring(fileName.lastIndexOf('.'));
            StringBuilder numberedFileName = new StringBuilder(prefix);
            numberedFileName.append(" (").append(number).append(")").append(extension);
            File file = new File(directory, numberedFileName.toString());
            if (file.exists()) {
                return AppUtils.createNumberedFile(directory, fileName, number + 1);
            }
            return file;


        } catch (Exception e) {

            e.printStackTrace();
            return new File(directory, System.currentTimeMillis() + "_" + fileName);
        }
    }

    /**
     * Starts an object body under the fixed id 20293, the value readObjectHeader checks. Passing
     * the returned position to finishObjectWrite closes the body.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return AppUtils.writeObjectHeader(parcel, 20293);
    }

    /**
     * The nine known names map to their digit, so "requester_type_3" gives "3". A null or empty
     * name gives "unspecified", and any other name is returned unchanged.
     */
    public static String mapRequesterType(String clientName) {

        if (TextUtils.isEmpty(clientName)) {

            return "unspecified";
        }

        switch (clientName) {

            case "requester_type_0":

                return String.valueOf(0);

            case "requester_type_1":

                return String.valueOf(1);

            case "requester_type_2":

                return String.valueOf(2);

            case "requester_type_3":

                return String.valueOf(3);

            case "requester_type_4":

                return String.valueOf(4);

            case "requester_type_5":

                return String.valueOf(5);

            case "requester_type_6":

                return String.valueOf(6);

            case "requester_type_7":

                return String.valueOf(7);

            case "requester_type_8":

                return String.valueOf(8);

            default:

                return clientName;
        }
    }

    /**
     * A null queryInfo.e gives "unspecified". A bundle without the key makes getString return
     * null, which is passed through.
     */
    public static String getQueryInfoType(y3 queryInfo) {
        Bundle bundle = queryInfo.e;
        return bundle == null ? "unspecified" : bundle.getString("query_info_type");
    }

    /**
     * Returns 2 when adState.q is set. Otherwise the code depends on which of adState.d.u and
     * adState.d.z are non-null: neither gives 1, only u gives 3, only z gives 4, and both give 5.
     */
    public static int getAdTypeCode(xa2 adState) {
        if (adState.q) {
            return 2;
        }
        q0 adConfig = adState.d.u;
        if (adConfig != null || adState.d.z != null) {
            return (adConfig == null || adState.d.z == null) ? adConfig != null ? 3 : 4 : 5;
        }
        return 1;
    }

    /**
     * label becomes a sheet button that dismisses the sheet and hands file and mimeType to
     * OpenFileListener.
     */
    public static void addOpenWithItem(Activity activity, ActionSheet sheet, String label, File file, String mimeType) {
        sheet.addDismissButton(label, true, new OpenFileListener(file, mimeType, activity));
    }

    /**
     * Width in physical pixels from the resources' display metrics, not in dp.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Reads the theme preference once per colour. The hint colour comes from the older
     * Resources.getColor, which ignores the context theme.
     */
    public static void styleTextView(Context context, TextView textView) {
        textView.setTextColor(getColorCompat(context, isLightTheme(context) ? R.color.text : R.color.text_dark));
        textView.setHintTextColor(context.getResources().
                getColor(isLightTheme(context) ? R.color.gray : R.color.gray_dark));
    }

    /**
     * Returns "" when nothing has been saved under SAVED_LOCATION.
     */
    public static String getSavedLocation(Context context) {

        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
        return pref.getString("SAVED_LOCATION", "");
    }

    /**
     * Produces "&userLanguage=<lang>&accessToken=<token>&appId=<package>&", which starts and ends
     * with '&'. A missing token yields an empty value, because getPrefString defaults to "".
     */
    public static String getUserQueryParams(Context context) {
        return "&userLanguage=" + context.getString(R.string.app_language) + "&"
                + "accessToken" + "=" + getPrefString(context, "accessToken")
                + "&appId=" + context.getPackageName() + "&";
    }

    /**
     * A null header is a no-op. The background is always set, but icon tints and title colours are
     * applied only when all three child views exist.
     */
    public static void setupToolbar(Activity act, View headerToolbar) {
        if (headerToolbar == null) return;

        setHeaderBackground(act, headerToolbar);
        ImageView ivLeft = headerToolbar.findViewById(R.id.iv_left);
        ImageView ivRight = headerToolbar.findViewById(R.id.iv_right);
        TextView tvTitle = headerToolbar.findViewById(R.id.tv_title);
        if (ivLeft != null && ivRight != null && tvTitle != null) {
            tintImageWithTheme(act, ivLeft);
            tintImageWithTheme(act, ivRight);
            styleTextView(act, tvTitle);
        }
    }

    /**
     * Unlike setupToolbar, this assumes iv_left, iv_right and tv_title all exist. Tinting runs
     * before setImageResource, and the colour filter still applies to the new image because
     * ImageView keeps it on the view. The title is getAppLabel, which may be "".
     */
    public static void setupToolbarLeftIcon(Activity act, View headerToolbar, int imageResId, View.OnClickListener listener) {
        ImageView ivLeft = headerToolbar.findViewById(R.id.iv_left);
        ImageView ivRight = headerToolbar.findViewById(R.id.iv_right);
        TextView tvTitle = headerToolbar.findViewById(R.id.tv_title);

        setHeaderBackground(act, headerToolbar);
        tintImageWithTheme(act, ivLeft);
        tintImageWithTheme(act, ivRight);
        styleTextView(act, tvTitle);
        ivLeft.setImageResource(imageResId);
        ivLeft.setOnClickListener(listener);
        tvTitle.setText(getAppLabel(act));
    }

    /**
     * Same steps as setupToolbarLeftIcon, with a title supplied by the caller instead of the app
     * label.
     */
    public static void setupToolbarTitleIcon(Activity act, View headerToolbar, int imageResId, View.OnClickListener listener, String title) {
        ImageView ivLeft = headerToolbar.findViewById(R.id.iv_left);
        ImageView ivRight = headerToolbar.findViewById(R.id.iv_right);
        TextView tvTitle = headerToolbar.findViewById(R.id.tv_title);

        setHeaderBackground(act, headerToolbar);
        tintImageWithTheme(act, ivLeft);
        tintImageWithTheme(act, ivRight);
        styleTextView(act, tvTitle);
        ivLeft.setImageResource(imageResId);
        ivLeft.setOnClickListener(listener);
        tvTitle.setText(title);
    }

    /**
     * Both icons and both listeners are set after tinting, so each new image takes the main
     * colour.
     */
    public static void setupToolbarTwoIcons(Activity act, View headerToolbar, int imageResIdLeft, View.OnClickListener listenerLeft, int imageResIdRight, View.OnClickListener listenerRight, String title) {
        ImageView ivLeft = headerToolbar.findViewById(R.id.iv_left);
        ImageView ivRight = headerToolbar.findViewById(R.id.iv_right);
        TextView tvTitle = headerToolbar.findViewById(R.id.tv_title);

        setHeaderBackground(act, headerToolbar);
        tintImageWithTheme(act, ivLeft);
        tintImageWithTheme(act, ivRight);
        styleTextView(act, tvTitle);
        ivLeft.setImageResource(imageResIdLeft);
        ivLeft.setOnClickListener(listenerLeft);
        ivRight.setImageResource(imageResIdRight);
        ivRight.setOnClickListener(listenerRight);
        tvTitle.setText(title);
    }

    /**
     * Returns 0 when nothing has been stored, and 0 is not the light value 1, so the dark
     * resources are the default.
     */
    public static int getAppTheme(Context context) {
        return getPrefInt(context, "APP_THEME", 0);
    }

    public static boolean isLightTheme(Context context) {
        return getAppTheme(context) == 1;
    }

    /**
     * Accent colour; falls back to R.color.link while APP_MAIN_COLOR is unset.
     */
    public static int getMainColor(Context context) {
        return getPrefInt(context, "APP_MAIN_COLOR", getColorCompat(context, R.color.link));
    }

    /**
     * White in theme 1 and R.color.dark otherwise. Several helpers also reuse it as a background
     * or layer colour.
     */
    public static int getStatusBarColor(Context context) {
        return isLightTheme(context) ? Color.WHITE : getColorCompat(context, R.color.dark);
    }

    /**
     * Re-applies the theme to the activity window as MainActivity.onCreate does: the status bar
     * colour, and the light-status-bar flag set for theme 1 and cleared otherwise (API 23 and up).
     */
    public static void updateTheme(FragmentActivity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getStatusBarColor(activity));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The current flags are read and only the light-status-bar bit is set or cleared, so
            // the other system UI bits survive.
            int flags = window.getDecorView().getSystemUiVisibility();
            window.getDecorView().setSystemUiVisibility(isLightTheme(activity)
                    ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * A 100 ms decelerating fade from transparent to opaque. The animation multiplies the view's
     * own alpha, so a view already at alpha 0 stays invisible.
     */
    public static void fadeInView(View v) {
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(100);

        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        v.setAnimation(animation);
        v.startAnimation(animation);
    }

    /**
     * Expects at least six layers. In the dark theme, layers 0 to 4 are filled with black at
     * steadily lower alpha. In both themes, layer 5 takes the status-bar colour. SRC_IN keeps each
     * layer's shape and replaces its colour, and in the light theme layers 0 to 4 keep whatever
     * filter they already had.
     */
    public static void tintLayerDrawable(Context context, LayerDrawable drawable) {
        if (!isLightTheme(context)) {
            drawable.getDrawable(0)
                    .setColorFilter(new PorterDuffColorFilter(Color.parseColor("#99000000"), PorterDuff.Mode.SRC_IN));
            drawable.getDrawable(1)
                    .setColorFilter(new PorterDuffColorFilter(Color.parseColor("#88000000"), PorterDuff.Mode.SRC_IN));
            drawable.getDrawable(2)
                    .setColorFilter(new PorterDuffColorFilter(Color.parseColor("#77000000"), PorterDuff.Mode.SRC_IN));
            drawable.getDrawable(3)
                    .setColorFilter(new PorterDuffColorFilter(Color.parseColor("#66000000"), PorterDuff.Mode.SRC_IN));
            drawable.getDrawable(4)
                    .setColorFilter(new PorterDuffColorFilter(Color.parseColor("#55000000"), PorterDuff.Mode.SRC_IN));
        }
        drawable.getDrawable(5).setColorFilter(new PorterDuffColorFilter(getStatusBarColor(context), PorterDuff.Mode.SRC_IN));
    }

    public static void setBackgroundColorTheme(Context context, View view) {

        view.setBackgroundColor(getStatusBarColor(context));
    }

    public static void startAnimationRes(Context context, View v, int anim) {

        v.startAnimation(AnimationUtils.loadAnimation(context, anim));
    }

    public static void setGrayTextColors(Context context, TextView tv) {
        tv.setTextColor(context.getResources().
                getColor(isLightTheme(context) ? R.color.gray : R.color.gray_dark));
        tv.setHintTextColor(context.getResources().
                getColor(isLightTheme(context) ? R.color.gray : R.color.gray_dark));
    }

    /**
     * When active, the view gets the selector background and normal text colours. When inactive,
     * it gets the plain background and gray for both text and hint.
     */
    public static void setTextStyle(Context context, TextView textViewFile, boolean active) {
        if (active) {
            setListSelectorBackground(context, textViewFile);
            styleTextView(context, textViewFile);
        } else {
            setListSelectorNormal(context, textViewFile);
            setGrayTextColors(context, textViewFile);
        }
    }

    public static void setListSelectorBackground(Context context, View view) {
        view.setBackgroundResource(isLightTheme(context) ? R.drawable.bg_list_selector : R.drawable.bg_list_selector_dark);
    }

    public static void setListSelectorNormal(Context context, View view) {
        view.setBackgroundResource(isLightTheme(context) ? R.drawable.bg_list_selector_normal : R.drawable.bg_list_selector_dark_normal);
    }

    public static void notifyMediaScanner(Context context, File file) {
        try {

            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public static void setClickBackground(Context context, View view) {
        view.setBackgroundResource(isLightTheme(context) ? R.drawable.bg_click : R.drawable.bg_click_dark);
    }

    /**
     * A new GradientDrawable is built on each call, so views never share one mutable background.
     */
    public static void setCreamBackground(Context context, View view) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(getColorCompat(context, isLightTheme(context) ? R.color.cream : R.color.cream_dark));
        view.setBackground(shape);
    }

    /**
     * Disabled views are drawn at 0.416 alpha, and enabled ones are reset to fully opaque.
     */
    public static void setAlphaByEnabled(View view) {
        if (view.isEnabled()) view.setAlpha(1f);
        else view.setAlpha(0.416f);
    }

    /**
     * The cast needs both header drawables to be layer lists; any other drawable type throws
     * ClassCastException. The same holds for the footer below.
     */
    public static void setHeaderBackground(Context context, View header) {
        header.setBackground((LayerDrawable) ResourcesCompat.getDrawable(context.
                getResources(), isLightTheme(context) ? R.drawable.bg_header : R.drawable.bg_header_dark, null));
    }

    public static void setFooterBackground(Context context, View footer) {
        footer.setBackground((LayerDrawable) ResourcesCompat.getDrawable(context.
                getResources(), isLightTheme(context) ? R.drawable.bg_footer : R.drawable.bg_footer_dark, null));
    }

    /**
     * Also resets alpha to 1, which undoes a dimmed value such as the 0.416 from
     * setAlphaByEnabled.
     */
    public static void tintImageWithTheme(Context context, ImageView view) {
        view.setColorFilter(getMainColor(context), PorterDuff.Mode.SRC_IN);
        view.setAlpha(1f);
    }

    public static void tintIconText(Context context, ImageView view) {
        view.setColorFilter(getColorCompat(context, isLightTheme(context) ? R.color.text : R.color.text_dark), PorterDuff.Mode.SRC_IN);
        view.setAlpha(1f);
    }

    /**
     * Unlike the other tint helpers, this leaves the view's alpha unchanged.
     */
    public static void tintImageGray(Context context, ImageView view) {
        view.setColorFilter(getColorCompat(context, isLightTheme(context) ? R.color.gray : R.color.gray_dark), PorterDuff.Mode.SRC_IN);
    }

    public static void tintSeekBar(Context context, SeekBar seekBar) {
        //for thumb/knob
        seekBar.getThumb().setColorFilter(getMainColor(context), PorterDuff.Mode.SRC_IN);
        //for line
        seekBar.getProgressDrawable().setTint(getColorCompat(context, isLightTheme(context) ? R.color.border : R.color.border_dark));
        //for line active
        seekBar.setProgressTintList(ColorStateList.valueOf(getMainColor(context)));
    }

    /**
     * Context.getColor exists from API 23 and honours the context theme; older releases use the
     * Resources lookup.
     */
    public static int getColorCompat(Context context, int id) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getColor(id) : context.getResources().getColor(id);
    }

    /**
     * Truncates toward zero: 10 dp at density 2.75 is 27.5 and is returned as 27.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Every preference helper here opens the same private file named after the package, so all
     * keys share one namespace.
     */
    public static int getPrefInt(Context context, String key, int defaultValue) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
        return pref.getInt(key, defaultValue);
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a get
     * right after this already sees the new value.
     */
    public static void setPrefInt(Context context, String key, int value) {

        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Raw screen coordinates minus the view's screen origin. For example, raw (300, 500) on a view
     * at (100, 200) gives (200, 300). A null view leaves the raw coordinates unchanged.
     */
    public static Point getTouchPointInView(MotionEvent event, View view) {

        int[] location = getViewScreenPosition(view);
        int x = (int) event.getRawX() - location[0];
        int y = (int) event.getRawY() - location[1];

        return new Point(x, y);
    }

    /**
     * Returns "" when the key is absent.
     */
    public static String getPrefString(Context ctx, String key) {
        SharedPreferences pref = ctx.getSharedPreferences(ctx.getPackageName(), Activity.MODE_PRIVATE);
        return pref.getString(key, "");
    }

    public static void setPrefString(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
        return pref.getBoolean(key, defaultValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean isHiddenFileShown(Context context) {
        return getPrefBoolean(context, "SHOW_HIDDEN_FILE", false);
    }

    public static String getFileNameFormat(Context context) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
        return pref.getString("FILE_NAME_FORMAT", "yyyyMMdd_kkmmss");
    }

    /**
     * The slider runs from 0 to 9, and its progress is the inverse of alpha: alpha 1 gives 0 and
     * alpha 0.5 gives 5. AlphaSliderTarget receives the slider changes for view.
     */
    public static void showOpacitySheet(Activity activity, final View view, DismissListener dismissListener) {
        int max = 9;

        SeekBarActionSheet seekBarDialog = new SeekBarActionSheet(activity);
        seekBarDialog.min = 0;
        seekBarDialog.max = max;

        int progress = (int) (10f - (view.getAlpha() * 10f));
        seekBarDialog.progress = progress;
        seekBarDialog.customBackground = true;
        seekBarDialog.callback = new AlphaSliderTarget(view);
        seekBarDialog.dismissListener = dismissListener;
        seekBarDialog.show();
    }

    /**
     * Negative rotations are shifted into the 0-360 range, so -90 becomes 270 while 45 stays 45.
     * RotationSliderTarget receives the slider changes for view.
     */
    public static void showRotationSheet(Activity activity, final View view, DismissListener dismissListener) {
        int max = 360;

        SeekBarActionSheet seekBarDialog = new SeekBarActionSheet(activity);
        seekBarDialog.min = 0;
        seekBarDialog.max = max;

        int fromRotation = (int) view.getRotation();
        int progress = fromRotation >= 0 ? fromRotation : max - Math.abs(fromRotation);
        seekBarDialog.progress = progress;
        seekBarDialog.customBackground = true;
        seekBarDialog.callback = new RotationSliderTarget(view);
        seekBarDialog.dismissListener = dismissListener;
        seekBarDialog.show();
    }

    /**
     * The ad unit id is read before the purchase check, and the method returns without loading
     * when isAdFree is false. The load result reaches callback through AdCallbackWrapper.
     */
    public static void loadInterstitialAd(Context context, ResultCallback callback) {

        String adId = context.getString(R.string.ads_id_interstitial);
        if (!AppUtils.isAdFree(context)) return;

        MobileAds.a(context);

        f.a_2 builder = new f.a_2();
        c.d.b.a.a.e0.a_2.a(context, adId, new f(builder), new AdCallbackWrapper(callback));
    }

    /**
     * Uses the banner unit id, a size from getAdSize, and no callback.
     */
    public static void loadDefaultBannerAd(final Activity activity, final FrameLayout frameLayout) {

        String adId = activity.getString(R.string.ads_id_banner);
        loadBannerAd(activity, frameLayout, getAdSize(activity), adId, null);
    }

    /**
     * Passes the screen width in dp, truncated: 1080 px at density 2.75 gives 392.
     */
    public static g getAdSize(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        return g.a(activity, (int) (metrics.widthPixels / metrics.density));
    }

    /**
     * R.array.open_file_with must hold at least five labels. They are paired in order with text,
     * image, audio, video and APK MIME types.
     */
    public static void showOpenWithDialog(Activity act, final File file) {
        ActionSheet ctm = new ActionSheet(act);
        ctm.addMessage(act.getString(R.string.open_with));
        String[] values = act.getResources().getStringArray(R.array.open_file_with);
        addOpenWithItem(act, ctm, values[0], file, "text/*");
        addOpenWithItem(act, ctm, values[1], file, "image/*");
        addOpenWithItem(act, ctm, values[2], file, "audio/*");
        addOpenWithItem(act, ctm, values[3], file, "video/*");
        addOpenWithItem(act, ctm, values[4], file, "application/vnd.android.package-archive");
        ctm.show();
    }

    /**
     * For files, the message depends on the MIME type's prefix: image, video, audio or anything
     * else. For directories, it shows a placeholder message and starts a FolderInfoTask thread
     * that is given the sheet. The sheet is shown right away in both cases.
     */
    public static void showFileInfo(Activity activity, final File file) {

        ActionSheet ctm = new ActionSheet(activity);
        ctm.addMessage(activity.getString(R.string.info));

        String message = "";
        int duration = 0;
        if (file.isFile()) {

            if (!FileUtils.isBlank(FileUtils.getMimeType(file)) &&
                    FileUtils.getMimeType(file).startsWith("image")) {
                // Only bounds are decoded, so no pixel memory is allocated, and outWidth and
                // outHeight carry the size, or -1 when decoding fails. inInputShareable and
                // inPurgeable are ignored from API 21 on.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                options.inInputShareable = true;
                options.inPurgeable = true;
                BitmapFactory.decodeFile(file.getPath(), options);

                message = String.format(activity.getString(R.string.file_info_s_photo_video),
                        file.getName(), FileUtils.getMimeType(file),
                        AppUtils.formatFileSize(file.length()), options.outWidth + "",
                        options.outHeight + "",
                        file.getParent(), FileUtils.formatModifiedDate(activity, file));

            } else if (!FileUtils.isBlank(FileUtils.getMimeType(file)) &&
                    FileUtils.getMimeType(file).startsWith("video")) {
                try {

                    // MediaPlayer.create returns null when the file cannot be prepared, and the
                    // resulting NullPointerException is caught below to use the plain message. A
                    // video width of 0 also falls back to the plain message.
                    MediaPlayer mp = MediaPlayer.create(activity, Uri.fromFile(file));

                    if (mp.getVideoWidth() > 0) {

                        message = String.format(activity.getString(R.string.file_info_s_photo_video),
                                file.getName(), FileUtils.getMimeType(file), AppUtils.formatFileSize(file.length()),
                                mp.getVideoWidth() + "", mp.getVideoHeight() + "",
                                file.getParent(), FileUtils.formatModifiedDate(activity, file));

                    } else {

                        message = String.format(activity.getString(R.string.file_info_s), file.getName(),
                                FileUtils.getMimeType(file), AppUtils.formatFileSize(file.length()),
                                file.getParent(), FileUtils.formatModifiedDate(activity, file));
                    }

                    // reset and then release free the player's native resources before the sheet
                    // is shown.
                    mp.reset();
                    mp.release();

                } catch (NullPointerException ignored) {

                    message = String.format(activity.getString(R.string.file_info_s), file.getName(),
                            FileUtils.getMimeType(file), AppUtils.formatFileSize(file.length()),
                            file.getParent(), FileUtils.formatModifiedDate(activity, file));
                }

            } else if (!FileUtils.isBlank(FileUtils.getMimeType(file)) &&
                    FileUtils.getMimeType(file).startsWith("audio")) {

                String path = file.getPath();

                try {
                    MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();
                    try {
                        mediaRetriever.setDataSource(path);
                        // The metadata read is the bitrate in bits per second, kept in duration
                        // and later divided by 1000, so 320000 is shown as "320kbps". Missing
                        // metadata or any failure leaves it at 0, shown as "0kbps".
                        String time = mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                        if (time != null) duration = Integer.parseInt(time);
                    } finally {
                        mediaRetriever.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                message = String.format(activity.getString(R.string.file_info_s_audio), file.getName(),
                        FileUtils.getMimeType(file), AppUtils.formatFileSize(file.length()),
                        duration / 1000 + "kbps", file.getParent(), FileUtils.formatModifiedDate(activity, file));

            } else {
                message = String.format(activity.getString(R.string.file_info_s), file.getName(),
                        FileUtils.getMimeType(file), AppUtils.formatFileSize(file.length()),
                        file.getParent(), FileUtils.formatModifiedDate(activity, file));
            }

            ctm.addTitle(message);

        } else {

            // Two slots of folder_info_s get the "calculating" text for now. FolderInfoTask then
            // runs on its own thread with the file, the activity and this sheet.
            message = String.format(activity.getString(R.string.folder_info_s),
                    file.getName(), activity.getString(R.string.calculating),
                    activity.getString(R.string.calculating), file.getParent(),
                    FileUtils.formatModifiedDate(activity, file));

            ctm.addTitle(message);
            Runnable task = new FolderInfoTask(file, activity, ctm);
            new Thread(task).start();
        }

        // The sheet is cancelable and gets a Close button wired to NoopClickListener. show() runs
        // after the folder thread has already started.
        ctm.cancelable = true;
        ctm.addDismissButton(ctm.activity.getString(R.string.close), true, new NoopClickListener(ctm));
        ctm.show();
    }

    /**
     * labelRes is 0 when the manifest label is a literal string instead of a resource. getString
     * then throws and "" is returned.
     */
    public static String getAppLabel(Context context) {
        try {
            return context.getString(context.getApplicationInfo().labelRes);
        } catch (Exception e) {

            e.printStackTrace();
            return "";
        }
    }

    public static boolean isFullScreen(Activity activity) {

        return (activity.getWindow().getAttributes().flags &
                WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * The dialog theme follows the activity's fullscreen state. When not fullscreen, the status
     * bar is drawn black whatever the app theme. The window uses the translucent animation and
     * starts with the keyboard hidden.
     */
    public static Dialog createPlainDialog(final Activity activity) {
        Dialog dialog = (isFullScreen(activity)) ?

                new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen) :

                new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);

        if (!isFullScreen(activity)) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(Color.BLACK);
        }

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.windowAnimations = android.R.style.Animation_Translucent;

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return dialog;
    }

    /**
     * Like createPlainDialog, but the status bar follows the app theme and the window animation
     * comes from the caller. The light-status-bar flag is set with setSystemUiVisibility, which
     * replaces every other visibility flag of the decor view.
     */
    public static Dialog createDialog(Activity activity, int animationStyle) {

        Dialog dialog = (isFullScreen(activity)) ?
                new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen) :
                new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);

        if (!isFullScreen(activity)) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(getStatusBarColor(activity));

            if (isLightTheme(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.windowAnimations = animationStyle;

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return dialog;
    }

    /**
     * ui_toast is inflated with a null parent, so its root's XML layout parameters are not
     * applied. The message goes into R.id.tv and the toast is centred on screen.
     */
    public static void showShortToast(final Activity activity, String message) {
        LayoutInflater mInflater = activity.getLayoutInflater();
        View layout = mInflater.inflate(R.layout.ui_toast, null);
        TextView text = layout.findViewById(R.id.tv);
        text.setText(message);

        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Identical to showShortToast except for LENGTH_LONG.
     */
    public static void showLongToast(final Activity activity, String message) {

        LayoutInflater mInflater = activity.getLayoutInflater();
        View layout = mInflater.inflate(R.layout.ui_toast, null);
        TextView text = layout.findViewById(R.id.tv);
        text.setText(message);

        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * The dialog is shown first and then switched to the message with an OK close button.
     */
    public static void showOkDialog(Activity activity, String message) {
        LoadingDialogBuilder loadingDialog = new LoadingDialogBuilder(activity);
        loadingDialog.show();
        loadingDialog.showMessageWithClose(message, activity.getString(R.string.ok));
    }

    public static void showGeneralError(Activity activity) {
        showOkDialog(activity, activity.getString(R.string.error_general));
    }

    public static void showGeneralErrorToast(Activity activity) {
        showLongToast(activity, activity.getString(R.string.error_general));
    }

    /**
     * Compares loopers; a thread without a looper has a null myLooper(), so it fails this check
     * too.
     */
    public static void assertOnMainThread(String errorMessage) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Passes on any thread other than main, with or without a looper.
     */
    public static void assertNotOnMainThread(String errorMessage) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Fails unless called on the handler's looper thread. The message names both threads, or "null
     * current looper" when the caller has none. The 36 in the capacity is the length of the three
     * fixed pieces: 18 + 17 + 1.
     */
    public static void assertHandlerThread(Handler handler) {
        final Looper handlerLooper = handler.getLooper();
        final Looper currentLooper = Looper.myLooper();
        if (currentLooper != handlerLooper) {
            final String currentLooperThreadName = (currentLooper != null) ?
                    currentLooper.getThread().getName() : "null current looper";
            final String handlerLooperThreadName = handlerLooper.getThread().getName();
            throw new IllegalStateException(
                    new StringBuilder(
                            36 + currentLooperThreadName.length() + handlerLooperThreadName.length())
                            .append("Must be called on ")
                            .append(handlerLooperThreadName)
                            .append(" thread, but got ")
                            .append(currentLooperThreadName)
                            .append(".")
                            .toString());
        }
    }

    /**
     * Creates a new AdView with the given size and unit id. It is not added to frameLayout here;
     * the view, the frame and the callback are all handed to FrameAdListener. Nothing loads when
     * isAdFree is false.
     */
    public static void loadBannerAd(Context context, FrameLayout frameLayout,
                                    g adSize, String adId, ActionCallback callback) {

        if (!AppUtils.isAdFree(context)) return;

        MobileAds.a(context);

        AdView adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adId);
        adView.setAdListener(new FrameAdListener(frameLayout, adView, callback));
        f.a_2 builder = new f.a_2();
        adView.a(new f(builder));
    }

    public static void loadImageResource(Context context, int resId, ImageView imageView, boolean withPlaceholder) {

        RequestCreator creator;
        if (withPlaceholder) {

            Picasso picasso = Picasso.get();
            // A zero id is rejected before the request is built, in both branches.
            if (resId == 0) {
                throw new IllegalArgumentException("Resource ID must not be zero.");
            }
            creator = picasso.load(resId);
            creator.placeholder(R.drawable.ic_xxl_clock_gray_padding_20);
            creator.error(R.drawable.ic_xxl_broken_gray_padding_20);

        } else {

            Picasso picasso = Picasso.get();
            if (resId == 0) {
                throw new IllegalArgumentException("Resource ID must not be zero.");
            }
            creator = picasso.load(resId);
        }

        // Only the placeholder branch sets the placeholder and the broken-image error drawables.
        // Both branches tag the request with context.
        creator.tag(context);
        creator.into(imageView, null);
    }

    /**
     * Returns true while neither the monthly nor the yearly purchase is stored.
     */
    public static boolean isAdFree(Context context) {
        return !AppUtils.getPrefBoolean(context, "PURCHASED_MONTHLY", false) &&
                !AppUtils.getPrefBoolean(context, "PURCHASED_YEARLY", false);
    }

    /**
     * Hides the keyboard for the EditText's window. Flag 0 hides it however it was opened.
     */
    public static void hideKeyboard(Context ctx, EditText et) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    /**
     * Tries the market: scheme first. If no app handles it, startActivity throws and the web page
     * is opened instead. A failure of that second start is not caught and reaches the caller.
     */
    public static void openPlayStoreDeveloper(final Context context, String value) {

        try {

            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:" + value)));
        } catch (Exception e) {

            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.
                            parse("https://play.google.com/store/apps/developer?id=" + value)));
        }
    }

    /**
     * Sends the file with its MIME type through a chooser titled R.string.share. Any failure,
     * including having no app to pick, ends in the general error toast.
     */
    public static void shareFile(Activity activity, File originalFile) {
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(FileUtils.getMimeType(originalFile));
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(originalFile));

            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
        } catch (Exception e) {

            e.printStackTrace();
            showLongToast(activity, activity.getString(R.string.error_general));
        }
    }

    /**
     * Blurs into a new ARGB_8888 bitmap of the same size and density and leaves the source
     * untouched. ScriptIntrinsicBlur accepts radii above 0 and up to 25, so a radius outside that
     * range throws. A RenderScript context is created and destroyed on every call.
     */
    public static Bitmap blurBitmap(final Context context, final Bitmap bitmap, int radius) {
        final Bitmap outputBitmap = Bitmap.createBitmap(

                bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888
        );

        outputBitmap.setDensity(bitmap.getDensity());
        final RenderScript renderScript = RenderScript.create(context);
        final ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        final Allocation tmpIn = Allocation.createFromBitmap(renderScript, bitmap);
        final Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.setInput(tmpIn);
        scriptIntrinsicBlur.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        renderScript.destroy();

        return outputBitmap;
    }

    /**
     * Decodes bounds only and without density scaling, so the result is the resource's stored
     * pixel size. It stays 0×0 only when an OutOfMemoryError is caught, and becomes -1×-1 when
     * decoding fails.
     */
    public static Size getBitmapSize(Context context, int resId) {
        Size size = new Size(0, 0);

        try {
            // Get the dimensions of the bitmap
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            options.inJustDecodeBounds = true;
            options.inInputShareable = true;
            options.inPurgeable = true;
            BitmapFactory.decodeResource(context.getResources(), resId, options);
            size = new Size(options.outWidth, options.outHeight);

        } catch (OutOfMemoryError e) {

            e.printStackTrace();
        }

        return size;
    }

    /**
     * Works in two passes: bounds first, then a real decode with inSampleSize set to the longest
     * side divided by width, which the decoder rounds down to a power of two. For example,
     * 4000×3000 with width 1000 gives 4 (1000×750), and with width 1500 gives 2 (2000×1500). A
     * ratio of 0 or 1 decodes at full size. Width 0 divides by zero and returns null through the
     * catch.
     */
    public static Bitmap decodeSampledBitmap(String imageFilePath, int width) {
        Bitmap bitmap;

        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inInputShareable = true;
            options.inPurgeable = true;
            BitmapFactory.decodeFile(imageFilePath, options);

            if (options.outWidth != -1 && options.outHeight != -1) {

                int originalSize = (options.outHeight > options.outWidth) ? options.outHeight : options.outWidth;
                options = new BitmapFactory.Options();
                options.inSampleSize = originalSize / width;
                bitmap = BitmapFactory.decodeFile(imageFilePath, options);

                // EXIF orientations of 90, 180 and 270 degrees are undone by rotating the decoded
                // bitmap. A missing or unreadable EXIF block, or a mirrored orientation, leaves
                // the bitmap as decoded.
                ExifInterface exif = null;
                try {
                    exif = new ExifInterface(imageFilePath);
                } catch (IOException ignored) {
                }

                int rotationAngle = 0;

                if (exif != null) {

                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);

                    if (orientation != -1) {
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                            rotationAngle = 90;
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                            rotationAngle = 180;
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                            rotationAngle = 270;
                        }
                    }
                }

                if (rotationAngle != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotationAngle);
                    // The rotated copy replaces the decoded bitmap, which is recycled at once to
                    // free its pixels.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    bitmap.recycle();
                    bitmap = rotatedBitmap;
                }

            } else {

                return null;
            }
        } catch (Exception e) {

            e.printStackTrace();
            return null;

        } catch (OutOfMemoryError e) {

            e.printStackTrace();
            return null;
        }

        return bitmap;
    }

    /**
     * Writes a JPEG at quality 78 and returns the path. It returns null when bitmap is null, when
     * the parent directory cannot be made, or when writing throws an IOException.
     */
    public static String saveBitmapAsJpeg(File file, Bitmap bitmap) {
        if (ensureDirectory(file.getParentFile()) && bitmap != null) {
            try {
                FileOutputStream stream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 78, stream);
                stream.close();
                return file.getPath();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Widens the calling thread's StrictMode policy to permit disk reads and writes, runs
     * callable, and restores the previous policy in finally. Any Throwable is passed to s90.b with
     * a message and to h30.a(context).a with a tag, and then null is returned. A null result can
     * therefore also mean that callable returned null.
     */
    @Deprecated
    public static Object runWithLaxStrictMode(Context context, Callable callable) {
        try {
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            try {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads()
                        .permitDiskWrites().build());
                return callable.call();
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
        } catch (Throwable e) {
            s90.b("Unexpected exception.", e);
            h30.a(context).a(e, "StrictModeUtil.runWithLaxStrictMode");
            return null;
        }
    }

    /**
     * Callers subtract 1, so the stored values are 2 for MATCH_PARENT, 3 for WRAP_CONTENT and 1
     * for a fixed size.
     */
    public static int mapLayoutParam(int size) {
        switch (size) {
            case ViewGroup.LayoutParams.MATCH_PARENT:
                return 3;
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                return 4;
            default:
                return 2;
        }
    }

    /**
     * Width and height come from the rect's edges, so left 10 and right 110 give 100. Every number
     * passes through p.f.a.a with context before it is stored, and relative_to is "self".
     */
    public static JSONObject getRectSignals(Context context, Rect rect) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("width", p.f.a.a(context, rect.right - rect.left));
        result.put("height", p.f.a.a(context, rect.bottom - rect.top));
        result.put("x", p.f.a.a(context, rect.left));
        result.put("y", p.f.a.a(context, rect.top));
        result.put("relative_to", "self");
        return result;
    }

    /**
     * Nullable Bundle field, read with the same size-0 and skip rules as the other variable-size
     * readers.
     */
    public static Bundle readBundleField(Parcel parcel, int header) {
        int readSize = AppUtils.readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Bundle readFromParcel = parcel.readBundle();
        parcel.setDataPosition(readSize + dataPosition);
        return readFromParcel;
    }

    /**
     * Returns an empty object for a null view. is_keyguard_locked is false when context is null or
     * the keyguard service is missing, so false does not prove that the screen is unlocked.
     */
    public static JSONObject getLockScreenSignals(Context context, View view) {
        JSONObject result = new JSONObject();
        if (view == null) {
            return result;
        }
        try {
            result.put("can_show_on_lock_screen", p1.a(view));
            boolean keyguardLocked = false;
            if (context != null) {
                Object systemService = context.getSystemService("keyguard");
                KeyguardManager manager = systemService instanceof KeyguardManager
                        ? (KeyguardManager) systemService : null;
                if (manager != null && manager.isKeyguardLocked()) {
                    keyguardLocked = true;
                }
            }
            result.put("is_keyguard_locked", keyguardLocked);
        } catch (JSONException e) {
            s90.e("Unable to get lock screen information");
        }
        return result;
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                // header of an empty field
                parcel.writeInt(id);
            }
            return;
        }
        // Same write pattern for every field type: a long-form header, the body, then the patched
        // length.
        int start = AppUtils.writeObjectHeader(parcel, id);
        parcel.writeBundle(bundle);
        AppUtils.finishObjectWrite(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes, boolean writeNull) {
        if (bytes == null) {
            if (writeNull) {
                // header of an empty field
                parcel.writeInt(id);
            }
            return;
        }
        int start = AppUtils.writeObjectHeader(parcel, id);
        parcel.writeByteArray(bytes);
        AppUtils.finishObjectWrite(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                // header of an empty field
                parcel.writeInt(id);
            }
            return;
        }
        int start = AppUtils.writeObjectHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        AppUtils.finishObjectWrite(parcel, start);
    }

    /**
     * Writes 1 as a placeholder, then the item, then goes back and overwrites the placeholder with
     * the item's byte length. An item writing 24 bytes leaves 24 before its data. A 0 in that slot
     * is read as a null element, which is what the list and array writers store for nulls.
     */
    public static <T extends Parcelable> void writeParcelableItem(Parcel parcel, T parcelable, int flags) {
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int startPosition = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    /**
     * Unlike writeParcelableItem, no per-item length is written; the field header's size covers
     * the body.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                // header of an empty field
                parcel.writeInt(id);
            }
            return;
        }
        int start = AppUtils.writeObjectHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        AppUtils.finishObjectWrite(parcel, start);
    }

    /**
     * With value null and writeNull false, nothing at all is written, so a reader never meets this
     * id. With writeNull true, the bare id reads back as size 0, which is null.
     */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                // header of an empty field
                parcel.writeInt(id);
            }
            return;
        }
        int start = AppUtils.writeObjectHeader(parcel, id);
        parcel.writeString(value);
        AppUtils.finishObjectWrite(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                // header of an empty field
                parcel.writeInt(id);
            }
            return;
        }
        int start = AppUtils.writeObjectHeader(parcel, id);
        parcel.writeStringList(list);
        AppUtils.finishObjectWrite(parcel, start);
    }

    /**
     * Builds three groups of signals. The frame holds the view's measured size, its screen
     * position, and the largest size not clipped by any ancestor. Then come the visible bounds,
     * and then, each under its own flag, the native template type and the layout types. A failure
     * in one group is logged and the later groups still run. Every pixel value goes through
     * p.f.a.a with context.
     */
    public static JSONObject getNativeAdViewSignals(Context context, View view) {
        JSONObject result = new JSONObject();
        if (view == null) {
            return result;
        }
        try {
            int[] viewScreenPosition = AppUtils.getViewScreenPosition(view);
            // Starts from the view's own measured size and shrinks it to each ViewGroup ancestor's
            // measured size, so a 1200-wide view inside a 1080-wide parent gives 1080. The walk
            // stops at the first parent that is not a ViewGroup.
            int[] maxVisibleSize = {

                    view.getMeasuredWidth(), view.getMeasuredHeight()
            };
            ViewParent parent = view.getParent();
            while (parent instanceof ViewGroup) {

                ViewGroup viewGroup = (ViewGroup) parent;
                maxVisibleSize[0] = Math.min(viewGroup.getMeasuredWidth(), maxVisibleSize[0]);
                maxVisibleSize[1] = Math.min(viewGroup.getMeasuredHeight(), maxVisibleSize[1]);
                parent = parent.getParent();
            }

            JSONObject frame = new JSONObject();
            frame.put("width", p.f.a.a(context, view.getMeasuredWidth()));
            frame.put("height", p.f.a.a(context, view.getMeasuredHeight()));
            frame.put("x", p.f.a.a(context, viewScreenPosition[0]));
            frame.put("y", p.f.a.a(context, viewScreenPosition[1]));
            frame.put("maximum_visible_width", p.f.a.a(context, maxVisibleSize[0]));
            frame.put("maximum_visible_height", p.f.a.a(context, maxVisibleSize[1]));
            frame.put("relative_to", "window");
            result.put("frame", frame);

            Rect rect = new Rect();
            JSONObject visibleBounds;
            // getGlobalVisibleRect is false when no part of the view is visible. The fallback then
            // records zero width and height at the view's screen position.
            if (view.getGlobalVisibleRect(rect)) {
                visibleBounds = AppUtils.getRectSignals(context, rect);
            } else {
                visibleBounds = new JSONObject();
                visibleBounds.put("width", 0);
                visibleBounds.put("height", 0);
                visibleBounds.put("x", p.f.a.a(context, viewScreenPosition[0]));
                visibleBounds.put("y", p.f.a.a(context, viewScreenPosition[1]));
                visibleBounds.put("relative_to", "window");
            }

            result.put("visible_bounds", visibleBounds);

        } catch (Exception e) {

            s90.e("Unable to get native ad view bounding box");
        }

        // When the Boolean from r.d.c.a(mn.h5) is true, the parent is asked for
        // getTemplateTypeName by reflection. A parent without that method gives "", and other
        // access failures are logged and also give "". "small_template" maps to 1,
        // "medium_template" to 2, and anything else to 0.
        if (((Boolean) r.d.c.a(mn.h5)).booleanValue()) {

            ViewParent parent = view.getParent();
            String str = "";

            if (parent != null) {

                try {
                    Class<?> cls = parent.getClass();
                    str = (String) cls.getMethod("getTemplateTypeName").invoke(parent);

                } catch (NoSuchMethodException e2) {

                    str = "";
                } catch (SecurityException | IllegalAccessException | InvocationTargetException e3) {

                    s90.b("Cannot access method getTemplateTypeName: ", e3);
                    str = "";
                }
            }

            try {

                int templateType;
                switch (str) {

                    case "small_template":
                        templateType = 1;
                        break;
                    case "medium_template":
                        templateType = 2;
                        break;
                    default:
                        templateType = 0;
                        break;
                }

                result.put("native_template_type", templateType);
            } catch (JSONException e4) {

                s90.b("Could not log native template signal to JSON", e4);
            }
        }

        // When the mn.E6 value is true, both layout types are added as mapLayoutParam minus 1.
        // Missing layout params land in the catch, and then both keys are omitted.
        if (((Boolean) r.d.c.a(mn.E6)).booleanValue()) {

            try {

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                result.put("view_width_layout_type", AppUtils.mapLayoutParam(layoutParams.width) - 1);
                result.put("view_height_layout_type", AppUtils.mapLayoutParam(layoutParams.height) - 1);

            } catch (Exception e5) {

                d1.f("Unable to get native ad view layout types");
            }
        }

        return result;
    }

    /**
     * True when the mn.M2 value is false, when the mn.N2 value is true, or when versionCode is at
     * most 15299999.
     */
    public static boolean isSupportedVersion(int versionCode) {
        return !((Boolean) r.d.c.a(mn.M2)).booleanValue() || ((Boolean) r.d.c.a(mn.N2)).booleanValue() || versionCode <= 15299999;
    }

    /**
     * config.N must be set first. Then a true mn.H6 value makes the mn.K6 value the answer.
     * Otherwise the package name must appear in the mn.I6 list, and an empty list or a null
     * context gives false.
     */
    public static boolean isEnabledForPackage(Context context, da2 config) {
        if (!config.N) {
            return false;
        }
        if (((Boolean) r.d.c.a(mn.H6)).booleanValue()) {
            return ((Boolean) r.d.c.a(mn.K6)).booleanValue();
        }
        String packages = (String) r.d.c.a(mn.I6);
        if (!packages.isEmpty() && context != null) {
            String packageName = context.getPackageName();
            // the setting holds a ';' separated list of package names
            for (String name : (Iterable<String>) (bo2) eo2.a(new jn2(';')).a(packages)) {
                if (name.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void writeStringArray(Parcel parcel, int id, String[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                // header of an empty field
                parcel.writeInt(id);
            }
            return;
        }
        int start = AppUtils.writeObjectHeader(parcel, id);
        parcel.writeStringArray(values);
        AppUtils.finishObjectWrite(parcel, start);
    }

    /**
     * A wrap-content window at offset 0,0 with a transparent format, anchored top-start. The
     * constructor is given flags 0, which are then replaced wholly by the mn.J6 value.
     */
    public static WindowManager.LayoutParams createAdWindowParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 0, PixelFormat.TRANSPARENT);

        layoutParams.flags = ((Integer) r.d.c.a(mn.J6)).intValue();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        return layoutParams;
    }

    /**
     * When the mn.C6 value is true, the signal is whether any ancestor is a ScrollView. Otherwise
     * it is whether the nearest AdapterView ancestor reports a position for the view.
     * INVALID_POSITION is -1, so having no AdapterView, or a view it cannot place, gives false.
     * Exceptions are swallowed, which can leave the key missing.
     */
    public static JSONObject getContainedInScrollViewSignal(View view) {

        JSONObject result = new JSONObject();

        if (view == null) {
            return result;
        }

        try {

            if (((Boolean) r.d.c.a(mn.C6)).booleanValue()) {

                ViewParent parent = view.getParent();
                while (parent != null && !(parent instanceof ScrollView)) {
                    parent = parent.getParent();
                }

                result.put("contained_in_scroll_view", parent != null);

            } else {

                ViewParent parent2 = view.getParent();
                while (parent2 != null && !(parent2 instanceof AdapterView)) {
                    parent2 = parent2.getParent();
                }

                int position = parent2 == null ? -1 : ((AdapterView) parent2).getPositionForView(view);
                result.put("contained_in_scroll_view", position != -1);
            }

        } catch (Exception ignored) {

        }

        return result;
    }

    /**
     * Same as createDialog, with the translucent window animation fixed.
     */
    public static Dialog createTranslucentDialog(final Activity activity) {
        Dialog dialog = (isFullScreen(activity)) ?
                new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen) :
                new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);

        if (!isFullScreen(activity)) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(getStatusBarColor(activity));

            if (isLightTheme(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.windowAnimations = android.R.style.Animation_Translucent;

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return dialog;
    }

    /**
     * Does nothing unless the mn.W5 value is true. Otherwise a w built from the arguments runs on
     * the da0.a executor, so this call returns before that work is done.
     */
    public static void logAdEvent(ad1 sink, pc1 request, String action, Pair... params) {

        if (!((Boolean) r.d.c.a(mn.W5)).booleanValue()) {
            return;
        }

        da0.a.execute(new w(sink, request, action, params));
    }

    /**
     * For each asset whose weak reference still holds a view, records a frame relative to the ad
     * view: an asset at screen x 340 inside an ad view at x 300 gets x 40. Entries whose view has
     * been collected are skipped, and a JSONException drops only that asset. A null map or view
     * gives an empty object.
     */
    public static JSONObject getAssetViewsSignals(Context context, Map<String, WeakReference<View>> map, Map<String, WeakReference<View>> clickableMap, View view, ImageView.ScaleType scaleType) {
        JSONObject result = new JSONObject();
        if (map != null && view != null) {
            int[] adViewPosition = AppUtils.getViewScreenPosition(view);
            for (Map.Entry<String, WeakReference<View>> entry : map.entrySet()) {
                View assetView = entry.getValue().get();
                if (assetView != null) {
                    int[] assetPosition = AppUtils.getViewScreenPosition(assetView);
                    JSONObject assetJson = new JSONObject();
                    try {
                        JSONObject frame = new JSONObject();
                        frame.put("width", p.f.a.a(context, assetView.getMeasuredWidth()));
                        frame.put("height", p.f.a.a(context, assetView.getMeasuredHeight()));
                        frame.put("x", p.f.a.a(context, assetPosition[0] - adViewPosition[0]));
                        frame.put("y", p.f.a.a(context, assetPosition[1] - adViewPosition[1]));
                        frame.put("relative_to", "ad_view");
                        assetJson.put("frame", frame);
                        Rect rect = new Rect();
                        JSONObject visibleBounds;
                        // getLocalVisibleRect returns coordinates in the asset's own space, which
                        // matches the "self" label from getRectSignals. The fallback instead uses
                        // the offsets from the ad view.
                        if (assetView.getLocalVisibleRect(rect)) {
                            visibleBounds = AppUtils.getRectSignals(context, rect);
                        } else {
                            visibleBounds = new JSONObject();
                            visibleBounds.put("width", 0);
                            visibleBounds.put("height", 0);
                            visibleBounds.put("x", p.f.a.a(context, assetPosition[0] - adViewPosition[0]));
                            visibleBounds.put("y", p.f.a.a(context, assetPosition[1] - adViewPosition[1]));
                            visibleBounds.put("relative_to", "ad_view");
                        }
                        assetJson.put("visible_bounds", visibleBounds);
                        // Extra signals are added only for the entry keyed "3010", each under its
                        // own flag value.
                        if (entry.getKey().equals("3010")) {
                            if (((Boolean) r.d.c.a(mn.D6)).booleanValue()) {
                                assetJson.put("mediaview_graphics_matrix", assetView.getMatrix().toShortString());
                            }
                            if (((Boolean) r.d.c.a(mn.E6)).booleanValue()) {
                                ViewGroup.LayoutParams layoutParams = assetView.getLayoutParams();
                                assetJson.put("view_width_layout_type", AppUtils.mapLayoutParam(layoutParams.width) - 1);
                                assetJson.put("view_height_layout_type", AppUtils.mapLayoutParam(layoutParams.height) - 1);
                            }
                            if (((Boolean) r.d.c.a(mn.F6)).booleanValue()) {
                                ArrayList<Integer> viewPath = new ArrayList<>();
                                viewPath.add(Integer.valueOf(assetView.getId()));
                                // Collects ids from the asset up through each View ancestor,
                                // joined by '/'. An asset with id 12 inside a parent with id 7,
                                // under a root without an id, gives "12/7/-1", since View.NO_ID is
                                // -1.
                                for (ViewParent parent = assetView.getParent(); parent instanceof View; parent = parent.getParent()) {
                                    viewPath.add(Integer.valueOf(((View) parent).getId()));
                                }
                                assetJson.put("view_path", TextUtils.join("/", viewPath));
                            }
                            if (((Boolean) r.d.c.a(mn.G6)).booleanValue() && scaleType != null) {
                                assetJson.put("mediaview_scale_type", scaleType.ordinal());
                            }
                        }
                        if (assetView instanceof TextView) {
                            TextView textView = (TextView) assetView;
                            assetJson.put("text_color", textView.getCurrentTextColor());
                            assetJson.put("font_size", (double) textView.getTextSize());
                            assetJson.put("text", textView.getText());
                        }
                        // True only when clickableMap contains the key and the view itself is
                        // clickable; a null clickableMap gives false.
                        assetJson.put("is_clickable", clickableMap != null && clickableMap.containsKey(entry.getKey()) && assetView.isClickable());
                        result.put(entry.getKey(), assetJson);
                    } catch (JSONException unused) {
                        s90.e("Unable to get asset views information");
                    }
                }
            }
        }
        return result;
    }

    /**
     * If building click_point fails, null is put, and JSONObject.put treats null as removing the
     * key, so the result then holds only asset_id. Coordinates pass through p.f.a.a with context.
     * Any other exception returns whatever had been built so far.
     */
    public static JSONObject getClickSignals(String assetId, Context context, Point startPoint, Point point) {
        JSONObject result = null;
        try {
            result = new JSONObject();
            JSONObject clickPoint = null;
            JSONObject pointJson = new JSONObject();
            try {
                pointJson.put("x", p.f.a.a(context, point.x));
                pointJson.put("y", p.f.a.a(context, point.y));
                pointJson.put("start_x", p.f.a.a(context, startPoint.x));
                pointJson.put("start_y", p.f.a.a(context, startPoint.y));
                clickPoint = pointJson;
            } catch (JSONException e) {
                s90.b("Error occurred while putting signals into JSON object.", e);
            }
            result.put("click_point", clickPoint);
            result.put("asset_id", assetId);
            return result;
        } catch (Exception e2) {
            s90.b("Error occurred while grabbing click signals.", e2);
            return result;
        }
    }

    /**
     * Centre-crops to a square, paints an opaque circle filling it, and then draws the bitmap with
     * SRC_IN so only pixels inside the circle remain; the corners stay transparent. For example,
     * 400×300 is cropped to 300×300 starting at x 50 and clipped to a circle of radius 150 centred
     * at (150, 150).
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        bitmap = cropToSquare(bitmap);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, bitmap.getWidth(), bitmap.getHeight());
        int min = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth();
        Bitmap createBitmap = Bitmap.createBitmap(
                bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth(),
                bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        min = min / 2;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawCircle((float) min, (float) min, min, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return createBitmap;
    }

    /**
     * Takes the middle square along the longer side. 400×300 gives an x offset of 200 - 150 = 50,
     * and 300×500 gives a y offset of 250 - 150 = 100.
     */
    public static Bitmap cropToSquare(Bitmap bitmap) {
        int dimension = bitmap.getWidth() >= bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth();
        return bitmap.getWidth() >= bitmap.getHeight() ?
                Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2 - dimension / 2, 0, dimension, dimension) :
                Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 2 - dimension / 2, dimension, dimension);
    }

    /**
     * Keeps the aspect ratio, so 1920×1080 scaled to width 480 gets height 270. Filtering is off,
     * so scaling samples the nearest pixels.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {

        int origWidth = bitmap.getWidth();
        int origHeight = bitmap.getHeight();
        final int destWidth = width;
        int destHeight = (int) ((float) destWidth * origHeight / origWidth);

        return Bitmap.createScaledBitmap(bitmap, destWidth, destHeight, false);
    }

    /**
     * Returns a full-screen-kind frame from the video, or the no_thumbnail_video resource when no
     * frame can be made. A width of 0 or less returns the bitmap unscaled.
     */
    public static Bitmap getVideoThumbnail(Context context, String filePath, int width) {

        Bitmap thumbBitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        if (thumbBitmap != null) return width > 0 ? scaleBitmapToWidth(thumbBitmap, width) : thumbBitmap;
        else {
            Bitmap resourceBitmp = decodeResourceUnscaled(context, R.drawable.no_thumbnail_video);
            return width > 0 ? scaleBitmapToWidth(resourceBitmp, width) : resourceBitmp;
        }
    }

    /**
     * The ImageView must hold a BitmapDrawable; any other drawable throws ClassCastException, and
     * an empty view fails with NullPointerException on getBitmap.
     */
    public static Bitmap getImageViewBitmap(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Each colour channel becomes 255 minus itself and alpha is kept, so (200, 50, 0) becomes (55,
     * 205, 255). The copy uses the source's config.
     */
    public static Bitmap invertBitmap(Bitmap bitmap) {
        ColorMatrix matrixInvert = new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
        Bitmap bitmapInvert = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        Canvas canvasResult = new Canvas(bitmapInvert);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrixInvert));
        canvasResult.drawBitmap(bitmap, 0, 0, paint);
        return bitmapInvert;
    }

    /**
     * Saturation 0 turns each pixel grey, and the output is always ARGB_8888.
     */
    public static Bitmap desaturateBitmap(Bitmap bitmap) {
        ColorMatrix matrixBW = new ColorMatrix();
        matrixBW.setSaturation(0);

        Paint paint2 = new Paint();
        paint2.setColorFilter(new ColorMatrixColorFilter(matrixBW));
        Bitmap bitmapBW = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasBW = new Canvas(bitmapBW);
        canvasBW.drawBitmap(bitmap, 0, 0, paint2);
        return bitmapBW;
    }

    /**
     * After greying, blue is scaled by 0.8, so grey 200 becomes (200, 200, 160).
     */
    public static Bitmap grayscaleWarmBitmap(Bitmap bitmap) {
        ColorMatrix matrixBW = new ColorMatrix();
        matrixBW.setSaturation(0);

        ColorMatrix warmBW = new ColorMatrix();
        warmBW.setScale(1f, 1f, .8f, 1.0f);

        matrixBW.postConcat(warmBW);

        Paint paint2 = new Paint();
        paint2.setColorFilter(new ColorMatrixColorFilter(matrixBW));
        Bitmap bitmapBW = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasBW = new Canvas(bitmapBW);
        canvasBW.drawBitmap(bitmap, 0, 0, paint2);
        return bitmapBW;
    }

    /**
     * Applies the sepia weights to each pixel and clamps each channel at 255. Grey (100, 100, 100)
     * becomes (135, 120, 93), and white becomes (255, 255, 238). The output is RGB_565, so alpha
     * is dropped and colours are quantised.
     */
    public static Bitmap sepiaBitmap(Bitmap bitmap) {
        int width, height, r, g, b, c;
        height = bitmap.getHeight();
        width = bitmap.getWidth();

        Bitmap bitmapSepia = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);


        int[] pix = new int[width * height];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);
        int R, G, B;
        double rr, gg, bb;
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                c = pix[index];
                r = Color.red(c);
                g = Color.green(c);
                b = Color.blue(c);

                rr = 0.393 * r + 0.769 * g + 0.189 * b;
                gg = 0.349 * r + 0.686 * g + 0.168 * b;
                bb = 0.272 * r + 0.534 * g + 0.131 * b;

                R = (int) rr;
                G = (int) gg;
                B = (int) bb;

                if (R > 255) {
                    R = 255;
                }
                if (G > 255) {
                    G = 255;
                }
                if (B > 255) {
                    B = 255;
                }

                pix[index] = Color.argb(255, R, G, B);

            }

        bitmapSepia.setPixels(pix, 0, width, 0, 0, width, height);
        return bitmapSepia;
    }

    /**
     * column and row are a quarter of the width and height (100 / 25 is 4 in integer maths). They
     * serve as the centre, and the smaller of the two is the radius. Pixels inside the radius are
     * brightened by (1 - d / radius) * 150 and clamped to 255. For 800×600 the centre is (200,
     * 150) and the radius 150, so the centre pixel gains 150 and one 75 px away gains 75. The
     * outermost rows and columns are copied unchanged.
     */
    public static Bitmap vignetteBitmap(Bitmap bitmap) {
        int column = bitmap.getWidth() / (100 / 25);
        int row = bitmap.getHeight() / (100 / 25);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap bitmapVignette = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        int[] pix = new int[width * height];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);
        int r, g, b;
        int centerX = column;
        int centerY = row;
        int radius = Math.min(column, row);
        final float strength = 150;


        for (int y = 1; y < height - 1; y++)
            for (int x = 1; x < width - 1; x++) {
                int index = y * width + x;
                r = Color.red(pix[index]);
                g = Color.green(pix[index]);
                b = Color.blue(pix[index]);
                int dist = (int) (Math.pow((centerX - x), 2) + Math.pow(centerY - y, 2));
                if (dist < (radius * radius)) {
                    double distSqrt = 1 - Math.sqrt(dist) / radius;
                    r += distSqrt * strength;
                    g += distSqrt * strength;
                    b += distSqrt * strength;
                }
                pix[index] = Color.argb(255, Math.min(255, Math.max(0, r)), Math.min(255, Math.max(0, g)), Math.min(255, Math.max(0, b)));
            }

        bitmapVignette.setPixels(pix, 0, width, 0, 0, width, height);
        return bitmapVignette;
    }

    /**
     * Uses a 3×3 kernel with 9 in the centre and -1 around it. Each product is scaled by 0.3 and
     * truncated to an int before summing, and each channel is clamped to 0-255. The edge rows and
     * columns keep their source values from the clone. The output is RGB_565.
     */
    public static Bitmap sharpenBitmap(Bitmap bitmap) {
        int[] m = {-1, -1, -1, -1, 9, -1, -1, -1, -1};

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap bitmapSharpen = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        int pixR = 0, pixG = 0, pixB = 0, pos = 0, index;
        int[] pix = new int[width * height];
        float coeff = .30f;
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);
        // Results go to a copy, so every pixel is convolved from source neighbours only.
        int[] sharpened = pix.clone();

        for (int y = 1; y < height - 1; y++)
            for (int x = 1; x < width - 1; x++) {
                pixR = 0;
                pixG = 0;
                pixB = 0;
                pos = 0;
                //start conv
                for (int cx = -1; cx <= 1; cx++) {
                    for (int cy = -1; cy <= 1; cy++) {
                        index = (y + cy) * width + x + cx;
                        pixR += (int) (Color.red(pix[index]) * m[pos] * coeff);
                        pixG += (int) (Color.green(pix[index]) * m[pos] * coeff);
                        pixB += (int) (Color.blue(pix[index]) * m[pos] * coeff);
                        pos++;
                    }
                }
                //end conv
                sharpened[y * width + x] = Color.argb(255, Math.min(255, Math.max(0, pixR)), Math.min(255, Math.max(0, pixG)), Math.min(255, Math.max(0, pixB)));
            }
        bitmapSharpen.setPixels(sharpened, 0, width, 0, 0, width, height);
        return bitmapSharpen;
    }

    /**
     * 0 returns the original bitmap itself, not a copy. 1 to 6 pick desaturate, blur with radius
     * 20, vignette, sharpen, warm grey and sepia. Every other value, negative ones included,
     * inverts.
     */
    public static Bitmap applyBitmapFilter(Context context, Bitmap originalBitmap, int resultPosition) {

        Bitmap filteredBitmap = null;
        if (resultPosition == 0) {

            filteredBitmap = originalBitmap;
        } else if (resultPosition == 1) {

            filteredBitmap = desaturateBitmap(originalBitmap);
        } else if (resultPosition == 2) {

            filteredBitmap = blurBitmap(context, originalBitmap, 20);
        } else if (resultPosition == 3) {

            filteredBitmap = vignetteBitmap(originalBitmap);
        } else if (resultPosition == 4) {

            filteredBitmap = sharpenBitmap(originalBitmap);
        } else if (resultPosition == 5) {

            filteredBitmap = grayscaleWarmBitmap(originalBitmap);
        } else if (resultPosition == 6) {

            filteredBitmap = sepiaBitmap(originalBitmap);
        } else {
            filteredBitmap = invertBitmap(originalBitmap);
        }

        return filteredBitmap;
    }

    /**
     * Mirrors across the vertical axis when horizontal is true, otherwise across the horizontal
     * axis. It then translates by the width or height so the image lands back in positive
     * coordinates. createBitmap with the matrix and filtering builds the copy.
     */
    public static Bitmap flipBitmap(Bitmap source, boolean horizontal) {
        Matrix m = new Matrix();
        if (horizontal) {
            m.setScale(-1, 1);
            m.postTranslate(source.getWidth(), 0);
        } else {
            m.setScale(1, -1);
            m.postTranslate(0, source.getHeight());
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
    }

    /**
     * inScaled false keeps the stored pixel size instead of scaling to the screen density.
     */
    public static Bitmap decodeResourceUnscaled(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /**
     * Decodes the embedded picture bytes, or falls back to the no_thumbnail_audio resource when
     * there are none or anything throws. release() runs in finally, so the retriever is freed even
     * when setDataSource fails. decodeByteArray returns null for bytes it cannot decode, and that
     * null is returned.
     */
    public static Bitmap getAudioAlbumArt(Context context, String path) {
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            byte[] rawArt;
            try {
                mmr.setDataSource(path);
                rawArt = mmr.getEmbeddedPicture();
            } finally {
                mmr.release();
            }

            return rawArt != null ? BitmapFactory.decodeByteArray(rawArt, 0, rawArt.length) :
                    AppUtils.decodeResourceUnscaled(context, R.drawable.no_thumbnail_audio);
        } catch (Exception e) {

            e.printStackTrace();
            return AppUtils.decodeResourceUnscaled(context, R.drawable.no_thumbnail_audio);
        }
    }

    /**
     * Runs only when yo.a.a() yields true. It reads the global development_settings_enabled
     * setting, with 0 when absent. A read failure is passed to s90.c and the method stops. When
     * the setting is on and r90.c() is false, the future from v0(context).b() is passed to d_2.a
     * with a tag.
     */
    public static void updateAdDebugLogging(Context context) {
        if (!((Boolean) yo.a.a()).booleanValue()) {
            return;
        }
        int developmentSettings;
        try {
            developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
        } catch (Exception e) {
            s90.c("Fail to determine debug setting.", e);
            return;
        }
        if (developmentSettings != 0 && !r90.c()) {
            kt2 future = new v0(context).b();
            s90.d("Updating ad debug logging enablement.");
            d_2.a(future, "AdDebugLogUpdater.updateEnablement");
        }
    }

}
