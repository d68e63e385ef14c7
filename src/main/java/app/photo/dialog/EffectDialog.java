/*
 * Shows a dialog of photo effect previews and passes the chosen effect back to the editor.
 * onCreateDialog inflates the layout, wraps its views in a ToolbarBinding and shows the dialog. It
 * then starts an EffectThumbnailTask on a new thread, which reads activity, dialog, photo,
 * selectedIndex and effectViews from this object and fills the preview row. The task's click
 * handlers write selectedIndex when a preview is picked, and on dismissal the editor menu is shown
 * again.
 */
package app.photo.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.fensavia.circletext.callback.OnSetPhotoEffectListener;

import app.editor.actions.PhotoEffectClick;
import app.ui.layout.ToolbarBinding;
import app.ui.util.AppUtils;

import com.fensavia.circletext.R;

public class EffectDialog extends DialogFragment
        implements View.OnClickListener {

    public final OnSetPhotoEffectListener callback;
    /**
     * Position 0 to 7 in the task's preview list, where 0 is the unchanged photo; the preview at
     * this position gets the highlighted border.
     */
    public int selectedIndex;
    public Activity activity;
    public ToolbarBinding effectViews;
    public Dialog dialog;
    public final Bitmap photo;

    public EffectDialog(final Bitmap photo, final int selectedEffect, final OnSetPhotoEffectListener callback) {
        this.photo = photo;
        this.selectedIndex = selectedEffect;
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle hashArg) {
        activity = requireActivity();
        dialog = AppUtils.createDialog(activity, R.style.dialog_anim_fade_in_out);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = dialog.getLayoutInflater().inflate(R.layout.dialog_set_photo_effect, null, false);
        String missingId;
        int i = R.id.layout_effects;
        LinearLayout layoutEffects = root.findViewById(i);
        // Each required view is looked up in turn, and the first one missing sets the name in the
        // exception thrown at the end; for example, a layout without scroll_view fails with
        // "Missing required view with ID: scrollView".
        if (layoutEffects != null) {
            i = R.id.layout_parent;
            RelativeLayout layoutParent = root.findViewById(i);
            if (layoutParent != null) {
                i = R.id.scroll_view;
                HorizontalScrollView scrollView = root.findViewById(i);
                if (scrollView != null) {
                    effectViews = new ToolbarBinding(
                            (RelativeLayout) root,
                            layoutEffects,
                            layoutParent,
                            scrollView
                    );
                    dialog.setContentView(effectViews.leftPanel);
                    dialog.show();

                    AppUtils.tintLayerDrawable(activity, (LayerDrawable) effectViews.horizontalArea.getBackground());
                    // The task starts only after activity, dialog and effectViews are set and the
                    // dialog is shown, because it reads all of them; the previews are added later
                    // through runOnUiThread.
                    final EffectThumbnailTask task = new EffectThumbnailTask(this);
                    new Thread(task).start();

                    effectViews.rightPanel.setOnClickListener(this);

                    AppUtils.startAnimationRes(activity, effectViews.horizontalArea, R.anim.slide_up_in);
                    return dialog;
                }
                missingId = "scrollView";
            } else {
                missingId = "layoutParent";
            }
        } else {
            missingId = "layoutEffects";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only a view whose id is layout_parent dismisses the dialog; any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.layout_parent:
                dismiss();
                break;

        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // callback must be a PhotoEffectClick.EffectsHandlerCallback, or this cast fails on
        // every dismissal.
        PhotoEffectClick.EffectsHandlerCallback c = (PhotoEffectClick.EffectsHandlerCallback) callback;
        // Runs for every dismissal, whatever closed the dialog, so the editor menu always comes
        // back with its animation.
        c.saveClick.menu.showWithAnimation();
        super.onDismiss(dialog);
    }
}
