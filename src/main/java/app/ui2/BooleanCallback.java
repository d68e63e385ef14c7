/*
 * Reports a toggled on or off state through one boolean callback.
 */
package app.ui2;

public interface BooleanCallback {
    void onToggle(boolean isChecked);
}
