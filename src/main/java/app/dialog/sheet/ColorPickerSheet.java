/*
 * Shows a color picker in a bottom sheet dialog. Callers set the public option fields, then call
 * show(), which reads them to choose which bars to attach, seeds the picker with selectedColor,
 * optionally adds eight tappable swatches, and appends OK and Cancel rows. Results leave through
 * selectListener: ColorPickerOkListener reports the picker's color with onHighChanged, while
 * Cancel and backdrop taps report selectedColor with onLowChanged. Live changes go to
 * colorChangeListener, and dismissListener hears each dismissal.
 */
package app.dialog.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.util.AppUtils;
import app.core.R;
import app.ui2.DismissListener;
import app.saturation.listener.ValueListener;
import app.slider.callback.ValueCallback;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.ValueBar;

public class ColorPickerSheet {

    public final Activity activity;
    public final Dialog dialog;
    /**
     * Called from the dialog's dismiss callback, so it fires after OK, Cancel and backdrop taps
     * alike; it is read at dismiss time.
     */
    public DismissListener dismissListener;
    public ValueCallback selectListener;
    /**
     * Optional; when null, show() installs no color-changed listener on the picker.
     */
    public ValueListener colorChangeListener;

    public View parentView;
    public ScrollView scrollView;
    public LinearLayout contentLayout;
    public ColorPicker colorPicker;

    /**
     * Takes precedence over svBarHidden: shows only the value bar and replaces selectedColor with
     * the app's main color during show().
     */
    public boolean valueBarMode = false;
    /**
     * Starting color for both halves of the picker's center; also the value Cancel and backdrop
     * taps report back.
     */
    public int selectedColor = Color.BLACK;
    public boolean svBarHidden = false;
    public boolean opacityBarHidden = false;
    /**
     * Applied only when above zero, and only in the mode that shows the opacity bar.
     */
    public int initialOpacity = 0;
    /**
     * Same role as backgroundTinted in ActionSheet: while false, show() makes the backdrop and the
     * sheet's layers transparent.
     */
    public boolean crystalBackground = false;
    public boolean showRecommendColors = false;

    public ColorPickerSheet(Activity activity) {
        this.activity = activity;

        dialog = AppUtils.createDialog(activity, R.style.dialog_anim_fade_in_out);
        dialog.setContentView(R.layout.action_sheet_parent_bottom);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

        parentView = dialog.findViewById(R.id.layout_parent);
        scrollView = dialog.findViewById(R.id.scroll_view);
        contentLayout = dialog.findViewById(R.id.layout_content);

        // tint background layers
        LayerDrawable background = (LayerDrawable) scrollView.getBackground();
        AppUtils.tintLayerDrawable(activity, background);

        // Backdrop taps use ColorPickerDismissListener, so they dismiss without checking any flag
        // and report selectedColor like Cancel.
        parentView.setOnClickListener(new ColorPickerDismissListener(this));
    }

