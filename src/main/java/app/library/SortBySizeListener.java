/*
 * Switches the library to largest-first size ordering and records the label that the sort menu
 * compares against.
 */
package app.library;

import android.view.View;

import app.res.StringIds;
import app.sort.SizeComparator;

public class SortBySizeListener implements View.OnClickListener {
    public final LibraryFragment fragment;

    public SortBySizeListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.currentSortLabel = fragment.getString(StringIds.size);
        fragment.comparator = new SizeComparator();

        // Reloading re-sorts from disk and drops any selection.
        fragment.loadFiles();
    }
}
