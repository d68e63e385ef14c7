/*
 * Lets the user darken a view through a seek-bar sheet with steps 0 to 14, starting from the
 * shared static Variables.brightness. Every slider move repaints the black overlay at once through
 * applyBrightness. Confirming stores the level back in Variables.brightness, so the next sheet
 * opens at it. Cancelling only repaints with the level the sheet passes and leaves the stored
 * value unchanged.
 */
package com.fensavia.circletext.helper;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.fensavia.circletext.R;
import com.fensavia.circletext.variable.Variables;
import app.dialog.sheet.SeekBarActionSheet;
import app.slider.callback.SliderCallback;
import app.ui2.DismissListener;

public class MethodHelper {
    public static void changeBrightness(Activity activity, final View view, DismissListener onAnyScreenActionListener){
        SeekBarActionSheet actionSheetSeekBar = new SeekBarActionSheet(activity);
        actionSheetSeekBar.addTitle(activity.getString(R.string.brightness));
        // This must match maxBrightness in applyBrightness: progress 14 gives a transparent
        // overlay and progress 0 gives the darkest one.
        actionSheetSeekBar.max = 14;
        actionSheetSeekBar.progress = Variables.brightness;
        actionSheetSeekBar.customBackground = true;
        actionSheetSeekBar.callback = new SliderCallback() {
            @Override
            public void onProgressChanged(int i) {
                applyBrightness(view, i);
            }

            @Override
            public void onProgressCommitted(int i) {

            }

            @Override
            public void onConfirmed(int i) {
                Variables.brightness = i;
            }

            @Override
            public void onCancelled(int i) {
                applyBrightness(view, i);
            }
        };
        actionSheetSeekBar.dismissListener = onAnyScreenActionListener;
        actionSheetSeekBar.show();
    }

    // Covers the view with black whose alpha falls as the brightness rises.
    public static void applyBrightness(final View view, final int i){
        int maxBrightness = 14;
        // Inverts the level, so higher progress means less darkness; for example, i = 3 gives 11,
        // which maps to "bb".
        int thisBrightness = maxBrightness - i;
        String hexCode;
        // For 0 to 9 the digit is doubled into an alpha byte; for example, 5 gives "55". 0 gives
        // "00", which is fully transparent.
        if(thisBrightness < 10){
            hexCode = Integer.toString(thisBrightness) + Integer.toString(thisBrightness);
        } else if(thisBrightness == 14){
            hexCode = "ee";
        } else if(thisBrightness == 13){
            hexCode = "dd";
        } else if(thisBrightness == 12){
            hexCode = "cc";
        } else if(thisBrightness == 11){
            hexCode = "bb";
        } else if(thisBrightness == 10){
            hexCode = "aa";
        } else {
            // Reached only when thisBrightness is above 14, that is, when i is negative; the
            // overlay is then transparent.
            hexCode = "00";
        }

        // The string has the form #AARRGGBB, with hexCode as the alpha byte over pure black; for
        // example, "#bb000000".
        view.setBackgroundColor(Color.parseColor("#" + hexCode + "000000"));
    }
}
