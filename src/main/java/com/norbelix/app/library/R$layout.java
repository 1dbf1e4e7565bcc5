/*
 * Holds layout resource IDs as 312 public static final int constants, one per name, with no
 * methods and no state beyond these values. Callers read a field such as R$layout.dialog_waiting
 * and pass the int wherever a layout ID is expected. The values rise strictly from top to bottom,
 * the names are in ASCII order, and no two constants share a value. Every value begins with the
 * same upper half, 0x7f0c, and only the low 16 bits differ between entries.
 */
package com.norbelix.app.library;

/**
 * Being final, with only a private constructor at the bottom, the class can be neither subclassed
 * nor instantiated from outside, so it is only reached through its static fields. Every field is a
 * compile-time constant, so javac copies the number into each class that reads it instead of
 * loading it from here at run time. If a value in this file changes, every class that uses it must
 * be recompiled, or it keeps the old number.
 */
public final class R$layout {
  /**
   * Worked conversion for matching IDs seen in logs or debuggers: 0x7f0c0000 is 127 × 16777216 +
   * 12 × 65536 = 2130706432 + 786432 = 2131492864 in decimal. The top byte 0x7f is below 0x80, so
   * this and every later value in the class stay positive as a Java int.
   * Integer.toHexString(2131492864) gives back "7f0c0000".
   */
  public static final int _xpopup_adapter_text = 0x7f0c0000;

  /**
   * From here through abc_tooltip the values go up by exactly one per entry, 0x0000 to 0x002e,
   * which is 47 consecutive IDs. The rest of the file does not keep this spacing, so no code
   * should get one ID by adding an offset to another.
   */
  public static final int _xpopup_adapter_text_match = 0x7f0c0001;

  public static final int _xpopup_attach_impl_list = 0x7f0c0002;

  public static final int _xpopup_attach_popup_view = 0x7f0c0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0c0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0c0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0c0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0c0007;

  public static final int _xpopup_center_impl_list = 0x7f0c0008;

  public static final int _xpopup_center_impl_loading = 0x7f0c0009;

  public static final int _xpopup_center_popup_view = 0x7f0c000a;

  public static final int _xpopup_divider = 0x7f0c000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0c000c;

  public static final int _xpopup_ext_city_picker = 0x7f0c000d;

  public static final int _xpopup_ext_time_picker = 0x7f0c000e;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0c000f;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0c0010;

  public static final int _xpopup_partshadow_popup_view = 0x7f0c0011;

  public static final int _xpopup_position_popup_view = 0x7f0c0012;

  public static final int abc_action_bar_title_item = 0x7f0c0013;

  public static final int abc_action_bar_up_container = 0x7f0c0014;

  public static final int abc_action_menu_item_layout = 0x7f0c0015;

  public static final int abc_action_menu_layout = 0x7f0c0016;

  public static final int abc_action_mode_bar = 0x7f0c0017;

  public static final int abc_action_mode_close_item_material = 0x7f0c0018;

  public static final int abc_activity_chooser_view = 0x7f0c0019;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c001a;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c001b;

  public static final int abc_alert_dialog_material = 0x7f0c001c;

  public static final int abc_alert_dialog_title_material = 0x7f0c001d;

  public static final int abc_cascading_menu_item_layout = 0x7f0c001e;

  public static final int abc_dialog_title_material = 0x7f0c001f;

  public static final int abc_expanded_menu_layout = 0x7f0c0020;

  public static final int abc_list_menu_item_checkbox = 0x7f0c0021;

  public static final int abc_list_menu_item_icon = 0x7f0c0022;

  public static final int abc_list_menu_item_layout = 0x7f0c0023;

  public static final int abc_list_menu_item_radio = 0x7f0c0024;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c0025;

  public static final int abc_popup_menu_item_layout = 0x7f0c0026;

  public static final int abc_screen_content_include = 0x7f0c0027;

  public static final int abc_screen_simple = 0x7f0c0028;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0029;

  public static final int abc_screen_toolbar = 0x7f0c002a;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c002b;

  public static final int abc_search_view = 0x7f0c002c;

  public static final int abc_select_dialog_material = 0x7f0c002d;

  public static final int abc_tooltip = 0x7f0c002e;

