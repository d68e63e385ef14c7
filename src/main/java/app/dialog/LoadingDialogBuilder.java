/*
 * Builds and drives a transparent popup that first shows a rotating spinner with a message, then
 * can switch to a final message with a close button and an optional action button. Set message,
 * cancelable and keepScreenOn before show(). show() creates the dialog and looks up the views, so
 * the showMessage methods need it to have run first. Before show(), dismiss() is the only method
 * that does not touch the views. Each show() call makes a new Dialog and rebinds every view field
 * to it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.util.AppUtils;
import app.core.R;
import app.file.util.FileUtils;

public class LoadingDialogBuilder {
    public final Activity activity;
    public ImageView spinner;
    public TextView messageView;
    public ProgressBar progressBar;
    public TextView closeButton;
    public TextView actionButton;
    public Dialog dialog;
    /**
     * Text for the spinner stage. When FileUtils.isBlank reports it blank at show(), the
     * processing string replaces it, and that replacement stays in this field.
     */
    public String message;
    public boolean cancelable = true;
    /**
     * Read at show() to add the keep-screen-on flag, and read again by the dismiss listener to
     * clear it, so both reads must see the same value for the flag to be cleared.
     */
    public boolean keepScreenOn = false;

    public LoadingDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Before show() the dialog is null, and this does nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Turns the loading state into a final one. It stops and hides the spinner, hides the progress
     * bar, shows the message, the action row and the close button labelled with the close string,
     * and hides the action button. The visibility checks only skip redundant sets. The close tap
     * fades the button and calls dismiss().
     */
    public void showMessage(String message) {
        spinner.clearAnimation();
        spinner.setVisibility(View.GONE);
        if (messageView.getVisibility() == View.GONE) {
            messageView.setVisibility(View.VISIBLE);
        }
        messageView.setText(message);
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if (dialog.findViewById(R.id.layout_action).getVisibility() == View.GONE) {
            dialog.findViewById(R.id.layout_action).setVisibility(View.VISIBLE);
        }
        if (closeButton.getVisibility() == View.GONE) {
            closeButton.setVisibility(View.VISIBLE);
        }
        if (actionButton.getVisibility() == View.VISIBLE) {
            actionButton.setVisibility(View.GONE);
        }
        closeButton.setText(activity.getString(R.string.close));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.fadeInView(v);
                dismiss();
            }
        });
    }

    /**
     * Same switch as showMessage, but with the caller's close label. It hides the action button,
     * so showMessageWithAction has to set and reveal that button after this call, not before.
     */
    public void showMessageWithClose(String message, String closeText) {
        spinner.clearAnimation();
        spinner.setVisibility(View.GONE);
        if (messageView.getVisibility() == View.GONE) {
            messageView.setVisibility(View.VISIBLE);
        }
        messageView.setText(message);
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if (dialog.findViewById(R.id.layout_action).getVisibility() == View.GONE) {
            dialog.findViewById(R.id.layout_action).setVisibility(View.VISIBLE);
        }
        if (closeButton.getVisibility() == View.GONE) {
            closeButton.setVisibility(View.VISIBLE);
        }
        if (actionButton.getVisibility() == View.VISIBLE) {
            actionButton.setVisibility(View.GONE);
        }
        closeButton.setText(closeText);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.fadeInView(v);
                dismiss();
            }
        });
    }

    public void showMessageWithAction(String message, String closeText,
                                      String actionText, View.OnClickListener actionListener) {
        // Must come first, because showMessageWithClose hides the action button and would undo the
        // three steps below.
        showMessageWithClose(message, closeText);
        actionButton.setText(actionText);
        actionButton.setOnClickListener(actionListener);
        actionButton.setVisibility(View.VISIBLE);
    }

    public void show() {
        // A new Dialog is made on each call, and the view fields below are rebound to it, so a
        // builder shown twice drives only the latest dialog.
        dialog = AppUtils.createDialog(activity, R.style.dialog_anim_fade_in_out);

        // Set Keep Screen On if needed
        if (keepScreenOn) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Set the dialog content view and background
        dialog.setContentView(R.layout.popup_view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Set dialog cancelable and on dismiss listener
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (keepScreenOn) {
                    ((Dialog) dialogInterface).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });

        // Handle cancel on touch for cancelable dialogs
        if (cancelable) {
            // Outside taps dismiss only when cancelable. With cancelable false, neither back nor
            // these taps close the popup, which leaves the showMessage close button or dismiss()
            // as the way out.
            dialog.findViewById(R.id.layout_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // Initialize dialog views after content is set
        spinner = dialog.findViewById(R.id.iv_spinner);
        messageView = dialog.findViewById(R.id.tv_message);
        progressBar = dialog.findViewById(R.id.progress_bar);
        closeButton = dialog.findViewById(R.id.tv_close);
        actionButton = dialog.findViewById(R.id.tv_action);

        // Fall back to the default message
        if (FileUtils.isBlank(message)) {
            message = activity.getString(R.string.processing);
        }
        messageView.setText(message);
        // Links in the message take the app's main color, as do the spinner, the progress fill and
        // both buttons; the progress track takes the border color.
        messageView.setLinkTextColor(AppUtils.getMainColor(activity));

        spinner.setColorFilter(AppUtils.getMainColor(activity), PorterDuff.Mode.SRC_IN);
        progressBar.getProgressDrawable().setTint(AppUtils.getColorCompat(activity, R.color.border));
        progressBar.setProgressTintList(ColorStateList.valueOf(AppUtils.getMainColor(activity)));

        closeButton.setTextColor(AppUtils.getMainColor(activity));
        actionButton.setTextColor(AppUtils.getMainColor(activity));

        // The spinner keeps rotating until showMessage or showMessageWithClose clears its
        // animation.
        AppUtils.startAnimationRes(activity, spinner, R.anim.rotate_spinner);

        // Finally, show the dialog
        dialog.show();
    }
}
