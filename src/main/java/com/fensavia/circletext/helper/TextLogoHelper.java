package com.fensavia.circletext.helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fensavia.circletext.R;
import com.fensavia.circletext.dialog.text.DialogSetTextLogoColor;
import com.fensavia.circletext.dialog.text.DialogSetTextShadow;
import com.fensavia.circletext.util.CircleTextUtils;
import com.fensavia.circletext.variable.Variables;
import com.desasdk.callback.OnAnyScreenActionListener;
import com.desasdk.helper.PopupViewHelper;
import com.desasdk.helper.photo.PhotoLoadHelper;
import com.desasdk.util.DialogUtils;
import com.desasdk.view.actionsheet.ActionSheetInput;
import com.desasdk.view.actionsheet.ActionSheetSeekBar;
import com.desasdk.view.actionsheet.callback.OnInputActionListener;
import com.desasdk.view.actionsheet.callback.OnSeekBarActionListener;
import com.desasdk.view.popup.PopupMenu;

import java.util.ArrayList;

public class TextLogoHelper {
    /**
     * Builds the popup for the circle text. It has two modes: three characters shown in TextViews
     * (layout3Char), or two characters drawn as images (layout2Char). Each action hides the popup,
     * and the popup comes back when its sheet or dialog is dismissed.
     */
    public static void showTextOptions(Activity activity, FragmentManager fragmentManager, View layoutAllChar,
                                       View layout3Char, View layout2Char,
                                       TextView tvLeft, TextView tvCenter, TextView tvRight,
                                       ImageView ivTextLeft, ImageView ivTextRight) {

        final PopupMenu popupMenu = new PopupMenu(activity);
        popupMenu.setTransparent();

        popupMenu.addTitle(activity.getString(R.string.text));
        popupMenu.addAction(R.drawable.ic_edit, activity.getString(R.string.content), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup hides before the sheet opens. The onDismiss below shows it again,
                // whether the input was confirmed or cancelled.
                popupMenu.hide();

                final ActionSheetInput actionSheetInput = new ActionSheetInput(activity);
                actionSheetInput.setHint(activity.getString(R.string.content));
                actionSheetInput.setMaxLines(1);

                // The prefilled text comes from whichever mode is visible. Three-character mode
                // reads the TextViews; two-character mode reads Variables, because its characters
                // exist only as images.
                if (layout3Char.getVisibility() == View.VISIBLE) {
                    actionSheetInput.setDefaultText(tvLeft.getText().toString() + tvCenter.getText().toString() + tvRight.getText().toString());
                } else {
                    actionSheetInput.setDefaultText(Variables.text2Left + Variables.text2Right);
                }
                actionSheetInput.setSelectAllOnFocus();

                actionSheetInput.setOnInputActionListener(new OnInputActionListener() {
                    @Override
                    public void onOk(String text) {
                        // Input is trimmed, then validated. Two characters switch to image mode.
                        // Three or more switch to TextView mode, and only the first three are
                        // kept: "ABCD" gives A, B, C. One or zero characters only show a message
                        // and leave the layout unchanged.
                        if (CircleTextUtils.isTextOk(text.trim())) {
                            if (text.trim().length() >= 2) {
                                if (text.trim().length() >= 3) {
                                    layout3Char.setVisibility(View.VISIBLE);
                                    layout2Char.setVisibility(View.GONE);
                                    tvLeft.setText(text.trim().substring(0, 1));
                                    tvCenter.setText(text.trim().substring(1, 2));
                                    tvRight.setText(text.trim().substring(2, 3));

                                    // Index 4 must stay in step with the order items are added
                                    // below. Shadow is enabled only in three-character mode.
                                    popupMenu.setEnableAtIndex(4, true);
                                } else {
                                    layout3Char.setVisibility(View.GONE);
                                    layout2Char.setVisibility(View.VISIBLE);

                                    // In two-character mode the characters are stored in Variables
                                    // and turned into image resources. The TextViews keep their
                                    // old text.
                                    Variables.text2Left = text.trim().substring(0, 1);
                                    Variables.text2Right = text.trim().substring(1, 2);

                                    PhotoLoadHelper.loadPhoto(activity, CircleTextUtils.getCircle2ResourceLeft(activity, Variables.text2Left), ivTextLeft, false);
                                    PhotoLoadHelper.loadPhoto(activity, CircleTextUtils.getCircle2ResourceRight(activity, Variables.text2Right), ivTextRight, false);

                                    popupMenu.setEnableAtIndex(4, false);
                                }

                            } else {
                                PopupViewHelper.showMessage(activity, activity.getString(R.string.please_enter_23));
                            }
                        } else {
                            PopupViewHelper.showMessage(activity, activity.getString(R.string.please_enter_az));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                actionSheetInput.setOnAnyScreenActionListener(new OnAnyScreenActionListener() {
                    @Override
                    public void onDismiss() {
                        popupMenu.showAfterHide();
                    }

                    @Override
                    public void anyAction() {
                    }
                });
                actionSheetInput.show();
            }
        });


        popupMenu.addAction(R.drawable.ic_scale, activity.getString(R.string.size), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.hide();

                final ActionSheetSeekBar actionSheetSeekBar = new ActionSheetSeekBar(activity);
                actionSheetSeekBar.setTitle(activity.getString(R.string.size));
                // The range 20–100 maps to a scale of 0.2–1.0. This matches MultiTouchListener's
                // default minimumScale and maximumScale, so slider and pinch stay within the same
                // bounds.
                actionSheetSeekBar.setMinProgress(20);
                actionSheetSeekBar.setMaxProgress(100);
                // The cast truncates the current scale: 0.555 gives 55.
                actionSheetSeekBar.setDefaultProgress((int) (layoutAllChar.getScaleX() * 100));
                actionSheetSeekBar.setTransparent();
                actionSheetSeekBar.setOnSeekBarActionListener(new OnSeekBarActionListener() {
                    @Override
                    public void onProgressChanged(int value) {
                        // The same value is applied to both axes, so the logo keeps its aspect
                        // ratio. For example, 75 gives a scale of 0.75.
                        layoutAllChar.setScaleX(value / 100f);
                        layoutAllChar.setScaleY(value / 100f);
                    }

                    @Override
                    public void onPickCancel(int value) {
                        // On cancel, the scale is set to whatever value the sheet reports.
                        layoutAllChar.setScaleX(value / 100f);
                        layoutAllChar.setScaleY(value / 100f);
                    }

                    @Override
                    public void onPickSuccess(int value) {

                    }

                    @Override
                    public void onStopTrackingTouch(int value) {

                    }
                });
                actionSheetSeekBar.setOnAnyScreenActionListener(new OnAnyScreenActionListener() {
                    @Override
                    public void onDismiss() {
                        popupMenu.showAfterHide();
                    }

                    @Override
                    public void anyAction() {
                    }
                });
                actionSheetSeekBar.show();
            }
        });

        popupMenu.addAction(R.drawable.ic_color, activity.getString(R.string.color), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.hide();

                // The tag check keeps a second copy of the dialog from opening while one is
                // already shown.
                if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogSetTextLogoColor.class.getSimpleName())) {
                    // The colour dialog receives either the three TextViews or the two ImageViews,
                    // with the other set passed as null, depending on the visible mode.
                    if (layout3Char.getVisibility() == View.VISIBLE) {
                        new DialogSetTextLogoColor(tvLeft, tvCenter, tvRight, null, null, new OnAnyScreenActionListener() {
                            @Override
                            public void onDismiss() {
                                popupMenu.showAfterHide();
                            }

                            @Override
                            public void anyAction() {

                            }
                        }).show(fragmentManager, DialogSetTextLogoColor.class.getSimpleName());
                    } else {
                        new DialogSetTextLogoColor(null, null, null, ivTextLeft, ivTextRight, new OnAnyScreenActionListener() {
                            @Override
                            public void onDismiss() {
                                popupMenu.showAfterHide();
                            }

                            @Override
                            public void anyAction() {

                            }
                        }).show(fragmentManager, DialogSetTextLogoColor.class.getSimpleName());
                    }
                }
            }
        });

        // The enabled state is taken from the layout when the popup is built. The content action
        // updates it later through setEnableAtIndex.
        popupMenu.addAction(R.drawable.ic_shadow, activity.getString(R.string.shadow), layout3Char.getVisibility() == View.VISIBLE, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.hide();

                // Shadow applies only to the three-character TextViews.
                ArrayList<TextView> textViewList = new ArrayList<>();
                textViewList.add(tvLeft);
                textViewList.add(tvCenter);
                textViewList.add(tvRight);

                if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogSetTextShadow.class.getSimpleName())) {
                    new DialogSetTextShadow(textViewList, new OnAnyScreenActionListener() {
                        @Override
                        public void onDismiss() {
                            popupMenu.showAfterHide();
                        }

                        @Override
                        public void anyAction() {

                        }
                    }).show(fragmentManager, DialogSetTextShadow.class.getSimpleName());
                }
            }
        });

        popupMenu.show();
    }
}
