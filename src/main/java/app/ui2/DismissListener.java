/*
 * Signals with a no-argument callback that something has been dismissed.
 */
package app.ui2;

public interface DismissListener {
    void onDismiss();
}
