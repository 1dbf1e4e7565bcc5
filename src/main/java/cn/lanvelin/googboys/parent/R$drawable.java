/*
 * Maps each field name to a fixed int id and holds no other state. Every field is public, static
 * and final with a literal initializer, so the Java compiler copies each value into any class that
 * reads it. The values rise by one from 0x7f080006 to 0x7f080333, ordered by comparing the names
 * as strings, which gives 814 distinct ids. The private constructor means the class is used only
 * through its static fields.
 */
package cn.lanvelin.googboys.parent;

/**
 * The $ is part of the identifier, so Java source must spell the type as R$drawable. Being final,
 * it cannot be subclassed. All ids sit below 0x80000000, so they are positive ints and signed
 * comparison keeps the same order as the names.
 */
public final class R$drawable {
  /**
   * Lowest id in the class. A leading underscore puts this name first because '_' (0x5F) compares
   * below every lowercase letter that starts the other names.
   */
  public static final int _xpopup_shadow = 0x7f080006;

  /**
   * This field and the one above are constant variables, so a class that reads one holds a copied
   * value; changing a literal here has no effect on that class until it is recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  /**
   * The _anim name comes right after its base name because a string that is a prefix of another
   * sorts first, giving 0x7f08000a and then 0x7f08000b.
   */
  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * Sibling names that differ only in a trailing number still get separate, adjacent ids
   * (0x7f08000c and 0x7f08000d), so each must be referenced by its own field.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  /**
   * Last id in the abc_ run, 0x7f08005c. The next field, answer_card_bg_correct_r100, follows
   * because 'b' sorts before 'n' at the second character.
   */
  public static final int abc_vector_test = 0x7f08005c;

  public static final int answer_card_bg_correct_r100 = 0x7f08005d;

  public static final int answer_card_bg_error_r100 = 0x7f08005e;

  public static final int answer_card_btn_disable_r100 = 0x7f08005f;

  public static final int answer_card_btn_enable_r100 = 0x7f080060;

  /**
   * The _2 variant is the enable_r100 id plus one (0x7f080060 to 0x7f080061) only because of name
   * order. The code sets no rule that variants stay adjacent.
   */
  public static final int answer_card_btn_enable_r100_2 = 0x7f080061;

  public static final int answer_card_btn_error_r100 = 0x7f080062;

  public static final int avd_hide_password = 0x7f080063;

  public static final int avd_show_password = 0x7f080064;

  public static final int bg_line_e5e5e5 = 0x7f080065;

  public static final int bg_number_addsubtract_border = 0x7f080066;

  public static final int bg_number_addsubtract_disable_btn = 0x7f080067;

  public static final int bg_number_addsubtract_divider = 0x7f080068;

  public static final int bg_number_addsubtract_enable_btn = 0x7f080069;

  public static final int bg_number_addsubtract_left = 0x7f08006a;

  public static final int bg_number_addsubtract_right = 0x7f08006b;

  public static final int bg_shadow_white = 0x7f08006c;

  public static final int bg_shadow_white_radius_10 = 0x7f08006d;

  public static final int bg_share_game_width = 0x7f08006e;

  public static final int bg_test_detail_ffffff_12 = 0x7f08006f;

  public static final int bg_toast = 0x7f080070;

  public static final int bg_white_toast = 0x7f080071;

  public static final int blue_selected_bt_25 = 0x7f080072;

  public static final int blue_unselected_bt_25 = 0x7f080073;

  public static final int btn_checkbox_checked_mtrl = 0x7f080074;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080075;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080076;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080077;

  public static final int btn_disable_bg_black_90_r22 = 0x7f080078;

  public static final int btn_disable_bg_gray = 0x7f080079;

  public static final int btn_disable_bg_gray_r100 = 0x7f08007a;

  public static final int btn_disable_bg_gray_r12 = 0x7f08007b;

  public static final int btn_disable_bg_gray_r22 = 0x7f08007c;

  public static final int btn_disable_bg_gray_r25 = 0x7f08007d;

  public static final int btn_disable_bg_gray_r8 = 0x7f08007e;

  public static final int btn_disable_f6f6f6_r100 = 0x7f08007f;

  public static final int btn_disable_f6f6f6_r22 = 0x7f080080;

  public static final int btn_disable_f7f7f7_r100 = 0x7f080081;

  public static final int btn_disable_f7f7f7_r22 = 0x7f080082;

  public static final int btn_disable_question_bg_gray2_r25 = 0x7f080083;

  public static final int btn_disable_question_bg_gray_r25 = 0x7f080084;

  public static final int btn_disable_white_r8 = 0x7f080085;

  public static final int btn_enable_32c5ff_r100 = 0x7f080086;

  public static final int btn_enable_32c5ff_r22 = 0x7f080087;

  public static final int btn_enable_bg_ff8413_r22 = 0x7f080088;

  public static final int btn_enable_bg_primary_color = 0x7f080089;

  public static final int btn_enable_bg_primary_color_r100 = 0x7f08008a;

  public static final int btn_enable_bg_primary_color_r12 = 0x7f08008b;

  public static final int btn_enable_bg_primary_color_r22 = 0x7f08008c;

  public static final int btn_enable_bg_primary_color_r25 = 0x7f08008d;

  public static final int btn_enable_bg_primary_color_r8 = 0x7f08008e;

  public static final int btn_enable_question_bg_blue_color_r25 = 0x7f08008f;

  public static final int btn_enable_question_bg_error_color_r12 = 0x7f080090;

  public static final int btn_enable_question_bg_error_color_r25 = 0x7f080091;

  public static final int btn_enable_question_bg_green_color_r25 = 0x7f080092;

  public static final int btn_enable_question_bg_org_color_r25 = 0x7f080093;

  public static final int btn_enable_question_bg_purple_color_r25 = 0x7f080094;

  public static final int btn_enable_question_bg_yellow_color_r25 = 0x7f080095;

  public static final int btn_enable_yellow_r8 = 0x7f080096;

  public static final int btn_radio_off_mtrl = 0x7f080097;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080098;

  public static final int btn_radio_on_mtrl = 0x7f080099;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08009a;

  public static final int cv_bg_material = 0x7f08009b;

  public static final int design_bottom_navigation_item_background = 0x7f08009c;

  public static final int design_fab_background = 0x7f08009d;

  /**
   * These two fields differ only by a suffix and sit next to each other, at 0x7f08009e and
   * 0x7f08009f.
   */
  public static final int design_ic_visibility = 0x7f08009e;

  public static final int design_ic_visibility_off = 0x7f08009f;

  public static final int design_password_eye = 0x7f0800a0;

  public static final int design_snackbar_background = 0x7f0800a1;

  public static final int down_bg = 0x7f0800a2;

  public static final int down_bg_line_r20 = 0x7f0800a3;

  /**
   * Holds 0x7f0800a4. None of the ids in this class is 0, so 0 never matches any field here.
   */
  public static final int empty_drawable = 0x7f0800a4;

