/*
 * Shows a sheet that slides up and edits the background colour and padding stored for one
 * ImageView through ImageController. Each edit is written to ImageController first, and then
 * PhotoHelper.applyBackground redraws the image from the stored values, so the sheet keeps no copy
 * of its own. onCreateDialog inflates the binding, then initUI, initTheme and initListener run in
 * that order, all using the binding and activity it set. Closing the sheet notifies the optional
 * screen listener.
 */
package com.fensavia.circletext.dialog.photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fensavia.circletext.R;
import com.fensavia.circletext.controller.ImageController;
import com.fensavia.circletext.databinding.DialogSetPhotoBackgroundBinding;
import com.fensavia.circletext.helper.PhotoHelper;
import com.desasdk.callback.OnAnyScreenActionListener;
import com.desasdk.controller.AppController;
import com.desasdk.helper.AnimationHelper;
import com.desasdk.helper.ThemeHelper;
import com.desasdk.util.DialogUtils;
import com.desasdk.view.actionsheet.ActionSheetColorPicker;
import com.desasdk.view.actionsheet.callback.OnColorPickedListener;
import com.desasdk.view.colorpicker.callback.OnColorChangedListener;

public class DialogSetPhotoBackground extends DialogFragment implements View.OnClickListener {
    private DialogSetPhotoBackgroundBinding binding;
    private final ImageView iv;
    private final OnAnyScreenActionListener onAnyScreenActionListener;
    /**
     * Always 0 in this class; the seek bar handlers treat any progress below it as out of range
     * and snap back to it.
     */
    private final int minProgress;
    /**
     * Set in onCreateDialog, and every helper and callback below reads it, so none of them may run
     * before the dialog is created.
     */
    private Activity activity;

    public DialogSetPhotoBackground(ImageView iv, OnAnyScreenActionListener onAnyScreenActionListener) {
        this.minProgress = 0;
        this.iv = iv;
        this.onAnyScreenActionListener = onAnyScreenActionListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = requireActivity();
        Dialog dialog = DialogUtils.getNewDialog(activity, R.style.dialog_anim_fade_in_out);
        // The transparent window background lets the layout's own scroll view background be the
        // only visible frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogSetPhotoBackgroundBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.show();
        initUI();
        initTheme();
        initListener();
        AnimationHelper.startAnimation(activity, binding.scrollView, R.anim.slide_up_in);
        return dialog;
    }

    private void initUI() {
        // The swatch starts from the stored colour, so reopening the sheet shows the last choice.
        binding.viewColor.setBackgroundColor(ImageController.getBackgroundColor(activity, iv));

        // SeekBar.setMin exists only from API 26; older devices keep the built-in minimum of zero,
        // so both paths give the range 0 to 200.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBarPadding.setMin(0);
        }
        binding.seekBarPadding.setMax(200);
        // A stored padding above 200 would pin the bar at its end, while the label below still
        // shows the stored number.
        binding.seekBarPadding.setProgress(ImageController.getBackgroundPadding(activity, iv));
        binding.tvPaddingValue.setText(String.valueOf(ImageController.getBackgroundPadding(activity, iv)));
    }

    private void initTheme() {
        // The layout must give the scroll view a LayerDrawable background, or this cast throws
        // ClassCastException.
        ThemeHelper.setBackgroundShadow(activity, (LayerDrawable) binding.scrollView.getBackground());
        ThemeHelper.setBackgroundListItemNoClick(activity, binding.tvTitle);
        ThemeHelper.setBackgroundListItem(activity, binding.layoutColor);
        ThemeHelper.setBackgroundListItemNoClick(activity, binding.layoutPadding);
        ThemeHelper.setTextViewBlack(activity, binding.tvTitle);
        ThemeHelper.setTextViewBlack(activity, binding.tvColor);
        ThemeHelper.setTextViewBlack(activity, binding.tvPadding);
        ThemeHelper.setTextViewBlack(activity, binding.tvPaddingValue);
        ThemeHelper.setSeekBar(activity, binding.seekBarPadding);

        binding.layoutBorderColor.setBackgroundResource(AppController.isLightMode(activity) ?
                R.drawable.bg_color : R.drawable.bg_color_dark);
    }

    private void initListener() {
        binding.layoutParent.setOnClickListener(this);

        binding.layoutColor.setOnClickListener(this);
        binding.seekBarPadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging to 35, for example, stores 35, relabels from the stored value and
                // redraws the image at once.
                if (progress >= minProgress) {
                    ImageController.setBackgroundPadding(activity, iv, progress);
                    // The label is read back from ImageController rather than from progress, so it
                    // shows what was actually stored.
                    binding.tvPaddingValue.setText(String.valueOf(ImageController.getBackgroundPadding(activity, iv)));
                    PhotoHelper.applyBackground(activity, iv);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Setting the progress here fires onProgressChanged again, and that call stores
                // the floor value.
                if (seekBar.getProgress() < minProgress)
                    seekBar.setProgress(minProgress);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_parent) {
            dismiss();
        } else if (id == R.id.layout_color) {
            // The picker opens on the stored colour, and each live change is stored, applied and
            // mirrored in the swatch, so the image previews colours while the picker is still
            // open.
            ActionSheetColorPicker actionSheetColorPicker = new ActionSheetColorPicker(activity);
            actionSheetColorPicker.setDefaultColor(ImageController.getBackgroundColor(activity, iv));
            actionSheetColorPicker.setTransparent();
            actionSheetColorPicker.setOnColorChangeListener(new OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    ImageController.setBackgroundColor(activity, iv, color);
                    PhotoHelper.applyBackground(activity, iv);
                    binding.viewColor.setBackgroundColor(color);
                }
            });
            actionSheetColorPicker.setOnColorPickedListener(new OnColorPickedListener() {
                @Override
                public void onPickSuccess(int color) {

                }

                // Cancel writes back the colour the picker passes in, through the same three steps
                // as a live change; success does nothing, leaving whatever onColorChanged last
                // stored.
                @Override
                public void onPickCancel(int color) {
                    ImageController.setBackgroundColor(activity, iv, color);
                    PhotoHelper.applyBackground(activity, iv);
                    binding.viewColor.setBackgroundColor(color);
                }
            });
            actionSheetColorPicker.show();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is optional and is told before the base class finishes the dismissal.
        if (onAnyScreenActionListener != null) {
            onAnyScreenActionListener.onDismiss();
        }
        super.onDismiss(dialog);
    }
}
