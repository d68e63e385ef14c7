package app.media.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import app.file.model.FileItem;
import app.file.util.FileUtils;
import app.res.AppId;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.ui.util.AppUtils;

import com.desasdk.view.PinchImageView;

import java.util.ArrayList;

/**
 * Pager over media files. The list is held by reference, so the count returned by getCount()
 * follows any change to it.
 */
public class MediaPagerAdapter extends PagerAdapter {

    public final FragmentManager fragmentManager;
    public final Activity activity;
    public final ArrayList<FileItem> items;
    public final LayoutInflater inflater;
    public final View.OnClickListener clickListener;
    public final View.OnTouchListener touchListener;

    public MediaPagerAdapter(Activity activity, ArrayList<FileItem> items,
                             View.OnClickListener clickListener,
                             View.OnTouchListener touchListener,
                             FragmentManager fragmentManager) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
        this.touchListener = touchListener;
        // The inflater is fetched once from the activity and reused for every page.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Builds the page of one item from item_media_slider. An image is decoded into the pinch view
     * on a worker thread, and a tap on it toggles the slider's controls. A video or audio file shows
     * its thumbnail with a play button; the play button or a click on the thumbnail opens the
     * player, and a quick tap on the thumbnail toggles the controls.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FileItem item = items.get(position);
        View view = inflater.inflate(LayoutIds.item_media_slider, container, false);
        PinchImageView imageView = view.findViewById(AppId.iv);
        ImageView playButton = view.findViewById(AppId.iv_play);

        if (FileUtils.getMimeType(item.file).startsWith("image")) {
            playButton.setVisibility(View.GONE);
            // The clock stays until BitmapLoader posts the decoded image.
            imageView.setImageResource(DrawableIds.ic_xxl_clock_gray_padding_20);
            new Thread(new BitmapLoader(this, item, imageView)).start();
            imageView.setOnClickListener(clickListener);
        } else {
            playButton.setVisibility(View.VISIBLE);
            int width = AppUtils.getScreenWidth(activity);
            if (FileUtils.getMimeType(item.file).startsWith("video")) {
                AppUtils.loadVideoThumbnailInBackground(activity, width, item.name, item.file.getPath(), imageView);
            } else {
                AppUtils.loadAudioThumbnail(activity, width, item.name, item.file.getPath(), imageView);
            }
            playButton.setOnClickListener(new PlayButtonListener(this, item));
            imageView.setOnClickListener(new PlayPreviewClickListener(this, item));
            imageView.setOnTouchListener(touchListener);
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
