package app.media.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.file.model.FileItem;

import b.j.d.r;
import b.u.a.a_2;

import java.util.ArrayList;

/**
 * Pager over media files. The list is held by reference, so the count returned by a() follows any
 * change to it.
 */
public class MediaPagerAdapter extends a_2 {

    public final r fragmentManager;
    public final Activity activity;
    public final ArrayList<FileItem> items;
    public final LayoutInflater inflater;
    public final View.OnClickListener clickListener;
    public final View.OnTouchListener touchListener;

    public MediaPagerAdapter(Activity activity, ArrayList<FileItem> items,
                             View.OnClickListener clickListener,
                             View.OnTouchListener touchListener,
                             r fragmentManager) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
        this.touchListener = touchListener;
        // The inflater is fetched once from the activity and reused for every page.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int a() {
        return items.size();
    }
}
