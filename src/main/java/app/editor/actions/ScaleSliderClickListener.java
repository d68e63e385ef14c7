/*
 * Resizes a view uniformly with a slider sheet: the view's scale follows the slider live, and the
 * editor menu comes back with animation when the sheet closes.
 */
package app.editor.actions;

import android.app.Activity;
import android.view.View;

import com.fensavia.circletext.R;

import app.ui2.DismissListener;
import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.SeekBarActionSheet;
import app.slider.callback.SliderCallback;

public final class ScaleSliderClickListener implements View.OnClickListener {

  public final PopupMenuBuilder editor;
  public final Activity activity;
  public final View targetView;

  public ScaleSliderClickListener(PopupMenuBuilder editor, Activity activity, View targetView) {
    this.editor = editor;
    this.activity = activity;
    this.targetView = targetView;
  }

  @Override
  public void onClick(View v) {
    editor.hide();

    SeekBarActionSheet seekBarSheet = new SeekBarActionSheet(activity);
    seekBarSheet.addTitle(activity.getString(R.string.size));
    seekBarSheet.min = 20;
    seekBarSheet.max = 100;
    // Seeded from scaleX only and truncated to int, so a view at scale 0.8 starts at 80 within the
    // 20 to 100 range.
    seekBarSheet.progress = (int) (targetView.getScaleX() * 100);
    seekBarSheet.customBackground = true;
    seekBarSheet.callback = new SliderCallback() {
      @Override
      public void onProgressChanged(int progress) {
        // Each move sets both axes from one value, so progress 45 gives a scale of 0.45
        // horizontally and vertically.
        targetView.setScaleX(progress / 100f);
        targetView.setScaleY(progress / 100f);
      }

      // Nothing is needed on commit or confirm, because the scale was already applied while the
      // slider moved.
      @Override
      public void onProgressCommitted(int progress) {

      }

      @Override
      public void onConfirmed(int progress) {

      }

      @Override
      public void onCancelled(int progress) {
        // Cancel reports the start value, so the size the view had is put back.
        targetView.setScaleX(progress / 100f);
        targetView.setScaleY(progress / 100f);
      }
    };
    seekBarSheet.dismissListener = new DismissListener() {
      @Override
      public void onDismiss() {
        editor.showWithAnimation();
      }
    };
    seekBarSheet.show();
  }
}
