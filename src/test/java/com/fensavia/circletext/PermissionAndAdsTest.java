/*
 * Drives the app through AppDriver under Robolectric, then inspects the result: fragments in the
 * activity's fragment manager, started intents, dialogs and ad views. The permission tests use
 * tile 3, whose screen stays behind PermissionDialog until READ_MEDIA_IMAGES is granted, either
 * from the dialog's request or after a return from the app-details settings page. The ad tests
 * cover the banners on the main screen, the gate and each screen footer, the order in which
 * interstitials show, and the app-open ad across stops. They also check that a stored purchase
 * flag stops every one of these ads. answer() feeds the activity the system's reply to a
 * permission request, and the shared asserts check a banner's visibility together with its loaded
 * flag.
 */
package com.fensavia.circletext;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.dorratra.dialog.DorraTraDialog;
import app.library.LibraryFragment;
import app.library.PermissionDialog;
import app.ui.AppOpenAdCallback;
import app.ui.settings.SettingsFragment;
import c.d.b.a.h.a.zh;

/** The storage-permission gate in front of the tiles, and the ads with the purchase gate. */
@RunWith(RobolectricTestRunner.class)
public class PermissionAndAdsTest {

    @Test
    public void grantedTileOpensAtOnce() {
        // With the grant set before the tap, the tile opens with no gate: openTile returns the
        // fragment and no PermissionDialog is in the fragment manager.
        AppDriver app = AppDriver.start().grantStorage();
        assertNotNull(app.openTile(3, SettingsFragment.class));
        assertNull(AppDriver.find(app.activity.getSupportFragmentManager(), PermissionDialog.class));
    }

    @Test
    public void permissionDialogAsksAndOpensTheScreenOnceGranted() {
        AppDriver app = AppDriver.start();
        // Without the grant, openTile returns null because the tile's screen is held back behind
        // the gate.
        assertNull(app.openTile(3, SettingsFragment.class));
        PermissionDialog gate = AppDriver.find(app.activity.getSupportFragmentManager(), PermissionDialog.class);
        TextView info = gate.dialog.findViewById(R.id.tv_info_content);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("Circle Text Logo needs access to your photos to open and save logos.", info.getText().toString());
        // Merely showing the gate starts no activity; the settings intent is only sent after a
        // denial, as the next test shows.
        assertNull(Shadows.shadowOf(app.activity.getApplication()).getNextStartedActivity());
        // A second tap while the gate is up must not stack another PermissionDialog, so the count
        // below stays at 1.
        app.openTile(3, SettingsFragment.class);
        assertEquals(1, count(app, PermissionDialog.class));

        // Allow is what sends the runtime request, and that request names READ_MEDIA_IMAGES alone.
        gate.allowButton.performClick();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(app.activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, request.requestedPermissions);
        // The grant is set in the shadow before the result arrives, so the permission state and
        // the delivered result agree as they would on a device.
        app.grantStorage();
        answer(app, request, PackageManager.PERMISSION_GRANTED);

        // Once granted, the gate is removed and the tile's pending screen is added.
        assertNull(AppDriver.find(app.activity.getSupportFragmentManager(), PermissionDialog.class));
        assertNotNull(AppDriver.find(app.activity.getSupportFragmentManager(), SettingsFragment.class));
    }

