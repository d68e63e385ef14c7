package app.sort;

import java.io.File;
import java.util.Comparator;

/**
 * Orders File objects with directories first, then by size, larger first.
 */
public class SizeComparator implements Comparator {

    /**
     * Compares two File objects based on their size and type.
     *
     * - If the first file is a directory and the second is not, returns -1000.
     * - If the first file is not a directory and the second is, returns 1000.
     * - Otherwise the lengths are compared in descending order.
     *
     * @param o1 the first object to compare, expected to be a File
     * @param o2 the second object to compare, expected to be a File
     * @return a negative integer, zero, or a positive integer as the first
     *         argument is less than, equal to, or greater than the second
     */
    @Override
    public int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;

        // Directories always come first. Two directories, or two files, fall through to the size
        // comparison.
        if (file1.isDirectory() && !file2.isDirectory())
            return -1000;
        else if (!file1.isDirectory() && file2.isDirectory())
            return 1000;

        // Negation makes the order descending. For 10 versus 20 bytes, Long.compare gives a
        // negative value, and negating it puts the larger file first.
        return -Long.compare(file1.length(), file2.length());
    }
}
