/*
 * Asks the user for a set of runtime permissions and reports success through a BooleanCallback
 * when the dialog closes with all of them granted. The Allow button passes control to
 * PermissionRequestListener, and a full grant that arrives in onRequestPermissionsResult() with
 * request code 1 dismisses the dialog. When onResume() finds permissions still missing less than
 * 200 ms after lastRequestTime, it opens the app's system settings page and sets settingsOpened; a
 * later resume with everything granted then dismisses as success. onDismiss() calls the callback
 * only with true, so a dialog closed without a grant reports nothing.
 */
package app.library;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.ui.util.AppUtils;
import app.main.R;
import app.ui2.BooleanCallback;
import app.file.util.FileUtils;

public class PermissionDialog extends DialogFragment {
    public TextView titleView;
    public TextView contentView;
    public Button allowButton;

    /**
     * Every entry must be granted for onResume() to count the state as granted; an empty array
     * counts as granted.
     */
    public final String[] permissions;
    public Activity activity;
    /**
     * Shown in contentView only when it is not blank; the constructor replaces this default.
     */
    public String message = "";
    /**
     * Time in ms that onResume() compares with the clock to spot a denial that arrived almost at
     * once.
     */
    public long lastRequestTime = 0;
    /**
     * Set once the app settings screen is opened. After that, onResume() treats a full grant as
     * success.
     */
    public boolean settingsOpened = false;
    /**
     * Read by onDismiss(), where only a true value fires the callback.
     */
    public boolean permissionGranted = false;
    public Dialog dialog;
    /**
     * Decides what Back does: close the dialog when true, finish the whole host activity when
     * false.
     */
    public final boolean cancelable;
    public final BooleanCallback callback;

    @Override
    public void onResume() {
        // Starts true and turns false at the first missing permission, which ends the loop.
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }

        // Before settings have been opened, a granted state here does nothing, and closing on a
        // grant is left to onRequestPermissionsResult().
        if (settingsOpened && granted) {
            permissionGranted = true;
            dismiss();
        }

        // Permissions still missing shortly after the request: open the app settings
        if (! granted && System.currentTimeMillis() - lastRequestTime < 200) {
            // settingsOpened is set before leaving, so the resume after returning from settings
            // can dismiss on a full grant. Example: a resume 150 ms after the request with a
            // permission missing opens settings; at 250 ms nothing happens.
            settingsOpened = true;

            // The package: URI opens the app details screen for this app's own package.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // An unattached fragment throws IllegalStateException here.
            startActivity(intent);
        }

        super.onResume();
    }

    // Result of the permission request
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, and other codes have no effect. An empty grantResults
        // array leaves granted true.
        if (requestCode == 1) {
            boolean granted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }

            if (granted) {
                permissionGranted = true;
                dismiss();
            }

            return;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = requireActivity();
        dialog = AppUtils.createTranslucentDialog(activity);

        dialog.setContentView(R.layout.dialog_request_permissions);

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Handle the back key once, on release
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // When not cancelable, Back finishes the host activity instead of only closing
                    // the dialog.
                    if (cancelable) {
                        dismiss();
                    } else {
                        activity.finish();
                    }

                    return true;
                } else {
                    return false;
                }
            }
        });

        dialog.show();

        titleView = dialog.findViewById(R.id.tv_info_title);
        contentView = dialog.findViewById(R.id.tv_info_content);
        allowButton = dialog.findViewById(R.id.bt_allow);

        View header = dialog.findViewById(R.id.header);
        AppUtils.setupToolbarLeftIcon(activity, header, R.drawable.ic_null, new NoOpClickListener(this));
        AppUtils.setBackgroundColorTheme(activity, dialog.findViewById(R.id.layout_parent));
        AppUtils.styleTextView(activity, titleView);
        AppUtils.styleTextView(activity, contentView);
        // The button background is cast to GradientDrawable so it can be tinted with the main
        // color, which requires bg_button_fill to inflate as that type.
        GradientDrawable drawable = (GradientDrawable) activity.getResources().getDrawable(R.drawable.bg_button_fill);
        drawable.setColor(AppUtils.getMainColor(activity));
        allowButton.setBackground(drawable);

        // When message is blank, contentView keeps the visibility set in the layout.
        if (! FileUtils.isBlank(message)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(message);
        }

        allowButton.setOnClickListener(new PermissionRequestListener(this));
        AppUtils.loadBannerAd(activity, dialog.findViewById(R.id.ad_view));

        return dialog;
    }

    /**
     * permissions and callback must not be null: onResume() loops over the array, and onDismiss()
     * calls the callback after a grant.
     */
    public PermissionDialog(String message, boolean cancelable, String[] permissions, BooleanCallback callback) {
        this.message = message;
        this.cancelable = cancelable;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Fires after a grant through either path, and only with true; closing by Back or cancel
        // reports nothing.
        if (permissionGranted) {
            callback.onToggle(true);
        }

        super.onDismiss(dialog);
    }
}
