/*
 * Opens the shadow color dialog for the three logo letter text views, hiding the editor menu first
 * and bringing it back with animation on dismiss.
 */
package app.editor.actions;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;

import app.ui2.DismissListener;
import app.dialog.PopupMenuBuilder;
import app.ui.color.ShadowColorDialog;
import app.ui.util.AppUtils;

public final class LogoShadowClickListener implements View.OnClickListener {

  public final PopupMenuBuilder editor;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;
  public final FragmentManager fragment;

  public LogoShadowClickListener(PopupMenuBuilder editor, TextView firstText, TextView secondText, TextView
      thirdText, FragmentManager fragment) {
    this.editor = editor;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    editor.hide();

    // The list reaches ShadowColorDialog in first, second, third order. It is rebuilt on every
    // click, before the duplicate-dialog check.
    ArrayList<TextView> textViews = new ArrayList<>();
    textViews.add(firstText);
    textViews.add(secondText);
    textViews.add(thirdText);

    // No dialog opens while AppUtils.isKeyAbsent reports as taken the class-name tag that show
    // uses.
    if (!AppUtils.isKeyAbsent(fragment, ShadowColorDialog.class.getSimpleName())) return;
    final DismissListener listener = new DismissListener() {
      @Override
      public void onDismiss() {
        editor.showWithAnimation();
      }
    };
    ShadowColorDialog colorDialog = new ShadowColorDialog(textViews, listener);
    colorDialog.show(fragment, ShadowColorDialog.class.getSimpleName());
  }
}
