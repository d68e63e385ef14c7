package app.slider.callback;

/**
 * Receives the low and high ends of a range separately, one call per end.
 */
public interface ValueCallback {
    void onLowChanged(int newValue);

    void onHighChanged(int newValue);
}
