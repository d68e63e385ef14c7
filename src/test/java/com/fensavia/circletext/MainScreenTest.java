/*
 * Starts MainActivity as the launcher would and checks the main screen, each drawer row's action
 * and Back. The helpers let the drawer slide finish, and they read fill colours, plain colours and
 * the resource ids of drawables. LocalServer stands in for every https connection in the JVM: its
 * static fields carry the canned reply and the last request between the app's worker thread and
 * the test. Preferences written in one start, such as the exit question, are seen by a later start
 * in the same test.
 */
package com.fensavia.circletext;

import static com.fensavia.circletext.AppDriver.row;
import static com.fensavia.circletext.AppDriver.toast;
import static app.library.LibraryTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import app.ui.util.AppUtils;

/** The main screen, its drawer menu and Back, from the start of the app. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void startShowsMainScreenAndDrawerRows() {
        Application app = RuntimeEnvironment.getApplication();
        // A different location is stored first to show that start replaces it.
        AppUtils.setPrefString(app, "SAVED_LOCATION", "/somewhere/else");
        MainActivity a = AppDriver.start().activity;

        assertTrue(a.getApplication() instanceof MyApplication);
        // Theme 1 goes with the light look: a white status bar and the light-status-bar flag set.
        assertEquals(1, AppUtils.getAppTheme(a));
        assertEquals(Color.WHITE, a.getWindow().getStatusBarColor());
        assertTrue((a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        // API 35: the location is reset on every start
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()
                + "/CircleTextLogo", AppUtils.getSavedLocation(a));

        View header = a.layoutBinding.header;
        assertEquals("Circle Text Logo", ((TextView) header.findViewById(R.id.tv_title)).getText().toString());
        ImageView menuIcon = header.findViewById(R.id.iv_left);
        // The shadow reports the resource id the drawable was created from.
        assertEquals(R.drawable.ic_menu, Shadows.shadowOf(menuIcon.getDrawable()).getCreatedFromResId());
        for (TextView label : new TextView[]{a.layoutBinding.tv1, a.layoutBinding.tv2, a.layoutBinding.tv3}) {
            assertTrue(label.isShown() && label.getText().length() > 0);
        }
        // Tile 1 is filled with the main colour, and the menu block with cream.
        assertEquals(AppUtils.getMainColor(a), fillColor(a.layoutBinding.layout1));
        assertEquals(a.getColor(R.color.cream), fillColor(a.layoutBinding.layoutMainMenu));

        RecyclerView rv = a.layoutBinding.rvLeft;
        // Six items: the title row at 0, then the five menu rows at 1 to 5.
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("Circle Text Logo", text(row(rv, 0), R.id.tv_title));
        String[] titles = new String[5];
        for (int i = 1; i <= 5; i++) titles[i - 1] = text(row(rv, i), R.id.tv_item);
        assertArrayEquals(new String[]{a.getString(R.string.dark_mode), a.getString(R.string.app_color),
                a.getString(R.string.contact_us), a.getString(R.string.share_app), a.getString(R.string.more_apps)}, titles);
        // Only the dark mode row is asserted to show a checkbox.
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.iv_checkbox).getVisibility());
    }

    @Test
    public void belowApi30KeepsAStoredLocationAndFillsABlankOne() {
        Application app = RuntimeEnvironment.getApplication();
        // Both starts run with SDK_INT set to 29; the stored preferences survive after it is
        // restored.
        AppDriver.onSdk(29, () -> {
            AppUtils.setPrefString(app, "SAVED_LOCATION", "/somewhere/else");
            AppDriver.start();
            // Below API 30, a stored non-blank location is kept as it is.
            assertEquals("/somewhere/else", AppUtils.getSavedLocation(app));
            // A location of only whitespace counts as blank and is replaced by the default at the
            // next start.
            AppUtils.setPrefString(app, "SAVED_LOCATION", " ");
            AppDriver.start();
        });
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()
                + "/CircleTextLogo", AppUtils.getSavedLocation(app));
    }

    @Test
    public void menuIconOpensDrawerAndCountsTowardInterstitial() {
        MainActivity a = AppDriver.start().activity;
        // The ad held at start is kept to check that it gets shown and replaced.
        c.d.b.a.a.e0.a_2 firstAd = a.interstitialAd;
        a.layoutBinding.header.findViewById(R.id.iv_left).performClick();
        settle(a.layoutBinding.drawerLayout);

        assertTrue(a.layoutBinding.drawerLayout.isDrawerOpen(Gravity.START));
        // Opening the drawer adds one to the interstitial count, shows the current ad and loads a
        // new one in its place.
        assertEquals(1, a.interstitialShowCount);
        assertTrue(firstAd.shown);
        assertNotSame(firstAd, a.interstitialAd);
    }

    @Test
    public void darkModeRowFlipsThemeBothWays() {
        MainActivity a = AppDriver.start().activity;
        RecyclerView rv = a.layoutBinding.rvLeft;
        // The light background is recorded to compare after flipping the theme back.
        int lightBackground = colorOf(a.layoutBinding.layoutParent);

        row(rv, 1).performClick();
        // The window is laid out again so the rows rebind after the theme change.
        AppDriver.layout(a.getWindow().getDecorView());
        assertEquals(2, AppUtils.getAppTheme(a));
        assertEquals(a.getColor(R.color.dark), a.getWindow().getStatusBarColor());
        // The light-status-bar flag is cleared in dark mode.
        assertEquals(0, a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        assertEquals(a.getColor(R.color.dark), colorOf(a.layoutBinding.layoutLeft));
        assertEquals(R.drawable.bg_header_dark, Shadows.shadowOf(a.layoutBinding.header.getBackground()).getCreatedFromResId());
        assertNotEquals(lightBackground, colorOf(a.layoutBinding.layoutParent));
        assertEquals(a.getColor(R.color.cream_dark), fillColor(a.layoutBinding.layoutMainMenu));
        assertEquals(R.drawable.ic_checkbox_checked, iconOf(row(rv, 1), R.id.iv_checkbox));

        row(rv, 1).performClick();
        AppDriver.layout(a.getWindow().getDecorView());
        assertEquals(1, AppUtils.getAppTheme(a));
        assertEquals(Color.WHITE, a.getWindow().getStatusBarColor());
        assertTrue((a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertEquals(lightBackground, colorOf(a.layoutBinding.layoutParent));
        assertEquals(R.drawable.ic_checkbox_uncheck, iconOf(row(rv, 1), R.id.iv_checkbox));
    }

    @Test
    public void appColourSheetOkSavesAndCancelLeaves() {
        MainActivity a = AppDriver.start().activity;
        RecyclerView rv = a.layoutBinding.rvLeft;
        int before = AppUtils.getMainColor(a);

        row(rv, 2).performClick();
        Dialog sheet = AppDriver.latestDialog();
        ViewGroup swatches = sheet.findViewById(R.id.layout_recommend_color_inside);
        assertTrue(swatches.isShown());
        // The fifth swatch is the red one.
        swatches.getChildAt(4).performClick(); // red
        // The chosen colour is saved only when OK is tapped.
        AppDriver.withText(sheet.getWindow().getDecorView(), "OK").performClick();
        int saved = AppUtils.getPrefInt(a, "APP_MAIN_COLOR", 0);
        assertNotEquals(before, saved);
        // Only the red channel is compared, and a difference of up to 8 from the red resource is
        // allowed.
        assertEquals(Color.red(a.getColor(R.color.red)), Color.red(saved), 8);
        assertFalse(sheet.isShowing());
        assertEquals(saved, fillColor(a.layoutBinding.layout1));
        // The menu icon is tinted with the saved colour in SRC_IN mode.
        assertEquals(new PorterDuffColorFilter(saved, PorterDuff.Mode.SRC_IN),
                ((ImageView) a.layoutBinding.header.findViewById(R.id.iv_left)).getColorFilter());

        row(rv, 2).performClick();
        sheet = AppDriver.latestDialog();
        ((ViewGroup) sheet.findViewById(R.id.layout_recommend_color_inside)).getChildAt(2).performClick();
        AppDriver.withText(sheet.getWindow().getDecorView(), "Cancel").performClick();
        assertEquals(saved, AppUtils.getPrefInt(a, "APP_MAIN_COLOR", 0));
        assertEquals(saved, fillColor(a.layoutBinding.layout1));
    }

    @Test
    public void contactUsOpensMailChooserOrSaysNoMailApp() {
        MainActivity a = AppDriver.start().activity;
        ShadowApplication app = Shadows.shadowOf(a.getApplication());
        row(a.layoutBinding.rvLeft, 3).performClick();

        // The mail intent is wrapped in a chooser and carried as its EXTRA_INTENT.
        Intent chooser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertArrayEquals(new String[]{"contact@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Circle Text Logo", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body carries the package, version name and code, API level and device model.
        assertTrue(body, body.contains("App: com.fensavia.circletext\nVersion: 1.0 (1)") && body.contains("(API 35)")
                && body.contains(Build.MODEL));

        // With activity checks on, an intent that no installed activity handles is not started, so
        // the app falls back to a toast.
        app.checkActivities(true);
        row(a.layoutBinding.rvLeft, 3).performClick();
        assertNull(app.getNextStartedActivity());
        assertEquals("No mail app found!", toast());
    }

    @Test
    public void shareAppSendsStoreLink() {
        MainActivity a = AppDriver.start().activity;
        row(a.layoutBinding.rvLeft, 4).performClick();

        // The link is shared as plain text in EXTRA_TEXT.
        Intent share = Shadows.shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.fensavia.circletext",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsPostsFormAndOpensDeveloperPage() {
        MainActivity a = AppDriver.start().activity;
        ShadowApplication app = Shadows.shadowOf(a.getApplication());
        // The canned reply holds the developer id the app reads for the store page.
        LocalServer.answer("{\"devId\":\"Dev 7\"}");
        row(a.layoutBinding.rvLeft, 5).performClick();
        // The request runs off the main thread; peek waits for the started intent without taking
        // it off the queue.
        AppDriver.waitFor(() -> app.peekNextStartedActivity() != null);

        assertEquals("POST", LocalServer.method);
        assertEquals("application/x-www-form-urlencoded;charset=UTF-8", LocalServer.contentType);
        // The form body must equal the app's user query parameters exactly, sent as UTF-8.
        assertEquals(AppUtils.getUserQueryParams(a), LocalServer.body);
        Intent market = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The developer id from the reply goes into the store search URI with its space left as it
        // is.
        assertEquals(Uri.parse("market://search?q=pub:Dev 7"), market.getData());

        // no store app: the web page of the developer
        app.checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Dev 7"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A browser is registered for the exact developer web intent, so only that fallback
        // resolves.
        Shadows.shadowOf(a.getPackageManager()).addResolveInfoForIntent(web, browser);
        row(a.layoutBinding.rvLeft, 5).performClick();
        AppDriver.waitFor(() -> app.peekNextStartedActivity() != null);
        assertEquals(web.getData(), app.getNextStartedActivity().getData());
    }

    @Test
    public void moreAppsErrors() {
        MainActivity a = AppDriver.start().activity;
        ShadowApplication app = Shadows.shadowOf(a.getApplication());
        // A reply without devId yields the general error toast and starts nothing.
        LocalServer.answer("{\"name\":\"no id\"}");
        row(a.layoutBinding.rvLeft, 5).performClick();
        AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(a.getString(R.string.error_general), toast());
        assertNull(app.getNextStartedActivity());

        // Toasts are reset so toast() reads only the next one; method is cleared so that any new
        // request shows up.
        ShadowToast.reset();
        LocalServer.method = null;
        // With no active network, the internet error toast comes at once, before any wait, and no
        // request is made, so method stays null.
        Shadows.shadowOf((ConnectivityManager) a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        row(a.layoutBinding.rvLeft, 5).performClick();
        assertEquals(a.getString(R.string.error_internet), toast());
        assertNull(LocalServer.method);
    }

    @Test
    public void backClosesOpenDrawerOnly() {
        MainActivity a = AppDriver.start().activity;
        DrawerLayout drawer = a.layoutBinding.drawerLayout;
        a.layoutBinding.header.findViewById(R.id.iv_left).performClick();
        settle(drawer);

        // Back with the drawer open only closes the drawer: the activity keeps running and no
        // dialog is shown.
        a.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(a.isFinishing());
        assertNull(AppDriver.latestDialog());
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity a = AppDriver.start().activity;
        // With the drawer closed, Back asks before exiting.
        a.onBackPressed();
        Dialog popup = AppDriver.latestDialog();
        assertTrue(popup.isShowing());
        assertEquals(a.getString(R.string.confirm_exit_message), text(popup.getWindow().getDecorView(), R.id.tv_message));
        TextView cancel = popup.findViewById(R.id.tv_close);
        assertEquals("Cancel", cancel.getText().toString());
        cancel.performClick();
        assertFalse(popup.isShowing());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        popup = AppDriver.latestDialog();
        TextView ok = popup.findViewById(R.id.tv_action);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        assertTrue(a.isFinishing());
        // Tapping OK leaves the exit question on; the default of true means a missing key would
        // pass as well.
        assertTrue(AppUtils.getPrefBoolean(a, "CONFIRM_EXIT", true));
    }

    @Test
    public void dontShowAgainTurnsExitQuestionOff() {
        MainActivity a = AppDriver.start().activity;
        a.onBackPressed();
        Dialog popup = AppDriver.latestDialog();
        // bt_cancel carries the don't-show-again text and also exits.
        TextView dontShow = popup.findViewById(R.id.bt_cancel);
        assertEquals(a.getString(R.string.dont_show_this_again), dontShow.getText().toString());
        dontShow.performClick();
        assertTrue(a.isFinishing());
        assertFalse(AppUtils.getPrefBoolean(a, "CONFIRM_EXIT", true));

        // A fresh start reads the stored preference: Back finishes at once, and the latest dialog
        // is still the old one.
        MainActivity second = AppDriver.start().activity;
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertSame(popup, AppDriver.latestDialog());
    }

    // ---- helpers

    /** Lets the drawer's slide run to its end, as frames would. */
    static void settle(DrawerLayout drawer) {
        // Thirty steps of 50 ms give the slide 1.5 s of looper time; computeScroll advances the
        // drawer by one frame each step.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        AppDriver.idle();
    }

    static int iconOf(View root, int id) {
        // Gives the resource id the ImageView's drawable was created from.
        return Shadows.shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static int fillColor(View view) {
        // Assumes the background is a GradientDrawable and returns the default colour of its fill
        // colour list.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    static int colorOf(View view) {
        // Assumes the background is a plain ColorDrawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * A local answer for the https requests the app makes, installed through the platform's URL handling: the
     * request is recorded and the installed text is the reply. No network is used.
     */
    static final class LocalServer extends HttpURLConnection {
        /**
         * Volatile because the app writes these on its request thread and the test reads them on
         * its own.
         */
        static volatile String reply, method, contentType, body;
        /**
         * The JVM allows the URL handler factory to be set only once, so this flag keeps a second
         * answer call from setting it again.
         */
        private static boolean installed;

        static synchronized void answer(String text) {
            // A new reply clears method, so the test can tell a fresh request from a stale one.
            reply = text;
            method = null;
            if (!installed) {
                // Other protocols get null, which leaves them to the default handlers; only https
                // connections come here.
                URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL url) {
                        return new LocalServer(url);
                    }
                });
                installed = true;
            }
        }

        /**
         * Each connection keeps its own buffer for the request body the app writes.
         */
        private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

        LocalServer(URL url) {
            super(url);
        }

        @Override
        public OutputStream getOutputStream() {
            // The same buffer is returned on every call, so all writes collect in one body.
            return sent;
        }

        @Override
        public InputStream getInputStream() {
            // The request is recorded only when the app reads the reply, and the body is decoded
            // as UTF-8.
            method = getRequestMethod();
            contentType = getRequestProperty("Content-Type");
            body = sent.toString(StandardCharsets.UTF_8);
            // answer must have been called first: a null reply would fail here.
            return new ByteArrayInputStream(reply.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void connect() {
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }
}
