/*
 * Binds a list of FileRecord groups to item_file rows in a RecyclerView. Each row shows a
 * thumbnail or file icon, the record's subtitle, its item count and a modified date, and its
 * background shows whether the record is selected. Taps and long presses go to itemListener with
 * the holder's adapter position. itemListener is a public field that is set after construction,
 * and taps do nothing while it is null. The items list is kept as passed, so any change to it
 * needs a notify call on this adapter before it shows.
 */
package app.file.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.file.info.FileRecord;
import app.file.util.FileUtils;
import app.res.AppId;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.ui.util.AppUtils;
import app.ui2.ItemClickListener;

import java.util.ArrayList;

public class FileGroupAdapter extends RecyclerView.Adapter<FileGroupAdapter.GroupViewHolder> {
    public final Activity activity;
    public final ArrayList<FileRecord> items;
    /**
     * Null is allowed; it turns taps into no-ops, but long presses are still consumed.
     */
    public ItemClickListener itemListener;
    /**
     * The thumbnail size handed to every background loader.
     */
    public final int thumbSize;

    public FileGroupAdapter(Activity activity, ArrayList<FileRecord> items, int thumbSize) {
        this.activity = activity;
        this.items = items;
        this.thumbSize = thumbSize;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.item_file, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        FileRecord item = items.get(position);
        // Both backgrounds come from the theme and one of them is set on every bind, so a recycled
        // row never keeps the selection state of its previous record.
        int backgroundNormal = AppUtils.isLightTheme(activity) ? DrawableIds.bg_list_selector : DrawableIds.bg_list_selector_dark;
        int backgroundSelected = AppUtils.isLightTheme(activity) ? DrawableIds.bg_list_selector_selected : DrawableIds.bg_list_selector_dark_selected;
        holder.childLayout.setBackgroundResource(item.selected ? backgroundSelected : backgroundNormal);
        AppUtils.styleTextView(activity, holder.nameView);
        AppUtils.setGrayTextColors(activity, holder.infoView);
        AppUtils.setGrayTextColors(activity, holder.timeView);
        // Only image, video and audio records load a thumbnail here, cached under the Base64 of
        // the file path as FileListAdapter does; other records get the plain file icon, as there.
        if (FileUtils.getMimeType(item.file).startsWith("image")) {
            // getMimeType is called again for each branch tested, so an audio file is looked up
            // three times.
            AppUtils.loadImageInBackground(activity, thumbSize, AppUtils.encodeBase64(item.path), item.file.getPath(), holder.iconView);
        } else if (FileUtils.getMimeType(item.file).startsWith("video")) {
            AppUtils.loadVideoThumbnailInBackground(activity, thumbSize, AppUtils.encodeBase64(item.path), item.file.getPath(), holder.iconView);
        } else if (FileUtils.getMimeType(item.file).startsWith("audio")) {
            AppUtils.loadAudioThumbnail(activity, thumbSize, AppUtils.encodeBase64(item.path), item.file.getPath(), holder.iconView);
        } else {
            holder.iconView.setImageResource(DrawableIds.icon_file);
        }
        holder.nameView.setText(item.subtitle);
        // The format is chosen on size > 1: a size of 3 uses s_items, while 1 and also 0 use
        // s_item. In every case size is the format argument.
        holder.infoView.setText(String.format(activity.getString(item.size > 1 ? StringIds.s_items : StringIds.s_item), item.size));
        // timeView shows the modified date of the record's newest file.
        holder.timeView.setText(FileUtils.formatModifiedDate(activity, item.file));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once per inflated row and wires the click handlers to whatever
     * itemListener holds at the moment of the tap.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public final View childLayout;
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView infoView;
        public final TextView timeView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItemClickListener itemClickListener = FileGroupAdapter.this.itemListener;
                    if (itemClickListener != null) {
                        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the
                        // row is being removed, and the listener receives that value unchecked.
                        itemClickListener.onItemClick(view, GroupViewHolder.this.getAdapterPosition());
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ItemClickListener itemClickListener = FileGroupAdapter.this.itemListener;
                    if (itemClickListener == null) {
                        // Returning true consumes the long press even when there is no listener,
                        // so no ordinary click follows it.
                        return true;
                    }
                    itemClickListener.onItemLongClick(view, GroupViewHolder.this.getAdapterPosition());
                    return true;
                }
            });
            // childLayout carries the selection background that onBindViewHolder sets.
            this.childLayout = itemView.findViewById(AppId.layout_child);
            this.iconView = (ImageView) itemView.findViewById(AppId.iv_file_icon);
            this.nameView = (TextView) itemView.findViewById(AppId.tv_file_name);
            this.infoView = (TextView) itemView.findViewById(AppId.tv_file_info);
            this.timeView = (TextView) itemView.findViewById(AppId.tv_file_time);
        }
    }
}
