/*
 * Shows a dialog with two color entries that edit one TextView: the first sends colors through
 * TextHelper.setBackgroundColor and the second sets the view's text color. onCreateDialog inflates
 * and binds the layout, seeds both swatches from the text view, styles them for the current theme
 * and routes clicks to onClick. Each tap on an entry builds a new ColorPickerSheet. Its listeners
 * write every color to both the text view and the matching swatch, so the swatch shows what was
 * last applied. Closing the dialog notifies the optional DismissListener.
 */
package app.ui.color;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.fensavia.circletext.databinding.DialogSetColorBinding;
import com.fensavia.circletext.helper.TextHelper;

public class SetColorDialog extends DialogFragment implements View.OnClickListener {

    public Activity activity;
    public DialogSetColorBinding views;

    /**
     * May be null; onDismiss checks it before calling.
     */
    public final DismissListener dismissListener;
    /**
     * Changes from both pickers land directly on this live view, not on a copy held by the dialog.
     */
    public final TextView text;

    public SetColorDialog(TextView text, DismissListener dismissListener) {
        this.text = text;
        this.dismissListener = dismissListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Kept in a field because onClick needs it to build each ColorPickerSheet and to pass to
        // TextHelper, and onClick can only run after this method has set it.
        activity = requireActivity();
        Dialog dialog = AppUtils.createDialog(activity, R.style.dialog_anim_fade_in_out);
        // Color 0 is fully transparent, so only the inflated layout's own backgrounds are visible,
        // not the window's default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Inflate the layout
        LayoutInflater inflater = dialog.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_set_color, null, false);

        // Bind the views manually
        RelativeLayout layoutBorderColor1 = dialogView.findViewById(R.id.layout_border_color_1);
        // Each lookup fails fast with the missing view's name, since the binding and the setup
        // code below use every view without further null checks.
        if (layoutBorderColor1 == null) {
            throw new NullPointerException("Missing required view with ID: layoutBorderColor1");
        }

        RelativeLayout layoutBorderColor2 = dialogView.findViewById(R.id.layout_border_color_2);
        if (layoutBorderColor2 == null) {
            throw new NullPointerException("Missing required view with ID: layoutBorderColor2");
        }

        LinearLayout layoutColor1 = dialogView.findViewById(R.id.layout_color_1);
        if (layoutColor1 == null) {
            throw new NullPointerException("Missing required view with ID: layoutColor1");
        }

        LinearLayout layoutColor2 = dialogView.findViewById(R.id.layout_color_2);
        if (layoutColor2 == null) {
            throw new NullPointerException("Missing required view with ID: layoutColor2");
        }

        RelativeLayout layoutParent = dialogView.findViewById(R.id.layout_parent);
        if (layoutParent == null) {
            throw new NullPointerException("Missing required view with ID: layoutParent");
        }

