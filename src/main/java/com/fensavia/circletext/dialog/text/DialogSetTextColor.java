/*
 * Lets the user change two colours of one TextView passed in from outside: a background colour
 * applied through TextHelper, and the text colour set on the view itself. onCreateDialog creates a
 * dialog with a transparent window, inflates the binding and shows the dialog. It then runs
 * initUI, initTheme and initListener, which all read binding and activity and so must come after
 * both are set. Each colour row opens an ActionSheetColorPicker that applies colours live as they
 * change, leaves them in place on success and reapplies the cancel colour otherwise. Tapping the
 * outer layout dismisses the dialog, and onDismiss tells the optional listener.
 */
package com.fensavia.circletext.dialog.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fensavia.circletext.R;
import com.fensavia.circletext.databinding.DialogSetColorBinding;
import com.fensavia.circletext.helper.TextHelper;
import com.desasdk.callback.OnAnyScreenActionListener;
import com.desasdk.controller.AppController;
import com.desasdk.helper.AnimationHelper;
import com.desasdk.helper.ThemeHelper;
import com.desasdk.util.DialogUtils;
import com.desasdk.view.actionsheet.ActionSheetColorPicker;
import com.desasdk.view.actionsheet.callback.OnColorPickedListener;
import com.desasdk.view.colorpicker.callback.OnColorChangedListener;

public class DialogSetTextColor extends DialogFragment implements View.OnClickListener {
    private final OnAnyScreenActionListener onAnyScreenActionListener;
    /**
     * The view being edited; every colour change is written straight onto it, so nothing is left
     * to commit when the dialog closes.
     */
    private final TextView tv;

    private DialogSetColorBinding binding;
    private Activity activity;

    public DialogSetTextColor(TextView tv, OnAnyScreenActionListener onAnyScreenActionListener) {
        this.tv = tv;
        this.onAnyScreenActionListener = onAnyScreenActionListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = requireActivity();
        final Dialog dialog = DialogUtils.getNewDialog(activity, R.style.dialog_anim_fade_in_out);
        // A transparent window background leaves only the layout's own layered background, themed
        // in initTheme, visible around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogSetColorBinding.inflate(dialog.getLayoutInflater());

        dialog.setContentView(binding.getRoot());
        dialog.show();

        initUI();
        initTheme();
        initListener();

        AnimationHelper.startAnimation(activity, binding.scrollView, R.anim.slide_up_in);

        return dialog;
    }

    private void initUI() {
        binding.viewColor1.setBackgroundColor(tv.getId());
        // The second swatch starts as the view's current text colour, which is also the default
        // the second row's picker opens with.
        binding.viewColor2.setBackgroundColor(tv.getCurrentTextColor());
    }

    private void initTheme() {
        // The cast requires the scroll view's background to be a LayerDrawable; any other drawable
        // throws ClassCastException here.
        LayerDrawable layerDrawable = (LayerDrawable) binding.scrollView.getBackground();
        ThemeHelper.setBackgroundShadow(activity, layerDrawable);
        ThemeHelper.setBackgroundListItemNoClick(activity, binding.tvColor);
        ThemeHelper.setBackgroundListItem(activity, binding.layoutColor1);
        ThemeHelper.setBackgroundListItem(activity, binding.layoutColor2);
        ThemeHelper.setTextViewBlack(activity, binding.tvColor);
        ThemeHelper.setTextViewBlack(activity, binding.tvColor1);
        ThemeHelper.setTextViewBlack(activity, binding.tvColor2);
        binding.layoutBorderColor1.setBackgroundResource((AppController.isLightMode(activity)) ?
                R.drawable.bg_color : R.drawable.bg_color_dark);
        // Gives the same outcome as the line above, written with the condition negated and the
        // branches swapped: bg_color in light mode, bg_color_dark otherwise.
        binding.layoutBorderColor2.setBackgroundResource((!AppController.isLightMode(activity)) ?
                R.drawable.bg_color_dark : R.drawable.bg_color);
    }

    private void initListener() {
        binding.layoutParent.setOnClickListener(this);
        binding.layoutColor1.setOnClickListener(this);
        binding.layoutColor2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in initListener reach this method; any other id falls
        // through with no effect.
        switch (v.getId()) {
            case R.id.layout_parent:
                DialogSetTextColor.this.dismiss();
                break;

            case R.id.layout_color_1:
                ActionSheetColorPicker pickerColor1 = new ActionSheetColorPicker(activity);

                pickerColor1.setDefaultColor(tv.getId());
                pickerColor1.setTransparent();
                // Each intermediate colour goes to both the text view's background and the swatch,
                // so the result shows before the user confirms.
                pickerColor1.setOnColorChangeListener(new OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int color) {
                        TextHelper.setBackgroundColor(activity, tv, color);
                        binding.viewColor1.setBackgroundColor(color);
                    }
                });
                pickerColor1.setOnColorPickedListener(new OnColorPickedListener() {
                    // Nothing needs storing, because the change listener has already applied the
                    // last colour.
                    @Override
                    public void onPickSuccess(int color) {
                        // Do nothing when pick success
                    }

                    @Override
                    public void onPickCancel(int dfColor) {
                        // Reapplies the colour the picker reports on cancel to both the view and
                        // the swatch, replacing whatever the live preview left.
                        TextHelper.setBackgroundColor(activity, tv, dfColor);
                        binding.viewColor1.setBackgroundColor(dfColor);
                    }
                });
                pickerColor1.show();
                break;

            case R.id.layout_color_2:
                ActionSheetColorPicker pickerColor2 = new ActionSheetColorPicker(activity);

                pickerColor2.setDefaultColor(tv.getCurrentTextColor());
                pickerColor2.setTransparent();
                pickerColor2.setOnColorChangeListener(new OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int color) {
                        // Unlike the background row, the text colour is set directly on the view
                        // rather than through TextHelper.
                        tv.setTextColor(color);
                        binding.viewColor2.setBackgroundColor(color);
                    }
                });
                pickerColor2.setOnColorPickedListener(new OnColorPickedListener() {
                    @Override
                    public void onPickSuccess(int color) {
                        // Do nothing when pick success
                    }

                    @Override
                    public void onPickCancel(int dfColor) {
                        tv.setTextColor(dfColor);
                        binding.viewColor2.setBackgroundColor(dfColor);
                    }
                });
                pickerColor2.show();
                break;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is optional and skipped when null; it is told before the fragment's own
        // dismissal handling runs.
        if (onAnyScreenActionListener != null) {
            onAnyScreenActionListener.onDismiss();
        }

        super.onDismiss(dialog);
    }
}
