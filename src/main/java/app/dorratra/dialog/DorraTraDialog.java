/*
 * Builds a full-screen logo editor from a hand-bound layout and wires its four footer buttons:
 * three open popup menus whose listeners work on the background, the monogram letters and inserted
 * items, and the fourth snapshots the canvas for BitmapSaver. Crop results come back through
 * onActivityResult, which decodes off the UI thread either inline for the canvas background or via
 * BitmapLoader and BitmapApplier for an inserted photo. Those runnables and the listeners reach
 * back into this dialog's activity, views and spinner fields. onCreateDialog also overwrites
 * static editor state in AppUtils and PhotoVariable on every creation.
 */
package app.dorratra.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.fensavia.circletext.R;
import com.fensavia.circletext.databinding.DialogDorraTraBinding;
import com.fensavia.circletext.util.CircleTextUtils;
import com.fensavia.circletext.variable.PhotoVariable;
import com.fensavia.circletext.view.helper.MultiTouchListener;
import com.yalantis.ucrop.UCrop;

import app.ui.util.AppUtils;
import app.dialog.LoadingDialogBuilder;
import app.dialog.PopupMenuBuilder;
import app.editor.actions.ScaleSliderClickListener;
import app.editor.actions.InsertPhotoClickListener;
import app.editor.actions.LogoColorClickListener;
import app.editor.actions.TextInputClickListener;
import app.editor.actions.LogoLettersClickListener;
import app.editor.actions.LogoShadowClickListener;
import app.ui2.ActionCallback;

/**
 * Logo editor dialog. The four option buttons open popup menus, crop results come back through
 * onActivityResult(), and saving runs on a worker thread. Every member except callback is set in
 * onCreateDialog(), so the other methods assume onCreateDialog() has run.
 */
