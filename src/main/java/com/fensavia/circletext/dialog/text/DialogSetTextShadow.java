/*
 * Sets the shadow colour and blur radius shared by a list of TextViews, reading its starting
 * values from the first view in the list. onCreateDialog builds and shows a dialog with a
 * transparent window, then runs initUI, initTheme and initListener. initUI must run before the
 * seek bar listener is attached, so that seeding the bar does not rewrite any shadows. Seek bar
 * moves and colour picks each call setShadowLayer on every view with zero offsets, keeping the
 * other shadow property of each view as it is. Tapping the outer layout dismisses the dialog and
 * notifies the optional listener.
 */
package com.fensavia.circletext.dialog.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fensavia.circletext.R;
import com.fensavia.circletext.databinding.DialogSetShadowBinding;
import com.desasdk.callback.OnAnyScreenActionListener;
import com.desasdk.controller.AppController;
import com.desasdk.helper.AnimationHelper;
import com.desasdk.helper.ThemeHelper;
import com.desasdk.util.DialogUtils;
import com.desasdk.view.actionsheet.ActionSheetColorPicker;
import com.desasdk.view.actionsheet.callback.OnColorPickedListener;
import com.desasdk.view.colorpicker.callback.OnColorChangedListener;

import java.util.ArrayList;

public class DialogSetTextShadow extends DialogFragment implements View.OnClickListener {
    private final int minProgress = 0;
    /**
     * Upper bound of the radius slider; larger shadow radii are clamped when shown, as traced in
     * initUI.
     */
    private final int maxProgress = 25;
    private final OnAnyScreenActionListener onAnyScreenActionListener;
    /**
     * Must hold at least one view: initUI and the colour row read index 0, which throws
     * IndexOutOfBoundsException on an empty list.
     */
    private final ArrayList<TextView> listTextView;

    private DialogSetShadowBinding binding;
    private Activity activity;

    public DialogSetTextShadow(ArrayList<TextView> listTextView, OnAnyScreenActionListener onAnyScreenActionListener) {
        this.listTextView = listTextView;
        this.onAnyScreenActionListener = onAnyScreenActionListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = requireActivity();
        final Dialog dialog = DialogUtils.getNewDialog(activity, R.style.dialog_anim_fade_in_out);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogSetShadowBinding.inflate(dialog.getLayoutInflater());

        dialog.setContentView(binding.getRoot());
        dialog.show();

        initUI();
        initTheme();
        initListener();

        AnimationHelper.startAnimation(activity, binding.scrollView, R.anim.slide_up_in);

        return dialog;
    }

    private void initUI() {
        // The first view stands in for the whole list, so if the views differ, the swatch and
        // slider show only its values.
        binding.viewColor.setBackgroundColor(listTextView.get(0).getShadowColor());

        // SeekBar.setMin exists only from API 26; on older versions the minimum is already 0,
        // which equals minProgress.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBar.setMin(minProgress);
        }

        binding.seekBar.setMax(maxProgress);
        // The float radius is truncated and then clamped by the seek bar to 0..25, so a radius of
        // 7.8 shows as 7 and a radius of 30 shows as 25. Because the listener is not yet attached,
        // this does not write the truncated value back to the views.
        binding.seekBar.setProgress((int) listTextView.get(0).getShadowRadius());
        binding.tvSeekBarValue.setText(String.valueOf(binding.seekBar.getProgress()));
    }

    private void initTheme() {
        LayerDrawable layerDrawable = (LayerDrawable) binding.scrollView.getBackground();
        ThemeHelper.setBackgroundShadow(activity, layerDrawable);
        ThemeHelper.setBackgroundListItemNoClick(activity, binding.tvTitle);
        ThemeHelper.setBackgroundListItem(activity, binding.layoutColor);
        ThemeHelper.setBackgroundListItemNoClick(activity, binding.layoutSeekBar);
        ThemeHelper.setTextViewBlack(activity, binding.tvTitle);
        ThemeHelper.setTextViewBlack(activity, binding.tvColor);
        ThemeHelper.setTextViewBlack(activity, binding.tvSeekBar);
        ThemeHelper.setTextViewBlack(activity, binding.tvSeekBarValue);
        ThemeHelper.setSeekBar(activity, binding.seekBar);
        binding.layoutBorderColor.setBackgroundResource((AppController.isLightMode(activity)) ?
                R.drawable.bg_color : R.drawable.bg_color_dark);
    }

    private void initListener() {
        binding.layoutParent.setOnClickListener(this);
        binding.layoutColor.setOnClickListener(this);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress >= minProgress) {

                    for (int i = 0; i < listTextView.size(); i++) {
                        // Zero dx and dy centre the shadow under the text, and each view keeps its
                        // own shadow colour. Android removes the shadow layer when the radius is
                        // 0, so sliding to the left end turns the shadows off.
                        listTextView.get(i).setShadowLayer(progress, 0, 0, listTextView.get(i).getShadowColor());
                    }

                    binding.tvSeekBarValue.setText(String.valueOf(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() < minProgress) {
                    seekBar.setProgress(minProgress);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_parent:
                DialogSetTextShadow.this.dismiss();
                break;

            case R.id.layout_color:
                ActionSheetColorPicker pickerColor = new ActionSheetColorPicker(activity);

                // The picker's default comes from the first view's shadow colour.
                pickerColor.setDefaultColor(listTextView.get(0).getShadowColor());
                pickerColor.setTransparent();
                pickerColor.setOnColorChangeListener(new OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int color) {
                        binding.viewColor.setBackgroundColor(color);

                        for (int i = 0; i < listTextView.size(); i++) {
                            // Each view keeps its own current radius and takes the new colour.
                            listTextView.get(i).setShadowLayer(listTextView.get(i).getShadowRadius(), 0, 0, color);
                        }
                    }
                });
                pickerColor.setOnColorPickedListener(new OnColorPickedListener() {
                    @Override
                    public void onPickSuccess(int color) {
                        // Do nothing when pick success
                    }

                    @Override
                    public void onPickCancel(int dfColor) {
                        // Cancel paints the swatch and every view with the colour the picker
                        // reports, so views that started with different shadow colours all end
                        // with that one.
                        binding.viewColor.setBackgroundColor(dfColor);

                        for (int i = 0; i < listTextView.size(); i++) {
                            listTextView.get(i).setShadowLayer(listTextView.get(i).getShadowRadius(), 0, 0, dfColor);
                        }
                    }
                });
                pickerColor.show();
                break;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is optional and is told before the fragment's own dismissal handling.
        if (onAnyScreenActionListener != null) {
            onAnyScreenActionListener.onDismiss();
        }

        super.onDismiss(dialog);
    }
}