  public static final int exo_controls_fastforward = 0x7f0800a5;

  public static final int exo_controls_fullscreen_enter = 0x7f0800a6;

  public static final int exo_controls_fullscreen_exit = 0x7f0800a7;

  public static final int exo_controls_next = 0x7f0800a8;

  public static final int exo_controls_pause = 0x7f0800a9;

  public static final int exo_controls_play = 0x7f0800aa;

  public static final int exo_controls_previous = 0x7f0800ab;

  public static final int exo_controls_repeat_all = 0x7f0800ac;

  public static final int exo_controls_repeat_off = 0x7f0800ad;

  public static final int exo_controls_repeat_one = 0x7f0800ae;

  public static final int exo_controls_rewind = 0x7f0800af;

  public static final int exo_controls_shuffle_off = 0x7f0800b0;

  public static final int exo_controls_shuffle_on = 0x7f0800b1;

  public static final int exo_controls_vr = 0x7f0800b2;

  public static final int exo_edit_mode_logo = 0x7f0800b3;

  public static final int exo_icon_circular_play = 0x7f0800b4;

  public static final int exo_icon_fastforward = 0x7f0800b5;

  public static final int exo_icon_fullscreen_enter = 0x7f0800b6;

  public static final int exo_icon_fullscreen_exit = 0x7f0800b7;

  public static final int exo_icon_next = 0x7f0800b8;

  public static final int exo_icon_pause = 0x7f0800b9;

  public static final int exo_icon_play = 0x7f0800ba;

  public static final int exo_icon_previous = 0x7f0800bb;

  public static final int exo_icon_repeat_all = 0x7f0800bc;

  public static final int exo_icon_repeat_off = 0x7f0800bd;

  public static final int exo_icon_repeat_one = 0x7f0800be;

  public static final int exo_icon_rewind = 0x7f0800bf;

  public static final int exo_icon_shuffle_off = 0x7f0800c0;

  public static final int exo_icon_shuffle_on = 0x7f0800c1;

  public static final int exo_icon_stop = 0x7f0800c2;

  public static final int exo_icon_vr = 0x7f0800c3;

  public static final int exo_notification_fastforward = 0x7f0800c4;

  public static final int exo_notification_next = 0x7f0800c5;

  public static final int exo_notification_pause = 0x7f0800c6;

  public static final int exo_notification_play = 0x7f0800c7;

  public static final int exo_notification_previous = 0x7f0800c8;

  public static final int exo_notification_rewind = 0x7f0800c9;

  public static final int exo_notification_small_icon = 0x7f0800ca;

  public static final int exo_notification_stop = 0x7f0800cb;

  /**
   * The double underscore is part of the name and must be written exactly so. It sorts before
   * home_after_progressbar_bg because '_' (0x5F) comes before 'p' (0x70).
   */
  public static final int home_after__bg_left1 = 0x7f0800cc;

  public static final int home_after__bg_left2 = 0x7f0800cd;

  public static final int home_after__bg_right1 = 0x7f0800ce;

  public static final int home_after__bg_right2 = 0x7f0800cf;

  public static final int home_after_progressbar_bg = 0x7f0800d0;

  public static final int home_after_progressbar_bg2 = 0x7f0800d1;

  public static final int home_after_progressbar_bg3 = 0x7f0800d2;

  public static final int ic_arrow_drop_down_white_24dp = 0x7f0800d3;

  public static final int ic_banner_point_normal = 0x7f0800d4;

  public static final int ic_banner_point_selected = 0x7f0800d5;

  public static final int ic_banner_selector = 0x7f0800d6;

  public static final int ic_check_white_18dp = 0x7f0800d7;

  public static final int ic_clock_black_24dp = 0x7f0800d8;

  public static final int ic_close_page = 0x7f0800d9;

  public static final int ic_empty_dracula = 0x7f0800da;

  public static final int ic_empty_zhihu = 0x7f0800db;

  public static final int ic_gif = 0x7f0800dc;

  public static final int ic_keyboard_black_24dp = 0x7f0800dd;

  public static final int ic_launcher = 0x7f0800de;

  public static final int ic_mtrl_checked_circle = 0x7f0800df;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800e0;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800e1;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800e2;

  public static final int ic_photo_camera_white_24dp = 0x7f0800e3;

  public static final int ic_play_circle_outline_white_48dp = 0x7f0800e4;

  public static final int ic_preview_radio_off = 0x7f0800e5;

  public static final int ic_preview_radio_on = 0x7f0800e6;

  /**
   * Numbered names are ordered as text, not by number, so the _1 through _10 ids do not run in
   * numeric order.
   */
  public static final int ic_titel_level_bg_1 = 0x7f0800e7;

  /**
   * _10 sits between _1 and _2: it gets 0x7f0800e8, after _1 at 0x7f0800e7 and before _2 at
   * 0x7f0800e9. Adding n - 1 to the _1 id therefore gives the wrong field for any n from 2 to 10,
   * and a lookup by level has to name each field.
   */
  public static final int ic_titel_level_bg_10 = 0x7f0800e8;

  public static final int ic_titel_level_bg_2 = 0x7f0800e9;

  public static final int ic_titel_level_bg_3 = 0x7f0800ea;

  public static final int ic_titel_level_bg_4 = 0x7f0800eb;

  public static final int ic_titel_level_bg_5 = 0x7f0800ec;

  public static final int ic_titel_level_bg_6 = 0x7f0800ed;

  public static final int ic_titel_level_bg_7 = 0x7f0800ee;

  public static final int ic_titel_level_bg_8 = 0x7f0800ef;

  /**
   * Highest id of the numbered group, 0x7f0800f0. It follows _8 because '9' is greater than '8'.
   */
  public static final int ic_titel_level_bg_9 = 0x7f0800f0;

  public static final int ic_title_star4 = 0x7f0800f1;

  public static final int jpush_btn_bg_green_playable = 0x7f0800f2;

  public static final int jpush_ic_action_cancle = 0x7f0800f3;

  public static final int jpush_ic_action_close = 0x7f0800f4;

  public static final int jpush_ic_action_close2 = 0x7f0800f5;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f0800f6;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f0800f7;

  public static final int jpush_richpush_btn_selector = 0x7f0800f8;

  public static final int jpush_richpush_progressbar = 0x7f0800f9;

  public static final int jverify_dialog_bg = 0x7f0800fa;

  public static final int layer_indicator = 0x7f0800fb;

  public static final int layer_of_bg_3fcdfff_r12 = 0x7f0800fc;

  public static final int layer_of_bg_ffaf25_r12 = 0x7f0800fd;

  public static final int layer_of_bg_rank_white_shadow_r12 = 0x7f0800fe;

  public static final int layer_of_bg_study_beans_r24 = 0x7f0800ff;

  public static final int layer_of_bg_teacher_info_r12 = 0x7f080100;

  public static final int layer_of_bg_white_blue_shadow_r12 = 0x7f080101;

