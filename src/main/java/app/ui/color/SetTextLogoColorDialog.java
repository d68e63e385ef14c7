/*
 * Recolors either three text views or two logo images, with the mode chosen by whether leftText is
 * null. onCreateDialog inflates and binds the layout, relabels the center entry and hides the
 * right one in logo mode, then styles the entries and routes their clicks to onClick. In text mode
 * the entries open ColorPickerSheets through pickTextColor, or a combined picker that writes all
 * three texts at once. In logo mode the pickers tint the ImageViews with SRC_IN color filters.
 * They store the chosen colors in the static fields AppUtils.leftLogoColor and rightLogoColor,
 * which persist beyond this dialog. Closing the dialog notifies the optional DismissListener.
 */
package app.ui.color;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.dialog.sheet.ColorPickerSheet;
import app.saturation.listener.ValueListener;
import app.slider.callback.ValueCallback;
import app.ui2.DismissListener;
import app.ui.util.AppUtils;
import androidx.fragment.app.DialogFragment;
import com.fensavia.circletext.R;
import com.fensavia.circletext.databinding.DialogSetTextLogoColorBinding;

public class SetTextLogoColorDialog extends DialogFragment implements View.OnClickListener {

    public Activity activity;
    public DialogSetTextLogoColorBinding views;

    /**
     * May be null; onDismiss checks it before calling.
     */
    public final DismissListener dismissListener;
    /**
     * Null selects logo mode throughout this class; when it is non-null, centerText and rightText
     * are used without checks, so all three must then be set.
     */
    public final TextView leftText;
    public final TextView centerText;
    public final TextView rightText;
    /**
     * Read only on the logo-mode paths; the text-mode paths never touch the logos.
     */
    public final ImageView leftLogo;
    public final ImageView rightLogo;

    public SetTextLogoColorDialog(TextView leftText, TextView centerText, TextView rightText, ImageView leftLogo, ImageView rightLogo, DismissListener dismissListener) {
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
        this.leftLogo = leftLogo;
        this.rightLogo = rightLogo;
        this.dismissListener = dismissListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Kept in a field because onClick and pickTextColor build their ColorPickerSheets from it
        // after this method has run.
        activity = requireActivity();
        Dialog dialog = AppUtils.createDialog(activity, R.style.dialog_anim_fade_in_out);
        // Color 0 is fully transparent, so only the inflated layout's own backgrounds are visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Inflate the layout
        LayoutInflater inflater = dialog.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_set_text_logo_color, null, false);

        // Bind the views manually
        RelativeLayout layoutParent = dialogView.findViewById(R.id.layout_parent);
        // Each lookup fails fast with the missing view's name, since the setup below uses every
        // bound view without null checks.
        if (layoutParent == null) {
            throw new NullPointerException("Missing required view with ID: layoutParent");
        }

        LinearLayout layoutSplit = dialogView.findViewById(R.id.layout_split);
        if (layoutSplit == null) {
            throw new NullPointerException("Missing required view with ID: layoutSplit");
        }

