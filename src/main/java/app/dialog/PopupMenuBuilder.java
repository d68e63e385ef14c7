/*
 * Builds a popup menu inside a dialog with a transparent background. The constructor creates the
 * dialog and finds its views at once, and addItem and addTitle append rows in order to one
 * container. show() then applies padding, width, placement and an entry animation before
 * displaying the dialog. Fields such as colored, menuWidth, anchorPosition and the paddings are
 * read by show(), so set them before calling it. cancelable and dismissListener are also read each
 * time a tap or dismiss happens. hide() and showWithAnimation() fade the layout out and back in
 * without closing the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.util.AppUtils;
import app.core.R;
import app.ui2.DismissListener;

public class PopupMenuBuilder {
    public final Activity activity;
    public final View rootLayout;
    public final ScrollView scrollView;
    public final LinearLayout itemContainer;
    public final Dialog dialog;
    public boolean cancelable = true;
    /**
     * False gives the plain look in show(): a crystal backdrop, with the first five layers of the
     * menu background made transparent. Each row has its own colored flag, passed to addItem.
     */
    public boolean colored = false;
    /**
     * Menu width in pixels; 0 means half the screen width, e.g. 540 on a screen 1080 pixels wide.
     */
    public int menuWidth = 0;
    /**
     * Picks placement and entry animation in show(): 1 bottom-start, 2 bottom-end, 3 top-start, 4
     * top-end, 5 bottom-centre, and any other value top-centre.
     */
    public int anchorPosition = 1;
    /**
     * Top padding in pixels, applied to the root layout by show() along with paddingBottom.
     */
    public int paddingTop = 0;
    public int paddingBottom = 0;

    /**
     * Called on every dismiss of the dialog, whatever caused it. It is read at dismiss time, so it
     * may be set after construction.
     */
    public DismissListener dismissListener;

    public PopupMenuBuilder(Activity activity) {
        this.activity = activity;
        dialog = AppUtils.createDialog(activity, R.style.dialog_anim_fade_in_out);
        dialog.setContentView(R.layout.popup_menu);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

        rootLayout = dialog.findViewById(R.id.layout_parent);
        scrollView = dialog.findViewById(R.id.scroll_view);
        itemContainer = dialog.findViewById(R.id.layout_content);

        // The menu background must be a LayerDrawable, or this cast fails. When colored is false,
        // show() also needs it to have at least five layers.
        AppUtils.tintLayerDrawable(activity, (LayerDrawable) scrollView.getBackground());

        // cancelable is checked at tap time, so a change made after construction takes effect here
        // even before show().
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dialog.dismiss();
                }
            }
        });
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * An enabled row that dismisses on tap, with normal weight text.
     */
    public void addItem(int iconId, String iconText, View.OnClickListener listener) {
        addItem(iconId, iconText, false, true, true, listener);
    }

    /**
     * Dismisses on tap, with normal weight text; colored decides whether the row is enabled.
     */
    public void addItem(int iconId, String iconText, boolean colored, View.OnClickListener listener) {
        addItem(iconId, iconText, false, colored, true, listener);
    }

    /**
     * Normal weight text; every other choice is passed through as given.
     */
    public void addItem(int iconId, String iconText, boolean colored, boolean dismissOnClick,
                        View.OnClickListener listener) {
        addItem(iconId, iconText, false, colored, dismissOnClick, listener);
    }

    /**
     * The item's listener runs before the dismiss, and must be non-null or the tap throws. A row
     * that is not colored is a disabled entry: it is greyed, and a tap on it does nothing.
     */
    public void addItem(int iconId, String iconText, boolean isBoldText, boolean colored,
                        boolean dismissOnClick, View.OnClickListener listener) {
        ViewGroup item = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_popup_menu, null);
        View layoutParent = item.findViewById(R.id.layout_parent);
        ImageView icon = item.findViewById(R.id.iv_icon);
        TextView tv_name = item.findViewById(R.id.tv_name);

        AppUtils.setClickBackground(activity, layoutParent);
        AppUtils.setListSelectorNormal(activity, tv_name);

        // The colored parameter, not the field of the same name, picks the enabled or grey styling
        // here. It also decides in the click handler whether the tap is ignored.
        if (colored) {
            AppUtils.tintIconText(activity, icon);
            AppUtils.styleTextView(activity, tv_name);
        } else {
            AppUtils.tintImageGray(activity, icon);
            AppUtils.setGrayTextColors(activity, tv_name);
        }

        // An icon id of 0 hides the icon view, so the text stands alone.
        if (iconId != 0) {
            icon.setImageResource(iconId);
        } else {
            icon.setVisibility(View.GONE);
        }

        if (isBoldText) {
            tv_name.setTypeface(null, Typeface.BOLD);
        }
        tv_name.setText(iconText);

        // The listener sits on the whole row, so a tap anywhere in it counts.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!colored) {
                    return;
                }
                listener.onClick(v);
                if (dismissOnClick) {
                    dialog.dismiss();
                }
            }
        });
        // Rows keep their insertion order. Titles go into the same container, so the indexes used
        // by setItemHighlighted count titles too.
        itemContainer.addView(item);
    }

    /**
     * Adds a heading that has no click listener. Its icon is tinted but always hidden.
     */
    public void addTitle(String iconText) {
        ViewGroup item = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_popup_menu_title, null);
        View layoutParent = item.findViewById(R.id.layout_parent);
        ImageView icon = item.findViewById(R.id.iv_icon);
        TextView tv_name = item.findViewById(R.id.tv_name);

        AppUtils.setListSelectorNormal(activity, layoutParent);
        AppUtils.tintIconText(activity, icon);
        AppUtils.styleTextView(activity, tv_name);

        icon.setVisibility(View.GONE);
        tv_name.setText(iconText);
        itemContainer.addView(item);
    }

    /**
     * Restyles an existing row to look enabled or grey, and index must name a child that exists,
     * titles included. Only the colors change; the tap behaviour fixed by addItem's colored flag
     * stays as it was.
     */
    public void setItemHighlighted(int index, boolean highlight) {
        View item = itemContainer.getChildAt(index);
        ImageView icon = item.findViewById(R.id.iv_icon);
        TextView tv_name = item.findViewById(R.id.tv_name);
        if (highlight) {
            AppUtils.tintIconText(activity, icon);
            AppUtils.styleTextView(activity, tv_name);
        } else {
            AppUtils.tintImageGray(activity, icon);
            AppUtils.setGrayTextColors(activity, tv_name);
        }
    }

    /**
     * Fades out and hides the root layout while the dialog stays showing; showWithAnimation brings
     * it back.
     */
    public void hide() {
        AppUtils.startAnimationRes(activity, rootLayout, android.R.anim.fade_out);
        rootLayout.setVisibility(View.GONE);
    }

    public void show() {
        rootLayout.setPadding(0, paddingTop, 0, paddingBottom);
        // With colored false, the backdrop gets the crystal color, and background layers 0 to 4
        // are tinted transparent, so the drawable needs at least five layers.
        if (!colored) {
            rootLayout.setBackgroundColor(AppUtils.getColorCompat(activity, R.color.crystal));
            LayerDrawable layers = (LayerDrawable) scrollView.getBackground();
            for (int i = 0; i < 5; i++) {
                layers.getDrawable(i).setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT,
                        PorterDuff.Mode.SRC_IN));
            }
        }

        ViewGroup.LayoutParams scrollParams = scrollView.getLayoutParams();
        // The width is written into the existing params and then applied by requesting layout. The
        // same params object is cast below to add the placement rules.
        scrollParams.width = menuWidth == 0 ? AppUtils.getScreenWidth(activity) / 2 : menuWidth;
        scrollView.requestLayout();

        // The menu's parent must be a RelativeLayout for this cast. Value 5 and every unlisted
        // value are centred horizontally, at the bottom and at the top respectively.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        switch (anchorPosition) {
            case 1:
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_START);
                break;
            case 2:
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                break;
            case 3:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_START);
                break;
            case 4:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                break;
            default:
                if (anchorPosition == 5) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                }
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
        }
        scrollView.setLayoutParams(params);


        // At least one row or title must have been added, or the last-child lookup is null and
        // this throws. The last row's text gets a bottom margin of -1 dp, and its parent in the
        // row layout must be a RelativeLayout for the cast.
        View lastItem = itemContainer.getChildAt(itemContainer.getChildCount() - 1).findViewById(R.id.tv_name);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lastItem.getLayoutParams();
        lp.setMargins(0, 0, 0, AppUtils.dpToPx(activity, -1.0F));
        lastItem.setLayoutParams(lp);

        // Applied just before showing, so the last value set before show() governs back presses.
        dialog.setCancelable(cancelable);
        dialog.show();

        // The entry animation starts after show(): 5 slides up, 6 slides down, 1 and 3 slide in
        // from the left, and 2, 4 and any other value slide in from the right.
        switch (anchorPosition) {
            case 5:
            case 6:
                AppUtils.startAnimationRes(activity, scrollView, anchorPosition == 5 ?
                        R.anim.slide_up_in : R.anim.slide_down_in);
                break;
            case 1:
            case 3:
                AppUtils.startAnimationRes(activity, scrollView, R.anim.slide_left_in);
                break;
            case 2:
            case 4:
            default:
                AppUtils.startAnimationRes(activity, scrollView, R.anim.slide_right_in);
                break;
        }
    }

    /**
     * Reverses hide(): shows and fades in the root layout, then slides the menu in from the left
     * for anchors 1 and 3 and from the right for every other anchor, 5 and 6 included.
     */
    public void showWithAnimation() {
        rootLayout.setVisibility(View.VISIBLE);
        AppUtils.startAnimationRes(activity, rootLayout, android.R.anim.fade_in);
        AppUtils.startAnimationRes(activity, scrollView, anchorPosition == 1 ||
                anchorPosition == 3 ? R.anim.slide_left_in : R.anim.slide_right_in);
    }
}
