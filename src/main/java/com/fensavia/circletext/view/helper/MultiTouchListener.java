/*
 * Turns touch events on a view into dragging, pinch scaling and two-finger rotation by changing
 * the view's translation, scale and rotation. Every event first goes to a ScaleGestureDetector,
 * whose listener builds a TransformInfo and applies it through move; onTouch then handles
 * single-pointer drags. When the listener is built with a parent view, each drag step reports
 * whether the view is within 6 pixels of being centered horizontally and vertically in that
 * parent. A release within 100 ms of the press counts as a click, and onActionUp follows every
 * release.
 */
package com.fensavia.circletext.view.helper;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * This class is responsible for providing multitouch support for any {@link View} object to which it is attached.
 *
 * It will help to move, rotate, or scale views using 2 fingers.
 * To attach a View for multitouch: view.setOnTouchListener(new MultiTouchListener(onActionListener));
 *
 *     public boolean isRotateEnabled = true;
 *     public boolean isTranslateEnabled = true;
 *     public boolean isScaleEnabled = true;
 *     public float minimumScale = 0.2f;
 *     public float maximumScale = 1f;
 *
 * These fields are available for modification programmatically.
 */
@SuppressLint("ClickableViewAccessibility")
public class MultiTouchListener implements View.OnTouchListener {

    public boolean isRotateEnabled = true;
    public boolean isTranslateEnabled = true;
    public boolean isScaleEnabled = true;
    /**
     * These bounds clamp the scale in move; the four-argument constructor overrides them.
     */
    public float minimumScale = 0.2f;
    public float maximumScale = 1f;

    private static final int INVALID_POINTER_ID = -1;

    /**
     * Touch point at press, in view-local coordinates. ACTION_MOVE does not update it: event
     * coordinates are relative to the view, which the drag moves, so the distance from this grab
     * point is the amount still left to move.
     */
    private float mPrevX;
    private float mPrevY;

    /**
     * Id of the pointer that drives dragging; it is INVALID_POINTER_ID after a release or cancel.
     */
    private int mActivePointerId = INVALID_POINTER_ID;
    private long timeTouchDown;
    private ScaleGestureDetector mScaleGestureDetector;
    private OnActionListener onActionListener;
    /**
     * Set only by the constructors that take a view; while it is null, no centering callbacks are
     * sent.
     */
    private View parentView = null;

    public MultiTouchListener(View view, OnActionListener onActionListener) {
        this.parentView = view;
        this.onActionListener = onActionListener;
        mScaleGestureDetector = new ScaleGestureDetector(new ScaleGestureListener());
    }

    public MultiTouchListener(View view, OnActionListener onActionListener, float minimumScale, float maximumScale) {
        this.parentView = view;
        this.onActionListener = onActionListener;
        mScaleGestureDetector = new ScaleGestureDetector(new ScaleGestureListener());
        this.minimumScale = minimumScale;
        this.maximumScale = maximumScale;
    }