  /**
   * The value jumps from 0x7f0c002e on abc_tooltip to 0x7f0c0097 here, a difference of 0x69, or
   * 105. This is the first of many gaps, so a loop from one constant to another would pass through
   * numbers that no field here names.
   */
  public static final int activity_matisse = 0x7f0c0097;

  public static final int activity_media_preview = 0x7f0c0098;

  public static final int activity_my_web = 0x7f0c00b0;

  public static final int activity_preview_photo = 0x7f0c00c2;

  public static final int activity_web_base = 0x7f0c0102;

  public static final int album_list_item = 0x7f0c011a;

  public static final int common_answer_question = 0x7f0c0123;

  public static final int common_answer_question2 = 0x7f0c0124;

  public static final int common_answer_question3 = 0x7f0c0125;

  public static final int common_answer_question4 = 0x7f0c0126;

  public static final int common_answer_question5 = 0x7f0c0127;

  /**
   * The suffix _1 sorts after common_answer_question5 and before common_answer_question6 in ASCII
   * order. Its value 0x7f0c0128 also falls between their values, 0x7f0c0127 and 0x7f0c0129, so
   * name order and value order agree for this entry too.
   */
  public static final int common_answer_question5_1 = 0x7f0c0128;

  public static final int common_answer_question6 = 0x7f0c0129;

  public static final int common_answer_question7 = 0x7f0c012a;

  public static final int common_answer_question_practice = 0x7f0c012b;

  public static final int common_fill_answer = 0x7f0c012e;

  public static final int common_item_fill_fraction_question = 0x7f0c0130;

  public static final int common_item_fill_fraction_question2 = 0x7f0c0131;

  public static final int common_item_fill_fraction_question3 = 0x7f0c0132;

  public static final int common_item_fill_fraction_question4 = 0x7f0c0133;

  public static final int common_item_fill_fraction_question_practice = 0x7f0c0134;

  public static final int common_item_show_fill_question_answer = 0x7f0c0135;

  public static final int common_item_show_fill_question_answer2 = 0x7f0c0136;

  public static final int common_item_show_fill_question_answer3 = 0x7f0c0137;

  public static final int common_item_show_fill_question_answer4 = 0x7f0c0138;

  public static final int common_item_show_fill_question_answer_practice = 0x7f0c0139;

  public static final int common_judge_answer = 0x7f0c013a;

  public static final int common_judge_answer2 = 0x7f0c013b;

  public static final int common_judge_answer3 = 0x7f0c013c;

  public static final int common_judge_answer4 = 0x7f0c013d;

  public static final int common_judge_answer5 = 0x7f0c013e;

  /**
   * This name follows common_judge_answer5 because "a" sorts before "m". The two values,
   * 0x7f0c013e and 0x7f0c013f, are adjacent. The next entry, common_multi_choose_answer, resumes
   * at 0x7f0c0142, which leaves a gap of two values.
   */
  public static final int common_judge_multi_answer5 = 0x7f0c013f;

  public static final int common_multi_choose_answer = 0x7f0c0142;

  public static final int common_multi_choose_answer3 = 0x7f0c0143;

  public static final int common_simple_popup_view = 0x7f0c014c;

  public static final int common_single_choose_answer = 0x7f0c014d;

  public static final int common_single_choose_answer2 = 0x7f0c014e;

  public static final int common_single_choose_answer3 = 0x7f0c014f;

  public static final int common_single_choose_answer4 = 0x7f0c0150;

  public static final int common_single_choose_answer5 = 0x7f0c0151;

  public static final int common_upload_image = 0x7f0c0152;

  public static final int common_upload_image2 = 0x7f0c0153;

  /**
   * Because each field is a constant expression, it can serve as a case label in a switch over a
   * layout ID. Such a switch compiles only while all values stay distinct, which they are here:
   * each value in the file is larger than the one above it.
   */
  public static final int custom_dialog = 0x7f0c0156;

  public static final int design_bottom_navigation_item = 0x7f0c0159;

  public static final int design_bottom_sheet_dialog = 0x7f0c015a;

  public static final int design_layout_snackbar = 0x7f0c015b;

  public static final int design_layout_snackbar_include = 0x7f0c015c;

  public static final int design_layout_tab_icon = 0x7f0c015d;

  public static final int design_layout_tab_text = 0x7f0c015e;

