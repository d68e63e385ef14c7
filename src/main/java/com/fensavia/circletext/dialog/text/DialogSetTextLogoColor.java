/*
 * Edits the colours of a text logo in one of two modes, chosen by whether tvLeft is null. With
 * tvLeft present it recolours the three TextViews, applying each picker change live and restoring
 * on cancel. With tvLeft null it tints the two ImageViews through a SRC_IN colour filter and
 * records the chosen colours in the shared Variables.text2LeftColor and text2RightColor. Those
 * fields are written only on a successful pick and are read back on some cancels. initUI adapts
 * the rows to the mode, onClick routes each row to the matching picker setup, and tapping the
 * outer layout dismisses and notifies the optional listener.
 */
package com.fensavia.circletext.dialog.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fensavia.circletext.R;
import com.fensavia.circletext.databinding.DialogSetTextLogoColorBinding;
import com.fensavia.circletext.variable.Variables;
import com.desasdk.callback.OnAnyScreenActionListener;
import com.desasdk.controller.AppController;
import com.desasdk.helper.AnimationHelper;
import com.desasdk.helper.ThemeHelper;
import com.desasdk.util.DialogUtils;
import com.desasdk.view.actionsheet.ActionSheetColorPicker;
import com.desasdk.view.actionsheet.callback.OnColorPickedListener;
import com.desasdk.view.colorpicker.callback.OnColorChangedListener;

public class DialogSetTextLogoColor extends DialogFragment implements View.OnClickListener {
    private final OnAnyScreenActionListener onAnyScreenActionListener;
    /**
     * Used only when tvLeft is null; these are tinted with a colour filter rather than given a
     * text colour.
     */
    private final ImageView ivTextLeft;
    private final ImageView ivTextRight;
    /**
     * Doubles as the mode switch: null selects image mode for every row. When it is non-null,
     * tvCenter and tvRight are dereferenced as well and must also be non-null.
     */
    private final TextView tvLeft;
    private final TextView tvCenter;
    private final TextView tvRight;

    private DialogSetTextLogoColorBinding binding;
    private Activity activity;

    public DialogSetTextLogoColor(TextView tvLeft,
                                  TextView tvCenter,
                                  TextView tvRight,
                                  ImageView ivTextLeft,
                                  ImageView ivTextRight,
                                  OnAnyScreenActionListener onAnyScreenActionListener) {
        this.tvLeft = tvLeft;
        this.tvCenter = tvCenter;
        this.tvRight = tvRight;
        this.ivTextLeft = ivTextLeft;
        this.ivTextRight = ivTextRight;
        this.onAnyScreenActionListener = onAnyScreenActionListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = requireActivity();
        final Dialog dialog = DialogUtils.getNewDialog(activity, R.style.dialog_anim_fade_in_out);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogSetTextLogoColorBinding.inflate(dialog.getLayoutInflater());

        dialog.setContentView(binding.getRoot());
        dialog.show();

        initUI();
        initTheme();
        initListener();

        AnimationHelper.startAnimation(activity, binding.scrollView, R.anim.slide_up_in);

        return dialog;
    }

    private void initUI() {
        // In image mode there are only two targets, so the centre row is relabelled to control the
        // right image and the right row is hidden. A GONE view takes no clicks, so the
        // tv_color_right case cannot fire in this mode.
        if (tvLeft == null) {
            binding.tvColorCenter.setText(getString(R.string.right));
            binding.tvColorRight.setVisibility(View.GONE);
        }
    }

    private void initTheme() {
        LayerDrawable layerDrawable = (LayerDrawable) binding.scrollView.getBackground();
        ThemeHelper.setBackgroundShadow(activity, layerDrawable);
        ThemeHelper.setBackgroundListItemNoClick(activity, binding.tvColorAll);
        ThemeHelper.setBackgroundListItemNoClick(activity, binding.layoutSplit);
        // All four row labels take the app's main colour.
        binding.tvColorAll.setTextColor(AppController.getAppMainColor(activity));
        binding.tvColorLeft.setTextColor(AppController.getAppMainColor(activity));
        binding.tvColorCenter.setTextColor(AppController.getAppMainColor(activity));
        binding.tvColorRight.setTextColor(AppController.getAppMainColor(activity));
    }

    private void initListener() {
        binding.layoutParent.setOnClickListener(this);
        binding.tvColorAll.setOnClickListener(this);
        binding.tvColorLeft.setOnClickListener(this);
        binding.tvColorCenter.setOnClickListener(this);
        binding.tvColorRight.setOnClickListener(this);
    }

