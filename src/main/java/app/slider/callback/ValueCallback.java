package app.slider.callback;

/**
 * Receives a colour sheet's outcome: onHighChanged the colour picked with OK, onLowChanged the
 * start colour given back when the sheet is cancelled or dismissed.
 */
public interface ValueCallback {
    void onLowChanged(int newValue);

    void onHighChanged(int newValue);
}
