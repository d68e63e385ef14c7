package app.sort;

import java.io.File;
import java.util.Comparator;

/**
 * Orders File objects with directories first, then by name, ignoring case.
 */
public class NameComparator implements Comparator {

    /**
     * Compares two File objects based on their names and types.
     *
     * - If the first file is a directory and the second is not, returns -1000.
     * - If the first file is not a directory and the second is, returns 1000.
     * - Otherwise the names are compared in a case-insensitive manner.
     *
     * @param o1 The first object to be compared (should be a File).
     * @param o2 The second object to be compared (should be a File).
     * @return A negative integer, zero, or a positive integer as the first
     *         argument is less than, equal to, or greater than the second.
     */
    @Override
    public int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;

        // Directories sort before files whatever their names. Only the sign of ±1000 matters to
        // the sort.
        if (file1.isDirectory() && !file2.isDirectory())
            return -1000;
        else if (!file1.isDirectory() && file2.isDirectory())
            return 1000;

        // Lowercasing uses the default locale. Names differing only in case compare as equal.
        return file1.getName().toLowerCase().compareTo(file2.getName().toLowerCase());
    }
}
