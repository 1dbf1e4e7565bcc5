/*
 * Maps 1032 lowercase names to int constants whose values run without a gap from 0x7f0c0000 to
 * 0x7f0c0407, rising by one per field in declaration order. The fields are listed in ascending
 * String.compareTo order of their names, so each value equals 0x7f0c0000 plus the field's
 * zero-based position in that sorted list. No field is computed at run time: every member is a
 * static final int set from a literal. The only code is an empty private constructor, so the
 * values are read as static fields and never through an instance. Because the values are
 * consecutive, no two names share a value, and the value order matches the name order.
 */
package cn.lanvelin.googboys.parent;

/**
 * Final, with only a private constructor, so outside code can neither subclass nor instantiate it.
 * Every field is a compile-time constant of primitive type, which javac copies into any class that
 * reads it, so a changed value here reaches such a class only once that class is compiled again.
 * The same property lets the fields serve as case labels in a switch statement.
 */
public final class R$layout {
  /**
   * Position zero: the low 16 bits start at 0x0000, and the upper 16 bits, 0x7f0c, are shared by
   * every field below. Since 0x7f is under 0x80 the sign bit is clear, so every value is positive;
   * 0x7f0c0000 is 2131492864 in decimal. This group comes first because '_' (0x5F) sorts below
   * every lowercase letter (0x61 and up).
   */
  public static final int _xpopup_adapter_text = 0x7f0c0000;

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

  /**
   * Last of the 19 names that begin with '_': its low half, 0x0012, is 18, its zero-based
   * position, so the next field takes 0x0013.
   */
  public static final int _xpopup_position_popup_view = 0x7f0c0012;

  /**
   * Start of the 28-name abc_ block, positions 19 through 46 (0x13 to 0x2e). Its first value is
   * 0x7f0c0000 + 19 = 0x7f0c0013, one past the count of fields above it.
   */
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

  /**
   * abc_tooltip ends the abc_ block at 0x2e = 46, and 46 - 19 + 1 = 28 names; activity_ begins at
   * the next value because 'ab' sorts before 'ac'.
   */
  public static final int abc_tooltip = 0x7f0c002e;

  /**
   * Start of the activity_ block, 226 names from 0x2f (47) to 0x110 (272), since 272 - 47 + 1 =
   * 226. Names inside it follow plain character order, so a name with a digit suffix such as 2 or
   * 3 lands directly after its base name.
   */
  public static final int activity_ability_certificate_new = 0x7f0c002f;

  public static final int activity_ability_challenge = 0x7f0c0030;

  public static final int activity_ability_challenge_answer_card = 0x7f0c0031;

  public static final int activity_ability_challenge_detail = 0x7f0c0032;

  public static final int activity_ability_statistics = 0x7f0c0033;

  public static final int activity_after_class_answer_question = 0x7f0c0034;

  public static final int activity_after_class_train = 0x7f0c0035;

  public static final int activity_answer_analysis = 0x7f0c0036;

  public static final int activity_answer_card = 0x7f0c0037;

  public static final int activity_answer_card_challenge = 0x7f0c0038;

  public static final int activity_answer_practice = 0x7f0c0039;

  public static final int activity_answer_question_challenge = 0x7f0c003a;

  public static final int activity_answer_question_detail = 0x7f0c003b;

  public static final int activity_answer_question_detail_video = 0x7f0c003c;

  public static final int activity_answer_question_fail = 0x7f0c003d;

  public static final int activity_answer_question_rule = 0x7f0c003e;

  public static final int activity_answer_question_success = 0x7f0c003f;

  public static final int activity_appellation_new = 0x7f0c0040;

  /**
   * activity_applellation follows activity_appellation_new because, after 'app', 'e' (0x65) sorts
   * below 'l' (0x6C). The name is used as written, and its spelling alone fixes its slot and
   * therefore its value, 0x41.
   */
  public static final int activity_applellation = 0x7f0c0041;

  public static final int activity_apply_for_refund = 0x7f0c0042;

  public static final int activity_beans_history_list = 0x7f0c0043;

  public static final int activity_big_guide = 0x7f0c0044;

  public static final int activity_big_vip_card_info = 0x7f0c0045;

  public static final int activity_big_vip_history = 0x7f0c0046;

  public static final int activity_big_vip_invoice_info = 0x7f0c0047;

  public static final int activity_big_vip_open_invoice = 0x7f0c0048;

  public static final int activity_big_vip_open_invoice_history = 0x7f0c0049;

  /**
   * When a name only adds characters to the one above it, it sorts directly after that name:
   * ..._open_invoice_history is a prefix of ..._open_invoice_history2, so the two take 0x49 and
   * 0x4a.
   */
  public static final int activity_big_vip_open_invoice_history2 = 0x7f0c004a;

  public static final int activity_big_vip_open_invoice_input = 0x7f0c004b;

  public static final int activity_big_vip_open_invoice_rule = 0x7f0c004c;

  public static final int activity_big_vip_privilege = 0x7f0c004d;

  public static final int activity_big_vip_refund = 0x7f0c004e;

  public static final int activity_big_vip_refund_history = 0x7f0c004f;

  public static final int activity_big_vip_refund_rule = 0x7f0c0050;

  public static final int activity_buy_studybeans = 0x7f0c0051;

  public static final int activity_certificate_rule = 0x7f0c0052;

  public static final int activity_challenge_detail = 0x7f0c0053;

  public static final int activity_change_student_info = 0x7f0c0054;

  public static final int activity_class_before_preview = 0x7f0c0055;

  public static final int activity_common_help = 0x7f0c0056;

  public static final int activity_common_rule = 0x7f0c0057;

  public static final int activity_common_view_paper2 = 0x7f0c0058;

  public static final int activity_common_view_paper3 = 0x7f0c0059;

  public static final int activity_coupons_record = 0x7f0c005a;

  public static final int activity_create_order = 0x7f0c005b;

  public static final int activity_create_package_order = 0x7f0c005c;

  public static final int activity_develop_test = 0x7f0c005d;

  public static final int activity_diploma_show = 0x7f0c005e;

  public static final int activity_endisable_service = 0x7f0c005f;

  public static final int activity_entrance_test = 0x7f0c0060;

  public static final int activity_exam_list = 0x7f0c0061;

  public static final int activity_exchange_record = 0x7f0c0062;

  public static final int activity_feedback = 0x7f0c0063;

  public static final int activity_feedback_detail = 0x7f0c0064;

  public static final int activity_feedback_list = 0x7f0c0065;

  public static final int activity_fill_screen_video_play = 0x7f0c0066;

  public static final int activity_find_pass_word = 0x7f0c0067;

  public static final int activity_first_level_video_knowledge = 0x7f0c0068;

  public static final int activity_game_web = 0x7f0c0069;

  public static final int activity_gift_introduce = 0x7f0c006a;

  public static final int activity_guide = 0x7f0c006b;

  public static final int activity_happy_practice = 0x7f0c006c;

  public static final int activity_happy_practice_answer_card = 0x7f0c006d;

  public static final int activity_help_and_feed = 0x7f0c006e;

  public static final int activity_home_after_check_down = 0x7f0c006f;

  public static final int activity_in_class_after_class_summary = 0x7f0c0070;

  public static final int activity_in_class_change_class = 0x7f0c0071;

  public static final int activity_in_class_class_hour = 0x7f0c0072;

  public static final int activity_in_class_note_draft = 0x7f0c0073;

  public static final int activity_in_class_note_draft_gallery = 0x7f0c0074;

  public static final int activity_in_class_reward_detail = 0x7f0c0075;

  public static final int activity_in_class_select_class = 0x7f0c0076;

  public static final int activity_in_class_self_study_room = 0x7f0c0077;

  public static final int activity_in_class_self_study_room2 = 0x7f0c0078;

  public static final int activity_in_class_send_message = 0x7f0c0079;

  public static final int activity_in_class_study_analysis_detail = 0x7f0c007a;

  public static final int activity_in_class_study_detail = 0x7f0c007b;

  public static final int activity_in_class_study_search = 0x7f0c007c;

  public static final int activity_in_class_upload_note = 0x7f0c007d;

  /**
   * activity_inclass_subscribe follows every activity_in_class_ name because, after 'in', the '_'
   * (0x5F) of in_class sorts below the 'c' (0x63) of inclass. It takes 0x7e = 126, one above
   * activity_in_class_upload_note.
   */
  public static final int activity_inclass_subscribe = 0x7f0c007e;

  public static final int activity_integral_open_invoice = 0x7f0c007f;

  public static final int activity_integral_pay = 0x7f0c0080;

  public static final int activity_integral_pay_result = 0x7f0c0081;

  public static final int activity_integral_record = 0x7f0c0082;

  public static final int activity_invitation_award = 0x7f0c0083;

  public static final int activity_knowledge_basevideo_detail = 0x7f0c0084;

  public static final int activity_layout_device_manager = 0x7f0c0085;

  public static final int activity_layout_invitation_code = 0x7f0c0086;

  public static final int activity_layout_invitation_detail = 0x7f0c0087;

  public static final int activity_layout_sing_in_home = 0x7f0c0088;

  public static final int activity_learning_analysis = 0x7f0c0089;

  public static final int activity_learning_condition = 0x7f0c008a;

