package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.fensavia.circletext.helper.PhotoHelper;
import com.fensavia.circletext.view.helper.MultiTouchListener;

/**
 * Drag callback tied to one image view and its preview. It shows or hides the two panels.
 */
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
        PhotoHelper.onClickPhoto(this.activity, this.fragmentManager, this.imageView, this.previewView, this.container, this.firstPanel, this.secondPanel);
    }

    @Override
    public final void onActionMove(boolean z, boolean z2) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden panel takes no layout space.
        this.firstPanel.setVisibility(z ? 0 : 8);
        this.secondPanel.setVisibility(z2 ? 0 : 8);
    }

    @Override
    public final void onActionUp() {
        // Only a VISIBLE panel is switched to GONE; an INVISIBLE (4) panel keeps its state.
        if (this.firstPanel.getVisibility() == 0) {
            this.firstPanel.setVisibility(8);
        }
        if (this.secondPanel.getVisibility() == 0) {
            this.secondPanel.setVisibility(8);
        }
    }
}
