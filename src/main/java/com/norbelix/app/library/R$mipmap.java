/*
 * Maps image names to fixed int identifiers in the Android mipmap resource style, so other code
 * can refer to an image by a named constant instead of a literal number. The class holds only
 * static final int constants and a private constructor, so there is no state, no instance and no
 * call order to respect. The constants are listed in ascending ASCII order of name, and their
 * values rise in that same order, so no two constants share a value.
 */
package com.norbelix.app.library;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
 * callers read its fields statically, as in R$mipmap.bg_card1.
 */
public final class R$mipmap {
  /**
   * Each constant here is a compile-time constant (static final int with a literal initializer),
   * so javac copies its value into any class that reads it, and changing a value here without
   * recompiling those readers leaves them holding the old number. All values share the upper
   * sixteen bits 0x7f0e and differ only in the lower sixteen; this one, 0x7f0e0007, prints as
   * 2131623943 in decimal.
   */
  public static final int bg_card1 = 0x7f0e0007;
  public static final int bg_card2 = 0x7f0e0008;
  public static final int bg_limit_report = 0x7f0e0024;
  /**
   * The doubled underscore matters for ordering: '_' sorts before 'a' in ASCII, so btn__operations
   * comes ahead of btn_add_photos, and its value 0x7f0e0087 is also the smaller of the two.
   */
  public static final int btn__operations = 0x7f0e0087;
  public static final int btn_add_photos = 0x7f0e008b;
  /**
   * btn_favorites and btn_favorites_2 hold the adjacent values 0x7f0e00b2 and 0x7f0e00b3, so code
   * comparing ids must treat them as two separate images.
   */
  public static final int btn_favorites = 0x7f0e00b2;
  public static final int btn_favorites_2 = 0x7f0e00b3;
  public static final int btn_lickable = 0x7f0e00c4;
  public static final int btn_long_grey = 0x7f0e00c5;
  public static final int btn_long_yellow = 0x7f0e00c6;
  public static final int btn_non_lickable = 0x7f0e00ca;
  public static final int btn_short_grey = 0x7f0e00e4;
  public static final int btn_short_red = 0x7f0e00e5;
  public static final int btn_short_yellow = 0x7f0e00e6;
  public static final int btn_switch_select = 0x7f0e00ee;
  public static final int btn_unfavorite = 0x7f0e00f6;
  /**
   * Because these are constant expressions, any of them can serve as a case label in a switch over
   * an image id, as in case R$mipmap.cuowu:, and two such labels can never collide because the
   * values are distinct.
   */
  public static final int cuowu = 0x7f0e0102;
  public static final int dadui = 0x7f0e0104;
  public static final int fanhui = 0x7f0e0111;
  public static final int fanhui_black = 0x7f0e0112;
  public static final int gengduo = 0x7f0e0117;
  public static final int hongsebofang = 0x7f0e0121;
  public static final int huangsebofang = 0x7f0e0123;
  public static final int ic_ability_uncheck = 0x7f0e0129;
  public static final int ic_ali_pay = 0x7f0e012e;
  public static final int ic_alipay = 0x7f0e012f;
  public static final int ic_applied_consciousness_certificate = 0x7f0e0136;
  public static final int ic_apply_for_refund = 0x7f0e0137;
  public static final int ic_arrow_right_white2 = 0x7f0e013b;
  public static final int ic_back_black = 0x7f0e0143;
  public static final int ic_back_white = 0x7f0e0146;
  public static final int ic_calendar = 0x7f0e015c;
  public static final int ic_close_answer_sheet = 0x7f0e016e;
  public static final int ic_close_page = 0x7f0e0172;
  public static final int ic_close_page_white = 0x7f0e0173;
  public static final int ic_close_tips = 0x7f0e0175;
  public static final int ic_collected_2 = 0x7f0e0177;
  public static final int ic_computing_power_certificate = 0x7f0e0180;
  public static final int ic_continue_challenge_tips = 0x7f0e0181;
  public static final int ic_correct_answer = 0x7f0e0183;
  public static final int ic_data_processing_capacity_certificate = 0x7f0e018d;
  public static final int ic_delete_number = 0x7f0e018e;
  public static final int ic_delete_photo = 0x7f0e018f;
  public static final int ic_exercises_yellow = 0x7f0e019e;
  /**
   * The six ic_get_* constants take the consecutive values 0x7f0e01af to 0x7f0e01b4, alternating
   * _bg and _unknown for first, second and third; nothing in the class enforces this spacing, so
   * code must not compute one id from another.
   */
  public static final int ic_get_first_bg = 0x7f0e01af;
  public static final int ic_get_first_unknown = 0x7f0e01b0;
  public static final int ic_get_second_bg = 0x7f0e01b1;
  public static final int ic_get_second_unknown = 0x7f0e01b2;
  public static final int ic_get_third_bg = 0x7f0e01b3;
  public static final int ic_get_third_unknown = 0x7f0e01b4;
  public static final int ic_green_apple = 0x7f0e01b8;
  public static final int ic_green_close = 0x7f0e01b9;
  public static final int ic_green_leaves = 0x7f0e01bb;
  public static final int ic_green_tips = 0x7f0e01bc;
  public static final int ic_innovative_thinking_ability_certificate = 0x7f0e01c7;
  public static final int ic_knowledge_fruit = 0x7f0e01d0;
  public static final int ic_knowledge_star = 0x7f0e01d5;
  public static final int ic_location_permissions = 0x7f0e01e3;
  public static final int ic_logon_successful = 0x7f0e01e5;
  public static final int ic_new_content = 0x7f0e01fe;
  public static final int ic_next_step = 0x7f0e0200;
  public static final int ic_next_step_red = 0x7f0e0203;
  public static final int ic_not_show_password = 0x7f0e020a;
  public static final int ic_payment_successful = 0x7f0e0219;
  public static final int ic_phone_permissions = 0x7f0e021b;
  public static final int ic_play_start = 0x7f0e021c;
  public static final int ic_play_stop = 0x7f0e021d;
  public static final int ic_pop_up = 0x7f0e021e;
  public static final int ic_rank = 0x7f0e0233;
  public static final int ic_reasoning_ability_certificate = 0x7f0e0239;
  public static final int ic_red_apple = 0x7f0e0240;
  public static final int ic_red_tips = 0x7f0e0242;
  public static final int ic_refund_rule = 0x7f0e0243;
  public static final int ic_report_limit = 0x7f0e0245;
  public static final int ic_save_photo = 0x7f0e0256;
  public static final int ic_screen = 0x7f0e0257;
  public static final int ic_seedling = 0x7f0e025b;
  public static final int ic_select_agreement = 0x7f0e025c;
  public static final int ic_select_all = 0x7f0e025d;
  public static final int ic_select_head_portrait = 0x7f0e025e;
  public static final int ic_select_level_white = 0x7f0e025f;
  public static final int ic_select_payment = 0x7f0e0260;
  public static final int ic_service_number = 0x7f0e0261;
  public static final int ic_share_photo = 0x7f0e0264;
  public static final int ic_show_password = 0x7f0e0266;
  public static final int ic_spatial_imagination_certificate = 0x7f0e0271;
  public static final int ic_storage_permissions = 0x7f0e027a;
  public static final int ic_the_arrow = 0x7f0e0297;
  public static final int ic_time_special_promotion_finished = 0x7f0e02a1;
  public static final int ic_time_special_promotion_unfinished = 0x7f0e02a2;
  /**
   * ic_titel_* sorts before ic_title_* because 'e' precedes 'l'. Names are ordered as strings, so
   * group_10 (0x7f0e02a7) and group_10_1 (0x7f0e02a8) fall between group_1 and group_4 rather than
   * after group_9, and a numeric suffix does not give the order of the values.
   */
  public static final int ic_titel_level_3 = 0x7f0e02a4;
  public static final int ic_titel_level_bg_0 = 0x7f0e02a5;
  public static final int ic_titel_level_group_1 = 0x7f0e02a6;
  public static final int ic_titel_level_group_10 = 0x7f0e02a7;
  public static final int ic_titel_level_group_10_1 = 0x7f0e02a8;
  public static final int ic_titel_level_group_4 = 0x7f0e02a9;
  public static final int ic_titel_level_group_5 = 0x7f0e02aa;
  public static final int ic_titel_level_group_6 = 0x7f0e02ab;
  public static final int ic_titel_level_group_7 = 0x7f0e02ac;
  public static final int ic_titel_level_group_8 = 0x7f0e02ad;
  public static final int ic_titel_level_group_9 = 0x7f0e02ae;
  public static final int ic_title_level_0 = 0x7f0e02b1;
  public static final int ic_title_star = 0x7f0e02b2;
  public static final int ic_title_star_big = 0x7f0e02b3;
  public static final int ic_title_star_small = 0x7f0e02b4;
  public static final int ic_unanswered = 0x7f0e02ba;
  public static final int ic_unselect_all = 0x7f0e02c0;
  public static final int ic_unselected_agreement = 0x7f0e02c1;
  public static final int ic_unselected_payment = 0x7f0e02c2;
  public static final int ic_video = 0x7f0e02c7;
  public static final int ic_weixin_pay = 0x7f0e02d8;
  public static final int ic_wrong_answer = 0x7f0e02dc;
  public static final int ic_yellow_tips = 0x7f0e02e3;
  public static final int ico_answer_time = 0x7f0e02e5;
  public static final int ico_next_question = 0x7f0e02ed;
  public static final int ico_paper_finish = 0x7f0e02ee;
  public static final int ico_paper_finish_not_clickable = 0x7f0e02ef;
  public static final int ico_previous_question = 0x7f0e02f2;
  public static final int icon_lock = 0x7f0e0304;
  public static final int icon_new = 0x7f0e0305;
  public static final int icon_of_main_knowledge_points = 0x7f0e033c;
  public static final int icon_of_mic_permissions = 0x7f0e033d;
  public static final int icon_of_new = 0x7f0e0349;
  public static final int icon_of_vip_agreement_selected = 0x7f0e0386;
  public static final int icon_of_vip_agreement_unselected = 0x7f0e0387;
  public static final int icon_unlock = 0x7f0e0393;
  public static final int img_answer_tips = 0x7f0e0398;
  public static final int img_hot = 0x7f0e03cc;
  /**
   * img_no_data and img_no_data_1 to _3 hold the consecutive values 0x7f0e03d9 to 0x7f0e03dc,
   * while no_data further down is a separate constant with its own value, 0x7f0e0479.
   */
  public static final int img_no_data = 0x7f0e03d9;
  public static final int img_no_data_1 = 0x7f0e03da;
  public static final int img_no_data_2 = 0x7f0e03db;
  public static final int img_no_data_3 = 0x7f0e03dc;
  public static final int img_of_challenge_exam = 0x7f0e03e9;
  public static final int img_of_challenge_simulation = 0x7f0e03ea;
  public static final int img_of_dialog_colse = 0x7f0e03ef;
  public static final int jia = 0x7f0e046b;
  public static final int lansebofang = 0x7f0e046e;
  public static final int lianxiguanlii_icon_xueqianyuxi = 0x7f0e0472;
  public static final int lvsebofang = 0x7f0e0473;
  public static final int nav_button_cbb = 0x7f0e0476;
  public static final int no_data = 0x7f0e0479;
  public static final int pic_answer_illustration = 0x7f0e0481;
  public static final int pic_beans_null = 0x7f0e0492;
  public static final int pic_bottom_part = 0x7f0e0493;
  public static final int pic_capability_package = 0x7f0e0496;
  public static final int pic_capability_package_rope = 0x7f0e0497;
  public static final int pic_challenge_success_static = 0x7f0e049c;
  public static final int pic_cloud = 0x7f0e049d;
  public static final int pic_difficulty_crad = 0x7f0e04a2;
  /**
   * pic_head_portrait_1 to _3 and pic_head_smile take the consecutive values 0x7f0e04ac to
   * 0x7f0e04af, four distinct ids.
   */
  public static final int pic_head_portrait_1 = 0x7f0e04ac;
  public static final int pic_head_portrait_2 = 0x7f0e04ad;
  public static final int pic_head_portrait_3 = 0x7f0e04ae;
  public static final int pic_head_smile = 0x7f0e04af;
  public static final int pic_knowledge_color_bubble = 0x7f0e04b4;
  public static final int pic_my_default_head = 0x7f0e04c4;
  public static final int pic_my_ranking = 0x7f0e04c5;
  public static final int pic_real_question_label = 0x7f0e04cc;
  public static final int pic_scholar_list_bg = 0x7f0e04df;
  public static final int pic_unselected_girlhead = 0x7f0e0502;
  public static final int quanbujiexi = 0x7f0e0507;
  public static final int quxiao = 0x7f0e0508;
  /**
   * radio and radio_sel are the adjacent values 0x7f0e0509 and 0x7f0e050a; they are two separate
   * images, and the class draws no link between them.
   */
  public static final int radio = 0x7f0e0509;
  public static final int radio_sel = 0x7f0e050a;
  public static final int right_arrow_white = 0x7f0e050c;
  public static final int shijian = 0x7f0e050d;
  public static final int shuaxinshibai = 0x7f0e0510;
  public static final int umeng_socialize_qq = 0x7f0e051a;
  public static final int umeng_socialize_qzone = 0x7f0e051b;
  public static final int wanchengrenshu = 0x7f0e051c;
  public static final int weikaishi_icon = 0x7f0e051e;
  public static final int weiwancheng_icon = 0x7f0e051f;
  public static final int wodeyuxi = 0x7f0e0520;
  public static final int xialazhishi = 0x7f0e0523;
  public static final int xiangqing_zhishidian_zhankaigengduo_icon = 0x7f0e0524;
  public static final int xiangxia_anniu_green = 0x7f0e0526;
  public static final int xiti = 0x7f0e0529;
  public static final int xuanzhong = 0x7f0e052b;
  public static final int yiwancheng = 0x7f0e052e;
  public static final int yuximokuai = 0x7f0e0530;
  public static final int yuxizhong_icon = 0x7f0e0532;
  /**
   * zhengque holds 0x7f0e0533, the largest value here, so every identifier in the class lies
   * between 0x7f0e0007 and 0x7f0e0533.
   */
  public static final int zhengque = 0x7f0e0533;

  /**
   * The private constructor stops instances from being created outside the class, and nothing
   * inside creates one, so the fields are reached only statically.
   */
  private R$mipmap() {}
}
