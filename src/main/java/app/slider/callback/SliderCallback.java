/*
 * Callback for progress changes, commits, confirmation and cancellation, each given an int.
 */
package app.slider.callback;

public interface SliderCallback {
    void onProgressChanged(int progress);

    void onProgressCommitted(int progress);

    void onConfirmed(int progress);

    void onCancelled(int progress);
}
