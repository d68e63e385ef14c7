/*
 * Reacts to gestures on a touch-handled photo. A tap hands every stored view to
 * PhotoHelper.onClickPhoto, dragging shows or hides the two panels from the flags each move event
 * reports, and lifting the finger hides them again. All seven fields are set once in the
 * constructor and only read afterwards, so every callback works on the same views.
 */
package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.fensavia.circletext.helper.PhotoHelper;
import com.fensavia.circletext.view.helper.MultiTouchListener;

public final class ControlsCallback implements MultiTouchListener.OnActionListener {
    public final Activity activity;
    public final FragmentManager fragmentManager;
    public final ImageView imageView;
    public final ImageView previewView;
    public final RelativeLayout container;
    public final View firstPanel;
    public final View secondPanel;

    public ControlsCallback(Activity activity, FragmentManager fragmentManager, ImageView imageView, ImageView previewView, RelativeLayout relativeLayout, View firstPanel, View secondPanel) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.imageView = imageView;
        this.previewView = previewView;
        this.container = relativeLayout;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
    }

    @Override
    public final void onClick() {
        // The tap handling itself lives in PhotoHelper.onClickPhoto; this class only supplies the
        // views it was built with.
        PhotoHelper.onClickPhoto(this.activity, this.fragmentManager, this.imageView, this.previewView, this.container, this.firstPanel, this.secondPanel);
    }

    /**
     * Both panels are set on every move event, so each shows only while the latest move reports
     * its own flag as true; for example (true, false) shows the first panel and hides the second.
     */
    @Override
    public final void onActionMove(boolean isMoveHorizontallyCentered, boolean isMoveVerticallyCentered) {
        // A hidden panel is GONE, so it takes no layout space.
        this.firstPanel.setVisibility(isMoveHorizontallyCentered ? View.VISIBLE : View.GONE);
        this.secondPanel.setVisibility(isMoveVerticallyCentered ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onActionUp() {
        // Only a VISIBLE panel is changed here, so a panel left INVISIBLE elsewhere stays
        // INVISIBLE rather than becoming GONE.
        if (this.firstPanel.getVisibility() == View.VISIBLE) {
            this.firstPanel.setVisibility(View.GONE);
        }
        if (this.secondPanel.getVisibility() == View.VISIBLE) {
            this.secondPanel.setVisibility(View.GONE);
        }
    }
}