    public void show() {
        if (!crystalBackground) {
            // hide background
            parentView.setBackgroundColor(AppUtils.getColorCompat(activity, R.color.crystal));
            LayerDrawable background = (LayerDrawable) scrollView.getBackground();
            // Assumes at least five background layers, as in ActionSheet.
            for (int i = 0; i < 5; i++) {
                background.getDrawable(i).setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN));
            }
        }

        // color picker
        ViewGroup pickerLayout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.action_sheet_child_color_picker, null);
        colorPicker = pickerLayout.findViewById(R.id.color_picker);

        // bars
        View barViews = pickerLayout.findViewById(R.id.layout_bar);
        ValueBar valueBar = pickerLayout.findViewById(R.id.value_bar);
        SVBar svBar = pickerLayout.findViewById(R.id.SV_bar);
        OpacityBar opacityBar = pickerLayout.findViewById(R.id.opacity_bar);
        AppUtils.setListSelectorNormal(activity, pickerLayout);
        AppUtils.styleTextView(activity, (TextView) pickerLayout.findViewById(R.id.tv_value_bar_light));
        AppUtils.styleTextView(activity, (TextView) pickerLayout.findViewById(R.id.tv_value_bar_black));
        AppUtils.styleTextView(activity, (TextView) pickerLayout.findViewById(R.id.tv_SV_bar_white));
        AppUtils.styleTextView(activity, (TextView) pickerLayout.findViewById(R.id.tv_SV_bar_black));
        AppUtils.styleTextView(activity, (TextView) pickerLayout.findViewById(R.id.tv_opacity_bar));

        // bar height: half of the usable screen width
        int widthSpec = AppUtils.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(R.dimen.padding_large) * 2;
        barViews.getLayoutParams().height = widthSpec / 2;
        barViews.requestLayout();

        // hide bars
        if (valueBarMode) {
            colorPicker.addValueBar(valueBar);
            pickerLayout.findViewById(R.id.layout_SV_bar).setVisibility(View.GONE);
            selectedColor = AppUtils.getMainColor(activity);
        } else if (svBarHidden) {
            colorPicker.addValueBar(valueBar);
            pickerLayout.findViewById(R.id.layout_SV_bar).setVisibility(View.GONE);
        } else {
            pickerLayout.findViewById(R.id.layout_value_bar).setVisibility(View.GONE);
            colorPicker.addSVBar(svBar);
            if (!opacityBarHidden) {
                // Zero, the default, skips setOpacity and leaves the bar's own starting opacity.
                if (initialOpacity > 0) {
                    opacityBar.setOpacity(initialOpacity);
                }
                colorPicker.addOpacityBar(opacityBar);
                pickerLayout.findViewById(R.id.layout_opacity_bar).setVisibility(View.VISIBLE);
            }
        }

        // Old and new center colors start equal, both from selectedColor, which valueBarMode may
        // just have replaced.
        colorPicker.setOldCenterColor(selectedColor);
        colorPicker.setNewCenterColor(selectedColor);
        // Adapts ValueListener to the picker's listener through a method reference; null installs
        // none.
        colorPicker.setOnColorChangedListener(colorChangeListener == null ? null : colorChangeListener::onValueChanged);

        // recommend colors
        if (showRecommendColors) {
            // visible
            pickerLayout.findViewById(R.id.layout_recommend_color).setVisibility(View.VISIBLE);

            // tint line
            pickerLayout.findViewById(R.id.view_line).setBackgroundColor(AppUtils.getColorCompat(activity, AppUtils.isLightTheme(activity) ? R.color.border : R.color.border_dark));

            // recommend colors
            LinearLayout colorLayout = pickerLayout.findViewById(R.id.layout_recommend_color_inside);
            // Nine margin widths for eight boxes; with a 1080 px screen and 16 px margins, (1080 -
            // 144) / 8 gives 117 px square boxes.
            int boxMargin = activity.getResources().getDimensionPixelSize(R.dimen.margin_normal) * 9;
            int boxWidth = (AppUtils.getScreenWidth(activity) - boxMargin) / 8;

            int colorIndex = 0;
            int[] colors = new int[8];
            // In valueBarMode the first swatch is the saved default main color, falling back to
            // the link color; otherwise it is blue.
            colors[colorIndex++] = valueBarMode ? AppUtils.getPrefInt(activity, "APP_MAIN_COLOR_DEFAULT", AppUtils.getColorCompat(activity, R.color.link)) : AppUtils.getColorCompat(activity, R.color.blue);
            colors[colorIndex++] = AppUtils.getColorCompat(activity, R.color.aqua);
            colors[colorIndex++] = AppUtils.getColorCompat(activity, R.color.green);
            colors[colorIndex++] = AppUtils.getColorCompat(activity, R.color.orange);
            colors[colorIndex++] = AppUtils.getColorCompat(activity, R.color.red);
            colors[colorIndex++] = AppUtils.getColorCompat(activity, R.color.pink);
            colors[colorIndex++] = AppUtils.getColorCompat(activity, R.color.purple);
            colors[colorIndex] = AppUtils.getColorCompat(activity, R.color.dark);

            // Indexes colors by child position, so the swatch row must hold no more than eight
            // children; fewer leaves trailing colors unused.
            for (int i = 0; i < colorLayout.getChildCount(); i++) {
                // square
                View swatchView = colorLayout.getChildAt(i);
                swatchView.getLayoutParams().width = boxWidth;
                swatchView.getLayoutParams().height = boxWidth;
                swatchView.requestLayout();

                // background
                GradientDrawable swatchDrawable = new GradientDrawable();
                swatchDrawable.setShape(GradientDrawable.OVAL);
                swatchDrawable.setColor(colors[i]);
                swatchView.setBackground(swatchDrawable);

                // click
                swatchView.setOnClickListener(new ColorSwatchListener(this, colors, i));
            }
        }

        contentLayout.addView(pickerLayout);

        // ok
        TextView okButton = (TextView) LayoutInflater.from(activity).inflate(R.layout.action_sheet_child_button, null);
        okButton.setText(activity.getString(R.string.ok));
        okButton.setOnClickListener(new ColorPickerOkListener(this));
        AppUtils.setTextStyle(activity, okButton, true);
        contentLayout.addView(okButton);

        // cancel
        TextView cancelButton = (TextView) LayoutInflater.from(activity).inflate(R.layout.action_sheet_child_button, null);
        cancelButton.setText(activity.getString(R.string.cancel));
        cancelButton.setOnClickListener(new ColorPickerCancelListener(this));
        AppUtils.setTextStyle(activity, cancelButton, true);
        contentLayout.addView(cancelButton);

        // show animation
        dialog.show();
        AppUtils.startAnimationRes(activity, scrollView, R.anim.slide_up_in);
    }

}