  public static final int layer_of_bg_white_shadow_r8 = 0x7f080102;

  public static final int layer_tab_indicator = 0x7f080103;

  public static final int layer_tab_indicator2 = 0x7f080104;

  public static final int leak_canary_icon_foreground = 0x7f080105;

  public static final int leak_canary_notification = 0x7f080106;

  public static final int leak_canary_toast_background = 0x7f080107;

  public static final int learning_condition_bg = 0x7f080108;

  /**
   * Short one-word names sort by their full text like the rest; lock falls between
   * learning_condition_bg and main_tab_bar_color_primary.
   */
  public static final int lock = 0x7f080109;

  public static final int main_tab_bar_color_primary = 0x7f08010a;

  public static final int main_tab_bar_ripple = 0x7f08010b;

  public static final int marker = 0x7f08010c;

  public static final int material_cursor_drawable = 0x7f08010d;

  public static final int material_ic_calendar_black_24dp = 0x7f08010e;

  public static final int material_ic_clear_black_24dp = 0x7f08010f;

  public static final int material_ic_edit_black_24dp = 0x7f080110;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080111;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080112;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080113;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080114;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080115;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080116;

  public static final int md_btn_selected = 0x7f080117;

  public static final int md_btn_selected_dark = 0x7f080118;

  public static final int md_btn_selector = 0x7f080119;

  public static final int md_btn_selector_dark = 0x7f08011a;

  public static final int md_btn_selector_ripple = 0x7f08011b;

  public static final int md_btn_selector_ripple_dark = 0x7f08011c;

  public static final int md_btn_shape = 0x7f08011d;

  public static final int md_item_selected = 0x7f08011e;

  public static final int md_item_selected_dark = 0x7f08011f;

  public static final int md_nav_back = 0x7f080120;

  public static final int md_selector = 0x7f080121;

  public static final int md_selector_dark = 0x7f080122;

  public static final int md_transparent = 0x7f080123;

  /**
   * The double underscore again belongs to the identifier, and callers must match it character for
   * character.
   */
  public static final int mid_last_test__bg_left1 = 0x7f080124;

  public static final int mid_last_test__bg_left2 = 0x7f080125;

  public static final int mid_last_test__bg_right1 = 0x7f080126;

  public static final int mid_last_test__bg_right2 = 0x7f080127;

  public static final int mrb_star_border_icon_black_36dp = 0x7f080128;

  public static final int mrb_star_icon_black_36dp = 0x7f080129;

  public static final int mtrl_dialog_background = 0x7f08012a;

  public static final int mtrl_dropdown_arrow = 0x7f08012b;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08012c;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08012d;

  public static final int mtrl_ic_cancel = 0x7f08012e;

  public static final int mtrl_ic_error = 0x7f08012f;

  public static final int mtrl_popupmenu_background = 0x7f080130;

  public static final int mtrl_popupmenu_background_dark = 0x7f080131;

  public static final int mtrl_tabs_default_indicator = 0x7f080132;

  public static final int navigation_empty_icon = 0x7f080133;

  public static final int notification_action_background = 0x7f080134;

  public static final int notification_bg = 0x7f080135;

  public static final int notification_bg_low = 0x7f080136;

  public static final int notification_bg_low_normal = 0x7f080137;

  public static final int notification_bg_low_pressed = 0x7f080138;

  public static final int notification_bg_normal = 0x7f080139;

  public static final int notification_bg_normal_pressed = 0x7f08013a;

  public static final int notification_icon_background = 0x7f08013b;

  public static final int notification_template_icon_bg = 0x7f08013c;

  public static final int notification_template_icon_low_bg = 0x7f08013d;

  public static final int notification_tile_bg = 0x7f08013e;

  public static final int notify_panel_notification_icon_bg = 0x7f08013f;

  public static final int oval_green = 0x7f080140;

  public static final int oval_green_ripple = 0x7f080141;

  public static final int pic_start_page3 = 0x7f080142;

  public static final int picture_album_bg = 0x7f080143;

  public static final int picture_anim_progress = 0x7f080144;

  public static final int picture_audio_placeholder = 0x7f080145;

  public static final int picture_btn_bottom_selector = 0x7f080146;

  public static final int picture_btn_left_bottom_selector = 0x7f080147;

  public static final int picture_btn_left_false = 0x7f080148;

  public static final int picture_btn_left_true = 0x7f080149;

  public static final int picture_btn_music_shape = 0x7f08014a;

  public static final int picture_btn_right_bottom_selector = 0x7f08014b;

  public static final int picture_btn_right_false = 0x7f08014c;

  public static final int picture_btn_right_true = 0x7f08014d;

  public static final int picture_check_green = 0x7f08014e;

  public static final int picture_checkbox_num_selector = 0x7f08014f;

  public static final int picture_checkbox_selector = 0x7f080150;

  public static final int picture_dialog_custom_bg = 0x7f080151;

  public static final int picture_dialog_shadow = 0x7f080152;

  public static final int picture_gif_tag = 0x7f080153;

  public static final int picture_ic_camera = 0x7f080154;

  public static final int picture_ic_flash_auto = 0x7f080155;

  public static final int picture_ic_flash_off = 0x7f080156;

  public static final int picture_ic_flash_on = 0x7f080157;

  public static final int picture_icon_arrow_down = 0x7f080158;

  public static final int picture_icon_arrow_up = 0x7f080159;

  public static final int picture_icon_audio = 0x7f08015a;

  public static final int picture_icon_audio_bg = 0x7f08015b;

  public static final int picture_icon_back = 0x7f08015c;

  public static final int picture_icon_back_arrow = 0x7f08015d;

  public static final int picture_icon_black_delete = 0x7f08015e;

  public static final int picture_icon_blue_org_normal = 0x7f08015f;

  public static final int picture_icon_camera = 0x7f080160;

  public static final int picture_icon_check = 0x7f080161;

  public static final int picture_icon_checked = 0x7f080162;

  public static final int picture_icon_close = 0x7f080163;

  public static final int picture_icon_data_error = 0x7f080164;

  public static final int picture_icon_def = 0x7f080165;

  public static final int picture_icon_def_qq = 0x7f080166;

  public static final int picture_icon_delete = 0x7f080167;

  public static final int picture_icon_delete_photo = 0x7f080168;

  public static final int picture_icon_grey_org_normal = 0x7f080169;

  public static final int picture_icon_more = 0x7f08016a;

  public static final int picture_icon_no_data = 0x7f08016b;

  public static final int picture_icon_orange_arrow_down = 0x7f08016c;

  public static final int picture_icon_orange_arrow_up = 0x7f08016d;

  public static final int picture_icon_org_normal = 0x7f08016e;

  public static final int picture_icon_org_selected = 0x7f08016f;

  public static final int picture_icon_placeholder = 0x7f080170;

  public static final int picture_icon_progress = 0x7f080171;

  public static final int picture_icon_sel = 0x7f080172;

  public static final int picture_icon_sel_qq = 0x7f080173;

