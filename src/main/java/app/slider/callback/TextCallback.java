/*
 * Callback that receives entered text, plus a no-argument onReset.
 */
package app.slider.callback;

public interface TextCallback {
    void onTextEntered(String text);

    void onReset();
}
