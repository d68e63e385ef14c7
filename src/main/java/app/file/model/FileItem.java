/*
 * Mutable holder of a file, a name, a checked flag and an index; the no-argument constructor
 * leaves them null, false and zero.
 */
package app.file.model;

import java.io.File;

public class FileItem {

    public File file;
    public String name;
    public boolean checked;
    public int index;

    public FileItem() {
        // do nothing
    }

    public FileItem(File file, String name, boolean checked, int index) {
        this.file = file;
        this.name = name;
        this.checked = checked;
        this.index = index;
    }

}
