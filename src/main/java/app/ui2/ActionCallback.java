/*
 * Declares a single no-argument callback that signals an action has happened.
 */
package app.ui2;

public interface ActionCallback {
    void onAction();
}
