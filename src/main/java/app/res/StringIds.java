/*
 * Defines integer ids for string resources as public static final int fields, with no methods and
 * no state beyond these values. Most fields take their value from a constant initializer. The rest
 * are declared blank and get their value in the static block at the end of the class, which runs
 * once when the class is first initialized. Read side by side, the values rise in the same
 * case-sensitive character order as the field names, so the two kinds of field share one
 * numbering. Callers only read the fields; nothing here changes after initialization.
 */
package app.res;

/** String resource ids. */
public final class StringIds {
    /**
     * The numbering follows the names in character-code order, where upper-case letters sort
     * before lower-case ones. That is why APK_files and SD_card come first, at 2131623936 and
     * 2131623937, ahead of every name that starts with a lower-case letter.
     */
    public static final int APK_files = 2131623936;
    public static final int SD_card = 2131623937;
    public static final int SD_card_ejected = 2131623938;
    public static final int SD_card_mounted = 2131623939;
    /**
     * The numbering jumps here, from SD_card_mounted at 2131623939 to 2131623967, a difference of
     * 28. Ids are not dense across the whole class, so code must not compute one id from another
     * by adding an offset.
     */
    public static final int add_new = 2131623967;
    public static final int add_profile = 2131623968;
    public static final int adjust = 2131623969;
    /**
     * Declared without an initializer and assigned in the static block, so this is not a
     * compile-time constant. Code in another class that reads it does a run-time field read, which
     * first triggers initialization of this class. It cannot appear as a switch case label or as
     * an annotation element value. Its value, 2131623971, still sits in order between adjust at
     * 2131623969 and ads_id_native at 2131623975.
     */
    public static final int ads_id_banner;
    public static final int ads_id_interstitial;
    /**
     * A constant initializer makes this a compile-time constant, so javac copies 2131623975 into
     * every class that reads it. A change here only takes effect in callers after they are
     * recompiled. Reading it also does not cause this class to be initialized.
     */
    public static final int ads_id_native = 2131623975;
    public static final int after = 2131623976;
    public static final int age = 2131623977;
    public static final int align = 2131623978;
    /**
     * Assigned 2131623979 in the static block. That fills the slot between align at 2131623978 and
     * all_files at 2131623980, so the two declaration styles do not break the shared order.
     */
    public static final int all;
    public static final int all_files = 2131623980;
    public static final int all_files_access_info = 2131623981;
    public static final int all_files_access_info_more = 2131623982;
    public static final int all_files_access_to_file_management = 2131623983;
    public static final int all_music = 2131623984;
    /**
     * Assigned 2131623985 in the static block, between all_music at 2131623984 and all_videos at
     * 2131623986.
     */
    public static final int all_photos;
    public static final int all_videos = 2131623986;
    public static final int allow = 2131623987;
    public static final int allow_access = 2131623988;
    public static final int amplification = 2131623989;
    public static final int analyze_storage = 2131623990;
    public static final int androidx_startup = 2131623991;
    public static final int angle = 2131623992;
    public static final int animation = 2131623993;
    public static final int anniversaries = 2131623994;
    /**
     * Both app_color and app_language are blank finals, set to 2131623995 and 2131623996 in the
     * static block. apply_all below starts at 2131623998, so the step here is two rather than one.
     */
    public static final int app_color;
    public static final int app_language;
    public static final int apply_all = 2131623998;
    public static final int apps = 2131623999;
    public static final int are_you_sure = 2131624000;
    public static final int aspect_ratio_not_supported = 2131624001;
    public static final int audio = 2131624002;
    public static final int audio_format = 2131624003;
    public static final int audio_spectrum = 2131624004;
    public static final int auto = 2131624005;
    public static final int auto_pause = 2131624006;
    public static final int auto_pause_audio_recorder = 2131624007;
    public static final int auto_play = 2131624008;
    public static final int auto_play_after_select_music = 2131624009;
    public static final int auto_show_options = 2131624010;
    public static final int available = 2131624011;
    public static final int back = 2131624012;
    public static final int background = 2131624013;
    public static final int background_color = 2131624014;
    public static final int background_export = 2131624015;
    public static final int background_export_info = 2131624016;
    public static final int background_photo = 2131624017;
    public static final int bar = 2131624018;
    public static final int beat = 2131624019;
    public static final int beats = 2131624020;
    public static final int before = 2131624021;
    public static final int billed_monthly = 2131624022;
    public static final int billed_yearly = 2131624023;
    public static final int black = 2131624024;
    public static final int black_white = 2131624025;
    public static final int blink = 2131624026;
    public static final int blur = 2131624027;
    public static final int bold = 2131624028;
    public static final int border = 2131624029;
    public static final int both = 2131624030;
    public static final int brightness = 2131624031;
    public static final int buy_now = 2131624032;
    /**
     * From this field down to cannot_write_file, blank finals and constants are mixed within one
     * consecutive run, from 2131624033 to 2131624041. cannot_open_APK at 2131624037 and
     * cannot_play_this_video at 2131624039 are the only constants in the run. An id's value does
     * not show which kind of field it came from, but only the constants are usable in switch
     * labels.
     */
    public static final int calculating;
    public static final int cancel;
    public static final int cannot_delete_selected_items;
    public static final int cannot_delete_this_file;
    /**
     * Sorts before cannot_open_file because upper-case 'A' has a lower character code than 'f'. So
     * this id is 2131624037 and cannot_open_file gets 2131624038.
     */
    public static final int cannot_open_APK = 2131624037;
    public static final int cannot_open_file;
    public static final int cannot_play_this_video = 2131624039;
    public static final int cannot_use_this_file;
    public static final int cannot_write_file;
    public static final int center = 2131624042;
    public static final int center_in_parent = 2131624043;
    public static final int center_in_top = 2131624044;
    public static final int center_photo = 2131624045;
    public static final int change = 2131624046;
    public static final int check = 2131624047;
    public static final int choose_color = 2131624048;
    public static final int choose_color_from_image = 2131624049;
    public static final int choose_date = 2131624050;
    public static final int choose_effect = 2131624051;
    public static final int choose_file;
    public static final int choose_folder;
    public static final int choose_from_device = 2131624054;
    public static final int choose_music = 2131624055;
    public static final int choose_music_from_file_picker = 2131624056;
    public static final int choose_music_from_file_picker_info = 2131624057;
    public static final int choose_music_from_music_library = 2131624058;
    public static final int choose_music_from_music_library_info = 2131624059;
    public static final int choose_music_from_video_library = 2131624060;
    public static final int choose_music_from_video_library_nfo = 2131624061;
    public static final int choose_photo = 2131624062;
    public static final int choose_quality = 2131624063;
    public static final int choose_time = 2131624064;
    public static final int choose_video = 2131624065;
    public static final int clear_cache;
    public static final int click_to_set = 2131624067;
    public static final int close;
    public static final int collapse = 2131624069;
    public static final int color = 2131624070;
    public static final int column = 2131624071;
    public static final int coming = 2131624072;
    /**
     * The entries with the common_ prefix run from 2131624073 through 2131624090 with no jumps.
     * Each of them has a constant initializer, so any reader in another class holds its own
     * inlined copy of these numbers.
     */
    public static final int common_google_play_services_enable_button = 2131624073;
    public static final int common_google_play_services_enable_text = 2131624074;
    public static final int common_google_play_services_enable_title = 2131624075;
    public static final int common_google_play_services_install_button = 2131624076;
    public static final int common_google_play_services_install_text = 2131624077;
    public static final int common_google_play_services_install_title = 2131624078;
    public static final int common_google_play_services_notification_channel_name = 2131624079;
    public static final int common_google_play_services_notification_ticker = 2131624080;
    public static final int common_google_play_services_unknown_issue = 2131624081;
    public static final int common_google_play_services_unsupported_text = 2131624082;
    public static final int common_google_play_services_update_button = 2131624083;
    public static final int common_google_play_services_update_text = 2131624084;
    public static final int common_google_play_services_update_title = 2131624085;
    public static final int common_google_play_services_updating_text = 2131624086;
    public static final int common_google_play_services_wear_update_text = 2131624087;
    public static final int common_open_on_phone = 2131624088;
    public static final int common_signin_button_text = 2131624089;
    public static final int common_signin_button_text_long = 2131624090;
    public static final int compact_disc = 2131624091;
    public static final int compress = 2131624092;
    public static final int compress_image_info = 2131624093;
    public static final int compressed = 2131624094;
    public static final int confirm_clear_all = 2131624095;
    /**
     * Blank final, assigned 2131624096. In this group only confirm_delete_item_all, at 2131624098,
     * is a constant. The order item, item_all, s_item, s_items follows from comparing the names
     * character by character: a name that is a prefix of another sorts first, and '_' sorts before
     * 's'.
     */
    public static final int confirm_delete_file_all;
    public static final int confirm_delete_item;
    public static final int confirm_delete_item_all = 2131624098;
    public static final int confirm_delete_s_item;
    public static final int confirm_delete_s_items;
    public static final int confirm_exit_message;
    public static final int confirm_keep_file_moving_s = 2131624102;
    public static final int confirm_leave_this_screen = 2131624103;
    public static final int confirm_reset_all = 2131624104;
    public static final int confirm_restart_app = 2131624105;
    public static final int contact_us;
    public static final int contact_us_default_text;
    public static final int contains = 2131624108;
    public static final int content = 2131624109;
    public static final int contrast = 2131624110;
    public static final int copied_to_clipboard = 2131624111;
    public static final int copy = 2131624112;
    public static final int copy_completed_s = 2131624113;
    public static final int copy_toast_msg = 2131624114;
    public static final int copy_url = 2131624115;
    public static final int count_time = 2131624116;
    public static final int count_type = 2131624117;
    public static final int count_up = 2131624118;
    public static final int countdown = 2131624119;
    public static final int create_file = 2131624120;
    public static final int create_folder;
    public static final int create_new = 2131624122;
    public static final int crop = 2131624123;
    public static final int custom = 2131624124;
    public static final int cut = 2131624125;
    /**
     * dark_mode and date are both blank finals, assigned 2131624126 and 2131624127. They sit
     * between cut at 2131624125 and date_of_birth at 2131624128. Because date is a prefix of
     * date_of_birth, it takes the lower id.
     */
    public static final int dark_mode;
    public static final int date;
    public static final int date_of_birth = 2131624128;
    public static final int day = 2131624129;
    public static final int day_left = 2131624130;
    public static final int days = 2131624131;
    public static final int days_left = 2131624132;
    public static final int default_background = 2131624133;
    public static final int default_center_photo = 2131624134;
    public static final int default_color = 2131624135;
    public static final int default_position = 2131624136;
    public static final int default_size = 2131624137;
    public static final int default_string = 2131624138;
    public static final int default_value = 2131624139;
    /**
     * Assigned 2131624140 in the static block. If code needs this id as a switch case label, it
     * must compare with if statements instead, or the field must become a constant initializer. In
     * that case its assignment in the static block has to be removed, because a final field cannot
     * be assigned twice.
     */
    public static final int delete;
    public static final int delete_all = 2131624141;
    public static final int delete_all_files;
    public static final int deleting;
    public static final int deselect;
    public static final int dest_folder_is_same = 2131624145;
    public static final int dest_folder_is_subfolder = 2131624146;
    public static final int destination_folder = 2131624147;
    public static final int details = 2131624148;
    public static final int disable = 2131624149;
    public static final int discard = 2131624150;
    public static final int distance = 2131624151;
    public static final int document = 2131624152;
    public static final int done = 2131624153;
    public static final int dont_show_this_again;
    public static final int dot = 2131624155;
    public static final int downloads = 2131624156;
    public static final int duplicate = 2131624157;
    public static final int duplicate_files = 2131624158;
    public static final int duration = 2131624159;
    public static final int easy = 2131624160;
    public static final int echo = 2131624161;
    public static final int edit = 2131624162;
    public static final int effect = 2131624163;
    public static final int enable = 2131624164;
    public static final int enter_something = 2131624165;
    public static final int enter_text = 2131624166;
    public static final int equalizer = 2131624167;
    public static final int eraser = 2131624168;
    public static final int error = 2131624169;
    /**
     * The three error_ fields here are blank finals, assigned 2131624170 through 2131624172.
     * error_storage right after them is a constant at 2131624173, which keeps the run consecutive.
     */
    public static final int error_connect;
    public static final int error_general;
    public static final int error_internet;
    public static final int error_storage = 2131624173;
    public static final int export_video = 2131624174;
    public static final int export_video_successfully = 2131624175;
    public static final int exporting_video = 2131624176;
    public static final int exporting_video_keep_app_open = 2131624177;
    public static final int exporting_video_keep_app_open_failed = 2131624178;
    public static final int fallback_menu_item_copy_link = 2131624179;
    public static final int fallback_menu_item_open_in_browser = 2131624180;
    public static final int fallback_menu_item_share_link = 2131624181;
    public static final int falling_effect = 2131624182;
    public static final int falling_object = 2131624183;
    public static final int feature_not_support;
    /**
     * From file through file_not_found, blank finals and constants alternate inside 2131624185 to
     * 2131624195. file_info at 2131624187, file_name_invalid at 2131624193 and file_name_valid at
     * 2131624194 are the constants in this stretch.
     */
    public static final int file;
    public static final int file_existed;
    public static final int file_info = 2131624187;
    public static final int file_info_s;
    public static final int file_info_s_audio;
    public static final int file_info_s_photo_video;
    public static final int file_name;
    public static final int file_name_format;
    public static final int file_name_invalid = 2131624193;
    public static final int file_name_valid = 2131624194;
    public static final int file_not_found;
    public static final int file_not_supported = 2131624196;
    public static final int fill = 2131624197;
    public static final int filter = 2131624198;
    public static final int flash = 2131624199;
    public static final int flip = 2131624200;
    /**
     * flip_horizontal and flip_vertical are blank finals, assigned 2131624201 and 2131624202. They
     * sit between flip at 2131624200 and folder at 2131624203.
     */
    public static final int flip_horizontal;
    public static final int flip_vertical;
    public static final int folder = 2131624203;
    /**
     * The four folder_ fields from here are blank finals, assigned 2131624204 through 2131624207.
     * font then follows at 2131624208.
     */
    public static final int folder_already_exist;
    public static final int folder_info_s;
    public static final int folder_name;
    public static final int folder_name_cannot_contain_space;
    public static final int font = 2131624208;
    public static final int format_copying_SS = 2131624209;
    public static final int format_moving_SS = 2131624210;
    public static final int format_not_enough_free_space = 2131624211;
    public static final int frame_rate = 2131624212;
    public static final int free = 2131624213;
    public static final int free_style = 2131624214;
    public static final int free_to_use = 2131624215;
    public static final int gesture = 2131624216;
    public static final int gesture_double_tap = 2131624217;
    public static final int gesture_double_tap_skip_time = 2131624218;
    public static final int gesture_long_press = 2131624219;
    public static final int gesture_photo_apply_part = 2131624220;
    public static final int gesture_photo_click = 2131624221;
    public static final int gesture_photo_eraser_part = 2131624222;
    public static final int gesture_photo_move = 2131624223;
    public static final int gesture_photo_resize = 2131624224;
    public static final int gesture_photo_rotate = 2131624225;
    public static final int gesture_photo_zoom = 2131624226;
    public static final int gesture_single_tap = 2131624227;
    public static final int gesture_single_tap_play_pause = 2131624228;
    public static final int gesture_swipe_event = 2131624229;
    public static final int gesture_swipe_event_switch_style = 2131624230;
    public static final int gesture_swipe_event_switch_video = 2131624231;
    public static final int gesture_text_click = 2131624232;
    public static final int gesture_text_move = 2131624233;
    public static final int gesture_text_rotate = 2131624234;
    public static final int glitch = 2131624235;
    public static final int glitch_photo = 2131624236;
    public static final int glitch_text = 2131624237;
    public static final int got_it = 2131624238;
    public static final int gradient = 2131624239;
    public static final int grid = 2131624240;
    public static final int hard = 2131624241;
    public static final int height = 2131624242;
    public static final int helps = 2131624243;
    /**
     * Assigned 2131624244 in the static block, between helps at 2131624243 and history at
     * 2131624245.
     */
    public static final int hidden_items;
    public static final int history = 2131624245;
    public static final int horizontal = 2131624246;
    public static final int hour = 2131624247;
    public static final int image = 2131624248;
    public static final int image_copyright_info = 2131624249;
    public static final int images = 2131624250;
    public static final int info;
    public static final int insert = 2131624252;
    public static final int insert_audio = 2131624253;
    public static final int inserted_items = 2131624254;
    public static final int invalid_time = 2131624255;
    public static final int invalid_value = 2131624256;
    public static final int iterations = 2131624257;
    public static final int keep_original_ratio = 2131624258;
    public static final int large_files = 2131624259;
    public static final int lasso = 2131624260;
    public static final int latitude = 2131624261;
    public static final int layout = 2131624262;
    public static final int left = 2131624263;
    public static final int level = 2131624264;
    public static final int library;
    public static final int light = 2131624266;
    public static final int list = 2131624267;
    public static final int loading_ad = 2131624268;
    public static final int location = 2131624269;
    public static final int login = 2131624270;
    public static final int longitude = 2131624271;
    public static final int margin = 2131624272;
    public static final int maximum_length = 2131624273;
    public static final int medium = 2131624274;
    public static final int min = 2131624275;
    public static final int minute = 2131624276;
    public static final int minutes = 2131624277;
    public static final int mirror = 2131624278;
    public static final int mix = 2131624279;
    public static final int month = 2131624280;
    public static final int monthly = 2131624281;
    public static final int months = 2131624282;
    public static final int more = 2131624283;
    public static final int more_apps;
    public static final int move = 2131624285;
    public static final int move_completed_s = 2131624286;
    public static final int move_to_trash = 2131624287;
    public static final int music = 2131624288;
    public static final int name;
    public static final int native_body = 2131624290;
    public static final int native_headline = 2131624291;
    public static final int native_media_view = 2131624292;
    public static final int negative = 2131624293;
    public static final int next_birthday = 2131624294;
    public static final int next_step = 2131624295;
    public static final int no = 2131624296;
    public static final int no_audio = 2131624297;
    public static final int no_data_music = 2131624298;
    /**
     * no_data_photo and no_data_suitable are blank finals, at 2131624299 and 2131624300. They sit
     * between the constants no_data_music at 2131624298 and no_data_video at 2131624301.
     */
    public static final int no_data_photo;
    public static final int no_data_suitable;
    public static final int no_data_video = 2131624301;
    public static final int no_result_found = 2131624302;
    public static final int none = 2131624303;
    public static final int nostalgic = 2131624304;
    public static final int not_enough_RAM = 2131624305;
    public static final int not_inserted = 2131624306;
    public static final int note = 2131624307;
    public static final int notification = 2131624308;
    public static final int notification_light = 2131624309;
    public static final int off = 2131624310;
    public static final int offline_notification_text = 2131624311;
    public static final int offline_notification_title = 2131624312;
    public static final int offline_opt_in_confirm = 2131624313;
    public static final int offline_opt_in_confirmation = 2131624314;
    public static final int offline_opt_in_decline = 2131624315;
    public static final int offline_opt_in_message = 2131624316;
    public static final int offline_opt_in_title = 2131624317;
    /**
     * Assigned 2131624318 in the static block. It falls between offline_opt_in_title at 2131624317
     * and on at 2131624319, because "ok" sorts before "on" at the second character.
     */
    public static final int ok;
    public static final int on = 2131624319;
    public static final int only_support_video_has_sound = 2131624320;
    public static final int opacity = 2131624321;
    /**
     * open and open_with are blank finals, assigned 2131624322 and 2131624323. Here too the
     * shorter prefix name takes the lower id.
     */
    public static final int open;
    public static final int open_with;
    public static final int options = 2131624324;
    public static final int ordinal_numbers = 2131624325;
    public static final int orientation = 2131624326;
    public static final int orientation_bottom_to_top = 2131624327;
    public static final int orientation_left_to_right = 2131624328;
    public static final int orientation_right_to_left = 2131624329;
    public static final int orientation_top_to_bottom = 2131624330;
    public static final int original = 2131624331;
    public static final int other = 2131624332;
    public static final int other_tools = 2131624333;
    public static final int overlay = 2131624334;
    public static final int padding = 2131624335;
    public static final int passcode = 2131624336;
    public static final int passcode_confirm = 2131624337;
    public static final int passcode_enter = 2131624338;
    public static final int passcode_wrong = 2131624339;
    public static final int passed = 2131624340;
    public static final int password = 2131624341;
    public static final int permanently_delete = 2131624342;
    public static final int permission_confirm = 2131624343;
    public static final int permission_info_camera = 2131624344;
    public static final int permission_info_location = 2131624345;
    public static final int permission_info_micro = 2131624346;
    /**
     * Blank final, assigned 2131624347. permission_info_storage_copy_move follows at 2131624348
     * because it extends this name.
     */
    public static final int permission_info_storage;
    public static final int permission_info_storage_copy_move = 2131624348;
    public static final int phone = 2131624349;
    public static final int photo = 2131624350;
    public static final int photo_beats = 2131624351;
    public static final int pitch = 2131624352;
    public static final int play = 2131624353;
    public static final int player = 2131624354;
    public static final int playing = 2131624355;
    /**
     * playing is 2131624355 and this entry is 2131624358, so the step here is three. "playing"
     * sorts before "please" because 'a' comes before 'e' at the third character.
     */
    public static final int please_insert_SD_card = 2131624358;
    /**
     * The two please_select_ fields are blank finals, assigned 2131624359 and 2131624360. They
     * continue directly after please_insert_SD_card at 2131624358.
     */
    public static final int please_select_at_least_s_items;
    public static final int please_select_at_most_s_items;
    public static final int position = 2131624361;
    public static final int premium_purchased = 2131624362;
    public static final int premium_version = 2131624363;
    /**
     * Assigned 2131624364 in the static block. The other processing_ fields, from 2131624365 on,
     * are constants that follow it.
     */
    public static final int processing;
    public static final int processing_audio_keep_app_open = 2131624365;
    public static final int processing_video = 2131624366;
    public static final int processing_video_keep_app_open = 2131624367;
    public static final int profile_name = 2131624368;
    public static final int profiles = 2131624369;
    public static final int progress_bar = 2131624370;
    public static final int purchased = 2131624371;
    public static final int push_down = 2131624372;
    public static final int push_up = 2131624373;
    public static final int quality = 2131624374;
    public static final int quantity = 2131624375;
    public static final int radius = 2131624376;
    public static final int random = 2131624377;
    public static final int random_order = 2131624378;
    public static final int rate_5_stars = 2131624379;
    public static final int ratio = 2131624380;
    public static final int reading_arm = 2131624381;
    public static final int recent_files = 2131624382;
    public static final int record_video = 2131624383;
    public static final int refresh;
    public static final int remove = 2131624385;
    public static final int remove_ads = 2131624386;
    public static final int remove_app_logo = 2131624387;
    public static final int rename;
    public static final int repeat = 2131624389;
    public static final int reset = 2131624390;
    public static final int reset_all = 2131624391;
    public static final int reset_default = 2131624392;
    public static final int resolution = 2131624393;
    public static final int restore = 2131624394;
    public static final int reverse = 2131624395;
    public static final int right = 2131624396;
    /**
     * Assigned 2131624397 in the static block, between right at 2131624396 and rotate at
     * 2131624398.
     */
    public static final int root_folder;
    public static final int rotate = 2131624398;
    public static final int rotate_speed = 2131624399;
    public static final int roundness = 2131624400;
    /**
     * The fields s1 through s7 run from 2131624401 to 2131624407 and sort before the s_ names. In
     * character codes, the digits come before '_', and '_' comes before lower-case letters.
     */
    public static final int s1 = 2131624401;
    public static final int s2 = 2131624402;
    public static final int s3 = 2131624403;
    public static final int s4 = 2131624404;
    public static final int s5 = 2131624405;
    public static final int s6 = 2131624406;
    public static final int s7 = 2131624407;
    /**
     * s_folders_files, s_item and s_items are blank finals, assigned 2131624408 to 2131624410.
     * s_items_saved at 2131624411 is a constant, and s_selected returns to the static block at
     * 2131624412.
     */
    public static final int s_folders_files;
    public static final int s_item;
    public static final int s_items;
    public static final int s_items_saved = 2131624411;
    public static final int s_selected;
    /**
     * save gets 2131624413, directly after s_selected at 2131624412. '_' sorts below 'a', so every
     * s_ name comes before save.
     */
    public static final int save = 2131624413;
    public static final int save_audio = 2131624414;
    public static final int save_photo = 2131624415;
    public static final int save_s = 2131624416;
    public static final int save_video = 2131624417;
    public static final int saved_location;
    public static final int saving_GIF_keep_app_open = 2131624419;
    public static final int saving_audio_keep_app_open = 2131624420;
    public static final int saving_video_keep_app_open = 2131624421;
    public static final int scale = 2131624422;
    public static final int search = 2131624423;
    /**
     * search is 2131624423 and sec is 2131624425, so the step here is two. This is another place
     * where one id cannot be derived from its neighbour.
     */
    public static final int sec = 2131624425;
    public static final int second = 2131624426;
    public static final int seconds = 2131624427;
    public static final int section = 2131624428;
    public static final int section_selected = 2131624429;
    public static final int seed = 2131624430;
    /**
     * select and select_all are blank finals, assigned 2131624431 and 2131624432. They sit between
     * seed at 2131624430 and select_destination_folder at 2131624433.
     */
    public static final int select;
    public static final int select_all;
    public static final int select_destination_folder = 2131624433;
    public static final int select_min_s = 2131624434;
    public static final int select_min_s_max_s = 2131624435;
    public static final int select_multi = 2131624436;
    public static final int select_one = 2131624437;
    public static final int send_email_to_s;
    public static final int sepia = 2131624439;
    public static final int set_passcode = 2131624440;
    public static final int set_passcode_info_s = 2131624441;
    public static final int set_wallpaper = 2131624442;
    /**
     * Assigned 2131624443 in the static block. share and share_app, two lines down, are also blank
     * finals, at 2131624447 and 2131624448.
     */
    public static final int settings;
    public static final int shadow = 2131624444;
    public static final int shake = 2131624445;
    public static final int shape = 2131624446;
    public static final int share;
    public static final int share_app;
    public static final int side = 2131624449;
    public static final int silent = 2131624450;
    /**
     * Assigned 2131624451 in the static block. The constant size_estimated follows at 2131624452,
     * and sort is also block-assigned, at 2131624454.
     */
    public static final int size;
    public static final int size_estimated = 2131624452;
    public static final int skip_period_length = 2131624453;
    public static final int sort;
    public static final int sound = 2131624455;
    public static final int space_is_too_low_s = 2131624456;
    public static final int spacing = 2131624457;
    public static final int spectrum = 2131624458;
    public static final int speed = 2131624459;
    public static final int split = 2131624460;
    public static final int status_bar_notification_info_overflow = 2131624461;
    public static final int style = 2131624462;
    public static final int system = 2131624463;
    public static final int take_photo = 2131624464;
    public static final int tap_to_open_photo = 2131624465;
    public static final int tap_to_open_video = 2131624466;
    public static final int text = 2131624467;
    public static final int text_file = 2131624468;
    /**
     * Assigned 2131624469 in the static block, between text_file at 2131624468 and thumbnail at
     * 2131624470.
     */
    public static final int there_are_no_items;
    public static final int thumbnail = 2131624470;
    public static final int time = 2131624471;
    public static final int time_is_too_short = 2131624472;
    public static final int title = 2131624473;
    public static final int today_date = 2131624474;
    public static final int top_left = 2131624475;
    public static final int top_right = 2131624476;
    public static final int touch = 2131624477;
    public static final int transparent = 2131624478;
    public static final int trash = 2131624479;
    public static final int try_again = 2131624480;
    /**
     * try_again is 2131624480 and this entry is 2131624489, a step of nine.
     */
    public static final int unable_to_access_file = 2131624489;
    /**
     * Assigned 2131624490 in the static block. It is the last blank final in declaration order,
     * and its assignment is the last statement of the block.
     */
    public static final int unable_to_access_folder;
    public static final int underline = 2131624491;
    public static final int uninstall = 2131624492;
    public static final int uninstalled_s = 2131624493;
    public static final int unknown = 2131624494;
    public static final int use = 2131624495;
    public static final int used = 2131624496;
    public static final int vertical = 2131624497;
    public static final int vibrate = 2131624498;
    public static final int video_size_info = 2131624499;
    public static final int videos = 2131624500;
    public static final int view_grid = 2131624501;
    public static final int view_list = 2131624502;
    public static final int view_mode = 2131624503;
    public static final int voice_to_text = 2131624504;
    public static final int watch_ad = 2131624505;
    public static final int watermark_label_prefix = 2131624506;
    public static final int white = 2131624507;
    public static final int why_do_i_see_this = 2131624508;
    public static final int width = 2131624509;
    public static final int year = 2131624510;
    public static final int yearly = 2131624511;
    public static final int years = 2131624512;
    public static final int years_old = 2131624513;
    public static final int yes = 2131624514;
    public static final int zodiac_aquarius = 2131624515;
    public static final int zodiac_aries = 2131624516;
    public static final int zodiac_cancer = 2131624517;
    public static final int zodiac_capricorn = 2131624518;
    public static final int zodiac_gemini = 2131624519;
    public static final int zodiac_leo = 2131624520;
    public static final int zodiac_libra = 2131624521;
    public static final int zodiac_pisces = 2131624522;
    public static final int zodiac_sagittarius = 2131624523;
    public static final int zodiac_scorpio = 2131624524;
    public static final int zodiac_taurus = 2131624525;
    /**
     * zodiac_virgo, at 2131624526, holds the highest value in the class, just as its name is last
     * in sort order.
     */
    public static final int zodiac_virgo = 2131624526;

