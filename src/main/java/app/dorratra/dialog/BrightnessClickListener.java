/*
 * Opens a brightness slider sheet in place of the dialog's popup menu. The click hides the menu
 * and builds a SeekBarActionSheet that starts from the stored AppUtils.logoBrightness. Its
 * BrightnessSliderListener is bound to host.views.viewContrast. When the sheet is dismissed, the
 * menu is shown again with animation.
 */
package app.dorratra.dialog;

import android.app.Activity;
import android.view.View;

import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.SeekBarActionSheet;
import app.editor.actions.BrightnessSliderListener;
import app.ui.util.AppUtils;
import app.ui2.DismissListener;

import com.fensavia.circletext.R;

public class BrightnessClickListener implements View.OnClickListener {
    public final DorraTraDialog host;
    public final PopupMenuBuilder presenter;

    public BrightnessClickListener(DorraTraDialog host, PopupMenuBuilder presenter) {
        this.host = host;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The menu is hidden before the sheet opens, and the dismiss listener below is what brings
        // it back.
        presenter.hide();
        Activity mActivity = host.activity;
        View brightnessView = host.views.viewContrast;
        DismissListener brightness_dismis = new DismissListener() {
            @Override
            public void onDismiss() {
                presenter.showWithAnimation();
            }
        };
        SeekBarActionSheet seekBarActionSheet = new SeekBarActionSheet(mActivity);
        seekBarActionSheet.addTitle(mActivity.getString(R.string.brightness));
        // The slider's max is 14, so the logoBrightness value used as its start is expected to
        // fall within that range.
        seekBarActionSheet.max = 14;
        seekBarActionSheet.progress = AppUtils.logoBrightness;
        seekBarActionSheet.customBackground = true;
        // Slider changes go to a BrightnessSliderListener that acts on viewContrast, the same view
        // taken above.
        seekBarActionSheet.callback = new BrightnessSliderListener(brightnessView);
        seekBarActionSheet.dismissListener = brightness_dismis;
        seekBarActionSheet.show();
    }
}
