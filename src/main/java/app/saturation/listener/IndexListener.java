/*
 * Callback interface that receives a selected int index.
 */
package app.saturation.listener;

public interface IndexListener {
    void onIndexSelected(int index);
}
