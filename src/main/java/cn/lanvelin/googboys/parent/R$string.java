/*
 * Holds a fixed table of integer identifiers, one public constant per named string entry, and
 * nothing else: no method reads or changes them, and callers only read the values. Each value is
 * 0x7f120000 plus the entry's position in the list, so the ids run without gaps from 0x7f120000 to
 * 0x7f12029d, 670 constants in all. The class is final and its only constructor is private, so
 * code uses it purely through static field access such as R$string.app_name. Names are grouped by
 * shared prefixes such as abc_, ability_, exo_, hms_, picture_, str_ and upsdk_, and each prefix
 * block sits at the point its names fall in the list.
 */
package cn.lanvelin.googboys.parent;

/**
 * Final with a private constructor, so the type is neither subclassed nor instantiated; its whole
 * surface is the static int fields below. Each field is static final with a literal initializer,
 * which makes it a compile-time constant in Java. The compiler copies such values into every class
 * that reads them, so a changed value here only takes effect in callers that are recompiled. The
 * same rule lets these names appear as case labels in a switch on an int id.
 */
public final class R$string {
    /**
     * Start of the range: this entry's value is 0x7f120000 itself, index 0, and every later line
     * adds exactly one. A value's position is therefore value minus 0x7f120000; for example
     * app_name at 0x7f12007c is index 0x7c, which is 124, the 125th constant. The top two bytes,
     * 0x7f and 0x12, stay the same down to the last field, and only the low 16 bits change from
     * entry to entry.
     */
    public static final int _xpopup_ext_day = 0x7f120000;
    public static final int _xpopup_ext_hours = 0x7f120001;
    public static final int _xpopup_ext_minutes = 0x7f120002;
    public static final int _xpopup_ext_month = 0x7f120003;
    public static final int _xpopup_ext_seconds = 0x7f120004;
    /**
     * The six _xpopup_ext_ time-unit names (day, hours, minutes, month, seconds, year) take
     * indices 0 to 5. They come before abc_ because the underscore, code 0x5F, sorts ahead of any
     * lowercase letter. A second set of similar unit labels appears under pickerview_ with
     * unrelated values; for example pickerview_year is 0x7f120192 while _xpopup_ext_year is
     * 0x7f120005. The two sets are separate constants, and code picking a label must use the one
     * its own group expects.
     */
    public static final int _xpopup_ext_year = 0x7f120005;
    /**
     * The abc_ block runs from 0x7f120006 to 0x7f120020, which is 0x20 minus 0x06 plus one, or 27
     * constants. They are action bar, menu shortcut, search view and share labels, listed one
     * after another with no other names between them.
     */
    public static final int abc_action_bar_home_description = 0x7f120006;
    public static final int abc_action_bar_up_description = 0x7f120007;
    public static final int abc_action_menu_overflow_description = 0x7f120008;
    public static final int abc_action_mode_done = 0x7f120009;
    public static final int abc_activity_chooser_view_see_all = 0x7f12000a;
    public static final int abc_activitychooserview_choose_application = 0x7f12000b;
    public static final int abc_capital_off = 0x7f12000c;
    public static final int abc_capital_on = 0x7f12000d;
    public static final int abc_menu_alt_shortcut_label = 0x7f12000e;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12000f;
    public static final int abc_menu_delete_shortcut_label = 0x7f120010;
    public static final int abc_menu_enter_shortcut_label = 0x7f120011;
    public static final int abc_menu_function_shortcut_label = 0x7f120012;
    public static final int abc_menu_meta_shortcut_label = 0x7f120013;
    public static final int abc_menu_shift_shortcut_label = 0x7f120014;
    public static final int abc_menu_space_shortcut_label = 0x7f120015;
    public static final int abc_menu_sym_shortcut_label = 0x7f120016;
    public static final int abc_prepend_shortcut_label = 0x7f120017;
    public static final int abc_search_hint = 0x7f120018;
    public static final int abc_searchview_description_clear = 0x7f120019;
    public static final int abc_searchview_description_query = 0x7f12001a;
    public static final int abc_searchview_description_search = 0x7f12001b;
    public static final int abc_searchview_description_submit = 0x7f12001c;
    public static final int abc_searchview_description_voice = 0x7f12001d;
    public static final int abc_shareactionprovider_share_with = 0x7f12001e;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12001f;
    public static final int abc_toolbar_collapse_description = 0x7f120020;
    /**
     * The ability_ block spans 0x7f120021 through 0x7f120054, 52 entries. Related names are
     * ordered by spelling, not by meaning. For example the ability_operation_solution_guide_
     * entries run first, five, four, second, second_first, six, third, so their values do not
     * follow the guide's step order. Code that steps through guide pages must map each step to its
     * named constant rather than add an offset to the first id.
     */
    public static final int ability_all_right = 0x7f120021;
    public static final int ability_all_time = 0x7f120022;
    public static final int ability_another_challenge = 0x7f120023;
    public static final int ability_appellation_next = 0x7f120024;
    public static final int ability_appellation_pop_tip_one = 0x7f120025;
    public static final int ability_appellation_pop_tip_two = 0x7f120026;
    public static final int ability_appellation_rule = 0x7f120027;
    public static final int ability_appellation_tip = 0x7f120028;
    public static final int ability_application_consciousness = 0x7f120029;
    public static final int ability_arithmetic_solve = 0x7f12002a;
    public static final int ability_award = 0x7f12002b;
    public static final int ability_bo_challenges = 0x7f12002c;
    public static final int ability_buy_now = 0x7f12002d;
    public static final int ability_challenge_simulation_success = 0x7f12002e;
    public static final int ability_complete_all = 0x7f12002f;
    public static final int ability_current_credit = 0x7f120030;
    public static final int ability_current_credit_appellation = 0x7f120031;
    public static final int ability_data_processing = 0x7f120032;
    /**
     * The four ability_difficulty_name_ entries, suffixed a to d, hold consecutive values
     * 0x7f120033 to 0x7f120036. Adding a level offset to the _a value would reach _d here, but
     * that only holds while no other name sorts between them, so naming each constant directly is
     * the way to pick a level.
     */
    public static final int ability_difficulty_name_a = 0x7f120033;
    public static final int ability_difficulty_name_b = 0x7f120034;
    public static final int ability_difficulty_name_c = 0x7f120035;
    public static final int ability_difficulty_name_d = 0x7f120036;
    public static final int ability_efficient_video = 0x7f120037;
    public static final int ability_enhancement = 0x7f120038;
    public static final int ability_error_knowledge_point = 0x7f120039;
    public static final int ability_exam_number = 0x7f12003a;
    public static final int ability_go_answer = 0x7f12003b;
    public static final int ability_include = 0x7f12003c;
    public static final int ability_innovative_thinking = 0x7f12003d;
    public static final int ability_my_operation_guide_first = 0x7f12003e;
    public static final int ability_my_operation_guide_second = 0x7f12003f;
    public static final int ability_my_operation_guide_third = 0x7f120040;
    public static final int ability_need_enhance = 0x7f120041;
    public static final int ability_no_appellation = 0x7f120042;
    public static final int ability_no_owned_tip = 0x7f120043;
    public static final int ability_operation_solution_guide_first = 0x7f120044;
    public static final int ability_operation_solution_guide_five = 0x7f120045;
    public static final int ability_operation_solution_guide_four = 0x7f120046;
    public static final int ability_operation_solution_guide_second = 0x7f120047;
    public static final int ability_operation_solution_guide_second_first = 0x7f120048;
    public static final int ability_operation_solution_guide_six = 0x7f120049;
    public static final int ability_operation_solution_guide_third = 0x7f12004a;
    public static final int ability_owned_all_appellation = 0x7f12004b;
    public static final int ability_owned_all_appellation_tip = 0x7f12004c;
    public static final int ability_owned_tip = 0x7f12004d;
    public static final int ability_package_description = 0x7f12004e;
    public static final int ability_package_detail_tip = 0x7f12004f;
    public static final int ability_pass_award = 0x7f120050;
    public static final int ability_reasoning = 0x7f120051;
    public static final int ability_show = 0x7f120052;
    public static final int ability_simulation_test = 0x7f120053;
    public static final int ability_spacial_imagination = 0x7f120054;
    /**
     * The agc_ block uses long hexadecimal-looking suffixes as the names themselves; they are kept
     * exactly as written. There are 37 of them, from 0x7f120055 to 0x7f120079. Any code that looks
     * such an entry up by its text name needs the full suffix letter for letter, and a rename
     * would break that lookup without any compile error.
     */
    public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f120055;
    public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f120056;
    public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f120057;
    public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f120058;
    public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f120059;
    public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f12005a;
    public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f12005b;
    public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f12005c;
    public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f12005d;
    public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f12005e;
    public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f12005f;
    public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f120060;
    public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f120061;
    public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f120062;
    public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f120063;
    public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f120064;
    public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f120065;
    public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f120066;
    public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f120067;
    public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f120068;
    public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f120069;
    public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f12006a;
    public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f12006b;
    public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f12006c;
    public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f12006d;
    public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f12006e;
    public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f12006f;
    public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f120070;
    public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f120071;
    public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f120072;
    public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f120073;
    public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f120074;
    public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f120075;
    public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f120076;
    public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f120077;
    public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f120078;
    public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f120079;
    /**
     * After the agc_ block the list returns to ordinary names, from album_name_all at 0x7f12007a
     * onward. Several short names in this stretch, such as cancel, delete, filter and ok, have no
     * prefix, so their ids are spread across the list rather than kept together.
     */
    public static final int album_name_all = 0x7f12007a;
    public static final int androidx_camera_default_config_provider = 0x7f12007b;
    /**
     * app_name holds index 124, the value 0x7f12007c. Its value only identifies the entry and says
     * nothing about the text behind it. A compare such as id == R$string.app_name is stable only
     * while the list keeps its current shape, which is why callers name the constant instead of
     * writing the number.
     */
    public static final int app_name = 0x7f12007c;
    public static final int appbar_scrolling_view_behavior = 0x7f12007d;
    public static final int banner_adapter_null_error = 0x7f12007e;
    public static final int banner_adapter_use_error = 0x7f12007f;
    public static final int bottom_sheet_behavior = 0x7f120080;
    public static final int bottomsheet_action_expand_halfway = 0x7f120081;
    /**
     * The button_ block is eight consecutive constants, 0x7f120082 to 0x7f120089. Pairs such as
     * button_apply and button_apply_default, or button_sure and button_sure_default, are separate
     * entries with separate ids; choosing one never falls back to the other.
     */
    public static final int button_apply = 0x7f120082;
    public static final int button_apply_default = 0x7f120083;
    public static final int button_back = 0x7f120084;
    public static final int button_ok = 0x7f120085;
    public static final int button_original = 0x7f120086;
    public static final int button_preview = 0x7f120087;
    public static final int button_sure = 0x7f120088;
    public static final int button_sure_default = 0x7f120089;
    /**
     * cancel at 0x7f12008a is one of several cancel-like names. The others are hms_cancel,
     * mtrl_picker_cancel, picture_cancel, pickerview_cancel, str_cancel, upsdk_cancel,
     * upsdk_ota_cancel, tips_not_wifi_cancel, umeng_union_download_dialog_cancel and
     * xpopup_cancel. Each is a distinct int, so two of them never compare equal, and swapping one
     * for another points at a different entry.
     */
    public static final int cancel = 0x7f12008a;
    public static final int certificate_accuracy = 0x7f12008b;
    public static final int certificate_challenge_time = 0x7f12008c;
    public static final int certificate_single = 0x7f12008d;
    public static final int certificate_synthesize = 0x7f12008e;
    public static final int certificate_through_capacity = 0x7f12008f;
    public static final int certificate_through_difficulty = 0x7f120090;
    public static final int character_counter_content_description = 0x7f120091;
    public static final int character_counter_overflowed_content_description = 0x7f120092;
    public static final int character_counter_pattern = 0x7f120093;
    public static final int chip_text = 0x7f120094;
    public static final int clear_text_end_icon_content_description = 0x7f120095;
    public static final int close_all = 0x7f120096;
    public static final int common_got_it = 0x7f120097;
    public static final int core_service_name = 0x7f120098;
    public static final int cv_app_name = 0x7f120099;
    /**
     * The two default_filedownloader_notification_ names, content and title, are adjacent entries,
     * at 0x7f12009a and 0x7f12009b.
     */
    public static final int default_filedownloader_notification_content = 0x7f12009a;
    public static final int default_filedownloader_notification_title = 0x7f12009b;
    public static final int define_roundedimageview = 0x7f12009c;
    public static final int delete = 0x7f12009d;
    public static final int domain_name = 0x7f12009e;
    public static final int empty_text = 0x7f12009f;
    /**
     * The error_ entries from error_file_type to error_under_quality take eleven consecutive
     * values, 0x7f1200a0 to 0x7f1200aa. error_over_count and error_over_count_default are distinct
     * ids in the same way as the button_ pairs.
     */
    public static final int error_file_type = 0x7f1200a0;
    public static final int error_gif = 0x7f1200a1;
    public static final int error_icon_content_description = 0x7f1200a2;
    public static final int error_no_video_activity = 0x7f1200a3;
    public static final int error_over_count = 0x7f1200a4;
    public static final int error_over_count_default = 0x7f1200a5;
    public static final int error_over_original_count = 0x7f1200a6;
    public static final int error_over_original_size = 0x7f1200a7;
    public static final int error_over_quality = 0x7f1200a8;
    public static final int error_type_conflict = 0x7f1200a9;
    public static final int error_under_quality = 0x7f1200aa;
    /**
     * The exo_ block spans 0x7f1200ab to 0x7f1200d2. That is 0xd2 minus 0xab, 39, plus one, giving
     * 40 constants for player controls, download status and track labels. Because the values have
     * no gaps, subtracting two ids in the block gives how many entries lie between them.
     */
    public static final int exo_controls_fastforward_description = 0x7f1200ab;
    public static final int exo_controls_fullscreen_description = 0x7f1200ac;
    public static final int exo_controls_hide = 0x7f1200ad;
    public static final int exo_controls_next_description = 0x7f1200ae;
    public static final int exo_controls_pause_description = 0x7f1200af;
    public static final int exo_controls_play_description = 0x7f1200b0;
    public static final int exo_controls_previous_description = 0x7f1200b1;
    public static final int exo_controls_repeat_all_description = 0x7f1200b2;
    public static final int exo_controls_repeat_off_description = 0x7f1200b3;
    public static final int exo_controls_repeat_one_description = 0x7f1200b4;
    public static final int exo_controls_rewind_description = 0x7f1200b5;
    public static final int exo_controls_show = 0x7f1200b6;
    public static final int exo_controls_shuffle_off_description = 0x7f1200b7;
    public static final int exo_controls_shuffle_on_description = 0x7f1200b8;
    public static final int exo_controls_stop_description = 0x7f1200b9;
    public static final int exo_controls_vr_description = 0x7f1200ba;
    public static final int exo_download_completed = 0x7f1200bb;
    public static final int exo_download_description = 0x7f1200bc;
    public static final int exo_download_downloading = 0x7f1200bd;
    public static final int exo_download_failed = 0x7f1200be;
    public static final int exo_download_notification_channel_name = 0x7f1200bf;
    public static final int exo_download_removing = 0x7f1200c0;
    public static final int exo_item_list = 0x7f1200c1;
    /**
     * The exo_track_ entries list bitrate, mono, resolution, the role_ labels, the selection_
     * labels, stereo, the surround variants and unknown in name order. exo_track_unknown, at
     * 0x7f1200d2, closes the exo_ run.
     */
    public static final int exo_track_bitrate = 0x7f1200c2;
    public static final int exo_track_mono = 0x7f1200c3;
    public static final int exo_track_resolution = 0x7f1200c4;
    public static final int exo_track_role_alternate = 0x7f1200c5;
    public static final int exo_track_role_closed_captions = 0x7f1200c6;
    public static final int exo_track_role_commentary = 0x7f1200c7;
    public static final int exo_track_role_supplementary = 0x7f1200c8;
    public static final int exo_track_selection_auto = 0x7f1200c9;
    public static final int exo_track_selection_none = 0x7f1200ca;
    public static final int exo_track_selection_title_audio = 0x7f1200cb;
    public static final int exo_track_selection_title_text = 0x7f1200cc;
    public static final int exo_track_selection_title_video = 0x7f1200cd;
    public static final int exo_track_stereo = 0x7f1200ce;
    public static final int exo_track_surround = 0x7f1200cf;
    public static final int exo_track_surround_5_point_1 = 0x7f1200d0;
    public static final int exo_track_surround_7_point_1 = 0x7f1200d1;
    public static final int exo_track_unknown = 0x7f1200d2;
    public static final int exposed_dropdown_menu_content_description = 0x7f1200d3;
    public static final int fab_transformation_scrim_behavior = 0x7f1200d4;
    public static final int fab_transformation_sheet_behavior = 0x7f1200d5;
    /**
     * The fgh_ block has seven entries from 0x7f1200d6 to 0x7f1200dc. Its mask_ and text_ names
     * are kept exactly as written.
     */
    public static final int fgh_mask_bottom = 0x7f1200d6;
    public static final int fgh_mask_top_pull = 0x7f1200d7;
    public static final int fgh_mask_top_release = 0x7f1200d8;
    public static final int fgh_text_game_over = 0x7f1200d9;
    public static final int fgh_text_loading = 0x7f1200da;
    public static final int fgh_text_loading_failed = 0x7f1200db;
    public static final int fgh_text_loading_finish = 0x7f1200dc;
    public static final int filter = 0x7f1200dd;
    /**
     * fri, at 0x7f1200de, is the first of seven weekday short names scattered through the list.
     * The others are mon 0x7f120150, sat 0x7f1201e0, sun 0x7f120250, thu 0x7f120251, tue
     * 0x7f120257 and wed 0x7f120292. Each sits where its name falls, so sun and thu are neighbours
     * while mon and tue are far apart. A day index cannot be turned into an id by arithmetic; a
     * lookup table of these seven constants is needed.
     */
    public static final int fri = 0x7f1200de;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1200df;
    /**
     * The hms_ block holds 26 entries, 0x7f1200e0 through 0x7f1200f9, covering abort, bind
     * failure, check, download, install, push channel, spoof and update texts. Names are used as
     * they stand.
     */
    public static final int hms_abort = 0x7f1200e0;
    public static final int hms_abort_message = 0x7f1200e1;
    public static final int hms_bindfaildlg_message = 0x7f1200e2;
    public static final int hms_bindfaildlg_title = 0x7f1200e3;
    public static final int hms_cancel = 0x7f1200e4;
    public static final int hms_check_failure = 0x7f1200e5;
    public static final int hms_checking = 0x7f1200e6;
    public static final int hms_confirm = 0x7f1200e7;
    public static final int hms_download_failure = 0x7f1200e8;
    public static final int hms_download_no_space = 0x7f1200e9;
    public static final int hms_download_retry = 0x7f1200ea;
    public static final int hms_downloading_loading = 0x7f1200eb;
    public static final int hms_install = 0x7f1200ec;
    public static final int hms_install_message = 0x7f1200ed;
    /**
     * hms_is_spoof and hms_spoof_hints are two separate entries with different ids, 0x7f1200ee and
     * 0x7f1200f3, even though their names share a word.
     */
    public static final int hms_is_spoof = 0x7f1200ee;
    public static final int hms_push_channel = 0x7f1200ef;
    public static final int hms_push_google = 0x7f1200f0;
    public static final int hms_push_vmall = 0x7f1200f1;
    public static final int hms_retry = 0x7f1200f2;
    public static final int hms_spoof_hints = 0x7f1200f3;
    public static final int hms_update = 0x7f1200f4;
    public static final int hms_update_continue = 0x7f1200f5;
    public static final int hms_update_message = 0x7f1200f6;
    public static final int hms_update_message_new = 0x7f1200f7;
    public static final int hms_update_nettype = 0x7f1200f8;
    public static final int hms_update_title = 0x7f1200f9;
    /**
     * From icon_content_description to item_view_role_description, mixed single names fill indices
     * 0xfa to 0xff. ijkplayer_dummy and the two service_name entries, core_service_name earlier
     * and inclass_service_name here, are plain string ids like every other field.
     */
    public static final int icon_content_description = 0x7f1200fa;
    public static final int ijkplayer_dummy = 0x7f1200fb;
    public static final int inclass_service_name = 0x7f1200fc;
    public static final int indicator_color_error = 0x7f1200fd;
    public static final int indicator_null_error = 0x7f1200fe;
    public static final int item_view_role_description = 0x7f1200ff;
    /**
     * The four jg_channel_name_p_ entries, suffixed default, high, low and min, sit at 0x7f120100
     * to 0x7f120103 in spelling order, not in priority order.
     */
    public static final int jg_channel_name_p_default = 0x7f120100;
    public static final int jg_channel_name_p_high = 0x7f120101;
    public static final int jg_channel_name_p_low = 0x7f120102;
    public static final int jg_channel_name_p_min = 0x7f120103;
    public static final int jump_ad = 0x7f120104;
    public static final int knowledge_point_show = 0x7f120105;
    /**
     * The leak_canary_ block has 34 entries from 0x7f120106 to 0x7f120127. They are labels,
     * notification texts and failure messages for the leak display and reporting screens.
     */
    public static final int leak_canary_analysis_failed = 0x7f120106;
    public static final int leak_canary_class_has_leaked = 0x7f120107;
    public static final int leak_canary_class_has_leaked_retaining = 0x7f120108;
    public static final int leak_canary_could_not_save_text = 0x7f120109;
    public static final int leak_canary_delete = 0x7f12010a;
    public static final int leak_canary_delete_all = 0x7f12010b;
    public static final int leak_canary_delete_all_leaks_title = 0x7f12010c;
    public static final int leak_canary_display_activity_label = 0x7f12010d;
    public static final int leak_canary_excluded_row = 0x7f12010e;
    public static final int leak_canary_failure_report = 0x7f12010f;
    public static final int leak_canary_help_detail = 0x7f120110;
    public static final int leak_canary_help_title = 0x7f120111;
    public static final int leak_canary_leak_excluded = 0x7f120112;
    public static final int leak_canary_leak_excluded_retaining = 0x7f120113;
    public static final int leak_canary_leak_list_title = 0x7f120114;
    public static final int leak_canary_no_leak_text = 0x7f120115;
    public static final int leak_canary_no_leak_title = 0x7f120116;
    public static final int leak_canary_notification_analysing = 0x7f120117;
    public static final int leak_canary_notification_channel = 0x7f120118;
    public static final int leak_canary_notification_dumping = 0x7f120119;
    public static final int leak_canary_notification_foreground_text = 0x7f12011a;
    public static final int leak_canary_notification_message = 0x7f12011b;
    public static final int leak_canary_notification_reporting = 0x7f12011c;
    public static final int leak_canary_permission_not_granted = 0x7f12011d;
    public static final int leak_canary_permission_notification_text = 0x7f12011e;
    public static final int leak_canary_permission_notification_title = 0x7f12011f;
    /**
     * The two leak_canary_result_failure_ reasons, no_disk_space and no_file, plus their title,
     * are three adjacent ids. Code that shows a failure must pick the reason constant by name,
     * since nothing in this table links the reasons to one another.
     */
    public static final int leak_canary_result_failure_no_disk_space = 0x7f120120;
    public static final int leak_canary_result_failure_no_file = 0x7f120121;
    public static final int leak_canary_result_failure_title = 0x7f120122;
    public static final int leak_canary_share_heap_dump = 0x7f120123;
    public static final int leak_canary_share_leak = 0x7f120124;
    public static final int leak_canary_share_with = 0x7f120125;
    public static final int leak_canary_storage_permission_activity_label = 0x7f120126;
    public static final int leak_canary_toast_heap_dump = 0x7f120127;
    /**
     * The library_roundedimageview_ block has nine entries, 0x7f120128 to 0x7f120130, whose names
     * describe a library: author, authorWebsite, isOpenSource, libraryDescription, libraryName,
     * libraryVersion, libraryWebsite, licenseId and repositoryLink. The mixed-case parts of these
     * names are part of the identifier and must match exactly.
     */
    public static final int library_roundedimageview_author = 0x7f120128;
    public static final int library_roundedimageview_authorWebsite = 0x7f120129;
    public static final int library_roundedimageview_isOpenSource = 0x7f12012a;
    public static final int library_roundedimageview_libraryDescription = 0x7f12012b;
    public static final int library_roundedimageview_libraryName = 0x7f12012c;
    public static final int library_roundedimageview_libraryVersion = 0x7f12012d;
    public static final int library_roundedimageview_libraryWebsite = 0x7f12012e;
    public static final int library_roundedimageview_licenseId = 0x7f12012f;
    public static final int library_roundedimageview_repositoryLink = 0x7f120130;
    /**
     * load_end, load_failed and loading are three adjacent loading-state entries, 0x7f120131 to
     * 0x7f120133. They are separate from the srl_, fgh_ and x_recycler_ loading texts further on.
     */
    public static final int load_end = 0x7f120131;
    public static final int load_failed = 0x7f120132;
    public static final int loading = 0x7f120133;
    public static final int login_btn_text = 0x7f120134;
    public static final int login_user_num_limit = 0x7f120135;
    /**
     * The main_ entries run from 0x7f120136 to 0x7f120140. main_home_guide_1 to _3 are
     * consecutive, 0x7f120138 to 0x7f12013a, but main_reward_guide_1 and main_study_reward_guide_1
     * are placed after main_my because of spelling.
     */
    public static final int main_find = 0x7f120136;
    public static final int main_home = 0x7f120137;
    public static final int main_home_guide_1 = 0x7f120138;
    public static final int main_home_guide_2 = 0x7f120139;
    public static final int main_home_guide_3 = 0x7f12013a;
    public static final int main_in_class = 0x7f12013b;
    public static final int main_learning_situation = 0x7f12013c;
    public static final int main_my = 0x7f12013d;
    public static final int main_reward_guide_1 = 0x7f12013e;
    public static final int main_study_reward_guide_1 = 0x7f12013f;
    public static final int main_video = 0x7f120140;
    /**
     * The material_ block has 15 entries from 0x7f120141 to 0x7f12014f, for clock, hour and minute
     * selection, slider range and time picker texts.
     */
    public static final int material_clock_display_divider = 0x7f120141;
    public static final int material_clock_toggle_content_description = 0x7f120142;
    public static final int material_hour_selection = 0x7f120143;
    public static final int material_hour_suffix = 0x7f120144;
    public static final int material_minute_selection = 0x7f120145;
    public static final int material_minute_suffix = 0x7f120146;
    public static final int material_slider_range_end = 0x7f120147;
    public static final int material_slider_range_start = 0x7f120148;
    public static final int material_timepicker_am = 0x7f120149;
    public static final int material_timepicker_clock_mode_description = 0x7f12014a;
    public static final int material_timepicker_hour = 0x7f12014b;
    public static final int material_timepicker_minute = 0x7f12014c;
    public static final int material_timepicker_pm = 0x7f12014d;
    public static final int material_timepicker_select_time = 0x7f12014e;
    public static final int material_timepicker_text_input_mode_description = 0x7f12014f;
    public static final int mon = 0x7f120150;
    /**
     * more_than_three_mobile1 and more_than_three_mobile2 are adjacent ids, 0x7f120151 and
     * 0x7f120152. The trailing digit is part of the name and does not follow from any arithmetic.
     */
    public static final int more_than_three_mobile1 = 0x7f120151;
    public static final int more_than_three_mobile2 = 0x7f120152;
    public static final int msg_max_number = 0x7f120153;
    /**
     * The mtrl_ block holds 35 entries, 0x7f120154 to 0x7f120176. Most are mtrl_picker_
     * date-picker texts covering headers, invalid input, range headers and mode toggles.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f120154;
    public static final int mtrl_chip_close_icon_content_description = 0x7f120155;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f120156;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f120157;
    public static final int mtrl_picker_a11y_next_month = 0x7f120158;
    public static final int mtrl_picker_a11y_prev_month = 0x7f120159;
    public static final int mtrl_picker_announce_current_selection = 0x7f12015a;
    public static final int mtrl_picker_cancel = 0x7f12015b;
    public static final int mtrl_picker_confirm = 0x7f12015c;
    public static final int mtrl_picker_date_header_selected = 0x7f12015d;
    public static final int mtrl_picker_date_header_title = 0x7f12015e;
    public static final int mtrl_picker_date_header_unselected = 0x7f12015f;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f120160;
    /**
     * The three mtrl_picker_invalid_format entries, the plain one, _example and _use, are
     * consecutive, followed by mtrl_picker_invalid_range, so four invalid-input ids sit side by
     * side from 0x7f120161 to 0x7f120164.
     */
    public static final int mtrl_picker_invalid_format = 0x7f120161;
    public static final int mtrl_picker_invalid_format_example = 0x7f120162;
    public static final int mtrl_picker_invalid_format_use = 0x7f120163;
    public static final int mtrl_picker_invalid_range = 0x7f120164;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f120165;
    public static final int mtrl_picker_out_of_range = 0x7f120166;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f120167;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f120168;
    public static final int mtrl_picker_range_header_selected = 0x7f120169;
    public static final int mtrl_picker_range_header_title = 0x7f12016a;
    public static final int mtrl_picker_range_header_unselected = 0x7f12016b;
    public static final int mtrl_picker_save = 0x7f12016c;
    public static final int mtrl_picker_text_input_date_hint = 0x7f12016d;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f12016e;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f12016f;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f120170;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f120171;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f120172;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120173;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f120174;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120175;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f120176;
    public static final int nav_app_bar_navigate_up_description = 0x7f120177;
    public static final int nav_app_bar_open_drawer_description = 0x7f120178;
    /**
     * network_error at 0x7f120179 and str_network_error at 0x7f120221 are two distinct entries.
     * Likewise no_net and str_no_data are different constants, so replacing one name with a
     * look-alike changes which entry is referenced.
     */
    public static final int network_error = 0x7f120179;
    public static final int no_more_text = 0x7f12017a;
    public static final int no_net = 0x7f12017b;
    public static final int no_url = 0x7f12017c;
    /**
     * ok at 0x7f12017d sits apart from button_ok, str_ok, xpopup_ok and str_wrong_subject_ok. Each
     * is its own id.
     */
    public static final int ok = 0x7f12017d;
    public static final int open_all = 0x7f12017e;
    /**
     * The six order_ entries span 0x7f12017f to 0x7f120184 and cover learn-bean apply, return and
     * change texts.
     */
    public static final int order_apply_learn_bean = 0x7f12017f;
    public static final int order_apply_return_learn_bean = 0x7f120180;
    public static final int order_change_again = 0x7f120181;
    public static final int order_go_change = 0x7f120182;
    public static final int order_immediately_change = 0x7f120183;
    public static final int order_return_learn_bean_success = 0x7f120184;
    public static final int password_toggle_content_description = 0x7f120185;
    /**
     * The four path_ entries, 0x7f120186 to 0x7f120189, are string ids like the rest; nothing in
     * this class ties them to a drawable or a path.
     */
    public static final int path_password_eye = 0x7f120186;
    public static final int path_password_eye_mask_strike_through = 0x7f120187;
    public static final int path_password_eye_mask_visible = 0x7f120188;
    public static final int path_password_strike_through = 0x7f120189;
    public static final int photo_grid_capture = 0x7f12018a;
    /**
     * The pickerview_ block is eight consecutive constants, 0x7f12018b to 0x7f120192: cancel, day,
     * hours, minutes, month, seconds, submit, year. They are in spelling order, so the time units
     * are not in size order; submit falls between seconds and year.
     */
    public static final int pickerview_cancel = 0x7f12018b;
    public static final int pickerview_day = 0x7f12018c;
    public static final int pickerview_hours = 0x7f12018d;
    public static final int pickerview_minutes = 0x7f12018e;
    public static final int pickerview_month = 0x7f12018f;
    public static final int pickerview_seconds = 0x7f120190;
    public static final int pickerview_submit = 0x7f120191;
    public static final int pickerview_year = 0x7f120192;
    /**
     * The picture_ block is the largest prefix run here, with 61 entries from 0x7f120193 to
     * 0x7f1201cf. It covers audio, camera, selection limits, preview, recording, saving and
     * warning texts.
     */
    public static final int picture_all_audio = 0x7f120193;
    public static final int picture_audio = 0x7f120194;
    public static final int picture_audio_empty = 0x7f120195;
    public static final int picture_audio_error = 0x7f120196;
    public static final int picture_camera = 0x7f120197;
    public static final int picture_camera_roll = 0x7f120198;
    public static final int picture_camera_roll_num = 0x7f120199;
    public static final int picture_cancel = 0x7f12019a;
    public static final int picture_choose_limit_seconds = 0x7f12019b;
    public static final int picture_choose_max_seconds = 0x7f12019c;
    public static final int picture_choose_min_seconds = 0x7f12019d;
    public static final int picture_completed = 0x7f12019e;
    public static final int picture_confirm = 0x7f12019f;
    public static final int picture_data_exception = 0x7f1201a0;
    public static final int picture_data_null = 0x7f1201a1;
    public static final int picture_done = 0x7f1201a2;
    public static final int picture_done_front_num = 0x7f1201a3;
    public static final int picture_empty = 0x7f1201a4;
    public static final int picture_empty_audio_title = 0x7f1201a5;
    public static final int picture_empty_title = 0x7f1201a6;
    public static final int picture_error = 0x7f1201a7;
    public static final int picture_gif_tag = 0x7f1201a8;
    public static final int picture_go_setting = 0x7f1201a9;
    public static final int picture_jurisdiction = 0x7f1201aa;
    public static final int picture_know = 0x7f1201ab;
    public static final int picture_long_chart = 0x7f1201ac;
    /**
     * picture_message_audio_max_num, picture_message_max_num and picture_message_video_max_num are
     * three separate limit messages at 0x7f1201ad to 0x7f1201af. Code that reports a limit must
     * choose the one matching the media type, since the ids do not relate to one another.
     */
    public static final int picture_message_audio_max_num = 0x7f1201ad;
    public static final int picture_message_max_num = 0x7f1201ae;
    public static final int picture_message_video_max_num = 0x7f1201af;
    public static final int picture_min_img_num = 0x7f1201b0;
    public static final int picture_min_video_num = 0x7f1201b1;
    public static final int picture_not_crop_data = 0x7f1201b2;
    public static final int picture_original_image = 0x7f1201b3;
    public static final int picture_pause_audio = 0x7f1201b4;
    public static final int picture_photo_camera = 0x7f1201b5;
    public static final int picture_photo_pictures = 0x7f1201b6;
    public static final int picture_photo_recording = 0x7f1201b7;
    public static final int picture_photograph = 0x7f1201b8;
    public static final int picture_play_audio = 0x7f1201b9;
    public static final int picture_please = 0x7f1201ba;
    public static final int picture_please_select = 0x7f1201bb;
    public static final int picture_preview = 0x7f1201bc;
    public static final int picture_preview_image_num = 0x7f1201bd;
    public static final int picture_preview_num = 0x7f1201be;
    public static final int picture_prompt = 0x7f1201bf;
    public static final int picture_prompt_content = 0x7f1201c0;
    public static final int picture_quit_audio = 0x7f1201c1;
    public static final int picture_record_video = 0x7f1201c2;
    public static final int picture_recording_time_is_short = 0x7f1201c3;
    public static final int picture_rule = 0x7f1201c4;
    public static final int picture_save_error = 0x7f1201c5;
    public static final int picture_save_success = 0x7f1201c6;
    public static final int picture_select = 0x7f1201c7;
    public static final int picture_send = 0x7f1201c8;
    public static final int picture_send_num = 0x7f1201c9;
    public static final int picture_stop_audio = 0x7f1201ca;
    public static final int picture_take_picture = 0x7f1201cb;
    public static final int picture_tape = 0x7f1201cc;
    public static final int picture_video_error = 0x7f1201cd;
    public static final int picture_video_toast = 0x7f1201ce;
    public static final int picture_warning = 0x7f1201cf;
    /**
     * The preview_ entries, 0x7f1201d0 to 0x7f1201da, include the two volume names
     * preview_volume_first and preview_volume_second as adjacent ids.
     */
    public static final int preview_exercises_done = 0x7f1201d0;
    public static final int preview_learn_progress = 0x7f1201d1;
    public static final int preview_please_choose_grade = 0x7f1201d2;
    public static final int preview_please_choose_textbook = 0x7f1201d3;
    public static final int preview_public_des = 0x7f1201d4;
    public static final int preview_public_school = 0x7f1201d5;
    public static final int preview_resource_accelerate = 0x7f1201d6;
    public static final int preview_training_des = 0x7f1201d7;
    public static final int preview_training_school = 0x7f1201d8;
    public static final int preview_volume_first = 0x7f1201d9;
    public static final int preview_volume_second = 0x7f1201da;
    public static final int privacy_agreement = 0x7f1201db;
    public static final int progress_please_wait = 0x7f1201dc;
    public static final int push_cat_body = 0x7f1201dd;
    public static final int push_cat_head = 0x7f1201de;
    public static final int rule = 0x7f1201df;
    public static final int sat = 0x7f1201e0;
    /**
     * The seven score_report_ entries, 0x7f1201e1 to 0x7f1201e7, are listed alphabetically:
     * challenge, correct, credit, error, no, simulation, time. That order may differ from the
     * order they are shown in a report.
     */
    public static final int score_report_challenge_number = 0x7f1201e1;
    public static final int score_report_correct_number = 0x7f1201e2;
    public static final int score_report_credit_number = 0x7f1201e3;
    public static final int score_report_error_number = 0x7f1201e4;
    public static final int score_report_no_number = 0x7f1201e5;
    public static final int score_report_simulation_number = 0x7f1201e6;
    public static final int score_report_time_number = 0x7f1201e7;
    public static final int search_menu_title = 0x7f1201e8;
    /**
     * The srl_ block has 17 entries, 0x7f1201e9 to 0x7f1201f9. Its footer_ states (failed, finish,
     * loading, nothing, pulling, refreshing, release) and header_ states (failed, finish, loading,
     * pulling, refreshing, release, secondary, update) are kept apart. The same state name in the
     * two groups maps to different ids; for example srl_footer_failed is 0x7f1201eb and
     * srl_header_failed is 0x7f1201f2.
     */
    public static final int srl_component_falsify = 0x7f1201e9;
    public static final int srl_content_empty = 0x7f1201ea;
    public static final int srl_footer_failed = 0x7f1201eb;
    public static final int srl_footer_finish = 0x7f1201ec;
    public static final int srl_footer_loading = 0x7f1201ed;
    public static final int srl_footer_nothing = 0x7f1201ee;
    public static final int srl_footer_pulling = 0x7f1201ef;
    public static final int srl_footer_refreshing = 0x7f1201f0;
    public static final int srl_footer_release = 0x7f1201f1;
    public static final int srl_header_failed = 0x7f1201f2;
    public static final int srl_header_finish = 0x7f1201f3;
    public static final int srl_header_loading = 0x7f1201f4;
    public static final int srl_header_pulling = 0x7f1201f5;
    public static final int srl_header_refreshing = 0x7f1201f6;
    public static final int srl_header_release = 0x7f1201f7;
    public static final int srl_header_secondary = 0x7f1201f8;
    public static final int srl_header_update = 0x7f1201f9;
    public static final int status_bar_notification_info_overflow = 0x7f1201fa;
    /**
     * The str_ block holds 83 entries from 0x7f1201fb to 0x7f12024d, with names for answers,
     * messages, VIP, wrong-question and guide screens. string_first and string_invitation come
     * after it, because the underscore in str_ sorts before the i in string.
     */
    public static final int str_active_user_offline = 0x7f1201fb;
    public static final int str_all_wrong_count = 0x7f1201fc;
    public static final int str_answer_card = 0x7f1201fd;
    public static final int str_answer_card_detail = 0x7f1201fe;
    public static final int str_answer_commit = 0x7f1201ff;
    public static final int str_answer_continue = 0x7f120200;
    public static final int str_answer_report_title = 0x7f120201;
    public static final int str_answer_start = 0x7f120202;
    public static final int str_answer_unstart = 0x7f120203;
    public static final int str_big_vip_over = 0x7f120204;
    public static final int str_cancel = 0x7f120205;
    public static final int str_change_secret_offline = 0x7f120206;
    public static final int str_check_agreement_tips = 0x7f120207;
    public static final int str_clear_read = 0x7f120208;
    public static final int str_close = 0x7f120209;
    public static final int str_coming_soon = 0x7f12020a;
    /**
     * str_device_goes_offline1 and str_device_goes_offline2 are adjacent ids, 0x7f12020b and
     * 0x7f12020c, in the same way as the more_than_three_mobile pair.
     */
    public static final int str_device_goes_offline1 = 0x7f12020b;
    public static final int str_device_goes_offline2 = 0x7f12020c;
    public static final int str_exercise_title_undo = 0x7f12020d;
    public static final int str_find_password = 0x7f12020e;
    public static final int str_get_bean = 0x7f12020f;
    /**
     * The six str_guide_ entries alternate a plain des and a bottom_des for each page. Their
     * values run first_bottom_des 0x7f120210, first_des 0x7f120211, then second and third in the
     * same pattern. The bottom_des id comes before the des id for the same page, so code stepping
     * through pages cannot assume des is the lower value.
     */
    public static final int str_guide_first_bottom_des = 0x7f120210;
    public static final int str_guide_first_des = 0x7f120211;
    public static final int str_guide_second_bottom_des = 0x7f120212;
    public static final int str_guide_second_des = 0x7f120213;
    public static final int str_guide_third_bottom_des = 0x7f120214;
    public static final int str_guide_third_des = 0x7f120215;
    public static final int str_happy_practice = 0x7f120216;
    public static final int str_home_after_class = 0x7f120217;
    public static final int str_home_before_class = 0x7f120218;
    /**
     * The seven str_message_ categories, activity, detail, homework, notice, order, security and
     * system, sit at 0x7f120219 to 0x7f12021f. Any code mapping a message kind to a label has to
     * list these by name.
     */
    public static final int str_message_activity = 0x7f120219;
    public static final int str_message_detail = 0x7f12021a;
    public static final int str_message_homework = 0x7f12021b;
    public static final int str_message_notice = 0x7f12021c;
    public static final int str_message_order = 0x7f12021d;
    public static final int str_message_security = 0x7f12021e;
    public static final int str_message_system = 0x7f12021f;
    public static final int str_mine_my_ability = 0x7f120220;
    public static final int str_network_error = 0x7f120221;
    public static final int str_no_data = 0x7f120222;
    public static final int str_no_data_inclass = 0x7f120223;
    public static final int str_no_open_vip = 0x7f120224;
    public static final int str_no_sim_tips = 0x7f120225;
    public static final int str_not_login_inclass = 0x7f120226;
    public static final int str_not_login_learning_situation = 0x7f120227;
    public static final int str_not_vip_inclass = 0x7f120228;
    public static final int str_ok = 0x7f120229;
    public static final int str_paper_test = 0x7f12022a;
    public static final int str_photo_album = 0x7f12022b;
    public static final int str_practice_result = 0x7f12022c;
    public static final int str_preview_card_title = 0x7f12022d;
    public static final int str_problem_diagnose = 0x7f12022e;
    public static final int str_read_finished = 0x7f12022f;
    public static final int str_read_last = 0x7f120230;
    public static final int str_related_video = 0x7f120231;
    public static final int str_reset = 0x7f120232;
    public static final int str_special_promote_analysis = 0x7f120233;
    public static final int str_special_promote_card_title = 0x7f120234;
    public static final int str_subject_math = 0x7f120235;
    public static final int str_take_photo = 0x7f120236;
    public static final int str_user_info_changed = 0x7f120237;
    public static final int str_user_login_invalid = 0x7f120238;
    public static final int str_user_not_login = 0x7f120239;
    /**
     * The str_vip_ entries run 0x7f12023a to 0x7f120241. str_vip_open_dialog and
     * str_vip_opened_dialog are different constants that differ by only two letters, at 0x7f12023c
     * and 0x7f120240.
     */
    public static final int str_vip_end_time = 0x7f12023a;
    public static final int str_vip_expired = 0x7f12023b;
    public static final int str_vip_open_dialog = 0x7f12023c;
    public static final int str_vip_open_dialog_end_time = 0x7f12023d;
    public static final int str_vip_open_record = 0x7f12023e;
    public static final int str_vip_open_time = 0x7f12023f;
    public static final int str_vip_opened_dialog = 0x7f120240;
    public static final int str_vip_page_title = 0x7f120241;
    /**
     * The str_wrong_ entries end the str_ block. str_wrong_subject_accuracy_format2 keeps its
     * trailing digit as part of the name. str_wrong_topic_tip_all and str_wrong_topic_tip_week,
     * 0x7f12024c and 0x7f12024d, are the last two str_ ids.
     */
    public static final int str_wrong_question_detail = 0x7f120242;
    public static final int str_wrong_subject_accuracy_format2 = 0x7f120243;
    public static final int str_wrong_subject_commit = 0x7f120244;
    public static final int str_wrong_subject_detail = 0x7f120245;
    public static final int str_wrong_subject_exercise = 0x7f120246;
    public static final int str_wrong_subject_minclass = 0x7f120247;
    public static final int str_wrong_subject_modify_detail = 0x7f120248;
    public static final int str_wrong_subject_modify_exercise = 0x7f120249;
    public static final int str_wrong_subject_ok = 0x7f12024a;
    public static final int str_wrong_subject_start = 0x7f12024b;
    public static final int str_wrong_topic_tip_all = 0x7f12024c;
    public static final int str_wrong_topic_tip_week = 0x7f12024d;
    public static final int string_first = 0x7f12024e;
    public static final int string_invitation = 0x7f12024f;
    public static final int sun = 0x7f120250;
    public static final int thu = 0x7f120251;
    /**
     * The three tips_not_wifi entries, the plain one, _cancel and _confirm, are consecutive at
     * 0x7f120252 to 0x7f120254.
     */
    public static final int tips_not_wifi = 0x7f120252;
    public static final int tips_not_wifi_cancel = 0x7f120253;
    public static final int tips_not_wifi_confirm = 0x7f120254;
    /**
     * tray__authority keeps its double underscore; a lookup by text name must include both
     * underscores to reach 0x7f120255.
     */
    public static final int tray__authority = 0x7f120255;
    public static final int try_again = 0x7f120256;
    public static final int tue = 0x7f120257;
    /**
     * The ucrop_ block has seven entries, 0x7f120258 to 0x7f12025e, for crop, rotate, scale and
     * edit labels. ucrop_gif_tag is a separate id from picture_gif_tag at 0x7f1201a8.
     */
    public static final int ucrop_crop = 0x7f120258;
    public static final int ucrop_gif_tag = 0x7f120259;
    public static final int ucrop_label_edit_photo = 0x7f12025a;
    public static final int ucrop_label_original = 0x7f12025b;
    public static final int ucrop_menu_crop = 0x7f12025c;
    public static final int ucrop_rotate = 0x7f12025d;
    public static final int ucrop_scale = 0x7f12025e;
    /**
     * The umeng_ block has 22 entries from 0x7f12025f to 0x7f120274. There are six
     * umeng_socialize_ share-target names, one umeng_splash_ countdown, and 15
     * umeng_union_download_ dialog, toast and tip texts.
     */
    public static final int umeng_socialize_sharetodouban = 0x7f12025f;
    public static final int umeng_socialize_sharetolinkin = 0x7f120260;
    public static final int umeng_socialize_sharetorenren = 0x7f120261;
    public static final int umeng_socialize_sharetosina = 0x7f120262;
    public static final int umeng_socialize_sharetotencent = 0x7f120263;
    public static final int umeng_socialize_sharetotwitter = 0x7f120264;
    public static final int umeng_splash_skip_countdown = 0x7f120265;
    public static final int umeng_union_download_app_permissions = 0x7f120266;
    public static final int umeng_union_download_app_privacy = 0x7f120267;
    public static final int umeng_union_download_complete_tips = 0x7f120268;
    public static final int umeng_union_download_delete_dialog_msg = 0x7f120269;
    public static final int umeng_union_download_delete_dialog_tips = 0x7f12026a;
    public static final int umeng_union_download_dialog_cancel = 0x7f12026b;
    public static final int umeng_union_download_dialog_sure = 0x7f12026c;
    public static final int umeng_union_download_download_task_is_full = 0x7f12026d;
    public static final int umeng_union_download_error_tips = 0x7f12026e;
    public static final int umeng_union_download_error_toast = 0x7f12026f;
    public static final int umeng_union_download_install_no_permission_tips = 0x7f120270;
    public static final int umeng_union_download_pause_toast = 0x7f120271;
    public static final int umeng_union_download_paused_tips = 0x7f120272;
    public static final int umeng_union_download_right_now = 0x7f120273;
    public static final int umeng_union_download_start_toast = 0x7f120274;
    /**
     * The upsdk_ block has 23 entries from 0x7f120275 to 0x7f12028b, for app download, install,
     * update check and cancel prompts. upsdk_cancel and upsdk_ota_cancel are distinct ids.
     */
    public static final int upsdk_app_download_info_new = 0x7f120275;
    public static final int upsdk_app_download_installing = 0x7f120276;
    public static final int upsdk_app_size = 0x7f120277;
    public static final int upsdk_app_version = 0x7f120278;
    public static final int upsdk_appstore_install = 0x7f120279;
    public static final int upsdk_cancel = 0x7f12027a;
    public static final int upsdk_checking_update_prompt = 0x7f12027b;
    public static final int upsdk_choice_update = 0x7f12027c;
    public static final int upsdk_detail = 0x7f12027d;
    public static final int upsdk_getting_message_fail_prompt_toast = 0x7f12027e;
    public static final int upsdk_mobile_dld_warn = 0x7f12027f;
    public static final int upsdk_no_available_network_prompt_toast = 0x7f120280;
    public static final int upsdk_ota_app_name = 0x7f120281;
    public static final int upsdk_ota_cancel = 0x7f120282;
    public static final int upsdk_ota_force_cancel_new = 0x7f120283;
    public static final int upsdk_ota_notify_updatebtn = 0x7f120284;
    public static final int upsdk_ota_title = 0x7f120285;
    public static final int upsdk_storage_utils = 0x7f120286;
    public static final int upsdk_store_url = 0x7f120287;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f120288;
    public static final int upsdk_third_app_dl_install_failed = 0x7f120289;
    public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f12028a;
    public static final int upsdk_update_check_no_new_version = 0x7f12028b;
    /**
     * The six video_ entries span 0x7f12028c to 0x7f120291. wed at 0x7f120292 follows them because
     * of its name, not because it relates to video.
     */
    public static final int video_all_right = 0x7f12028c;
    public static final int video_answer = 0x7f12028d;
    public static final int video_knowledge_of_intelligence = 0x7f12028e;
    public static final int video_light_first_level = 0x7f12028f;
    public static final int video_no_student_analysis_tip = 0x7f120290;
    public static final int video_question_number = 0x7f120291;
    public static final int wed = 0x7f120292;
    /**
     * The x_recycler_ block has five list-state entries, 0x7f120293 to 0x7f120297. It comes before
     * xpopup_ because the underscore in x_ sorts ahead of the letter p.
     */
    public static final int x_recycler_click_load_more = 0x7f120293;
    public static final int x_recycler_data_empty = 0x7f120294;
    public static final int x_recycler_load_error = 0x7f120295;
    public static final int x_recycler_load_more_message = 0x7f120296;
    public static final int x_recycler_more_not = 0x7f120297;
    /**
     * The six xpopup_ entries, 0x7f120298 to 0x7f12029d, close the list. They are separate from
     * the _xpopup_ext_ time labels at the top, which start with a leading underscore.
     */
    public static final int xpopup_cancel = 0x7f120298;
    public static final int xpopup_image_not_exist = 0x7f120299;
    public static final int xpopup_ok = 0x7f12029a;
    public static final int xpopup_save = 0x7f12029b;
    public static final int xpopup_saved_fail = 0x7f12029c;
    /**
     * Last constant in the table: 0x7f12029d is index 0x29d, or 669, so the class defines 670 ids
     * in total. The next free value in this range would be 0x7f12029e; any code that checks
     * whether an int falls in this range would use these two ends.
     */
    public static final int xpopup_saved_to_gallery = 0x7f12029d;

    /**
     * The private, empty constructor keeps the class from being instantiated from outside.
     * Together with the final modifier on the class, the static int fields above are its only
     * usable members.
     */
    private R$string() {
    }
}
