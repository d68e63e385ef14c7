/*
 * Drives the fields of a LoadingView across an animator's lifecycle: start sets r, repeat cancels
 * the animator once w is set and clears w, and end and cancel share one reset that clears r and s,
 * calls x.a() when x is not null, sets k to 0 and l to 180, and redraws.
 */
package app.loading;

import android.animation.Animator;

import com.desasdk.view.LoadingView;

public class LoadingAnimatorListener implements Animator.AnimatorListener {

    public final LoadingView loadingView;

    public LoadingAnimatorListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        loadingView.r = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        loadingView.r = false;
        loadingView.s = false;

        if (loadingView.x != null) {
            loadingView.x.a();
        }

        loadingView.k = 0f;
        loadingView.l = 180f;
        loadingView.invalidate();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (loadingView.w) {
            // Cancelling here sends the animator through onAnimationCancel, so the reset below
            // runs.
            animation.cancel();
            loadingView.w = false;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        loadingView.r = false;
        loadingView.s = false;

        if (loadingView.x != null) {
            loadingView.x.a();
        }

        loadingView.k = 0f;
        loadingView.l = 180f;
        loadingView.invalidate();
    }

}
