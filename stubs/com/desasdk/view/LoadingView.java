// Stand-in for com.desasdk.view.LoadingView (the maker's SDK, not to be had): a spinner View. start() runs a
// ValueAnimator from 0 to 900, repeated, driven by app.loading.LoadingUpdateListener (which sets the arc start k and
// sweep l) and app.loading.LoadingAnimatorListener (which tracks r, ends the loop on a repeat once w is set, and resets
// k, l and calls x). stop() asks for the end at the close of the running cycle. onDraw draws the arc from k over l.
// Used by LibraryFragment, FilePickerDialog, MediaPickerDialog and FolderPickerDialog.
package com.desasdk.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.loading.LoadingAnimatorListener;
import app.loading.LoadingUpdateListener;

public class LoadingView extends View {

    /**
     * Run by LoadingAnimatorListener when the animation has ended or been cancelled.
     */
    public interface OnStopListener {
        void a();
    }

    /** Start angle of the arc, in degrees from the top. */
    public float k = 0f;
    /** Sweep of the arc, in degrees. */
    public float l = 180f;
    /** True while the animator runs. */
    public boolean r;
    /** True from start() until the animation ends. */
    public boolean s;
    /** True during the first turn of a cycle; u and v are set by the update listener along the cycle. */
    public boolean t, u, v;
    /** Set by stop(): the animator is cancelled at its next repeat. */
    public boolean w;
    /** Optional; told when the animation ends. */
    public OnStopListener x;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF808080);
    }

    public void setStrokeColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Starts spinning. A start while running only withdraws a pending stop.
     */
    public void start() {
        w = false;
        if (animator != null && animator.isRunning()) {
            return;
        }
        s = true;
        animator = ValueAnimator.ofFloat(0f, 900f);
        animator.setDuration(2500);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new LoadingUpdateListener(this));
        animator.addListener(new LoadingAnimatorListener(this));
        animator.start();
    }

    /**
     * Stops spinning at the end of the running cycle.
     */
    public void stop() {
        if (animator != null && animator.isRunning()) {
            w = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2f;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(oval, k - 90f, l, false, paint);
    }
}
