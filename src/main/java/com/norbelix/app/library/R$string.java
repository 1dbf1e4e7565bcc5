/*
 * Holds a flat table of named int constants, one per string entry, so that other code can refer to
 * each entry by name instead of by number. Every field is static final with a literal initializer,
 * which makes it a compile-time constant that the Java compiler copies into any class that reads
 * it. A changed value here therefore reaches such a class only once that class is recompiled as
 * well. The class keeps no state and has no methods, so the fields are its whole use. Names run in
 * ASCII order down the file and the values rise strictly with them, so no two fields share a
 * value.
 */
package com.norbelix.app.library;

/**
 * Final, with a private constructor, so no subclass or instance can exist and fields are read
 * straight off the class; for example, R$string.app_name yields 2131886204.
 */
public final class R$string {
    /**
     * The six entries from here run 2131886080 through 2131886085, one apart. Because every value
     * in the file is larger than the one before it, all of them are distinct constants and can sit
     * together as case labels in a single switch without a duplicate-label error.
     */
    public static final int _xpopup_ext_day = 2131886080;
    public static final int _xpopup_ext_hours = 2131886081;
    public static final int _xpopup_ext_minutes = 2131886082;
    public static final int _xpopup_ext_month = 2131886083;
    public static final int _xpopup_ext_seconds = 2131886084;
    public static final int _xpopup_ext_year = 2131886085;
    /**
     * The run continues straight on from 2131886085 above, stepping by one from 2131886086 here to
     * 2131886112 at abc_toolbar_collapse_description, 27 fields in all.
     */
    public static final int abc_action_bar_home_description = 2131886086;
    public static final int abc_action_bar_up_description = 2131886087;
    public static final int abc_action_menu_overflow_description = 2131886088;
    public static final int abc_action_mode_done = 2131886089;
    public static final int abc_activity_chooser_view_see_all = 2131886090;
    public static final int abc_activitychooserview_choose_application = 2131886091;
    public static final int abc_capital_off = 2131886092;
    public static final int abc_capital_on = 2131886093;
    public static final int abc_menu_alt_shortcut_label = 2131886094;
    public static final int abc_menu_ctrl_shortcut_label = 2131886095;
    public static final int abc_menu_delete_shortcut_label = 2131886096;
    public static final int abc_menu_enter_shortcut_label = 2131886097;
    public static final int abc_menu_function_shortcut_label = 2131886098;
    public static final int abc_menu_meta_shortcut_label = 2131886099;
    public static final int abc_menu_shift_shortcut_label = 2131886100;
    public static final int abc_menu_space_shortcut_label = 2131886101;
    public static final int abc_menu_sym_shortcut_label = 2131886102;
    public static final int abc_prepend_shortcut_label = 2131886103;
    public static final int abc_search_hint = 2131886104;
    public static final int abc_searchview_description_clear = 2131886105;
    public static final int abc_searchview_description_query = 2131886106;
    public static final int abc_searchview_description_search = 2131886107;
    public static final int abc_searchview_description_submit = 2131886108;
    public static final int abc_searchview_description_voice = 2131886109;
    public static final int abc_shareactionprovider_share_with = 2131886110;
    public static final int abc_shareactionprovider_share_with_application = 2131886111;
    public static final int abc_toolbar_collapse_description = 2131886112;
    /**
     * Here the value jumps by 90, from 2131886112 to 2131886202, so the list cannot be treated as
     * a dense array indexed by value minus 2131886080. This field would land at index 122, yet it
     * is only the 34th field. Always name the field rather than adding an offset to a neighbor's
     * value.
     */
    public static final int album_name_all = 2131886202;
    /**
     * Here the step is 2 (2131886202 to 2131886204). From this line the next fifteen fields run
     * one apart, up to cancel at 2131886218.
     */
    public static final int app_name = 2131886204;
    public static final int appbar_scrolling_view_behavior = 2131886205;
    public static final int banner_adapter_null_error = 2131886206;
    public static final int banner_adapter_use_error = 2131886207;
    public static final int bottom_sheet_behavior = 2131886208;
    public static final int bottomsheet_action_expand_halfway = 2131886209;
    /**
     * button_apply (2131886210) and button_apply_default (2131886211) are separate constants, as
     * are button_sure and button_sure_default below. Code that chooses between them must pick by
     * name, because neither value can serve for the other.
     */
    public static final int button_apply = 2131886210;
    public static final int button_apply_default = 2131886211;
    public static final int button_back = 2131886212;
    public static final int button_ok = 2131886213;
    public static final int button_original = 2131886214;
    public static final int button_preview = 2131886215;
    public static final int button_sure = 2131886216;
    public static final int button_sure_default = 2131886217;
    /**
     * cancel (2131886218) differs from mtrl_picker_cancel (2131886427), pickerview_cancel
     * (2131886475) and xpopup_cancel (2131886744) further down. Passing one in place of another
     * selects a different entry even though the names look alike.
     */
    public static final int cancel = 2131886218;
    /**
     * After a step of 7 from 2131886218, five fields run one apart from 2131886225 to 2131886229.
     */
    public static final int character_counter_content_description = 2131886225;
    public static final int character_counter_overflowed_content_description = 2131886226;
    public static final int character_counter_pattern = 2131886227;
    public static final int chip_text = 2131886228;
    public static final int clear_text_end_icon_content_description = 2131886229;
    /**
     * Sits at 2131886232, and the next four fields run 2131886234 through 2131886237, so steps of
     * one and two mix in this stretch.
     */
    public static final int core_service_name = 2131886232;
    public static final int default_filedownloader_notification_content = 2131886234;
    public static final int default_filedownloader_notification_title = 2131886235;
    public static final int define_roundedimageview = 2131886236;
    public static final int delete = 2131886237;
    public static final int empty_text = 2131886239;
    /**
     * Starts the longest unbroken run: 61 fields, each one above the last, from 2131886240 here to
     * 2131886300 at fgh_text_loading_finish.
     */
    public static final int error_file_type = 2131886240;
    public static final int error_gif = 2131886241;
    public static final int error_icon_content_description = 2131886242;
    public static final int error_no_video_activity = 2131886243;
    public static final int error_over_count = 2131886244;
    public static final int error_over_count_default = 2131886245;
    public static final int error_over_original_count = 2131886246;
    public static final int error_over_original_size = 2131886247;
    public static final int error_over_quality = 2131886248;
    public static final int error_type_conflict = 2131886249;
    public static final int error_under_quality = 2131886250;
    public static final int exo_controls_fastforward_description = 2131886251;
    public static final int exo_controls_fullscreen_description = 2131886252;
    public static final int exo_controls_hide = 2131886253;
    public static final int exo_controls_next_description = 2131886254;
    public static final int exo_controls_pause_description = 2131886255;
    public static final int exo_controls_play_description = 2131886256;
    public static final int exo_controls_previous_description = 2131886257;
    public static final int exo_controls_repeat_all_description = 2131886258;
    public static final int exo_controls_repeat_off_description = 2131886259;
    public static final int exo_controls_repeat_one_description = 2131886260;
    public static final int exo_controls_rewind_description = 2131886261;
    public static final int exo_controls_show = 2131886262;
    public static final int exo_controls_shuffle_off_description = 2131886263;
    public static final int exo_controls_shuffle_on_description = 2131886264;
    public static final int exo_controls_stop_description = 2131886265;
    public static final int exo_controls_vr_description = 2131886266;
    public static final int exo_download_completed = 2131886267;
    public static final int exo_download_description = 2131886268;
    public static final int exo_download_downloading = 2131886269;
    public static final int exo_download_failed = 2131886270;
    public static final int exo_download_notification_channel_name = 2131886271;
    public static final int exo_download_removing = 2131886272;
    public static final int exo_item_list = 2131886273;
    public static final int exo_track_bitrate = 2131886274;
    public static final int exo_track_mono = 2131886275;
    public static final int exo_track_resolution = 2131886276;
    public static final int exo_track_role_alternate = 2131886277;
    public static final int exo_track_role_closed_captions = 2131886278;
    public static final int exo_track_role_commentary = 2131886279;
    public static final int exo_track_role_supplementary = 2131886280;
    public static final int exo_track_selection_auto = 2131886281;
    public static final int exo_track_selection_none = 2131886282;
    public static final int exo_track_selection_title_audio = 2131886283;
    public static final int exo_track_selection_title_text = 2131886284;
    public static final int exo_track_selection_title_video = 2131886285;
    public static final int exo_track_stereo = 2131886286;
    public static final int exo_track_surround = 2131886287;
    public static final int exo_track_surround_5_point_1 = 2131886288;
    public static final int exo_track_surround_7_point_1 = 2131886289;
    public static final int exo_track_unknown = 2131886290;
    public static final int exposed_dropdown_menu_content_description = 2131886291;
    public static final int fab_transformation_scrim_behavior = 2131886292;
    public static final int fab_transformation_sheet_behavior = 2131886293;
    public static final int fgh_mask_bottom = 2131886294;
    public static final int fgh_mask_top_pull = 2131886295;
    public static final int fgh_mask_top_release = 2131886296;
    public static final int fgh_text_game_over = 2131886297;
    public static final int fgh_text_loading = 2131886298;
    public static final int fgh_text_loading_failed = 2131886299;
    public static final int fgh_text_loading_finish = 2131886300;
    /**
     * The steps are 3 and then 27: 2131886300 to 2131886303 here, then 2131886330 at
     * icon_content_description.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131886303;
    public static final int icon_content_description = 2131886330;
    /**
     * Ten fields run one apart from 2131886331 to 2131886340 at jump_ad.
     */
    public static final int ijkplayer_dummy = 2131886331;
    public static final int inclass_service_name = 2131886332;
    public static final int indicator_color_error = 2131886333;
    public static final int indicator_null_error = 2131886334;
    public static final int item_view_role_description = 2131886335;
    public static final int jg_channel_name_p_default = 2131886336;
    public static final int jg_channel_name_p_high = 2131886337;
    public static final int jg_channel_name_p_low = 2131886338;
    public static final int jg_channel_name_p_min = 2131886339;
    public static final int jump_ad = 2131886340;
    /**
     * The nine library_roundedimageview fields run 2131886376 through 2131886384. load_end follows
     * at 2131886385, loading sits at 2131886387 and login_user_num_limit at 2131886389, so
     * neighbors here differ by one or by two.
     */
    public static final int library_roundedimageview_author = 2131886376;
    public static final int library_roundedimageview_authorWebsite = 2131886377;
    public static final int library_roundedimageview_isOpenSource = 2131886378;
    public static final int library_roundedimageview_libraryDescription = 2131886379;
    public static final int library_roundedimageview_libraryName = 2131886380;
    public static final int library_roundedimageview_libraryVersion = 2131886381;
    public static final int library_roundedimageview_libraryWebsite = 2131886382;
    public static final int library_roundedimageview_licenseId = 2131886383;
    public static final int library_roundedimageview_repositoryLink = 2131886384;
    public static final int load_end = 2131886385;
    public static final int load_failed = 2131886386;
    public static final int loading = 2131886387;
    public static final int login_user_num_limit = 2131886389;
    /**
     * Fifteen fields run one apart from 2131886401 to 2131886415 at
     * material_timepicker_text_input_mode_description.
     */
    public static final int material_clock_display_divider = 2131886401;
    public static final int material_clock_toggle_content_description = 2131886402;
    public static final int material_hour_selection = 2131886403;
    public static final int material_hour_suffix = 2131886404;
    public static final int material_minute_selection = 2131886405;
    public static final int material_minute_suffix = 2131886406;
    public static final int material_slider_range_end = 2131886407;
    public static final int material_slider_range_start = 2131886408;
    public static final int material_timepicker_am = 2131886409;
    public static final int material_timepicker_clock_mode_description = 2131886410;
    public static final int material_timepicker_hour = 2131886411;
    public static final int material_timepicker_minute = 2131886412;
    public static final int material_timepicker_pm = 2131886413;
    public static final int material_timepicker_select_time = 2131886414;
    public static final int material_timepicker_text_input_mode_description = 2131886415;
    /**
     * more_than_three_mobile1 and more_than_three_mobile2 differ in their trailing digit and in
     * value by one (2131886417 and 2131886418). The digit is part of the name, not an index from
     * which a value can be computed.
     */
    public static final int more_than_three_mobile1 = 2131886417;
    public static final int more_than_three_mobile2 = 2131886418;
    /**
     * Thirty-five fields run unbroken from 2131886420 here to 2131886454 at
     * mtrl_picker_toggle_to_year_selection.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886420;
    public static final int mtrl_chip_close_icon_content_description = 2131886421;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886422;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886423;
    public static final int mtrl_picker_a11y_next_month = 2131886424;
    public static final int mtrl_picker_a11y_prev_month = 2131886425;
    public static final int mtrl_picker_announce_current_selection = 2131886426;
    public static final int mtrl_picker_cancel = 2131886427;
    public static final int mtrl_picker_confirm = 2131886428;
    public static final int mtrl_picker_date_header_selected = 2131886429;
    public static final int mtrl_picker_date_header_title = 2131886430;
    public static final int mtrl_picker_date_header_unselected = 2131886431;
    public static final int mtrl_picker_day_of_week_column_header = 2131886432;
    public static final int mtrl_picker_invalid_format = 2131886433;
    public static final int mtrl_picker_invalid_format_example = 2131886434;
    public static final int mtrl_picker_invalid_format_use = 2131886435;
    public static final int mtrl_picker_invalid_range = 2131886436;
    public static final int mtrl_picker_navigate_to_year_description = 2131886437;
    public static final int mtrl_picker_out_of_range = 2131886438;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886439;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886440;
    public static final int mtrl_picker_range_header_selected = 2131886441;
    public static final int mtrl_picker_range_header_title = 2131886442;
    public static final int mtrl_picker_range_header_unselected = 2131886443;
    public static final int mtrl_picker_save = 2131886444;
    public static final int mtrl_picker_text_input_date_hint = 2131886445;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886446;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886447;
    public static final int mtrl_picker_text_input_day_abbr = 2131886448;
    public static final int mtrl_picker_text_input_month_abbr = 2131886449;
    public static final int mtrl_picker_text_input_year_abbr = 2131886450;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886451;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886452;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886453;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886454;
    /**
     * no_net, no_url and ok run 2131886459 to 2131886461, then order_go_change steps by 5 to
     * 2131886466.
     */
    public static final int no_net = 2131886459;
    public static final int no_url = 2131886460;
    public static final int ok = 2131886461;
    public static final int order_go_change = 2131886466;
    /**
     * Fourteen fields run one apart from 2131886469 to 2131886482 at pickerview_year.
     */
    public static final int password_toggle_content_description = 2131886469;
    public static final int path_password_eye = 2131886470;
    public static final int path_password_eye_mask_strike_through = 2131886471;
    public static final int path_password_eye_mask_visible = 2131886472;
    public static final int path_password_strike_through = 2131886473;
    public static final int photo_grid_capture = 2131886474;
    public static final int pickerview_cancel = 2131886475;
    public static final int pickerview_day = 2131886476;
    public static final int pickerview_hours = 2131886477;
    public static final int pickerview_minutes = 2131886478;
    public static final int pickerview_month = 2131886479;
    public static final int pickerview_seconds = 2131886480;
    public static final int pickerview_submit = 2131886481;
    public static final int pickerview_year = 2131886482;
    /**
     * The value jumps by 74, from 2131886482 to 2131886556, and search_menu_title on the next line
     * steps a further 12 to 2131886568.
     */
    public static final int progress_please_wait = 2131886556;
    public static final int search_menu_title = 2131886568;
    /**
     * Eighteen fields run one apart from 2131886569 here to 2131886586 at
     * status_bar_notification_info_overflow.
     */
    public static final int srl_component_falsify = 2131886569;
    public static final int srl_content_empty = 2131886570;
    public static final int srl_footer_failed = 2131886571;
    public static final int srl_footer_finish = 2131886572;
    public static final int srl_footer_loading = 2131886573;
    public static final int srl_footer_nothing = 2131886574;
    public static final int srl_footer_pulling = 2131886575;
    public static final int srl_footer_refreshing = 2131886576;
    public static final int srl_footer_release = 2131886577;
    public static final int srl_header_failed = 2131886578;
    public static final int srl_header_finish = 2131886579;
    public static final int srl_header_loading = 2131886580;
    public static final int srl_header_pulling = 2131886581;
    public static final int srl_header_refreshing = 2131886582;
    public static final int srl_header_release = 2131886583;
    public static final int srl_header_secondary = 2131886584;
    public static final int srl_header_update = 2131886585;
    public static final int status_bar_notification_info_overflow = 2131886586;
    /**
     * The str_ fields step irregularly: 2131886587, 2131886589, 2131886598, 2131886602,
     * 2131886603, 2131886604, 2131886629, 2131886645, 2131886647, 2131886648 and 2131886649.
     */
    public static final int str_active_user_offline = 2131886587;
    public static final int str_answer_card = 2131886589;
    public static final int str_change_secret_offline = 2131886598;
    public static final int str_coming_soon = 2131886602;
    public static final int str_device_goes_offline1 = 2131886603;
    public static final int str_device_goes_offline2 = 2131886604;
    public static final int str_no_sim_tips = 2131886629;
    public static final int str_subject_math = 2131886645;
    public static final int str_user_info_changed = 2131886647;
    public static final int str_user_login_invalid = 2131886648;
    public static final int str_user_not_login = 2131886649;
    /**
     * The three tips_not_wifi fields run 2131886674 to 2131886676, and tray__authority continues
     * at 2131886677. Its double underscore is part of the name and must be written as is.
     */
    public static final int tips_not_wifi = 2131886674;
    public static final int tips_not_wifi_cancel = 2131886675;
    public static final int tips_not_wifi_confirm = 2131886676;
    public static final int tray__authority = 2131886677;
    /**
     * Twenty-two fields run one apart from 2131886687 to 2131886708 at
     * umeng_union_download_start_toast.
     */
    public static final int umeng_socialize_sharetodouban = 2131886687;
    public static final int umeng_socialize_sharetolinkin = 2131886688;
    public static final int umeng_socialize_sharetorenren = 2131886689;
    public static final int umeng_socialize_sharetosina = 2131886690;
    public static final int umeng_socialize_sharetotencent = 2131886691;
    public static final int umeng_socialize_sharetotwitter = 2131886692;
    public static final int umeng_splash_skip_countdown = 2131886693;
    public static final int umeng_union_download_app_permissions = 2131886694;
    public static final int umeng_union_download_app_privacy = 2131886695;
    public static final int umeng_union_download_complete_tips = 2131886696;
    public static final int umeng_union_download_delete_dialog_msg = 2131886697;
    public static final int umeng_union_download_delete_dialog_tips = 2131886698;
    public static final int umeng_union_download_dialog_cancel = 2131886699;
    public static final int umeng_union_download_dialog_sure = 2131886700;
    public static final int umeng_union_download_download_task_is_full = 2131886701;
    public static final int umeng_union_download_error_tips = 2131886702;
    public static final int umeng_union_download_error_toast = 2131886703;
    public static final int umeng_union_download_install_no_permission_tips = 2131886704;
    public static final int umeng_union_download_pause_toast = 2131886705;
    public static final int umeng_union_download_paused_tips = 2131886706;
    public static final int umeng_union_download_right_now = 2131886707;
    public static final int umeng_union_download_start_toast = 2131886708;
    /**
     * The last run has eleven fields, from 2131886739 to 2131886749. 2131886749 is the largest
     * value in the file, 15596898 below Integer.MAX_VALUE (2147483647), so every value fits in an
     * int as a positive number.
     */
    public static final int x_recycler_click_load_more = 2131886739;
    public static final int x_recycler_data_empty = 2131886740;
    public static final int x_recycler_load_error = 2131886741;
    public static final int x_recycler_load_more_message = 2131886742;
    public static final int x_recycler_more_not = 2131886743;
    public static final int xpopup_cancel = 2131886744;
    public static final int xpopup_image_not_exist = 2131886745;
    public static final int xpopup_ok = 2131886746;
    public static final int xpopup_save = 2131886747;
    public static final int xpopup_saved_fail = 2131886748;
    public static final int xpopup_saved_to_gallery = 2131886749;

    /**
     * Blocks instantiation from outside the class, and nothing inside calls it.
     */
    private R$string() {
    }
}
