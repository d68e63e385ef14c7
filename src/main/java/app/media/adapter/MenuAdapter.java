/*
 * Binds drawer menu entries to a RecyclerView. Each row is either a section title or an item with
 * an optional icon, subtitle, and either a checkbox or a right-hand icon. onBindViewHolder
 * restyles every view from the activity's theme on each bind, then fills in content from the
 * DrawerMenuItem flags. The title views and item views get the same text, and only visibility
 * decides which block shows. Clicks and long clicks go to the optional itemListener with the
 * holder's adapter position.
 */
package app.media.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.AppId;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;

import app.ui2.ItemClickListener;

import app.file.model.DrawerMenuItem;
import app.file.util.FileUtils;

import app.ui.util.AppUtils;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    public final ArrayList<DrawerMenuItem> items;
    public final Activity activity;
    /**
     * May stay null, and clicks are then ignored. It is read at click time, so it can be assigned
     * after the holders exist.
     */
    public ItemClickListener itemListener;

    public MenuAdapter(Activity activity, ArrayList<DrawerMenuItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_menu, viewGroup, false);
        return new MenuViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int i) {
        DrawerMenuItem item = items.get(i);

        /* update style for item */
        holder.itemLayout.setEnabled(!item.disabled);
        // Styles are applied on each bind rather than once in the holder. They therefore follow
        // the activity's current theme whenever a row is rebound.
        AppUtils.setClickBackground(activity, holder.itemLayout);
        AppUtils.setListSelectorNormal(activity, holder.itemInsideLayout);
        AppUtils.styleTextView((Context) activity, holder.titleText);
        AppUtils.setGrayTextColors(activity, holder.titleDescText);
        // Highlighted items tint the left icon with the theme colour; other items use the
        // icon-text tint.
        if (item.highlighted) {
            AppUtils.tintImageWithTheme(activity, holder.icon);
        } else {
            AppUtils.tintIconText((Context) activity, holder.icon);
        }
        AppUtils.styleTextView((Context) activity, holder.itemText);
        AppUtils.setGrayTextColors(activity, holder.itemDescText);
        AppUtils.tintImageWithTheme(activity, holder.checkbox);
        AppUtils.tintIconText((Context) activity, holder.checkbox);

        /* update icon for item */
        if (item.rightIconRes == 0) {
            // With no custom right icon, the default arrow gets the border colour, using the light
            // or dark variant to match the theme. A custom icon gets the theme tint instead.
            holder.rightIcon.setColorFilter(AppUtils.getColorCompat(activity, AppUtils.isLightTheme(activity) ? ColorIds.border : ColorIds.border_dark), PorterDuff.Mode.SRC_IN);
        } else {
            AppUtils.tintImageWithTheme(activity, holder.rightIcon);
        }

        /* update title, text for item */
        holder.titleLayout.setVisibility(item.isTitle ? View.VISIBLE : View.GONE);
        // A row shows exactly one block: isTitle true shows titleLayout and hides itemLayout, and
        // false does the reverse.
        holder.itemLayout.setVisibility(item.isTitle ? View.GONE : View.VISIBLE);
        // Both text views get the title, so a recycled row can switch between title and item with
        // nothing left unset.
        holder.titleText.setText(item.title);
        holder.itemText.setText(item.title);
        // A blank subtitle hides both description views, so a recycled row never shows stale
        // text.
        if (FileUtils.isBlank(item.subtitle)) {
            holder.itemDescText.setVisibility(View.GONE);
            holder.titleDescText.setVisibility(View.GONE);
        } else {
            holder.itemDescText.setVisibility(View.VISIBLE);
            holder.itemDescText.setText(item.subtitle);
            holder.titleDescText.setVisibility(View.VISIBLE);
            holder.titleDescText.setText(item.subtitle);
        }
        holder.icon.setVisibility(item.iconRes == 0 ? View.GONE : View.VISIBLE);
        // An iconRes of 0 means no icon. The view is hidden and its drawable cleared, so a
        // recycled row drops its previous icon.
        if (item.iconRes == 0) {
            holder.icon.setImageDrawable(null);
        } else {
            holder.icon.setImageResource(item.iconRes);
        }
        // The checkbox and the right icon are exclusive: showCheckbox shows the checkbox and hides
        // the right icon, and false does the reverse.
        holder.checkbox.setVisibility(item.showCheckbox ? View.VISIBLE : View.GONE);
        holder.checkbox.setImageResource(item.checked ? DrawableIds.ic_checkbox_checked : DrawableIds.ic_checkbox_uncheck);
        holder.rightIcon.setVisibility(item.showCheckbox ? View.GONE : View.VISIBLE);
        // An rightIconRes of 0 falls back to ic_arrow_right, which is the case tinted with the
        // border colour above.
        holder.rightIcon.setImageResource(item.rightIconRes == 0 ? DrawableIds.ic_arrow_right : item.rightIconRes);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout titleLayout, itemLayout, itemInsideLayout;
        public final TextView titleText, titleDescText;
        public final TextView itemText, itemDescText;
        public final ImageView icon, rightIcon;
        public final ImageView checkbox;

        public MenuViewHolder(View itemView) {
            super(itemView);
            titleLayout = itemView.findViewById(AppId.layout_title);
            itemLayout = itemView.findViewById(AppId.layout_item);
            itemInsideLayout = itemView.findViewById(AppId.layout_item_inside);
            titleText = itemView.findViewById(AppId.tv_title);
            titleDescText = itemView.findViewById(AppId.tv_title_des);
            itemText = itemView.findViewById(AppId.tv_item);
            itemDescText = itemView.findViewById(AppId.tv_item_des);
            icon = itemView.findViewById(AppId.iv_icon);
            rightIcon = itemView.findViewById(AppId.iv_right);
            checkbox = itemView.findViewById(AppId.iv_checkbox);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        // getAdapterPosition() reports the current position, so it can be
                        // NO_POSITION (-1) if the row is tapped during a pending layout.
                        itemListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (itemListener != null) {
                        itemListener.onItemLongClick(view, getAdapterPosition());
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }
}
