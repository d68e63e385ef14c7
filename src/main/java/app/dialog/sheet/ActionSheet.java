/*
 * Builds a bottom sheet dialog of stacked text rows. The constructor inflates the shared sheet
 * layout and wires dismissal, addTitle, addMessage and the two button methods append rows to
 * contentLayout in call order, and show() finishes the sheet and displays it. Rows should be added
 * before the first show(), because that call appends the Cancel row after whatever rows exist at
 * that moment. The cancelable flag is shared with SheetBackgroundClickListener, which reads it on
 * every backdrop tap.
 */
package app.dialog.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.util.AppUtils;
import app.core.R;
import app.ui2.DismissListener;
import app.file.util.FileUtils;

public class ActionSheet {

    public final Activity activity;
    public final Dialog dialog;
    /**
     * Read when the dialog is dismissed, not at construction, so it can be assigned any time
     * before dismissal; null means nothing is notified.
     */
    public DismissListener dismissListener;

    public View parentView;
    public ScrollView scrollView;
    public LinearLayout contentLayout;
    public TextView titleView;

    /**
     * Applied to the dialog only inside show(), so a later change affects the back key only after
     * the next show(); backdrop taps read it live.
     */
    public boolean cancelable = true;

    public boolean cancelButtonAdded = false;
    /**
     * While false, show() clears the dimmed backdrop and makes the sheet's layered background
     * transparent.
     */
    public boolean backgroundTinted = false;

    public ActionSheet(Activity activity) {
        this.activity = activity;
        dialog = AppUtils.createDialog(activity, R.style.dialog_anim_fade_in_out);
        dialog.setContentView(R.layout.action_sheet_parent_bottom);
        // A window background of color 0 is fully transparent, leaving the layout's own backdrop
        // as the visible surface.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

        parentView = dialog.findViewById(R.id.layout_parent);
        scrollView = dialog.findViewById(R.id.scroll_view);
        contentLayout = dialog.findViewById(R.id.layout_content);

        // tint background layers
        LayerDrawable background = (LayerDrawable) scrollView.getBackground();
        AppUtils.tintLayerDrawable(activity, background);

        // Taps on the area around the sheet land on parentView; whether they dismiss depends on
        // cancelable.
        parentView.setOnClickListener(new SheetBackgroundClickListener(this));
    }

    public void show() {
        if (!backgroundTinted) {
            // hide background
            parentView.setBackgroundColor(AppUtils.getColorCompat(activity, R.color.crystal));
            LayerDrawable background = (LayerDrawable) scrollView.getBackground();
            // Expects the scroll view background to hold at least five layers; each gets a
            // transparent SRC_IN filter, which hides its pixels.
            for (int i = 0; i < 5; i++) {
                background.getDrawable(i).setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN));
            }
        }

        // The Cancel row is appended at the end by the first show() call only.
        if (!cancelButtonAdded) {
            // EmptyClickListener does nothing, so this row only dismisses the dialog.
            addDismissButton(activity.getString(R.string.cancel), true, new EmptyClickListener(this));
            cancelButtonAdded = true;
        }

        dialog.setCancelable(cancelable);
        dialog.show();
        AppUtils.startAnimationRes(activity, scrollView, R.anim.slide_up_in);
    }

    public void addTitle(String title) {
        // Blank means null, empty or whitespace only; such a title adds no row and leaves
        // titleView unchanged.
        if (!FileUtils.isBlank(title)) {
            titleView = (TextView) LayoutInflater.from(activity).inflate(R.layout.action_sheet_child_title, null);
            AppUtils.setListSelectorNormal(activity, titleView);
            AppUtils.styleTextView(activity, titleView);
            titleView.setText(title);
            contentLayout.addView(titleView);
        }
    }

    public void addMessage(String message) {
        if (!FileUtils.isBlank(message)) {
            // Reuses the title row layout and styling, so a message looks like a title but is not
            // kept in a field.
            TextView messageView = (TextView) LayoutInflater.from(activity).inflate(R.layout.action_sheet_child_title, null);
            AppUtils.setListSelectorNormal(activity, messageView);
            AppUtils.styleTextView(activity, messageView);
            messageView.setText(message);
            contentLayout.addView(messageView);
        }
    }

    /**
     * Clicks run listener and then always dismiss; enabled also feeds setTextStyle, so a disabled
     * row is styled differently.
     */
    public void addButton(String title, final View.OnClickListener listener, final boolean enabled) {
        TextView button = (TextView) LayoutInflater.from(activity).inflate(R.layout.action_sheet_child_button, null);
        button.setText(title);
        button.setEnabled(enabled);
        button.setOnClickListener(new SheetButtonClickListener(this, listener, true));
        AppUtils.setTextStyle(activity, button, enabled);
        contentLayout.addView(button);
    }

    public void addDismissButton(String title, final boolean dismissOnClick, final View.OnClickListener listener) {
        TextView button = (TextView) LayoutInflater.from(activity).inflate(R.layout.action_sheet_child_button, null);
        button.setText(title);
        // The caller's listener runs before the optional dismiss, so it still sees an open dialog;
        // listener must not be null.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if (dismissOnClick) {
                    dialog.dismiss();
                }
            }
        });
        AppUtils.setTextStyle(activity, button, true);
        contentLayout.addView(button);
    }

}
