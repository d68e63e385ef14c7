package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shared state for CloseClickListener and DialogDismissListener; dialog can be null until it is
 * created, and keepScreenOn is read at dismiss time.
 */
public class DialogHolder {

    public final Activity activity;

    public Typeface typeface = null;
    public Dialog dialog;
    public TextView titleView, messageView, actionView;
    public Button button;
    public ImageView icon;
    public ProgressBar progressBar;
    public String title, message;
    public boolean cancelable = true;
    public boolean keepScreenOn = false;
    public View.OnClickListener clickListener;


    public DialogHolder(Activity activity) {
        this.activity = activity;
    }
}
