/*
 * Dialog for editing the text shadow of one or more TextViews. The first view in the list supplies
 * the starting shadow color and radius, so the list must not be empty. The layout is bound only
 * after every required view is found; if one is missing, a NullPointerException naming it is
 * thrown. Choosing a color in the picker sets that color on every view while keeping each view's
 * own radius. Radius changes go through ShadowSeekListener. Dismissing calls the given listener.
 */
package app.ui.color;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.layout.EditPanelBinding;

import app.dialog.sheet.ColorPickerSheet;
import app.saturation.listener.ValueListener;
import app.slider.callback.ValueCallback;
import app.ui2.DismissListener;
import app.ui.util.AppUtils;

import androidx.fragment.app.DialogFragment;

import com.fensavia.circletext.R;

import java.util.ArrayList;

public class ShadowColorDialog extends DialogFragment implements View.OnClickListener {
    /**
     * These are read by index 0 for initial values and looped over in full for color changes.
     */
    public final ArrayList<TextView> textViews;
    public final DismissListener dismissListener;
    /**
     * This and shadowViews are set in onCreateDialog, so onClick only works after the dialog has
     * been created.
     */
    public Activity activity;
    public EditPanelBinding shadowViews;

    public ShadowColorDialog(ArrayList<TextView> textViews, DismissListener dismissListener) {
        this.textViews = textViews;
        this.dismissListener = dismissListener;
    }

