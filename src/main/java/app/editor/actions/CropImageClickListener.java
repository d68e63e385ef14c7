/*
 * Opens the selected image in the UCrop crop screen. It starts a background photo-cache task and
 * records crop type 2 and the image's child index in the shared PhotoVariable fields. It then
 * reads the source image's pixel size without decoding the pixels, and starts UCropActivity for a
 * result. The request carries the source file, a new unique jpg target in the photo cache
 * directory, the app's main color for the toolbar and controls, and a maximum output size equal to
 * the source size. The crop result comes back to the activity's onActivityResult under
 * UCrop.REQUEST_CROP.
 */
package app.editor.actions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fensavia.circletext.controller.ImageController;
import com.fensavia.circletext.util.CacheDirUtils;
import com.fensavia.circletext.variable.PhotoVariable;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import app.ui.util.AppUtils;

import java.io.File;

public final class CropImageClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ImageView imageView;
    public final RelativeLayout layout;

    public CropImageClickListener(Activity activity, ImageView imageView, RelativeLayout layout) {
        this.activity = activity;
        this.imageView = imageView;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        CreatePhotoCacheTask cacheTask = new CreatePhotoCacheTask(activity);
        // The cache task runs on its own thread at the same time as the rest of this method, and
        // nothing here waits for it to finish.
        new Thread(cacheTask).start();
        // Shared state is set before launching: crop type 2 and imageView's position in layout.
        // The position is -1 if imageView is not a child.
        PhotoVariable.cropPhotoType = 2;
        PhotoVariable.currentPhotoIndex = layout.indexOfChild(imageView);

        File sourceFile = new File(ImageController.getFilePathOrigin(activity, imageView));

        // read only the image bounds
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight, so even a large photo costs no pixel memory here.
        opts.inJustDecodeBounds = true;
        opts.inInputShareable = true;
        opts.inPurgeable = true;
        BitmapFactory.decodeFile(sourceFile.getPath(), opts);
        final int maxSizeX = opts.outWidth;
        final int maxSizeY = opts.outHeight;

        // options
        Bundle options = new Bundle();
        options.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor",
                AppUtils.getMainColor(activity));
        options.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive",
                AppUtils.getMainColor(activity));

        Uri sourceUri = Uri.fromFile(sourceFile);
        // A new file name is made for each crop, so the target never replaces the source file.
        Uri targetUri = Uri.fromFile(new File(
                AppUtils.createUniqueFile(activity,
                        CacheDirUtils.getPathPhotoParent(activity), "jpg").getPath()));

        // call UCrop
        Intent intent = new Intent();
        Bundle args = new Bundle();
        args.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
        args.putParcelable("com.yalantis.ucrop.OutputUri", targetUri);
        args.putAll(options);
        // The limit equals the source size, so a 4000x3000 photo is never cropped to an output
        // larger than that. Sizes under 10 are raised to 10, which also covers the -1 that
        // BitmapFactory reports when it cannot decode the file.
        args.putInt("com.yalantis.ucrop.MaxSizeX",
                maxSizeX < 10 ? 10 : maxSizeX);
        args.putInt("com.yalantis.ucrop.MaxSizeY",
                maxSizeY < 10 ? 10 : maxSizeY);

        intent.setClass(activity, UCropActivity.class);
        intent.putExtras(args);
        activity.startActivityForResult(intent, UCrop.REQUEST_CROP);
    }
}
