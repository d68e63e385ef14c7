/*
 * When c() is called, it reveals the frame, attaches the AdView to it if the view has no parent
 * yet, and then notifies the optional ActionCallback.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import app.ui2.ActionCallback;

public class FrameAdListener extends c.d.b.a.a.c_2 {
    public final FrameLayout frameLayout;
    public final AdView adView;
    public final ActionCallback listener;

    public FrameAdListener(FrameLayout frameLayout, AdView adView, ActionCallback listener) {
        this.frameLayout = frameLayout;
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public void c() {
        this.frameLayout.setVisibility(View.VISIBLE);
        // A refresh reports the load again while adView is already in the frame.
        if (this.adView.getParent() == null) this.frameLayout.addView(this.adView);
        // A null listener is allowed; then only the frame and view changes happen.
        if (this.listener != null) {
            this.listener.onAction();
        }
    }
}
