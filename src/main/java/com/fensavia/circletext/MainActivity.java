/*
 * The app's main screen: it themes the window, stores a default save folder, inflates and binds
 * the main layout, builds the side drawer menu and loads banner and interstitial ads. Its three
 * tiles go through onClick into requestStoragePermission, which either shows a permission dialog
 * or calls back at once, and then opens one of three dialog fragments. Each permission request
 * also calls showInterstitialAd, which keeps a counter and shows the cached interstitial when the
 * counter is a multiple of three. Back presses close the drawer or build an exit confirmation
 * popup in place. onStop, onResume and onActivityResult share the showAdOnResume flag that decides
 * whether an app open ad is tried on return.
 */
package com.fensavia.circletext;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.AnimIds;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.AppId;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.StyleIds;
import app.common.FontIds;
import app.res.ExitConfirmListener;
import app.res.FinishOnClickListener;
import app.res.SettingsItemClickListener;
import app.media.adapter.MenuAdapter;
import app.callback.ResultCallback;
import app.ui2.ActionCallback;
import app.ui2.BooleanCallback;
import app.ui2.Marker;
import app.library.LibraryFragment;
import app.library.PermissionDialog;
import app.ui.settings.SettingsFragment;
import app.file.model.DrawerMenuItem;
import app.file.util.FileUtils;
import app.dialog.CloseClickListener;
import app.dialog.DialogDismissListener;
import app.dialog.DialogHolder;
import app.ui.AppOpenAdCallback;
import app.ui.DrawerOpenListener;
import app.ui.layout.MainLayoutBinding;
import app.dorratra.dialog.DorraTraDialog;
import app.ui.util.AppUtils;
import app.util.StringUtils;
import c.d.b.a.h.a.s90;
import c.d.b.a.h.a.zh;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements View.OnClickListener so the three home tiles can register this activity directly as
 * their click handler.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Alias of this, used as the Context and Activity argument throughout, including inside the
     * anonymous callbacks.
     */
    public final Activity activity = this;
    /**
     * Assigned in onCreate only after every required view was found; refreshBackgrounds and
     * onBackPressed read it, so they must not run before onCreate finishes.
     */
    public MainLayoutBinding layoutBinding;
    /**
     * Null until the first load callback delivers a result; showInterstitialAd replaces it with a
     * newly loaded ad after each show.
     */
    public c.d.b.a.a.e0.a_2 interstitialAd;  // Cached interstitial ad

    /**
     * Only increases inside showInterstitialAd when its conditions pass, so it counts eligible
     * calls, not ads shown.
     */
    public int interstitialShowCount = 0;
    /**
     * Set to true in onStop, and cleared in onResume once read and in onActivityResult when a
     * fragment receives the result.
     */
    public boolean showAdOnResume = false;  // Show ad when app returns foreground

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A stored theme of 0 is treated as unset and replaced with 1, so later theme reads find a
        // stored value.
        int theme = AppUtils.getAppTheme(activity);
        if (theme == 0) {
            // default values
            AppUtils.setPrefInt(activity, "APP_THEME", 1);
        }
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect while the window draws its own system bar
        // backgrounds, so this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(AppUtils.getStatusBarColor(activity));
        // The light status bar flag exists from API 23; on older versions, or with a dark theme,
        // the default status bar icons are kept.
        if (AppUtils.isLightTheme(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // On API 30 and later the saved location is overwritten on every launch with the
        // CircleTextLogo folder under Pictures; on older versions it is written only when no
        // location is stored, so an existing choice is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AppUtils.setPrefString(activity, "SAVED_LOCATION", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).
                    getPath() + File.separator + "CircleTextLogo");
        } else {
            String defaultLocation = StringUtils.appendStrings(new StringBuilder()
                            .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()),
                    File.separator, "CircleTextLogo");
            if (FileUtils.isBlank(AppUtils.getSavedLocation(activity))) { // set a default location when none is saved
                AppUtils.setPrefString(activity, "SAVED_LOCATION", defaultLocation);
            }
        }

        // Inflated with no parent; the root is later cast to DrawerLayout, so the layout's root
        // element must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        AdView adView = root.findViewById(R.id.ad_view);
        // Holds the name of the first view that could not be found; the nested checks below fill
        // it in and fall through to the exception at the end.
        String missingId;
        // Each view is looked up only if every earlier one was found, so the first null decides
        // the message: if iv1 and iv2 are present but iv3 is not, the exception reads "Missing
        // required view with ID: iv3". The success path returns before the throw.
        if (adView != null) {
            DrawerLayout drawerLayout = root.findViewById(R.id.drawer_layout);
            if (drawerLayout != null) {
                View header = root.findViewById(R.id.header);
                if (header != null) {
                    ImageView iv1 = root.findViewById(R.id.iv_1);
                    if (iv1 != null) {
                        ImageView iv2 = root.findViewById(R.id.iv_2);
                        if (iv2 != null) {
                            ImageView iv3 = root.findViewById(R.id.iv_3);
                            if (iv3 != null) {
                                LinearLayout layout_1 = root.findViewById(R.id.layout_1);
                                if (layout_1 != null) {
                                    LinearLayout layout_2 = root.findViewById(R.id.layout_2);
                                    if (layout_2 != null) {
                                        LinearLayout layout_3 = root.findViewById(R.id.layout_3);
                                        if (layout_3 != null) {
                                            RelativeLayout layoutLeft = root.findViewById(R.id.layout_left);
                                            if (layoutLeft != null) {
                                                LinearLayout layoutMainMenu = root.findViewById(R.id.layout_main_menu);
                                                if (layoutMainMenu != null) {
                                                    LinearLayout layoutParent = root.findViewById(R.id.layout_parent);
                                                    if (layoutParent != null) {
                                                        RecyclerView rvLeft = root.findViewById(R.id.rv_left);
                                                        if (rvLeft != null) {
                                                            TextView tv1 = root.findViewById(R.id.tv_1);
                                                            if (tv1 != null) {
                                                                TextView tv2 = root.findViewById(R.id.tv_2);
                                                                if (tv2 != null) {
                                                                    TextView tv3 = root.findViewById(R.id.tv_3);
                                                                    if (tv3 != null) {
                                                                        // The root view is passed both as the binding's root
                                                                        // and, separately, the drawer_layout view found
                                                                        // inside it.
                                                                        layoutBinding = new MainLayoutBinding((DrawerLayout) root, adView, drawerLayout,
                                                                                header, iv1, iv2, iv3, layout_1, layout_2, layout_3, layoutLeft,
                                                                                layoutMainMenu, layoutParent, rvLeft, tv1, tv2, tv3);
                                                                        // Content is set before any styling so the views
                                                                        // configured below are the ones on screen.
                                                                        setContentView(layoutBinding.rootView);

                                                                        // The header gets the menu icon, with a
                                                                        // DrawerOpenListener built from this activity as its
                                                                        // click handler.
                                                                        AppUtils.setupToolbarLeftIcon(activity, layoutBinding.header, R.drawable.ic_menu,
                                                                                new DrawerOpenListener(this));

                                                                        // Needs layoutBinding, so it can only run after the
                                                                        // binding is created above.
                                                                        refreshBackgrounds();
                                                                        // All three tiles share this activity as listener;
                                                                        // onClick tells them apart by view id.
                                                                        layoutBinding.layout1.setOnClickListener(this);
                                                                        layoutBinding.layout2.setOnClickListener(this);
                                                                        layoutBinding.layout3.setOnClickListener(this);

                                                                        // setup drawer menu
                                                                        MainLayoutBinding binding = layoutBinding;
                                                                        View menuPanel = binding.layoutLeft;
                                                                        View menuHeader = binding.header;
                                                                        // Wraps this activity so the drawer's item listener
                                                                        // can reach it through the Marker type.
                                                                        Marker menuCallback = new MainActivityMarker(this);
                                                                        // The drawer panel takes 80 percent of the screen
                                                                        // width, truncated to int: a 1080 px wide screen
                                                                        // gives 864 px.
                                                                        menuPanel.getLayoutParams().width = (int) (getResources()
                                                                                .getDisplayMetrics().widthPixels * 0.8F);
                                                                        menuPanel.requestLayout();
                                                                        AppUtils.setBackgroundColorTheme(this, menuPanel);
                                                                        // Entries appear in this order in the drawer. Only
                                                                        // the first has icon 0 and its fourth argument true;
                                                                        // it carries the app label.
                                                                        ArrayList<DrawerMenuItem> menuItems = new ArrayList<>();
                                                                        menuItems.add(new DrawerMenuItem(0,
                                                                                AppUtils.getAppLabel(this), "", true,
                                                                                false, false, false));
                                                                        // The dark mode entry is the only one with its sixth
                                                                        // argument true, and its last argument starts as the
                                                                        // current dark state, true when the theme is not
                                                                        // light.
                                                                        menuItems.add(new DrawerMenuItem(DrawableIds.ic_moon,
                                                                                getString(StringIds.dark_mode), "", false,
                                                                                false, true, !AppUtils.isLightTheme(this)));
                                                                        menuItems.add(new DrawerMenuItem(DrawableIds.ic_color,
                                                                                getString(StringIds.app_color), "", false,
                                                                                false, false, false));
                                                                        menuItems.add(new DrawerMenuItem(DrawableIds.ic_email,
                                                                                getString(StringIds.contact_us), "", false,
                                                                                false, false, false));
                                                                        menuItems.add(new DrawerMenuItem(DrawableIds.ic_share,
                                                                                getString(StringIds.share_app), "", false,
                                                                                false, false, false));
                                                                        menuItems.add(new DrawerMenuItem(DrawableIds.ic_ad,
                                                                                getString(StringIds.more_apps), "", false,
                                                                                false, false, false));
                                                                        MenuAdapter menuAdapter = new MenuAdapter(this, menuItems);
                                                                        // The list is found by resource name inside the menu
                                                                        // panel, using getIdentifier with this package.
                                                                        RecyclerView menuList = (RecyclerView) menuPanel.findViewById(getResources()
                                                                                .getIdentifier("rv_left", "id", getPackageName()));
                                                                        // The item listener is attached before the adapter
                                                                        // is set on the list, and receives the same
                                                                        // menuItems list and adapter shown in the drawer.
                                                                        menuAdapter.itemListener = new SettingsItemClickListener(null, menuItems,
                                                                                menuAdapter, this, menuHeader, menuPanel, menuCallback, null);
                                                                        menuList.setLayoutManager(new LinearLayoutManager(this));
                                                                        menuList.setAdapter(menuAdapter);

                                                                        // load banner and interstitial ads
                                                                        AppUtils.loadBannerAd(activity, layoutBinding.adView);
                                                                        // The loaded interstitial is only cached here; it is
                                                                        // shown later by showInterstitialAd.
                                                                        AppUtils.loadInterstitialAd(activity, new ResultCallback() {
                                                                            @Override
                                                                            public void onResult(c.d.b.a.a.e0.a_2 adResult) {
                                                                                interstitialAd = adResult;
                                                                            }
                                                                        });
                                                                        // Returning here skips the exception below, which is
                                                                        // reached only when a required view is missing.
                                                                        return;
                                                                    }
                                                                    missingId = "tv3";
                                                                } else {
                                                                    missingId = "tv2";
                                                                }
                                                            } else {
                                                                missingId = "tv1";
                                                            }
                                                        } else {
                                                            missingId = "rvLeft";
                                                        }
                                                    } else {
                                                        missingId = "layoutParent";
                                                    }
                                                } else {
                                                    missingId = "layoutMainMenu";
                                                }
                                            } else {
                                                missingId = "layoutLeft";
                                            }
                                        } else {
                                            missingId = "layout3";
                                        }
                                    } else {
                                        missingId = "layout2";
                                    }
                                } else {
                                    missingId = "layout1";
                                }
                            } else {
                                missingId = "iv3";
                            }
                        } else {
                            missingId = "iv2";
                        }
                    } else {
                        missingId = "iv1";
                    }
                } else {
                    missingId = "header";
                }
            } else {
                missingId = "drawerLayout";
            }
        } else {
            missingId = "adView";
        }
        // A missing view stops onCreate, so layoutBinding stays null for the rest of the activity.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Recolors the main screen from the current theme and main color; onCreate calls it and
     * refreshViews forwards to it, so it can be rerun after a theme or color change.
     */
    public final void refreshBackgrounds() {
        AppUtils.setBackgroundColorTheme(activity, layoutBinding.layoutParent);

        Context context = activity;
        View mainMenu = layoutBinding.layoutMainMenu;
        // The pixel size is converted to float because setCornerRadius takes a float.
        float menuRadius = getResources().getDimensionPixelSize(R.dimen.radius_large);
        GradientDrawable menuBackground = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), DrawableIds.bg_fill, null);
        if (menuBackground != null) {
            // bg_fill drawables share one state until mutated; tile 1 takes another colour
            menuBackground.mutate();
            // Tile area background is cream in the light theme and cream_dark otherwise.
            menuBackground.setColor(AppUtils.getColorCompat(context, AppUtils.isLightTheme(context) ? ColorIds.cream : ColorIds.cream_dark));
            menuBackground.setCornerRadius(menuRadius);
        }
        // If the drawable could not be loaded, null is set and the view is left without a
        // background.
        mainMenu.setBackground(menuBackground);

        Context context1 = activity;
        View mainButton = layoutBinding.layout1;
        float buttonRadius = getResources().getDimensionPixelSize(R.dimen.radius_large);
        // A second bg_fill instance is loaded and mutated separately, so tile 1 can take the main
        // color without changing the menu background set above.
        GradientDrawable buttonBackground = (GradientDrawable) ResourcesCompat.getDrawable(context1.getResources(), DrawableIds.bg_fill, null);
        if (buttonBackground != null) {
            buttonBackground.mutate();
            buttonBackground.setColor(AppUtils.getMainColor(context1));
            buttonBackground.setCornerRadius(buttonRadius);
        }
        mainButton.setBackground(buttonBackground);

        // Tiles 2 and 3 keep their layout backgrounds; only their icons and labels follow the
        // theme here.
        AppUtils.tintIconText(activity, layoutBinding.iv2);
        AppUtils.tintIconText(activity, layoutBinding.iv3);
        AppUtils.styleTextView(activity, layoutBinding.tv2);
        AppUtils.styleTextView(activity, layoutBinding.tv3);
    }

    /**
     * Static entry point that forwards to refreshBackgrounds on the given activity.
     */
    public static void refreshViews(MainActivity mainActivity) {
        mainActivity.refreshBackgrounds();
    }

    /**
     * Static entry point that forwards to showInterstitialAd, so it also advances the counter when
     * its conditions pass.
     */
    public static void showAd(MainActivity mainActivity) {
        mainActivity.showInterstitialAd();
    }

    /**
     * The owner handed to the drawer's SettingsItemClickListener, so it can reach this activity to
     * refresh its colors.
     */
    public static class MainActivityMarker implements Marker {
        /**
         * Fixed at construction; the marker holds only this reference.
         */
        public final MainActivity mainActivity;

        public MainActivityMarker(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }
    }

    @Override
    public void onBackPressed() {
        // The open drawer is closed first; the exit prompt only appears when the drawer is already
        // closed.
        DrawerLayout drawerLayout = layoutBinding.drawerLayout;
        boolean isLeftOpen = drawerLayout.isDrawerOpen(Gravity.START);

        if (isLeftOpen) {
            layoutBinding.drawerLayout.closeDrawers();
        } else {
            // Defaults to true, so the confirmation is shown until the preference is stored as
            // false.
            boolean confirmExit = AppUtils.getPrefBoolean(activity, "CONFIRM_EXIT", true);
            if (confirmExit) {
                // The popup is built in two phases: first it is set up and shown as a loading
                // popup, then it is switched to the exit question.
                DialogHolder popup = new DialogHolder(activity);
                popup.typeface = ResourcesCompat.getFont(activity, FontIds.swissquote_regular);
                // The neutral button carries the "don't show this again" text and an
                // ExitConfirmListener built from this activity.
                ExitConfirmListener dontShowListener = new ExitConfirmListener(activity);
                String dontShowText = activity.getString(StringIds.dont_show_this_again);
                popup.neutralClickListener = dontShowListener;
                popup.neutralText = dontShowText;
                // The dialog is stored on the holder before setup, since every later step reads
                // popup.dialog.
                Dialog dialog = popup.dialog = AppUtils.createDialog(popup.activity, StyleIds.dialog_anim_fade_in_out);
                if (popup.keepScreenOn) {
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                popup.dialog.setContentView(LayoutIds.popup_view_full);
                popup.dialog.setCancelable(popup.cancelable);
                popup.dialog.setOnDismissListener(new DialogDismissListener(popup));
                View layoutContent = popup.dialog.findViewById(AppId.layout_content);
                View layoutContentMain = popup.dialog.findViewById(AppId.layout_content_main);
                popup.ivSpinner = (ImageView) popup.dialog.findViewById(AppId.iv_spinner);
                popup.tvMessage = (TextView) popup.dialog.findViewById(AppId.tv_message);
                popup.progressBar = (ProgressBar) popup.dialog.findViewById(AppId.progress_bar);
                popup.tvClose = (TextView) popup.dialog.findViewById(AppId.tv_close);
                popup.tvAction = (TextView) popup.dialog.findViewById(AppId.tv_action);
                popup.btCancel = (Button) popup.dialog.findViewById(AppId.bt_cancel);
                // A blank message falls back to the processing string; it is shown only until the
                // text is replaced with the exit question below.
                if (FileUtils.isBlank(popup.message)) {
                    popup.message = popup.activity.getString(StringIds.processing);
                }
                popup.tvMessage.setText(popup.message);
                popup.tvMessage.setLinkTextColor(AppUtils.getMainColor(popup.activity));
                // A neutral listener is set above, so the cancel button becomes visible here with
                // that listener and text.
                if (popup.neutralClickListener != null) {
                    popup.btCancel.setVisibility(View.VISIBLE);
                    popup.btCancel.setOnClickListener(popup.neutralClickListener);
                    if (!FileUtils.isBlank(popup.neutralText)) {
                        popup.btCancel.setText(popup.neutralText);
                    }
                }
                // content takes two fifths of the screen height
                layoutContent.getLayoutParams().height = popup.activity.getResources().getDisplayMetrics().heightPixels / 5 * 2;
                layoutContent.requestLayout();
                AppUtils.setBackgroundColorTheme(popup.activity, (View) popup.dialog.findViewById(AppId.layout_parent));
                Activity lineActivity = popup.activity;
                popup.dialog.findViewById(AppId.view_line)
                        .setBackgroundColor(AppUtils.getColorCompat(lineActivity,
                                AppUtils.isLightTheme(lineActivity) ? ColorIds.border : ColorIds.border_dark));
                AppUtils.tintImageWithTheme(popup.activity, popup.ivSpinner);
                AppUtils.styleTextView(popup.activity, popup.tvMessage);
                Activity progressActivity = popup.activity;
                ProgressBar progressBar = popup.progressBar;
                // The progress track uses the border color for the theme, while the filled part is
                // tinted with the main color.
                progressBar.getProgressDrawable().setTint(AppUtils.getColorCompat(progressActivity,
                        AppUtils.isLightTheme(progressActivity) ? ColorIds.border : ColorIds.border_dark));
                progressBar.setProgressTintList(ColorStateList.valueOf(AppUtils.getMainColor(progressActivity)));
                layoutContentMain.setBackgroundResource(AppUtils.isLightTheme(popup.activity)
                        ? DrawableIds.bg_popup : DrawableIds.bg_popup_dark);
                popup.tvClose.setTextColor(AppUtils.getMainColor(popup.activity));
                popup.tvAction.setTextColor(AppUtils.getMainColor(popup.activity));
                popup.btCancel.setBackgroundResource(AppUtils.isLightTheme(popup.activity)
                        ? DrawableIds.bg_list_selector : DrawableIds.bg_list_selector_dark);
                Button cancelButton = popup.btCancel;
                Activity buttonActivity = popup.activity;
                cancelButton.setTextColor(AppUtils.getColorCompat(buttonActivity,
                        AppUtils.isLightTheme(buttonActivity) ? ColorIds.text : ColorIds.text_dark));
                Typeface typeface = popup.typeface;
                // When the font cannot be loaded the typeface is null and every popup text keeps
                // its default font.
                if (typeface != null) {
                    popup.tvMessage.setTypeface(typeface);
                    popup.tvClose.setTypeface(popup.typeface, Typeface.BOLD);
                    popup.tvAction.setTypeface(popup.typeface, Typeface.BOLD);
                    popup.btCancel.setTypeface(popup.typeface);
                }
                AppUtils.startAnimationRes(popup.activity, popup.ivSpinner, AnimIds.rotate_spinner);
                // The banner ad view is looked up in the dialog after show and passed to the same
                // banner loader as the main screen.
                popup.dialog.show();
                AppUtils.loadBannerAd(popup.activity, (AdView) popup.dialog.findViewById(AppId.ad_view));

                // switch the popup to the exit confirmation
                String exitMessage = activity.getString(StringIds.confirm_exit_message);
                String cancelText = activity.getString(StringIds.cancel);
                String okText = activity.getString(StringIds.ok);
                FinishOnClickListener finishListener = new FinishOnClickListener(activity);
                popup.ivSpinner.clearAnimation();
                popup.ivSpinner.setVisibility(View.GONE);
                if (popup.tvMessage.getVisibility() == View.GONE) {
                    popup.tvMessage.setVisibility(View.VISIBLE);
                }
                popup.tvMessage.setText(exitMessage);
                if (popup.progressBar.getVisibility() == View.VISIBLE) {
                    popup.progressBar.setVisibility(View.GONE);
                }
                if (popup.dialog.findViewById(AppId.layout_action).getVisibility() == View.GONE) {
                    popup.dialog.findViewById(AppId.layout_action).setVisibility(View.VISIBLE);
                }
                if (popup.tvClose.getVisibility() == View.GONE) {
                    popup.tvClose.setVisibility(View.VISIBLE);
                }
                if (popup.tvAction.getVisibility() == View.VISIBLE) {
                    popup.tvAction.setVisibility(View.GONE);
                }
                // The cancel button is hidden here and shown again further down, so the net result
                // keeps the "don't show again" button visible with its listener.
                Button hiddenCancelButton = popup.btCancel;
                if (hiddenCancelButton != null && hiddenCancelButton.getVisibility() == View.VISIBLE) {
                    popup.btCancel.setVisibility(View.GONE);
                }
                popup.tvClose.setText(cancelText);
                // Cancel dismisses the popup through CloseClickListener; OK runs
                // FinishOnClickListener with this activity.
                popup.tvClose.setOnClickListener(new CloseClickListener(popup));
                popup.tvAction.setText(okText);
                popup.tvAction.setOnClickListener(finishListener);
                popup.tvAction.setVisibility(View.VISIBLE);
                Button shownCancelButton = popup.btCancel;
                if (shownCancelButton != null && shownCancelButton.getVisibility() == View.GONE) {
                    popup.btCancel.setVisibility(View.VISIBLE);
                }
            } else {
                // With confirmation turned off, back finishes the activity at once.
                activity.finish();
            }
        }
    }

    @Override
    public void onStop() {
        // Flags the next onResume to try an app open ad once the screen returns.
        showAdOnResume = true;
        super.onStop();
    }

    @Override
    public void onResume() {
        // The flag is cleared before any other check, so one return from onStop gives at most one
        // attempt.
        if (showAdOnResume) {
            showAdOnResume = false;
            Application app = getApplication();
            // Without MyApplication there is no ad manager, so the method resumes normally and
            // returns.
            if (!(app instanceof MyApplication)) {
                super.onResume();
                return;
            }
            MyApplication myApplication = (MyApplication) app;
            // Passed to AppOpenAdCallback with no methods overridden here.
            MyApplication.OnShowAdCompleteListener showAdCompleteListener = new MyApplication.OnShowAdCompleteListener() {
            };
            MyApplication.AppOpenAdManager adManager = myApplication.appOpenAdManager;
            // Three cases: an ad already showing only logs; no ad available logs and starts
            // loading, so a later return may find one; otherwise the ad is shown.
            if (adManager.isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
            } else if (!adManager.isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                adManager.loadAd(activity);
            } else {
                Log.d("AppOpenAdManager", "Will show ad.");
                c.d.b.a.a.y.a_2 appOpenAd = adManager.appOpenAd;
                AppOpenAdCallback adCallback = new AppOpenAdCallback(adManager, showAdCompleteListener, activity);
                ((zh) appOpenAd).b.c = adCallback;
                adManager.isShowingAd = true;
                zh adImpl = (zh) adManager.appOpenAd;
                try {
                    // A RemoteException is only logged; the activity still reaches super.onResume
                    // below.
                    adImpl.a.a(new c.d.b.a.f.b_2(activity), adImpl.b);
                } catch (RemoteException e) {
                    s90.d("#007 Could not call remote method.", e);
                }
            }
        }
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to each attached fragment, so fragments that launched activities
        // receive it.
        super.onActivityResult(requestCode, resultCode, data);

        // forward result to active fragments
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != null) {
                f.onActivityResult(requestCode, resultCode, data);
                // Cleared only when at least one non-null fragment received the result; with no
                // fragments the next onResume may still try an app open ad.
                showAdOnResume = false;
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The clicked view is passed to fadeInView before the branch is chosen by id.
        AppUtils.fadeInView(v);
        switch (v.getId()) {
            case R.id.layout_1:
                // Every tile waits for the permission callback, and its boolean is ignored; the
                // isKeyAbsent check on the fragment tag stops a second copy opening on repeated
                // taps.
                requestStoragePermission(new BooleanCallback() {
                    @Override
                    public void onToggle(boolean value) {
                        if (AppUtils.isKeyAbsent(getSupportFragmentManager(), DorraTraDialog.class.getSimpleName())) {
                            // The dialog receives adDismissCallback; when that callback's onAction
                            // runs, showInterstitialAd is called.
                            new DorraTraDialog(adDismissCallback).show(
                                    getSupportFragmentManager(), DorraTraDialog.class.getSimpleName());
                        }
                    }
                });
                break;
            case R.id.layout_2:
                requestStoragePermission(new BooleanCallback() {
                    @Override
                    public void onToggle(boolean value) {
                        if (AppUtils.isKeyAbsent(getSupportFragmentManager(), LibraryFragment.class.getSimpleName())) {
                            new LibraryFragment().show(getSupportFragmentManager(), LibraryFragment.class.getSimpleName());
                        }
                    }
                });
                break;
            case R.id.layout_3:
                requestStoragePermission(new BooleanCallback() {
                    @Override
                    public void onToggle(boolean value) {
                        if (AppUtils.isKeyAbsent(getSupportFragmentManager(), SettingsFragment.class.getSimpleName())) {
                            new SettingsFragment().show(getSupportFragmentManager(), SettingsFragment.class.getSimpleName());
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    // Request storage permission
    public final void requestStoragePermission(final BooleanCallback callback) {
        // Resolves the permission set, then calls the callback at once when the permissions are
        // already held or the platform grants them at install time; otherwise it shows
        // PermissionDialog.
        FragmentManager fragmentManager = getSupportFragmentManager();

        Context context = this.activity;
        String appTitle = AppUtils.getAppLabel(context);
        // The permission explanation string is formatted with the app label as its argument.
        String message = String.format(context.getString(StringIds.permission_info_storage), appTitle);

        String[] permissions;
        // From API 33 image reading needs READ_MEDIA_IMAGES; older versions ask for read and write
        // external storage together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        // Wrapper that forwards the dialog's boolean to the caller's callback unchanged.
        BooleanCallback permissionCallback = new BooleanCallback() {
            @Override
            public void onToggle(boolean fromPositiveAction) {
                callback.onToggle(fromPositiveAction);
            }
        };

        // Starts true so that below API 23, where permissions are granted at install, the callback
        // runs directly.
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A single permission not granted is enough to show the dialog; the loop stops at the
            // first one.
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p)
                        != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (!granted) {
                // When a PermissionDialog with this tag is already present, nothing is shown and
                // the callback is not called from this request.
                boolean showPermissionDialog = fragmentManager.findFragmentByTag(PermissionDialog.class.getSimpleName()) == null;
                if (showPermissionDialog) {
                    new PermissionDialog(message, true, permissions, permissionCallback).show(
                            fragmentManager, PermissionDialog.class.getSimpleName());
                }
            } else {
                // Already granted: the callback gets false, meaning it came from no dialog action.
                permissionCallback.onToggle(false);
            }
        } else {
            permissionCallback.onToggle(false);
        }

        // Runs on every request, whether the permission dialog is shown, skipped or the callback
        // has already run.
        showInterstitialAd();
    }

    /**
     * Shows the cached interstitial only when isAdFree returns true and an ad has loaded;
     * otherwise neither the ad nor the counter changes. With those conditions met, counts 0, 3 and
     * 6 show the ad while 1, 2, 4 and 5 only advance the counter.
     */
    public final void showInterstitialAd() {
        if (AppUtils.isAdFree(activity) && interstitialAd != null) {
            // show the ad on every third call only
            if (interstitialShowCount % 3 == 0) {
                interstitialAd.a(activity);
                // A shown interstitial is replaced by loading a new one; the field keeps the old
                // reference until the load callback overwrites it.
                AppUtils.loadInterstitialAd(activity, new ResultCallback() {
                    @Override
                    public void onResult(c.d.b.a.a.e0.a_2 adResult) {
                        interstitialAd = adResult;
                    }
                });
            }
            interstitialShowCount++;
        }
    }

    /**
     * Handed to DorraTraDialog when it is opened; its onAction goes through the same
     * every-third-call rule in showInterstitialAd.
     */
    public final ActionCallback adDismissCallback = new ActionCallback() {
        @Override
        public void onAction() {
            showInterstitialAd();
        }
    };

}
