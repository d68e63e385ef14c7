/*
 * Builds a grid-style action sheet dialog. The constructor inflates the layout and looks up its
 * views. The add methods append icon-and-label cells to a FlowLayout, or text buttons to the
 * content column. show applies the background, the optional cancel button and the cancelable flag,
 * then displays the dialog with a slide-up animation. Each cell gets a GridItemClickListener or
 * BitmapItemClickListener that runs the caller's listener and may dismiss the dialog. columns and
 * padding are read as each item is added, so set them before the add calls; customBackground,
 * showCancelButton and cancelable are read in show.
 */
package app.dialog.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.desasdk.view.FlowLayout;

import app.res.AnimIds;
import app.res.AppId;
import app.res.ColorIds;
import app.res.DimenIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.StyleIds;
import app.ui2.DismissListener;
import app.file.util.FileUtils;
import app.ui.util.AppUtils;

public class GridActionSheet {
    public final Activity activity;
    public final Dialog dialog;
    public ScrollView scrollView;
    public View parentLayout;
    public LinearLayout contentLayout;
    public FlowLayout flowLayout;

    /**
     * columns splits the available width into equal cells and must be positive, because it is an
     * integer divisor. padding is applied on all four sides of each cell added after it is set.
     */
    public int columns = 4, padding = 0;
    /**
     * cancelable governs the back key, through Dialog.setCancelable in show, and backdrop taps,
     * through CancelClickListener. showCancelButton makes show append a cancel button.
     */
    public boolean cancelable = true, showCancelButton = false;
    public DismissListener dismissListener;

    /**
     * When false, show paints the backdrop with the crystal color and clears the five tinted
     * background layers of the scroll view; when true, those are left as they are.
     */
    public boolean customBackground = false;