  public static final int design_menu_item_action_area = 0x7f0c015f;

  public static final int design_navigation_item = 0x7f0c0160;

  public static final int design_navigation_item_header = 0x7f0c0161;

  public static final int design_navigation_item_separator = 0x7f0c0162;

  public static final int design_navigation_item_subheader = 0x7f0c0163;

  public static final int design_navigation_menu = 0x7f0c0164;

  public static final int design_navigation_menu_item = 0x7f0c0165;

  public static final int design_text_input_end_icon = 0x7f0c0166;

  public static final int design_text_input_start_icon = 0x7f0c0167;

  public static final int dialog_answer_card = 0x7f0c016b;

  public static final int dialog_common2 = 0x7f0c0170;

  public static final int dialog_common3 = 0x7f0c0171;

  public static final int dialog_common_custom = 0x7f0c0172;

  public static final int dialog_common_dialog = 0x7f0c0173;

  public static final int dialog_common_popup_view = 0x7f0c0174;

  public static final int dialog_common_popup_view2 = 0x7f0c0175;

  public static final int dialog_download = 0x7f0c0177;

  public static final int dialog_filter_tree = 0x7f0c0179;

  public static final int dialog_filter_tree2 = 0x7f0c017a;

  public static final int dialog_head_common = 0x7f0c017b;

  public static final int dialog_level_filter = 0x7f0c017f;

  public static final int dialog_normal_common = 0x7f0c0181;

  public static final int dialog_of_common_list = 0x7f0c0188;

  public static final int dialog_of_input_time = 0x7f0c018e;

  public static final int dialog_permission = 0x7f0c01a0;

  public static final int dialog_preview_video = 0x7f0c01a2;

  public static final int dialog_waiting = 0x7f0c01aa;

  /**
   * The values from empty_all_question_correct, 0x7f0c01b0, through empty_no_bean, 0x7f0c01b5, are
   * consecutive. empty_no_data then skips to 0x7f0c01b7. A range check like id >= 0x7f0c01b0 && id
   * <= 0x7f0c01b8 would therefore also admit 0x7f0c01b6, which no field in this class names.
   */
  public static final int empty_all_question_correct = 0x7f0c01b0;

  public static final int empty_all_question_correct2 = 0x7f0c01b1;

  public static final int empty_get_data_fail = 0x7f0c01b2;

  public static final int empty_home_video_wait_loading = 0x7f0c01b3;

  public static final int empty_home_video_wait_loading2 = 0x7f0c01b4;

  public static final int empty_no_bean = 0x7f0c01b5;

  public static final int empty_no_data = 0x7f0c01b7;

  public static final int empty_no_data_my_order = 0x7f0c01b8;

  public static final int exo_list_divider = 0x7f0c01b9;

  public static final int exo_playback_control_view = 0x7f0c01ba;

  public static final int exo_player_control_view = 0x7f0c01bb;

  public static final int exo_player_view = 0x7f0c01bc;

  public static final int exo_simple_player_view = 0x7f0c01bd;

  public static final int exo_track_selection_dialog = 0x7f0c01be;

  public static final int fragment_media_selection = 0x7f0c01de;

  public static final int fragment_preview_item = 0x7f0c01f0;

  public static final int include_pickerview_topbar = 0x7f0c0219;

  public static final int item_ability_name = 0x7f0c021e;

  public static final int item_ability_name2 = 0x7f0c021f;

  public static final int item_answer_card = 0x7f0c0220;

  public static final int item_answer_card2 = 0x7f0c0221;

  public static final int item_answer_card3 = 0x7f0c0222;

  public static final int item_answer_card4 = 0x7f0c0223;

  public static final int item_filter_tree_check_box = 0x7f0c023b;

  public static final int item_of_common_list_content = 0x7f0c0264;

  public static final int item_toggle_answer_card = 0x7f0c02c8;

  public static final int item_video_staggered = 0x7f0c02c9;

  public static final int item_weekly_calenda = 0x7f0c02cd;

  public static final int jpush_inapp_banner = 0x7f0c02d3;

  public static final int jpush_popwin_layout = 0x7f0c02d4;

  public static final int jpush_webview_layout = 0x7f0c02d5;

  public static final int layout_basepickerview = 0x7f0c02de;