    static {
        // Runs once, when the class is first initialized. The JVM performs that initialization
        // under a lock, so threads reading these fields after it see the assigned values. The
        // compiler requires each blank final above to be assigned exactly once here. Dropping a
        // line or adding a second assignment is a compile error. No value depends on another, so
        // the order of the statements does not affect the result.
        ads_id_banner = 2131623971;
        ads_id_interstitial = 2131623974;
        all = 2131623979;
        all_photos = 2131623985;
        app_color = 2131623995;
        app_language = 2131623996;
        calculating = 2131624033;
        cancel = 2131624034;
        cannot_delete_selected_items = 2131624035;
        cannot_delete_this_file = 2131624036;
        cannot_open_file = 2131624038;
        cannot_use_this_file = 2131624040;
        cannot_write_file = 2131624041;
        choose_file = 2131624052;
        choose_folder = 2131624053;
        clear_cache = 2131624066;
        close = 2131624068;
        confirm_delete_file_all = 2131624096;
        confirm_delete_item = 2131624097;
        confirm_delete_s_item = 2131624099;
        confirm_delete_s_items = 2131624100;
        confirm_exit_message = 2131624101;
        // contact_us and contact_us_default_text get 2131624106 and 2131624107. The constant
        // contains follows them at 2131624108.
        contact_us = 2131624106;
        contact_us_default_text = 2131624107;
        create_folder = 2131624121;
        dark_mode = 2131624126;
        date = 2131624127;
        delete = 2131624140;
        delete_all_files = 2131624142;
        deleting = 2131624143;
        deselect = 2131624144;
        dont_show_this_again = 2131624154;
        error_connect = 2131624170;
        error_general = 2131624171;
        error_internet = 2131624172;
        feature_not_support = 2131624184;
        file = 2131624185;
        file_existed = 2131624186;
        file_info_s = 2131624188;
        file_info_s_audio = 2131624189;
        file_info_s_photo_video = 2131624190;
        file_name = 2131624191;
        file_name_format = 2131624192;
        file_not_found = 2131624195;
        flip_horizontal = 2131624201;
        flip_vertical = 2131624202;
        folder_already_exist = 2131624204;
        folder_info_s = 2131624205;
        folder_name = 2131624206;
        folder_name_cannot_contain_space = 2131624207;
        hidden_items = 2131624244;
        info = 2131624251;
        library = 2131624265;
        more_apps = 2131624284;
        name = 2131624289;
        no_data_photo = 2131624299;
        no_data_suitable = 2131624300;
        // Sets ok, one of the fields every other class must read at run time. Its switch and
        // annotation limits come from being set here rather than at its declaration.
        ok = 2131624318;
        open = 2131624322;
        open_with = 2131624323;
        permission_info_storage = 2131624347;
        please_select_at_least_s_items = 2131624359;
        please_select_at_most_s_items = 2131624360;
        processing = 2131624364;
        refresh = 2131624384;
        rename = 2131624388;
        root_folder = 2131624397;
        s_folders_files = 2131624408;
        s_item = 2131624409;
        s_items = 2131624410;
        s_selected = 2131624412;
        saved_location = 2131624418;
        select = 2131624431;
        select_all = 2131624432;
        send_email_to_s = 2131624438;
        settings = 2131624443;
        share = 2131624447;
        share_app = 2131624448;
        size = 2131624451;
        sort = 2131624454;
        there_are_no_items = 2131624469;
        // Last assignment in the block. When it completes, the class is initialized and no field
        // in it changes again.
        unable_to_access_folder = 2131624490;
    }
}