  public static final int picture_icon_shadow_bg = 0x7f080174;

  public static final int picture_icon_video = 0x7f080175;

  public static final int picture_icon_video_play = 0x7f080176;

  public static final int picture_icon_warning = 0x7f080177;

  public static final int picture_icon_wechat_check = 0x7f080178;

  public static final int picture_icon_wechat_down = 0x7f080179;

  public static final int picture_icon_wechat_up = 0x7f08017a;

  public static final int picture_image_placeholder = 0x7f08017b;

  public static final int picture_item_select_bg = 0x7f08017c;

  public static final int picture_layer_progress = 0x7f08017d;

  public static final int picture_num_oval = 0x7f08017e;

  public static final int picture_num_oval_blue = 0x7f08017f;

  public static final int picture_num_oval_blue_def = 0x7f080180;

  public static final int picture_orange_oval = 0x7f080181;

  public static final int picture_original_blue_checkbox = 0x7f080182;

  public static final int picture_original_checkbox = 0x7f080183;

  public static final int picture_original_wechat_checkbox = 0x7f080184;

  public static final int picture_original_wechat_normal = 0x7f080185;

  public static final int picture_original_wechat_selected = 0x7f080186;

  public static final int picture_preview_gallery_border_bg = 0x7f080187;

  public static final int picture_sb_thumb = 0x7f080188;

  public static final int picture_seek_bar_thumb_normal = 0x7f080189;

  public static final int picture_seek_bar_thumb_pressed = 0x7f08018a;

  public static final int picture_send_button_bg = 0x7f08018b;

  public static final int picture_send_button_default_bg = 0x7f08018c;

  public static final int picture_view_normal = 0x7f08018d;

  public static final int picture_view_press = 0x7f08018e;

  public static final int picture_wechat_num_oval_normal = 0x7f08018f;

  public static final int picture_wechat_num_oval_selected = 0x7f080190;

  public static final int picture_wechat_num_selector = 0x7f080191;

  public static final int picture_wechat_select_cb = 0x7f080192;

  public static final int point_big = 0x7f080193;

  public static final int point_small = 0x7f080194;

  public static final int progress_color_primary = 0x7f080195;

  public static final int progress_gray_color_primary = 0x7f080196;

  public static final int progress_round_color_primary = 0x7f080197;

  public static final int progress_round_green = 0x7f080198;

  public static final int progress_round_yellow = 0x7f080199;

  public static final int progress_video_second_max = 0x7f08019a;

  public static final int progress_video_second_no_max = 0x7f08019b;

  public static final int progress_white_green = 0x7f08019c;

  public static final int progress_white_green2 = 0x7f08019d;

  public static final int progress_white_yellow = 0x7f08019e;

  /**
   * progress_yellow (0x7f08019f) comes just before progressbar_ability_applleation (0x7f0801a0)
   * because '_' (0x5F) is smaller than 'b' (0x62).
   */
  public static final int progress_yellow = 0x7f08019f;

  /**
   * Names are used exactly as spelled. Renaming a field here breaks every class that reads it at
   * its next compile.
   */
  public static final int progressbar_ability_applleation = 0x7f0801a0;

  public static final int progressbar_bg = 0x7f0801a1;

  public static final int progressbar_my_learning_situation = 0x7f0801a2;

  public static final int progressbar_paper_analysis_score = 0x7f0801a3;

  public static final int progressbar_top_learning_situation = 0x7f0801a4;

  public static final int red_dot = 0x7f0801a5;

  public static final int red_dot_ff5dfd = 0x7f0801a6;

  public static final int reminder_bg_r6 = 0x7f0801a7;

  public static final int sample_footer_loading = 0x7f0801a8;

  public static final int sample_footer_loading_progress = 0x7f0801a9;

  /**
   * The selector_ fields run from 0x7f0801aa to 0x7f0801f2, one per name, in string order.
   */
  public static final int selector_ability_appellation_obtain = 0x7f0801aa;

  public static final int selector_ability_calendar = 0x7f0801ab;

  public static final int selector_ability_current_appellation = 0x7f0801ac;

  public static final int selector_answer_card_answer_error_r100 = 0x7f0801ad;

  public static final int selector_answer_card_btn_text = 0x7f0801ae;

  public static final int selector_answer_card_btn_text_error = 0x7f0801af;

  public static final int selector_answer_card_button_enable_disable_r100 = 0x7f0801b0;

  public static final int selector_answer_card_button_enable_disable_r100_2 = 0x7f0801b1;

  public static final int selector_answer_question_btn_text = 0x7f0801b2;

  public static final int selector_bg_f5f6fa_ff6560_r100 = 0x7f0801b3;

  public static final int selector_bg_rank_check_left2_r30 = 0x7f0801b4;

  public static final int selector_bg_rank_check_left_r30 = 0x7f0801b5;

  public static final int selector_bg_rank_check_mid = 0x7f0801b6;

  public static final int selector_bg_rank_check_right2_r30 = 0x7f0801b7;

  public static final int selector_bg_rank_check_right_r30 = 0x7f0801b8;

  public static final int selector_btn_32c5ff_r100 = 0x7f0801b9;

  public static final int selector_btn_addsubtract_enable_disable = 0x7f0801ba;

  public static final int selector_btn_ccc_32c5ff_r100 = 0x7f0801bb;

  public static final int selector_btn_d7f3ff_5cdfff_r100 = 0x7f0801bc;

  public static final int selector_btn_f5f6fa_32c5ff_r100 = 0x7f0801bd;

  public static final int selector_btn_f5f6fa_a1e4ff_r100 = 0x7f0801be;

  public static final int selector_btn_f5f6fa_ff8413_r100 = 0x7f0801bf;

  public static final int selector_btn_f6f6f6_32c5ff_r100 = 0x7f0801c0;

  public static final int selector_btn_f6f6f6_32c5ff_r22 = 0x7f0801c1;

  public static final int selector_btn_f7f7f7_32c5ff_r100 = 0x7f0801c2;

  public static final int selector_btn_text_464f63_white = 0x7f0801c3;

  public static final int selector_btn_text_black_white = 0x7f0801c4;

  public static final int selector_btn_text_black_white2 = 0x7f0801c5;

  public static final int selector_btn_text_dddd_white = 0x7f0801c6;

  public static final int selector_btn_yellow_white_r8 = 0x7f0801c7;

  public static final int selector_button_enable_disable = 0x7f0801c8;

  public static final int selector_button_enable_disable2 = 0x7f0801c9;

  public static final int selector_button_enable_disable_r100 = 0x7f0801ca;

  public static final int selector_button_enable_disable_r12 = 0x7f0801cb;

  public static final int selector_button_enable_disable_r25 = 0x7f0801cc;

  public static final int selector_button_enable_disable_r8 = 0x7f0801cd;

  public static final int selector_checkbox_button = 0x7f0801ce;

  public static final int selector_checkbox_checked_unchecked_r12 = 0x7f0801cf;