  public static final int activity_learning_situation_help = 0x7f0c008b;

  public static final int activity_limit_special_answer_analysis = 0x7f0c008c;

  public static final int activity_limit_special_report = 0x7f0c008d;

  /**
   * activity_limite_time_train_answer_summary follows activity_limit_special_report. The two match
   * through 'limit', and then '_' (0x5F) sorts below 'e' (0x65), so the names with the shorter
   * stem come first.
   */
  public static final int activity_limite_time_train_answer_summary = 0x7f0c008e;

  public static final int activity_login = 0x7f0c008f;

  public static final int activity_login_by_code = 0x7f0c0090;

  public static final int activity_login_by_word = 0x7f0c0091;

  public static final int activity_login_choose = 0x7f0c0092;

  public static final int activity_login_register = 0x7f0c0093;

  /**
   * activity_main is 0x94 = 148, and activity_main_ability takes 149 because it extends
   * activity_main. activity_manage_subscribe comes after both, since 'mai' sorts before 'man'.
   */
  public static final int activity_main = 0x7f0c0094;

  public static final int activity_main_ability = 0x7f0c0095;

  public static final int activity_manage_subscribe = 0x7f0c0096;

  public static final int activity_matisse = 0x7f0c0097;

  public static final int activity_media_preview = 0x7f0c0098;

  public static final int activity_message = 0x7f0c0099;

  public static final int activity_message_detail = 0x7f0c009a;

  public static final int activity_message_new1 = 0x7f0c009b;

  public static final int activity_message_new2 = 0x7f0c009c;

  public static final int activity_message_system = 0x7f0c009d;

  public static final int activity_modify_head_pic = 0x7f0c009e;

  public static final int activity_modify_pass_word_new = 0x7f0c009f;

  /**
   * activity_modify_password comes after activity_modify_pass_word_new because 'pass_' and 'passw'
   * differ at '_' (0x5F) against 'w' (0x77).
   */
  public static final int activity_modify_password = 0x7f0c00a0;

  public static final int activity_my_ability = 0x7f0c00a1;

  public static final int activity_my_certificate_new = 0x7f0c00a2;

  public static final int activity_my_order_apply_for_refund = 0x7f0c00a3;

  public static final int activity_my_order_detail = 0x7f0c00a4;

  public static final int activity_my_order_refund_state = 0x7f0c00a5;

  /**
   * activity_my_orders takes 0xa6, after activity_my_order_refund_state, because 'order_' sorts
   * before 'orders' ('_' is below 's').
   */
  public static final int activity_my_orders = 0x7f0c00a6;

  public static final int activity_my_practice = 0x7f0c00a7;

  public static final int activity_my_practice_compose_paper = 0x7f0c00a8;

  public static final int activity_my_practice_paper_area = 0x7f0c00a9;

  public static final int activity_my_practice_pdf_download = 0x7f0c00aa;

  public static final int activity_my_practice_print = 0x7f0c00ab;

  public static final int activity_my_practice_record = 0x7f0c00ac;

  public static final int activity_my_preview = 0x7f0c00ad;

  public static final int activity_my_preview_subsection = 0x7f0c00ae;

  public static final int activity_my_recommend = 0x7f0c00af;

  public static final int activity_my_web = 0x7f0c00b0;

  public static final int activity_net_check = 0x7f0c00b1;

  public static final int activity_of_main_find = 0x7f0c00b2;

  public static final int activity_open_big_vip = 0x7f0c00b3;

  public static final int activity_open_vip_history = 0x7f0c00b4;

  public static final int activity_package = 0x7f0c00b5;

  public static final int activity_package_detail_new = 0x7f0c00b6;

  public static final int activity_paper_train_analysis_plus = 0x7f0c00b7;

  public static final int activity_paper_train_analysis_plus2 = 0x7f0c00b8;

  public static final int activity_paper_train_answer_question = 0x7f0c00b9;

  public static final int activity_paper_train_mid_last_test = 0x7f0c00ba;

  public static final int activity_paper_unit_test = 0x7f0c00bb;

  public static final int activity_pay_success = 0x7f0c00bc;

  public static final int activity_pdf_download_print = 0x7f0c00bd;

  public static final int activity_perfect_student_info = 0x7f0c00be;

  public static final int activity_preview_answer_detail = 0x7f0c00bf;

  public static final int activity_preview_home_new = 0x7f0c00c0;

  public static final int activity_preview_home_page = 0x7f0c00c1;

  public static final int activity_preview_photo = 0x7f0c00c2;

  public static final int activity_preview_practice = 0x7f0c00c3;

  public static final int activity_preview_practice_answer_card = 0x7f0c00c4;

  public static final int activity_preview_subject_list = 0x7f0c00c5;

  public static final int activity_preview_subsection = 0x7f0c00c6;

  public static final int activity_preview_video = 0x7f0c00c7;

  public static final int activity_preview_video2 = 0x7f0c00c8;

  public static final int activity_privacy_agreement = 0x7f0c00c9;

  public static final int activity_privacy_and_safe = 0x7f0c00ca;

  public static final int activity_problem_diagnose = 0x7f0c00cb;

  public static final int activity_qa_coupons = 0x7f0c00cc;

  public static final int activity_qualification_challenge = 0x7f0c00cd;

  public static final int activity_qualification_detail = 0x7f0c00ce;

  public static final int activity_question_detail = 0x7f0c00cf;

  public static final int activity_question_detail2 = 0x7f0c00d0;

  public static final int activity_recharge_failed = 0x7f0c00d1;

  public static final int activity_recharge_record_list = 0x7f0c00d2;

  public static final int activity_recharge_refund_history = 0x7f0c00d3;

  public static final int activity_recharge_refund_list = 0x7f0c00d4;

  public static final int activity_recharge_success = 0x7f0c00d5;

  public static final int activity_recommend_app = 0x7f0c00d6;

  public static final int activity_recommend_app2 = 0x7f0c00d7;

  public static final int activity_recommend_video = 0x7f0c00d8;

  public static final int activity_refund_rule = 0x7f0c00d9;

  public static final int activity_register = 0x7f0c00da;

  public static final int activity_register_success = 0x7f0c00db;

  public static final int activity_reward_exchange = 0x7f0c00dc;

  public static final int activity_reward_exchange_h5 = 0x7f0c00dd;

  public static final int activity_reward_record = 0x7f0c00de;

  public static final int activity_round_detail = 0x7f0c00df;

  public static final int activity_round_end = 0x7f0c00e0;

  public static final int activity_round_practice = 0x7f0c00e1;

  public static final int activity_round_practice_explain = 0x7f0c00e2;

  public static final int activity_round_video = 0x7f0c00e3;

  public static final int activity_safety_fication = 0x7f0c00e4;

  public static final int activity_sat_main = 0x7f0c00e5;

  public static final int activity_scan_code_pay = 0x7f0c00e6;

  public static final int activity_score_report = 0x7f0c00e7;

  public static final int activity_second_level_video_knowledge = 0x7f0c00e8;

  public static final int activity_select_round = 0x7f0c00e9;

  public static final int activity_simple_full_screen_video_play = 0x7f0c00ea;

  public static final int activity_special_promote_home = 0x7f0c00eb;

  public static final int activity_special_promote_practice = 0x7f0c00ec;

  public static final int activity_special_promote_practice_answer_card = 0x7f0c00ed;

  public static final int activity_special_promote_report = 0x7f0c00ee;

  public static final int activity_special_promote_report2 = 0x7f0c00ef;

  public static final int activity_special_promote_video_excercise = 0x7f0c00f0;

  /**
   * activity_splash (0xf1) sorts after the activity_special_promote_ names because 'spe' precedes
   * 'spl'. activity_splash_fragment takes 0xf2 because it extends this name.
   */
  public static final int activity_splash = 0x7f0c00f1;

  public static final int activity_splash_fragment = 0x7f0c00f2;

  public static final int activity_study_gift_center = 0x7f0c00f3;

  public static final int activity_study_gift_center2 = 0x7f0c00f4;

  public static final int activity_study_gift_center_record = 0x7f0c00f5;

  public static final int activity_study_gift_center_record2 = 0x7f0c00f6;

  public static final int activity_studybeans_about = 0x7f0c00f7;

  public static final int activity_submit_answer_card_challenge = 0x7f0c00f8;

  public static final int activity_teacher_phone = 0x7f0c00f9;

  public static final int activity_test = 0x7f0c00fa;

  public static final int activity_test_diploma = 0x7f0c00fb;

  /**
   * activity_test_diploma and activity_test_diploma_list take 0xfb and 0xfc, directly after
   * activity_test at 0xfa, because each extends the name above it.
   */
  public static final int activity_test_diploma_list = 0x7f0c00fc;

  public static final int activity_version_check = 0x7f0c00fd;

  public static final int activity_video_list = 0x7f0c00fe;

  public static final int activity_vip = 0x7f0c00ff;

  public static final int activity_vip2 = 0x7f0c0100;

  public static final int activity_vip_agreement = 0x7f0c0101;

  public static final int activity_web_base = 0x7f0c0102;

  public static final int activity_websocket_test = 0x7f0c0103;

  public static final int activity_wheel_game = 0x7f0c0104;

  public static final int activity_wrong_answer_card = 0x7f0c0105;

  public static final int activity_wrong_answer_question = 0x7f0c0106;