        ScrollView scrollView = dialogView.findViewById(R.id.scroll_view);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: scrollView");
        }

        TextView tvColorAll = dialogView.findViewById(R.id.tv_color_all);
        if (tvColorAll == null) {
            throw new NullPointerException("Missing required view with ID: tvColorAll");
        }

        TextView tvColorCenter = dialogView.findViewById(R.id.tv_color_center);
        if (tvColorCenter == null) {
            throw new NullPointerException("Missing required view with ID: tvColorCenter");
        }

        TextView tvColorLeft = dialogView.findViewById(R.id.tv_color_left);
        if (tvColorLeft == null) {
            throw new NullPointerException("Missing required view with ID: tvColorLeft");
        }

        TextView tvColorRight = dialogView.findViewById(R.id.tv_color_right);
        if (tvColorRight == null) {
            throw new NullPointerException("Missing required view with ID: tvColorRight");
        }

        // The inflated root is cast to RelativeLayout, so the layout's top element must be one.
        views = new DialogSetTextLogoColorBinding(
                (RelativeLayout) dialogView,
                layoutParent,
                layoutSplit,
                scrollView,
                tvColorAll,
                tvColorCenter,
                tvColorLeft,
                tvColorRight
        );

        // Set content view and show dialog
        dialog.setContentView(views.getRoot());
        dialog.show();

        // Logo mode: the center entry colors the right logo, the right entry is hidden
        if (leftText == null) {
            // Hiding tvColorRight means its click case can only fire in text mode, where rightText
            // is set.
            views.tvColorCenter.setText(getString(R.string.right));
            views.tvColorRight.setVisibility(View.GONE);
        }

        // The scroll view's background must be a LayerDrawable or this cast throws.
        AppUtils.tintLayerDrawable(activity, (LayerDrawable) views.scrollView.getBackground());
        AppUtils.setListSelectorNormal(activity, views.tvColorAll);
        AppUtils.setListSelectorNormal(activity, views.layoutSplit);

        // All four entries use the app's main color for their text.
        views.tvColorAll.setTextColor(AppUtils.getMainColor(activity));
        views.tvColorLeft.setTextColor(AppUtils.getMainColor(activity));
        views.tvColorCenter.setTextColor(AppUtils.getMainColor(activity));
        views.tvColorRight.setTextColor(AppUtils.getMainColor(activity));

        views.layoutParent.setOnClickListener(this);
        views.tvColorAll.setOnClickListener(this);
        views.tvColorLeft.setOnClickListener(this);
        views.tvColorCenter.setOnClickListener(this);
        views.tvColorRight.setOnClickListener(this);

        AppUtils.startAnimationRes(activity, views.scrollView, R.anim.slide_up_in);

        return dialog;
    }

    /**
     * Opens a picker seeded with the view's current text color. The live listener and onLowChanged
     * both write straight to the view, and nothing restores the old color, so the view keeps
     * whatever was last applied. The text-mode cases for a single entry use this method.
     */
    public final void pickTextColor(final TextView text) {
        ColorPickerSheet colorPickerSheet = new ColorPickerSheet(activity);
        colorPickerSheet.selectedColor = text.getCurrentTextColor();
        colorPickerSheet.crystalBackground = true;

        colorPickerSheet.colorChangeListener = new ValueListener() {
            public void onValueChanged(int color_) {
                text.setTextColor(color_);
            }
        };

        colorPickerSheet.selectListener = new ValueCallback() {
            @Override
            public void onLowChanged(int color) {
                text.setTextColor(color);
            }

            @Override
            public void onHighChanged(int color) {
            }
        };

        colorPickerSheet.show();
    }

    @SuppressLint({"NonConstantResourceId"})
    @Override
    public void onClick(View v) {
        ColorPickerSheet colorPickerSheet;
        switch (v.getId()) {
            case R.id.tv_color_all:
                // Each entry plays the same fade animation on the tapped view before opening its
                // picker.
                AppUtils.fadeInView(v);
                if (leftText != null) {
                    // These values are captured before the picker opens. After the live preview
                    // has set all three texts to one color, onLowChanged uses them to restore each
                    // text separately. Example: left red, center blue, right green; a yellow
                    // preview turns all three yellow, then onLowChanged sets them back to red,
                    // blue and green.
                    final int color_left = leftText.getCurrentTextColor();
                    final int color_center = centerText.getCurrentTextColor();
                    final int color_right = rightText.getCurrentTextColor();

                    colorPickerSheet = new ColorPickerSheet(activity);
                    // Seeded from the left text only, so when the three colors differ the picker
                    // starts at the left one.
                    colorPickerSheet.selectedColor = leftText.getCurrentTextColor();
                    colorPickerSheet.crystalBackground = true;

                    colorPickerSheet.colorChangeListener = new ValueListener() {
                        public void onValueChanged(int color) {
                            leftText.setTextColor(color);
                            centerText.setTextColor(color);
                            rightText.setTextColor(color);
                        }
                    };

                    colorPickerSheet.selectListener = new ValueCallback() {
                        // Restores the colors the texts had before the picker opened
                        @Override
                        public void onLowChanged(int color) {
                            leftText.setTextColor(color_left);
                            centerText.setTextColor(color_center);
                            rightText.setTextColor(color_right);
                        }

                        @Override
                        public void onHighChanged(int color) {
                        }
                    };

                    colorPickerSheet.show();
                    // This break inside the if ends text mode here; without it the case would
                    // continue into the logo code below.
                    break;
                }
                colorPickerSheet = new ColorPickerSheet(activity);
                // In logo mode AppUtils.leftLogoColor holds the left logo's color and
                // rightLogoColor the right one's, as read and written in these cases. The
                // combined picker seeds from the left.
                colorPickerSheet.selectedColor = AppUtils.leftLogoColor;
                colorPickerSheet.crystalBackground = true;

                // The live preview tints both logos but stores nothing; only onHighChanged writes
                // the static fields.
                colorPickerSheet.colorChangeListener = new ValueListener() {
                    public void onValueChanged(int color) {
                        leftLogo.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                        rightLogo.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }
                };

                colorPickerSheet.selectListener = new ValueCallback() {
                    @Override
                    public void onLowChanged(int i) {
                        // Reapplies the stored colors, which undoes an unsaved preview. Once
                        // onHighChanged has stored a new color, this reapplies that new color.
                        leftLogo.setColorFilter(AppUtils.leftLogoColor, PorterDuff.Mode.SRC_IN);
                        rightLogo.setColorFilter(AppUtils.rightLogoColor, PorterDuff.Mode.SRC_IN);
                    }

                    @Override
                    public void onHighChanged(int color) {
                        // Both fields take the same color, so the single-logo pickers below start
                        // from it next time.
                        AppUtils.leftLogoColor = color;
                        AppUtils.rightLogoColor = color;
                    }
                };

                colorPickerSheet.show();
                break;

            case R.id.tv_color_center:
                AppUtils.fadeInView(v);
                if (leftText != null) {
                    pickTextColor(centerText);
                    // Text mode ends here, so the logo code below runs only when leftText is null.
                    break;
                }
                colorPickerSheet = new ColorPickerSheet(activity);
                // In logo mode this entry is labeled "right" and edits the right logo, whose
                // stored color is rightLogoColor.
                colorPickerSheet.selectedColor = AppUtils.rightLogoColor;
                colorPickerSheet.crystalBackground = true;

                // Previews on the right logo only. onLowChanged applies the same tint and
                // onHighChanged stores it, so unlike the combined picker this path does not return
                // to the stored color.
                colorPickerSheet.colorChangeListener = new ValueListener() {
                    public void onValueChanged(int color) {
                        rightLogo.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }
                };

                colorPickerSheet.selectListener = new ValueCallback() {
                    @Override
                    public void onLowChanged(int color) {
                        rightLogo.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }

                    @Override
                    public void onHighChanged(int color) {
                        AppUtils.rightLogoColor = color;
                    }
                };

                colorPickerSheet.show();
                break;

            case R.id.tv_color_left:
                AppUtils.fadeInView(v);
                if (leftText != null) {
                    pickTextColor(leftText);
                    // Text mode ends here; the code below edits the left logo.
                    break;
                }
                colorPickerSheet = new ColorPickerSheet(activity);
                // The left logo's stored color is leftLogoColor; only onHighChanged updates it.
                colorPickerSheet.selectedColor = AppUtils.leftLogoColor;
                colorPickerSheet.crystalBackground = true;

                // Previews on the left logo only, with the same apply-then-store pattern as the
                // right-logo case.
                colorPickerSheet.colorChangeListener = new ValueListener() {
                    public void onValueChanged(int color) {
                        leftLogo.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }
                };

                colorPickerSheet.selectListener = new ValueCallback() {
                    @Override
                    public void onLowChanged(int color) {
                        leftLogo.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }

                    @Override
                    public void onHighChanged(int color) {
                        AppUtils.leftLogoColor = color;
                    }
                };

                colorPickerSheet.show();
                break;

            case R.id.tv_color_right:
                AppUtils.fadeInView(v);
                // Reached only in text mode, because this entry is GONE when leftText is null.
                pickTextColor(rightText);
                break;

            case R.id.layout_parent:
                // Tapping the parent layout closes the dialog and triggers onDismiss.
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // A null listener is skipped, and the base dismissal still runs in either case.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.onDismiss(dialogInterface);
    }
}
