/*
 * Builds and shows a popup menu that edits a circle text logo, shown either as three TextViews or
 * as two letter images. Each menu item hides the popup, opens its own sheet or dialog, and shows
 * the popup again with an animation when that sheet or dialog is dismissed. Whichever of the two
 * layouts is visible decides what the content, color and shadow actions read and write. The
 * two-letter content is also kept in Variables.text2Left and text2Right, so the images can be
 * reloaded from it. The size action scales the container that holds all letters.
 */
package com.fensavia.circletext.helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fensavia.circletext.R;
import com.fensavia.circletext.util.CircleTextUtils;
import com.fensavia.circletext.variable.Variables;

import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.InputActionSheet;
import app.dialog.sheet.SeekBarActionSheet;
import app.slider.callback.SliderCallback;
import app.slider.callback.TextCallback;
import app.ui.color.SetTextLogoColorDialog;
import app.ui.color.ShadowColorDialog;
import app.ui.util.AppUtils;
import app.ui2.DismissListener;

import java.util.ArrayList;

public class TextLogoHelper {
    public static void showTextOptions(Activity activity, FragmentManager fragmentManager, View layoutAllChar,
                                       View layout3Char, View layout2Char,
                                       TextView tvLeft, TextView tvCenter, TextView tvRight,
                                       ImageView ivTextLeft, ImageView ivTextRight) {

        final PopupMenuBuilder popupMenu = new PopupMenuBuilder(activity);
        popupMenu.colored = true;

        popupMenu.addTitle(activity.getString(R.string.text));
        popupMenu.addItem(R.drawable.ic_edit, activity.getString(R.string.content), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.hide();

                final InputActionSheet actionSheetInput = new InputActionSheet(activity);
                actionSheetInput.hint = activity.getString(R.string.content);
                actionSheetInput.maxLines = 1;

                // Prefills the input with the current letters. When the three-letter layout is
                // visible the three TextViews are joined, e.g. A, B and C give ABC; otherwise the
                // two letters held in Variables are used.
                if (layout3Char.getVisibility() == View.VISIBLE) {
                    actionSheetInput.text = tvLeft.getText().toString() + tvCenter.getText().toString() + tvRight.getText().toString();
                } else {
                    actionSheetInput.text = Variables.text2Left + Variables.text2Right;
                }
                actionSheetInput.selectAll = true;

                actionSheetInput.callback = new TextCallback() {
                    @Override
                    public void onTextEntered(String text) {
                        // Every check uses the trimmed text, so surrounding spaces are ignored. A
                        // string that fails CircleTextUtils.isTextOk shows the letters message and
                        // changes nothing.
                        if (CircleTextUtils.isTextOk(text.trim())) {
                            if (text.trim().length() >= 2) {
                                // Three or more characters switch to the three-letter layout and
                                // keep only the first three, e.g. ABCD shows A, B and C. Exactly
                                // two characters switch to the image layout.
                                if (text.trim().length() >= 3) {
                                    layout3Char.setVisibility(View.VISIBLE);
                                    layout2Char.setVisibility(View.GONE);
                                    tvLeft.setText(text.trim().substring(0, 1));
                                    tvCenter.setText(text.trim().substring(1, 2));
                                    tvRight.setText(text.trim().substring(2, 3));

                                    // Item index 4 is highlighted for three letters and cleared
                                    // for two, keeping it in step with the layout that is now
                                    // visible.
                                    popupMenu.setItemHighlighted(4, true);
                                } else {
                                    layout3Char.setVisibility(View.GONE);
                                    layout2Char.setVisibility(View.VISIBLE);

                                    // These are stored before the images load, because the
                                    // resource lookups below and any later content prefill read
                                    // these values.
                                    Variables.text2Left = text.trim().substring(0, 1);
                                    Variables.text2Right = text.trim().substring(1, 2);

                                    AppUtils.loadImageResource(activity, CircleTextUtils.getCircle2ResourceLeft(activity, Variables.text2Left), ivTextLeft, false);
                                    AppUtils.loadImageResource(activity, CircleTextUtils.getCircle2ResourceRight(activity, Variables.text2Right), ivTextRight, false);

                                    popupMenu.setItemHighlighted(4, false);
                                }

                            } else {
                                // Reached for a single character or for empty input; the current
                                // letters stay unchanged.
                                AppUtils.showOkDialog(activity, activity.getString(R.string.please_enter_23));
                            }
                        } else {
                            AppUtils.showOkDialog(activity, activity.getString(R.string.please_enter_az));
                        }
                    }

                    @Override
                    public void onReset() {
                    }
                };

                // The popup was hidden before this sheet opened, so dismissing the sheet brings
                // the popup back.
                actionSheetInput.dismissListener = new DismissListener() {
                    @Override
                    public void onDismiss() {
                        popupMenu.showWithAnimation();
                    }
                };
                actionSheetInput.show();
            }
        });


        popupMenu.addItem(R.drawable.ic_scale, activity.getString(R.string.size), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.hide();

                final SeekBarActionSheet actionSheetSeekBar = new SeekBarActionSheet(activity);
                actionSheetSeekBar.addTitle(activity.getString(R.string.size));
                // The slider works in percent: 20 to 100 maps to scale 0.2 to 1.0. Its start value
                // comes from the current X scale, e.g. a scale of 0.75 gives 75.
                actionSheetSeekBar.min = 20;
                actionSheetSeekBar.max = 100;
                actionSheetSeekBar.progress = (int) (layoutAllChar.getScaleX() * 100);
                actionSheetSeekBar.customBackground = true;
                actionSheetSeekBar.callback = new SliderCallback() {
                    @Override
                    public void onProgressChanged(int value) {
                        // Applied on every change so the preview follows the slider. X and Y get
                        // the same factor, so the letters keep their proportions.
                        layoutAllChar.setScaleX(value / 100f);
                        layoutAllChar.setScaleY(value / 100f);
                    }

                    @Override
                    public void onCancelled(int value) {
                        // On cancel the scale is set from the value the sheet passes in, again on
                        // both axes.
                        layoutAllChar.setScaleX(value / 100f);
                        layoutAllChar.setScaleY(value / 100f);
                    }

                    @Override
                    public void onConfirmed(int value) {

                    }

                    @Override
                    public void onProgressCommitted(int value) {

                    }
                };
                actionSheetSeekBar.dismissListener = new DismissListener() {
                    @Override
                    public void onDismiss() {
                        popupMenu.showWithAnimation();
                    }
                };
                actionSheetSeekBar.show();
            }
        });

        popupMenu.addItem(R.drawable.ic_color, activity.getString(R.string.color), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.hide();

                // The dialog is shown only when AppUtils.isKeyAbsent returns true for the tag it
                // is shown under, which is the dialog class's simple name.
                if (AppUtils.isKeyAbsent(fragmentManager, SetTextLogoColorDialog.class.getSimpleName())) {
                    // With three letters the dialog gets the TextViews and null images; with two
                    // letters it gets only the two ImageViews.
                    if (layout3Char.getVisibility() == View.VISIBLE) {
                        new SetTextLogoColorDialog(tvLeft, tvCenter, tvRight, null, null, new DismissListener() {
                            @Override
                            public void onDismiss() {
                                popupMenu.showWithAnimation();
                            }
                        }).show(fragmentManager, SetTextLogoColorDialog.class.getSimpleName());
                    } else {
                        new SetTextLogoColorDialog(null, null, null, ivTextLeft, ivTextRight, new DismissListener() {
                            @Override
                            public void onDismiss() {
                                popupMenu.showWithAnimation();
                            }
                        }).show(fragmentManager, SetTextLogoColorDialog.class.getSimpleName());
                    }
                }
            }
        });

        // The enabled state is taken from the layout when the popup is built. The content action
        // updates it later through setItemHighlighted.
        popupMenu.addItem(R.drawable.ic_shadow, activity.getString(R.string.shadow), layout3Char.getVisibility() == View.VISIBLE, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.hide();

                // All three TextViews are passed whichever layout is visible. The item itself is
                // enabled only while the three-letter layout is shown.
                ArrayList<TextView> textViewList = new ArrayList<>();
                textViewList.add(tvLeft);
                textViewList.add(tvCenter);
                textViewList.add(tvRight);

                if (AppUtils.isKeyAbsent(fragmentManager, ShadowColorDialog.class.getSimpleName())) {
                    new ShadowColorDialog(textViewList, new DismissListener() {
                        @Override
                        public void onDismiss() {
                            popupMenu.showWithAnimation();
                        }
                    }).show(fragmentManager, ShadowColorDialog.class.getSimpleName());
                }
            }
        });

        popupMenu.show();
    }
}