  public static final int selector_checkbox_checked_unchecked_r25 = 0x7f0801d0;

  public static final int selector_checkbox_question_checked_unchecked2_r25 = 0x7f0801d1;

  public static final int selector_checkbox_question_checked_unchecked3_r25 = 0x7f0801d2;

  public static final int selector_checkbox_question_checked_unchecked4_r25 = 0x7f0801d3;

  public static final int selector_checkbox_question_checked_unchecked_green_r25 = 0x7f0801d4;

  public static final int selector_checkbox_question_checked_unchecked_practice_r25 = 0x7f0801d5;

  public static final int selector_checkbox_question_checked_unchecked_r25 = 0x7f0801d6;

  public static final int selector_checkbox_question_error2_r25 = 0x7f0801d7;

  public static final int selector_checkbox_question_error_practice_r25 = 0x7f0801d8;

  public static final int selector_checkbox_question_error_r25 = 0x7f0801d9;

  public static final int selector_checkbox_round_button = 0x7f0801da;

  public static final int selector_checkbox_round_button2 = 0x7f0801db;

  public static final int selector_checkbox_round_button_vip1 = 0x7f0801dc;

  public static final int selector_checkbox_text_gray_white = 0x7f0801dd;

  public static final int selector_checkbox_text_gray_white2 = 0x7f0801de;

  public static final int selector_home_after_bg_check1 = 0x7f0801df;

  public static final int selector_home_after_bg_check2 = 0x7f0801e0;

  public static final int selector_pickerview_btn = 0x7f0801e1;

  public static final int selector_radio_btn_sel_stu = 0x7f0801e2;

  public static final int selector_radio_btn_text = 0x7f0801e3;

  public static final int selector_radio_buttom_yellow = 0x7f0801e4;

  public static final int selector_radio_button = 0x7f0801e5;

  public static final int selector_radio_button2 = 0x7f0801e6;

  public static final int selector_radio_button_enable_disable_r100 = 0x7f0801e7;

  public static final int selector_radio_button_enable_disable_r12 = 0x7f0801e8;

  public static final int selector_star_bg = 0x7f0801e9;

  public static final int selector_student_select_unselect_r100 = 0x7f0801ea;

  public static final int selector_template = 0x7f0801eb;

  public static final int selector_template_text_color = 0x7f0801ec;

  public static final int selector_test_mid_last_bg_check1 = 0x7f0801ed;

  public static final int selector_test_mid_last_bg_check2 = 0x7f0801ee;

  public static final int selector_text_229bff_white = 0x7f0801ef;

  public static final int selector_text_32c5ff_ffffff = 0x7f0801f0;

  public static final int selector_text_color_home_after_check = 0x7f0801f1;

  public static final int selector_text_color_study_rank_check = 0x7f0801f2;

  /**
   * shadow is a prefix of shadow_ability_icon, so it takes the smaller id, 0x7f0801f3 against
   * 0x7f0801f4.
   */
  public static final int shadow = 0x7f0801f3;

  public static final int shadow_ability_icon = 0x7f0801f4;

  public static final int shape_0091ff_r20 = 0x7f0801f5;

  public static final int shape_00bfe3_01c0e4 = 0x7f0801f6;

  public static final int shape_09a3f1_019be9 = 0x7f0801f7;

  public static final int shape_09b6fe_6cd5ff_r12 = 0x7f0801f8;

  public static final int shape_1088ba_alpha_40_r12 = 0x7f0801f9;

  public static final int shape_1e21a2_19abff = 0x7f0801fa;

  public static final int shape_25b7ff_no_left_bottom_r20 = 0x7f0801fb;

  public static final int shape_31dab2_2fe6df = 0x7f0801fc;

  public static final int shape_32c5ff_32c5ff_practice_r25 = 0x7f0801fd;

  public static final int shape_32c5ff_32c5ff_r25 = 0x7f0801fe;

  public static final int shape_32c5ff_r100 = 0x7f0801ff;

  public static final int shape_32c5ff_r12 = 0x7f080200;

  public static final int shape_32c5ff_r22 = 0x7f080201;

  public static final int shape_4fc5ff_oval_32 = 0x7f080202;

  public static final int shape_523a88_storke_5c4297_r5 = 0x7f080203;

  public static final int shape_9066ea_9f72ff = 0x7f080204;

  public static final int shape_99311e11_r12 = 0x7f080205;

  public static final int shape_9f85fe_no_left_bottom_r20 = 0x7f080206;

  public static final int shape_ae97ff_oval_32 = 0x7f080207;

  public static final int shape_bg_2232c5ff_r100 = 0x7f080208;

  public static final int shape_bg_32c5ff_r100 = 0x7f080209;

  public static final int shape_bg_5cdfff_r100 = 0x7f08020a;

  public static final int shape_bg_98e2ff_r100 = 0x7f08020b;

  public static final int shape_bg_a1e4ff_r100 = 0x7f08020c;

  /**
   * shape_bg_black10_r20 precedes shape_bg_black_alpha_80_left_r100 because '1' (0x31) is smaller
   * than '_' (0x5F).
   */
  public static final int shape_bg_black10_r20 = 0x7f08020d;

  public static final int shape_bg_black_alpha_80_left_r100 = 0x7f08020e;

  public static final int shape_bg_black_alpha_80_r100 = 0x7f08020f;

  public static final int shape_bg_black_r12 = 0x7f080210;

  public static final int shape_bg_ccc_r100 = 0x7f080211;

  public static final int shape_bg_d3d3d3_r100 = 0x7f080212;

  public static final int shape_bg_d7f3ff_r100 = 0x7f080213;

  public static final int shape_bg_e9f4ff_r100 = 0x7f080214;

  public static final int shape_bg_f1f8ff_r6 = 0x7f080215;

  public static final int shape_bg_f2d8af_r12 = 0x7f080216;

  public static final int shape_bg_f5f6fa_r100 = 0x7f080217;

  public static final int shape_bg_f5f6fa_r6 = 0x7f080218;

  /**
   * The _1 suffix puts this field after shape_bg_f5f6fa_r6, since that name is its prefix. The
   * pair holds 0x7f080218 and 0x7f080219.
   */
  public static final int shape_bg_f5f6fa_r6_1 = 0x7f080219;

  public static final int shape_bg_f7f7f7_r100 = 0x7f08021a;

  public static final int shape_bg_f7f7f7_r6 = 0x7f08021b;

  public static final int shape_bg_ff6560_r100 = 0x7f08021c;

  public static final int shape_bg_ff7c00_alpha_80_r100 = 0x7f08021d;

  public static final int shape_bg_ff7c00_r100 = 0x7f08021e;

  public static final int shape_bg_ff8413_r100 = 0x7f08021f;

  public static final int shape_bg_ffd200_r100 = 0x7f080220;

  public static final int shape_bg_fff8dd_r100 = 0x7f080221;

  public static final int shape_bg_primary2_r25 = 0x7f080222;

