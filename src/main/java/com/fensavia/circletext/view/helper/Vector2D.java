package com.fensavia.circletext.view.helper;

/**
 * A 2D vector; MultiTouchListener keeps the span between two fingers in one and reads the turn
 * between two spans as a rotation.
 */
public class Vector2D {
    public float x;
    public float y;

    public Vector2D() {
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void set(Vector2D other) {
        this.x = other.x;
        this.y = other.y;
    }

    /**
     * The signed angle in degrees that turns vector1 onto vector2, in (-180, 180]; positive is
     * clockwise on screen (y grows downwards), the sense of View.setRotation.
     */
    public static float getAngle(Vector2D vector1, Vector2D vector2) {
        double degrees = Math.toDegrees(Math.atan2(vector2.y, vector2.x) - Math.atan2(vector1.y, vector1.x));
        if (degrees > 180) {
            degrees -= 360;
        } else if (degrees <= -180) {
            degrees += 360;
        }
        return (float) degrees;
    }
}
