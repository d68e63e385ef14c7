package app.sort;

import java.io.File;
import java.util.Comparator;

/**
 * Orders File objects with directories first, then by last modified date,
 * most recent first.
 */
public class DateComparator implements Comparator {

    /**
     * Compares two File objects based on their type (directory or file) and
     * their last modified dates.
     *
     * 1. If the first file is a directory and the second is not, returns -1000.
     * 2. If the first file is not a directory and the second is, returns 1000.
     * 3. Otherwise the last modified dates are compared in descending order.
     *
     * @param o1 the first object to compare, cast to a File
     * @param o2 the second object to compare, cast to a File
     * @return a negative integer if the first file should be ordered before
     *         the second, a positive integer if the second file should be
     *         ordered before the first, or zero if they are equal.
     *
     * @throws ClassCastException if either object is not a File
     */
    @Override
    public int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;

        // The directory-first rule takes priority over dates, so a newer file still follows any
        // directory.
        if (file1.isDirectory() && !file2.isDirectory())
            return -1000;
        else if (!file1.isDirectory() && file2.isDirectory())
            return 1000;

        // Newest first: a later lastModified wins after negation. lastModified is 0 for a missing
        // or unreadable file, so such files sort last.
        return -Long.compare(file1.lastModified(), file2.lastModified());
    }
}
