/*
 * Replaces the open popup menu with a four-column grid of shape masks for an image. One square
 * bitmap in the main color is the source for every icon, and the triangle, hexagon, star and heart
 * icons are made by cropping it to a path scaled to its size. A reset item is built by hand from
 * the grid child layout and added first. After it come circle, square, triangle, hexagon, star and
 * heart items, each bound to its own click handler. Every handler gets the same activity, source
 * and target images and menu. Closing the grid shows the original menu again.
 */
package app.editor.actions;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.PathParser;

import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.GridActionSheet;
import app.dialog.sheet.GridItemClickListener;
import app.file.util.FileUtils;
import app.res.AppId;
import app.res.DimenIds;
import app.res.LayoutIds;
import app.ui.util.AppUtils;

import com.fensavia.circletext.R;
import com.fensavia.circletext.util.BitmapUtils;

public final class FilterSheetClickListener implements View.OnClickListener {
    public final Activity activity;
    public final PopupMenuBuilder sheet;
    public final ImageView sourceImage;
    public final ImageView targetImage;

    public FilterSheetClickListener(Activity activity, PopupMenuBuilder sheet, ImageView sourceImage, ImageView targetImage) {
        this.activity = activity;
        this.sheet = sheet;
        this.sourceImage = sourceImage;
        this.targetImage = targetImage;
    }

