/*
 * Builds a text entry dialog. The constructor wires up the dialog and inflates an EditText; the
 * caller then sets the public option fields, may add a title, and calls show. show configures the
 * field, adds it with OK and cancel buttons, and opens the keyboard. InputOkListener hands the
 * text to the TextCallback, while InputCloseListener and InputHideListener close the sheet and
 * call onReset. InputTextWatcher keeps OK disabled while the field is blank when checkEmpty is
 * set.
 */
package app.dialog.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.res.AnimIds;
import app.res.AppId;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.StyleIds;
import app.slider.callback.TextCallback;
import app.ui2.DismissListener;
import app.file.util.FileUtils;
import app.ui.util.AppUtils;

public class InputActionSheet {
    public final Activity activity;
    public Dialog dialog;
    public View parentLayout;
    public ScrollView scrollView;
    public LinearLayout contentLayout;
    public EditText editText;
    public TextView okButton;
    public TextCallback callback;

    public DismissListener dismissListener;

    /**
     * These options are read only in show, so set them before calling it. text must not be null,
     * because show takes its length.
     */
    public String hint = "", text = "";
    public int maxLines = 5;
    public boolean numeric = false, password = false;
    public InputFilter[] filters = null;
    public boolean selectAll = false, checkEmpty = true;
    public boolean dismissOnOk = true;

    public boolean customBackground = false;

    public InputActionSheet(Activity activity) {
        this.activity = activity;
        dialog = AppUtils.createDialog(activity, StyleIds.dialog_anim_fade_in_out);
        dialog.setContentView(LayoutIds.action_sheet_parent_top);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Requests the soft keyboard when the dialog window opens; show also asks for it
        // explicitly.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) dismissListener.onDismiss();
            }
        });

        parentLayout = dialog.findViewById(AppId.layout_parent);
        scrollView = (ScrollView) dialog.findViewById(AppId.scroll_view);
        contentLayout = (LinearLayout) dialog.findViewById(AppId.layout_content);

        // The field is inflated with no parent and attached to contentLayout only in show, so a
        // title added before show sits above it.
        editText = (EditText) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_input, null);

        AppUtils.tintLayerDrawable(activity, (LayerDrawable) scrollView.getBackground());
        // Backdrop taps close the sheet through InputHideListener, which also calls onReset.
        parentLayout.setOnClickListener(new InputHideListener(this));
    }

    public void show() {
        if(!customBackground) {
            parentLayout.setBackgroundColor(AppUtils.getColorCompat(activity, ColorIds.crystal));
            LayerDrawable layerDrawable = (LayerDrawable) scrollView.getBackground();
            for (int i = 0; i < 5; i++)
                layerDrawable.getDrawable(i).setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN));
        }

        editText.setHint(hint);
        editText.setText(text);
        // Places the cursor after the preset text, for example at 5 for "hello".
        editText.setSelection(text.length());

        editText.setMaxLines(maxLines);
        if (maxLines == 1) {
            editText.setSingleLine();
        }
        // numeric wins over password when both are set; the phone input class brings up a dial-pad
        // style keyboard.
        if (numeric) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (password) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        if (filters != null) {
            editText.setFilters(filters);
        }

        // This runs after setSelection, so the whole preset text ends up selected instead of the
        // cursor sitting at the end.
        if (selectAll) {
            editText.selectAll();
        }

        if (checkEmpty) {
            // The watcher is added after setText, so the preset text does not trigger it; the
            // initial OK state is set below instead.
            editText.addTextChangedListener(new InputTextWatcher(this)); //Text Watcher
        }

        // Light or dark styling of the input field
        editText.setBackground((LayerDrawable) ResourcesCompat.getDrawable(activity.getResources(),
                AppUtils.isLightTheme(activity) ? DrawableIds.bg_edittext : DrawableIds.bg_edittext_dark, null));
        editText.setTextColor(AppUtils.getColorCompat(activity, AppUtils.isLightTheme(activity) ? ColorIds.text : ColorIds.text_dark));
        editText.setHintTextColor(AppUtils.getColorCompat(activity, AppUtils.isLightTheme(activity) ? ColorIds.gray : ColorIds.gray_dark));
        contentLayout.addView(editText);

        // With checkEmpty set and a blank preset text, OK starts disabled and styled that way
        // until the watcher sees non-blank input.
        boolean enable = true;
        if (checkEmpty && FileUtils.isBlank(text))
            enable = false;

        okButton = (TextView) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
        okButton.setText(activity.getString(StringIds.ok));
        okButton.setEnabled(enable);
        okButton.setOnClickListener(new InputOkListener(this));
        AppUtils.setTextStyle(activity, okButton, enable);
        contentLayout.addView(okButton);

        TextView closeButton = (TextView) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
        closeButton.setText(activity.getString(StringIds.cancel));
        closeButton.setOnClickListener(new InputCloseListener(this));
        AppUtils.setTextStyle(activity, closeButton, true);
        contentLayout.addView(closeButton);

        dialog.show();

        AppUtils.startAnimationRes(activity, scrollView, AnimIds.slide_down_in);

        // Focus and the keyboard request come after dialog.show, once the field belongs to a
        // showing window.
        editText.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }

    /**
     * Closes the sheet from code without calling callback.onReset, unlike the cancel button and a
     * backdrop tap.
     */
    public void dismiss() {
        if (dialog != null) {
            AppUtils.hideKeyboard(activity, editText);
            dialog.dismiss();
        }
    }

    /**
     * Blank titles are skipped. Views go into contentLayout in call order, so calling this before
     * show places the title above the input field.
     */
    public void addTitle(String text) {
        if (!FileUtils.isBlank(text)) {
            TextView tv = (TextView) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_title, null);
            AppUtils.setListSelectorNormal(activity, tv);
            AppUtils.styleTextView(activity, tv);
            tv.setText(text);
            contentLayout.addView(tv);
        }
    }
}
