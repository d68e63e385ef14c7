/*
 * Gathers drawable resource ids into one class of static final int fields, each copied from the
 * R.drawable field of the same name, with no methods and no other state. Every initialiser names
 * an R.drawable field directly, so renaming or deleting one of those drawables makes this class
 * fail to compile until the matching field here is changed too.
 */
package app.res;

import com.fensavia.circletext.R;

/** Drawable resource ids, read through this class; each one is the id R gives the drawable of that name. */
public final class DrawableIds {
    public static final int bg_edittext = R.drawable.bg_edittext;
    /**
     * Several resources come as a plain and a _dark pair: bg_edittext, bg_list_selector and
     * bg_popup here. The list selector also has a _selected form of each, which gives it four ids
     * in all.
     */
    public static final int bg_edittext_dark = R.drawable.bg_edittext_dark;
    public static final int bg_fill = R.drawable.bg_fill;
    public static final int bg_list_selector = R.drawable.bg_list_selector;
    public static final int bg_list_selector_dark = R.drawable.bg_list_selector_dark;
    public static final int bg_list_selector_dark_selected = R.drawable.bg_list_selector_dark_selected;
    public static final int bg_list_selector_selected = R.drawable.bg_list_selector_selected;
    public static final int bg_popup = R.drawable.bg_popup;
    public static final int bg_popup_dark = R.drawable.bg_popup_dark;
    public static final int ic_ad = R.drawable.ic_ad;
    public static final int ic_arrow_left = R.drawable.ic_arrow_left;
    public static final int ic_arrow_right = R.drawable.ic_arrow_right;
    /**
     * The two checkbox ids form a pair, and each field name keeps its resource name unchanged so
     * that it matches its R.drawable field.
     */
    public static final int ic_checkbox_checked = R.drawable.ic_checkbox_checked;
    public static final int ic_checkbox_uncheck = R.drawable.ic_checkbox_uncheck;
    public static final int ic_clock = R.drawable.ic_clock;
    public static final int ic_color = R.drawable.ic_color;
    public static final int ic_done = R.drawable.ic_done;
    public static final int ic_edit = R.drawable.ic_edit;
    public static final int ic_email = R.drawable.ic_email;
    public static final int ic_info = R.drawable.ic_info;
    public static final int ic_moon = R.drawable.ic_moon;
    public static final int ic_more = R.drawable.ic_more;
    public static final int ic_null = R.drawable.ic_null;
    public static final int ic_plus = R.drawable.ic_plus;
    public static final int ic_refresh = R.drawable.ic_refresh;
    public static final int ic_share = R.drawable.ic_share;
    public static final int ic_sort_az = R.drawable.ic_sort_az;
    public static final int ic_sort_bigger = R.drawable.ic_sort_bigger;
    public static final int ic_sort_longer = R.drawable.ic_sort_longer;
    public static final int ic_trash = R.drawable.ic_trash;
    public static final int ic_xxl_broken_gray_padding_20 = R.drawable.ic_xxl_broken_gray_padding_20;
    public static final int ic_xxl_clock_gray_padding_20 = R.drawable.ic_xxl_clock_gray_padding_20;
    /**
     * The fields are listed in alphabetical order of resource name, which is why the icon_ and
     * no_thumbnail_ groups come after every ic_ id.
     */
    public static final int icon_file = R.drawable.icon_file;
    public static final int icon_folder = R.drawable.icon_folder;
    public static final int icon_folder_no_file = R.drawable.icon_folder_no_file;
    public static final int no_thumbnail_apk = R.drawable.no_thumbnail_apk;
    public static final int no_thumbnail_audio = R.drawable.no_thumbnail_audio;
    public static final int no_thumbnail_file = R.drawable.no_thumbnail_file;
    public static final int no_thumbnail_video = R.drawable.no_thumbnail_video;
}
