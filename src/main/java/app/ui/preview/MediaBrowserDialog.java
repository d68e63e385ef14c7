/*
 * Shows a single file in a dialog with a preview image, a back header, share, info and delete
 * actions, an optional rating banner and a banner ad. onCreateDialog builds the window, places a
 * placeholder, starts a ThumbnailLoader thread that fills the preview, and routes every control to
 * onClick, which dispatches by view id. Tapping the preview opens a nested PhotoBrowserDialog for
 * image MIME types and a VideoPlayerDialog for everything else, both shown in the child fragment
 * manager. bgColor must be set before onCreateDialog runs, because the window style is chosen
 * there.
 */
package app.ui.preview;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.AppId;
import app.ui2.PositionCallback;
import app.library.VideoPlayerDialog;
import app.file.util.FileUtils;
import app.dialog.LoadingDialogBuilder;
import app.ui.util.AppUtils;

import com.desasdk.view.PinchImageView;

import java.io.File;

/**
 * A dialog for previewing media and audio files.
 */
public class MediaBrowserDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onCreateDialog before the loader thread starts, because ThumbnailLoader reads it from
     * that thread.
     */
    public Activity activity;
    public Dialog dialog;
    /**
     * Written by ThumbnailLoader on its worker thread and read back inside the Runnable it posts
     * to the UI thread.
     */
    public Bitmap thumbnail;
    public PinchImageView imageView;
    public ImageView playButton;
    /**
     * 0 selects the translucent dialog with a theme background. Any other value becomes both the
     * status bar colour and the layout background, so a fully transparent colour value cannot pick
     * the plain style.
     */
    public int bgColor = 0;
    public final File file;

    /**
     * The file must be non-null: onCreateDialog reads its path for the title and its MIME type for
     * the play button.
     */
    public MediaBrowserDialog(File file) {
        this.file = file;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        activity = requireActivity();

        if (bgColor == 0) {
            // Create default translucent backround dialog
            dialog = AppUtils.createTranslucentDialog(activity);

        } else {
            // Create plain background dialog
            if (AppUtils.isFullScreen(activity)) {
                // Keeps the dialog full screen when the activity is, so no status bar colour is
                // set on this branch.
                dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);

            } else {
                dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);

                // setStatusBarColor only takes effect while the window draws its own system bar
                // backgrounds, so the flag comes first.
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(bgColor);
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. It switches the status
                // bar icons to dark ones on a light theme.
                if (AppUtils.isLightTheme(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
            // The translucent branch gets its window setup from AppUtils, so these two settings
            // apply to plain dialogs only.
            dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Translucent;
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // The layout must be set before any findViewById below, or the lookups return null.
        dialog.setContentView(LayoutIds.dialog_media_browser);
        dialog.show();

        imageView = dialog.findViewById(AppId.iv);
        playButton = dialog.findViewById(AppId.iv_play);

        //
        // Header
        //
        AppUtils.setupToolbarTitleIcon(activity, dialog.findViewById(AppId.header), DrawableIds.ic_arrow_left, new BackClickListener(this), file.getPath().substring(file.getPath().lastIndexOf('/') + 1));

        // The banner shows only until RATED_APP is stored as true, which happens when it is
        // tapped, so once tapped it stays hidden in later dialogs.
        if (AppUtils.getPrefBoolean(activity, "RATED_APP", false) == false) {
            dialog.findViewById(AppId.layout_rate_5_stars).setVisibility(View.VISIBLE);
        }

        //
        // Media area
        //
        if (FileUtils.getMimeType(file).startsWith("image") && FileUtils.getExtension(file).equals("gif") == false) {
            // The button is hidden only for still images. For example, "image/png" hides it, while
            // a GIF, a video, audio or any other type keeps it.
            playButton.setVisibility(View.GONE);
        }

        //
        // Controls
        //
        if (bgColor == 0) {
            // The default style takes its background from the theme. A custom bgColor paints the
            // layout directly to match the status bar.
            AppUtils.setBackgroundColorTheme(activity, dialog.findViewById(AppId.layout_parent));
        } else {
            dialog.findViewById(AppId.layout_parent).setBackgroundColor(bgColor);
        }

        AppUtils.tintImageWithTheme(activity, dialog.findViewById(AppId.iv_share));
        AppUtils.tintImageWithTheme(activity, dialog.findViewById(AppId.iv_info));
        AppUtils.tintImageWithTheme(activity, dialog.findViewById(AppId.iv_delete));

        AppUtils.styleTextView(activity, dialog.findViewById(AppId.tv_share));
        AppUtils.styleTextView(activity, dialog.findViewById(AppId.tv_info));
        AppUtils.styleTextView(activity, dialog.findViewById(AppId.tv_delete));


        // Banner styling is skipped when the banner is hidden, repeating the preference check
        // above.
        if (AppUtils.getPrefBoolean(activity, "RATED_APP", false) == false) {
            AppUtils.setFooterBackground(activity, dialog.findViewById(AppId.layout_rate_5_stars));
            AppUtils.tintIconText(activity, dialog.findViewById(AppId.iv_star1));
            AppUtils.tintIconText(activity, dialog.findViewById(AppId.iv_star2));
            AppUtils.tintIconText(activity, dialog.findViewById(AppId.iv_star3));
            AppUtils.tintIconText(activity, dialog.findViewById(AppId.iv_star4));
            AppUtils.tintIconText(activity, dialog.findViewById(AppId.iv_star5));

            AppUtils.styleTextView(activity, dialog.findViewById(AppId.tv_rate_5_stars));
        }

        // The clock placeholder stays until ThumbnailLoader posts either a thumbnail or the
        // broken-image icon.
        imageView.setImageResource(DrawableIds.ic_xxl_clock_gray_padding_20);
        // The loader runs off the UI thread; it sets thumbnail and then updates imageView through
        // runOnUiThread.
        new Thread(new ThumbnailLoader(this)).start();

        //
        // Setup click listeners
        //
        imageView.setOnClickListener(this);
        // The preview and the play button share the same branch in onClick, so either one opens
        // the nested viewer.
        playButton.setOnClickListener(this);
        dialog.findViewById(AppId.layout_share).setOnClickListener(this);
        dialog.findViewById(AppId.layout_info).setOnClickListener(this);
        dialog.findViewById(AppId.layout_delete).setOnClickListener(this);
        // Registered even when the banner is hidden; a GONE view receives no clicks.
        dialog.findViewById(AppId.layout_rate_5_stars).setOnClickListener(this);

        // Load the banner ad
        AppUtils.loadDefaultBannerAd(activity, (FrameLayout) dialog.findViewById(AppId.layout_ad));

        // The dialog is already showing, since show() was called above.
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == AppId.iv || view.getId() == AppId.iv_play) {
            // Show photo or play video or GIF
            Class dialogClass;
            DialogFragment dialogFragment;
            // Image MIME types, GIFs included, go to PhotoBrowserDialog. Video, audio and other
            // files go to VideoPlayerDialog with the file path.
            if (FileUtils.getMimeType(file).startsWith("image")) {
                // A false result returns without opening anything. The tag checked is the same
                // class simple name used in show below.
                if (AppUtils.isKeyAbsent(getChildFragmentManager(), PhotoBrowserDialog.class.getSimpleName())) {
                    // Position -1 marks a file that is not taken from a list. The callback closes
                    // this dialog too, so it does not linger on a deleted file.
                    dialogFragment = new PhotoBrowserDialog(file, -1, new PositionCallback() {
                        @Override
                        public void onItemDeleted(int position) {
                            // Close this dialog once the photo is deleted
                            MediaBrowserDialog.this.dismiss();
                        }
                    });
                    dialogClass = PhotoBrowserDialog.class;
                } else {
                    return;
                }
            } else {
                if (AppUtils.isKeyAbsent(getChildFragmentManager(), VideoPlayerDialog.class.getSimpleName())) {
                    dialogFragment = new VideoPlayerDialog(file.getPath());
                    dialogClass = VideoPlayerDialog.class;
                } else {
                    return;
                }
            }
            // Both branches either set dialogFragment and dialogClass or return early, so both are
            // always assigned here.
            dialogFragment.show(getChildFragmentManager(), dialogClass.getSimpleName());


        } else if (view.getId() == AppId.layout_share) {
            AppUtils.fadeInView(view);
            // Share and info act on the file directly, with no confirmation.
            AppUtils.shareFile(activity, file);

        } else if (view.getId() == AppId.layout_info) {
            AppUtils.fadeInView(view);
            AppUtils.showFileInfo(activity, file);

        } else if (view.getId() == AppId.layout_delete) {
            AppUtils.fadeInView(view);

            // The confirmation offers Cancel and OK; only the OK listener below deletes the file.
            final LoadingDialogBuilder builder = new LoadingDialogBuilder(activity);
            builder.show();
            builder.showMessageWithAction(getString(StringIds.confirm_delete_item), getString(StringIds.cancel), getString(StringIds.ok), new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Delete this single file; a missing file counts as deleted
                    if (file.exists() ? file.delete() : true) {
                        // The confirmation closes only on success. After that the media scan
                        // reports the change and this dialog dismisses.
                        builder.dismiss();
                        // Broadcast file change
                        AppUtils.scanMediaFile(activity, file);
                        // Close this dialog
                        dismiss();

                    } else {
                        // On failure the confirmation stays open and shows the error, and this
                        // dialog remains on the file.
                        builder.showMessage(getString(StringIds.error_general));
                    }
                }
            });

        } else if (view.getId() == AppId.layout_rate_5_stars) {
            // Hide the rating banner for good, not just for this session
            dialog.findViewById(AppId.layout_rate_5_stars).setVisibility(View.GONE);
            // The preference is stored before the store launch, so the banner stays hidden even if
            // the launch does not complete.
            AppUtils.setPrefBoolean(activity, "RATED_APP", true);

            // Launch the Play Store app
            Context context = activity;
            final String appPackageName = context.getPackageName();
            try {
                // With no app handling the market: scheme, startActivity throws
                // ActivityNotFoundException, and the catch opens the web store page instead.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }

        }
    }
}
