/*
 * Lets the user resize one text view with a slider sheet ranging from 10 to 100 that replaces the
 * popup menu while open. The starting value is the view's current size converted from pixels to
 * dp. Each slider move resizes the text live in dp, and cancelling sets it back to the value the
 * cancel reports. Closing the sheet shows the menu again with its animation.
 */
package app.editor.actions;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.SeekBarActionSheet;
import app.slider.callback.SliderCallback;
import app.ui2.DismissListener;

import com.fensavia.circletext.R;

public final class TextSizeClick implements View.OnClickListener {
    public final PopupMenuBuilder editor;
    public final Activity activity;
    public final TextView textView;

    public TextSizeClick(PopupMenuBuilder popupMenuBuilder, Activity activity, TextView textView) {
        this.editor = popupMenuBuilder;
        this.activity = activity;
        this.textView = textView;
    }

    public final void onClick(View view) {
        PopupMenuBuilder popupMenuBuilder = this.editor;
        Activity activity = this.activity;
        TextView textView = this.textView;
        popupMenuBuilder.hide();
        SeekBarActionSheet seekBarActionSheet = new SeekBarActionSheet(activity);
        seekBarActionSheet.addTitle(activity.getString(R.string.size));
        seekBarActionSheet.min = 10;
        seekBarActionSheet.max = 100;
        // Round the pixel size to the nearest integer, then convert to dp
        float textSize = textView.getTextSize();
        // Worked example: a 42.6 px size gives i = 42; the remainder 0.6 is at least 0.5, so i
        // becomes 43.
        int i = (int) textView.getTextSize();
        if (((double) (textSize - ((float) i))) >= 0.5d) {
            i++;
        }
        // Dividing by density and casting truncates: 43 px at density 2.0 gives 21.5, shown as 21.
        seekBarActionSheet.progress = (int) (((float) i) / activity.getResources().getDisplayMetrics().density);
        seekBarActionSheet.customBackground = true;
        seekBarActionSheet.callback = new SliderCallback() {
            @Override
            public void onProgressChanged(int value) {
                // The slider value is applied as dp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, value);
            }

            @Override
            public void onProgressCommitted(int value) {}

            // Confirm and commit are left empty, so the size set by the last live update simply
            // stays.
            @Override
            public void onConfirmed(int value) {}

            @Override
            public void onCancelled(int value) {
                // Cancel reports the start value, so this restores the size the slider opened
                // with, in the same unit as the live updates.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, value);
            }
        };
        // This runs on every close, so the menu reappears whether the size was kept or restored.
        seekBarActionSheet.dismissListener = new DismissListener() {
            @Override
            public void onDismiss() {
                popupMenuBuilder.showWithAnimation();
            }
        };
        seekBarActionSheet.show();
    }
}