  public static final int activity_wrong_answer_question2 = 0x7f0c0107;

  public static final int activity_wrong_answer_summary = 0x7f0c0108;

  public static final int activity_wrong_question_detail = 0x7f0c0109;

  public static final int activity_wrong_subject_detail = 0x7f0c010a;

  public static final int activity_wrong_subject_list = 0x7f0c010b;

  public static final int activity_wrong_subject_minclass = 0x7f0c010c;

  public static final int activity_wrong_topic_book_analysis = 0x7f0c010d;

  public static final int activity_wrong_topic_book_answer_question = 0x7f0c010e;

  public static final int activity_wrong_topic_book_rank = 0x7f0c010f;

  /**
   * activity_wrong_topic_rank_rule closes the activity_ block at 0x110 = 272. The next name,
   * beginning adapter_, takes 273.
   */
  public static final int activity_wrong_topic_rank_rule = 0x7f0c0110;

  /**
   * Seven adapter_item_ names run from 0x111 to 0x117 (273 to 279). Since 'ad' sorts after 'ac',
   * this group follows activity_ directly.
   */
  public static final int adapter_item_answer_analysis_knowledge_point = 0x7f0c0111;

  public static final int adapter_item_answer_detail_all = 0x7f0c0112;

  public static final int adapter_item_answer_detail_errors = 0x7f0c0113;

  public static final int adapter_item_answer_detail_errors2 = 0x7f0c0114;

  public static final int adapter_item_answer_detail_errors3 = 0x7f0c0115;

  public static final int adapter_item_preview_answer_detail_all = 0x7f0c0116;

  public static final int adapter_item_special_promote_answer_detail_all = 0x7f0c0117;

  /**
   * The after_class_ names take 0x118 and 0x119 ('af' follows 'ad'). From here to
   * class_before_title_yout at 0x122, the names come in small groups of one to four.
   */
  public static final int after_class_answer_question_detail = 0x7f0c0118;

  public static final int after_class_answer_question_detail2 = 0x7f0c0119;

  public static final int album_list_item = 0x7f0c011a;

  public static final int analysis_start_item = 0x7f0c011b;

  public static final int answer_detail_choose = 0x7f0c011c;

  public static final int answer_gap_filling_item1_view = 0x7f0c011d;

  public static final int answer_gap_filling_item2_view = 0x7f0c011e;

  public static final int answer_gap_filling_item3_view = 0x7f0c011f;

  public static final int award_item = 0x7f0c0120;

  public static final int award_item2 = 0x7f0c0121;

  public static final int class_before_title_yout = 0x7f0c0122;

  /**
   * Start of the 51-name common_ block, 0x123 (291) to 0x155 (341). class_before_title_yout at
   * 0x122 comes just ahead of it because 'cl' sorts before 'co'.
   */
  public static final int common_answer_question = 0x7f0c0123;

  public static final int common_answer_question2 = 0x7f0c0124;

  public static final int common_answer_question3 = 0x7f0c0125;

  public static final int common_answer_question4 = 0x7f0c0126;

  public static final int common_answer_question5 = 0x7f0c0127;

  /**
   * common_answer_question5_1 lies between question5 and question6: it extends question5, so it
   * sorts after it, and its '5' is below the '6' of question6.
   */
  public static final int common_answer_question5_1 = 0x7f0c0128;

  public static final int common_answer_question6 = 0x7f0c0129;

  public static final int common_answer_question7 = 0x7f0c012a;

  /**
   * common_answer_question_practice follows question7 and not an earlier number, because '_'
   * (0x5F) sorts above every digit (0x30 to 0x39), so all numbered forms come first.
   */
  public static final int common_answer_question_practice = 0x7f0c012b;

  public static final int common_answer_question_title = 0x7f0c012c;

  public static final int common_bottom_bar1 = 0x7f0c012d;

  public static final int common_fill_answer = 0x7f0c012e;

  public static final int common_grid_view_image = 0x7f0c012f;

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

  public static final int common_judge_multi_answer5 = 0x7f0c013f;

  public static final int common_list_item_simple_text = 0x7f0c0140;

  public static final int common_more_btn = 0x7f0c0141;

  public static final int common_multi_choose_answer = 0x7f0c0142;

  public static final int common_multi_choose_answer3 = 0x7f0c0143;

  public static final int common_navigation_bar = 0x7f0c0144;

  public static final int common_navigation_bar2 = 0x7f0c0145;

  /**
   * common_navigation_bar_black_text follows common_navigation_bar2 for the same reason: after
   * 'bar', the digit '2' (0x32) sorts below '_' (0x5F).
   */
  public static final int common_navigation_bar_black_text = 0x7f0c0146;

  public static final int common_navigation_bar_white = 0x7f0c0147;

  public static final int common_navigation_bar_white_bg = 0x7f0c0148;

  public static final int common_navigation_bar_white_bg_black_text = 0x7f0c0149;

  public static final int common_navigation_bar_white_practice = 0x7f0c014a;

  public static final int common_navigation_bar_white_right_customtext = 0x7f0c014b;

  public static final int common_simple_popup_view = 0x7f0c014c;

  public static final int common_single_choose_answer = 0x7f0c014d;

  public static final int common_single_choose_answer2 = 0x7f0c014e;

  public static final int common_single_choose_answer3 = 0x7f0c014f;

  public static final int common_single_choose_answer4 = 0x7f0c0150;

  public static final int common_single_choose_answer5 = 0x7f0c0151;

  public static final int common_upload_image = 0x7f0c0152;

  public static final int common_upload_image2 = 0x7f0c0153;

  public static final int common_video_list_item = 0x7f0c0154;

  public static final int common_video_list_item2 = 0x7f0c0155;

  /**
   * custom_dialog (0x156 = 342) sorts after every common_ name because 'cu' follows 'co'. The two
   * cv_ names follow it because 'u' precedes 'v'.
   */
  public static final int custom_dialog = 0x7f0c0156;

  public static final int cv_layout_calendar_view = 0x7f0c0157;

  public static final int cv_week_bar = 0x7f0c0158;

  /**
   * Start of 15 design_ names, 0x159 (345) to 0x167 (359). They precede the device_ names because
   * 'des' sorts before 'dev'.
   */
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

  /**
   * The two device_ names take 0x168 and 0x169, between the design_ and dialog_ groups, since 'de'
   * precedes 'di'.
   */
  public static final int device_dialog_item = 0x7f0c0168;

  public static final int device_manager_state_item = 0x7f0c0169;

  /**
   * Start of the 69-name dialog_ block, 0x16a (362) to 0x1ae (430); 430 - 362 + 1 = 69.
   */
  public static final int dialog_ability = 0x7f0c016a;

  public static final int dialog_answer_card = 0x7f0c016b;

  public static final int dialog_answer_question = 0x7f0c016c;

  public static final int dialog_bean_unlock = 0x7f0c016d;

  public static final int dialog_beans_history = 0x7f0c016e;

  public static final int dialog_challenge = 0x7f0c016f;

  /**
   * dialog_common2 and dialog_common3 take 0x170 and 0x171, ahead of dialog_common_custom, because
   * digits sort below '_'.
   */
  public static final int dialog_common2 = 0x7f0c0170;

  public static final int dialog_common3 = 0x7f0c0171;

  public static final int dialog_common_custom = 0x7f0c0172;

  public static final int dialog_common_dialog = 0x7f0c0173;

  public static final int dialog_common_popup_view = 0x7f0c0174;

  public static final int dialog_common_popup_view2 = 0x7f0c0175;

  public static final int dialog_diploma_search = 0x7f0c0176;

  public static final int dialog_download = 0x7f0c0177;

  public static final int dialog_error_correction_statistics = 0x7f0c0178;

  public static final int dialog_filter_tree = 0x7f0c0179;

  public static final int dialog_filter_tree2 = 0x7f0c017a;

  public static final int dialog_head_common = 0x7f0c017b;

  public static final int dialog_img_game_share = 0x7f0c017c;

  public static final int dialog_img_in_class_share = 0x7f0c017d;

  public static final int dialog_invitation_help = 0x7f0c017e;

  public static final int dialog_level_filter = 0x7f0c017f;

  public static final int dialog_lottery_success = 0x7f0c0180;

  /**
   * dialog_normal_common (0x181) comes before every dialog_of_ name because 'n' precedes 'o'. The
   * dialog_of_ run then fills 0x182 through 0x198.
   */
  public static final int dialog_normal_common = 0x7f0c0181;

  public static final int dialog_of_bean_and_coupons_unlck = 0x7f0c0182;

  public static final int dialog_of_big_member_card = 0x7f0c0183;

  public static final int dialog_of_big_member_enter = 0x7f0c0184;

  public static final int dialog_of_big_member_success = 0x7f0c0185;

  public static final int dialog_of_big_vip_detail = 0x7f0c0186;

  public static final int dialog_of_calendar_choose = 0x7f0c0187;

  public static final int dialog_of_common_list = 0x7f0c0188;

  public static final int dialog_of_compose_paper_filter = 0x7f0c0189;

  public static final int dialog_of_diploma_share = 0x7f0c018a;

  public static final int dialog_of_enlarge_qrcode = 0x7f0c018b;

  public static final int dialog_of_exam_test_exchange = 0x7f0c018c;

