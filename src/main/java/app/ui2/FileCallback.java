/*
 * Passes back a chosen File; RenameCallback uses it to receive the renamed file.
 */
package app.ui2;

import java.io.File;

public interface FileCallback {
    void onFileSelected(File file);
}
