/*
 * A vertical strip drawing a gradient from white at the top to a given color at the bottom, with a
 * round pointer the user drags to pick a saturation of that color's hue. setColor stores the color
 * as HSV and rebuilds the gradient for the current height. onMeasure and onSizeChanged keep
 * viewHeight and the drawing geometry in step with the layout, and moveIndicatorTo turns the
 * pointer's y into the picked color. Touch moves update selectedY and color, then notify the
 * listener when the color changes. The HSV color and the saturation survive a state save and
 * restore.
 */
package app.saturation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.larswerkman.holocolorpicker.ColorPicker;

public class SaturationView extends View {

    public ColorPicker colorPicker;
    public OnSaturationChangedListener saturationListener;

    /**
     * The color under the pointer, as last computed by moveIndicatorTo or by a drag past either
     * end.
     */
    public int color;
    /**
     * Strip height in pixels, written by onMeasure and onSizeChanged; the pointer's y runs from 0
     * to this value.
     */
    public int viewHeight;

    /**
     * The pointer's y in pixels, which is also where onDraw places it.
     */
    public int selectedY;
    public Shader gradient;
    /**
     * Set on touch down and cleared on up; moves change the pointer only while it is set.
     */
    public boolean dragging;

    /**
     * The last color sent to the listener, so repeated moves that land on the same color are not
     * reported again.
     */
    public int lastNotifiedColor;

    /**
     * Factor from a saturation of 0 to 1 to a pixel y. It equals the height after each size change
     * and is 0 before the first one, so setSaturation called before layout puts the pointer at the
     * top.
     */
    public float saturationScale;

    /**
     * The color given to setColor as HSV; its hue is the strip's hue.
     */
    public float[] hsvColor = new float[3];
    public Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint pointerHaloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF barRect = new RectF();
    /**
     * Strip width, pointer radius and the height asked for when the layout leaves it open, in
     * pixels.
     */
    public int barWidth, pointerRadius, barLength;

