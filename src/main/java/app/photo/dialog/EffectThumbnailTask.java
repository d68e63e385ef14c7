/*
 * Renders effect previews of the dialog's photo and fills the EffectDialog's preview row with
 * them. run first computes seven filtered bitmaps on the worker thread. It then posts a Runnable
 * to the activity's UI thread, which inflates one item per preview, pairs each bitmap with its
 * caption by index, gives the item at selectedIndex the accented border and attaches a click
 * handler. A click stores the new index in the dialog, resets every border, highlights the tapped
 * item and applies the effect through ImageController and PhotoHelper.
 */
package app.photo.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensavia.circletext.controller.ImageController;
import com.fensavia.circletext.helper.PhotoHelper;

import app.editor.actions.PhotoEffectClick;
import app.ui.util.AppUtils;

import com.fensavia.circletext.R;

public class EffectThumbnailTask implements Runnable {

    public final EffectDialog dialog;

    public EffectThumbnailTask(EffectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Effect previews are rendered on this worker thread; the views are built on the UI thread.
        final Bitmap blur = AppUtils.desaturateBitmap(dialog.photo);
        final Bitmap warm = AppUtils.grayscaleWarmBitmap(dialog.photo);
        final Bitmap nos = AppUtils.sepiaBitmap(dialog.photo);
        final Bitmap blur2 = AppUtils.blurBitmap(dialog.activity, dialog.photo, 10);
        final Bitmap brigh = AppUtils.vignetteBitmap(dialog.photo);
        final Bitmap sharp = AppUtils.sharpenBitmap(dialog.photo);
        final Bitmap negative = AppUtils.invertBitmap(dialog.photo);

        dialog.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A dialog closed before the previews are ready has no views left to fill.
                if (!dialog.isAdded()) return;
                // Two mutated copies of the same drawable are made. g gets a 1dp border in the
                // theme's neutral border colour and g2 a 1dp border in the main colour for the
                // selected item. mutate keeps these stroke changes from reaching other users of
                // the resource.
                final GradientDrawable g = ((GradientDrawable) dialog.getResources().getDrawable(R.drawable.bg_effect_child).mutate());
                g.setStroke(AppUtils.dpToPx(dialog.activity, 1), AppUtils.getColorCompat(dialog.activity, AppUtils.isLightTheme(dialog.activity) ? R.color.border : R.color.border_dark));

                final GradientDrawable g2 = (GradientDrawable) dialog.getResources().getDrawable(R.drawable.bg_effect_child).mutate();
                g2.setStroke(AppUtils.dpToPx(dialog.activity, 1), AppUtils.getMainColor(dialog.activity));


                // a and b run in parallel, so position i shows bitmap a[i] with caption b[i], and
                // position 0 is the untouched photo; both hold eight entries, one for each loop
                // value.
                final Bitmap[] a = new Bitmap[]{dialog.photo, blur, blur2, brigh, sharp, warm, nos, negative};

                final String[] b = new String[]{dialog.getString(R.string.original), dialog.getString(R.string.black_white), dialog.getString(R.string.blur), "Sunshine", "Sharpen", "Sepia", "Nostalgic", "Negative"};

                int index = 0;
                // q runs from 0 to 7 and index advances once per pass, so q and i hold the same
                // value on every iteration; q is the value the click handler stores as the effect
                // index.
                for (int q : new int[]{0, 1, 2, 3, 4, 5, 6, 7}) {
                    final int i = index;
                    final View v = dialog.dialog.getLayoutInflater().inflate(R.layout.item_effect_child, null);

                    v.setBackgroundDrawable(g);
                    if (i == dialog.selectedIndex)
                        v.setBackgroundDrawable(g2);

                    final RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    // Every item gets a left margin of margin_normal; only the last one (i = 7,
                    // since a.length - 1 = 7) also gets it on the right, so the row ends with the
                    // same gap.
                    param.setMargins(dialog.getResources().getDimensionPixelSize(R.dimen.margin_normal), 0, i >= (a.length - 1) ? dialog.getResources().getDimensionPixelSize(R.dimen.margin_normal) : 0, 0);
                    v.setLayoutParams(param);

                    ((ImageView) v.findViewById(R.id.iv)).setImageBitmap(a[i]);
                    ((TextView) v.findViewById(R.id.tv)).setText(b[i]);

                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the item that is already selected does nothing, so the
                            // effect is not applied a second time.
                            if (dialog.selectedIndex != q) {
                                dialog.selectedIndex = q;
                                // Resets the border of the first a.length children of toolbarRow,
                                // which must already hold at least that many; this holds once the
                                // loop has added all eight items.
                                for (int j = 0; j < a.length; j++)
                                    dialog.effectViews.toolbarRow.getChildAt(j).setBackgroundDrawable(g);

                                view.setBackgroundDrawable(g2);
                                // callback must be a PhotoEffectClick.EffectsHandlerCallback;
                                // any other implementation fails this cast.
                                PhotoEffectClick.EffectsHandlerCallback handler = (PhotoEffectClick.EffectsHandlerCallback) dialog.callback;
                                // The effect index is stored for the image view first; the photo
                                // is then reloaded from the source path so it is drawn with the
                                // new effect.
                                ImageController.setEffect(handler.saveClick.activity, handler.saveClick.imageView, dialog.selectedIndex);
                                PhotoHelper.loadPhoto(handler.saveClick.activity, handler.saveClick.menu, handler.saveClick.imageView,
                                        handler.saveClick.targetView, handler.source.getPath(), false, false, false);
                            }
                        }
                    });

                    dialog.effectViews.toolbarRow.addView(v);
                    index++;
                }
            }
        });
    }
}
