/*
 * Callback interface that receives a changed int value.
 */
package app.saturation.listener;

public interface ValueListener {
    void onValueChanged(int value);
}