    public GridActionSheet(Activity activity) {
        this.activity = activity;
        dialog = AppUtils.createDialog(activity, StyleIds.dialog_anim_fade_in_out);
        dialog.setContentView(LayoutIds.action_sheet_parent_grid);
        // A transparent window background leaves the layout's own views as the only visible fill.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // dismissListener is read when the dialog closes, so it can be assigned any time
                // before then, and a null value is skipped.
                if (dismissListener != null) dismissListener.onDismiss();
            }
        });

        parentLayout = dialog.findViewById(AppId.layout_parent);
        scrollView = (ScrollView) dialog.findViewById(AppId.scroll_view);
        contentLayout = (LinearLayout) dialog.findViewById(AppId.layout_content);
        flowLayout = (FlowLayout) dialog.findViewById(AppId.flow_layout);

        // The scroll view's background must be a LayerDrawable or this cast throws
        // ClassCastException. show expects the same drawable to hold at least five layers.
        AppUtils.tintLayerDrawable(activity, (LayerDrawable) scrollView.getBackground());
        AppUtils.setListSelectorNormal(activity, flowLayout);
        // Taps on the outer layout dismiss only while cancelable is true, as checked in
        // CancelClickListener.
        parentLayout.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Call this after all items and buttons are added and the configuration fields are set. Each
     * call made while showCancelButton is set appends one more cancel button.
     */
    public void show() {
        if(!customBackground) {
            parentLayout.setBackgroundColor(AppUtils.getColorCompat(activity, ColorIds.crystal));
            LayerDrawable layerDrawable = (LayerDrawable) scrollView.getBackground();
            // A transparent color with SRC_IN gives every pixel zero alpha, so layers 0 through 4
            // become invisible. getDrawable throws if the drawable holds fewer than five layers.
            for (int i = 0; i < 5; i++)
                layerDrawable.getDrawable(i).setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN));
        }

        if (showCancelButton) {
            // The cancel button is appended after any buttons already added and always dismisses
            // on tap.
            addButton(activity.getString(StringIds.cancel), true, new PlaceholderClickListener(this));
        }

        // The flag is applied only here, so changing cancelable after show still affects backdrop
        // taps but not the back key.
        dialog.setCancelable(cancelable);
        dialog.show();

        // The animation starts after dialog.show, so it plays on the now-visible scroll view.
        AppUtils.startAnimationRes(activity, scrollView, AnimIds.slide_up_in);
    }

    /**
     * The listener does nothing; the tap closes the sheet only because dismissOnClick is true.
     */
    public void addCloseButton() {
        addButton(activity.getString(StringIds.close), true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Appends one grid cell. An ic_resId of 0 means no icon, and a false preserveIC tints the icon
     * with the theme. The height is two padding_normal plus text_size_small, plus the icon height
     * and 5dp when an icon exists. For example, 16px padding, 12px text, a 48px icon and 5dp =
     * 10px give 32 + 12 + 48 + 10 = 102px.
     */
    public void addTextItem(int ic_resId, String text, boolean preserveIC, boolean dismissOnClick, boolean enable, final View.OnClickListener listener) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_grid, null);
        final View parent = view.findViewById(AppId.layout_parent);
        ImageView iv = (ImageView) view.findViewById(AppId.iv);
        TextView tv = (TextView) view.findViewById(AppId.tv);

        AppUtils.setClickBackground(activity, parent);
        AppUtils.styleTextView(activity, tv);

        view.setEnabled(enable);
        // This must follow setEnabled so the alpha reflects the new enabled state.
        AppUtils.setAlphaByEnabled(view);

        int height;
        if (ic_resId != 0) {
            int size = activity.getResources().getDimensionPixelSize(DimenIds.text_size_small);
            height = activity.getResources().getDimensionPixelSize(DimenIds.padding_normal) * 2 + size;
            height += AppUtils.getBitmapSize(activity, ic_resId).getHeight() + AppUtils.dpToPx(activity, 5.0F);

            AppUtils.loadImageResource(activity, ic_resId, iv, true);
            if (!preserveIC)
                AppUtils.tintImageWithTheme(activity, iv);
        } else {
            int size = activity.getResources().getDimensionPixelSize(DimenIds.text_size_small);
            height = activity.getResources().getDimensionPixelSize(DimenIds.padding_normal) * 2 + size;
        }

        // The cell width is the screen width minus two padding_normal, split by columns with
        // integer division. A 1080px screen with 16px padding and 4 columns gives (1080 - 32) / 4
        // = 262px.
        parent.getLayoutParams().width = (AppUtils.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(DimenIds.padding_normal) * 2) / columns;
        parent.getLayoutParams().height = height;
        parent.requestLayout();
        parent.setPadding(padding, padding, padding, padding);

        // Blank text hides the label with GONE, so the cell reserves no space for it.
        if (!FileUtils.isBlank(text)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        } else {
            tv.setVisibility(View.GONE);
        }

        view.setOnClickListener(new GridItemClickListener(this, listener, dismissOnClick)); // Listener

        // Cells appear in the order of the add calls.
        flowLayout.addView(view);
    }

    /**
     * Adds a text-only grid cell (addTextItem without an icon) whose label is drawn in the font
     * resource fontId; 0 keeps the default typeface. A disabled item (the font in use) is dimmed
     * through its alpha.
     */
    public void addFontItem(String text, int fontId, boolean dismissOnClick, boolean enable, final View.OnClickListener listener) {
        addTextItem(0, text, false, dismissOnClick, enable, listener);
        if (fontId != 0) {
            // The cell that addTextItem just appended is the flow layout's last child, so its
            // label is fetched from there.
            TextView tv = (TextView) flowLayout.getChildAt(flowLayout.getChildCount() - 1).findViewById(AppId.tv);
            try {
                // ResourcesCompat.getFont throws for an unknown font id. The exception is printed
                // and the label keeps its default typeface.
                tv.setTypeface(ResourcesCompat.getFont(activity, fontId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the same cell as addTextItem, but from a Bitmap used as is, whose pixel height is
     * added to the cell height; null means no icon. This overload never calls setEnabled, so the
     * cell keeps its inflated enabled state, and its clicks go through BitmapItemClickListener.
     */
    public void addBitmapItem(Bitmap ic_bitmap, String text, boolean preserveIC, boolean dismissOnClick, final View.OnClickListener listener) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_grid, null);
        final View parent = view.findViewById(AppId.layout_parent);
        ImageView iv = (ImageView) view.findViewById(AppId.iv);
        TextView tv = (TextView) view.findViewById(AppId.tv);

        AppUtils.setClickBackground(activity, parent);
        AppUtils.styleTextView(activity, tv);

        int height;
        if (ic_bitmap != null) {
            int size = activity.getResources().getDimensionPixelSize(DimenIds.text_size_small);
            height = activity.getResources().getDimensionPixelSize(DimenIds.padding_normal) * 2 + size;
            height += ic_bitmap.getHeight() + AppUtils.dpToPx(activity, 5.0F);

            iv.setImageBitmap(ic_bitmap);
            if (!preserveIC)
                AppUtils.tintImageWithTheme(activity, iv);
        } else {
            int size = activity.getResources().getDimensionPixelSize(DimenIds.text_size_small);
            height = activity.getResources().getDimensionPixelSize(DimenIds.padding_normal) * 2 + size;
        }

        parent.getLayoutParams().width = (AppUtils.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(DimenIds.padding_normal) * 2) / columns;
        parent.getLayoutParams().height = height;
        parent.requestLayout();
        parent.setPadding(padding, padding, padding, padding);

        if (!FileUtils.isBlank(text)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        } else {
            tv.setVisibility(View.GONE);
        }

        view.setOnClickListener(new BitmapItemClickListener(this, listener, dismissOnClick));

        flowLayout.addView(view);
    }

    /**
     * Same as the overload above, with an enable flag applied before the alpha, and with clicks
     * routed through GridItemClickListener.
     */
    public void addBitmapItem(Bitmap ic_bitmap, String text, boolean preserveIC, boolean dismissOnClick, boolean enable, final View.OnClickListener listener) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_grid, null);
        final View parent = view.findViewById(AppId.layout_parent);
        ImageView iv = (ImageView) view.findViewById(AppId.iv);
        TextView tv = (TextView) view.findViewById(AppId.tv);

        AppUtils.setClickBackground(activity, parent);
        AppUtils.styleTextView(activity, tv);

        view.setEnabled(enable);
        AppUtils.setAlphaByEnabled(view);

        int height;
        if (ic_bitmap != null) {
            int size = activity.getResources().getDimensionPixelSize(DimenIds.text_size_small);
            height = activity.getResources().getDimensionPixelSize(DimenIds.padding_normal) * 2 + size;
            height += ic_bitmap.getHeight() + AppUtils.dpToPx(activity, 5.0F);

            iv.setImageBitmap(ic_bitmap);
            if (!preserveIC)
                AppUtils.tintImageWithTheme(activity, iv);
        } else {
            int size = activity.getResources().getDimensionPixelSize(DimenIds.text_size_small);
            height = activity.getResources().getDimensionPixelSize(DimenIds.padding_normal) * 2 + size;
        }

        parent.getLayoutParams().width = (AppUtils.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(DimenIds.padding_normal) * 2) / columns;
        parent.getLayoutParams().height = height;
        parent.requestLayout();
        parent.setPadding(padding, padding, padding, padding);

        if (!FileUtils.isBlank(text)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        } else {
            tv.setVisibility(View.GONE);
        }

        view.setOnClickListener(new GridItemClickListener(this, listener, dismissOnClick)); // Listener

        flowLayout.addView(view);
    }

    /**
     * Appends a text button to contentLayout rather than to the grid. On a tap the caller's
     * listener runs first, then the dialog is dismissed when dismissOnClick is true, so listener
     * must not be null.
     */
    public void addButton(String text, boolean dismissOnClick, final View.OnClickListener listener) {
        TextView tv = (TextView) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
        tv.setText(text);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if (dismissOnClick) dialog.dismiss();
            }
        });
        // Styled as enabled, since the button is never disabled here.
        AppUtils.setTextStyle(activity, tv, true);
        contentLayout.addView(tv);
    }
}
