/*
 * Passes every touch on a view to the owning player's gesture detector and returns its result, so
 * a consumed event stops there.
 */
package app.library;

import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener implements View.OnTouchListener {
    public final VideoPlayerDialog owner;

    public GestureTouchListener(VideoPlayerDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return owner.gestureDetector.onTouchEvent(event);
    }
}
