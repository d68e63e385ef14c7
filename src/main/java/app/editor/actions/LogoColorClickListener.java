/*
 * Opens the logo color dialog for whichever logo form is on screen: the three letter text views
 * when the container is visible, otherwise the two side images. The editor menu is hidden first
 * and is reshown by the dismiss listener.
 */
package app.editor.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.ui2.DismissListener;
import app.dialog.PopupMenuBuilder;
import app.ui.color.SetTextLogoColorDialog;
import app.ui.util.AppUtils;

public final class LogoColorClickListener implements View.OnClickListener {

  public final PopupMenuBuilder editor;
  public final FragmentManager fragment;
  public final View container;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;
  public final ImageView leftImage;
  public final ImageView rightImage;

  public LogoColorClickListener(PopupMenuBuilder editor, FragmentManager fragment, View container, TextView
      firstText, TextView secondText, TextView thirdText, ImageView leftImage, ImageView rightImage) {
    this.editor = editor;
    this.fragment = fragment;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  public void onClick(View v) {
    editor.hide();

    // Stops unless AppUtils.isKeyAbsent reports the tag free. The same simple class name is used
    // as the tag in show below, so repeated taps do not stack a second dialog.
    if (!AppUtils.isKeyAbsent(fragment, SetTextLogoColorDialog.class.getSimpleName())) return;
    final DismissListener listener = new DismissListener() {
      @Override
      public void onDismiss() {
        editor.showWithAnimation();
      }
    };
    SetTextLogoColorDialog colorDialog;
    // Only one set of targets is passed and the other arguments are null, so the dialog gets
    // either the three texts or the two images.
    if (container.getVisibility() == View.VISIBLE) {
      colorDialog = new SetTextLogoColorDialog(firstText, secondText, thirdText, null, null, listener);
    } else {
      colorDialog = new SetTextLogoColorDialog(null, null, null, leftImage, rightImage, listener);
    }
    colorDialog.show(fragment, SetTextLogoColorDialog.class.getSimpleName());
  }
}