  public static final int layout_number_addsubtract = 0x7f0c02ea;

  public static final int layout_tab = 0x7f0c02f2;

  public static final int layout_tab_bottom = 0x7f0c02f3;

  public static final int layout_tab_left = 0x7f0c02f4;

  public static final int layout_tab_right = 0x7f0c02f5;

  public static final int layout_tab_segment = 0x7f0c02f6;

  public static final int layout_tab_top = 0x7f0c02f7;

  public static final int material_chip_input_combo = 0x7f0c0303;

  public static final int material_clock_display = 0x7f0c0304;

  public static final int material_clock_display_divider = 0x7f0c0305;

  public static final int material_clock_period_toggle = 0x7f0c0306;

  public static final int material_clock_period_toggle_land = 0x7f0c0307;

  /**
   * material_clockface_textview comes after material_clock_period_toggle_land because "_" (0x5F)
   * sorts before "f" in ASCII. Its value 0x7f0c0308 is likewise larger than the 0x7f0c0307 above
   * it. Any ordering by name has to use plain ASCII comparison to match the order of these values.
   */
  public static final int material_clockface_textview = 0x7f0c0308;

  public static final int material_clockface_view = 0x7f0c0309;

  public static final int material_radial_view_group = 0x7f0c030a;

  public static final int material_textinput_timepicker = 0x7f0c030b;

  public static final int material_time_chip = 0x7f0c030c;

  public static final int material_time_input = 0x7f0c030d;

  public static final int material_timepicker = 0x7f0c030e;

  public static final int material_timepicker_dialog = 0x7f0c030f;

  public static final int material_timepicker_textinput_display = 0x7f0c0310;

  /**
   * The run from md_dialog_basic at 0x7f0c0311 to md_stub_titleframe_lesspadding at 0x7f0c0323 has
   * no gaps. It follows straight on from material_timepicker_textinput_display at 0x7f0c0310, so
   * consecutive values here cross from one name prefix into another.
   */
  public static final int md_dialog_basic = 0x7f0c0311;

  public static final int md_dialog_basic_check = 0x7f0c0312;

  public static final int md_dialog_custom = 0x7f0c0313;

  public static final int md_dialog_input = 0x7f0c0314;

  public static final int md_dialog_input_check = 0x7f0c0315;

  public static final int md_dialog_list = 0x7f0c0316;

  public static final int md_dialog_list_check = 0x7f0c0317;

  public static final int md_dialog_progress = 0x7f0c0318;

  public static final int md_dialog_progress_indeterminate = 0x7f0c0319;

  public static final int md_dialog_progress_indeterminate_horizontal = 0x7f0c031a;

  public static final int md_listitem = 0x7f0c031b;

  public static final int md_listitem_multichoice = 0x7f0c031c;

  public static final int md_listitem_singlechoice = 0x7f0c031d;

  public static final int md_stub_actionbuttons = 0x7f0c031e;

  public static final int md_stub_progress = 0x7f0c031f;

  public static final int md_stub_progress_indeterminate = 0x7f0c0320;

  public static final int md_stub_progress_indeterminate_horizontal = 0x7f0c0321;

  public static final int md_stub_titleframe = 0x7f0c0322;

  public static final int md_stub_titleframe_lesspadding = 0x7f0c0323;

  public static final int media_grid_content = 0x7f0c0324;

  public static final int media_grid_item = 0x7f0c0325;

  /**
   * mtrl_alert_dialog starts at 0x7f0c0327 after media_grid_item at 0x7f0c0325, skipping
   * 0x7f0c0326. From here to notification_template_part_time at 0x7f0c0351, the values run without
   * a break across both the mtrl_ and notification_ prefixes. A prefix therefore does not mark off
   * a separate numeric range of its own.
   */
  public static final int mtrl_alert_dialog = 0x7f0c0327;

  public static final int mtrl_alert_dialog_actions = 0x7f0c0328;

  public static final int mtrl_alert_dialog_title = 0x7f0c0329;

  public static final int mtrl_alert_select_dialog_item = 0x7f0c032a;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c032b;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c032c;

  public static final int mtrl_calendar_day = 0x7f0c032d;

  public static final int mtrl_calendar_day_of_week = 0x7f0c032e;

