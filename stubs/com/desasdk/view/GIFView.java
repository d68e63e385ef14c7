// Stand-in for com.desasdk.view.GIFView (the maker's SDK, not to be had): a View that plays an animated GIF file.
// loadGif(path) decodes the file (ImageDecoder + AnimatedImageDrawable from API 28, android.graphics.Movie before) and
// plays it in a loop, fitted to the view and centred. The view takes touches (clickable), so an OnTouchListener set on
// it sees the whole gesture. Used by PhotoBrowserDialog for ".gif" files.
package com.desasdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Movie;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class GIFView extends View {

    /** The decoded GIF from API 28 (an AnimatedImageDrawable, or a still drawable). */
    private Drawable drawable;
    /** The decoded GIF before API 28. */
    private Movie movie;
    private long movieStart;

    public GIFView(Context context) {
        super(context);
        setClickable(true);
    }

    public GIFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public GIFView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    /**
     * Loads the GIF at path and starts playing it. A file that cannot be decoded shows nothing.
     */
    public void loadGif(String path) {
        if (drawable != null) {
            drawable.setCallback(null);
            if (drawable instanceof Animatable) ((Animatable) drawable).stop();
        }
        drawable = null;
        movie = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(new File(path)));
                drawable.setCallback(this);
                if (drawable instanceof Animatable) ((Animatable) drawable).start();
            } else {
                movie = Movie.decodeFile(path);
                movieStart = SystemClock.uptimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width, height;
        if (drawable != null) {
            width = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight();
        } else if (movie != null) {
            width = movie.width();
            height = movie.height();
        } else {
            return;
        }
        if (width <= 0 || height <= 0) return;

        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(availableWidth / width, availableHeight / height);
        int save = canvas.save();
        canvas.translate(getPaddingLeft() + (availableWidth - width * scale) / 2f,
                getPaddingTop() + (availableHeight - height * scale) / 2f);
        canvas.scale(scale, scale);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        } else {
            int duration = movie.duration();
            movie.setTime(duration > 0 ? (int) ((SystemClock.uptimeMillis() - movieStart) % duration) : 0);
            movie.draw(canvas, 0, 0);
            // The next frame is drawn on the next animation tick.
            if (duration > 0) postInvalidateOnAnimation();
        }
        canvas.restoreToCount(save);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (drawable instanceof Animatable) ((Animatable) drawable).stop();
        super.onDetachedFromWindow();
    }
}