    public SaturationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and converted to pixels; at density 2, for example, the strip is 8
        // px wide, the pointer radius 28 px and the default height 480 px.
        float density = getResources().getDisplayMetrics().density;
        barWidth = Math.round(4 * density);
        pointerRadius = Math.round(14 * density);
        barLength = Math.round(240 * density);
        // The halo is translucent black, with alpha 0x50 out of 0xFF.
        pointerHaloPaint.setColor(Color.BLACK);
        pointerHaloPaint.setAlpha(0x50);
    }

    /**
     * Sets color to the strip's color at y: the hue of hsvColor, saturation growing from 0 at the
     * top to 1 at the bottom, full value.
     */
    public final void moveIndicatorTo(int y) {
        // A negative y gives white, and a y beyond the height is clamped to it; max(height, 1)
        // avoids dividing by zero before layout. With height 240 and y 60, for example, the
        // saturation is 0.25.
        if (y + 0 >= 0) {
            int height = viewHeight;
            color = Color.HSVToColor(new float[]{hsvColor[0], Math.min(y, height) / (float) Math.max(height, 1), 1f});
            return;
        }
        color = Color.WHITE;
    }

    public int getColor() {
        return color;
    }

    public OnSaturationChangedListener getOnSaturationChangedListener() {
        return saturationListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The strip is drawn first, then the pointer over it: a halo of the full radius and a fill
        // of three quarters of it, both centred on the strip's x at selectedY. A radius of 28
        // gives a 21 px fill.
        canvas.drawRect(barRect, barPaint);

        float centerXF = (float) selectedY;
        pointerPaint.setColor(color);
        canvas.drawCircle(barRect.centerX(), centerXF, pointerRadius, pointerHaloPaint);
        canvas.drawCircle(barRect.centerX(), centerXF, pointerRadius * 0.75f, pointerPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always two pointer radii. Height is the exact size when one is given, the
        // smaller of barLength and the limit under AT_MOST, and barLength when unspecified. The
        // chosen height is also stored in viewHeight.
        int height = barLength;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(barLength, heightSize);
        }

        setMeasuredDimension(pointerRadius * 2, (viewHeight = height - 0) + 0);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state must be the Bundle built by onSaveInstanceState, or this cast fails. The color
        // is restored first so that its hue is in hsvColor before setSaturation recomputes the
        // pointer color.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("parent"));

        float[] hsvColor = bundle.getFloatArray("color");
        setColor(Color.HSVToColor(hsvColor));

        float saturation = bundle.getFloat("saturation");
        setSaturation(saturation);
    }

    @Override
    public Parcelable onSaveInstanceState() {

        // Saves the strip's HSV color and the saturation of the pointer color, under the keys that
        // onRestoreInstanceState reads back.
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parent", parcelable);
        bundle.putFloatArray("color", hsvColor);

        float[] tempHsv = new float[3];
        Color.colorToHSV(color, tempHsv);
        bundle.putFloat("saturation", tempHsv[1]);

        return bundle;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h + 0;
        // The strip is barWidth wide, centred in the view and as tall as it. Calling setColor
        // again rebuilds the gradient for the new height and recomputes the pointer color.
        barRect.set((w - barWidth) / 2f, 0, (w + barWidth) / 2f, viewHeight);
        saturationScale = viewHeight;
        setColor(Color.HSVToColor(hsvColor));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops the parent from taking over the gesture, for example a scrolling container
        // capturing a vertical drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        float y = event.getY();
        switch (event.getAction()) {
            // A down inside the strip moves the pointer but does not notify the listener; only
            // moves report changes.
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (y >= 0 && y <= 0 + viewHeight) {
                    selectedY = Math.round(y);
                    moveIndicatorTo(Math.round(y));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    if (y >= 0 && y <= 0 + viewHeight) {
                        selectedY = Math.round(y);
                        moveIndicatorTo(Math.round(y));
                        invalidate();
                    } else if (y < 0) {
                        selectedY = 0;
                        color = -1; // White
                        invalidate();
                    } else if (y > 0 + viewHeight) {
                        selectedY = 0 + viewHeight;
                        color = Color.HSVToColor(hsvColor);
                        invalidate();
                    }
                }
                // The change check runs on every move, whether dragging or not, and reports only a
                // color that differs from the last one sent.
                if (saturationListener != null) {
                    if (lastNotifiedColor != color) {
                        saturationListener.onSaturationChanged(color);
                        lastNotifiedColor = color;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
        }
        // Every event is consumed, so the view keeps receiving the whole gesture.
        return true;
    }

    /**
     * The gradient spans 0 to viewHeight, so before layout it has zero length, and onSizeChanged
     * calls this again once the size is known. The pointer keeps its y; only its color is
     * recomputed.
     */
    public void setColor(int newColor) {
        int height = 0 + viewHeight;
        Color.colorToHSV(newColor, hsvColor);

        gradient = new LinearGradient(
                0, 0,
                0, height, new int[]{Color.WHITE, newColor},
                null, Shader.TileMode.CLAMP);
        barPaint.setShader(gradient);
        moveIndicatorTo(selectedY);
        invalidate();
    }

    public void setColorPicker(ColorPicker picker) {
        this.colorPicker = picker;
    }

    public void setOnSaturationChangedListener(
            OnSaturationChangedListener listener) {
        this.saturationListener = listener;
    }

    public void setSaturation(float saturation) {
        // Maps saturation to y by the scale; a height of 240 and a saturation of 0.5 put the
        // pointer at 120.
        int newY = Math.round(saturationScale * saturation);
        selectedY = newY + 0;
        moveIndicatorTo(Math.round(saturationScale * saturation) + 0);
        invalidate();
    }

    // Interface
    public interface OnSaturationChangedListener {

        /**
         * Called from touch moves with the new pointer color.
         */
        void onSaturationChanged(int color);
    }
}
