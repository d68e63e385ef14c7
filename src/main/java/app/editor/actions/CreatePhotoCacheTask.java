/*
 * A Runnable holding only an activity; each run takes the photo cache parent path from
 * CacheDirUtils and passes it to AppUtils.ensureDirectory.
 */
package app.editor.actions;

import android.app.Activity;

import com.fensavia.circletext.util.CacheDirUtils;

import java.io.File;

import app.ui.util.AppUtils;

/**
 * Makes sure the photo cache directory exists.
 */
public final class CreatePhotoCacheTask implements Runnable {

    public final Activity activity;

    public CreatePhotoCacheTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File path = new File(CacheDirUtils.getPathPhotoParent(activity));
        AppUtils.ensureDirectory(path);
    }
}