  public static final int shape_bg_rank_check_select_left2_r30 = 0x7f080223;

  public static final int shape_bg_rank_check_select_left_r30 = 0x7f080224;

  public static final int shape_bg_rank_check_select_mid = 0x7f080225;

  public static final int shape_bg_rank_check_select_right2_r30 = 0x7f080226;

  public static final int shape_bg_rank_check_select_right_r30 = 0x7f080227;

  public static final int shape_bg_rank_check_unselect_left2_r30 = 0x7f080228;

  public static final int shape_bg_rank_check_unselect_left_r30 = 0x7f080229;

  public static final int shape_bg_rank_check_unselect_mid = 0x7f08022a;

  public static final int shape_bg_rank_check_unselect_right2_r30 = 0x7f08022b;

  public static final int shape_bg_rank_check_unselect_right_r30 = 0x7f08022c;

  public static final int shape_bg_white_alpha_70_bottom_r12 = 0x7f08022d;

  public static final int shape_bg_white_alpha_70_r12 = 0x7f08022e;

  public static final int shape_bg_white_alpha_70_top_r12 = 0x7f08022f;

  public static final int shape_bg_white_stroke_eaeaea_w1 = 0x7f080230;

  public static final int shape_bottom_corners_white_r12 = 0x7f080231;

  public static final int shape_btn_32c5ff_60dfff_r100 = 0x7f080232;

  public static final int shape_ca9ae4_9066ea = 0x7f080233;

  public static final int shape_circle_f68b00_24 = 0x7f080234;

  public static final int shape_color_000000_40_bottom_r8 = 0x7f080235;

  public static final int shape_color_000000_40_r8 = 0x7f080236;

  public static final int shape_conner_primary_r12 = 0x7f080237;

  public static final int shape_f0fbff_r12 = 0x7f080238;

  public static final int shape_f0fbff_top_r12 = 0x7f080239;

  public static final int shape_f6f6f6_r12 = 0x7f08023a;

  public static final int shape_f6f6f6_r6 = 0x7f08023b;

  public static final int shape_f6f7fb_r12 = 0x7f08023c;

  public static final int shape_fdbc44_r12 = 0x7f08023d;

  public static final int shape_ff6560_ff6560_r25 = 0x7f08023e;

  public static final int shape_ff6600_ffd145_r25 = 0x7f08023f;

  public static final int shape_ff6600_r20 = 0x7f080240;

  public static final int shape_ff692a_r12 = 0x7f080241;

  public static final int shape_ff8525_c5790d_r25 = 0x7f080242;

  public static final int shape_ff8525_ffcf65_r12 = 0x7f080243;

  public static final int shape_ffbe32_ffbe32_r25 = 0x7f080244;

  public static final int shape_ffc300_ffbb00_r20 = 0x7f080245;

  public static final int shape_ffc71c_ff8600_0_r12 = 0x7f080246;

  public static final int shape_ffc71c_ff8600_180_r25 = 0x7f080247;

  public static final int shape_ffc71c_r100 = 0x7f080248;

  public static final int shape_fff6d4_alpha_30_r12 = 0x7f080249;

  public static final int shape_fff6d4_alpha_30_top_r12 = 0x7f08024a;

  /**
   * shape_of_ names follow all shape_f... names because 'o' is greater than 'f'. The run starts
   * here at 0x7f08024b.
   */
  public static final int shape_of_19abff_stroke2_r50 = 0x7f08024b;

  public static final int shape_of_251a2a_372858_180 = 0x7f08024c;

  public static final int shape_of_33d0d0d0_bottom_r12 = 0x7f08024d;

  public static final int shape_of_bg_33bab3ff_r12 = 0x7f08024e;

  public static final int shape_of_bg_4dd4edff_r12 = 0x7f08024f;

  public static final int shape_of_bg_4dfff6d4_r12 = 0x7f080250;

  public static final int shape_of_bg_answer_card_corret_r200 = 0x7f080251;

  public static final int shape_of_bg_answer_card_done_r200 = 0x7f080252;

  public static final int shape_of_bg_answer_card_error_r200 = 0x7f080253;

  public static final int shape_of_bg_answer_card_undo_r200 = 0x7f080254;

  public static final int shape_of_bg_black_20_r15 = 0x7f080255;

  public static final int shape_of_bg_black_transparent = 0x7f080256;

  public static final int shape_of_bg_blue_point_r12 = 0x7f080257;

  public static final int shape_of_bg_colorprimary2_r50 = 0x7f080258;

  public static final int shape_of_bg_colorprimary_r50 = 0x7f080259;

  public static final int shape_of_bg_d3f3ff_r12 = 0x7f08025a;

  public static final int shape_of_bg_d3f3ff_r6 = 0x7f08025b;

  public static final int shape_of_bg_dddddd_r12 = 0x7f08025c;

  public static final int shape_of_bg_discount_r12 = 0x7f08025d;

  public static final int shape_of_bg_e4f7ff_r50 = 0x7f08025e;

  public static final int shape_of_bg_e9fff9_r16 = 0x7f08025f;

  public static final int shape_of_bg_edf9ff_r16 = 0x7f080260;

  public static final int shape_of_bg_exit_tips_cancel_r24 = 0x7f080261;

  public static final int shape_of_bg_f3f9ff_r5 = 0x7f080262;

  public static final int shape_of_bg_f6f7f8_r100 = 0x7f080263;

  public static final int shape_of_bg_f6f7f8_r12 = 0x7f080264;

  public static final int shape_of_bg_ff6800_r5 = 0x7f080265;

  public static final int shape_of_bg_fff7d7_r5 = 0x7f080266;

  public static final int shape_of_bg_fff8e3_r16 = 0x7f080267;

  public static final int shape_of_bg_fffaf2_r12 = 0x7f080268;

  public static final int shape_of_bg_message_number = 0x7f080269;

  public static final int shape_of_bg_primary2_r12 = 0x7f08026a;

  public static final int shape_of_bg_primary_r12 = 0x7f08026b;

  public static final int shape_of_bg_primary_r3 = 0x7f08026c;

  public static final int shape_of_bg_primary_s2_r100 = 0x7f08026d;

  public static final int shape_of_bg_primary_s2_r12 = 0x7f08026e;

  public static final int shape_of_bg_purple_point_r12 = 0x7f08026f;

  public static final int shape_of_bg_recharge_bottom_selected_r12 = 0x7f080270;

  public static final int shape_of_bg_recharge_bottom_unselected_r12 = 0x7f080271;

  public static final int shape_of_bg_recharge_r12 = 0x7f080272;

  public static final int shape_of_bg_reward = 0x7f080273;

  public static final int shape_of_bg_scan_code = 0x7f080274;

  public static final int shape_of_bg_scan_code_code_stroke5 = 0x7f080275;

  public static final int shape_of_bg_scan_code_info_stroke4 = 0x7f080276;

  public static final int shape_of_bg_sendmsg_r24 = 0x7f080277;