  public static final int dialog_of_inclass_integral_pay = 0x7f0c018d;

  public static final int dialog_of_input_time = 0x7f0c018e;

  public static final int dialog_of_mypractice_filter = 0x7f0c018f;

  public static final int dialog_of_pick_pic = 0x7f0c0190;

  public static final int dialog_of_recharge_exit_tips = 0x7f0c0191;

  public static final int dialog_of_recharge_send_msg = 0x7f0c0192;

  public static final int dialog_of_sign_in_share = 0x7f0c0193;

  public static final int dialog_of_store_qrcode = 0x7f0c0194;

  public static final int dialog_of_template = 0x7f0c0195;

  public static final int dialog_of_vip_and_bean_recharge = 0x7f0c0196;

  public static final int dialog_of_vip_filter = 0x7f0c0197;

  public static final int dialog_of_wrong_topic_book_rank = 0x7f0c0198;

  public static final int dialog_paper_train_expand = 0x7f0c0199;

  public static final int dialog_paper_train_expand2 = 0x7f0c019a;

  public static final int dialog_paper_train_higher = 0x7f0c019b;

  public static final int dialog_paper_train_unit = 0x7f0c019c;

  public static final int dialog_perfect_student_info = 0x7f0c019d;

  public static final int dialog_perfect_student_info_grand = 0x7f0c019e;

  public static final int dialog_perfect_student_name = 0x7f0c019f;

  public static final int dialog_permission = 0x7f0c01a0;

  public static final int dialog_permission_message = 0x7f0c01a1;

  public static final int dialog_preview_video = 0x7f0c01a2;

  public static final int dialog_reward_get = 0x7f0c01a3;

  public static final int dialog_reward_pick = 0x7f0c01a4;

  public static final int dialog_share_note_draft = 0x7f0c01a5;

  public static final int dialog_special_promote = 0x7f0c01a6;

  public static final int dialog_special_promote2 = 0x7f0c01a7;

  public static final int dialog_vip_open = 0x7f0c01a8;

  public static final int dialog_vip_opened = 0x7f0c01a9;

  public static final int dialog_waiting = 0x7f0c01aa;

  public static final int dialog_wish_pools = 0x7f0c01ab;

  public static final int dialog_wrong_screeen = 0x7f0c01ac;

  public static final int dialog_wrong_topic_history = 0x7f0c01ad;

  public static final int dialog_wrong_topic_rank_filter = 0x7f0c01ae;

  /**
   * diplomaview_layout (0x1af = 431) follows the dialog_ block because 'dia' sorts before 'dip'.
   */
  public static final int diplomaview_layout = 0x7f0c01af;

  /**
   * Nine empty_ names run from 0x1b0 to 0x1b8 (432 to 440). empty_no_data sorts before
   * empty_no_data_my_order because it is that name's prefix.
   */
  public static final int empty_all_question_correct = 0x7f0c01b0;

  public static final int empty_all_question_correct2 = 0x7f0c01b1;

  public static final int empty_get_data_fail = 0x7f0c01b2;

  public static final int empty_home_video_wait_loading = 0x7f0c01b3;

  public static final int empty_home_video_wait_loading2 = 0x7f0c01b4;

  public static final int empty_no_bean = 0x7f0c01b5;

  public static final int empty_no_certificate = 0x7f0c01b6;

  /**
   * empty_no_data_my_order ends the empty_ group at 0x1b8 = 440, and 440 - 432 + 1 = 9.
   */
  public static final int empty_no_data = 0x7f0c01b7;

  public static final int empty_no_data_my_order = 0x7f0c01b8;

  /**
   * Six exo_ names, 0x1b9 to 0x1be. exo_playback_control_view precedes exo_player_control_view
   * because, after 'play', 'b' sorts before 'e'.
   */
  public static final int exo_list_divider = 0x7f0c01b9;

  public static final int exo_playback_control_view = 0x7f0c01ba;

  public static final int exo_player_control_view = 0x7f0c01bb;

  public static final int exo_player_view = 0x7f0c01bc;

  public static final int exo_simple_player_view = 0x7f0c01bd;

  public static final int exo_track_selection_dialog = 0x7f0c01be;

  /**
   * first_actvity (0x1bf = 447) sits between exo_ and fragment_ because 'fi' precedes 'fr'. The
   * name is used as written.
   */
  public static final int first_actvity = 0x7f0c01bf;

  /**
   * Start of the 67-name fragment_ block, 0x1c0 (448) to 0x202 (514); the count checks as 514 -
   * 448 + 1.
   */
  public static final int fragment_ability_challenge = 0x7f0c01c0;

  public static final int fragment_ability_home = 0x7f0c01c1;

  public static final int fragment_ability_radar = 0x7f0c01c2;

  public static final int fragment_after_class_answer_question = 0x7f0c01c3;

  public static final int fragment_answer_detail_errors = 0x7f0c01c4;

  public static final int fragment_answer_detail_errors2 = 0x7f0c01c5;

  public static final int fragment_answer_question_challenge = 0x7f0c01c6;

  public static final int fragment_answer_question_detail = 0x7f0c01c7;

  public static final int fragment_appellation_viewpager = 0x7f0c01c8;

  public static final int fragment_big_vip = 0x7f0c01c9;

  public static final int fragment_big_vip_guide = 0x7f0c01ca;

  public static final int fragment_big_vip_privilege = 0x7f0c01cb;

  public static final int fragment_class_before = 0x7f0c01cc;

  public static final int fragment_contacts = 0x7f0c01cd;

  public static final int fragment_coupons_record = 0x7f0c01ce;

  public static final int fragment_exam_list_study_overlord = 0x7f0c01cf;

  public static final int fragment_function_module = 0x7f0c01d0;

  public static final int fragment_happy_practice_question = 0x7f0c01d1;

  public static final int fragment_home = 0x7f0c01d2;

  public static final int fragment_home_after = 0x7f0c01d3;

  public static final int fragment_home_video_list = 0x7f0c01d4;

  public static final int fragment_in_class = 0x7f0c01d5;

  public static final int fragment_in_class_ai = 0x7f0c01d6;

  public static final int fragment_in_class_note_draft_gallery = 0x7f0c01d7;

  public static final int fragment_in_class_study = 0x7f0c01d8;

  public static final int fragment_in_class_study_detail = 0x7f0c01d9;

  public static final int fragment_in_class_study_detail_rank = 0x7f0c01da;

  public static final int fragment_in_class_subscribe = 0x7f0c01db;

  public static final int fragment_learning_situation = 0x7f0c01dc;

  public static final int fragment_main_learning_situation = 0x7f0c01dd;

  public static final int fragment_media_selection = 0x7f0c01de;

  public static final int fragment_message = 0x7f0c01df;

  public static final int fragment_my = 0x7f0c01e0;

  public static final int fragment_my_certificate = 0x7f0c01e1;

  public static final int fragment_my_certificate_diploma = 0x7f0c01e2;

  public static final int fragment_my_orders = 0x7f0c01e3;

  public static final int fragment_my_practice = 0x7f0c01e4;

  public static final int fragment_my_question_detail = 0x7f0c01e5;

  public static final int fragment_package = 0x7f0c01e6;

  public static final int fragment_paper_analysis_plus_1 = 0x7f0c01e7;

  public static final int fragment_paper_analysis_plus_2 = 0x7f0c01e8;

  public static final int fragment_paper_analysis_plus_3 = 0x7f0c01e9;

  public static final int fragment_paper_train_answer_question = 0x7f0c01ea;

  public static final int fragment_perfect_student_info_1 = 0x7f0c01eb;

  public static final int fragment_perfect_student_info_2 = 0x7f0c01ec;

  public static final int fragment_perfect_student_info_3 = 0x7f0c01ed;

  public static final int fragment_preview_answer_detail_all = 0x7f0c01ee;

  public static final int fragment_preview_answer_detail_errors = 0x7f0c01ef;

  public static final int fragment_preview_item = 0x7f0c01f0;

  public static final int fragment_preview_subject_list = 0x7f0c01f1;

  public static final int fragment_print_connect_guide = 0x7f0c01f2;

  public static final int fragment_qualifications_challenge = 0x7f0c01f3;

  public static final int fragment_qualifications_challenge_record = 0x7f0c01f4;

  public static final int fragment_question_detail_video = 0x7f0c01f5;

  public static final int fragment_special_promote_report = 0x7f0c01f6;

  public static final int fragment_special_promote_video_excercise = 0x7f0c01f7;

  public static final int fragment_study_gift_center = 0x7f0c01f8;

  public static final int fragment_tests_report_ranking = 0x7f0c01f9;

  public static final int fragment_video = 0x7f0c01fa;

  public static final int fragment_vip = 0x7f0c01fb;

  public static final int fragment_wrong_subject_undo = 0x7f0c01fc;

  public static final int fragment_wrong_topic_book_analysis = 0x7f0c01fd;

  public static final int fragment_wrong_topic_book_answer_question = 0x7f0c01fe;

  public static final int fragment_wrong_topic_book_answer_question2 = 0x7f0c01ff;

  public static final int fragment_wrong_topic_home_item = 0x7f0c0200;

  public static final int fragment_wrong_topic_rank = 0x7f0c0201;

