/*
 * Opens a media picker and loads the one file the user chooses into the two given image views
 * through PhotoHelper.loadPhoto. Unlike the other editor actions, it neither hides the editor menu
 * nor sets a dismiss listener.
 */
package app.editor.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;

import com.fensavia.circletext.helper.PhotoHelper;

import app.ui.selection.SelectionListener;
import app.filepicker.MediaPickerDialog;
import app.file.model.FileItem;
import app.dialog.PopupMenuBuilder;
import app.ui.util.AppUtils;

public final class PickImageClickListener implements View.OnClickListener {

  public final FragmentManager fragment;
  public final Activity activity;
  public final PopupMenuBuilder editor;
  public final ImageView firstImage;
  public final ImageView secondImage;

  public PickImageClickListener(FragmentManager fragment, Activity activity, PopupMenuBuilder editor, ImageView firstImage,
      ImageView secondImage) {
    this.fragment = fragment;
    this.activity = activity;
    this.editor = editor;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  public void onClick(View v) {
    // Returns at once when AppUtils.isKeyAbsent reports the picker's class-name tag as taken.
    if (!AppUtils.isKeyAbsent(fragment, MediaPickerDialog.class.getSimpleName())) return;
    MediaPickerDialog dialog = new MediaPickerDialog(new SelectionListener() {
      @Override
      public void onItemsSelected(ArrayList<FileItem> filesToPick) {
      }

      @Override
      public void onItemSelected(FileItem singleFile) {
        // PhotoHelper gets the file's path string rather than the FileItem, together with the
        // editor and both image views.
        PhotoHelper.loadPhoto(activity, editor, firstImage, secondImage, singleFile.file.getPath(), true, false, true);
      }
    });
    dialog.show(fragment, MediaPickerDialog.class.getSimpleName());
  }
}
