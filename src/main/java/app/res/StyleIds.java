/*
 * Holds the integer resource ids of styles and themes: notification text appearances, dialog
 * animations, and layout, text-view and line styles. Every field except dialog_anim_fade_in_out is
 * initialized in its declaration. That one field is a blank final set in the static block at the
 * end.
 */
package app.res;

public final class StyleIds {

	/**
	 * These initialized fields are constant variables, so other classes copy their values when
	 * compiled, and a change here needs those classes rebuilt.
	 */
	public static final int TextAppearance_Compat_Notification = 0x7f0f00ec;
	public static final int TextAppearance_Compat_Notification_Info = 0x7f0f00ed;
	public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0f00ee;
	public static final int TextAppearance_Compat_Notification_Time = 0x7f0f00ef;
	public static final int TextAppearance_Compat_Notification_Title = 0x7f0f00f0;
	public static final int Theme_IAPTheme = 0x7f0f0109;
	public static final int Widget_Compat_NotificationActionContainer = 0x7f0f015c;
	public static final int Widget_Compat_NotificationActionText = 0x7f0f015d;
	public static final int app_theme = 0x7f0f015e;

	public static final int button_normal = 0x7f0f015f;
	/**
	 * This is a blank final rather than a constant expression. It cannot be a switch case label or
	 * an annotation value, and callers read it from this class at run time.
	 */
	public static final int dialog_anim_fade_in_out;
	public static final int dialog_anim_slide_down_up = 0x7f0f0161;
	public static final int dialog_anim_slide_left_right = 0x7f0f0162;
	public static final int dialog_anim_slide_right_left = 0x7f0f0163;
	public static final int dialog_anim_slide_up_down = 0x7f0f0164;
	public static final int dialog_anim_zoom_in_out = 0x7f0f0165;
	public static final int edit_text_full = 0x7f0f0166;
	public static final int edit_text_normal = 0x7f0f0167;
	public static final int layout_match = 0x7f0f0168;
	public static final int layout_match_wrap = 0x7f0f0169;
	public static final int layout_menu_left = 0x7f0f016a;
	public static final int layout_menu_right = 0x7f0f016b;
	public static final int layout_wrap = 0x7f0f016c;
	public static final int layout_wrap_match = 0x7f0f016d;
	public static final int spinner_item_style = 0x7f0f016e;
	public static final int text_view_large = 0x7f0f016f;
	public static final int text_view_large_x = 0x7f0f0170;
	public static final int text_view_large_xx = 0x7f0f0171;
	public static final int text_view_normal = 0x7f0f0172;
	public static final int text_view_normal_white = 0x7f0f0173;
	public static final int text_view_on_photo = 0x7f0f0174;
	public static final int text_view_small = 0x7f0f0175;
	public static final int text_view_small_gray = 0x7f0f0176;
	public static final int text_view_small_white = 0x7f0f0177;
	public static final int text_view_small_x = 0x7f0f0178;
	public static final int text_view_small_xx = 0x7f0f0179;
	public static final int text_view_title_header = 0x7f0f017a;
	public static final int text_view_title_header_gravity_start = 0x7f0f017b;
	public static final int view_line = 0x7f0f0182;
	public static final int view_line_dark = 0x7f0f0183;

	static {
		// This must stay the only assignment to dialog_anim_fade_in_out; a second assignment, or
		// none, is a compile error.
		dialog_anim_fade_in_out = 0x7f0f0160;
	}
}
