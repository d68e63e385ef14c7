/*
 * Builds a slider dialog. The caller sets min, max and progress, may add a title, then calls show.
 * show appends a SeekBar with a progress label, followed by OK and cancel buttons, and opens the
 * dialog with a slide-up animation. Results reach the SliderCallback field through the listener
 * classes attached to the slider, the buttons and the backdrop.
 */
package app.dialog.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.res.AnimIds;
import app.res.AppId;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.StyleIds;
import app.slider.callback.SliderCallback;
import app.ui2.DismissListener;
import app.file.util.FileUtils;
import app.ui.util.AppUtils;

public class SeekBarActionSheet {

    public Activity activity;
    public Dialog dialog;
    public View parentLayout;
    public ScrollView scrollView;
    public LinearLayout contentLayout;
    public SeekBar seekBar;
    public SliderCallback callback;

    /**
     * These are read once in show to configure the SeekBar; the defaults give a range of 0 to 100
     * starting at 0.
     */
    public int min = 0, max = 100, progress = 0;
    public DismissListener dismissListener;

    public boolean customBackground = false;


    public SeekBarActionSheet(Activity activity) {
        this.activity = activity;
        dialog = AppUtils.createDialog(activity, StyleIds.dialog_anim_fade_in_out);
        dialog.setContentView(LayoutIds.action_sheet_parent_bottom);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) dismissListener.onDismiss();
            }
        });

        parentLayout = dialog.findViewById(AppId.layout_parent);
        scrollView = (ScrollView) dialog.findViewById(AppId.scroll_view);
        contentLayout = (LinearLayout) dialog.findViewById(AppId.layout_content);

        AppUtils.tintLayerDrawable(activity, (LayerDrawable) scrollView.getBackground());
        // An outside tap is routed to SeekBarOutsideClickListener, which dismisses and reports onCancelled.
        parentLayout.setOnClickListener(new SeekBarOutsideClickListener(this));
    }

    public void show() {
        if(!customBackground) {
            parentLayout.setBackgroundColor(AppUtils.getColorCompat(activity, ColorIds.crystal));
            LayerDrawable layerDrawable = (LayerDrawable) scrollView.getBackground();
            for (int i = 0; i < 5; i++)
                layerDrawable.getDrawable(i).setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN));
        }

        ViewGroup item = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_seekbar, null);
        seekBar = (SeekBar) item.findViewById(AppId.seek_bar);
        TextView tv = (TextView) item.findViewById(AppId.tv_progress);

        AppUtils.setListSelectorNormal(activity, item);
        AppUtils.tintSeekBar(activity, seekBar);
        AppUtils.styleTextView(activity, tv);

        // SeekBar.setMin exists only from API 26, so on older devices the range starts at 0
        // whatever min is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) seekBar.setMin(min);
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        // The initial label shows progress over max, for example "30/100" for progress 30 and max
        // 100. It shows max rather than the range width, even when min is above 0.
        tv.setText(progress + "/" + max);
        seekBar.setOnSeekBarChangeListener(new ProgressLabelListener(this, tv));

        // The slider row is added before the buttons. A title added before show stays on top, and
        // one added after show lands below the cancel button.
        contentLayout.addView(item);

        TextView okButton = (TextView) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
        okButton.setText(activity.getString(StringIds.ok));
        okButton.setOnClickListener(new ConfirmClickListener(this));
        AppUtils.setTextStyle(activity, okButton, true);
        contentLayout.addView(okButton);

        TextView closeButton = (TextView) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
        closeButton.setText(activity.getString(StringIds.cancel));
        closeButton.setOnClickListener(new SeekBarCancelClickListener(this));
        AppUtils.setTextStyle(activity, closeButton, true);
        contentLayout.addView(closeButton);

        // The animation starts after dialog.show, so it runs on the now-visible scroll view.
        dialog.show();
        AppUtils.startAnimationRes(activity, scrollView, AnimIds.slide_up_in);
    }

    public void addTitle(String text) {
        if (!FileUtils.isBlank(text)) {
            TextView tv = (TextView) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_title, null);
            AppUtils.setListSelectorNormal(activity, tv);
            AppUtils.styleTextView(activity, tv);
            tv.setText(text);
            contentLayout.addView(tv);
        }
    }
}
