/*
 * Receives tap and long-press events with the item's adapter position; LibraryFragment implements
 * it.
 */
package app.ui2;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
