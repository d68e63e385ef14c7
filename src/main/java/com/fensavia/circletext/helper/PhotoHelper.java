/*
 * Adds photos from the device gallery to a RelativeLayout canvas as draggable ImageViews and
 * builds the tap menus that edit them. A picked file is decoded on a worker thread. Then, on the
 * UI thread, a new view is centered, given its per-view settings through ImageController, styled
 * by applyBackground and wired to a MultiTouchListener whose tap opens onClickPhoto or the shorter
 * onClickPhotoCenterPhotoDesign. Shared state sits in PhotoVariable statics: photoCount labels
 * each new photo, and crop records the target view before UCrop starts. While a decode runs,
 * ivRight shows a rotating spinner that the UI-thread callback clears.
 */
package com.fensavia.circletext.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.graphics.PathParser;
import androidx.fragment.app.FragmentManager;

import com.fensavia.circletext.R;
import com.fensavia.circletext.controller.ImageController;
import com.fensavia.circletext.util.BitmapUtils;
import com.fensavia.circletext.util.CacheDirUtils;
import com.fensavia.circletext.variable.PhotoVariable;
import com.fensavia.circletext.view.helper.MultiTouchListener;
import com.yalantis.ucrop.UCrop;

import app.dialog.PopupMenuBuilder;
import app.dialog.sheet.GridActionSheet;
import app.dialog.sheet.SeekBarActionSheet;
import app.editor.actions.ApplyFilterTask;
import app.editor.actions.CropImageClickListener;
import app.editor.actions.DuplicateStickerClickListener;
import app.editor.actions.FilterSheetClickListener;
import app.editor.actions.PhotoBackgroundClickListener;
import app.editor.actions.ImageScaleClickListener;
import app.editor.actions.PickImageClickListener;
import app.editor.actions.PhotoOpacityClick;
import app.editor.actions.RemoveImageClick;
import app.editor.actions.PhotoFlipClick;
import app.editor.actions.PhotoEffectClick;
import app.editor.actions.PhotoColorClick;
import app.editor.actions.PhotoAngleClick;
import app.file.model.FileItem;
import app.filepicker.MediaPickerDialog;
import app.slider.callback.SliderCallback;
import app.ui.selection.SelectionListener;
import app.ui.util.AppUtils;
import app.ui2.DismissListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds only static helpers; every method takes the Activity, FragmentManager and views it works
 * on, so nothing is kept between calls except the PhotoVariable statics.
 */
public class PhotoHelper {

