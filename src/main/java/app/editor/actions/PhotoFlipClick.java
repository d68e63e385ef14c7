/*
 * Opens a two-column sheet with horizontally and vertically flipped previews of the photo. The
 * popup menu is hidden while the sheet is up and shown again, animated, on dismiss.
 */
package app.editor.actions;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.view.View;
import android.widget.ImageView;

import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.GridActionSheet;
import app.res.StringIds;
import app.ui.util.AppUtils;
import app.ui2.DismissListener;
import app.view.effect.BitmapFilterOffListener;
import app.view.effect.BitmapFilterOnListener;

public final class PhotoFlipClick implements View.OnClickListener {

    public final PopupMenuBuilder menu;

    public final Activity activity;

    public final ImageView imageView;

    public PhotoFlipClick(PopupMenuBuilder menu, Activity activity, ImageView imageView) {
        this.menu = menu;
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        menu.hide();
        // This needs the view's drawable to be a BitmapDrawable, or the cast throws. The thumbnail
        // is centre-cropped to a square a quarter of the screen width on each side, so a
        // 1080-pixel-wide screen gives 270 by 270. Both previews are flipped from this one small
        // bitmap, not from the full image.
        final Bitmap bitmap = ThumbnailUtils.extractThumbnail(((BitmapDrawable) imageView.getDrawable()).getBitmap(), activity.getResources().getDisplayMetrics().widthPixels / 4, activity.getResources().getDisplayMetrics().widthPixels / 4);
        GridActionSheet sheet = new GridActionSheet(activity);
        sheet.columns = 2;
        sheet.showCancelButton = true;
        sheet.addCloseButton();
        sheet.customBackground = true;
        // The horizontal preview gets a BitmapFilterOnListener and the vertical one a
        // BitmapFilterOffListener, each bound to the photo's image view.
        sheet.addBitmapItem(AppUtils.flipBitmap(bitmap, true), activity.getString(StringIds.flip_horizontal), true, false, true, new BitmapFilterOnListener(imageView));
        sheet.addBitmapItem(AppUtils.flipBitmap(bitmap, false), activity.getString(StringIds.flip_vertical), true, false, true, new BitmapFilterOffListener(imageView));
        sheet.dismissListener = new DismissListener() {
            @Override
            public void onDismiss() {
                menu.showWithAnimation();
            }
        };
        sheet.show();
    }
}
