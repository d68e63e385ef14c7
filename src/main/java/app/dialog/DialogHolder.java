/*
 * Plain mutable state that the close and dismiss listeners read when they fire rather than when
 * built, so later changes to dialog or keepScreenOn are seen. Only activity is fixed; cancelable
 * starts true, keepScreenOn false.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogHolder {

    public final Activity activity;

    public Typeface typeface = null;
    public Dialog dialog;
    public TextView tvClose, tvMessage, tvAction;
    public Button btCancel;
    public ImageView ivSpinner;
    public ProgressBar progressBar;
    public String neutralText, message;
    public boolean cancelable = true;
    public boolean keepScreenOn = false;
    public View.OnClickListener neutralClickListener;


    public DialogHolder(Activity activity) {
        this.activity = activity;
    }
}
