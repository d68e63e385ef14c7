/*
 * Shows a dialog for editing the background colour and padding of a photo view. onCreateDialog
 * inflates the layout, checks that all twelve required child views exist and wraps them in a
 * FilterPanelBinding. It then shows the dialog and loads the current colour and padding from
 * ImageController into the swatch, seek bar and label. Padding changes go through
 * PaddingSeekListener and colour changes through a ColorPickerSheet opened from onClick; both
 * write to ImageController and then call PhotoHelper.applyBackground to redraw. On dismissal the
 * supplied DismissListener, if any, is notified.
 */
package app.photo.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fensavia.circletext.controller.ImageController;
import com.fensavia.circletext.helper.PhotoHelper;

import app.ui.layout.FilterPanelBinding;
import app.ui.util.AppUtils;
import app.dialog.sheet.ColorPickerSheet;
import app.slider.callback.ValueCallback;
import app.saturation.listener.ValueListener;
import app.ui2.DismissListener;

import com.fensavia.circletext.R;

public class PhotoBackgroundDialog extends DialogFragment implements View.OnClickListener {
    /**
     * The image whose background colour and padding are read and written through ImageController;
     * it stays the same for the dialog's lifetime.
     */
    public final ImageView photoView;
    /**
     * Set in onCreateDialog; onClick's listeners and PaddingSeekListener pass it to
     * ImageController and PhotoHelper, so they work only after the dialog has been created.
     */
    public Activity activity;
    /**
     * May be null; onDismiss checks for that before calling it.
     */
    public final DismissListener dismissListener;
    /**
     * Built in onCreateDialog and read by PaddingSeekListener to update the padding label.
     */
    public FilterPanelBinding colorViews;

