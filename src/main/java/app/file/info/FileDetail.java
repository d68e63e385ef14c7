/*
 * Mutable holder that bundles a file with its child count, three display strings and two flags;
 * the constructor only copies arguments and nothing validates them.
 */
package app.file.info;

import java.io.File;

public class FileDetail {

    public File file;
    public int childCount;
    public String title, info, summary;
    public boolean currentFolder, highlighted;

    public FileDetail(File file, int childCount, String title, String info, String summary, boolean currentFolder, boolean highlighted) {
        this.file = file;
        this.childCount = childCount;
        this.title = title;
        this.info = info;
        this.summary = summary;
        this.currentFolder = currentFolder;
        this.highlighted = highlighted;
    }

}