    /**
     * Opens a picker for a single TextView, starting from its current text colour. Changes show
     * live, success keeps the last one, and cancel reapplies the colour the picker reports. Every
     * text-mode row except the all-row uses it.
     */
    private void changeATextColor(final TextView textView) {
        ActionSheetColorPicker color1 = new ActionSheetColorPicker(activity);

        color1.setDefaultColor(textView.getCurrentTextColor());
        color1.setTransparent();
        color1.setOnColorChangeListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                textView.setTextColor(color);
            }
        });
        color1.setOnColorPickedListener(new OnColorPickedListener() {
            @Override
            public void onPickSuccess(int color) {
                // Do nothing when pick success
            }

            @Override
            public void onPickCancel(int dfColor) {
                textView.setTextColor(dfColor);
            }
        });
        color1.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_parent:
                DialogSetTextLogoColor.this.dismiss();
                break;

            case R.id.tv_color_all:
                AnimationHelper.setAnimationClick(v);

                if (tvLeft != null) {
                    // The three colours are captured before the picker opens because the live
                    // preview overwrites all three with one value, and cancel needs each original
                    // back. For example, views in red, green and blue are dragged to black; cancel
                    // returns red, green and blue rather than one shared colour.
                    final int dfColorLeft = tvLeft.getCurrentTextColor();
                    final int dfColorCenter = tvCenter.getCurrentTextColor();
                    final int dfColorRight = tvRight.getCurrentTextColor();
                    ActionSheetColorPicker color = new ActionSheetColorPicker(activity);

                    // The picker starts from the left view's colour only, so when the colours
                    // differ, the centre and right values are not reflected in its start colour.
                    color.setDefaultColor(tvLeft.getCurrentTextColor());
                    color.setTransparent();
                    color.setOnColorChangeListener(new OnColorChangedListener() {
                        @Override
                        public void onColorChanged(int newColor) {
                            tvLeft.setTextColor(newColor);
                            tvCenter.setTextColor(newColor);
                            tvRight.setTextColor(newColor);
                        }
                    });
                    color.setOnColorPickedListener(new OnColorPickedListener() {
                        @Override
                        public void onPickSuccess(int color) {
                            // Do nothing when pick success
                        }

                        @Override
                        public void onPickCancel(int newColor) {
                            // Ignores the colour the picker passes and restores each view from its
                            // own snapshot.
                            tvLeft.setTextColor(dfColorLeft);
                            tvCenter.setTextColor(dfColorCenter);
                            tvRight.setTextColor(dfColorRight);
                        }
                    });
                    color.show();
                } else {
                    ActionSheetColorPicker color = new ActionSheetColorPicker(activity);

                    // Starts from the stored left colour even though both images are recoloured.
                    color.setDefaultColor(Variables.text2LeftColor);
                    color.setTransparent();
                    color.setOnColorChangeListener(new OnColorChangedListener() {
                        @Override
                        public void onColorChanged(int color) {
                            ivTextLeft.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                            ivTextRight.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                        }
                    });
                    color.setOnColorPickedListener(new OnColorPickedListener() {
                        @Override
                        public void onPickSuccess(int color) {
                            // Success is the only place the shared colours change, so a later
                            // cancel falls back to the last confirmed values. Both slots receive
                            // the same colour here.
                            Variables.text2LeftColor = color;
                            Variables.text2RightColor = color;
                        }

                        @Override
                        public void onPickCancel(int dfColor) {
                            // Cancel reads the stored colours rather than dfColor, so each image
                            // returns to its own last confirmed tint, and the two may differ.
                            ivTextLeft.setColorFilter(Variables.text2LeftColor, PorterDuff.Mode.SRC_IN);
                            ivTextRight.setColorFilter(Variables.text2RightColor, PorterDuff.Mode.SRC_IN);
                        }
                    });
                    color.show();
                }
                break;

            case R.id.tv_color_left:
                AnimationHelper.setAnimationClick(v);

                if (tvLeft != null) {
                    changeATextColor(tvLeft);
                } else {
                    ActionSheetColorPicker color = new ActionSheetColorPicker(activity);

                    color.setDefaultColor(Variables.text2LeftColor);
                    color.setTransparent();
                    color.setOnColorChangeListener(new OnColorChangedListener() {
                        @Override
                        public void onColorChanged(int color) {
                            ivTextLeft.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                        }
                    });
                    color.setOnColorPickedListener(new OnColorPickedListener() {
                        @Override
                        public void onPickSuccess(int color) {
                            // Only the left slot is committed; the right image and its stored
                            // colour stay untouched.
                            Variables.text2LeftColor = color;
                        }

                        @Override
                        public void onPickCancel(int dfColor) {
                            // Here cancel uses the colour the picker reports, unlike the all-row,
                            // which reads back from Variables.
                            ivTextLeft.setColorFilter(dfColor, PorterDuff.Mode.SRC_IN);
                        }
                    });
                    color.show();
                }
                break;

            case R.id.tv_color_center:
                AnimationHelper.setAnimationClick(v);

                if (tvLeft != null) {
                    // In text mode this row edits the centre view. In image mode the same row,
                    // relabelled in initUI, drives the right image.
                    changeATextColor(tvCenter);
                } else {
                    ActionSheetColorPicker color = new ActionSheetColorPicker(activity);

                    // The right image starts from text2RightColor and commits to it on success.
                    color.setDefaultColor(Variables.text2RightColor);
                    color.setTransparent();
                    color.setOnColorChangeListener(new OnColorChangedListener() {
                        @Override
                        public void onColorChanged(int color) {
                            ivTextRight.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                        }
                    });
                    color.setOnColorPickedListener(new OnColorPickedListener() {
                        @Override
                        public void onPickSuccess(int color) {
                            Variables.text2RightColor = color;
                        }

                        @Override
                        public void onPickCancel(int dfColor) {
                            ivTextRight.setColorFilter(dfColor, PorterDuff.Mode.SRC_IN);
                        }
                    });
                    color.show();
                }
                break;

            case R.id.tv_color_right:
                AnimationHelper.setAnimationClick(v);

                // There is no mode check because this row is only clickable in text mode, where
                // tvRight is expected to be set.
                changeATextColor(tvRight);
                break;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is optional and is notified before the fragment's own dismissal handling.
        if (onAnyScreenActionListener != null) onAnyScreenActionListener.onDismiss();

        super.onDismiss(dialog);
    }
}