  /**
   * fragment_wrong_topic_rank2 ends the fragment_ block at 0x202 = 514, one above
   * fragment_wrong_topic_rank, which it extends.
   */
  public static final int fragment_wrong_topic_rank2 = 0x7f0c0202;

  /**
   * Start of 18 highlight_ names, 0x203 (515) to 0x214 (532). Step numbers sort as text, not as
   * numbers, so a step_10 would fall between step_1 and step_2.
   */
  public static final int highlight_challenge_step_1 = 0x7f0c0203;

  public static final int highlight_first_level_knowledge_video = 0x7f0c0204;

  public static final int highlight_main_ability_step_1 = 0x7f0c0205;

  public static final int highlight_main_ability_step_2 = 0x7f0c0206;

  /**
   * step_2_1 falls between step_2 and step_3: it extends step_2, and its '2' is below '3'.
   */
  public static final int highlight_main_ability_step_2_1 = 0x7f0c0207;

  public static final int highlight_main_ability_step_3 = 0x7f0c0208;

  public static final int highlight_main_ability_step_4 = 0x7f0c0209;

  public static final int highlight_main_ability_step_5 = 0x7f0c020a;

  public static final int highlight_main_ability_step_6 = 0x7f0c020b;

  public static final int highlight_main_home_step_1 = 0x7f0c020c;

  public static final int highlight_main_home_step_2 = 0x7f0c020d;

  public static final int highlight_main_home_step_3 = 0x7f0c020e;

  public static final int highlight_main_reward_step_1 = 0x7f0c020f;

  public static final int highlight_my_ability_step_1 = 0x7f0c0210;

  public static final int highlight_my_ability_step_2 = 0x7f0c0211;

  public static final int highlight_my_ability_step_3 = 0x7f0c0212;

  public static final int highlight_study_reward_step_1 = 0x7f0c0213;

  public static final int highlight_vip_video_step1 = 0x7f0c0214;

  /**
   * hms_download_progress (0x215 = 533) follows the highlight_ names because 'hi' precedes 'hm'.
   */
  public static final int hms_download_progress = 0x7f0c0215;

  public static final int improve_performance_item = 0x7f0c0216;

  public static final int improve_performance_layout = 0x7f0c0217;

  /**
   * improveperformance_fragment comes after both improve_performance_ names because, after
   * 'improve', '_' (0x5F) sorts below 'p' (0x70).
   */
  public static final int improveperformance_fragment = 0x7f0c0218;

  public static final int include_pickerview_topbar = 0x7f0c0219;

  public static final int invitation_rule_dialog_item = 0x7f0c021a;

  /**
   * Start of the item_ block, the largest here, with 183 names from 0x21b (539) to 0x2d1 (721). It
   * follows invitation_rule_dialog_item because 'in' precedes 'it'.
   */
  public static final int item_ability_appellation = 0x7f0c021b;

  public static final int item_ability_challenge = 0x7f0c021c;

  public static final int item_ability_icon_and_name = 0x7f0c021d;

  public static final int item_ability_name = 0x7f0c021e;

  public static final int item_ability_name2 = 0x7f0c021f;

  public static final int item_answer_card = 0x7f0c0220;

  public static final int item_answer_card2 = 0x7f0c0221;

  public static final int item_answer_card3 = 0x7f0c0222;

  public static final int item_answer_card4 = 0x7f0c0223;

  public static final int item_answer_question_rule = 0x7f0c0224;

  public static final int item_answer_question_video_list_practice = 0x7f0c0225;

  public static final int item_banner = 0x7f0c0226;

  public static final int item_bean_history_record = 0x7f0c0227;

  public static final int item_big_vip_right = 0x7f0c0228;

  public static final int item_big_vip_type = 0x7f0c0229;

  public static final int item_btn_home_function_module = 0x7f0c022a;

  public static final int item_button = 0x7f0c022b;

  public static final int item_certificate_rule = 0x7f0c022c;

  public static final int item_certificate_rule_child = 0x7f0c022d;

  public static final int item_certificate_rule_child_child = 0x7f0c022e;

  public static final int item_certification_new = 0x7f0c022f;

  public static final int item_change_student = 0x7f0c0230;

  public static final int item_check_box_button = 0x7f0c0231;

  public static final int item_class_before = 0x7f0c0232;

  public static final int item_class_before_history = 0x7f0c0233;

  public static final int item_customtext = 0x7f0c0234;

  public static final int item_device = 0x7f0c0235;

  public static final int item_dialog_lottery_success = 0x7f0c0236;

  public static final int item_diploma = 0x7f0c0237;

  public static final int item_diploma_item1 = 0x7f0c0238;

  public static final int item_exam_ranking_list = 0x7f0c0239;

  public static final int item_exchange_record = 0x7f0c023a;

  public static final int item_filter_tree_check_box = 0x7f0c023b;

  public static final int item_first_level_video_knowledge_left = 0x7f0c023c;

  public static final int item_first_level_video_knowledge_right = 0x7f0c023d;

  public static final int item_guide = 0x7f0c023e;

  public static final int item_home_after = 0x7f0c023f;

  public static final int item_home_after_down = 0x7f0c0240;

  public static final int item_home_after_history = 0x7f0c0241;

  public static final int item_home_after_history_down = 0x7f0c0242;

  public static final int item_home_fragment_banner = 0x7f0c0243;

  public static final int item_home_fragment_contacts = 0x7f0c0244;

  public static final int item_home_fragment_function_module2 = 0x7f0c0245;

  public static final int item_home_fragment_message = 0x7f0c0246;

  public static final int item_home_fragment_video = 0x7f0c0247;

  public static final int item_home_fragment_video_list_item = 0x7f0c0248;

  public static final int item_invitation_rank = 0x7f0c0249;

  public static final int item_knowledge_point = 0x7f0c024a;

  public static final int item_learning_ability_info = 0x7f0c024b;

  public static final int item_learning_summary_info = 0x7f0c024c;

  public static final int item_learning_train_student = 0x7f0c024d;

  public static final int item_learning_weak_spot_info = 0x7f0c024e;

  public static final int item_limite_time_practice_answer_card = 0x7f0c024f;

  public static final int item_manage_subscribe = 0x7f0c0250;

  public static final int item_message = 0x7f0c0251;

  public static final int item_message_system = 0x7f0c0252;

  public static final int item_my_diploma_item2 = 0x7f0c0253;

  public static final int item_my_order = 0x7f0c0254;

  public static final int item_my_recommend = 0x7f0c0255;

  /**
   * The item_of_ run starts here at 0x256 (598) and ends at 0x29f (671), 74 names.
   * item_my_recommend, just above, sorts first because 'm' precedes 'o'.
   */
  public static final int item_of_analysis_plus_ability_1 = 0x7f0c0256;

  public static final int item_of_analysis_plus_ability_2 = 0x7f0c0257;

  public static final int item_of_analysis_plus_multi_ability = 0x7f0c0258;

  public static final int item_of_analysis_plus_rank = 0x7f0c0259;

  public static final int item_of_analysis_plus_rank2 = 0x7f0c025a;

  public static final int item_of_analysis_plus_test_site = 0x7f0c025b;

  public static final int item_of_analysis_video_list = 0x7f0c025c;

  public static final int item_of_answer_card = 0x7f0c025d;

  public static final int item_of_beans_item = 0x7f0c025e;

  public static final int item_of_big_teacher = 0x7f0c025f;

  public static final int item_of_big_vip_detail = 0x7f0c0260;

  public static final int item_of_big_vip_history = 0x7f0c0261;

  public static final int item_of_change_class_list = 0x7f0c0262;

  public static final int item_of_class_hour_list = 0x7f0c0263;

  public static final int item_of_common_list_content = 0x7f0c0264;

  public static final int item_of_coupons_record = 0x7f0c0265;

  public static final int item_of_exercise_info = 0x7f0c0266;

  public static final int item_of_feedback_img = 0x7f0c0267;

  public static final int item_of_feedback_list = 0x7f0c0268;

  public static final int item_of_feedback_star = 0x7f0c0269;

  public static final int item_of_gift_center_list = 0x7f0c026a;

  public static final int item_of_hands_up_info = 0x7f0c026b;

  public static final int item_of_head_pic = 0x7f0c026c;

  public static final int item_of_img_upload = 0x7f0c026d;

  public static final int item_of_integral_buy = 0x7f0c026e;

  public static final int item_of_integral_record = 0x7f0c026f;

  public static final int item_of_learning_analysis_practice = 0x7f0c0270;

  public static final int item_of_limit_special_analysis_error = 0x7f0c0271;

  public static final int item_of_message_mine = 0x7f0c0272;

  public static final int item_of_message_new1 = 0x7f0c0273;

  public static final int item_of_message_new2 = 0x7f0c0274;

  public static final int item_of_message_other = 0x7f0c0275;

  public static final int item_of_my_practice = 0x7f0c0276;

  public static final int item_of_note_draft_gallery = 0x7f0c0277;

  public static final int item_of_note_draft_list = 0x7f0c0278;

  public static final int item_of_online_state = 0x7f0c0279;

  public static final int item_of_open_invoice_history = 0x7f0c027a;

  public static final int item_of_open_invoice_history2 = 0x7f0c027b;

  public static final int item_of_paper_area_multi = 0x7f0c027c;