        ScrollView scrollView = dialogView.findViewById(R.id.scroll_view);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: scrollView");
        }

        TextView tvColor = dialogView.findViewById(R.id.tv_color);
        if (tvColor == null) {
            throw new NullPointerException("Missing required view with ID: tvColor");
        }

        TextView tvColor1 = dialogView.findViewById(R.id.tv_color_1);
        if (tvColor1 == null) {
            throw new NullPointerException("Missing required view with ID: tvColor1");
        }

        TextView tvColor2 = dialogView.findViewById(R.id.tv_color_2);
        if (tvColor2 == null) {
            throw new NullPointerException("Missing required view with ID: tvColor2");
        }

        View viewColor1 = dialogView.findViewById(R.id.view_color_1);
        if (viewColor1 == null) {
            throw new NullPointerException("Missing required view with ID: viewColor1");
        }

        View viewColor2 = dialogView.findViewById(R.id.view_color_2);
        if (viewColor2 == null) {
            throw new NullPointerException("Missing required view with ID: viewColor2");
        }

        // The inflated root itself is cast to RelativeLayout, so the layout's top element must be
        // one or this throws ClassCastException.
        views = new DialogSetColorBinding(
                (RelativeLayout) dialogView,
                layoutBorderColor1,
                layoutBorderColor2,
                layoutColor1,
                layoutColor2,
                layoutParent,
                scrollView,
                tvColor,
                tvColor1,
                tvColor2,
                viewColor1,
                viewColor2
        );

        dialog.setContentView(views.getRoot());
        dialog.show();

        // Initialize the dialog
        views.viewColor1.setBackgroundColor(text.getId());
        views.viewColor2.setBackgroundColor(text.getCurrentTextColor());
        // The scroll view's background must be a LayerDrawable or this cast throws.
        AppUtils.tintLayerDrawable(activity, (LayerDrawable) views.scrollView.getBackground());
        AppUtils.setListSelectorNormal(activity, views.tvColor);
        AppUtils.setListSelectorBackground(activity, views.layoutColor1);
        AppUtils.setListSelectorBackground(activity, views.layoutColor2);
        AppUtils.styleTextView(activity, views.tvColor);
        AppUtils.styleTextView(activity, views.tvColor1);
        AppUtils.styleTextView(activity, views.tvColor2);

        // Both border frames choose their drawable from the theme once, at creation; a theme
        // change while the dialog is open is not reflected.
        views.layoutBorderColor1.setBackgroundResource(AppUtils.isLightTheme(activity) ? R.drawable.bg_color : R.drawable.bg_color_dark);
        views.layoutBorderColor2.setBackgroundResource(AppUtils.isLightTheme(activity) ? R.drawable.bg_color : R.drawable.bg_color_dark);

        // Only these three views get this listener, so onClick's switch covers every click it can
        // receive.
        views.layoutParent.setOnClickListener(this);
        views.layoutColor1.setOnClickListener(this);
        views.layoutColor2.setOnClickListener(this);

        AppUtils.startAnimationRes(activity, views.scrollView, R.anim.slide_up_in);

        return dialog;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        ColorPickerSheet colorPickerSheet;
        switch (v.getId()) {
            case R.id.layout_color_1:
                colorPickerSheet = new ColorPickerSheet(activity);
                colorPickerSheet.selectedColor = text.getId();
                colorPickerSheet.crystalBackground = true;

                // Fires as the user moves through colors, giving a live preview on both the text
                // view and swatch 1.
                colorPickerSheet.colorChangeListener = new ValueListener() {
                    public void onValueChanged(int color) {
                        TextHelper.setBackgroundColor(activity, text, color);
                        views.viewColor1.setBackgroundColor(color);
                    }
                };

                // onLowChanged repeats the live update and onHighChanged is empty, so this path
                // has no separate commit step and never restores an earlier color.
                colorPickerSheet.selectListener = new ValueCallback() {
                    @Override
                    public void onLowChanged(int color) {
                        TextHelper.setBackgroundColor(activity, text, color);
                        views.viewColor1.setBackgroundColor(color);
                    }

                    @Override
                    public void onHighChanged(int i) {
                    }
                };

                colorPickerSheet.show();
                break;

            case R.id.layout_color_2:
                colorPickerSheet = new ColorPickerSheet(activity);
                // Mirrors the first case, but writes through setTextColor directly instead of
                // TextHelper and updates swatch 2.
                colorPickerSheet.selectedColor = text.getCurrentTextColor();
                colorPickerSheet.crystalBackground = true;

                colorPickerSheet.colorChangeListener = new ValueListener() {
                    @Override
                    public void onValueChanged(int color) {
                        text.setTextColor(color);
                        views.viewColor2.setBackgroundColor(color);
                    }
                };

                colorPickerSheet.selectListener = new ValueCallback() {
                    @Override
                    public void onLowChanged(int color) {
                        text.setTextColor(color);
                        views.viewColor2.setBackgroundColor(color);
                    }

                    @Override
                    public void onHighChanged(int color) {
                    }
                };

                colorPickerSheet.show();
                break;

            // Tapping the parent layout closes the dialog, which then runs onDismiss below.
            case R.id.layout_parent:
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