    @Override
    public void onClick(View view) {
        // The menu is hidden while the grid is open, and MenuReshowListener brings it back when
        // the grid is dismissed.
        sheet.hide();
        final GridActionSheet gridSheet = new GridActionSheet(activity);
        gridSheet.columns = 4;
        gridSheet.customBackground = true;
        gridSheet.showCancelButton = true;
        gridSheet.addCloseButton();

        // shape icons in the main color
        final Bitmap bitmap = Bitmap
                .createBitmap(activity.getResources().getDisplayMetrics().widthPixels / 8,
                        activity.getResources().getDisplayMetrics().widthPixels / 8,
                        Bitmap.Config.ARGB_8888);
        // The square's side is one eighth of the screen width, so on a 1080 px wide screen it is
        // 135x135. It stays uncropped and is used as is for the square item.
        bitmap.eraseColor(AppUtils.getMainColor(activity));
        // resizePath scales each path to the bitmap's width and height, whatever coordinate range
        // its path data uses, so every icon fills the same square.
        final Bitmap triangleBitmap = BitmapUtils.getCroppedBitmap(
                bitmap,
                BitmapUtils.resizePath(PathParser.createPathFromPathData("M1,21H23L12,2"),
                        bitmap.getWidth(), bitmap.getHeight()));
        final Bitmap hexagonBitmap = BitmapUtils.getCroppedBitmap(
                bitmap,
                BitmapUtils.resizePath(PathParser.createPathFromPathData("m723,314c-60,103.9 -120,207.8 -180,311.8 -120,0 -240,0 -360,0C123,521.8 63,417.9 3,314 63,210.1 123,106.2 183,2.2c120,0 240,0 360,0C603,106.2 663,210.1 723,314Z"),
                        bitmap.getWidth(), bitmap.getHeight()));
        final Bitmap starBitmap = BitmapUtils.getCroppedBitmap(
                bitmap,
                BitmapUtils.resizePath(PathParser.createPathFromPathData("M 48,54 L 31,42 15,54 21,35 6,23 25,23 32,4 40,23 58,23 42,35 z"),
                        bitmap.getWidth(), bitmap.getHeight()));
        final Bitmap heartBitmap = BitmapUtils.getCroppedBitmap(
                bitmap,
                BitmapUtils.resizePath(PathParser.createPathFromPathData("M12,21.35l-1.45,-1.32C5.4,15.36 2,12.28 2,8.5 2,5.42 4.42,3 7.5,3c1.74,0 3.41,0.81 4.5,2.09C13.09,3.81 14.76,3 16.5,3 19.58,3 22,5.42 22,8.5c0,3.78 -3.4,6.86 -8.55,11.54L12,21.35z"),
                        bitmap.getWidth(), bitmap.getHeight()));

        // reset item, built from the grid child layout
        ResetShapeClick resetClick = new ResetShapeClick(activity, sourceImage, sheet, targetImage);
        // This item goes through the same child layout that addBitmapItem items use, but it loads
        // a drawable resource and tints it with the theme instead of taking a bitmap.
        ViewGroup group = (ViewGroup) LayoutInflater.from(gridSheet.activity).inflate(LayoutIds.action_sheet_child_grid, null);
        View itemLayout = group.findViewById(AppId.layout_parent);
        ImageView itemIcon = (ImageView) group.findViewById(AppId.iv);
        TextView itemText = (TextView) group.findViewById(AppId.tv);
        AppUtils.setClickBackground(gridSheet.activity, itemLayout);
        int textSize = gridSheet.activity.getResources().getDimensionPixelSize(DimenIds.text_size_small);
        int textHeight = gridSheet.activity.getResources().getDimensionPixelSize(DimenIds.padding_normal) * 2 + textSize;
        // The item height is the reset icon's height plus a text block of the small text size and
        // two normal paddings, plus 5 dp. For example, with an icon of 120, text of 36, paddings
        // of 24 and 5 dp at 15 px, that is 120 + (36 + 48) + 15 = 219.
        int contentHeight = AppUtils.getBitmapSize(gridSheet.activity, R.drawable.ic_45_reset).getHeight() + textHeight;
        int itemHeight = AppUtils.dpToPx(gridSheet.activity, 5.0F) + contentHeight;
        AppUtils.loadImageResource(gridSheet.activity, R.drawable.ic_45_reset, itemIcon, true);
        AppUtils.tintImageWithTheme(gridSheet.activity, itemIcon);
        // Width is the screen width minus padding on both sides, split across columns. For
        // example, (1080 - 2*24) / 4 = 258.
        itemLayout.getLayoutParams().width = (AppUtils.getScreenWidth(gridSheet.activity)
                - gridSheet.activity.getResources().getDimensionPixelSize(DimenIds.padding_normal) * 2) / gridSheet.columns;
        itemLayout.getLayoutParams().height = itemHeight;
        itemLayout.requestLayout();
        int padding = gridSheet.padding;
        itemLayout.setPadding(padding, padding, padding, padding);
        if (!FileUtils.isBlank("")) {
            itemText.setVisibility(View.VISIBLE);
            itemText.setText("");
            AppUtils.styleTextView(gridSheet.activity, itemText);
        } else {
            itemText.setVisibility(View.GONE);
        }
        // The click listener is set on the whole inflated group, and GridItemClickListener passes
        // the click on to resetClick through the grid sheet.
        group.setOnClickListener(new GridItemClickListener(gridSheet, resetClick, false));
        // It is added straight to flowLayout before any addBitmapItem call, so reset is always the
        // first cell.
        gridSheet.flowLayout.addView(group);

        // Only the circle icon comes from toCircleBitmap; the square item shows the full uncropped
        // bitmap.
        gridSheet.addBitmapItem(AppUtils.toCircleBitmap(bitmap), "", false, false,
                new CircleShapeClick(activity, sourceImage, sheet, targetImage));
        gridSheet.addBitmapItem(bitmap, "", false, false,
                new SquareShapeClick(activity, sourceImage, sheet, targetImage));
        gridSheet.addBitmapItem(triangleBitmap, "", false, false, new TriangleShapeClick(activity, sourceImage, sheet, targetImage));
        gridSheet.addBitmapItem(hexagonBitmap, "", false, false, new HexagonShapeClick(activity, sourceImage, sheet, targetImage));
        gridSheet.addBitmapItem(starBitmap, "", false, false, new StarShapeClick(activity, sourceImage, sheet, targetImage));
        gridSheet.addBitmapItem(heartBitmap, "", false, false, new HeartShapeClick(activity, sourceImage, sheet, targetImage));
        // The dismiss listener is set before show, so closing the grid any way reshows the menu.
        gridSheet.dismissListener = new MenuReshowListener(sheet);
        gridSheet.show();
    }
}
