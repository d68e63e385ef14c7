package app.dorratra.dialog;

import android.view.View;

import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.ColorPickerSheet;
import app.saturation.listener.ValueListener;
import app.slider.callback.ValueCallback;
import app.ui.util.AppUtils;
import app.ui2.DismissListener;

/**
 * Opens a background colour sheet. The popup menu is hidden while the sheet is up and returns on
 * dismiss.
 */
public class BackgroundColorClickListener implements View.OnClickListener {
    public final DorraTraDialog host;
    public final PopupMenuBuilder presenter;

    public BackgroundColorClickListener(DorraTraDialog host, PopupMenuBuilder presenter) {
        this.host = host;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.hide();
        // Overlay visibility is captured at click time. Later restores use these values, not the state
        // at callback time.
        int photoVisibility = host.views.ivBackground.getVisibility();
        int transparentVisibility = host.views.ivTransparent.getVisibility();
        ColorPickerSheet colorPickerSheet = new ColorPickerSheet(host.activity);
        colorPickerSheet.opacityBarHidden = true;
        colorPickerSheet.crystalBackground = true;
        colorPickerSheet.selectedColor = AppUtils.logoBackgroundColor;
        colorPickerSheet.colorChangeListener = new ValueListener() {
            @Override
            public void onValueChanged(int color) {
                // Every colour change hides both overlays.
                host.views.layoutBackground.setBackgroundColor(color);
                host.views.ivBackground.setVisibility(View.GONE);
                host.views.ivTransparent.setVisibility(View.GONE);
            }
        };
        colorPickerSheet.selectListener = new ValueCallback() {
            @Override
            public void onLowChanged(int color) {
                host.views.layoutBackground.setBackgroundColor(color);
                // Only overlays that were visible at click time are shown again. An overlay is never hidden
                // here.
                if (photoVisibility == View.VISIBLE) {
                    host.views.ivBackground.setVisibility(View.VISIBLE);
                }

                if (transparentVisibility == View.VISIBLE) {
                    host.views.ivTransparent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHighChanged(int colorId) {
                // Stores the argument in AppUtils.logoBackgroundColor, then hides both overlays like the
                // colour listener.
                AppUtils.logoBackgroundColor = colorId;
                host.views.ivBackground.setVisibility(View.GONE);
                host.views.ivTransparent.setVisibility(View.GONE);
            }
        };

        colorPickerSheet.dismissListener = new DismissListener() {
            @Override
            public void onDismiss() {
                // Mirrors presenter.hide() at the start of onClick.
                presenter.showWithAnimation();
            }
        };
        colorPickerSheet.show();
    }
}