    @Test
    public void quickDenialOpensAppSettingsAndReturningGrantedContinues() {
        AppDriver app = AppDriver.start();
        app.openTile(3, SettingsFragment.class);
        PermissionDialog gate = AppDriver.find(app.activity.getSupportFragmentManager(), PermissionDialog.class);

        // "don't ask again": the system answers the request at once with a denial
        gate.allowButton.performClick();
        // Pausing before the answer and resuming after it mirrors the system prompt covering the
        // activity; the denial is delivered while the activity is paused.
        app.controller.pause();
        answer(app, Shadows.shadowOf(app.activity).getLastRequestedPermission(), PackageManager.PERMISSION_DENIED);
        app.controller.resume();
        AppDriver.idle();
        // A denial leaves the gate in place and opens no screen; instead the app-details settings
        // page for this package is started.
        assertTrue(gate.isAdded());
        assertNull(AppDriver.find(app.activity.getSupportFragmentManager(), SettingsFragment.class));
        Intent settings = Shadows.shadowOf(app.activity.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:com.fensavia.circletext"), settings.getData());

        // the user allows it on the settings page and comes back
        app.controller.pause();
        // The grant happens while the activity is paused, as on the settings page, and no new
        // permission result is delivered. The resume alone must therefore close the gate and open
        // SettingsFragment.
        app.grantStorage();
        app.controller.resume();
        AppDriver.idle();
        assertFalse(gate.isAdded());
        assertNotNull(AppDriver.find(app.activity.getSupportFragmentManager(), SettingsFragment.class));
    }

    @Test
    public void bannersLoadAndShow() {
        AppDriver app = AppDriver.start();
        // The main banner must be both visible and loaded right after start; assertShown checks
        // the two together.
        assertShown(app.activity.layoutBinding.adView);

        app.openTile(3, SettingsFragment.class);
        PermissionDialog gate = AppDriver.find(app.activity.getSupportFragmentManager(), PermissionDialog.class);
        // The gate dialog carries a banner of its own under the same id.
        assertShown(gate.dialog.findViewById(R.id.ad_view));

        gate.allowButton.performClick();
        app.grantStorage();
        answer(app, Shadows.shadowOf(app.activity).getLastRequestedPermission(), PackageManager.PERMISSION_GRANTED);
        SettingsFragment settings = AppDriver.find(app.activity.getSupportFragmentManager(), SettingsFragment.class);
        // Each screen's footer is a FrameLayout into which the screen adds its banner;
        // assertFooterShown expects exactly one child there.
        FrameLayout footer = settings.dialog.findViewById(R.id.layout_ad);
        ((AdView) footer.getChildAt(0)).a(null);   // a refresh reports the load again
        assertFooterShown(footer);
        // The same footer rule holds for tile 2 and for the editor opened by tile 1, whose footer
        // is reached through its view bindings.
        assertFooterShown(app.openTile(2, LibraryFragment.class).dialog.findViewById(R.id.layout_ad));
        assertFooterShown(app.openTile(1, DorraTraDialog.class).views.layoutAd);

        app.activity.onBackPressed();
        // After back from the editor, the latest dialog shown must hold a loaded, visible banner.
        assertShown(AppDriver.latestDialog().findViewById(R.id.ad_view));
    }

    @Test
    public void interstitialShowsOnFirstFourthSeventhCall() {
        // Seven calls of different kinds are counted alike, and an interstitial shows on calls 1,
        // 4 and 7, every third call starting with the first, whatever the action.
        AppDriver app = AppDriver.start().grantStorage();
        // A one-element array lets the first lambda store the editor for the third lambda, since
        // lambdas can only capture effectively final locals.
        DorraTraDialog[] editor = new DorraTraDialog[1];
        Runnable[] calls = {
                () -> editor[0] = app.openTile(1, DorraTraDialog.class),
                () -> app.activity.layoutBinding.header.findViewById(R.id.iv_left).performClick(),
                () -> editor[0].callback.onAction(), // as the editor does after a save
                () -> app.openTile(3, SettingsFragment.class),
                () -> app.openTile(3, SettingsFragment.class),
                () -> app.openTile(2, LibraryFragment.class),
                () -> app.openTile(3, SettingsFragment.class)};
        StringBuilder shows = new StringBuilder();
        for (Runnable call : calls) {
            // The ad is read before the call, so the check looks at the ad that was current during
            // the call and not at its replacement.
            c.d.b.a.a.e0.a_2 ad = app.activity.interstitialAd;
            call.run();
            shows.append(ad.shown ? 'S' : '-');
            // a shown ad is replaced by a new one at once
            assertEquals(ad.shown, ad != app.activity.interstitialAd);
        }
        assertEquals("S--S--S", shows.toString());
    }

    @Test
    public void appOpenAdLoadsAfterAStopAndShowsOnTheNext() {
        AppDriver app = AppDriver.start();
        MyApplication.AppOpenAdManager manager = ((MyApplication) app.activity.getApplication()).appOpenAdManager;
        app.controller.pause().resume();
        // A pause and resume without a stop loads no app-open ad.
        assertNull(manager.appOpenAd);

        // One full stop/restart cycle loads an app-open ad, and it is not shown yet.
        app.controller.pause().stop().restart().start().resume();
        zh loaded = (zh) manager.appOpenAd;
        assertNotNull(loaded);
        assertNull(loaded.b.c);

        // The next full cycle shows the loaded ad, which is why an AppOpenAdCallback is now
        // attached to it. A fresh ad is loaded in its place, and isShowingAd is false again by the
        // end.
        app.controller.pause().stop().restart().start().resume();
        assertTrue(loaded.b.c instanceof AppOpenAdCallback);
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
        assertFalse(manager.isShowingAd);
    }

    @Test
    public void purchaseStoredNoAdLoadsOrShows() {
        // Each purchase key is tried in turn; the preferences, named after the package and opened
        // in private mode, are cleared first so that only one flag is set per pass.
        for (String purchase : new String[]{"PURCHASED_MONTHLY", "PURCHASED_YEARLY"}) {
            Application context = RuntimeEnvironment.getApplication();
            context.getSharedPreferences(context.getPackageName(), 0).edit().clear().putBoolean(purchase, true).commit();
            // The application object is shared across loop passes, so the grant from the previous
            // pass is withdrawn to bring the gate back.
            Shadows.shadowOf(context).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            AppDriver app = AppDriver.start();
            // With a purchase stored, no interstitial object exists at all, not merely an unshown
            // one.
            assertNull(app.activity.interstitialAd);
            assertNotShown(app.activity.layoutBinding.adView);

            app.openTile(3, SettingsFragment.class);
            PermissionDialog gate = AppDriver.find(app.activity.getSupportFragmentManager(), PermissionDialog.class);
            assertNotShown(gate.dialog.findViewById(R.id.ad_view));
            gate.allowButton.performClick();
            app.grantStorage();
            answer(app, Shadows.shadowOf(app.activity).getLastRequestedPermission(), PackageManager.PERMISSION_GRANTED);
            SettingsFragment settings = AppDriver.find(app.activity.getSupportFragmentManager(), SettingsFragment.class);
            FrameLayout footer = settings.dialog.findViewById(R.id.layout_ad);
            // The footer is hidden and empty, and the interstitial show counter never moves.
            assertEquals(View.GONE, footer.getVisibility());
            assertEquals(0, footer.getChildCount());
            assertEquals(0, app.activity.interstitialShowCount);

            app.activity.onBackPressed();
            assertNotShown(AppDriver.latestDialog().findViewById(R.id.ad_view));

            MyApplication.AppOpenAdManager manager = ((MyApplication) app.activity.getApplication()).appOpenAdManager;
            // Two full stop cycles, which without a purchase load and then show an app-open ad,
            // here leave none loaded and none showing.
            app.controller.pause().stop().restart().start().resume();
            app.controller.pause().stop().restart().start().resume();
            assertNull(manager.appOpenAd);
            assertFalse(manager.isShowingAd);
        }
    }

    // ---- helpers

    /** The system's answer to the last permission request, given to the activity as the platform does. */
    static void answer(AppDriver app, ShadowActivity.PermissionsRequest request, int result) {
        // One result per requested permission, all with the same value. For example, one
        // permission answered with PERMISSION_DENIED gives {-1}.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        // The activity's handler is called directly as the platform would; the idle afterwards
        // lets posted dismissals and fragment transactions run before the caller asserts.
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        AppDriver.idle();
    }

    /**
     * Counts the activity's fragments that are instances of the given type; used to prove the gate
     * is not added twice.
     */
    static int count(AppDriver app, Class<? extends Fragment> type) {
        int n = 0;
        for (Fragment f : app.activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) n++;
        }
        return n;
    }

    /**
     * The view must be an AdView; a different view fails the cast and so fails the test.
     */
    static void assertShown(View view) {
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(((AdView) view).loaded);
    }

    /** A screen's footer holds one loaded banner and shows it. */
    static void assertFooterShown(FrameLayout footer) {
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(1, footer.getChildCount());
        assertShown(footer.getChildAt(0));
    }

    /**
     * Hidden means GONE rather than INVISIBLE, and the banner must never have loaded.
     */
    static void assertNotShown(View view) {
        assertEquals(View.GONE, view.getVisibility());
        assertFalse(((AdView) view).loaded);
    }
}
