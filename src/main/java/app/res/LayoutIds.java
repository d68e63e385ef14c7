/*
 * Holds the integer resource ids of the app's layouts, which the adapters pass to inflate. Some
 * fields get their value in the declaration, and the rest are blank finals assigned in the static
 * block. Callers read both kinds the same way.
 */
package app.res;

public final class LayoutIds {

	/**
	 * This is a blank final, so Java requires exactly one assignment in the static block below, or
	 * the class will not compile. Its value is not a constant expression, so it cannot be a switch
	 * case label. Other classes read it from here at run time rather than copying it.
	 */
	public static final int action_sheet_child_button;
	public static final int action_sheet_child_color_picker;
	public static final int action_sheet_child_grid;
	public static final int action_sheet_child_input;
	public static final int action_sheet_child_seekbar;
	public static final int action_sheet_child_title;

	public static final int action_sheet_parent_bottom;
	public static final int action_sheet_parent_grid;
	public static final int action_sheet_parent_top;

	/**
	 * Initialized in place, so it is a constant variable whose value other classes copy when they
	 * are compiled. Changing it needs those classes rebuilt.
	 */
	public static final int admob_empty_layout = 0x7f0c0026;

	public static final int browser_actions_context_menu_page = 0x7f0c0027;

	public static final int browser_actions_context_menu_row = 0x7f0c0028;

	public static final int custom_dialog = 0x7f0c0029;
	public static final int dialog_confirm_save_file = 0x7f0c002a;

	public static final int dialog_library;
	public static final int dialog_media_browser;
	public static final int dialog_media_folder_picker;
	public static final int dialog_media_player;
	public static final int dialog_media_slider;
	public static final int dialog_music_picker = 0x7f0c0031;
	public static final int dialog_photo_browser;
	public static final int dialog_photo_video_picker;
	public static final int dialog_recycler_view;
	public static final int dialog_recycler_view_3_action = 0x7f0c0035;
	public static final int dialog_recycler_view_margin_large;


	public static final int dialog_request_all_files_accesss = 0x7f0c0037;
	public static final int dialog_request_permissions;
	public static final int dialog_set_passcode = 0x7f0c003a;

	public static final int dialog_web_browser = 0x7f0c003f;

	public static final int item_file;
	/**
	 * item_media is the cell layout MediaGridAdapter inflates, and item_media_slider is the page
	 * layout MediaPagerAdapter inflates.
	 */
	public static final int item_media;
	public static final int item_media_slider;
	/**
	 * Row layout inflated by MenuAdapter for both title rows and item rows.
	 */
	public static final int item_menu;
	public static final int item_music = 0x7f0c0045;
	public static final int item_popup_menu;
	public static final int item_popup_menu_2_title = 0x7f0c0047;
	public static final int item_popup_menu_simple = 0x7f0c0048;
	public static final int item_popup_menu_title;
	public static final int item_text_photo = 0x7f0c004a;
	public static final int item_video = 0x7f0c004b;

	public static final int notification_action = 0x7f0c004c;
	public static final int notification_action_tombstone = 0x7f0c004d;
	public static final int notification_template_custom_big = 0x7f0c004e;
	public static final int notification_template_icon_group = 0x7f0c004f;
	public static final int notification_template_part_chronometer = 0x7f0c0050;
	public static final int notification_template_part_time = 0x7f0c0051;

	public static final int popup_menu;
	public static final int popup_view;

	public static final int popup_view_full;
	public static final int ui_empty = 0x7f0c0060;
	public static final int ui_error = 0x7f0c0061;
	public static final int ui_header = 0x7f0c0062;
	public static final int ui_header_3_action = 0x7f0c0063;
	public static final int ui_header_3_action_gravity_start = 0x7f0c0064;
	public static final int ui_header_4_action = 0x7f0c0065;
	public static final int ui_header_5_action = 0x7f0c0066;
	public static final int ui_loading = 0x7f0c0067;
	public static final int ui_native_ad = 0x7f0c0068;

	public static final int ui_toast;

	static {
		// This block runs once, when LayoutIds is first initialized, which the first read of any
		// of its fields triggers. The order of assignments need not match the declarations; for
		// example, dialog_media_browser is set before dialog_library.
		action_sheet_child_button = 0x7f0c001c;
		action_sheet_child_color_picker = 0x7f0c001d;
		action_sheet_child_grid = 0x7f0c001e;
		action_sheet_child_input = 0x7f0c001f;
		action_sheet_child_seekbar = 0x7f0c0020;
		action_sheet_child_title = 0x7f0c0021;
		action_sheet_parent_bottom = 0x7f0c0022;
		action_sheet_parent_grid = 0x7f0c0023;
		action_sheet_parent_top = 0x7f0c0024;
		dialog_media_browser = 0x7f0c002d;
		dialog_library = 0x7f0c002b;
		dialog_media_folder_picker = 0x7f0c002e;
		dialog_media_player = 0x7f0c002f;
		dialog_media_slider = 0x7f0c0030;
		dialog_photo_browser = 0x7f0c0032;
		dialog_photo_video_picker = 0x7f0c0033;
		dialog_recycler_view = 0x7f0c0034;
		dialog_recycler_view_margin_large = 0x7f0c0036;
		dialog_request_permissions = 0x7f0c0038;
		ui_toast = 0x7f0c0069;
		item_file = 0x7f0c0041;
		item_media = 0x7f0c0042;
		item_menu = 0x7f0c0044;
		item_media_slider = 0x7f0c0043;
		item_popup_menu = 0x7f0c0046;
		item_popup_menu_title = 0x7f0c0049;
		popup_menu = 0x7f0c0052;
		popup_view = 0x7f0c0053;
		popup_view_full = 0x7f0c0054;
	}
}