  public static final int mtrl_calendar_days_of_week = 0x7f0c032f;

  public static final int mtrl_calendar_horizontal = 0x7f0c0330;

  public static final int mtrl_calendar_month = 0x7f0c0331;

  public static final int mtrl_calendar_month_labeled = 0x7f0c0332;

  public static final int mtrl_calendar_month_navigation = 0x7f0c0333;

  public static final int mtrl_calendar_months = 0x7f0c0334;

  public static final int mtrl_calendar_vertical = 0x7f0c0335;

  public static final int mtrl_calendar_year = 0x7f0c0336;

  public static final int mtrl_layout_snackbar = 0x7f0c0337;

  public static final int mtrl_layout_snackbar_include = 0x7f0c0338;

  public static final int mtrl_picker_actions = 0x7f0c0339;

  public static final int mtrl_picker_dialog = 0x7f0c033a;

  public static final int mtrl_picker_fullscreen = 0x7f0c033b;

  public static final int mtrl_picker_header_dialog = 0x7f0c033c;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c033d;

  public static final int mtrl_picker_header_selection_text = 0x7f0c033e;

  public static final int mtrl_picker_header_title_text = 0x7f0c033f;

  public static final int mtrl_picker_header_toggle = 0x7f0c0340;

  public static final int mtrl_picker_text_input_date = 0x7f0c0341;

  public static final int mtrl_picker_text_input_date_range = 0x7f0c0342;

  public static final int notification_action = 0x7f0c0343;

  public static final int notification_action_tombstone = 0x7f0c0344;

  public static final int notification_media_action = 0x7f0c0345;

  public static final int notification_media_cancel_action = 0x7f0c0346;

  public static final int notification_template_big_media = 0x7f0c0347;

  public static final int notification_template_big_media_custom = 0x7f0c0348;

  public static final int notification_template_big_media_narrow = 0x7f0c0349;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c034a;

  public static final int notification_template_custom_big = 0x7f0c034b;

  public static final int notification_template_icon_group = 0x7f0c034c;

  public static final int notification_template_lines_media = 0x7f0c034d;

  public static final int notification_template_media = 0x7f0c034e;

  public static final int notification_template_media_custom = 0x7f0c034f;

  public static final int notification_template_part_chronometer = 0x7f0c0350;

  public static final int notification_template_part_time = 0x7f0c0351;

  public static final int pager_navigator_layout = 0x7f0c0353;

  public static final int pager_navigator_layout_no_scroll = 0x7f0c0354;

  public static final int photo_capture_item = 0x7f0c0357;

  public static final int pickerview_options = 0x7f0c035a;

  public static final int pickerview_time = 0x7f0c035b;

  /**
   * Numbered suffixes do not imply neighbouring values. popup_view_answer_card4 and
   * popup_view_answer_card5 are adjacent at 0x7f0c037b and 0x7f0c037c.
   * popup_view_toggle_answer_card and popup_view_toggle_answer_card3 sit at 0x7f0c037f and
   * 0x7f0c0380, with two unused values between the pairs.
   */
  public static final int popup_view_answer_card4 = 0x7f0c037b;

  public static final int popup_view_answer_card5 = 0x7f0c037c;

  public static final int popup_view_toggle_answer_card = 0x7f0c037f;

  public static final int popup_view_toggle_answer_card3 = 0x7f0c0380;

  public static final int progress_my = 0x7f0c0392;

  public static final int push_download_notification_layout = 0x7f0c0393;

  public static final int push_notification = 0x7f0c0394;

  public static final int push_notification_large = 0x7f0c0395;

  public static final int push_notification_middle = 0x7f0c0396;

  public static final int question_and_answer_multi_choose_answer = 0x7f0c0397;

  public static final int quick_view_load_more = 0x7f0c0398;

  public static final int reminder_dialog_item = 0x7f0c039b;

  public static final int select_dialog_item_material = 0x7f0c03a0;

  public static final int select_dialog_multichoice_material = 0x7f0c03a1;

  public static final int select_dialog_singlechoice_material = 0x7f0c03a2;

  public static final int sliding_indicator_unit = 0x7f0c03a8;

  public static final int sliding_tab_unit = 0x7f0c03a9;

  public static final int socialize_share_menu_item = 0x7f0c03aa;

