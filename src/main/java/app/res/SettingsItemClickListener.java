/*
 * Handles taps on settings rows by comparing the tapped item's title with localized strings and
 * running the matching action. The actions are a dark mode toggle, a color picker, a support email
 * filled with device details, sharing the store link, or more apps. The optional colorPicker
 * callback sees each tap first, with the same list and adapter. The toolbar and root view are
 * restyled on theme or color changes, and the owner marker is used to refresh MainActivity.
 */
package app.res;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui.util.AppUtils;
import app.ads.DeviceIdFetcher;
import app.media.adapter.MenuAdapter;
import app.file.model.DrawerMenuItem;
import app.ui2.ItemClickListener;
import app.ui2.ItemsCallback;
import app.ui2.Marker;
import app.file.util.FileUtils;
import app.dialog.sheet.ColorPickerSheet;
import app.slider.callback.ValueCallback;

import androidx.fragment.app.FragmentActivity;

import com.fensavia.circletext.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class SettingsItemClickListener implements ItemClickListener {
    public final ItemsCallback colorPicker;
    /**
     * Elements are cast to DrawerMenuItem at the tapped position, so any other element type, or a
     * position out of range, throws.
     */
    public final ArrayList items;
    public final MenuAdapter refresher;
    public final FragmentActivity activity;
    public final View toolbar;
    public final View rootView;
    /**
     * Both the dark mode branch and the color branch cast this to MainActivity.MainActivityMarker,
     * so any other Marker type throws ClassCastException there.
     */
    public final Marker owner;
    public final String moreAppsUrl;

    public SettingsItemClickListener(ItemsCallback colorPicker, ArrayList items, MenuAdapter refresher, FragmentActivity activity, View toolbar, View rootView, Marker owner, String moreAppsUrl) {
        this.colorPicker = colorPicker;
        this.items = items;
        this.refresher = refresher;
        this.activity = activity;
        this.toolbar = toolbar;
        this.rootView = rootView;
        this.owner = owner;
        this.moreAppsUrl = moreAppsUrl;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onItemClick(View view, int position) {
        // This runs before the title checks, so those checks read the list only after the callback
        // returns.
        if (colorPicker != null) {
            colorPicker.onItemsUpdated(position, items, refresher);
        }
        // A row matches only when its title equals the string for the current locale. A title
        // matching none of the five branches does nothing beyond the callback above.
        if (((DrawerMenuItem)items.get(position)).title.equals(activity.getString(StringIds.dark_mode))) {
            // stores the opposite of the current theme
            AppUtils.setPrefInt(activity, "APP_THEME", (!AppUtils.isLightTheme(activity) ? 1 : 2));
            Window window = activity.getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppUtils.getStatusBarColor(activity));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The code starts from the current flags so that other system UI bits survive.
                // Only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is set for a light theme and cleared
                // otherwise; this path runs only on API 23 and up.
                int flags = window.getDecorView().getSystemUiVisibility();
                if (AppUtils.isLightTheme(activity)) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    window.getDecorView().setSystemUiVisibility(flags);
                } else {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    window.getDecorView().setSystemUiVisibility(flags);
                }
            }
            AppUtils.setupToolbar(activity, toolbar);
            rootView.setBackgroundColor(AppUtils.getStatusBarColor(activity));
            AppUtils.updateTheme(activity);
            MainActivity.refreshViews(((MainActivity.MainActivityMarker) owner).mainActivity);
            ((DrawerMenuItem)items.get(position)).checked = !AppUtils.isLightTheme(activity);
            // Redraws every row, so the dark mode check mark set just above shows the new state.
            refresher.notifyDataSetChanged();
        } else if (((DrawerMenuItem)items.get(position)).title.equals(activity.getString(StringIds.app_color))) {
            // The sheet is shown with the value bar and recommended colors. Only the high-value
            // callback acts; onLowChanged is empty.
            ColorPickerSheet pickerSheet = new ColorPickerSheet(activity);
            pickerSheet.valueBarMode = true;
            pickerSheet.showRecommendColors = true;
            pickerSheet.selectListener = new ValueCallback() {
                @Override
                public void onHighChanged(int color) {
                    AppUtils.setPrefInt(activity, "APP_MAIN_COLOR", color);
                    AppUtils.setupToolbar(activity, toolbar);
                    AppUtils.setBackgroundColorTheme(activity, rootView);
                    refresher.notifyDataSetChanged();
                    MainActivity.refreshViews(((MainActivity.MainActivityMarker) owner).mainActivity);
                }

                @Override
                public void onLowChanged(int color) {

                }
            };
            pickerSheet.show();
        } else if (((DrawerMenuItem)items.get(position)).title.equals(activity.getString(StringIds.contact_us))) {
            // ACTION_SENDTO with a mailto: URI limits the chooser to email apps. The address and
            // subject go in as extras.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@app.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getAppLabel(activity));
            android.app.ActivityManager.MemoryInfo mi = new android.app.ActivityManager.MemoryInfo();
            android.app.ActivityManager activityManager = (android.app.ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            String versionName;
            try {
                // A failed package lookup leaves the version name empty; the version code below
                // falls back to 1.
                versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
                versionName = "";
            }
            int versionCode;
            try {
                versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
                versionCode = 1;
            }
            // define point as width and height
            Point point;

            point = new Point();
            // getRealSize measures the full display, including system bars. For example, a 1080 by
            // 2340 display gives 1080/2340 in the message.
            activity.getWindowManager().getDefaultDisplay().getRealSize(point);
            // now get the size in display pixels
            int screenWidth = point.x;

            point = new Point();
            activity.getWindowManager().getDefaultDisplay().getRealSize(point);
            // now get the size in display pixels
            int screenHeight = point.y;
            // The localized template takes fourteen arguments in this order, so its placeholders
            // must match it. Free space is measured on the external storage path, and the RAM
            // figures come from the memory info above.
            String defaultText = String.format(activity.getString(StringIds.contact_us_default_text),
                    activity.getPackageName(),
                    versionName,
                    versionCode + "",
                    "Android " + Build.VERSION.RELEASE,
                    Build.VERSION.SDK_INT + "",
                    Build.BRAND,
                    Build.MODEL,
                    screenWidth + "/" + screenHeight,
                    activity.getResources().getDisplayMetrics().density + "",
                    Locale.getDefault().getDisplayLanguage(),
                    Locale.getDefault().toString(),
                    AppUtils.formatFileSize(new File(FileUtils.getExternalStoragePath()).getFreeSpace()),
                    AppUtils.formatFileSize(mi.totalMem),
                    AppUtils.formatFileSize(mi.availMem));
            intent.putExtra(Intent.EXTRA_TEXT, defaultText);
            try {
                // A missing mail app gives a short toast; any other failure shows the generic
                // error string.
                activity.startActivity(Intent.createChooser(intent, String.format(activity.getString(StringIds.send_email_to_s), "contact@app.example")));
            } catch (android.content.ActivityNotFoundException ex) {
                AppUtils.showShortToast(activity, "No mail app found!");
            } catch (Exception ex) {
                AppUtils.showLongToast(activity, activity.getString(StringIds.error_general));
            }
        } else if (((DrawerMenuItem)items.get(position)).title.equals(activity.getString(StringIds.share_app))) {
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(android.content.Intent.EXTRA_SUBJECT, AppUtils.getAppLabel(activity));
            i.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            activity.startActivity(i);
        } else if (((DrawerMenuItem)items.get(position)).title.equals(activity.getString(StringIds.more_apps))) {
            // With a blank moreAppsUrl, DeviceIdFetcher starts on a new thread, but only when a
            // network is connected or connecting; otherwise an internet error toast appears. A
            // non-blank URL opens the developer page directly.
            if (FileUtils.isBlank(moreAppsUrl)) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                    new Thread(new DeviceIdFetcher(activity)).start();
                } else {
                    AppUtils.showLongToast(activity, activity.getString(StringIds.error_internet));
                }
            } else {
                AppUtils.openPlayStoreDeveloper(activity, moreAppsUrl);
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
