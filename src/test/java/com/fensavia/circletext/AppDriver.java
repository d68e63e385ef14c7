package com.fensavia.circletext;

import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Test helper: starts the app as the launcher does and drives it as a user would. */
public final class AppDriver {

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    private AppDriver(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
        idle();
        layout(activity.getWindow().getDecorView());
    }

    /** MyApplication, then MainActivity through create, start and resume. */
    public static AppDriver start() {
        useDeviceStorage();
        // the platform creates the manifest's providers (Picasso's) as the app starts; Robolectric only on first use
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        warmUpNativeGraphics();
        return new AppDriver(Robolectric.buildActivity(MainActivity.class).setup());
    }

    /** On a device the external storage root holds the public folders (Pictures); Robolectric keeps them apart. */
    static void useDeviceStorage() {
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
    }

    /** Grants the storage permissions the tiles ask for. */
    public AppDriver grantStorage() {
        Shadows.shadowOf((Application) activity.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return this;
    }

    /** Taps tile 1 (editor), 2 (library) or 3 (settings) and returns the screen it opened. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T openTile(int tile, Class<T> screen) {
        View[] tiles = {activity.layoutBinding.layout1, activity.layoutBinding.layout2, activity.layoutBinding.layout3};
        tiles[tile - 1].performClick();
        idle();
        return (T) find(activity.getSupportFragmentManager(), screen);
    }

    /** The fragment of that class shown in the manager (tagged with its simple name), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        manager.executePendingTransactions();
        return (T) manager.findFragmentByTag(type.getSimpleName());
    }

    /** The dialog shown last. */
    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Runs what the main looper has due. */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets background threads finish their work and post it back, until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        idle();
    }

    /** Measures and lays out a view tree at a phone's size, so sizes and positions are real. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Robolectric's native graphics set up their JNI constants on first use, and several threads doing it at
     * once abort the JVM ("JniConstants: Class not found: java/nio/FloatBuffer"). Doing it once on the test
     * thread, before the app's background decoders start, avoids that race.
     */
    private static void warmUpNativeGraphics() {
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
                .copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
    }

    /** The first view under root that shows exactly that text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The dialog shown last that is still showing. */
    public static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        throw new AssertionError("no dialog showing");
    }

    /** Taps the row that shows that text in the dialog on top. */
    public static void tap(String text) {
        View view = withText(topDialog().getWindow().getDecorView(), text);
        assertNotNull(text, view);
        click(view);
    }

    /** Clicks the view the way a tap does: on the nearest view that listens for clicks. */
    public static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** The item view at that position of a list, laid out. */
    public static View row(RecyclerView list, int position) {
        layout(list.getRootView());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Sends one touch event with the given pointers (x, y pairs) to the view. */
    public static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The text of the toast shown last (the app's toasts carry their own view), or null. */
    public static String toast() {
        Toast shown = ShadowToast.getLatestToast();
        return shown == null ? null : ((TextView) shown.getView().findViewById(R.id.tv)).getText().toString();
    }

    /** Runs the action as on a device of that API level. */
    public static void onSdk(int sdk, Runnable action) {
        int real = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        try {
            action.run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", real);
        }
    }
}