  public static final int srl_classics_footer = 0x7f0c03ad;

  public static final int srl_classics_header = 0x7f0c03ae;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c03b1;

  public static final int test_action_chip = 0x7f0c03b6;

  public static final int test_chip_zero_corner_radius = 0x7f0c03b7;

  public static final int test_design_checkbox = 0x7f0c03b8;

  public static final int test_design_radiobutton = 0x7f0c03b9;

  public static final int test_reflow_chipgroup = 0x7f0c03bb;

  public static final int test_toolbar = 0x7f0c03bc;

  public static final int test_toolbar_custom_background = 0x7f0c03bd;

  public static final int test_toolbar_elevation = 0x7f0c03be;

  public static final int test_toolbar_surface = 0x7f0c03bf;

  public static final int text_view_with_line_height_from_appearance = 0x7f0c03c1;

  public static final int text_view_with_line_height_from_layout = 0x7f0c03c2;

  public static final int text_view_with_line_height_from_style = 0x7f0c03c3;

  public static final int text_view_with_theme_line_height = 0x7f0c03c4;

  /**
   * text_view_without_line_height sorts after text_view_with_theme_line_height because "_" comes
   * before "o" in ASCII. Its value 0x7f0c03c5 is larger by one, consistent with the ascending
   * order that runs through the whole class.
   */
  public static final int text_view_without_line_height = 0x7f0c03c5;

  public static final int toast_bottom_play_video = 0x7f0c03c6;

  public static final int toast_image_layout = 0x7f0c03c7;

  public static final int toast_image_layout2 = 0x7f0c03c8;

  public static final int toast_image_layout3 = 0x7f0c03c9;

  public static final int toast_text_layout = 0x7f0c03ca;

  public static final int umeng_socialize_oauth_dialog = 0x7f0c03d3;

  public static final int umeng_socialize_share = 0x7f0c03d4;

  public static final int umeng_union_download_layout = 0x7f0c03d5;

  public static final int umeng_union_download_multielement_layout = 0x7f0c03d6;

  public static final int umeng_union_download_notification_layout = 0x7f0c03d7;

  public static final int umeng_union_floaticon_layout = 0x7f0c03d8;

  public static final int umeng_union_notification_layout = 0x7f0c03d9;

  public static final int umeng_union_splash_layout = 0x7f0c03da;

  public static final int umeng_union_web_layout = 0x7f0c03db;

  public static final int upush_bar_image_notification = 0x7f0c03de;

  public static final int upush_notification = 0x7f0c03df;

  public static final int upush_notification_banner = 0x7f0c03e0;

  public static final int video_brightness = 0x7f0c03e1;

  public static final int video_layout_ad = 0x7f0c03e2;

  public static final int video_layout_custom = 0x7f0c03e3;

  public static final int video_layout_normal = 0x7f0c03e4;

  public static final int video_layout_sample_ad = 0x7f0c03e5;

  public static final int video_layout_standard = 0x7f0c03e6;

  public static final int video_progress_dialog = 0x7f0c03e7;

  public static final int video_volume_dialog = 0x7f0c03e8;

  public static final int view_banner_layout = 0x7f0c03e9;

  public static final int view_no_more_data = 0x7f0c03eb;

  public static final int view_no_net_data = 0x7f0c03ec;

  public static final int view_of_checkbox = 0x7f0c03f3;

  public static final int view_of_radiobutton = 0x7f0c03f8;

  /**
   * x_recycler_view_item and x_recycler_view_load_more are the two largest values, 0x7f0c0406 and
   * 0x7f0c0407. They follow view_of_radiobutton at 0x7f0c03f8, a step of 0x0e, or 14.
   */
  public static final int x_recycler_view_item = 0x7f0c0406;

  /**
   * The largest value, 0x7f0c0407, is 2131492864 + 1031 = 2131493895 in decimal. The low halves
   * run from 0 to 1031, which allows 1032 possible values, yet only 312 of them are assigned to
   * fields. A lookup table indexed by the low 16 bits would therefore be mostly empty.
   */
  public static final int x_recycler_view_load_more = 0x7f0c0407;

  /**
   * The private constructor is the only constructor, so code outside this class cannot create an
   * instance, and the class has no instance state that such an object could hold.
   */
  private R$layout() {
  }
}
