/*
 * Lets the user pick one image and sends it to uCrop for a square crop. A click opens
 * MediaPickerDialog only when AppUtils.isKeyAbsent allows it for the picker's tag. Choosing a file
 * dismisses the popup menu and reads the image size. It then starts UCropActivity with the picked
 * file as input and crop.jpg in the photo cache directory as output. host.callback.onAction() runs
 * on every click, whether or not a picker opened.
 */
package app.dorratra.dialog;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.dialog.PopupMenuBuilder;
import app.file.model.FileItem;
import app.filepicker.MediaPickerDialog;
import app.ui.util.AppUtils;
import app.ui.selection.SelectionListener;
import app.util.StringUtils;

import com.fensavia.circletext.util.CacheDirUtils;
import com.fensavia.circletext.variable.PhotoVariable;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;

public class CropImageClickListener implements View.OnClickListener {
    public final DorraTraDialog host;
    public final PopupMenuBuilder presenter;

    public CropImageClickListener(DorraTraDialog host, PopupMenuBuilder presenter) {
        this.host = host;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // This tag is the same string passed to show below, so the check and the shown fragment
        // use one key.
        if (AppUtils.isKeyAbsent(host.getChildFragmentManager(), MediaPickerDialog.class.getSimpleName())) {
            MediaPickerDialog picker = new MediaPickerDialog(new SelectionListener() {
                @Override
                public void onItemSelected(FileItem selected) {
                    presenter.dismiss();
                    // The directory is created on a new thread while the crop intent is built on
                    // this one. Nothing here waits for that thread.
                    Runnable createDirRunnable = () -> AppUtils.ensureDirectory(new File(CacheDirUtils.getPathPhotoParent(host.activity)));
                    new Thread(createDirRunnable).start();
                    PhotoVariable.cropPhotoType = 1;

                    BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
                    bmpFactoryOptions.inJustDecodeBounds = true;
                    bmpFactoryOptions.inInputShareable = true;
                    bmpFactoryOptions.inPurgeable = true;

                    // Only reads the image bounds into the options
                    BitmapFactory.decodeFile(selected.file.getPath(), bmpFactoryOptions);

                    Uri dest1 = Uri.fromFile(selected.file);
                    // This builds the photo cache directory path plus File.separator plus
                    // crop.jpg, so every crop uses this one output path.
                    String destinationFileName = StringUtils.appendStrings(new StringBuilder().append(CacheDirUtils.getPathPhotoParent(host.activity)), File.separator, "crop.jpg");

                    Uri dest = Uri.fromFile(new File(destinationFileName));

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // These are uCrop's extra keys for the input and output URIs and the aspect
                    // ratio. The 1:1 ratio forces a square crop.
                    bundle.putParcelable("com.yalantis.ucrop.InputUri", dest1);
                    bundle.putParcelable("com.yalantis.ucrop.OutputUri", dest);
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);

                    // When the file can't be decoded, BitmapFactory leaves outWidth and outHeight
                    // at -1, and the clamps below raise them to 10. For example, a 4000x3000 photo
                    // keeps 4000x3000, while an unreadable file gives 10x10.
                    int imageHeight = bmpFactoryOptions.outHeight;
                    int imageWidth = bmpFactoryOptions.outWidth;

                    if (imageHeight < 10) {
                        imageHeight = 10;
                    }
                    if (imageWidth < 10) {
                        imageWidth = 10;
                    }

                    // Caps the cropped output at the source image's own dimensions, or at the
                    // 10-pixel floor.
                    bundle.putInt("com.yalantis.ucrop.MaxSizeX", imageWidth);
                    bundle.putInt("com.yalantis.ucrop.MaxSizeY", imageHeight);

                    intent.setClass(host.activity, UCropActivity.class);
                    intent.putExtras(bundle);
                    // The result comes back to host.activity with UCrop.REQUEST_CROP, which its
                    // result handler must match.
                    host.activity.startActivityForResult(intent, UCrop.REQUEST_CROP);
                }

                @Override
                public void onItemsSelected(ArrayList<FileItem> fileItems) {
                    // Not used
                }
            });
            picker.show(host.getChildFragmentManager(), MediaPickerDialog.class.getSimpleName());
        }
        // This runs even when a picker was already open and no new one was shown.
        host.callback.onAction();
    }
}
