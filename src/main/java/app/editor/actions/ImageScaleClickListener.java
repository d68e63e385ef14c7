/*
 * Hides the editor menu, opens a size slider seeded from the image's current horizontal scale, and
 * shows the menu again with animation once the sheet is dismissed.
 */
package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.fensavia.circletext.R;

import app.ui2.DismissListener;
import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.SeekBarActionSheet;

/**
 * Resizes the target image with a slider. Progress 10–100 maps to scale 0.1–1.0, and changes are
 * handled by ScaleChangeListener.
 */
public final class ImageScaleClickListener implements View.OnClickListener {

  public final PopupMenuBuilder editor;
  public final Activity activity;
  public final ImageView targetImage;

  public ImageScaleClickListener(PopupMenuBuilder editor, Activity activity, ImageView targetImage) {
    this.editor = editor;
    this.activity = activity;
    this.targetImage = targetImage;
  }

  @Override
  public void onClick(View v) {
    editor.hide();

    // Built before the sheet, so that dismissing the sheet by any route brings the hidden menu
    // back.
    final DismissListener dismissListener = new DismissListener() {
      @Override
      public void onDismiss() {
        editor.showWithAnimation();
      }
    };
    SeekBarActionSheet seekBarSheet = new SeekBarActionSheet(activity);
    seekBarSheet.addTitle(activity.getString(R.string.size));
    seekBarSheet.min = 10;
    seekBarSheet.max = 100;
    // The start position comes from scaleX alone and is truncated by the int cast: a scale of
    // 0.457 starts the slider at 45.
    seekBarSheet.progress = (int) (targetImage.getScaleX() * 100);
    seekBarSheet.customBackground = true;
    seekBarSheet.callback = new ScaleChangeListener(targetImage);
    seekBarSheet.dismissListener = dismissListener;
    seekBarSheet.show();
  }
}
