package com.fensavia.circletext.view.helper;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger gesture detector for MultiTouchListener. It follows the first two fingers that are
 * down and reports their midpoint (focus), the vector from the first to the second (span vector)
 * and how far apart they are now against the last accepted event (scale factor).
 * <p>
 * A gesture begins when a second finger comes down; a change of fingers ends it and begins a new
 * one with the new pair. The previous span moves on only when onScale returns true, so a listener
 * that returns false is measured against the start of the gesture each time.
 */
public class ScaleGestureDetector {

    public interface OnScaleGestureListener {
        boolean onScale(View view, ScaleGestureDetector detector);

        boolean onScaleBegin(View view, ScaleGestureDetector detector);

        void onScaleEnd(View view, ScaleGestureDetector detector);
    }

    /**
     * Override only what is needed; by default a gesture is accepted and nothing is consumed.
     */
    public static class SimpleOnScaleGestureListener implements OnScaleGestureListener {
        @Override
        public boolean onScale(View view, ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(View view, ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(View view, ScaleGestureDetector detector) {
        }
    }

    private final OnScaleGestureListener mListener;
    private boolean mInProgress;
    private float mFocusX;
    private float mFocusY;
    private float mCurrSpan;
    private float mPrevSpan;
    private final Vector2D mCurrSpanVector = new Vector2D();

    public ScaleGestureDetector(OnScaleGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            endGesture(view);
            return true;
        }

        // the two fingers followed: the first two that stay down (a finger going up is left out)
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int first = -1, second = -1;
        for (int i = 0; i < event.getPointerCount() && second == -1; i++) {
            if (i == skip) continue;
            if (first == -1) first = i;
            else second = i;
        }

        if (second == -1) {
            endGesture(view);
            return true;
        }

        // a finger came or went: the pair may have changed, so the gesture starts again
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            endGesture(view);
        }

        update(event, first, second);
        if (!mInProgress) {
            mPrevSpan = mCurrSpan;
            mInProgress = mListener.onScaleBegin(view, this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (mListener.onScale(view, this)) {
                mPrevSpan = mCurrSpan;
            }
        }
        return true;
    }

    private void update(MotionEvent event, int first, int second) {
        float x0 = event.getX(first), y0 = event.getY(first);
        float x1 = event.getX(second), y1 = event.getY(second);
        mFocusX = (x0 + x1) / 2f;
        mFocusY = (y0 + y1) / 2f;
        mCurrSpanVector.set(x1 - x0, y1 - y0);
        mCurrSpan = (float) Math.hypot(x1 - x0, y1 - y0);
    }

    private void endGesture(View view) {
        if (mInProgress) {
            mInProgress = false;
            mListener.onScaleEnd(view, this);
        }
    }

    public boolean isInProgress() {
        return mInProgress;
    }

    public float getFocusX() {
        return mFocusX;
    }

    public float getFocusY() {
        return mFocusY;
    }

    public Vector2D getCurrentSpanVector() {
        return mCurrSpanVector;
    }

    /**
     * Current span over the previous one; 1 when the fingers started on the same point.
     */
    public float getScaleFactor() {
        return mPrevSpan > 0 ? mCurrSpan / mPrevSpan : 1f;
    }
}