  public static final int item_of_paper_unit_test_child = 0x7f0c027d;

  public static final int item_of_paper_unit_test_parent = 0x7f0c027e;

  public static final int item_of_practice_analysis = 0x7f0c027f;

  public static final int item_of_question_number = 0x7f0c0280;

  public static final int item_of_question_record = 0x7f0c0281;

  public static final int item_of_question_record2 = 0x7f0c0282;

  /**
   * item_of_question_record2_1 follows item_of_question_record2 because it extends that name. It
   * precedes item_of_recharge_record_list because 'q' is below 'r'.
   */
  public static final int item_of_question_record2_1 = 0x7f0c0283;

  public static final int item_of_recharge_record_list = 0x7f0c0284;

  public static final int item_of_reward_detail = 0x7f0c0285;

  public static final int item_of_reward_get = 0x7f0c0286;

  public static final int item_of_reward_list = 0x7f0c0287;

  public static final int item_of_search_history = 0x7f0c0288;

  public static final int item_of_self_study_list = 0x7f0c0289;

  public static final int item_of_sign_in = 0x7f0c028a;

  public static final int item_of_study_analysis_detail = 0x7f0c028b;

  public static final int item_of_study_detail_rank = 0x7f0c028c;

  public static final int item_of_study_record = 0x7f0c028d;

  public static final int item_of_studybeans_recharge = 0x7f0c028e;

  public static final int item_of_summary_answer_card = 0x7f0c028f;

  public static final int item_of_teacher_phone_list = 0x7f0c0290;

  public static final int item_of_video_base = 0x7f0c0291;

  public static final int item_of_video_detail_practice = 0x7f0c0292;

  public static final int item_of_video_indicator = 0x7f0c0293;

  public static final int item_of_video_list = 0x7f0c0294;

  public static final int item_of_video_preview = 0x7f0c0295;

  public static final int item_of_video_promote = 0x7f0c0296;

  public static final int item_of_vip_card_class = 0x7f0c0297;

  public static final int item_of_vip_card_course = 0x7f0c0298;

  public static final int item_of_vip_card_course2 = 0x7f0c0299;

  public static final int item_of_vip_privilege = 0x7f0c029a;

  public static final int item_of_wrong_detail_list = 0x7f0c029b;

  public static final int item_of_wrong_subject_undo = 0x7f0c029c;

  public static final int item_of_wrong_topic_analysis_ability_1 = 0x7f0c029d;

  public static final int item_of_wrong_topic_analysis_ability_2 = 0x7f0c029e;

  public static final int item_of_wrong_topic_rank_list = 0x7f0c029f;

  /**
   * item_package (0x2a0 = 672) follows the whole item_of_ run because 'o' precedes 'p'.
   */
  public static final int item_package = 0x7f0c02a0;

  public static final int item_package_detail_ability_title = 0x7f0c02a1;

  public static final int item_paper_train_change_grade_item = 0x7f0c02a2;

  public static final int item_paper_train_change_grade_item2 = 0x7f0c02a3;

  public static final int item_paper_train_change_grade_item3 = 0x7f0c02a4;

  public static final int item_paper_train_change_grade_title = 0x7f0c02a5;

  public static final int item_paper_train_rv = 0x7f0c02a6;

  public static final int item_paper_train_test = 0x7f0c02a7;

  public static final int item_preview_subject_child = 0x7f0c02a8;

  public static final int item_preview_subject_parent = 0x7f0c02a9;

  public static final int item_print_connect_guide = 0x7f0c02aa;

  public static final int item_qa_coupons = 0x7f0c02ab;

  public static final int item_qualification_challenge = 0x7f0c02ac;

  public static final int item_qualification_challenge_record = 0x7f0c02ad;

  public static final int item_real_test_practice_chapter = 0x7f0c02ae;

  public static final int item_real_test_practice_summary = 0x7f0c02af;

  public static final int item_record_detail_exam_knowledge = 0x7f0c02b0;

  public static final int item_record_detail_knowledge_point = 0x7f0c02b1;

  public static final int item_refund_state = 0x7f0c02b2;

  public static final int item_reward = 0x7f0c02b3;

  public static final int item_reward_exchange = 0x7f0c02b4;

  public static final int item_reward_record = 0x7f0c02b5;

  public static final int item_round_image_view = 0x7f0c02b6;

  public static final int item_round_practice = 0x7f0c02b7;

  public static final int item_second_level_video_knowledge = 0x7f0c02b8;

  public static final int item_second_level_video_knowledge_right = 0x7f0c02b9;

  public static final int item_select_chapter_practice_item = 0x7f0c02ba;

  public static final int item_select_image_add = 0x7f0c02bb;

  public static final int item_select_round = 0x7f0c02bc;

  public static final int item_sign_in_test = 0x7f0c02bd;

  public static final int item_special_project1 = 0x7f0c02be;

  public static final int item_special_project2 = 0x7f0c02bf;

  public static final int item_special_project3 = 0x7f0c02c0;

  public static final int item_special_promote_change_grade = 0x7f0c02c1;

  public static final int item_special_promote_change_grade_item = 0x7f0c02c2;

  public static final int item_special_promote_change_season_item = 0x7f0c02c3;

  public static final int item_special_promote_home_child = 0x7f0c02c4;

  public static final int item_special_promote_home_parent = 0x7f0c02c5;

  public static final int item_study_gift_center = 0x7f0c02c6;

  public static final int item_subject = 0x7f0c02c7;

  public static final int item_toggle_answer_card = 0x7f0c02c8;

  public static final int item_video_staggered = 0x7f0c02c9;

  public static final int item_vip_record = 0x7f0c02ca;

  public static final int item_vip_right = 0x7f0c02cb;

  public static final int item_vip_type = 0x7f0c02cc;

  public static final int item_weekly_calenda = 0x7f0c02cd;

  public static final int item_wrong_topic_home1 = 0x7f0c02ce;

  public static final int item_wrong_topic_home2 = 0x7f0c02cf;

  public static final int item_wrong_topic_home3 = 0x7f0c02d0;

  /**
   * item_wrong_topic_rank_rule closes the item_ block at 0x2d1 = 721, and 721 - 539 + 1 = 183.
   */
  public static final int item_wrong_topic_rank_rule = 0x7f0c02d1;

  /**
   * jgpush_dialog_item (0x2d2) precedes the three jpush_ names because, after 'j', 'g' sorts below
   * 'p'.
   */
  public static final int jgpush_dialog_item = 0x7f0c02d2;

  public static final int jpush_inapp_banner = 0x7f0c02d3;

  public static final int jpush_popwin_layout = 0x7f0c02d4;

  public static final int jpush_webview_layout = 0x7f0c02d5;

  public static final int last_test_fragment = 0x7f0c02d6;

  /**
   * layou_day_sing_in_item sorts ahead of every layout_ name: both start with 'layou', and then
   * '_' (0x5F) is below 't' (0x74). It takes 0x2d7 = 727.
   */
  public static final int layou_day_sing_in_item = 0x7f0c02d7;

  /**
   * Start of 34 layout_ names, 0x2d8 (728) to 0x2f9 (761).
   */
  public static final int layout_ability = 0x7f0c02d8;

  public static final int layout_ability_detail_open_close = 0x7f0c02d9;

  public static final int layout_ability_sieva = 0x7f0c02da;

  public static final int layout_ability_simulation_kownledge = 0x7f0c02db;

  public static final int layout_ability_tip_header = 0x7f0c02dc;

  public static final int layout_ability_tree = 0x7f0c02dd;

  public static final int layout_basepickerview = 0x7f0c02de;

  public static final int layout_challenge_float_view = 0x7f0c02df;

  public static final int layout_day_task_item = 0x7f0c02e0;

  public static final int layout_day_welfare_item = 0x7f0c02e1;

  public static final int layout_gesture_guide_view = 0x7f0c02e2;

  public static final int layout_home_after_title = 0x7f0c02e3;

  public static final int layout_item_circular_progress_text = 0x7f0c02e4;

  public static final int layout_item_histogram_text = 0x7f0c02e5;

  public static final int layout_item_histogram_text2 = 0x7f0c02e6;

  public static final int layout_item_learning_diamonds = 0x7f0c02e7;

  public static final int layout_item_learning_diamonds_group = 0x7f0c02e8;

  public static final int layout_item_star = 0x7f0c02e9;

  public static final int layout_number_addsubtract = 0x7f0c02ea;

  public static final int layout_of_rule_content = 0x7f0c02eb;

  public static final int layout_of_rule_content_vip_agreement = 0x7f0c02ec;

  public static final int layout_of_rule_title = 0x7f0c02ed;

  public static final int layout_of_rule_vip_agreement_title = 0x7f0c02ee;

  public static final int layout_of_study_time = 0x7f0c02ef;

  public static final int layout_preview_bg_view2 = 0x7f0c02f0;

  public static final int layout_preview_bg_view3 = 0x7f0c02f1;

  public static final int layout_tab = 0x7f0c02f2;

  public static final int layout_tab_bottom = 0x7f0c02f3;

  public static final int layout_tab_left = 0x7f0c02f4;

  public static final int layout_tab_right = 0x7f0c02f5;

  public static final int layout_tab_segment = 0x7f0c02f6;

  public static final int layout_tab_top = 0x7f0c02f7;

