/*
 * Switches the library to case-insensitive name ordering and records the label that the sort menu
 * compares against.
 */
package app.library;

import android.view.View;

import app.res.StringIds;
import app.sort.NameComparator;

public class SortByNameListener implements View.OnClickListener {
    public final LibraryFragment fragment;

    public SortByNameListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.currentSortLabel = fragment.getString(StringIds.name);
        fragment.comparator = new NameComparator();

        // Reloading re-sorts from disk and drops any selection.
        fragment.loadFiles();
    }
}
