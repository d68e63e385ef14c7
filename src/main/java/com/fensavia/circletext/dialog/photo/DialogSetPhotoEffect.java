/*
 * Shows a sheet of eight effect previews for a photo and reports the chosen effect index to an
 * OnSetPhotoEffectListener. onCreateDialog inflates the binding and calls initData, which renders
 * seven filtered copies of the thumbnail on a background thread and then, on the UI thread, builds
 * one tappable item per effect in layoutEffects. photoEffect holds the selected index: it starts
 * from the constructor, decides which item is outlined in the app's main colour, and changes only
 * when a different item is tapped. Dismissing the sheet always calls the listener's onDismiss, so
 * the listener must not be null.
 */
package com.fensavia.circletext.dialog.photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fensavia.circletext.R;
import com.fensavia.circletext.callback.OnSetPhotoEffectListener;
import com.fensavia.circletext.databinding.DialogSetPhotoEffectBinding;
import com.desasdk.controller.AppController;
import com.desasdk.helper.AnimationHelper;
import com.desasdk.helper.ThemeHelper;
import com.desasdk.util.BitmapEffectUtils;
import com.desasdk.util.ColorUtils;
import com.desasdk.util.DPIUtils;
import com.desasdk.util.DialogUtils;

public class DialogSetPhotoEffect extends DialogFragment implements View.OnClickListener {
    private DialogSetPhotoEffectBinding binding;
    /**
     * Kept so the UI-thread callback in initData can inflate items with this dialog's inflater.
     */
    private Dialog dialog;
    private final Bitmap bitmapThumbnail;
    /**
     * Effect index from 0 to 7, matching positions in the arrays built in initData; 0 shows the
     * unfiltered thumbnail.
     */
    private int photoEffect;
    private final OnSetPhotoEffectListener onSetPhotoEffectListener;
    private Activity activity;

    public DialogSetPhotoEffect(Bitmap bitmapThumbnail, int photoEffect, OnSetPhotoEffectListener onSetPhotoEffectListener) {
        this.bitmapThumbnail = bitmapThumbnail;
        this.photoEffect = photoEffect;
        this.onSetPhotoEffectListener = onSetPhotoEffectListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = requireActivity();
        dialog = DialogUtils.getNewDialog(activity, R.style.dialog_anim_fade_in_out);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogSetPhotoEffectBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.show();
        initUI();
        initTheme();
        // initData returns at once and the previews are added later, when the background thread
        // finishes, so the effect row starts out empty.
        initData();
        initListener();
        AnimationHelper.startAnimation(activity, binding.scrollView, R.anim.slide_up_in);
        return dialog;
    }

    private void initUI() {

    }

    private void initTheme() {
        ThemeHelper.setBackgroundShadow(activity, (LayerDrawable) binding.scrollView.getBackground());
    }

    private void initData() {
        // The seven filters run off the main thread, and only the view work is posted back through
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap thumbnailBW = BitmapEffectUtils.toBlackWhite(bitmapThumbnail);
                Bitmap thumbnailSepia = BitmapEffectUtils.toSepia(bitmapThumbnail);
                Bitmap thumbnailNostalgic = BitmapEffectUtils.toNostalgic(bitmapThumbnail);
                Bitmap thumbnailBlur = BitmapEffectUtils.toBlur(activity, bitmapThumbnail, 10);
                Bitmap thumbnailSunshine = BitmapEffectUtils.toSunshine(bitmapThumbnail);
                Bitmap thumbnailSharpen = BitmapEffectUtils.toSharpen(bitmapThumbnail);
                Bitmap thumbnailNegative = BitmapEffectUtils.toNegative(bitmapThumbnail);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A dialog closed before the effects are ready has no views left to fill.
                        if (!isAdded()) return;
                        // mutate gives each copy its own state, so setting a stroke does not
                        // change other drawables loaded from bg_effect_child; the cast needs that
                        // resource to be a GradientDrawable. One copy gets the light or dark
                        // border colour for unselected items and the other gets the main colour;
                        // all items share these two instances.
                        final Drawable selectBackground = (GradientDrawable) getResources().getDrawable(R.drawable.bg_effect_child).mutate();
                        ((GradientDrawable) selectBackground).setStroke(
                                DPIUtils.dpToPx(activity, 1.0f),
                                AppController.isLightMode(activity) ? ColorUtils.getColor(activity, R.color.border)
                                        : ColorUtils.getColor(activity, R.color.border_dark));
                        final Drawable selectedBackground = (GradientDrawable) getResources().getDrawable(R.drawable.bg_effect_child).mutate();
                        ((GradientDrawable) selectedBackground).setStroke(DPIUtils.dpToPx(activity, 1.0f), AppController.getAppMainColor(activity));
                        // Effect ids double as indexes into both arrays below, so their orders
                        // must stay aligned: id 5, for example, shows thumbnailSepia titled Sepia,
                        // although sepia was computed second.
                        int[] listEffects = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
                        final Bitmap[] listEffectsThumbnail = new Bitmap[]{
                                bitmapThumbnail, thumbnailBW, thumbnailBlur, thumbnailSunshine,
                                thumbnailSharpen, thumbnailSepia, thumbnailNostalgic, thumbnailNegative
                        };
                        String[] listEffectsTitle = new String[]{
                                getString(R.string.original), getString(R.string.black_white), getString(R.string.blur),
                                "Sunshine", "Sharpen", "Sepia", "Nostalgic", "Negative"
                        };
                        for (int effect : listEffects) {
                            final int finalEffect = effect;
                            View itemView = dialog.getLayoutInflater().inflate(R.layout.item_effect_child, null);
                            itemView.setBackgroundDrawable(selectBackground);
                            // The item whose id equals the current photoEffect is the one drawn
                            // with the main-colour outline.
                            if (effect == photoEffect)
                                itemView.setBackgroundDrawable(selectedBackground);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            // Every item gets a left margin of margin_normal, and only the last
                            // one, id 7, also gets it on the right, so the row ends with the same
                            // gap it starts with.
                            layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.margin_normal),
                                    0, effect < 7 ? 0 : getResources().getDimensionPixelSize(R.dimen.margin_normal), 0);
                            itemView.setLayoutParams(layoutParams);
                            ((ImageView) itemView.findViewById(R.id.iv)).setImageBitmap(listEffectsThumbnail[effect]);
                            ((TextView) itemView.findViewById(R.id.tv)).setText(listEffectsTitle[effect]);
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the item that is already selected does nothing and
                                    // fires no callback.
                                    if (photoEffect != finalEffect) {
                                        photoEffect = finalEffect;
                                        // This assumes child i of layoutEffects is effect i, as
                                        // the loop above added them. All eight are reset to the
                                        // plain outline before the tapped one is marked.
                                        for (int i = 0; i < listEffectsThumbnail.length; i++) {
                                            binding.layoutEffects.getChildAt(i).setBackgroundDrawable(selectBackground);
                                        }
                                        v.setBackgroundDrawable(selectedBackground);
                                        // The listener gets the new index at once, and the sheet
                                        // stays open so other effects can be tried.
                                        onSetPhotoEffectListener.onChangeEffect(photoEffect);
                                    }
                                }
                            });
                            binding.layoutEffects.addView(itemView);
                        }
                    }
                });
            }
        }).start();
    }

    private void initListener() {
        binding.layoutParent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the parent layout is the only click this fragment handles itself.
        if (id == R.id.layout_parent) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is told before the base class finishes the dismissal; a null listener would
        // throw here.
        onSetPhotoEffectListener.onDismiss();
        super.onDismiss(dialog);
    }
}