    public PhotoBackgroundDialog(ImageView photoView, DismissListener dismissListener) {
        this.photoView = photoView;
        this.dismissListener = dismissListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle hashArg) {
        activity = requireActivity();
        Dialog dialog = AppUtils.createDialog(activity, R.style.dialog_anim_fade_in_out);
        // A transparent window background means only the layout's own drawables show around the
        // panel.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = dialog.getLayoutInflater().inflate(R.layout.dialog_set_photo_background, null, false);
        String missingId;
        int i = R.id.layout_border_color;
        // Views are looked up one at a time, and the first null ends the chain and puts its name
        // in the exception at the end; for example, a missing tv_title gives "Missing required
        // view with ID: tvTitle".
        RelativeLayout layoutBorderColor = root.findViewById(i);
        if (layoutBorderColor != null) {
            i = R.id.layout_color;
            LinearLayout layoutColor = root.findViewById(i);
            if (layoutColor != null) {
                i = R.id.layout_padding;
                LinearLayout layoutPadding = root.findViewById(i);
                if (layoutPadding != null) {
                    i = R.id.layout_padding_value;
                    RelativeLayout layoutPaddingValue = root.findViewById(i);
                    if (layoutPaddingValue != null) {
                        i = R.id.layout_parent;
                        RelativeLayout layoutParent = root.findViewById(i);
                        if (layoutParent != null) {
                            i = R.id.scroll_view;
                            ScrollView scrollView = root.findViewById(i);
                            if (scrollView != null) {
                                i = R.id.seek_bar_padding;
                                SeekBar seekBarPadding = root.findViewById(i);
                                if (seekBarPadding != null) {
                                    i = R.id.tv_color;
                                    TextView tvColor = root.findViewById(i);
                                    if (tvColor != null) {
                                        i = R.id.tv_padding;
                                        TextView tvPadding = root.findViewById(i);
                                        if (tvPadding != null) {
                                            i = R.id.tv_padding_value;
                                            TextView tvPaddingValue = root.findViewById(i);
                                            if (tvPaddingValue != null) {
                                                i = R.id.tv_title;
                                                TextView tvTitle = root.findViewById(i);
                                                if (tvTitle != null) {
                                                    i = R.id.view_color;
                                                    View viewColor = root.findViewById(i);
                                                    if (viewColor != null) {
                                                        colorViews = new FilterPanelBinding(
                                                                (RelativeLayout) root,
                                                                layoutBorderColor,
                                                                layoutColor,
                                                                layoutPadding,
                                                                layoutPaddingValue,
                                                                layoutParent,
                                                                scrollView,
                                                                seekBarPadding,
                                                                tvColor,
                                                                tvPadding,
                                                                tvPaddingValue,
                                                                tvTitle,
                                                                viewColor
                                                        );

                                                        // The dialog is shown before its views are styled
                                                        // and filled; all the steps below still run before
                                                        // onCreateDialog returns.
                                                        dialog.setContentView(colorViews.topPanel);
                                                        dialog.show();

                                                        // The colour swatch starts with the photo's current
                                                        // background colour.
                                                        colorViews.divider.setBackgroundColor(ImageController.getBackgroundColor(activity, photoView));

                                                        // setMin exists only from API 26, and on older
                                                        // releases the SeekBar minimum is already 0, so on
                                                        // both the range is 0 to 200.
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                                            colorViews.seekBar.setMin(0);
                                                        colorViews.seekBar.setMax(200);

                                                        // Progress is set before the change listener is
                                                        // attached below, so this starting value does not
                                                        // trigger a write back through PaddingSeekListener.
                                                        colorViews.seekBar.setProgress(ImageController.getBackgroundPadding(activity, photoView));
                                                        colorViews.labelC.setText(String.valueOf(ImageController.getBackgroundPadding(activity, photoView)));

                                                        AppUtils.tintLayerDrawable(activity, (LayerDrawable) colorViews.scrollArea.getBackground());
                                                        AppUtils.setListSelectorNormal(activity, colorViews.labelD);
                                                        AppUtils.setListSelectorBackground(activity, colorViews.sidePanel);
                                                        AppUtils.setListSelectorNormal(activity, colorViews.buttonPanel);

                                                        AppUtils.styleTextView(activity, colorViews.labelD);
                                                        AppUtils.styleTextView(activity, colorViews.labelA);
                                                        AppUtils.styleTextView(activity, colorViews.labelB);
                                                        AppUtils.styleTextView(activity, colorViews.labelC);
                                                        AppUtils.tintSeekBar(activity, colorViews.seekBar);

                                                        // A light theme uses bg_color and a dark theme uses
                                                        // bg_color_dark.
                                                        final boolean s = AppUtils.isLightTheme(activity);
                                                        colorViews.bottomPanel.setBackgroundResource(s ? R.drawable.bg_color : R.drawable.bg_color_dark);

                                                        // overlayPanel and sidePanel send their clicks to
                                                        // onClick, which acts only on the ids layout_color
                                                        // and layout_parent.
                                                        colorViews.overlayPanel.setOnClickListener(this);
                                                        colorViews.sidePanel.setOnClickListener(this);

                                                        // The listener is attached after all the setup
                                                        // above, so none of those steps fires it.
                                                        colorViews.seekBar.setOnSeekBarChangeListener(new PaddingSeekListener(PhotoBackgroundDialog.this));

                                                        AppUtils.startAnimationRes(activity, colorViews.scrollArea, R.anim.slide_up_in);
                                                        return dialog;
                                                    }
                                                    missingId = "viewColor";
                                                } else {
                                                    missingId = "tvTitle";
                                                }
                                            } else {
                                                missingId = "tvPaddingValue";
                                            }
                                        } else {
                                            missingId = "tvPadding";
                                        }
                                    } else {
                                        missingId = "tvColor";
                                    }
                                } else {
                                    missingId = "seekBarPadding";
                                }
                            } else {
                                missingId = "scrollView";
                            }
                        } else {
                            missingId = "layoutParent";
                        }
                    } else {
                        missingId = "layoutPaddingValue";
                    }
                } else {
                    missingId = "layoutPadding";
                }
            } else {
                missingId = "layoutColor";
            }
        } else {
            missingId = "layoutBorderColor";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // layout_color opens the colour picker, layout_parent closes the dialog, and any other id
        // is ignored.
        switch (view.getId()) {
            case R.id.layout_color:
                final ColorPickerSheet c = new ColorPickerSheet(activity);
                // The picker opens on the current background colour, shown over a crystal-style
                // background.
                c.selectedColor = ImageController.getBackgroundColor(activity, photoView);
                c.crystalBackground = true;
                // Each live colour change is applied at once: it is stored for the image view, the
                // background is redrawn and the swatch is updated.
                c.colorChangeListener = new ValueListener() {
                    @Override
                    public void onValueChanged(int mColor) {
                        ImageController.setBackgroundColor((Context) activity, photoView, mColor);
                        PhotoHelper.applyBackground(activity, photoView);
                        colorViews.divider.setBackgroundColor(mColor);
                    }
                };
                // onLowChanged repeats the colour listener's three steps with the chosen value;
                // onHighChanged has no body, so that signal changes nothing.
                c.selectListener = new ValueCallback() {
                    @Override
                    public void onHighChanged(int i) {

                    }

                    @Override
                    public void onLowChanged(int val) {
                        ImageController.setBackgroundColor((Context) activity, photoView, val);
                        PhotoHelper.applyBackground(activity, photoView);
                        colorViews.divider.setBackgroundColor(val);
                    }
                };
                c.show();
                break;
            case R.id.layout_parent:
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The owner is told before the fragment's own dismissal handling runs.
        if (dismissListener != null) dismissListener.onDismiss();
        super.onDismiss(dialog);
    }
}