  public static final int layout_video_bg_view = 0x7f0c02f8;

  public static final int layout_x_empty_view = 0x7f0c02f9;

  /**
   * Five leak_canary_ names, 0x2fa to 0x2fe. They follow layout_ because 'la' precedes 'le', and
   * they precede leaning_condition_item2 because 'k' precedes 'n'.
   */
  public static final int leak_canary_display_leak = 0x7f0c02fa;

  public static final int leak_canary_heap_dump_toast = 0x7f0c02fb;

  public static final int leak_canary_leak_row = 0x7f0c02fc;

  public static final int leak_canary_ref_row = 0x7f0c02fd;

  public static final int leak_canary_ref_top_row = 0x7f0c02fe;

  public static final int leaning_condition_item2 = 0x7f0c02ff;

  public static final int list_item_ability_challenge = 0x7f0c0300;

  public static final int list_item_preview_chapter = 0x7f0c0301;

  public static final int list_item_preview_subsection = 0x7f0c0302;

  /**
   * Start of 14 material_ names, 0x303 (771) to 0x310 (784).
   */
  public static final int material_chip_input_combo = 0x7f0c0303;

  public static final int material_clock_display = 0x7f0c0304;

  public static final int material_clock_display_divider = 0x7f0c0305;

  public static final int material_clock_period_toggle = 0x7f0c0306;

  public static final int material_clock_period_toggle_land = 0x7f0c0307;

  /**
   * material_clockface_textview follows material_clock_period_toggle_land because, after 'clock',
   * '_' sorts below 'f'.
   */
  public static final int material_clockface_textview = 0x7f0c0308;

  public static final int material_clockface_view = 0x7f0c0309;

  public static final int material_radial_view_group = 0x7f0c030a;

  public static final int material_textinput_timepicker = 0x7f0c030b;

  public static final int material_time_chip = 0x7f0c030c;

  /**
   * material_time_input precedes material_timepicker because, after 'time', '_' sorts below 'p'.
   */
  public static final int material_time_input = 0x7f0c030d;

  public static final int material_timepicker = 0x7f0c030e;

  public static final int material_timepicker_dialog = 0x7f0c030f;

  public static final int material_timepicker_textinput_display = 0x7f0c0310;

  /**
   * Start of 19 md_ names, 0x311 (785) to 0x323 (803). 'md' sorts after 'ma' and before 'me', so
   * the media_ names follow.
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

  public static final int mid_test_fragment = 0x7f0c0326;

  /**
   * Start of 28 mtrl_ names, 0x327 (807) to 0x342 (834). mid_test_fragment, at 0x326, sorts first
   * because 'i' precedes 't'.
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

  /**
   * Start of 15 notification_ names, 0x343 (835) to 0x351 (849).
   */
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

  public static final int only_answer_view = 0x7f0c0352;

  public static final int pager_navigator_layout = 0x7f0c0353;

  public static final int pager_navigator_layout_no_scroll = 0x7f0c0354;

  public static final int perfect_student_dialog_item = 0x7f0c0355;

  public static final int perfect_student_info = 0x7f0c0356;

  public static final int photo_capture_item = 0x7f0c0357;

  /**
   * Four pickerview_ names, 0x358 to 0x35b. 'pick' sorts before 'pict', so they precede the
   * picture_ block.
   */
  public static final int pickerview_custom_options = 0x7f0c0358;

  public static final int pickerview_custom_time = 0x7f0c0359;

  public static final int pickerview_options = 0x7f0c035a;

  public static final int pickerview_time = 0x7f0c035b;

  /**
   * Start of 24 picture_ names, 0x35c (860) to 0x373 (883).
   */
  public static final int picture_activity_external_preview = 0x7f0c035c;

  public static final int picture_activity_video_play = 0x7f0c035d;

  public static final int picture_album_folder_item = 0x7f0c035e;

  public static final int picture_alert_dialog = 0x7f0c035f;

  public static final int picture_audio_dialog = 0x7f0c0360;

  public static final int picture_bottom_bar = 0x7f0c0361;

  public static final int picture_camera_view = 0x7f0c0362;

  public static final int picture_dialog_camera_selected = 0x7f0c0363;

  public static final int picture_empty = 0x7f0c0364;

  public static final int picture_image_grid_item = 0x7f0c0365;

  public static final int picture_image_preview = 0x7f0c0366;

  public static final int picture_item_camera = 0x7f0c0367;

  public static final int picture_new_bottom_bar = 0x7f0c0368;

  public static final int picture_new_title_bar = 0x7f0c0369;

  public static final int picture_play_audio = 0x7f0c036a;

  public static final int picture_preview = 0x7f0c036b;

  public static final int picture_prompt_dialog = 0x7f0c036c;

  public static final int picture_selector = 0x7f0c036d;

  public static final int picture_title_bar = 0x7f0c036e;

  public static final int picture_wechat_preview_gallery = 0x7f0c036f;

  public static final int picture_wechat_style_preview = 0x7f0c0370;

  public static final int picture_wechat_style_selector = 0x7f0c0371;

  public static final int picture_wind_base_dialog = 0x7f0c0372;

  /**
   * picture_window_folder follows picture_wind_base_dialog because, after 'wind', '_' sorts below
   * 'o'.
   */
  public static final int picture_window_folder = 0x7f0c0373;

  /**
   * pop_preview_public_filter (0x374 = 884) precedes every popup_ name because, after 'pop', '_'
   * sorts below 'u'.
   */
  public static final int pop_preview_public_filter = 0x7f0c0374;

  /**
   * Start of 29 popup_ names, 0x375 (885) to 0x391 (913).
   */
  public static final int popup_ability_calenda = 0x7f0c0375;

  public static final int popup_ability_challenge = 0x7f0c0376;

  public static final int popup_of_answer_card_new = 0x7f0c0377;

  public static final int popup_of_status_filter = 0x7f0c0378;

  public static final int popup_qq_msg = 0x7f0c0379;

  public static final int popup_video_no_student_analysis = 0x7f0c037a;

  public static final int popup_view_answer_card4 = 0x7f0c037b;

  public static final int popup_view_answer_card5 = 0x7f0c037c;

  public static final int popup_view_answer_card6 = 0x7f0c037d;

  public static final int popup_view_recycleview = 0x7f0c037e;

  public static final int popup_view_toggle_answer_card = 0x7f0c037f;

  public static final int popup_view_toggle_answer_card3 = 0x7f0c0380;

  public static final int popup_window_answer_car = 0x7f0c0381;

  /**
   * popup_window_answer_car_tests_item sits between popup_window_answer_car and
   * popup_window_answer_filter: it extends the former, and 'c' precedes 'f'.
   */
  public static final int popup_window_answer_car_tests_item = 0x7f0c0382;

  public static final int popup_window_answer_filter = 0x7f0c0383;

  public static final int popup_window_challenge_failed = 0x7f0c0384;

  public static final int popup_window_challenge_simulation_success = 0x7f0c0385;

  public static final int popup_window_challenge_success = 0x7f0c0386;

  public static final int popup_window_change_stu_container = 0x7f0c0387;

  public static final int popup_window_item_change_student2 = 0x7f0c0388;

  public static final int popup_window_list_view = 0x7f0c0389;

  public static final int popup_window_my_attach_container = 0x7f0c038a;

  public static final int popup_window_not_unlock_bean = 0x7f0c038b;

  public static final int popup_window_recycleview = 0x7f0c038c;

  public static final int popup_window_round_explaint = 0x7f0c038d;

  public static final int popup_window_special_promote_subject = 0x7f0c038e;

  public static final int popup_window_subscribe_filter = 0x7f0c038f;

  public static final int popup_window_unlock_bean = 0x7f0c0390;

  public static final int popup_x_appellation_explain = 0x7f0c0391;

  /**
   * progress_my (0x392 = 914) follows popup_x_appellation_explain because 'po' precedes 'pr'. From
   * here to the test_ block, the names come in small groups.
   */
  public static final int progress_my = 0x7f0c0392;

  public static final int push_download_notification_layout = 0x7f0c0393;

  public static final int push_notification = 0x7f0c0394;

  public static final int push_notification_large = 0x7f0c0395;

  public static final int push_notification_middle = 0x7f0c0396;

  public static final int question_and_answer_multi_choose_answer = 0x7f0c0397;

  public static final int quick_view_load_more = 0x7f0c0398;

  public static final int recharge_balance_dialog = 0x7f0c0399;

  public static final int recycle_view = 0x7f0c039a;

  public static final int reminder_dialog_item = 0x7f0c039b;

  /**
   * Three rv_ names, 0x39c to 0x39e. reminder_dialog_item sorts ahead of them because 'e' precedes
   * 'v'.
   */
  public static final int rv_footer = 0x7f0c039c;

  public static final int rv_footer2 = 0x7f0c039d;

  public static final int rv_header = 0x7f0c039e;

  public static final int safe_check_dialog_item = 0x7f0c039f;

  public static final int select_dialog_item_material = 0x7f0c03a0;

  public static final int select_dialog_multichoice_material = 0x7f0c03a1;

  public static final int select_dialog_singlechoice_material = 0x7f0c03a2;

  public static final int show_user_info = 0x7f0c03a3;

