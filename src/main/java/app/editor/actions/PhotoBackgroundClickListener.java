/*
 * Opens PhotoBackgroundDialog for the target image, hiding the editor menu while it is up and
 * showing it again with animation when the dialog is dismissed.
 */
package app.editor.actions;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import app.ui2.DismissListener;
import app.dialog.PopupMenuBuilder;
import app.photo.dialog.PhotoBackgroundDialog;
import app.ui.util.AppUtils;

public final class PhotoBackgroundClickListener implements View.OnClickListener {

  public final PopupMenuBuilder editor;
  public final FragmentManager fragment;
  public final ImageView targetImage;

  public PhotoBackgroundClickListener(PopupMenuBuilder editor, FragmentManager fragment, ImageView targetImage) {
    this.editor = editor;
    this.fragment = fragment;
    this.targetImage = targetImage;
  }

  @Override
  public void onClick(View v) {
    editor.hide();

    // Nothing opens unless the tag, the dialog's simple class name as used again in show, is
    // reported absent, so a second tap opens no second copy.
    if (!AppUtils.isKeyAbsent(fragment, PhotoBackgroundDialog.class.getSimpleName())) return;
    final DismissListener listener = new DismissListener() {
      @Override
      public void onDismiss() {
        editor.showWithAnimation();
      }
    };
    PhotoBackgroundDialog colorDialog = new PhotoBackgroundDialog(targetImage, listener);
    colorDialog.show(fragment, PhotoBackgroundDialog.class.getSimpleName());
  }
}
