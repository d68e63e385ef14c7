/*
 * Binds the FileDetail entries of a folder listing to item_file rows in a RecyclerView.
 * onBindViewHolder picks an icon by type (folder, image, video, audio, APK or plain file) and
 * writes the title, info and summary. It styles highlighted entries and the current folder's entry
 * differently. Thumbnails are cached under the Base64 of the file path. Taps and long presses go
 * to itemListener with the adapter position, and highlightItem lets callers redraw one row after
 * changing its item.
 */
package app.file.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filebrowser.ApkThumbnailTask;
import app.file.info.FileDetail;
import app.file.util.FileUtils;
import app.res.AppId;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.ui.util.AppUtils;
import app.ui2.ItemClickListener;

import java.util.ArrayList;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {
    public final Activity activity;
    public final ArrayList<FileDetail> items;
    /**
     * This field is read at tap time, so it may be set or replaced after the holders exist. A null
     * value makes taps do nothing.
     */
    public ItemClickListener itemListener;
    public final int thumbSize;

    public FileListAdapter(Activity activity, ArrayList<FileDetail> items, int thumbSize) {
        this.activity = activity;
        this.items = items;
        this.thumbSize = thumbSize;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.item_file, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        // Background and text colours are reapplied on every bind because holders are reused
        // across rows.
        AppUtils.setListSelectorBackground(activity, holder.childLayout);
        AppUtils.styleTextView(activity, holder.nameView);
        AppUtils.setGrayTextColors(activity, holder.infoView);
        AppUtils.setGrayTextColors(activity, holder.timeView);
        FileDetail item = items.get(position);
        // Directories are tested first, so a folder never reaches the MIME or extension checks.
        if (item.file.isDirectory()) {
            // A directory with children gets the plain folder icon; an empty one gets the no-file
            // folder icon.
            if (item.childCount > 0) {
                holder.iconView.setImageResource(DrawableIds.icon_folder);
            } else {
                holder.iconView.setImageResource(DrawableIds.icon_folder_no_file);
            }
        } else if (FileUtils.getMimeType(item.file).startsWith("image")) {
            // Each loader receives the Base64 of the path as its cache key and the raw path as its
            // source.
            AppUtils.loadImageInBackground(activity, thumbSize, AppUtils.encodeBase64(item.file.getPath()), item.file.getPath(), holder.iconView);
        } else if (FileUtils.getMimeType(item.file).startsWith("video")) {
            AppUtils.loadVideoThumbnailInBackground(activity, thumbSize, AppUtils.encodeBase64(item.file.getPath()), item.file.getPath(), holder.iconView);
        } else if (FileUtils.getMimeType(item.file).startsWith("audio")) {
            AppUtils.loadAudioThumbnail(activity, thumbSize, AppUtils.encodeBase64(item.file.getPath()), item.file.getPath(), holder.iconView);
        } else if (FileUtils.getExtension(item.file).equals("apk")) {
            // APK icons are loaded on a background thread
            new Thread(new ApkThumbnailTask(activity, AppUtils.encodeBase64(item.file.getPath()), item.file.getPath(), holder.iconView)).start();
        } else {
            holder.iconView.setImageResource(DrawableIds.icon_file);
        }
        // Highlighted entries get a bold name. Typeface.NORMAL clears bold left over from a
        // recycled row.
        holder.nameView.setTypeface(null, item.highlighted ? Typeface.BOLD : Typeface.NORMAL);
        holder.nameView.setText(item.title);
        holder.infoView.setText(item.info);
        // The summary fills the time column.
        holder.timeView.setText(item.summary);
        // The current folder's entry gets highlighted name and info text, then returns early, so
        // the reset below applies only to the entries inside it.
        if (item.currentFolder) {
            // Only the name and info get the cream background; the time column keeps its own
            // colour.
            AppUtils.setCreamBackground(activity, holder.nameView);
            AppUtils.setCreamBackground(activity, holder.infoView);
            return;
        }
        // This clears a highlight a recycled holder may still carry from the current folder's
        // entry.
        holder.nameView.setBackgroundColor(Color.TRANSPARENT);
        holder.infoView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Rebinds the row at position, so a changed item (such as a folder just created and marked
     * highlighted, which shows its name in bold) is drawn again.
     */
    public void highlightItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * Looks up its views once per inflated row and forwards taps and long presses using the
     * position at the time of the tap.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public final View childLayout;
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView infoView;
        public final TextView timeView;

        public FileViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItemClickListener itemClickListener = FileListAdapter.this.itemListener;
                    if (itemClickListener != null) {
                        // A position of RecyclerView.NO_POSITION (-1), which can occur while the
                        // row is being removed, is passed on unchecked.
                        itemClickListener.onItemClick(view, FileViewHolder.this.getAdapterPosition());
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ItemClickListener itemClickListener = FileListAdapter.this.itemListener;
                    if (itemClickListener == null) {
                        // Returning true consumes the long press with or without a listener, so no
                        // ordinary click follows it.
                        return true;
                    }
                    itemClickListener.onItemLongClick(view, FileViewHolder.this.getAdapterPosition());
                    return true;
                }
            });
            // childLayout takes the list selector background that is reapplied on every bind.
            this.childLayout = itemView.findViewById(AppId.layout_child);
            this.iconView = (ImageView) itemView.findViewById(AppId.iv_file_icon);
            this.nameView = (TextView) itemView.findViewById(AppId.tv_file_name);
            this.infoView = (TextView) itemView.findViewById(AppId.tv_file_info);
            this.timeView = (TextView) itemView.findViewById(AppId.tv_file_time);
        }
    }
}