  /**
   * Four sign_in_ names, 0x3a4 to 0x3a7. show_user_info, just above, sorts first because 'h'
   * precedes 'i'.
   */
  public static final int sign_in_bean_dialog_item = 0x7f0c03a4;

  public static final int sign_in_dialog_gift_item = 0x7f0c03a5;

  public static final int sign_in_dialog_item = 0x7f0c03a6;

  public static final int sign_in_rule_dialog_item = 0x7f0c03a7;

  public static final int sliding_indicator_unit = 0x7f0c03a8;

  public static final int sliding_tab_unit = 0x7f0c03a9;

  public static final int socialize_share_menu_item = 0x7f0c03aa;

  public static final int special_promote_item_detail = 0x7f0c03ab;

  /**
   * specil_promote_new_page_activity follows special_promote_item_detail: both begin with 'speci',
   * and then 'a' (0x61) is below 'l' (0x6C).
   */
  public static final int specil_promote_new_page_activity = 0x7f0c03ac;

  public static final int srl_classics_footer = 0x7f0c03ad;

  public static final int srl_classics_header = 0x7f0c03ae;

  public static final int star_show_view = 0x7f0c03af;

  public static final int star_view = 0x7f0c03b0;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c03b1;

  public static final int tab_answer_qustion = 0x7f0c03b2;

  public static final int tab_my_question_detail = 0x7f0c03b3;

  public static final int tab_of_detail_video = 0x7f0c03b4;

  public static final int task_list_item = 0x7f0c03b5;

  /**
   * Start of 11 test_ names, 0x3b6 (950) to 0x3c0 (960). They follow task_list_item because 'tas'
   * sorts before 'tes'.
   */
  public static final int test_action_chip = 0x7f0c03b6;

  public static final int test_chip_zero_corner_radius = 0x7f0c03b7;

  public static final int test_design_checkbox = 0x7f0c03b8;

  public static final int test_design_radiobutton = 0x7f0c03b9;

  public static final int test_detail_popup_dialog = 0x7f0c03ba;

  public static final int test_reflow_chipgroup = 0x7f0c03bb;

  public static final int test_toolbar = 0x7f0c03bc;

  public static final int test_toolbar_custom_background = 0x7f0c03bd;

  public static final int test_toolbar_elevation = 0x7f0c03be;

  public static final int test_toolbar_surface = 0x7f0c03bf;

  public static final int test_webview = 0x7f0c03c0;

  /**
   * Five text_view_ names, 0x3c1 to 0x3c5. test_webview precedes them because 's' is below 'x'.
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0c03c1;

  public static final int text_view_with_line_height_from_layout = 0x7f0c03c2;

  public static final int text_view_with_line_height_from_style = 0x7f0c03c3;

  public static final int text_view_with_theme_line_height = 0x7f0c03c4;

  /**
   * text_view_without_line_height comes after text_view_with_theme_line_height because, after
   * 'with', '_' sorts below 'o'.
   */
  public static final int text_view_without_line_height = 0x7f0c03c5;

  /**
   * Five toast_ names, 0x3c6 to 0x3ca. toast_image_layout, toast_image_layout2 and
   * toast_image_layout3 take consecutive values ahead of toast_text_layout because 'i' precedes
   * 't'.
   */
  public static final int toast_bottom_play_video = 0x7f0c03c6;

  public static final int toast_image_layout = 0x7f0c03c7;

  public static final int toast_image_layout2 = 0x7f0c03c8;

  public static final int toast_image_layout3 = 0x7f0c03c9;

  public static final int toast_text_layout = 0x7f0c03ca;

  public static final int trap_test_title_yout = 0x7f0c03cb;

  /**
   * Seven ucrop_ names, 0x3cc (972) to 0x3d2 (978).
   */
  public static final int ucrop_activity_photobox = 0x7f0c03cc;

  public static final int ucrop_aspect_ratio = 0x7f0c03cd;

  public static final int ucrop_controls = 0x7f0c03ce;

  public static final int ucrop_layout_rotate_wheel = 0x7f0c03cf;

  public static final int ucrop_layout_scale_wheel = 0x7f0c03d0;

  public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0c03d1;

  public static final int ucrop_view = 0x7f0c03d2;

  /**
   * Nine umeng_ names, 0x3d3 (979) to 0x3db (987).
   */
  public static final int umeng_socialize_oauth_dialog = 0x7f0c03d3;

  public static final int umeng_socialize_share = 0x7f0c03d4;

  public static final int umeng_union_download_layout = 0x7f0c03d5;

  public static final int umeng_union_download_multielement_layout = 0x7f0c03d6;

  public static final int umeng_union_download_notification_layout = 0x7f0c03d7;

  public static final int umeng_union_floaticon_layout = 0x7f0c03d8;

  public static final int umeng_union_notification_layout = 0x7f0c03d9;

  public static final int umeng_union_splash_layout = 0x7f0c03da;

  public static final int umeng_union_web_layout = 0x7f0c03db;

  /**
   * The upsdk_ names (0x3dc, 0x3dd) precede the upush_ names (0x3de to 0x3e0) because 's' sorts
   * below 'u'.
   */
  public static final int upsdk_app_dl_progress_dialog = 0x7f0c03dc;

  public static final int upsdk_ota_update_view = 0x7f0c03dd;

  public static final int upush_bar_image_notification = 0x7f0c03de;

  public static final int upush_notification = 0x7f0c03df;

  public static final int upush_notification_banner = 0x7f0c03e0;

  /**
   * Eight video_ names, 0x3e1 (993) to 0x3e8 (1000). They precede view_ because, after 'vi', 'd'
   * sorts below 'e'.
   */
  public static final int video_brightness = 0x7f0c03e1;

  public static final int video_layout_ad = 0x7f0c03e2;

  public static final int video_layout_custom = 0x7f0c03e3;

  public static final int video_layout_normal = 0x7f0c03e4;

  public static final int video_layout_sample_ad = 0x7f0c03e5;

  public static final int video_layout_standard = 0x7f0c03e6;

  public static final int video_progress_dialog = 0x7f0c03e7;

  public static final int video_volume_dialog = 0x7f0c03e8;

  /**
   * The view_ names start here at 0x3e9 (1001) and run to 0x3fb (1019), 19 names.
   */
  public static final int view_banner_layout = 0x7f0c03e9;

  public static final int view_flex_item = 0x7f0c03ea;

  public static final int view_no_more_data = 0x7f0c03eb;

  public static final int view_no_net_data = 0x7f0c03ec;

  public static final int view_of_ability_label = 0x7f0c03ed;

  public static final int view_of_answer_detail_choose = 0x7f0c03ee;

  public static final int view_of_answer_detail_gap_filling = 0x7f0c03ef;

  public static final int view_of_answer_detail_topic = 0x7f0c03f0;

  public static final int view_of_answer_detail_true_of_false = 0x7f0c03f1;

  public static final int view_of_appellation = 0x7f0c03f2;

  public static final int view_of_checkbox = 0x7f0c03f3;

  public static final int view_of_happy_practice_answer_card = 0x7f0c03f4;

  public static final int view_of_login_bottom = 0x7f0c03f5;

  public static final int view_of_one_click_login = 0x7f0c03f6;

  public static final int view_of_paper_analysis_piechart = 0x7f0c03f7;

  public static final int view_of_radiobutton = 0x7f0c03f8;

  public static final int view_of_rank_top123 = 0x7f0c03f9;

  public static final int view_of_teacher_phone_label = 0x7f0c03fa;

  public static final int view_test_detail_fl_item = 0x7f0c03fb;

  /**
   * viewpaper_round_detail (0x3fc) follows every view_ name because, after 'view', '_' sorts below
   * 'p'.
   */
  public static final int viewpaper_round_detail = 0x7f0c03fc;

  public static final int vp_home_learning_fragment = 0x7f0c03fd;

  /**
   * The worng_ names (0x3fe, 0x3ff) sort before the wrong_ names because 'o' precedes 'r'. They
   * are used as written.
   */
  public static final int worng_choose_item = 0x7f0c03fe;

  public static final int worng_true_fase_item = 0x7f0c03ff;

  /**
   * Six wrong_topic_ names, 0x400 (1024) to 0x405 (1029).
   */
  public static final int wrong_topic_book_answer_list = 0x7f0c0400;

  public static final int wrong_topic_book_answer_list_detail = 0x7f0c0401;

  public static final int wrong_topic_book_home = 0x7f0c0402;

  public static final int wrong_topic_book_home_detail = 0x7f0c0403;

  public static final int wrong_topic_detail = 0x7f0c0404;

  public static final int wrong_topic_item = 0x7f0c0405;

  /**
   * The x_recycler_view_ names sort last because 'x' is the highest leading letter used here.
   */
  public static final int x_recycler_view_item = 0x7f0c0406;

  /**
   * Final field: its low half, 0x0407, is 1031, so the class declares 1032 constants. 0x7f0c0407
   * is 2131493895, well below Integer.MAX_VALUE (2147483647). The low half can reach 0xffff before
   * one more step would carry into 0x7f0d.
   */
  public static final int x_recycler_view_load_more = 0x7f0c0407;

  /**
   * Private and empty: it blocks construction from outside the class, and because the class is
   * final no subclass can reach it either. The fields are therefore read statically, not through
   * an instance.
   */
  private R$layout() {
  }
}
