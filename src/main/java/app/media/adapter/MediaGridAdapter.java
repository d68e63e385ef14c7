/*
 * Binds a list of media files to square grid cells in a RecyclerView. Each cell shows a thumbnail
 * chosen by MIME type, the file size and extension, and a selection mark. The holder sends clicks
 * and long clicks to the optional itemListener with the holder's adapter position. The items list
 * is held by reference, so code that changes it must notify the adapter itself.
 */
package app.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.AppId;
import app.res.LayoutIds;

import app.ui2.ItemClickListener;

import app.file.model.FileItem;
import app.file.util.FileUtils;

import app.util.StringUtils;

import app.ui.util.AppUtils;

import java.util.ArrayList;

public class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.MediaViewHolder> {

    public final ArrayList<FileItem> items;
    public final Activity activity;
    /**
     * Edge length in pixels of each square cell; the same value is passed to the thumbnail
     * loaders.
     */
    public final int thumbnailSize;
    /**
     * When true, a checked item shows its number in selectedText; when false, it shows
     * selectedIcon instead.
     */
    public final boolean showCount;
    public final int padding;
    /**
     * May stay null, and clicks are then ignored. It is read at click time, so it can be set after
     * holders exist.
     */
    public ItemClickListener itemListener;

    public MediaGridAdapter(Activity activity, ArrayList<FileItem> items,
                            int thumbnailSize, int padding, boolean showCount) {
        this.activity = activity;
        this.items = items;
        this.thumbnailSize = thumbnailSize;
        this.padding = padding;
        this.showCount = showCount;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_media, viewGroup, false);
        return new MediaViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, final int pos) {

        /* bottom padding on last item */
        int bottomPadding = pos == items.size() - 1 ? padding : 0;
        // Every cell gets top padding, and only the last position also gets bottom padding. For
        // example, with 5 items and padding 8, position 4 gets (0,8,0,8) and positions 0–3 get
        // (0,8,0,0). Setting it on every bind keeps a recycled former last cell from keeping its
        // bottom gap.
        holder.parentLayout.setPadding(0, padding, 0, bottomPadding);
        // Forces the inner layout to a thumbnailSize square whatever width the grid column has.
        holder.childLayout.setLayoutParams(new RelativeLayout.LayoutParams(thumbnailSize, thumbnailSize));

        FileItem item = items.get(pos);

        // load thumbnail by mime type
        String mimeType = FileUtils.getMimeType(item.file);
        // The prefix of the MIME type picks the loader, so image/png and image/jpeg both take this
        // branch.
        if (mimeType.startsWith("image")) {
            AppUtils.loadImageInBackground(activity, thumbnailSize, item.name, item.file.getPath(), holder.thumbnail);
        } else if (mimeType.startsWith("video")) {
            AppUtils.loadVideoThumbnailInBackground(activity, thumbnailSize, item.name, item.file.getPath(), holder.thumbnail);
        } else if (mimeType.startsWith("audio")) {
            AppUtils.loadAudioThumbnail(activity, thumbnailSize, item.name, item.file.getPath(), holder.thumbnail);
        }
        holder.fileSizeText.setText(AppUtils.getFormattedFileSize(item.file));
        holder.fileTypeText.setText(FileUtils.getExtension(item.file));
        if (showCount) {
            // Only the marker for the current mode is set here; the other marker keeps the
            // visibility it already has.
            holder.selectedText.setVisibility(item.checked ? View.VISIBLE : View.GONE);
            // A positive index is appended as text to a fresh builder; an index of zero or below
            // shows an empty string.
            holder.selectedText.setText(item.index > 0 ? StringUtils.appendIntString(new StringBuilder(), item.index, "") : "");
        } else {
            holder.selectedIcon.setVisibility(item.checked ? View.VISIBLE : View.GONE);
        }
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {

        public final View parentLayout;
        public final View childLayout;
        public final ImageView thumbnail;
        public final ImageView selectedIcon;
        public final TextView fileSizeText;
        public final TextView fileTypeText;
        public final TextView selectedText;

        public MediaViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(AppId.layout_parent);
            childLayout = itemView.findViewById(AppId.layout_child);
            thumbnail = itemView.findViewById(AppId.iv_thumbnail);
            selectedIcon = itemView.findViewById(AppId.iv_selected);
            fileSizeText = itemView.findViewById(AppId.tv_file_size);
            fileTypeText = itemView.findViewById(AppId.tv_file_type);
            selectedText = itemView.findViewById(AppId.tv_selected);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        // getAdapterPosition() gives the holder's current position, so it stays
                        // correct after inserts or removals. It can be RecyclerView.NO_POSITION
                        // (-1) while a layout is pending.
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
                    // Returning true consumes the long press, so the click listener does not also
                    // fire for it.
                    return true;
                }
            });
        }
    }
}