public class DorraTraDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set from requireActivity() in onCreateDialog; the worker runnables use it both as their
     * context and for runOnUiThread.
     */
    public Activity activity;
    public final ActionCallback callback;
    /**
     * Built by hand in onCreateDialog and replaced on each call there; every other method reaches
     * the layout's views through it.
     */
    public DialogDorraTraBinding views;
    /**
     * The header's right icon, reused as a busy indicator: shown and rotated while an inserted
     * photo is decoded, stopped by BitmapApplier, and also handed to InsertPhotoClickListener.
     */
    public ImageView spinner;

    /**
     * The callback is fixed here and is run by SaveResultHandler only after a save that produced a
     * path.
     */
    public DorraTraDialog(ActionCallback callback) { this.callback = callback; }

    /**
     * Only UCrop results are handled; any result code other than RESULT_OK or UCrop.RESULT_ERROR,
     * such as a cancelled crop, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == UCrop.REQUEST_CROP) {
            Thread thread;
            if (resultCode == Activity.RESULT_OK) {
                // The Uri's getPath() is what both branches hand to the decoder, so it is treated
                // as a file path.
                Uri outputUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                // Type 1 sends the crop to the canvas background. Any other type replaces the
                // inserted image at PhotoVariable.currentPhotoIndex.
                if (PhotoVariable.cropPhotoType == 1) {

                    // A loading dialog, not the header spinner, covers the background decode; it
                    // is shown here on the UI thread and dismissed from the posted runnable.
                    final LoadingDialogBuilder loadingDialog = new LoadingDialogBuilder(activity);
                    loadingDialog.show();
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The background asks for twice the screen width, e.g. 2160 on a
                            // 1080-pixel-wide screen, while BitmapLoader passes the width once for
                            // inserted photos.
                            Bitmap bitmap = AppUtils.decodeSampledBitmap(outputUri.getPath(), AppUtils.getScreenWidth(activity) * 2);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Dismissed before the null check, so the loading dialog
                                    // closes whether decoding worked or not.
                                    loadingDialog.dismiss();
                                    if (bitmap != null) {
                                        views.ivBackground.setImageBitmap(bitmap);
                                        views.ivBackground.setVisibility(View.VISIBLE);
                                        // Hiding ivTransparent also changes the save target:
                                        // option 4 then captures layoutBackground instead of
                                        // layoutCircleText.
                                        views.ivTransparent.setVisibility(View.GONE);
                                    } else {
                                        AppUtils.showGeneralErrorToast(activity);
                                    }
                                }
                            });
                        }
                    });

                } else {
                    // PhotoVariable.currentPhotoIndex must point at an ImageView child of
                    // layoutAddView, or this cast throws.
                    final ImageView imageView = (ImageView) views.layoutAddView.getChildAt(PhotoVariable.currentPhotoIndex);
                    spinner.setVisibility(View.VISIBLE);
                    AppUtils.startAnimationRes(activity, spinner, R.anim.rotate_spinner);
                    // BitmapLoader decodes and filters off the UI thread and then posts
                    // BitmapApplier, which clears the rotation started just above and hides the
                    // spinner.
                    thread = new Thread(new BitmapLoader(this, outputUri, imageView));
                }
                // Both branches assign thread, so whichever one ran is started here, once.
                thread.start();
            } else if (resultCode == UCrop.RESULT_ERROR) {
                AppUtils.showGeneralErrorToast(activity);
            }
        }
    }

    /**
     * Inflates the layout, checks and binds its views, resets shared editor state, then sets
     * sizes, fonts, styling, listeners and the banner ad. The dialog is shown before that setup
     * runs, and every other method depends on the fields assigned here.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        activity = requireActivity();
        Dialog dialog = AppUtils.createTranslucentDialog(activity);
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or panning when the keyboard
        // opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        View _v = dialog.getLayoutInflater().inflate(R.layout.dialog_logo_maker, null, false);

        // Each lookup is cast at once, so a view of the wrong type fails here with
        // ClassCastException, before the null checks below can report anything.
        LinearLayout footer = (LinearLayout) _v.findViewById(R.id.footer);
        View toolbar = _v.findViewById(R.id.header);
        ImageView canvasImage = (ImageView) _v.findViewById(R.id.iv_background);
        ImageView option1Container = (ImageView) _v.findViewById(R.id.iv_option_1);
        ImageView option2Container = (ImageView) _v.findViewById(R.id.iv_option_2);
        ImageView option3Container = (ImageView) _v.findViewById(R.id.iv_option_3);
        ImageView option4Container = (ImageView) _v.findViewById(R.id.iv_option_4);
        ImageView textLeftImage = (ImageView) _v.findViewById(R.id.iv_text_left);
        ImageView textRightImage = (ImageView) _v.findViewById(R.id.iv_text_right);
        ImageView transparentView = (ImageView) _v.findViewById(R.id.iv_transparent);
        RelativeLayout charsContainer = (RelativeLayout) _v.findViewById(R.id.layout_2_char);
        RelativeLayout shadowLayer = (RelativeLayout) _v.findViewById(R.id.layout_3_char);
        FrameLayout adContainer = (FrameLayout) _v.findViewById(R.id.layout_ad);
        RelativeLayout canvasContainer = (RelativeLayout) _v.findViewById(R.id.layout_add_view);
        RelativeLayout dragTarget = (RelativeLayout) _v.findViewById(R.id.layout_all_char);
        RelativeLayout backgroundCapture = (RelativeLayout) _v.findViewById(R.id.layout_background);
        RelativeLayout transparentCapture = (RelativeLayout) _v.findViewById(R.id.layout_circle_text);
        LinearLayout option1Button = (LinearLayout) _v.findViewById(R.id.layout_option_1);
        LinearLayout option2Button = (LinearLayout) _v.findViewById(R.id.layout_option_2);
        LinearLayout option3Button = (LinearLayout) _v.findViewById(R.id.layout_option_3);
        LinearLayout option4Button = (LinearLayout) _v.findViewById(R.id.layout_option_4);
        LinearLayout themeView = (LinearLayout) _v.findViewById(R.id.layout_parent);
        TextView centerText = (TextView) _v.findViewById(R.id.tv_center);
        TextView leftText = (TextView) _v.findViewById(R.id.tv_left);
        TextView option1Text = (TextView) _v.findViewById(R.id.tv_option_1);
        TextView option2Text = (TextView) _v.findViewById(R.id.tv_option_2);
        TextView option3Text = (TextView) _v.findViewById(R.id.tv_option_3);
        TextView option4Text = (TextView) _v.findViewById(R.id.tv_option_4);
        TextView rightText = (TextView) _v.findViewById(R.id.tv_right);
        View secondCircle = _v.findViewById(R.id.v_circle_2);
        View insertFirstView = _v.findViewById(R.id.view_center_horizontal);
        View insertSecondView = _v.findViewById(R.id.view_center_vertical);
        View contrastView = _v.findViewById(R.id.view_contrast);

        // every view of the layout is required; report the first one that is missing
        String missingId = null;
        if (footer == null) missingId = "footer";
        else if (toolbar == null) missingId = "header";
        else if (canvasImage == null) missingId = "ivBackground";
        else if (option1Container == null) missingId = "ivOption1";
        else if (option2Container == null) missingId = "ivOption2";
        else if (option3Container == null) missingId = "ivOption3";
        else if (option4Container == null) missingId = "ivOption4";
        else if (textLeftImage == null) missingId = "ivTextLeft";
        else if (textRightImage == null) missingId = "ivTextRight";
        else if (transparentView == null) missingId = "ivTransparent";
        else if (charsContainer == null) missingId = "layout2Char";
        else if (shadowLayer == null) missingId = "layout3Char";
        else if (adContainer == null) missingId = "layoutAd";
        else if (canvasContainer == null) missingId = "layoutAddView";
        else if (dragTarget == null) missingId = "layoutAllChar";
        else if (backgroundCapture == null) missingId = "layoutBackground";
        else if (transparentCapture == null) missingId = "layoutCircleText";
        else if (option1Button == null) missingId = "layoutOption1";
        else if (option2Button == null) missingId = "layoutOption2";
        else if (option3Button == null) missingId = "layoutOption3";
        else if (option4Button == null) missingId = "layoutOption4";
        else if (themeView == null) missingId = "layoutParent";
        else if (centerText == null) missingId = "tvCenter";
        else if (leftText == null) missingId = "tvLeft";
        else if (option1Text == null) missingId = "tvOption1";
        else if (option2Text == null) missingId = "tvOption2";
        else if (option3Text == null) missingId = "tvOption3";
        else if (option4Text == null) missingId = "tvOption4";
        else if (rightText == null) missingId = "tvRight";
        else if (secondCircle == null) missingId = "vCircle2";
        else if (insertFirstView == null) missingId = "viewCenterHorizontal";
        else if (insertSecondView == null) missingId = "viewCenterVertical";
        else if (contrastView == null) missingId = "viewContrast";
        if (missingId != null) {
            // The reported name is the binding field, not the layout ID: a missing
            // R.id.iv_background gives "Missing required view with ID: ivBackground".
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The binding receives the inflated root plus each checked view in its constructor's
        // order; views is assigned inside the call, so it is set before its root becomes the
        // dialog content.
        dialog.setContentView((views = new DialogDorraTraBinding((LinearLayout) _v,
                footer, toolbar, canvasImage, option1Container, option2Container,
                option3Container, option4Container, textLeftImage, textRightImage, transparentView,
                charsContainer, shadowLayer, adContainer, canvasContainer,
                dragTarget, backgroundCapture, transparentCapture, option1Button,
                option2Button, option3Button, option4Button, themeView,
                centerText, leftText, option1Text, option2Text, option3Text,
                option4Text, rightText, secondCircle, insertFirstView, insertSecondView,
                contrastView)).getRoot());
        dialog.show();

        //init
        AppUtils.logoBackgroundColor = Color.BLACK;
        // Together with logoBackgroundColor, these are static fields that outlive any one dialog,
        // so every onCreateDialog overwrites them instead of keeping the previous logo's values.
        AppUtils.logoBrightness = 14;
        AppUtils.leftLogoLetter = CircleTextUtils.getRandomChar();
        AppUtils.rightLogoLetter = CircleTextUtils.getRandomChar();
        AppUtils.leftLogoColor = -1;
        AppUtils.rightLogoColor = -1;
        // The photo counter restarts and the six per-photo key prefixes all get the same new
        // timestamp.
        PhotoVariable.reset();
        // Looked up through the binding's header, so it can only be found after the binding
        // exists; it stays hidden until a photo decode shows it.
        spinner = (ImageView) views.header.findViewById(R.id.iv_right);
        AppUtils.setupToolbarLeftIcon(activity, views.header, R.drawable.ic_arrow_left,
                new HideControlsListener(this));
        spinner.setVisibility(View.GONE);
        spinner.setImageResource(R.drawable.ic_spinner);
        // The capture area starts in the colour just stored in logoBackgroundColor (black).
        views.layoutBackground.setBackgroundColor(AppUtils.logoBackgroundColor);

        //capture canvas
        views.layoutBackground.getLayoutParams().height = AppUtils.getScreenWidth(activity);
        views.layoutBackground.getLayoutParams().width = AppUtils.getScreenWidth(activity);
        // The LayoutParams were edited in place, which does not by itself trigger a new layout;
        // after this the capture area is square, one screen width per side, e.g. 1080 by 1080.
        views.layoutBackground.requestLayout();

        views.tvLeft.setTypeface(ResourcesCompat.getFont(activity, R.font.monogram_left));
        views.tvCenter.setTypeface(ResourcesCompat.getFont(activity, R.font.monogram_center));
        views.tvRight.setTypeface(ResourcesCompat.getFont(activity, R.font.monogram_right));
        AppUtils.setBackgroundColorTheme(activity, views.layoutParent);
        AppUtils.setFooterBackground(activity, views.footer);
        AppUtils.setClickBackground(activity, views.ivOption1);
        AppUtils.setClickBackground(activity, views.ivOption2);
        AppUtils.setClickBackground(activity, views.ivOption3);
        AppUtils.setClickBackground(activity, views.ivOption4);
        AppUtils.styleTextView(activity, views.tvOption1);
        AppUtils.styleTextView(activity, views.tvOption2);
        AppUtils.styleTextView(activity, views.tvOption3);
        AppUtils.styleTextView(activity, views.tvOption4);
        // Each letter is drawn separately, so the three can repeat, and they are picked
        // independently of leftLogoLetter and rightLogoLetter above.
        views.tvLeft.setText(CircleTextUtils.getRandomChar());
        views.tvCenter.setText(CircleTextUtils.getRandomChar());
        views.tvRight.setText(CircleTextUtils.getRandomChar());
        int screenWidth = AppUtils.getScreenWidth(activity);
        // Sizes are in raw pixels equal to the screen width, e.g. 1080px on a 1080-pixel-wide
        // screen, the same length as each side of the capture area.
        views.tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth);
        views.tvCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth);
        views.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth);
        // All four option buttons share onClick, which tells them apart by view ID.
        views.layoutOption1.setOnClickListener(this);
        views.layoutOption2.setOnClickListener(this);
        views.layoutOption3.setOnClickListener(this);
        views.layoutOption4.setOnClickListener(this);
        // Touches on layoutAllChar go to MultiTouchListener, which receives layoutCircleText and a
        // callback on this dialog.
        views.layoutAllChar.setOnTouchListener(new MultiTouchListener(views.layoutCircleText, new ControlsVisibilityCallback(this)));
        // The banner loads into layoutAd, sized by getAdSize and using the string resource
        // ads_id_banner_logo_maker.
        AppUtils.loadBannerAd(activity, views.layoutAd, AppUtils.getAdSize(activity),
                getString(R.string.ads_id_banner_logo_maker), null);
        return dialog;
    }

    /**
     * Fades the tapped view, then acts on its ID: options 1 to 3 build and show a new popup menu
     * on every tap, and option 4 saves the canvas. Other IDs get only the fade. The lint
     * suppression allows switching on resource IDs.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View _v) {
        AppUtils.fadeInView(_v);
        switch (_v.getId()) {
            case R.id.layout_option_1:
                // Background menu: each item's listener gets this dialog, and all but
                // ShowPanelListener also get the menu being built.
                PopupMenuBuilder opt1Menu = new PopupMenuBuilder(activity);
                opt1Menu.colored = true;
                opt1Menu.addTitle(getString(R.string.background));
                opt1Menu.addItem(R.drawable.ic_image, getString(R.string.image), true, false,
                        new CropImageClickListener(this, opt1Menu));
                opt1Menu.addItem(R.drawable.ic_color, getString(R.string.color), true, false,
                        new BackgroundColorClickListener(this, opt1Menu));
                opt1Menu.addItem(R.drawable.ic_opacity, getString(R.string.transparent), true, false,
                        new ShowPanelListener(this));
                opt1Menu.addItem(R.drawable.ic_brightness, getString(R.string.brightness), true, false,
                        new BrightnessClickListener(this, opt1Menu));
                opt1Menu.show();
                break;
            case R.id.layout_option_2:
                PopupMenuBuilder opt2Menu = new PopupMenuBuilder(activity);
                opt2Menu.colored = true;
                opt2Menu.addTitle(activity.getString(R.string.text));
                opt2Menu.addItem(R.drawable.ic_edit, activity.getString(R.string.content), true,
                        false, new LogoLettersClickListener(opt2Menu, activity, views.layout3Char,
                                views.tvLeft, views.tvCenter, views.tvRight,
                                views.layout2Char, views.ivTextLeft, views.ivTextRight));
                opt2Menu.addItem(R.drawable.ic_scale, activity.getString(R.string.size), true,
                        false, new ScaleSliderClickListener(opt2Menu, activity, views.layoutAllChar));
                opt2Menu.addItem(R.drawable.ic_color, activity.getString(R.string.color), true,
                        false, new LogoColorClickListener(opt2Menu, getChildFragmentManager(), views.layout3Char,
                                views.tvLeft, views.tvCenter, views.tvRight,
                                views.ivTextLeft, views.ivTextRight));
                // This item is the only one that does not always pass true here: it passes whether
                // layout3Char is currently visible.
                opt2Menu.addItem(R.drawable.ic_shadow, activity.getString(R.string.shadow),
                        views.layout3Char.getVisibility() == View.VISIBLE, false,
                        new LogoShadowClickListener(opt2Menu, views.tvLeft, views.tvCenter,
                                views.tvRight, getChildFragmentManager()));
                opt2Menu.show();
                break;
            case R.id.layout_option_3:
                PopupMenuBuilder opt3Menu = new PopupMenuBuilder(activity);
                // This is the only menu that sets anchorPosition, and it uses the addItem overload
                // without the two boolean flags.
                opt3Menu.anchorPosition = 2;
                opt3Menu.colored = true;
                opt3Menu.addTitle(activity.getString(R.string.insert));
                // Both insert listeners get layoutAddView and the two center views;
                // onActivityResult later finds an inserted photo by its child index in that same
                // layout.
                opt3Menu.addItem(R.drawable.ic_text, activity.getString(R.string.text),
                        new TextInputClickListener(activity, getChildFragmentManager(), views.layoutAddView,
                                views.viewCenterHorizontal, views.viewCenterVertical));
                opt3Menu.addItem(R.drawable.ic_image, activity.getString(R.string.photo),
                        new InsertPhotoClickListener(opt3Menu, activity, getChildFragmentManager(),
                                views.layoutAddView, views.viewCenterHorizontal,
                                views.viewCenterVertical, spinner));
                opt3Menu.show();
                break;
            case R.id.layout_option_4:
                // Shown on the UI thread before the capture and passed to BitmapSaver, whose
                // SaveResultHandler later dismisses it or shows the error on it.
                final LoadingDialogBuilder loading = new LoadingDialogBuilder(activity);
                loading.show();
                View captureView;
                // With the transparent background showing, only layoutCircleText is saved.
                // Otherwise the whole background area is saved.
                if (views.ivTransparent.getVisibility() == View.VISIBLE) {
                    captureView = views.layoutCircleText;
                } else {
                    captureView = views.layoutBackground;
                }
                // The drawing cache must be enabled and built before getDrawingCache; the bitmap
                // made from it is what BitmapSaver writes, and SaveResultHandler recycles it
                // afterwards.
                captureView.setDrawingCacheEnabled(true);
                captureView.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(captureView.getDrawingCache());
                captureView.destroyDrawingCache();
                Thread thread = new Thread(new BitmapSaver(this, bitmap, loading));
                thread.start();
                break;
        }
    }
}
