/*
 * Places a copy of a sticker image into the same container when clicked. The copy takes the
 * source's bitmap, the editor values stored through ImageController, its color filter, alpha,
 * scale and rotation, and a shifted position. It then gets its own MultiTouchListener with a
 * ControlsCallback, so it can be moved and edited on its own. The counter in PhotoVariable is
 * shared state that every click advances.
 */
package app.editor.actions;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.fensavia.circletext.controller.ImageController;
import com.fensavia.circletext.helper.PhotoHelper;
import com.fensavia.circletext.variable.PhotoVariable;
import com.fensavia.circletext.view.helper.MultiTouchListener;

import app.ui.util.AppUtils;

public final class DuplicateStickerClickListener implements View.OnClickListener {

  /**
   * Activity, container and sourceImage are read directly here; fragment, the two handles and
   * previewImage are only handed on to each ControlsCallback the duplicate gets.
   */
  public final Activity activity;
  public final FragmentManager fragment;
  public final RelativeLayout container;
  public final View leftHandle;
  public final View rightHandle;
  public final ImageView sourceImage;
  public final ImageView previewImage;

  public DuplicateStickerClickListener(Activity activity, FragmentManager fragment, RelativeLayout container, View
      leftHandle, View rightHandle, ImageView imageToDup, ImageView previewImage) {
    this.activity = activity;
    this.fragment = fragment;
    this.container = container;
    this.leftHandle = leftHandle;
    this.rightHandle = rightHandle;
    this.sourceImage = imageToDup;
    this.previewImage = previewImage;
  }

  @Override
  public void onClick(View v) {
    // The counter goes up before use, so each copy gets a content description no earlier photo has
    // had.
    PhotoVariable.photoCount++;
    ImageView duplicate = new ImageView(activity);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    duplicate.setLayoutParams(params);
    duplicate.setAdjustViewBounds(true);
    // The source drawable must be a BitmapDrawable; any other drawable type makes this cast throw
    // ClassCastException, and no copy is added.
    duplicate.setImageBitmap(((BitmapDrawable) sourceImage.getDrawable()).getBitmap());
    duplicate.setContentDescription("" + PhotoVariable.photoCount);
    ImageController.setFilePath(activity, duplicate, ImageController.getFilePath(activity, sourceImage));
    ImageController.setFilePathOrigin(activity, duplicate, ImageController.getFilePathOrigin(activity, sourceImage));
    ImageController.setBackgroundColor(activity, duplicate, ImageController.getBackgroundColor(activity, sourceImage));
    ImageController.setBackgroundPadding(activity, duplicate, ImageController.getBackgroundPadding(activity, sourceImage));
    ImageController.setShape(activity, duplicate, ImageController.getShape(activity, sourceImage));
    ImageController.setEffect(activity, duplicate, ImageController.getEffect(activity, sourceImage));
    // Called only after the background color, padding, shape and effect have been copied, so the
    // duplicate's own stored values are already in place.
    PhotoHelper.applyBackground(activity, duplicate);
    duplicate.setColorFilter(sourceImage.getColorFilter());
    duplicate.setId(sourceImage.getId());
    duplicate.setAlpha(sourceImage.getAlpha());
    // the scroll bar fade duration carries a stored value of the sticker; -1 means none
    duplicate.setScrollBarFadeDuration(sourceImage.getScrollBarFadeDuration());
    if (duplicate.getScrollBarFadeDuration() != -1) {
      // A stored value other than -1 is passed straight on to AppUtils.startAnimationRes.
      AppUtils.startAnimationRes(activity, duplicate, duplicate.getScrollBarFadeDuration());
    }
    // Integer division by 24 of the screen width gives the shift right and down: on a 1080 px wide
    // screen the offset is 45 px, so a source at (100, 200) yields a copy at (145, 245).
    int offset = activity.getResources().getDisplayMetrics().widthPixels / 24;
    duplicate.setTranslationX(sourceImage.getTranslationX() + offset);
    duplicate.setTranslationY(sourceImage.getTranslationY() + offset);
    duplicate.setScaleX(sourceImage.getScaleX());
    duplicate.setScaleY(sourceImage.getScaleY());
    duplicate.setRotation(sourceImage.getRotation());
    duplicate.setOnTouchListener(new MultiTouchListener(container, new ControlsCallback(activity, fragment,
        duplicate, previewImage, container, leftHandle, rightHandle), 0.1F, 3.0F));
    // Added last, once every property and listener is set, so the copy enters the container fully
    // configured.
    container.addView(duplicate);
  }
}
