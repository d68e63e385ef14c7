package app.editor.actions;

import android.app.Activity;
import android.content.Context;

import java.io.File;

import app.ui.util.AppUtils;
import b.b.k.r;

/**
 * Makes sure the directory at the path from r.a exists.
 */
public final class DeleteCacheTask implements Runnable {

    public final Activity activity;

    public DeleteCacheTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File path = new File(r.a((Context) activity));
        AppUtils.ensureDirectory(path);
    }
}
