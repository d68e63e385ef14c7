package app.file.info;

import java.io.File;

public class FileDetail {

    public File file;
    public int type;
    public String title, mimeType, summary;
    public boolean hidden, readOnly;

    /**
     * Stores every argument as given, with no checks; all fields stay public and mutable.
     */
    public FileDetail(File file, int type, String title, String mimeType, String summary, boolean hidden, boolean readOnly) {
        this.file = file;
        this.type = type;
        this.title = title;
        this.mimeType = mimeType;
        this.summary = summary;
        this.hidden = hidden;
        this.readOnly = readOnly;
    }

}
