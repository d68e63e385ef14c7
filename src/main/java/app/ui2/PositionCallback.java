/*
 * Reports the adapter position of an item deleted elsewhere, such as in the image slider.
 */
package app.ui2;

public interface PositionCallback {
    void onItemDeleted(int position);
}