    public MultiTouchListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
        mScaleGestureDetector = new ScaleGestureDetector(new ScaleGestureListener());
    }

    private static class TransformInfo {
        public float deltaX;
        public float deltaY;
        public float deltaScale;
        public float deltaAngle;
        public float minimumScale;
        public float maximumScale;
        public float pivotX;
        public float pivotY;
    }

    /**
     * Wraps by a single step of 360 into the range -180 to 180, e.g. 190 becomes -170.
     */
    private float adjustAngle(float degrees) {
        if (degrees > 180.0f) {
            degrees -= 360.0f;
        } else if (degrees < -180.0f) {
            degrees += 360.0f;
        }

        return degrees;
    }

    /**
     * Order matters: the pivot is moved first, with compensation, so the scale and rotation below
     * turn around the gesture focus. Example: a scale of 0.9 times a factor of 1.2 gives 1.08,
     * which is clamped to 1 with the default maximum.
     */
    private void move(View view, TransformInfo info) {
        computeRenderOffset(view, info.pivotX, info.pivotY);
        adjustTranslation(view, info.deltaX, info.deltaY);
        float scale = view.getScaleX() * info.deltaScale;
        scale = Math.max(info.minimumScale, Math.min(info.maximumScale, scale));
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setRotation(adjustAngle(view.getRotation() + info.deltaAngle));
    }

    private void adjustTranslation(View view, float deltaX, float deltaY) {
        // The delta goes through the view's matrix, which applies the view's rotation and scale
        // but not its translation. This turns a movement measured in the view's own coordinates
        // into a change of its translation in the parent.
        float[] deltaVector = {deltaX, deltaY};
        view.getMatrix().mapVectors(deltaVector);
        view.setTranslationX(view.getTranslationX() + deltaVector[0]);
        view.setTranslationY(view.getTranslationY() + deltaVector[1]);
    }

    private void computeRenderOffset(View view, float pivotX, float pivotY) {
        // Nothing needs to change when the pivot already matches.
        if (view.getPivotX() == pivotX && view.getPivotY() == pivotY) {
            return;
        }
        // Changing the pivot of a scaled or rotated view would shift where it is drawn. The local
        // origin is mapped before and after the change, and the difference is subtracted from the
        // translation so the view stays still on screen.
        float[] prevPoint = {0.0f, 0.0f};
        view.getMatrix().mapPoints(prevPoint);
        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        float[] currPoint = {0.0f, 0.0f};
        view.getMatrix().mapPoints(currPoint);
        float offsetX = currPoint[0] - prevPoint[0];
        float offsetY = currPoint[1] - prevPoint[1];
        view.setTranslationX(view.getTranslationX() - offsetX);
        view.setTranslationY(view.getTranslationY() - offsetY);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector sees every event first, so scaling and rotation still work when translation
        // is disabled.
        mScaleGestureDetector.onTouchEvent(view, event);

        if (!isTranslateEnabled) {
            // Returning true keeps this listener receiving the rest of the gesture.
            return true;
        }

        int action = event.getAction();
        switch (action & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mPrevX = event.getX();
                mPrevY = event.getY();
                mActivePointerId = event.getPointerId(0);
                // The press time gates both the start of dragging and the click check on release.
                timeTouchDown = System.currentTimeMillis();
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Moves within the first 100 ms after the press are ignored.
                if (System.currentTimeMillis() - timeTouchDown > 100) {
                    int pointerIndex = event.findPointerIndex(mActivePointerId);
                    if (pointerIndex != -1) {
                        float currX = event.getX(pointerIndex);
                        float currY = event.getY(pointerIndex);
                        // Dragging pauses while a scale gesture runs, because the scale listener
                        // applies its own translation.
                        if (!mScaleGestureDetector.isInProgress()) {
                            adjustTranslation(view, currX - mPrevX, currY - mPrevY);
                        }
                    }

                    if (parentView != null) {
                        float parentWidth = parentView.getWidth();
                        float parentHeight = parentView.getHeight();
                        float viewWidth = view.getWidth();
                        float viewHeight = view.getHeight();

                        float parentLeft = parentView.getX();
                        float parentTop = parentView.getY();

                        // Subtracting parentLeft below leaves view.getX(), which includes the
                        // translation. The offsets are therefore the free space on each side of
                        // the view's unscaled box.
                        float left = view.getX() + parentLeft;
                        float top = view.getY() + parentTop;

                        int offsetLeft = (int) (left - parentLeft);
                        int offsetRight = (int) ((parentLeft + parentWidth) - (left + viewWidth));

                        // Counts as centered when the two gaps differ by at most 6 pixels.
                        // Example: with a parent width of 400, a view width of 200 and x of 97,
                        // the gaps are 97 and 103, a difference of 6, so the view is centered.
                        boolean isMoveHorizontallyCentered = offsetLeft == offsetRight
                                || offsetLeft + 1 == offsetRight
                                || offsetLeft - 1 == offsetRight
                                || offsetLeft + 2 == offsetRight
                                || offsetLeft - 2 == offsetRight
                                || offsetLeft + 3 == offsetRight
                                || offsetLeft - 3 == offsetRight
                                || offsetLeft + 4 == offsetRight
                                || offsetLeft - 4 == offsetRight
                                || offsetLeft + 5 == offsetRight
                                || offsetLeft - 5 == offsetRight
                                || offsetLeft + 6 == offsetRight
                                || offsetLeft - 6 == offsetRight;

                        int offsetTop = (int) (top - parentTop);
                        int offsetBottom = (int) ((parentTop + parentHeight) - (top + viewHeight));

                        boolean isMoveVerticallyCentered = offsetTop == offsetBottom
                                || offsetTop + 1 == offsetBottom
                                || offsetTop - 1 == offsetBottom
                                || offsetTop + 2 == offsetBottom
                                || offsetTop - 2 == offsetBottom
                                || offsetTop + 3 == offsetBottom
                                || offsetTop - 3 == offsetBottom
                                || offsetTop + 4 == offsetBottom
                                || offsetTop - 4 == offsetBottom
                                || offsetTop + 5 == offsetBottom
                                || offsetTop - 5 == offsetBottom
                                || offsetTop + 6 == offsetBottom
                                || offsetTop - 6 == offsetBottom;

                        // Sent after every drag step that passes the time gate, whether or not the
                        // view actually moved.
                        onActionListener.onActionMove(isMoveHorizontallyCentered, isMoveVerticallyCentered);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                mActivePointerId = INVALID_POINTER_ID;
                // A release within 100 ms of the press is also reported as a click; onActionUp
                // runs in both cases.
                if (System.currentTimeMillis() - timeTouchDown < 100) {
                    onActionListener.onClick();
                }

                onActionListener.onActionUp();
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // Index of the pointer that went up, decoded from the pointer index bits of the
                // action.
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == mActivePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // The other of the first two pointers takes over, and its position becomes the
                    // new reference so the drag does not jump.
                    mPrevX = event.getX(newPointerIndex);
                    mPrevY = event.getY(newPointerIndex);
                    mActivePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }
        }
        return true;
    }

    /**
     * Keeps the pivot and the finger span vector captured when a pinch begins; mPrevSpanVector is
     * set only in onScaleBegin.
     */
    private class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private float mPivotX;
        private float mPivotY;
        private Vector2D mPrevSpanVector = new Vector2D();

        @Override
        public boolean onScaleBegin(View view, ScaleGestureDetector detector) {
            // The focus at the start stays the pivot for the whole gesture, and later focus
            // positions relative to it become the translation.
            mPivotX = detector.getFocusX();
            mPivotY = detector.getFocusY();
            mPrevSpanVector.set(detector.getCurrentSpanVector());
            return true;
        }

        @Override
        public boolean onScale(View view, ScaleGestureDetector detector) {
            TransformInfo info = new TransformInfo();
            info.deltaScale = isScaleEnabled ? detector.getScaleFactor() : 1.0f;
            // Each feature that is disabled falls back to a neutral value: factor 1, angle 0, or
            // zero movement.
            info.deltaAngle = isRotateEnabled ? Vector2D.getAngle(mPrevSpanVector, detector.getCurrentSpanVector()) : 0.0f;
            info.deltaX = isTranslateEnabled ? detector.getFocusX() - mPivotX : 0.0f;
            info.deltaY = isTranslateEnabled ? detector.getFocusY() - mPivotY : 0.0f;
            info.pivotX = mPivotX;
            info.pivotY = mPivotY;
            info.minimumScale = minimumScale;
            info.maximumScale = maximumScale;
            move(view, info);
            return false;
        }
    }

    /**
     * Callbacks for drag steps with centering flags, for every release, and for quick taps.
     */
    public interface OnActionListener {
        void onActionMove(boolean isMoveHorizontallyCentered, boolean isMoveVerticallyCentered);

        void onActionUp();

        void onClick();
    }
}
