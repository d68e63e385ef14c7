/*
 * Builds a full-screen dialog for composing a monogram logo: three letters, each in its own left,
 * center or right font, are sized to the screen width and placed on a square canvas over a
 * background that can be a color, a cropped image or marked transparent. The four footer options
 * open a background menu, text options, insertion of extra views into the canvas, and saving.
 * Picking a background image goes through a photo picker and a uCrop square crop, and
 * onActivityResult then decodes the result on a worker thread and posts it back to the UI thread.
 * Static fields in Variables and PhotoVariable are shared with other code: backgroundColor holds
 * the confirmed color, and cropPhotoType and currentPhotoIndex decide where a crop result is
 * applied. Saving captures either the letters alone or the whole canvas, depending on whether the
 * transparent marker view is showing.
 */
package com.fensavia.circletext.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.fensavia.circletext.MainActivity;
import com.fensavia.circletext.R;
import com.fensavia.circletext.controller.ImageController;
import com.fensavia.circletext.databinding.DialogDorraTraBinding;
import com.fensavia.circletext.helper.InsertHelper;
import com.fensavia.circletext.helper.MethodHelper;
import com.fensavia.circletext.helper.PhotoHelper;
import com.fensavia.circletext.helper.TextLogoHelper;
import com.fensavia.circletext.util.CacheDirUtils;
import com.fensavia.circletext.util.CircleTextUtils;
import com.fensavia.circletext.variable.PhotoVariable;
import com.fensavia.circletext.variable.Variables;
import com.fensavia.circletext.view.helper.MultiTouchListener;
import com.desasdk.ads.AdmobAds;
import com.desasdk.callback.OnAnyScreenActionListener;
import com.desasdk.callback.picker.OnConfirmSaveFileListener;
import com.desasdk.callback.picker.OnPhotoPickerListener;
import com.desasdk.dialog.DialogConfirmSaveFile;
import com.desasdk.dialog.browser.DialogMediaBrowser;
import com.desasdk.dialog.picker.DialogPhotoPicker;
import com.desasdk.helper.AnimationHelper;
import com.desasdk.helper.FileHelper;
import com.desasdk.helper.PopupViewHelper;
import com.desasdk.helper.ThemeHelper;
import com.desasdk.helper.ToastHelper;
import com.desasdk.helper.photo.PhotoSaveHelper;
import com.desasdk.helper.view.HeaderViewHelper;
import com.desasdk.model.MediaInfo;
import com.desasdk.util.BitmapEffectUtils;
import com.desasdk.util.BitmapUtils;
import com.desasdk.util.DialogUtils;
import com.desasdk.util.ScreenUtils;
import com.desasdk.view.actionsheet.ActionSheetColorPicker;
import com.desasdk.view.actionsheet.callback.OnColorPickedListener;
import com.desasdk.view.colorpicker.callback.OnColorChangedListener;
import com.desasdk.view.popup.PopupMenu;
import com.desasdk.view.popup.PopupView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class DialogDorraTra extends DialogFragment implements View.OnClickListener
{
    /**
     * Assigned in onCreateDialog; every other method reads views through it, so none of them may
     * run before the dialog is created.
     */
    private DialogDorraTraBinding binding;
    /**
     * The header's right icon, hidden at first; it serves as a spinning busy indicator while an
     * inserted view's crop is processed, and it is also passed to InsertHelper.
     */
    private ImageView ivRight;
    private Activity activity;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        // requireActivity throws if the fragment is not attached, so the later code never sees a
        // null activity.
        activity = requireActivity();
        Dialog dialog = DialogUtils.getNewDialog(activity);
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing when a keyboard opens, so the
        // square canvas keeps its size.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        binding = DialogDorraTraBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.show();
        // Called before initUI, which reads Variables.backgroundColor to paint the canvas.
        // Reversing the two would paint with whatever value the fields held before the reset.
        Variables.reset();
        // initUI sets the fonts before initData sets the characters and sizes, and listeners are
        // attached only once the views are populated.
        initUI();
        initTheme();
        initData();
        initListener();
        AdmobAds.loadAdmobBannerFill(activity, binding.layoutAd, getString(R.string.ads_id_banner_logo_maker));
        return dialog;
    }

    private void initUI()
    {
        // Looked up inside the header view rather than the root binding, because the icon belongs
        // to the header layout.
        ivRight = binding.header.findViewById(R.id.iv_right);
        HeaderViewHelper.setup(activity, binding.header, R.drawable.ic_arrow_left, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AnimationHelper.setAnimationClick(v);
                dismiss();
            }
        });

        ivRight.setVisibility(View.GONE);
        // The spinner image is set now so that onActivityResult only has to show the icon and
        // start the rotate animation.
        ivRight.setImageResource(R.drawable.ic_spinner);

        binding.layoutBackground.setBackgroundColor(Variables.backgroundColor);

        // Makes the canvas a square whose side equals the screen width; a 1080 px wide screen
        // gives a 1080 x 1080 canvas.
        binding.layoutBackground.getLayoutParams().height = ScreenUtils.getScreenWidth(activity);
        binding.layoutBackground.getLayoutParams().width = ScreenUtils.getScreenWidth(activity);
        binding.layoutBackground.requestLayout();

        // Each slot gets a different monogram font, so the same letter renders differently
        // depending on whether it is left, center or right.
        binding.tvLeft.setTypeface(ResourcesCompat.getFont(activity, R.font.monogram_left));
        binding.tvCenter.setTypeface(ResourcesCompat.getFont(activity, R.font.monogram_center));
        binding.tvRight.setTypeface(ResourcesCompat.getFont(activity, R.font.monogram_right));
    }

    private void initTheme()
    {
        ThemeHelper.setBackground(activity, binding.layoutParent);
        ThemeHelper.setBackgroundFooter(activity, binding.footer);
        ThemeHelper.setBackgroundFillNoPadding(activity, binding.layoutAd, 0.0F);
        ThemeHelper.setImageViewColor(activity, binding.ivOption1);
        ThemeHelper.setImageViewColor(activity, binding.ivOption2);
        ThemeHelper.setImageViewColor(activity, binding.ivOption3);
        ThemeHelper.setImageViewColor(activity, binding.ivOption4);

        ThemeHelper.setTextViewBlack(activity, binding.tvOption1);
        ThemeHelper.setTextViewBlack(activity, binding.tvOption2);
        ThemeHelper.setTextViewBlack(activity, binding.tvOption3);
        ThemeHelper.setTextViewBlack(activity, binding.tvOption4);
    }

    private void initData()
    {
        // Each slot draws its own random character, so the three may differ or repeat.
        binding.tvLeft.setText(CircleTextUtils.getRandomChar());
        binding.tvCenter.setText(CircleTextUtils.getRandomChar());
        binding.tvRight.setText(CircleTextUtils.getRandomChar());

        // Text size is set in raw pixels equal to the canvas side. On a 1080 px screen each letter
        // is sized at 1080 px, so the glyphs fill the square canvas.
        int size = ScreenUtils.getScreenWidth(activity);
        binding.tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        binding.tvCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        binding.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private void initListener()
    {
        binding.layoutOption1.setOnClickListener(this);
        binding.layoutOption2.setOnClickListener(this);
        binding.layoutOption3.setOnClickListener(this);
        binding.layoutOption4.setOnClickListener(this);

        // Touches on layoutAllChar move layoutCircleText through MultiTouchListener, and the
        // callbacks drive the two center guide lines.
        binding.layoutAllChar.setOnTouchListener(new MultiTouchListener(binding.layoutCircleText, new MultiTouchListener.OnActionListener()
        {
            // A tap without movement does nothing.
            @Override
            public void onClick()
            {

            }

            @Override
            public void onActionUp()
            {
                // When the finger lifts, any guide still showing is hidden, so guides are visible
                // only during a drag.
                if (binding.viewCenterHorizontal.getVisibility() == View.VISIBLE) {
                    binding.viewCenterHorizontal.setVisibility(View.GONE);
                }

                if (binding.viewCenterVertical.getVisibility() == View.VISIBLE) {
                    binding.viewCenterVertical.setVisibility(View.GONE);
                }
            }

            @Override
            public void onActionMove(boolean isShowHorizontalGuide,
                                     boolean isShowVerticalGuide)
            {
                // Guide visibility is recomputed on every move from the flags MultiTouchListener
                // reports.
                binding.viewCenterHorizontal.setVisibility(isShowHorizontalGuide ? View.VISIBLE : View.GONE);
                binding.viewCenterVertical.setVisibility(isShowVerticalGuide ? View.VISIBLE : View.GONE);
            }
        }));
    }

    private void showBackgroundOptions()
    {
        // Four actions are added in order: image, color, transparent and brightness. The menu is
        // kept in a local variable that the callbacks capture, so they can hide, restore or
        // dismiss it.
        PopupMenu popupMenu = new PopupMenu(activity);
        popupMenu.setTransparent();
        popupMenu.addTitle(getString(R.string.background));

        popupMenu.addAction(R.drawable.ic_image, getString(R.string.image), true, false, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The picker is created and shown only when this check on its tag passes. The
                // onAnyActionListener call below runs either way.
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogPhotoPicker.class.getSimpleName()))
                {
                    DialogPhotoPicker dialogPhotoPicker = new DialogPhotoPicker(new OnPhotoPickerListener()
                    {

                        @Override
                        public void onSuccessful(MediaInfo mediaInfo)
                        {
                            // The menu is dismissed rather than hidden, because the crop flow does
                            // not return to it.
                            popupMenu.dismiss();

                            // Creates the photo cache folder on a separate thread. The crop start
                            // below does not wait for it.
                            new Thread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    FileHelper.createFolder(new File(CacheDirUtils.getPathPhotoParent(activity)));
                                }
                            }).start();

                            // Value 1 tells onActivityResult that the coming crop result is the
                            // canvas background, not an inserted image.
                            PhotoVariable.cropPhotoType = 1;
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // With inJustDecodeBounds only the image dimensions are read into
                            // outWidth and outHeight, and no pixels are loaded.
                            options.inJustDecodeBounds = true;
                            options.inInputShareable = true;
                            options.inPurgeable = true;

                            BitmapFactory.decodeFile(mediaInfo.getFile().getPath(), options);

                            // Square 1:1 crop of the picked file, written to the background crop
                            // path. The result size is capped at the source's own dimensions, so a
                            // 4000 x 3000 photo cannot yield a crop larger than 4000 x 3000.
                            UCrop.of(Uri.fromFile(mediaInfo.getFile()), Uri.fromFile(new File(CacheDirUtils.getPathBackgroundCrop(activity))))
                                    .withAspectRatio(1, 1).withMaxResultSize(options.outWidth, options.outHeight)
                                    .start(activity);
                        }

                        @Override
                        public void onSuccessful(ArrayList<MediaInfo> arr)
                        {

                        }
                    });

                    dialogPhotoPicker.show(getChildFragmentManager(), DialogPhotoPicker.class.getSimpleName());
                }

                MainActivity.onAnyActionListener.onSuccessful();
            }
        });

        popupMenu.addAction(R.drawable.ic_color, getString(R.string.color), true, false, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // hide, not dismiss, so the color picker's onDismiss can bring the same menu back
                // with showAfterHide.
                popupMenu.hide();

                // Snapshots the two layers before the live preview hides them, so a cancel can
                // restore exactly what was visible.
                int ivBackgroundShow = binding.ivBackground.getVisibility();
                int ivTransparentShow = binding.ivTransparent.getVisibility();

                ActionSheetColorPicker colorPicker = new ActionSheetColorPicker(activity);
                colorPicker.disableOpacity();
                colorPicker.setTransparent();
                // Live preview: each change repaints the canvas and hides the image and
                // transparent layers, but does not touch Variables.backgroundColor.
                colorPicker.setOnColorChangeListener(new OnColorChangedListener()
                {
                    @Override
                    public void onColorChanged(int color)
                    {
                        binding.layoutBackground.setBackgroundColor(color);
                        binding.ivBackground.setVisibility(View.GONE);
                        binding.ivTransparent.setVisibility(View.GONE);
                    }
                });
                colorPicker.setOnColorPickedListener(new OnColorPickedListener()
                {
                    @Override
                    public void onPickSuccess(int backgroundColor)
                    {
                        // Only a confirmed pick is stored in the shared Variables.backgroundColor,
                        // which initUI reads to paint the canvas.
                        Variables.backgroundColor = backgroundColor;
                        binding.ivBackground.setVisibility(View.GONE);
                        binding.ivTransparent.setVisibility(View.GONE);
                    }

                    @Override
                    public void onPickCancel(int backgroundColor)
                    {
                        // Cancel reapplies the color the picker reports and re-shows only the
                        // layers the snapshot recorded as visible.
                        binding.layoutBackground.setBackgroundColor(backgroundColor);
                        if (ivBackgroundShow == View.VISIBLE)
                            binding.ivBackground.setVisibility(View.VISIBLE);
                        if (ivTransparentShow == View.VISIBLE)
                            binding.ivTransparent.setVisibility(View.VISIBLE);
                    }
                });
                colorPicker.setOnAnyScreenActionListener(new OnAnyScreenActionListener()
                {
                    @Override
                    public void onDismiss()
                    {
                        // Reopens the background menu whenever the color picker closes, whether it
                        // was confirmed or cancelled.
                        popupMenu.showAfterHide();
                    }

                    @Override
                    public void anyAction()
                    {

                    }
                });
                colorPicker.show();
            }
        });

        popupMenu.addAction(R.drawable.ic_opacity, getString(R.string.transparent), true, false, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only shows ivTransparent. saveLogo reads that visibility as the choice to export
                // the letters without the background. The menu stays open here.
                binding.ivTransparent.setVisibility(View.VISIBLE);
            }
        });

        popupMenu.addAction(R.drawable.ic_brightness, getString(R.string.brightness), true, false, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Hidden so the brightness screen's onDismiss can restore it.
                popupMenu.hide();
                // Brightness is adjusted through the viewContrast overlay, not by changing the
                // background itself.
                MethodHelper.changeBrightness(activity, binding.viewContrast, new OnAnyScreenActionListener()
                {
                    @Override
                    public void onDismiss()
                    {
                        popupMenu.showAfterHide();
                    }

                    @Override
                    public void anyAction()
                    {

                    }
                });
            }
        });

        popupMenu.show();
    }

    private void saveLogo()
    {
        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName())) {
            // The confirm dialog is set up for a png file. Of its callbacks, only onSaveFile does
            // any work.
            DialogConfirmSaveFile dialogConfirmSaveFile = new DialogConfirmSaveFile("png", new OnConfirmSaveFileListener()
            {
                @Override
                public void onWhatAnAdAndSaveFile(File file)
                {

                }

                @Override
                public void onSaveFile(File file)
                {
                    // Progress popup shown while the file is written. It is dismissed on success
                    // and switched to an error message on failure.
                    PopupView popupView = new PopupView(activity);
                    popupView.show();

                    View mainView;
                    // ivTransparent visibility picks the source: layoutCircleText captures only
                    // the letters, while layoutBackground captures the background, the letters and
                    // any inserted views.
                    if (binding.ivTransparent.getVisibility() == View.VISIBLE)
                        mainView = binding.layoutCircleText;
                    else
                        mainView = binding.layoutBackground;
                    // The drawing cache is built, a bitmap is created from it, and then the cache
                    // is released. The bitmap is created before destroyDrawingCache runs.
                    mainView.setDrawingCacheEnabled(true);
                    mainView.buildDrawingCache();

                    Bitmap bitmap = Bitmap.createBitmap(mainView.getDrawingCache());
                    mainView.destroyDrawingCache();

                    // The disk write runs on a worker thread. Only the file's name from the
                    // confirm dialog is passed to PhotoSaveHelper.
                    new Thread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            String photoPath = PhotoSaveHelper.savePhoto(activity, file.getName(), bitmap);
                            activity.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // The bitmap is recycled in both outcomes, because savePhoto
                                    // has already returned by the time this UI-thread block runs.
                                    bitmap.recycle();

                                    // A non-null path means success. The file is scanned so it
                                    // shows up as media, and then it is opened in the media
                                    // browser.
                                    if (photoPath != null) {
                                        popupView.dismiss();

                                        FileHelper.scanAddedFile(activity, new File(photoPath));

                                        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogMediaBrowser.class.getSimpleName())) {
                                            DialogMediaBrowser dialogMediaBrowser = new DialogMediaBrowser(new File(photoPath));
                                            dialogMediaBrowser.show(getChildFragmentManager(), DialogMediaBrowser.class.getSimpleName());
                                        }
                                    }
                                    else {
                                        // On failure the popup stays open and shows the general
                                        // error text instead of being dismissed.
                                        popupView.setDone(getString(R.string.error_general));
                                    }
                                }
                            });
                        }
                    }).start();
                }

                @Override
                public void onRemoveAds()
                {

                }
            });
            dialogConfirmSaveFile.show(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName());
        }

        // Notified on every save tap, even when the confirm dialog was not shown.
        MainActivity.onAnyActionListener.onSuccessful();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        // Only uCrop results are handled here, and super is called afterwards for every request
        // code.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                // Reads the cropped file's Uri from the result intent; the branches below use its
                // file path.
                Uri resultUri = UCrop.getOutput(data);

                // cropPhotoType 1 means the crop was started from the background menu. Any other
                // value means an inserted image at PhotoVariable.currentPhotoIndex is being
                // replaced.
                if (PhotoVariable.cropPhotoType == 1) {
                    PopupView popupView = new PopupView(activity);
                    popupView.show();

                    new Thread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // The cropped file is decoded off the UI thread with a requested size
                            // of twice the screen width, for example 2160 on a 1080 px screen.
                            Bitmap bitmap = BitmapUtils.createBitmapRightOrientation(resultUri.getPath(), ScreenUtils.getScreenWidth(activity) * 2);

                            activity.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    popupView.dismiss();

                                    // A null bitmap leads only to a toast. On success the image
                                    // layer is shown and the transparent marker is hidden, so a
                                    // later save includes the background.
                                    if (bitmap != null) {
                                        binding.ivBackground.setImageBitmap(bitmap);
                                        binding.ivBackground.setVisibility(View.VISIBLE);
                                        binding.ivTransparent.setVisibility(View.GONE);
                                    }
                                    else {
                                        ToastHelper.toastErrorGeneral(activity);
                                    }
                                }
                            });
                        }
                    }).start();
                }
                else {
                    // The view is fetched from layoutAddView by index before the thread starts.
                    // The cast assumes the child at that index is an ImageView.
                    ImageView imageView = (ImageView) binding.layoutAddView.getChildAt(PhotoVariable.currentPhotoIndex);

                    // The header spinner stands in for a progress popup in this branch and is
                    // stopped in the UI-thread block below.
                    ivRight.setVisibility(View.VISIBLE);
                    AnimationHelper.startAnimation(activity, ivRight, R.anim.rotate_spinner);

                    new Thread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Decoded at screen width. If the view has a nonzero effect, that
                            // effect is re-applied to the new bitmap so the replacement keeps the
                            // same look.
                            Bitmap bitmap = BitmapUtils.createBitmapRightOrientation(resultUri.getPath(), ScreenUtils.getScreenWidth(activity));
                            Bitmap bitmapFinal;
                            if (ImageController.getEffect(activity, imageView) != 0)
                                bitmapFinal = BitmapEffectUtils.getBitmapEffect(activity, bitmap, ImageController.getEffect(activity, imageView));
                            else
                                bitmapFinal = bitmap;

                            activity.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    ivRight.setVisibility(View.GONE);
                                    AnimationHelper.stopAnimation(ivRight);

                                    // On success the new file path and shape 1 are stored on the
                                    // view before the bitmap is set, and then the view's
                                    // background is reapplied.
                                    if (bitmapFinal != null) {
                                        ImageController.setFilePath(activity, imageView, resultUri.getPath());
                                        ImageController.setShape(activity, imageView, 1);
                                        imageView.setImageBitmap(bitmapFinal);
                                        PhotoHelper.applyBackground(activity, imageView);
                                    }
                                    else {
                                        PopupViewHelper.showMessageErrorGeneral(activity);
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }
            else if (resultCode == UCrop.RESULT_ERROR) {
                ToastHelper.toastErrorGeneral(activity);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v)
    {
        AnimationHelper.setAnimationClick(v);

        // Dispatches the four footer options by view id. Every click animates the view first.
        switch (v.getId()) {
            case R.id.layout_option_1:
                showBackgroundOptions();
                break;

            case R.id.layout_option_2:
                // Text options receive both letter layouts, the three letter views and the two
                // side image views, so the helper can change the arrangement as well as the text.
                TextLogoHelper.showTextOptions(activity, getChildFragmentManager(), binding.layoutAllChar, binding.layout3Char, binding.layout2Char, binding.tvLeft, binding.tvCenter, binding.tvRight, binding.ivTextLeft, binding.ivTextRight);
                break;

            case R.id.layout_option_3:
                // New views are inserted into layoutAddView, which is the container the crop
                // result indexes into. The guide views and the header spinner are passed along
                // with it.
                InsertHelper.insertTo(activity, getChildFragmentManager(), binding.layoutAddView, binding.viewCenterHorizontal, binding.viewCenterVertical, ivRight);
                break;

            case R.id.layout_option_4:
                saveLogo();
                break;
        }
    }

}