  public static final int shape_of_bg_sendmsg_top = 0x7f080278;

  public static final int shape_of_bg_video_indicator = 0x7f080279;

  public static final int shape_of_bg_vip_discount_r4 = 0x7f08027a;

  /**
   * Digits in a name affect only its sort position. This field holds 0x7f08027b like any other
   * entry.
   */
  public static final int shape_of_bg_white_blue_r64_36 = 0x7f08027b;

  public static final int shape_of_bg_white_bottom_r12 = 0x7f08027c;

  public static final int shape_of_bg_white_no_lefttop_r12 = 0x7f08027d;

  public static final int shape_of_bg_white_r12 = 0x7f08027e;

  public static final int shape_of_bg_white_r24 = 0x7f08027f;

  public static final int shape_of_bg_white_r8 = 0x7f080280;

  public static final int shape_of_bg_white_top_r10 = 0x7f080281;

  public static final int shape_of_bg_white_top_r12 = 0x7f080282;

  public static final int shape_of_bg_yellow_bottom_r27 = 0x7f080283;

  public static final int shape_of_ff9000_r16 = 0x7f080284;

  public static final int shape_of_ff9000_stroke2_r50 = 0x7f080285;

  public static final int shape_of_ffba3f_r100 = 0x7f080286;

  public static final int shape_of_ffca28_r18 = 0x7f080287;

  public static final int shape_of_fff8e3_r6 = 0x7f080288;

  public static final int shape_of_gallery_img_stroke_select_d2 = 0x7f080289;

  public static final int shape_of_gallery_img_stroke_unselect_d2 = 0x7f08028a;

  public static final int shape_of_integral_pay_selected_r12 = 0x7f08028b;

  public static final int shape_of_pay_selected_r12 = 0x7f08028c;

  public static final int shape_of_qrcode_top_r12 = 0x7f08028d;

  public static final int shape_of_rank_bg_selected_top_r12 = 0x7f08028e;

  public static final int shape_of_rank_bg_unselected_top_r12 = 0x7f08028f;

  public static final int shape_of_report_title_default_r12 = 0x7f080290;

  public static final int shape_of_report_title_select_r12 = 0x7f080291;

  public static final int shape_of_top_right_a6cf51 = 0x7f080292;

  public static final int shape_of_video_item_border2_r6 = 0x7f080293;

  public static final int shape_of_video_item_border_r6 = 0x7f080294;

  public static final int shape_of_vip_type_selected = 0x7f080295;

  public static final int shape_of_vip_type_unselected = 0x7f080296;

  public static final int shape_of_white_r19 = 0x7f080297;

  public static final int shape_of_wrong_topic_r12 = 0x7f080298;

  public static final int shape_oval_storke_ffbb00_w4 = 0x7f080299;

  public static final int shape_package_detail_bottom = 0x7f08029a;

  public static final int shape_package_detail_bottom_9f85fe = 0x7f08029b;

  public static final int shape_picker_view_bg_r12 = 0x7f08029c;

  public static final int shape_progress_ability = 0x7f08029d;

  public static final int shape_progress_analysis_score = 0x7f08029e;

  public static final int shape_progress_my_learning_situation = 0x7f08029f;

  public static final int shape_progress_top_learning_situation = 0x7f0802a0;

  public static final int shape_red_circle = 0x7f0802a1;

  public static final int shape_round_r20 = 0x7f0802a2;

  public static final int shape_sat_item_bg_bottom_right_ffffff = 0x7f0802a3;

  public static final int shape_sat_mid_last_test_bg = 0x7f0802a4;

  public static final int shape_score_report_bg = 0x7f0802a5;

  public static final int shape_scrollbar_appellation_thumb = 0x7f0802a6;

  public static final int shape_scrollbar_appellaton_ver = 0x7f0802a7;

  public static final int shape_shadow = 0x7f0802a8;

  /**
   * shape_shadow_home follows shape_shadow (0x7f0802a8 to 0x7f0802a9) because the shorter name is
   * its prefix.
   */
  public static final int shape_shadow_home = 0x7f0802a9;

  public static final int shape_top_corners_25b7ff_r12 = 0x7f0802aa;

  public static final int shape_top_corners_color_9f85fe_r12 = 0x7f0802ab;

  public static final int shape_white_96dcff_r24 = 0x7f0802ac;

  public static final int shape_white_cabcff_r24 = 0x7f0802ad;

  public static final int share_img_bg = 0x7f0802ae;

  public static final int sign_in_bg_r9 = 0x7f0802af;

  public static final int sign_in_share_bg = 0x7f0802b0;

  /**
   * The name is used as it stands. It sorts after sign_in_share_bg because 'l' comes after 'i'.
   */
  public static final int slect_user_info_text_color = 0x7f0802b1;

  public static final int special_circel1 = 0x7f0802b2;

  public static final int special_circel2 = 0x7f0802b3;

  public static final int splash = 0x7f0802b4;

  public static final int test_custom_background = 0x7f0802b5;

  public static final int timelline_dot_first = 0x7f0802b6;

  public static final int timelline_dot_gray = 0x7f0802b7;

  public static final int timelline_dot_normal = 0x7f0802b8;

  public static final int timelline_dot_normal2 = 0x7f0802b9;

  public static final int timelline_dot_warning = 0x7f0802ba;

  public static final int tooltip_frame_dark = 0x7f0802bb;

  public static final int tooltip_frame_light = 0x7f0802bc;

  public static final int transform = 0x7f0802bd;

  public static final int transform_black50 = 0x7f0802be;

  /**
   * Holds 0x7f0802bf. As a compile-time constant it can serve as a switch case label, and no other
   * field in this class has the same value, so no case labels collide.
   */
  public static final int transparent = 0x7f0802bf;

  /**
   * The ucrop_ fields run without gaps from 0x7f0802c0 to 0x7f0802d5.
   */
  public static final int ucrop_crop = 0x7f0802c0;

  public static final int ucrop_gif_bg = 0x7f0802c1;

  public static final int ucrop_ic_angle = 0x7f0802c2;

  public static final int ucrop_ic_crop = 0x7f0802c3;

  public static final int ucrop_ic_crop_unselected = 0x7f0802c4;

  public static final int ucrop_ic_cross = 0x7f0802c5;

  public static final int ucrop_ic_default_video = 0x7f0802c6;

  public static final int ucrop_ic_done = 0x7f0802c7;

  public static final int ucrop_ic_next = 0x7f0802c8;

  public static final int ucrop_ic_reset = 0x7f0802c9;

  public static final int ucrop_ic_rotate = 0x7f0802ca;

  public static final int ucrop_ic_rotate_unselected = 0x7f0802cb;

  public static final int ucrop_ic_scale = 0x7f0802cc;

  public static final int ucrop_ic_scale_unselected = 0x7f0802cd;

  public static final int ucrop_oval_true = 0x7f0802ce;

  public static final int ucrop_rotate = 0x7f0802cf;

  public static final int ucrop_scale = 0x7f0802d0;

