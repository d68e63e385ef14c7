/*
 * Holds the views of one inflated main layout in public final fields, so callers read them
 * directly and none can be replaced after construction. It looks nothing up itself: every field is
 * exactly the argument passed to the constructor, and nothing here checks for null or checks that
 * rootView and drawerLayout are the same object.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

/**
 * Views of activity_main, in the order MainActivity looks them up. rootView is the inflated root
 * itself, which is also the drawer_layout view.
 */
public final class MainLayoutBinding {
    public final DrawerLayout rootView;
    public final AdView adView;
    public final DrawerLayout drawerLayout;
    public final View header;
    public final ImageView iv1;
    public final ImageView iv2;
    public final ImageView iv3;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    public final RelativeLayout layoutLeft;
    public final LinearLayout layoutMainMenu;
    public final LinearLayout layoutParent;
    public final RecyclerView rvLeft;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;

    /**
     * Arguments are stored by position in field order. Many share a type (two DrawerLayouts, three
     * ImageViews, five LinearLayouts, three TextViews), so swapping two of them still compiles and
     * only shows up later as the wrong view being used.
     */
    public MainLayoutBinding(DrawerLayout rootView, AdView adView, DrawerLayout drawerLayout,
            View header, ImageView iv1, ImageView iv2, ImageView iv3,
            LinearLayout layout1, LinearLayout layout2, LinearLayout layout3,
            RelativeLayout layoutLeft, LinearLayout layoutMainMenu, LinearLayout layoutParent,
            RecyclerView rvLeft, TextView tv1, TextView tv2, TextView tv3) {
        this.rootView = rootView;
        this.adView = adView;
        this.drawerLayout = drawerLayout;
        this.header = header;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layoutLeft = layoutLeft;
        this.layoutMainMenu = layoutMainMenu;
        this.layoutParent = layoutParent;
        this.rvLeft = rvLeft;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }
}
