/*
 * Switches the library to date ordering and records the label that the sort menu compares against.
 */
package app.library;

import android.view.View;

import app.res.StringIds;
import app.sort.DateComparator;

public class SortByDateListener implements View.OnClickListener {
    public final LibraryFragment fragment;

    public SortByDateListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.currentSortLabel = fragment.getString(StringIds.date);
        fragment.comparator = new DateComparator();

        // Reloading re-sorts from disk and drops any selection.
        fragment.loadFiles();
    }
}
