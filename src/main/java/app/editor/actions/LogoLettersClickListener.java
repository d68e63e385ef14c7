/*
 * Edits the logo letters through a one-line input sheet and switches the logo between two forms:
 * two letters drawn as left and right circle images, or three letters shown in text views. The
 * two-letter form keeps its letters in static fields of AppUtils, which also seed the sheet the
 * next time it opens. The three-letter form is read back from the text views instead. The
 * visibility of charsContainer and the highlight of editor item 4 mark which form is active.
 */
package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensavia.circletext.R;

import app.ui2.DismissListener;
import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.InputActionSheet;
import app.slider.callback.TextCallback;
import app.ui.util.AppUtils;

public final class LogoLettersClickListener implements View.OnClickListener {

  public final PopupMenuBuilder editor;
  public final Activity activity;
  public final View charsContainer;
  public final TextView firstChar;
  public final TextView secondChar;
  public final TextView thirdChar;
  public final View shortHintView;
  public final ImageView leftCircle;
  public final ImageView rightCircle;

  public LogoLettersClickListener(PopupMenuBuilder editor, Activity activity, View charsContainer, TextView
      firstChar, TextView secondChar, TextView thirdChar, View shortHintView, ImageView leftCircle, ImageView
      rightCircle) {
    this.editor = editor;
    this.activity = activity;
    this.charsContainer = charsContainer;
    this.firstChar = firstChar;
    this.secondChar = secondChar;
    this.thirdChar = thirdChar;
    this.shortHintView = shortHintView;
    this.leftCircle = leftCircle;
    this.rightCircle = rightCircle;
  }

  @Override
  public void onClick(View v) {
    editor.hide();

    final InputActionSheet inputSheet = new InputActionSheet(activity);
    inputSheet.hint = activity.getString(R.string.content);
    inputSheet.maxLines = 1;
    if (charsContainer.getVisibility() == View.VISIBLE) {
      inputSheet.text = firstChar.getText().toString() + secondChar.getText().toString()
          + thirdChar.getText().toString();
    } else {
      inputSheet.text = AppUtils.leftLogoLetter + AppUtils.rightLogoLetter;
    }
    inputSheet.selectAll = true;
    inputSheet.callback = new TextCallback() {
      @Override
      public void onTextEntered(String text) {
        // Input is trimmed before each check. The pattern accepts an empty string, which the
        // length check below then rejects. Any rejected input shows a dialog and leaves the logo
        // unchanged.
        if (!text.trim().matches("[a-zA-Z]*")) {
          AppUtils.showOkDialog(activity, activity.getString(R.string.please_enter_az));
          return;
        }
        if (text.trim().length() < 2) {
          AppUtils.showOkDialog(activity, activity.getString(R.string.please_enter_23));
          return;
        }
        // two letters are shown as circle images, three or more as text
        if (text.trim().length() < 3) {
          charsContainer.setVisibility(View.GONE);
          shortHintView.setVisibility(View.VISIBLE);
          // Letters keep their typed case in the static fields; only the drawable lookups
          // lower-case them, as Android resource names are lower case. Typing "Ab" stores "A" and
          // "b" and looks up circle_2_left_a and circle_2_right_b.
          AppUtils.leftLogoLetter = text.trim().substring(0, 1);
          AppUtils.rightLogoLetter = text.trim().substring(1, 2);
          int left = activity.getResources().getIdentifier("circle_2_left_"
              + AppUtils.leftLogoLetter.toLowerCase(), "drawable", activity.getPackageName());
          AppUtils.loadImageResource(activity, left, leftCircle, false);

          int right = activity.getResources().getIdentifier("circle_2_right_"
              + AppUtils.rightLogoLetter.toLowerCase(), "drawable", activity.getPackageName());
          AppUtils.loadImageResource(activity, right, rightCircle, false);

          editor.setItemHighlighted(4, false);

          return;
        }

        charsContainer.setVisibility(View.VISIBLE);
        shortHintView.setVisibility(View.GONE);
        // Only the first three letters are used: "abcd" shows a, b and c and drops d.
        firstChar.setText(text.trim().substring(0, 1));
        secondChar.setText(text.trim().substring(1, 2));
        thirdChar.setText(text.trim().substring(2, 3));

        editor.setItemHighlighted(4, true);
      }

      @Override
      public void onReset() {

      }
    };
    inputSheet.dismissListener = new DismissListener() {
      @Override
      public void onDismiss() {
        editor.showWithAnimation();
      }
    };
    inputSheet.show();
  }
}