    /**
     * Opens the media picker and, once a file is chosen, adds a new photo view centered in
     * layoutAddView. viewCenterHorizontal and viewCenterVertical are guide views shown during
     * drags, and ivRight is the busy indicator shown during the decode. Choosing several files
     * does nothing, since onItemsSelected is empty.
     */
    public static void insertPhotoToView(Activity activity,
                                         FragmentManager fragmentManager,
                                         RelativeLayout layoutAddView,
                                         View viewCenterHorizontal,
                                         View viewCenterVertical,
                                         ImageView ivRight) {
        // The picker opens only when isKeyAbsent passes for the picker's simple class name, the
        // same tag given to show() below, so a second tap while the picker is open does not add a
        // second dialog.
        if (AppUtils.isKeyAbsent(fragmentManager, MediaPickerDialog.class.getSimpleName())) {
            new MediaPickerDialog(new SelectionListener() {
                @Override
                public void onItemSelected(FileItem mediaInfo) {
                    File file = mediaInfo.file;
                    // ivRight is made visible and spun before the decode starts; the UI-thread
                    // callback hides it with GONE and stops the animation whether or not the
                    // decode succeeded.
                    ivRight.setVisibility(View.VISIBLE);
                    AppUtils.startAnimationRes(activity, ivRight, R.anim.rotate_spinner);
                    // Decoding runs on a plain worker thread so the UI thread is not blocked;
                    // views are only created and attached inside runOnUiThread, because Android
                    // views may only be changed from the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The screen width is passed as the sampling target, so the bitmap is
                            // reduced toward the screen's width rather than kept at the file's
                            // full size; a null result goes to the error branch.
                            Bitmap bitmap = AppUtils.decodeSampledBitmap(file.getPath(),
                                    AppUtils.getScreenWidth(activity));
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivRight.setVisibility(View.GONE);
                                    ivRight.clearAnimation();
                                    if (bitmap != null) {
                                        // The counter is raised before it is read, so each added
                                        // photo takes the next number as its content description;
                                        // with a count of 4, this photo is labelled "5".
                                        PhotoVariable.photoCount++;
                                        ImageView iv = new ImageView(activity);
                                        RelativeLayout.LayoutParams layoutParams =
                                                new RelativeLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                                );
                                        // CENTER_IN_PARENT places every new photo in the middle of
                                        // layoutAddView; later moves are applied by
                                        // MultiTouchListener on top of this position.
                                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                        iv.setLayoutParams(layoutParams);
                                        // With WRAP_CONTENT on both sides, adjusting view bounds
                                        // lets the view keep the bitmap's aspect ratio once
                                        // padding is added by applyBackground.
                                        iv.setAdjustViewBounds(true);
                                        iv.setImageBitmap(bitmap);
                                        iv.setContentDescription(PhotoVariable.photoCount + "");
                                        // Both the working path and the origin path start as the
                                        // picked file; crop later reads the origin path, while the
                                        // shape items in changeShape read the working path.
                                        ImageController.setFilePath(activity, iv, file.getPath());
                                        ImageController.setFilePathOrigin(activity, iv, file.getPath());
                                        // applyBackground runs after the paths are set and reads
                                        // the view's shape, background color and padding back from
                                        // ImageController.
                                        applyBackground(activity, iv);

                                        iv.setId(AppUtils.getColorCompat(activity, R.color.transparent));

                                        // The scroll bar fade duration holds the animation resource id, -1 means none
                                        iv.setScrollBarFadeDuration(-1);
                                        // onClick opens the full menu for this view. onActionMove
                                        // shows each guide only while MultiTouchListener reports
                                        // the photo aligned on that axis, and onActionUp hides
                                        // both guides when the finger lifts.
                                        iv.setOnTouchListener(new MultiTouchListener(layoutAddView,
                                                new MultiTouchListener.OnActionListener() {

                                                    @Override
                                                    public void onClick() {
                                                        onClickPhoto(activity, fragmentManager,
                                                                iv, ivRight, layoutAddView,
                                                                viewCenterHorizontal, viewCenterVertical);
                                                    }

                                                    @Override
                                                    public void onActionUp() {
                                                        if (viewCenterHorizontal.getVisibility() == View.VISIBLE) {
                                                            viewCenterHorizontal.setVisibility(View.GONE);
                                                        }
                                                        if (viewCenterVertical.getVisibility() == View.VISIBLE) {
                                                            viewCenterVertical.setVisibility(View.GONE);
                                                        }
                                                    }

                                                    @Override
                                                    public void onActionMove(boolean alignHorizontal, boolean alignVertical) {
                                                        viewCenterHorizontal.setVisibility(alignHorizontal ? View.VISIBLE : View.GONE);
                                                        viewCenterVertical.setVisibility(alignVertical ? View.VISIBLE : View.GONE);
                                                    }

                                                }, 0.1F, 1F));
                                        // The view is added last, after its bitmap, settings and
                                        // touch handling are in place, so it appears fully set up.
                                        layoutAddView.addView(iv);
                                    } else {
                                        // A bitmap that comes back null adds no view and leaves
                                        // the count unchanged, because the increment sits inside
                                        // the non-null branch.
                                        AppUtils.showGeneralError(activity);
                                    }
                                }
                            });
                        }
                    }).start();
                }

                @Override
                public void onItemsSelected(ArrayList<FileItem> listMediaInfo) {

                }
            }).show(fragmentManager, MediaPickerDialog.class.getSimpleName());
        }
    }

    /**
     * Copies an existing photo view into a new view in the same layout, offset slightly so both
     * stay visible. The bitmap, stored settings, color filter, id, alpha, animation marker and
     * transform come from ivPhotoOrigin. The copy gets the same touch handling and full menu as a
     * picked photo.
     */
    public static void duplicatePhoto(Activity activity,
                                       FragmentManager fragmentManager,
                                       RelativeLayout layoutAddView,
                                       View viewCenterHorizontal,
                                       View viewCenterVertical,
                                       ImageView ivPhotoOrigin,
                                       ImageView ivRight) {
        // The copy gets a new count and so a content description of its own, instead of sharing
        // the original's number.
        PhotoVariable.photoCount++;
        ImageView iv = new ImageView(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv.setLayoutParams(layoutParams);
        iv.setAdjustViewBounds(true);
        iv.setImageBitmap(AppUtils.getImageViewBitmap(ivPhotoOrigin));
        iv.setContentDescription(PhotoVariable.photoCount + "");
        // Stored settings are copied through ImageController before applyBackground, so the copy's
        // background shape, color and padding match the original's.
        ImageController.setFilePath(activity, iv, ImageController.getFilePath(activity, ivPhotoOrigin));
        ImageController.setFilePathOrigin(activity, iv, ImageController.getFilePathOrigin(activity, ivPhotoOrigin));
        ImageController.setBackgroundColor(activity, iv, ImageController.getBackgroundColor(activity, ivPhotoOrigin));
        ImageController.setBackgroundPadding(activity, iv, ImageController.getBackgroundPadding(activity, ivPhotoOrigin));
        ImageController.setShape(activity, iv, ImageController.getShape(activity, ivPhotoOrigin));
        ImageController.setEffect(activity, iv, ImageController.getEffect(activity, ivPhotoOrigin));
        applyBackground(activity, iv);

        // Color filter, alpha and the animation marker kept in the scroll bar fade duration are
        // view properties rather than ImageController settings, so they are copied straight from
        // the original view.
        iv.setColorFilter(ivPhotoOrigin.getColorFilter());
        // The id is copied too, so the copy keeps whatever id the original was given.
        iv.setId(ivPhotoOrigin.getId());
        iv.setAlpha(ivPhotoOrigin.getAlpha());
        iv.setScrollBarFadeDuration(ivPhotoOrigin.getScrollBarFadeDuration());
        // An animation is restarted only when the copied marker holds a resource id; -1 means the
        // original had none, and the copy stays still.
        if (iv.getScrollBarFadeDuration() != -1) {
            AppUtils.startAnimationRes(activity, iv, iv.getScrollBarFadeDuration());
        }

        // The copy is shifted right and down by one twenty-fourth of the screen width on each
        // axis; on a 1080-pixel-wide screen dx and dy are both 45, so a photo at translation (0,
        // 0) is copied to (45, 45).
        final int dx = AppUtils.getScreenWidth(activity) / 24;
        int dy = AppUtils.getScreenWidth(activity) / 24;
        iv.setTranslationX(ivPhotoOrigin.getTranslationX() + dx);
        iv.setTranslationY(ivPhotoOrigin.getTranslationY() + dy);
        // Scale and rotation are copied as they are, so the copy matches the original's on-screen
        // size and angle and only its position differs.
        iv.setScaleX(ivPhotoOrigin.getScaleX());
        iv.setScaleY(ivPhotoOrigin.getScaleY());
        iv.setRotation(ivPhotoOrigin.getRotation());

        // Same listener wiring as insertPhotoToView except the last argument, 3F here against 1F
        // there.
        iv.setOnTouchListener(new MultiTouchListener(layoutAddView, new MultiTouchListener.OnActionListener() {

            @Override
            public void onClick() {
                onClickPhoto(activity, fragmentManager, iv, ivRight, layoutAddView,
                        viewCenterHorizontal, viewCenterVertical);
            }

            @Override
            public void onActionUp() {
                if (viewCenterHorizontal.getVisibility() == View.VISIBLE) {
                    viewCenterHorizontal.setVisibility(View.GONE);
                }
                if (viewCenterVertical.getVisibility() == View.VISIBLE) {
                    viewCenterVertical.setVisibility(View.GONE);
                }
            }

            @Override
            public void onActionMove(boolean alignHorizontal, boolean alignVertical) {
                viewCenterHorizontal.setVisibility(alignHorizontal ? View.VISIBLE : View.GONE);
                viewCenterVertical.setVisibility(alignVertical ? View.VISIBLE : View.GONE);
            }

        }, 0.1F, 3F));
        layoutAddView.addView(iv);
    }

    /**
     * Variant of insertPhotoToView for the center photo design. It picks and decodes a file the
     * same way, but sets no file paths, count, content description or background on the new view.
     * A tap opens onClickPhotoCenterPhotoDesign instead of the full menu.
     */
    public static void insertPhotoDialogCenterPhotoDesign(Activity activity,
                                                  FragmentManager fragmentManager,
                                                  RelativeLayout layoutAddView,
                                                  View viewCenterHorizontal,
                                                  View viewCenterVertical,
                                                  ImageView ivRight) {
        if (AppUtils.isKeyAbsent(fragmentManager, MediaPickerDialog.class.getSimpleName())) {
            new MediaPickerDialog(new SelectionListener() {
                @Override
                public void onItemSelected(FileItem mediaInfo) {
                    // Here ivRight keeps its visibility and is switched between the spinner and
                    // done images. It is disabled while decoding so it cannot be tapped; the
                    // callback below restores ic_done and enables it again on both outcomes.
                    ivRight.setImageResource(R.drawable.ic_spinner);
                    ivRight.setEnabled(false);
                    AppUtils.startAnimationRes(activity, ivRight, R.anim.rotate_spinner);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = AppUtils.decodeSampledBitmap(mediaInfo.file.getPath(),
                                    AppUtils.getScreenWidth(activity));
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivRight.clearAnimation();
                                    ivRight.setImageResource(R.drawable.ic_done);
                                    ivRight.setEnabled(true);
                                    if (bitmap != null) {
                                        ImageView iv = new ImageView(activity);
                                        RelativeLayout.LayoutParams layoutParams =
                                                new RelativeLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                                );
                                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                        iv.setLayoutParams(layoutParams);
                                        iv.setAdjustViewBounds(true);
                                        iv.setImageBitmap(bitmap);

                                        // Same id assignment as in insertPhotoToView; the
                                        // animation marker in the scroll bar fade duration is not
                                        // set here.
                                        iv.setId(AppUtils.getColorCompat(activity, R.color.transparent));
                                        iv.setOnTouchListener(new MultiTouchListener(layoutAddView,
                                                new MultiTouchListener.OnActionListener() {

                                                    @Override
                                                    public void onClick() {
                                                        // The shorter menu needs only the view, the layout
                                                        // and ivRight; here the guide views are used only by
                                                        // the drag callbacks below.
                                                        onClickPhotoCenterPhotoDesign(
                                                                activity, fragmentManager,
                                                                iv, ivRight, layoutAddView);
                                                    }

                                                    @Override
                                                    public void onActionUp() {
                                                        if (viewCenterHorizontal.getVisibility() == View.VISIBLE) {
                                                            viewCenterHorizontal.setVisibility(View.GONE);
                                                        }
                                                        if (viewCenterVertical.getVisibility() == View.VISIBLE) {
                                                            viewCenterVertical.setVisibility(View.GONE);
                                                        }
                                                    }

                                                    @Override
                                                    public void onActionMove(boolean alignHorizontal, boolean alignVertical) {
                                                        viewCenterHorizontal.setVisibility(alignHorizontal ? View.VISIBLE : View.GONE);
                                                        viewCenterVertical.setVisibility(alignVertical ? View.VISIBLE : View.GONE);
                                                    }

                                                }, 0.1F, 2F));
                                        // On a null bitmap no view is added and only the general
                                        // error is shown.
                                        layoutAddView.addView(iv);
                                    } else {
                                        AppUtils.showGeneralError(activity);
                                    }
                                }
                            });
                        }
                    }).start();
                }

                @Override
                public void onItemsSelected(ArrayList<FileItem> listMediaInfo) {

                }
            }).show(fragmentManager, MediaPickerDialog.class.getSimpleName());
        }
    }

    /**
     * Builds the full tap menu for a photo added by insertPhotoToView or duplicatePhoto. Actions
     * that open a sheet or dialog hide the menu first and call showWithAnimation when that sheet is
     * dismissed. Duplicate, crop and delete use the short form, which closes the menu after the tap.
     */
    public static void onClickPhoto(Activity activity,
                                    FragmentManager fragmentManager,
                                    ImageView iv,
                                    ImageView ivRight,
                                    RelativeLayout layoutAddView,
                                    View viewCenterHorizontal,
                                    View viewCenterVertical) {
        // A new menu is built on each tap, so each listener below is bound to this view and to
        // this menu instance.
        PopupMenuBuilder popupMenu = new PopupMenuBuilder(activity);
        popupMenu.colored = true;
        // The duplicate action gets the same layout, guides and ivRight that this photo was
        // created with, so the copy is wired like the original.
        popupMenu.addItem(
                R.drawable.ic_copy,
                activity.getString(R.string.duplicate),
                new DuplicateStickerClickListener(activity, fragmentManager, layoutAddView,
                        viewCenterHorizontal, viewCenterVertical, iv, ivRight)
        );
        // Listeners that take popupMenu can hide it while their sheet is open and bring it back
        // afterwards, following the pattern described above.
        popupMenu.addItem(
                R.drawable.ic_upload,
                activity.getString(R.string.choose_photo),
                true,
                false,
                new PickImageClickListener(fragmentManager, activity, popupMenu, iv, ivRight)
        );
        popupMenu.addItem(
                R.drawable.ic_background,
                activity.getString(R.string.background),
                true,
                false,
                new PhotoBackgroundClickListener(popupMenu, fragmentManager, iv)
        );
        popupMenu.addItem(
                R.drawable.ic_scale,
                activity.getString(R.string.size),
                true,
                false,
                new ImageScaleClickListener(popupMenu, activity, iv)
        );
        // Crop gets the layout as well as the view, the same pair the crop helper in this class
        // uses to record the view's child index.
        popupMenu.addItem(
                R.drawable.ic_crop,
                activity.getString(R.string.crop),
                new CropImageClickListener(activity, iv, layoutAddView)
        );
        popupMenu.addItem(
                R.drawable.ic_shape,
                activity.getString(R.string.shape),
                true,
                false,
                new FilterSheetClickListener(activity, popupMenu, iv, ivRight)
        );
        popupMenu.addItem(
                R.drawable.ic_magic_wand,
                activity.getString(R.string.effect),
                true,
                false,
                new PhotoEffectClick(popupMenu, activity, iv, fragmentManager, ivRight)
        );
        popupMenu.addItem(
                R.drawable.ic_color,
                activity.getString(R.string.color),
                true,
                false,
                new PhotoColorClick(popupMenu, activity, iv)
        );
        popupMenu.addItem(
                R.drawable.ic_opacity,
                activity.getString(R.string.opacity),
                true,
                false,
                new PhotoOpacityClick(popupMenu, activity, iv)
        );
        popupMenu.addItem(
                R.drawable.ic_rotate,
                activity.getString(R.string.angle),
                true,
                false,
                new PhotoAngleClick(popupMenu, activity, iv)
        );
        popupMenu.addItem(
                R.drawable.ic_flip_horizontal,
                activity.getString(R.string.flip),
                true,
                false,
                new PhotoFlipClick(popupMenu, activity, iv)
        );
        popupMenu.addItem(
                R.drawable.ic_trash,
                activity.getString(R.string.delete),
                new RemoveImageClick(layoutAddView, iv)
        );
        popupMenu.show();
    }

    /**
     * Shorter tap menu for photos added by insertPhotoDialogCenterPhotoDesign: there is no
     * duplicate, background, crop, shape or effect item. Most actions are built inline here rather
     * than through the listener classes used by onClickPhoto.
     */
    private static void onClickPhotoCenterPhotoDesign(Activity activity,
                                                      FragmentManager fragmentManager,
                                                      ImageView iv,
                                                      ImageView ivRight,
                                                      RelativeLayout layoutAddView) {
        PopupMenuBuilder popupMenu = new PopupMenuBuilder(activity);
        popupMenu.colored = true;
        // Replace photo follows the same picker and decode flow as
        // insertPhotoDialogCenterPhotoDesign, but writes into the existing view instead of adding
        // one.
        popupMenu.addItem(R.drawable.ic_upload, activity.getString(R.string.choose_photo), true, false,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same picker guard as in insertPhotoToView: nothing opens while a
                                // picker with this tag is already shown.
                                if (AppUtils.isKeyAbsent(fragmentManager, MediaPickerDialog.class.getSimpleName())) {
                                    new MediaPickerDialog(new SelectionListener() {
                                        @Override
                                        public void onItemSelected(FileItem mediaInfo) {
                                            ivRight.setImageResource(R.drawable.ic_spinner);
                                            ivRight.setEnabled(false);
                                            AppUtils.startAnimationRes(activity, ivRight, R.anim.rotate_spinner);
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Bitmap bitmap = AppUtils.decodeSampledBitmap(mediaInfo.file.getPath(),
                                                            AppUtils.getScreenWidth(activity));
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ivRight.clearAnimation();
                                                            ivRight.setImageResource(R.drawable.ic_done);
                                                            ivRight.setEnabled(true);
                                                            // On success the new bitmap replaces the one in this
                                                            // same view, which keeps its position, scale and
                                                            // rotation, and the menu is dismissed; on failure
                                                            // the menu is left open and the general error is
                                                            // shown.
                                                            if (bitmap != null) {
                                                                iv.setImageBitmap(bitmap);
                                                                popupMenu.dismiss();
                                                            } else {
                                                                AppUtils.showGeneralError(activity);
                                                            }
                                                        }
                                                    });
                                                }
                                            }).start();
                                        }

                                        @Override
                                        public void onItemsSelected(ArrayList<FileItem> listMediaInfo) {

                                        }
                                    }).show(fragmentManager, MediaPickerDialog.class.getSimpleName());
                                }
                            }
                        }
                );
        popupMenu.addItem(R.drawable.ic_scale, activity.getString(R.string.size), true, false,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The menu is hidden, not dismissed, while the size sheet is open,
                                // and resize's dismiss listener shows it again with animation once
                                // the sheet closes.
                                popupMenu.hide();
                                resize(activity, iv, new DismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        popupMenu.showWithAnimation();
                                    }
                                });
                            }
                        }
                );
        // Color and flip reuse the same listener classes as the full menu, each given this menu
        // and view.
        popupMenu.addItem(R.drawable.ic_color, activity.getString(R.string.color), true, false,
                        new PhotoColorClick(popupMenu, activity, iv)
                );
        popupMenu.addItem(R.drawable.ic_opacity, activity.getString(R.string.opacity), true, false,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupMenu.hide();
                                // Opacity and angle use the AppUtils sheets rather than the
                                // listener classes of onClickPhoto, with the same
                                // hide-then-restore pattern.
                                AppUtils.showOpacitySheet(activity, iv, new DismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        popupMenu.showWithAnimation();
                                    }
                                });
                            }
                        }
                );
        popupMenu.addItem(R.drawable.ic_rotate, activity.getString(R.string.angle), true, false,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupMenu.hide();
                                AppUtils.showRotationSheet(activity, iv, new DismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        popupMenu.showWithAnimation();
                                    }
                                });
                            }
                        }
                );
        popupMenu.addItem(R.drawable.ic_flip_horizontal, activity.getString(R.string.flip), true, false,
                        new PhotoFlipClick(popupMenu, activity, iv)
                );
        popupMenu.addItem(
                R.drawable.ic_trash,
                activity.getString(R.string.delete),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The view is removed from the layout directly; nothing else about it is
                        // cleared here.
                        layoutAddView.removeView(iv);
                    }

                }
        );
        popupMenu.show();
    }

    /**
     * Shows the busy indicator and hands a reload of filePath into iv to ApplyFilterTask on a
     * worker thread. The three flags are passed on unchanged; the shape items in changeShape call
     * it with isChangeShape true and the other two false.
     */
    public static void loadPhoto(final Activity activity, final PopupMenuBuilder popupMenu,
                                 final ImageView iv, final ImageView ivRight,
                                 final String filePath,
                                 final boolean isChangePhoto, final boolean isChangeShape,
                                 final boolean isAutoDismissPopupMenu) {
        // ivRight is made visible here because insertPhotoToView leaves it GONE after its own
        // decode.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.ic_spinner);
        ivRight.setEnabled(false);
        AppUtils.startAnimationRes(activity, ivRight, R.anim.rotate_spinner);
        // The decode, shape cut and effect run in ApplyFilterTask off the UI thread; it applies
        // the result and resets ivRight on the UI thread.
        new Thread(new ApplyFilterTask(filePath, activity, iv, ivRight,
                isChangePhoto, isChangeShape, isAutoDismissPopupMenu, popupMenu)).start();
    }

    /**
     * Gives the view a background drawable that matches its stored shape, tinted with its stored
     * background color, and pads the image equally on all sides so that color shows around it.
     * Shape 3, the circle item in changeShape, gets the circle drawable; every other value,
     * including the reset value 1, gets the square one.
     */
    public static void applyBackground(Context context, ImageView iv) {
        Drawable drawableTemp;
        if (ImageController.getShape(context, iv) == 3) {
            drawableTemp = context.getResources().getDrawable(R.drawable.bg_photo_circle);
        } else {
            drawableTemp = context.getResources().getDrawable(R.drawable.bg_photo_square);
        }
        // mutate() gives this view its own copy of the drawable's state, so setting the color does
        // not change other views that loaded the same resource; the cast requires both drawables
        // to be gradient shape drawables.
        GradientDrawable gradientDrawable = (GradientDrawable) drawableTemp.mutate();
        gradientDrawable.setColor(ImageController.getBackgroundColor(context, iv));
        iv.setBackground(drawableTemp);
        // The stored padding is used for all four sides; a padding of 16 leaves a 16-pixel band of
        // background color around the image.
        int padding = ImageController.getBackgroundPadding(context, iv);
        iv.setPadding(padding,padding,padding,padding);
    }

    /**
     * Shows a slider sheet that scales the view uniformly, and passes onAnyScreenActionListener on
     * as the sheet's dismiss listener.
     */
    private static void resize(Activity activity, ImageView iv,
                               DismissListener onAnyScreenActionListener) {
        SeekBarActionSheet actionSheetSeekBar = new SeekBarActionSheet(activity);
        actionSheetSeekBar.addTitle(activity.getString(R.string.size));
        // The slider works in percent of the view's scale, from 10 to 100, so the smallest setting
        // is 0.1 and the largest 1.0.
        actionSheetSeekBar.min = 10;
        actionSheetSeekBar.max = 100;
        // The start position is the current horizontal scale times 100, truncated; a scale of 0.75
        // opens the slider at 75.
        actionSheetSeekBar.progress = (int) (iv.getScaleX() * 100);
        actionSheetSeekBar.customBackground = true;
        actionSheetSeekBar.callback = new SliderCallback() {
            @Override
            public void onProgressChanged(int progress) {
                iv.setScaleX((float) progress / 100);
                iv.setScaleY((float) progress / 100);
            }

            @Override
            public void onProgressCommitted(int progress) {

            }

            @Override
            public void onConfirmed(int progress) {

            }

            @Override
            public void onCancelled(int defaultProgress) {
                iv.setScaleX((float) defaultProgress / 100);
                iv.setScaleY((float) defaultProgress / 100);
            }

        };
        actionSheetSeekBar.dismissListener = onAnyScreenActionListener;
        actionSheetSeekBar.show();
    }

    /**
     * Prepares and launches a UCrop session on the view's origin file, with the result written to
     * a cache path from CacheDirUtils.
     */
    private static void crop(Activity activity, ImageView iv, RelativeLayout layoutAddView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The photo cache directory is created on its own thread, so this file work stays
                // off the UI thread.
                AppUtils.ensureDirectory(new File(CacheDirUtils.getPathPhotoParent(activity)));
            }
        }).start();

        // The crop type and the view's index among layoutAddView's children are stored in the
        // PhotoVariable statics before UCrop starts; the index stays valid only while the children
        // keep their order.
        PhotoVariable.cropPhotoType = 2;
        PhotoVariable.currentPhotoIndex = layoutAddView.indexOfChild(iv);
        File file = new File(ImageController.getFilePathOrigin(activity, iv));
        // With inJustDecodeBounds set, decodeFile reads only the image header and fills outWidth
        // and outHeight without building a bitmap.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inInputShareable = true;
        options.inPurgeable = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        UCrop.Options optionsCrop = new UCrop.Options();
        optionsCrop.setToolbarWidgetColor(AppUtils.getMainColor(activity));
        optionsCrop.setActiveControlsWidgetColor(AppUtils.getMainColor(activity));
        UCrop uCrop = UCrop.of(Uri.fromFile(file), Uri.fromFile(
                new File(CacheDirUtils.getPathPhotoMultiName(activity))));
        uCrop = uCrop.withOptions(optionsCrop);
        // The source's own width and height are the maximum result size, so a 4000 by 3000
        // original can come back at most 4000 by 3000.
        uCrop = uCrop.withMaxResultSize(options.outWidth, options.outHeight);
        uCrop.start(activity);
    }

    /**
     * Hides the menu and shows a four-column grid of shape choices. Each choice stores a shape
     * code for the view and rebuilds the photo through loadPhoto, and the menu comes back with
     * animation when the grid is dismissed.
     */
    private static void changeShape(Activity activity, PopupMenuBuilder popupMenu,
                                    ImageView iv, ImageView ivRight) {
        popupMenu.hide();
        GridActionSheet actionSheetGrid = new GridActionSheet(activity);
        actionSheetGrid.columns = 4;
        actionSheetGrid.customBackground = true;
        actionSheetGrid.showCancelButton = true;
        actionSheetGrid.addCloseButton();

        // Each preview is a square an eighth of the screen width on a side; on a 1080-pixel-wide
        // screen that is 135 by 135 pixels.
        int widthAndHeight = AppUtils.getScreenWidth(activity) / 8;

        // One ARGB_8888 square filled with the main color is the source for every preview: it is
        // used as is for the square item, made round for the circle item and cut by a path for the
        // others.
        Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(AppUtils.getMainColor(activity));

        // Each path is scaled by resizePath to the square's width and height before
        // getCroppedBitmap cuts the square with it, so paths written at different sizes give
        // previews of the same size.
        Bitmap bitmapTriangle = BitmapUtils.getCroppedBitmap(
                bitmap,
                BitmapUtils.resizePath(
                        PathParser.createPathFromPathData("M1,21H23L12,2"),
                        bitmap.getWidth(),
                        bitmap.getHeight()
                )
        );

        Bitmap bitmapHexagon = BitmapUtils.getCroppedBitmap(
                bitmap,
                BitmapUtils.resizePath(
                        PathParser.createPathFromPathData("m723,314c-60,103.9 -120,207.8 -180,311.8 -120,0 -240,0 -360,0C123,521.8 63,417.9 3,314 63,210.1 123,106.2 183,2.2c120,0 240,0 360,0C603,106.2 663,210.1 723,314Z"),
                        bitmap.getWidth(),
                        bitmap.getHeight()
                )
        );

        Bitmap bitmapStar = BitmapUtils.getCroppedBitmap(
                bitmap,
                BitmapUtils.resizePath(
                        PathParser.createPathFromPathData("M 48,54 L 31,42 15,54 21,35 6,23 25,23 32,4 40,23 58,23 42,35 z"),
                        bitmap.getWidth(),
                        bitmap.getHeight()
                )
        );

        Bitmap bitmapHeart = BitmapUtils.getCroppedBitmap(
                bitmap,
                BitmapUtils.resizePath(
                        PathParser.createPathFromPathData("M12,21.35l-1.45,-1.32C5.4,15.36 2,12.28 2,8.5 2,5.42 4.42,3 7.5,3c1.74,0 3.41,0.81 4.5,2.09C13.09,3.81 14.76,3 16.5,3 19.58,3 22,5.42 22,8.5c0,3.78 -3.4,6.86 -8.55,11.54L12,21.35z"),
                        bitmap.getWidth(),
                        bitmap.getHeight()
                )
        );

        // The reset item shows an icon rather than a preview and stores shape 1, which
        // applyBackground treats like the square.
        actionSheetGrid.addTextItem(
                R.drawable.ic_45_reset,
                "",
                false,
                false,
                true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageController.setShape(activity, iv, 1);
                        // Reloads from the working path, not the origin, with only isChangeShape
                        // set.
                        loadPhoto(activity, popupMenu, iv, ivRight,
                                ImageController.getFilePath(activity, iv), false, true, false);
                    }
                }
        );
        // The circle preview stores 3, the code applyBackground tests for its circle background.
        actionSheetGrid.addBitmapItem(
                AppUtils.toCircleBitmap(bitmap),
                "",
                false,
                false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageController.setShape(activity, iv, 3);
                        loadPhoto(activity, popupMenu, iv, ivRight,
                                ImageController.getFilePath(activity, iv), false, true, false);
                    }
                }
        );
        // The plain square preview stores 2; codes 4 to 7 follow for the path-cut previews in the
        // order they appear in the grid.
        actionSheetGrid.addBitmapItem(
                bitmap,
                "",
                false,
                false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageController.setShape(activity, iv, 2);
                        loadPhoto(activity, popupMenu, iv, ivRight,
                                ImageController.getFilePath(activity, iv), false, true, false);
                    }
                }
        );
        actionSheetGrid.addBitmapItem(
                bitmapTriangle,
                "",
                false,
                false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageController.setShape(activity, iv, 4);
                        loadPhoto(activity, popupMenu, iv, ivRight,
                                ImageController.getFilePath(activity, iv), false, true, false);
                    }
                }
        );
        actionSheetGrid.addBitmapItem(
                bitmapHexagon,
                "",
                false,
                false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageController.setShape(activity, iv, 5);
                        loadPhoto(activity, popupMenu, iv, ivRight,
                                ImageController.getFilePath(activity, iv), false, true, false);
                    }
                }
        );
        actionSheetGrid.addBitmapItem(
                bitmapStar,
                "",
                false,
                false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageController.setShape(activity, iv, 6);
                        loadPhoto(activity, popupMenu, iv, ivRight,
                                ImageController.getFilePath(activity, iv), false, true, false);
                    }
                }
        );
        actionSheetGrid.addBitmapItem(
                bitmapHeart,
                "",
                false,
                false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageController.setShape(activity, iv, 7);
                        loadPhoto(activity, popupMenu, iv, ivRight,
                                ImageController.getFilePath(activity, iv), false, true, false);
                    }
                }
        );
        // Brings back the menu hidden at the start once the grid is dismissed.
        actionSheetGrid.dismissListener = new DismissListener() {
            @Override
            public void onDismiss() {
                popupMenu.showWithAnimation();
            }
        };
        actionSheetGrid.show();
    }

}
