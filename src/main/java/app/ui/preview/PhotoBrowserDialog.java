package app.ui.preview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.AppId;
import app.ui2.PositionCallback;
import app.file.util.FileUtils;
import app.dialog.LoadingDialogBuilder;
import app.ui.util.AppUtils;

import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.desasdk.view.GIFView;
import com.desasdk.view.PinchImageView;

import java.io.File;

/**
 * Dialog that shows a single photo or GIF with share, info and delete actions.
 */
public class PhotoBrowserDialog extends DialogFragment implements View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    public RelativeLayout header;
    public LinearLayout footer;
    public PinchImageView imageView;
    public GIFView gifView;
    public ImageView leftButton;

    /**
     * Stays -1 unless the list constructor is used; the listener receives it unchanged.
     */
    public int position = -1;
    public boolean hideDelete = false;
    public long touchDownTime = 0L;
    public File file;
    public PositionCallback listener;

    /**
     * Construct the image browser dialog for a file shown in a list.
     *
     * @param file     the file to display.
     * @param position position of the file in the displayed list, or -1.
     * @param listener callback told of the position when the file is deleted.
     */
    public PhotoBrowserDialog(File file, int position, PositionCallback listener) {
        this.file = file;
        this.position = position;
        this.listener = listener;
    }

    /**
     * Construct the image browser dialog.
     *
     * @param file       the file to display.
     * @param hideDelete true to hide the delete menu.
     */
    public PhotoBrowserDialog(File file, boolean hideDelete) {
        this.file = file;
        this.hideDelete = hideDelete;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = requireActivity();
        dialog = AppUtils.createPlainDialog(activity);
        dialog.setContentView(LayoutIds.dialog_photo_browser);
        dialog.show();

        //
        // Header
        //
        header = dialog.findViewById(AppId.header);
        footer = dialog.findViewById(AppId.footer);

        //
        // Content area
        //
        imageView = (PinchImageView) dialog.findViewById(AppId.iv);
        gifView = (GIFView) dialog.findViewById(AppId.GIF_view);

        TextView title = (TextView) dialog.findViewById(AppId.tv_title);
        leftButton = (ImageView) dialog.findViewById(AppId.iv_left);

        // Title shows the file name, or nothing without a file
        String text = file != null ? file.getPath() : "";
        title.setText(text.substring(text.lastIndexOf('/') + 1));

        // Hide Info and Delete menus without a file item.
        // Hide Delete menu where specified
        if (file == null) {
            dialog.findViewById(AppId.layout_info).setVisibility(View.GONE);
            dialog.findViewById(AppId.layout_delete).setVisibility(View.GONE);
        } else if (hideDelete) {
            dialog.findViewById(AppId.layout_delete).setVisibility(View.GONE);
        }

        header.setBackgroundColor(AppUtils.getColorCompat(activity, ColorIds.crystal_blur));

        // A URL?
        if (FileUtils.isBlank(null) == false) {
            Activity context = activity;
            ImageView imageView = this.imageView;

            String url = FileUtils.isBlank(null) ? "" : null;

            RequestCreator requestCreator = Picasso.get().load(url);

            requestCreator.placeholder(DrawableIds.ic_xxl_clock_gray_padding_20);
            requestCreator.error(DrawableIds.ic_xxl_broken_gray_padding_20);
            requestCreator.tag(context);
            requestCreator.into(imageView, null);

        } else if (file != null) {
            // GIF or photo?
            if (file.getPath().endsWith(".gif") == false) {
                imageView.setImageResource(DrawableIds.ic_xxl_clock_gray_padding_20);

                new Thread(new PhotoLoader(this)).start();
            } else {
                // The GIF view takes the image view's place rather than layering over it.
                imageView.setVisibility(View.GONE);
                gifView.setVisibility(View.VISIBLE);
                gifView.loadGif(file.getPath());
            }
        }

        //
        // Setup click listeners
        //
        leftButton.setOnClickListener(this);
        dialog.findViewById(AppId.layout_share).setOnClickListener(this);
        dialog.findViewById(AppId.layout_info).setOnClickListener(this);
        dialog.findViewById(AppId.layout_delete).setOnClickListener(this);

        // The GIF view toggles controls via raw touch timing, the image view via ordinary clicks.
        gifView.setOnTouchListener(new TapToggleListener());
        imageView.setOnClickListener(new ToggleControlsListener(this));

        AppUtils.loadDefaultBannerAd(activity, (FrameLayout) dialog.findViewById(AppId.layout_ad));

        return dialog;
    }

    /**
     * Listens to handles menu click events.
     */
    @Override
    public void onClick(View view) {
        // Every handled control fades, the back arrow included.
        AppUtils.fadeInView(view);

        if (view.getId() == AppId.iv_left) {
            dismiss();

        } else if (view.getId() == AppId.layout_share) {
            // Share a file URL?
            if (FileUtils.isBlank(null)) {
                AppUtils.shareFile(activity, file);

            } else {
                Context context = activity;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, (String) null);
                context.startActivity(intent);
            }

        } else if (view.getId() == AppId.layout_info) {
            AppUtils.showFileInfo(activity, file);

        } else if (view.getId() == AppId.layout_delete) {

            final LoadingDialogBuilder builder = new LoadingDialogBuilder(activity);
            builder.show();
            builder.showMessageWithAction(getString(StringIds.confirm_delete_item), getString(StringIds.cancel), getString(StringIds.ok), new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Delete this single file; a missing file counts as deleted
                    if (file.exists() ? file.delete() : true) {
                        builder.dismiss();

                        // Broadcast file change
                        AppUtils.scanMediaFile(activity, file);

                        // Inform of position on item deletion to update bindings
                        if (listener != null) {
                            // Called even with position -1, which MediaBrowserDialog relies on to
                            // close itself.
                            listener.onItemDeleted(position);
                        }
                        dismiss();
                    } else {
                        builder.showMessage(getString(StringIds.error_general));
                    }
                }
            });
        }
    }

    /**
     * Detects the duration of a tap and toggles controls display.
     */
    public class TapToggleListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Event times are uptime milliseconds, the same clock as ACTION_UP.
                    touchDownTime = motionEvent.getEventTime();
                    break;

                case MotionEvent.ACTION_UP:
                    // Down and up within 100 ms count as a tap; longer presses leave the controls
                    // alone.
                    if ((motionEvent.getEventTime() - touchDownTime) <= 100) {
                        // This was a short tap, so toggle the header
                        // and footer visibility
                        if (header.getVisibility() == View.VISIBLE) {
                            header.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                            header.setVisibility(View.GONE);

                            footer.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                            footer.setVisibility(View.GONE);

                        } else {
                            header.setVisibility(View.VISIBLE);
                            header.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));

                            footer.setVisibility(View.VISIBLE);
                            footer.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                        }
                    }

                // ACTION_UP falls through to here, which only breaks.
                default:
                    break;
            }

            // Returning false leaves the event unconsumed, so the view still handles it.
            return false;
        }
    }
}