    /**
     * The listener may be null. It runs before the framework's own dismiss handling.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        activity = requireActivity();
        Dialog dialog = AppUtils.createDialog(activity, R.style.dialog_anim_fade_in_out);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_set_shadow, null, false);
        RelativeLayout layoutBorderColor = (RelativeLayout) view.findViewById(R.id.layout_border_color);
        // Views are checked in a fixed order, and missingId names the first one absent. If tvColor
        // and tvTitle are both missing, the message names tvColor.
        String missingId;
        if (layoutBorderColor != null) {
            LinearLayout layoutColor = (LinearLayout) view.findViewById(R.id.layout_color);
            if (layoutColor != null) {
                RelativeLayout layoutParent = (RelativeLayout) view.findViewById(R.id.layout_parent);
                if (layoutParent != null) {
                    LinearLayout layoutSeekBar = (LinearLayout) view.findViewById(R.id.layout_seek_bar);
                    if (layoutSeekBar != null) {
                        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
                        if (scrollView != null) {
                            SeekBar seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
                            if (seekBar != null) {
                                TextView tvColor = (TextView) view.findViewById(R.id.tv_color);
                                if (tvColor != null) {
                                    TextView tvSeekBar = (TextView) view.findViewById(R.id.tv_seek_bar);
                                    if (tvSeekBar != null) {
                                        TextView tvSeekBarValue = (TextView) view.findViewById(R.id.tv_seek_bar_value);
                                        if (tvSeekBarValue != null) {
                                            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                                            if (tvTitle != null) {
                                                View viewColor = view.findViewById(R.id.view_color);
                                                if (viewColor != null) {
                                                    shadowViews = new EditPanelBinding((RelativeLayout) view,
                                                            layoutBorderColor, layoutColor, layoutParent,
                                                            layoutSeekBar, scrollView, seekBar, tvColor,
                                                            tvSeekBar, tvSeekBarValue, tvTitle, viewColor);
                                                    // The dialog is shown before its values are filled,
                                                    // and the steps below update views that are already
                                                    // on screen.
                                                    dialog.setContentView(shadowViews.topPanel);
                                                    dialog.show();
                                                    shadowViews.divider.setBackgroundColor(textViews.get(0).getShadowColor());
                                                    // setMin exists only from API 26. On older versions
                                                    // the SeekBar minimum is already 0, so the range is
                                                    // 0 to 25 either way.
                                                    if (Build.VERSION.SDK_INT >= 26) {
                                                        shadowViews.seekBar.setMin(0);
                                                    }
                                                    shadowViews.seekBar.setMax(25);
                                                    // The float radius is cut to an int, so 3.7 becomes
                                                    // 3. A radius above 25 is clamped to 25 by the
                                                    // SeekBar.
                                                    shadowViews.seekBar.setProgress(((int) textViews.get(0).getShadowRadius()));
                                                    // The label reads the clamped progress back instead
                                                    // of the raw radius.
                                                    shadowViews.labelC.setText(String.valueOf(shadowViews.seekBar.getProgress()));

                                                    // init views
                                                    AppUtils.tintLayerDrawable(activity, (LayerDrawable) shadowViews.scrollArea.getBackground());
                                                    AppUtils.setListSelectorNormal(activity, shadowViews.labelD);
                                                    AppUtils.setListSelectorBackground(activity, shadowViews.sidePanel);
                                                    AppUtils.setListSelectorNormal(activity, shadowViews.buttonPanel);
                                                    AppUtils.styleTextView(activity, shadowViews.labelD);
                                                    AppUtils.styleTextView(activity, shadowViews.labelA);
                                                    AppUtils.styleTextView(activity, shadowViews.labelB);
                                                    AppUtils.styleTextView(activity, shadowViews.labelC);
                                                    AppUtils.tintSeekBar(activity, shadowViews.seekBar);
                                                    // The color preview background is chosen by theme:
                                                    // bg_color for light themes and bg_color_dark for
                                                    // others.
                                                    shadowViews.bottomPanel.setBackgroundResource(
                                                            AppUtils.isLightTheme(activity) ? R.drawable.bg_color : R.drawable.bg_color_dark);

                                                    // init actions
                                                    shadowViews.centerPanel.setOnClickListener(this);
                                                    shadowViews.sidePanel.setOnClickListener(this);
                                                    // ShadowSeekListener receives this dialog so it can
                                                    // reach the bound views and the text views.
                                                    shadowViews.seekBar.setOnSeekBarChangeListener(new ShadowSeekListener(this));
                                                    // The slide-up animation starts after show, so it
                                                    // plays on the visible dialog.
                                                    AppUtils.startAnimationRes(activity, shadowViews.scrollArea, R.anim.slide_up_in);

                                                    return dialog;
                                                }
                                                missingId = "viewColor";
                                            } else {
                                                missingId = "tvTitle";
                                            }
                                        } else {
                                            missingId = "tvSeekBarValue";
                                        }
                                    } else {
                                        missingId = "tvSeekBar";
                                    }
                                } else {
                                    missingId = "tvColor";
                                }
                            } else {
                                missingId = "seekBar";
                            }
                        } else {
                            missingId = "scrollView";
                        }
                    } else {
                        missingId = "layoutSeekBar";
                    }
                } else {
                    missingId = "layoutParent";
                }
            } else {
                missingId = "layoutColor";
            }
        } else {
            missingId = "layoutBorderColor";
        }
        // This point is reached only when a findViewById returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(final View view) {
        // Only the layout_color and layout_parent ids act; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.layout_color:
                // A new picker is made on each tap and starts at the first view's current shadow
                // color.
                final ColorPickerSheet colorPickerBottomSheet = new ColorPickerSheet(activity);
                colorPickerBottomSheet.selectedColor = textViews.get(0).getShadowColor();
                colorPickerBottomSheet.crystalBackground = true;
                // Live changes and the picker's low-value selection run the same update. Each view
                // keeps its own radius and a zero offset, so a view with radius 4 still has radius
                // 4 after the color change.
                colorPickerBottomSheet.colorChangeListener = new ValueListener() {
                    @Override
                    public void onValueChanged(int color) {
                        shadowViews.divider.setBackgroundColor(color);

                        // update text shadow color
                        for (int i = 0; i < textViews.size(); i++) {
                            final TextView textView = textViews.get(i);
                            textView.setShadowLayer(textView.getShadowRadius(), 0, 0, color);
                        }
                    }
                };
                colorPickerBottomSheet.selectListener = new ValueCallback() {
                    @Override
                    public void onLowChanged(int color) {
                        shadowViews.divider.setBackgroundColor(color);

                        // update text shadow color
                        for (int j = 0; j < textViews.size(); j++) {
                            final TextView textView = textViews.get(j);
                            textView.setShadowLayer(textView.getShadowRadius(), 0, 0, color);
                        }
                    }

                    @Override
                    public void onHighChanged(int i) {}
                };
                colorPickerBottomSheet.show();
                break;
            case R.id.layout_parent:
                // dismiss leads to onDismiss above, which notifies the dismiss listener.
                dismiss();
                break;
            default:
                break;
        }
    }
}
