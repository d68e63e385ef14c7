/*
 * Maps each animated value of a LoadingView animator onto its fields t, u, v, k and l, then
 * redraws; the value is cast to float, so the animator must produce floats.
 */
package app.loading;

import android.animation.ValueAnimator;

import com.desasdk.view.LoadingView;

public class LoadingUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final LoadingView loadingView;

    public LoadingUpdateListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // ignore animator that is not running
        if (!animation.isRunning()) {
            return;
        }

        float oldValue = (float) animation.getAnimatedValue();
        // t holds for values up to 360; example 300: u is true (300 > 225), v is false, and k
        // becomes 300.
        loadingView.t = oldValue / 360f <= 1;
        if (loadingView.t) {
            loadingView.u = oldValue % 360f > 225f;
            loadingView.v = oldValue % 360f > 315f;
            loadingView.l = 0.1f;
            loadingView.k = (float) animation.getAnimatedValue();
        } else {
            loadingView.u = oldValue / 360f <= 2 && (oldValue % 360f) <= 225;
            loadingView.v = oldValue / 360f <= 2 && (oldValue % 360f) <= 315;
            // Example 850: k is 40 and l is 50; at exactly 810 both formulas give l as 90, so the
            // switch is seamless.
            if (oldValue >= 810) {
                loadingView.k = oldValue - 810;
                loadingView.l = 90 - (oldValue - 810);
            } else {
                // k reads l from the previous frame because l is updated next; from 585 on, l
                // falls from 225, so 700 gives 156.
                loadingView.k = oldValue / 360f <= 1.625 ? 0 : oldValue - loadingView.l - 360;
                loadingView.l = oldValue / 360f <= 1.625 ? (oldValue % 360f) : 225 - ((oldValue - 225f - 360f) / 5f * 3f);
            }
        }

        loadingView.invalidate();
    }

}