  public static final int ucrop_shadow_upside = 0x7f0802d1;

  public static final int ucrop_vector_ic_crop = 0x7f0802d2;

  public static final int ucrop_vector_loader = 0x7f0802d3;

  public static final int ucrop_vector_loader_animated = 0x7f0802d4;

  public static final int ucrop_wrapper_controls_shape = 0x7f0802d5;

  public static final int umcsdk_check_image = 0x7f0802d6;

  public static final int umcsdk_exception_bg = 0x7f0802d7;

  public static final int umcsdk_exception_icon = 0x7f0802d8;

  public static final int umcsdk_get_smscode_btn_bg = 0x7f0802d9;

  public static final int umcsdk_load_complete_w = 0x7f0802da;

  public static final int umcsdk_load_dot_white = 0x7f0802db;

  public static final int umcsdk_login_btn_bg = 0x7f0802dc;

  public static final int umcsdk_login_btn_normal = 0x7f0802dd;

  public static final int umcsdk_login_btn_press = 0x7f0802de;

  public static final int umcsdk_login_btn_unable = 0x7f0802df;

  public static final int umcsdk_mobile_logo = 0x7f0802e0;

  public static final int umcsdk_return_bg = 0x7f0802e1;

  public static final int umcsdk_shape_input = 0x7f0802e2;

  public static final int umcsdk_sms_normal = 0x7f0802e3;

  public static final int umcsdk_sms_press = 0x7f0802e4;

  public static final int umcsdk_sms_unable = 0x7f0802e5;

  public static final int umcsdk_toast_bg = 0x7f0802e6;

  public static final int umcsdk_uncheck_image = 0x7f0802e7;

  public static final int umeng_socialize_back_icon = 0x7f0802e8;

  public static final int umeng_socialize_btn_bg = 0x7f0802e9;

  public static final int umeng_socialize_copy = 0x7f0802ea;

  public static final int umeng_socialize_copyurl = 0x7f0802eb;

  public static final int umeng_socialize_delete = 0x7f0802ec;

  public static final int umeng_socialize_edit_bg = 0x7f0802ed;

  public static final int umeng_socialize_fav = 0x7f0802ee;

  public static final int umeng_socialize_menu_default = 0x7f0802ef;

  public static final int umeng_socialize_more = 0x7f0802f0;

  public static final int umeng_socialize_qq = 0x7f0802f1;

  public static final int umeng_socialize_qzone = 0x7f0802f2;

  public static final int umeng_socialize_share_music = 0x7f0802f3;

  public static final int umeng_socialize_share_video = 0x7f0802f4;

  public static final int umeng_socialize_share_web = 0x7f0802f5;

  public static final int umeng_socialize_wechat = 0x7f0802f6;

  public static final int umeng_socialize_wxcircle = 0x7f0802f7;

  public static final int umeng_union_close = 0x7f0802f8;

  public static final int umeng_union_close2 = 0x7f0802f9;

  public static final int umeng_union_download_bg_shape = 0x7f0802fa;

  public static final int umeng_union_download_btn_bg_shape = 0x7f0802fb;

  public static final int umeng_union_download_done = 0x7f0802fc;

  public static final int umeng_union_download_down_arrow = 0x7f0802fd;

  public static final int umeng_union_download_icon = 0x7f0802fe;

  public static final int umeng_union_download_pause = 0x7f0802ff;

  public static final int umeng_union_download_refresh = 0x7f080300;

  public static final int umeng_union_download_resume = 0x7f080301;

  public static final int umeng_union_error = 0x7f080302;

  public static final int umeng_union_floating_admark = 0x7f080303;

  public static final int umeng_union_floating_close = 0x7f080304;

  public static final int umeng_union_lp_back = 0x7f080305;

  public static final int umeng_union_lp_close = 0x7f080306;

  public static final int umeng_union_mark = 0x7f080307;

  public static final int umeng_union_mark2 = 0x7f080308;

  public static final int umeng_union_mark3 = 0x7f080309;

  public static final int umeng_union_mark4 = 0x7f08030a;

  public static final int umeng_union_notification_pgbar = 0x7f08030b;

  public static final int umeng_union_pgbar = 0x7f08030c;

  public static final int umeng_union_sound_off = 0x7f08030d;

  public static final int umeng_union_sound_on = 0x7f08030e;

  public static final int umeng_union_splash_action = 0x7f08030f;

  public static final int umeng_union_splash_shake = 0x7f080310;

  public static final int umeng_union_splash_skip_shape = 0x7f080311;

  /**
   * unlock comes after the last umeng_union_ name because 'n' sorts after 'm' at the second
   * character, and before upsdk_cancel_bg because 'n' sorts before 'p'.
   */
  public static final int unlock = 0x7f080312;

  public static final int upsdk_cancel_bg = 0x7f080313;

  public static final int upsdk_cancel_normal = 0x7f080314;

  public static final int upsdk_cancel_pressed_bg = 0x7f080315;

  public static final int upsdk_third_download_bg = 0x7f080316;

  public static final int video_back = 0x7f080317;

  public static final int video_backward_icon = 0x7f080318;

  public static final int video_brightness_6_white_36dp = 0x7f080319;

  public static final int video_click_error_selector = 0x7f08031a;

  public static final int video_click_pause_selector = 0x7f08031b;

  public static final int video_click_play_selector = 0x7f08031c;

  public static final int video_dialog_progress = 0x7f08031d;

  public static final int video_dialog_progress_bg = 0x7f08031e;

  public static final int video_enlarge = 0x7f08031f;

  public static final int video_error_normal = 0x7f080320;

  public static final int video_error_pressed = 0x7f080321;

  public static final int video_forward_icon = 0x7f080322;

  public static final int video_jump_btn_bg = 0x7f080323;

  public static final int video_loading = 0x7f080324;

  public static final int video_loading_bg = 0x7f080325;

  public static final int video_pause_normal = 0x7f080326;

  public static final int video_pause_pressed = 0x7f080327;

  public static final int video_play_normal = 0x7f080328;

  public static final int video_play_pressed = 0x7f080329;

  public static final int video_progress = 0x7f08032a;

  public static final int video_seek_progress = 0x7f08032b;

  public static final int video_seek_thumb = 0x7f08032c;

  public static final int video_seek_thumb_normal = 0x7f08032d;

  public static final int video_seek_thumb_pressed = 0x7f08032e;

  public static final int video_shrink = 0x7f08032f;

  public static final int video_small_close = 0x7f080330;

  public static final int video_title_bg = 0x7f080331;

  public static final int video_volume_icon = 0x7f080332;

  /**
   * Highest id in the class. 0x7f080333 - 0x7f080006 = 0x32d = 813 steps, which with the first
   * field gives the 814 fields listed.
   */
  public static final int video_volume_progress_bg = 0x7f080333;

  /**
   * With only this private constructor, code outside the class cannot create an instance, and
   * nothing calls it from inside.
   */
  private R$drawable() {}
}
