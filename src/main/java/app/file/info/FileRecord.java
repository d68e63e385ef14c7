/*
 * Mutable holder pairing a file with four strings, an int size and a selected flag; note the
 * argument order differs from the fields, with file third and path sixth.
 */
package app.file.info;

import java.io.File;

public class FileRecord {

    public String title, subtitle, mimeType, path;
    public File file;
    public int size;
    public boolean selected;

    public FileRecord(String title, String subtitle, File file, String mimeType, int size, String path, boolean selected) {
        this.title = title;
        this.subtitle = subtitle;
        this.file = file;
        this.mimeType = mimeType;
        this.size = size;
        this.path = path;
        this.selected = selected;
    }

}
