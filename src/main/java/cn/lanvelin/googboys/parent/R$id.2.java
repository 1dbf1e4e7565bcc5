package cn.lanvelin.googboys.parent;

/**
 * Holds the view id constants for this app's resources, one int per name. Each value has the form
 * 0xPPTTEEEE: package byte 0x7f, type byte 0x09 (shared by every entry here), and a 16-bit entry
 * index. Names are unique and so are values, so one id picks out one name across the whole
 * resource table. Because the fields are static final int constants, javac copies the numbers into
 * every class that reads them. Changing a value here without rebuilding those callers leaves them
 * using the old number.
 */
public final class R$id {
  /**
   * Example of the layout: 0x7f09050f is package 0x7f, type 0x09, entry 0x050f (1295). Entries run
   * without gaps from here down. The last one, ll_video_content at 0x7f0906ce, is entry 1742, so
   * this block holds 1742 - 1295 + 1 = 448 ids.
   */
  public static final int ivJiaYuan = 0x7f09050f;
  public static final int ivKnowledgePointTitleBg = 0x7f090510;
  public static final int ivLauncher = 0x7f090511;
  public static final int ivLearningBeans = 0x7f090512;
  /**
   * ivLevel and iv_level (0x7f090593) are two different ids that differ only in case and
   * underscores. The same holds for ivNew/iv_new, ivPlay/iv_play, ivRank/iv_rank, ivRule/iv_rule,
   * ivShare/iv_share and ivVideo/iv_video. A lookup with the wrong spelling finds whichever view
   * carries that other id, or none.
   */
  public static final int ivLevel = 0x7f090513;
  public static final int ivLevelNoData = 0x7f090514;
  public static final int ivLiked = 0x7f090515;
  public static final int ivLinkOne = 0x7f090516;
  public static final int ivLinkTwo = 0x7f090517;
  public static final int ivLogo = 0x7f090518;
  public static final int ivMike = 0x7f090519;
  public static final int ivMyHead = 0x7f09051a;
  public static final int ivMyWin = 0x7f09051b;
  public static final int ivNew = 0x7f09051c;
  public static final int ivNewHomework = 0x7f09051d;
  public static final int ivNextQuestion = 0x7f09051e;
  public static final int ivOk = 0x7f09051f;
  public static final int ivOpenState = 0x7f090520;
  public static final int ivPicture = 0x7f090521;
  public static final int ivPk = 0x7f090522;
  public static final int ivPlanetRightTop = 0x7f090523;
  public static final int ivPlant = 0x7f090524;
  public static final int ivPlay = 0x7f090525;
  public static final int ivPreQuestion = 0x7f090526;
  public static final int ivProgress = 0x7f090527;
  public static final int ivProgressBg = 0x7f090528;
  public static final int ivPublicSchool = 0x7f090529;
  public static final int ivQA = 0x7f09052a;
  public static final int ivRank = 0x7f09052b;
  public static final int ivRecharge = 0x7f09052c;
  public static final int ivReward = 0x7f09052d;
  public static final int ivRewardBox = 0x7f09052e;
  public static final int ivRule = 0x7f09052f;
  public static final int ivShare = 0x7f090530;
  public static final int ivSmile = 0x7f090531;
  public static final int ivStamp = 0x7f090532;
  public static final int ivState = 0x7f090533;
  public static final int ivStudentAnalysis = 0x7f090534;
  public static final int ivSubjectArrow = 0x7f090535;
  public static final int ivSubmit = 0x7f090536;
  public static final int ivTitle = 0x7f090537;
  public static final int ivTitleArrow = 0x7f090538;
  public static final int ivTitleNoData = 0x7f090539;
  public static final int ivTop = 0x7f09053a;
  public static final int ivTopBg = 0x7f09053b;
  public static final int ivTopHead = 0x7f09053c;
  public static final int ivTopWin = 0x7f09053d;
  public static final int ivTrainingSchool = 0x7f09053e;
  public static final int ivUnAnswer = 0x7f09053f;
  public static final int ivVideo = 0x7f090540;
  public static final int ivVideoClose = 0x7f090541;
  public static final int ivVip = 0x7f090542;
  public static final int ivWhiteArrow = 0x7f090543;
  public static final int ivWrongAnswer = 0x7f090544;
  /**
   * Names are ordered by raw character code, not case-insensitively. Every "iv" name with an
   * uppercase third letter (J..W, 0x4A..0x57) sorts before '_' (0x5F). That is why the camel-case
   * block ends at ivWrongAnswer before any iv_ name starts. Entry indexes follow this order, so
   * adding or renaming a resource name can shift every later value by one.
   */
  public static final int iv_ability = 0x7f090545;
  public static final int iv_ability_bg = 0x7f090546;
  public static final int iv_ability_challenge = 0x7f090547;
  public static final int iv_ability_glassland = 0x7f090548;
  public static final int iv_ability_icon = 0x7f090549;
  public static final int iv_ability_icon_1 = 0x7f09054a;
  public static final int iv_ability_icon_2 = 0x7f09054b;
  public static final int iv_ability_icon_3 = 0x7f09054c;
  public static final int iv_ability_icon_4 = 0x7f09054d;
  public static final int iv_ability_icon_5 = 0x7f09054e;
  public static final int iv_ability_icon_6 = 0x7f09054f;
  /**
   * The six radar image ids run 0..5 with consecutive values (0x7f090550..0x7f090555). That holds
   * only while no other name sorts between them. Code that adds an index to iv_ability_radar_img_0
   * relies on that adjacency, not on any rule in this class.
   */
  public static final int iv_ability_radar_img_0 = 0x7f090550;
  public static final int iv_ability_radar_img_1 = 0x7f090551;
  public static final int iv_ability_radar_img_2 = 0x7f090552;
  public static final int iv_ability_radar_img_3 = 0x7f090553;
  public static final int iv_ability_radar_img_4 = 0x7f090554;
  public static final int iv_ability_radar_img_5 = 0x7f090555;
  public static final int iv_ability_statistics_bg1 = 0x7f090556;
  public static final int iv_ability_statistics_bg2 = 0x7f090557;
  public static final int iv_answer_details = 0x7f090558;
  public static final int iv_appellation_arrow_left = 0x7f090559;
  public static final int iv_appellation_arrow_right = 0x7f09055a;
  public static final int iv_appellation_icon = 0x7f09055b;
  public static final int iv_arrow = 0x7f09055c;
  public static final int iv_back = 0x7f09055d;
  public static final int iv_banner = 0x7f09055e;
  public static final int iv_bg_2 = 0x7f09055f;
  public static final int iv_btn = 0x7f090560;
  public static final int iv_buqian = 0x7f090561;
  public static final int iv_buy = 0x7f090562;
  public static final int iv_call = 0x7f090563;
  public static final int iv_cancel = 0x7f090564;
  public static final int iv_challenge = 0x7f090565;
  public static final int iv_challenge_again = 0x7f090566;
  public static final int iv_challenge_dot = 0x7f090567;
  public static final int iv_check = 0x7f090568;
  public static final int iv_child_arrow = 0x7f090569;
  public static final int iv_close = 0x7f09056a;
  public static final int iv_close_clear_screen = 0x7f09056b;
  public static final int iv_common_bg_top = 0x7f09056c;
  public static final int iv_common_img_1 = 0x7f09056d;
  public static final int iv_common_img_2 = 0x7f09056e;
  public static final int iv_content_title = 0x7f09056f;
  public static final int iv_credit = 0x7f090570;
  public static final int iv_date_next = 0x7f090571;
  public static final int iv_date_pre = 0x7f090572;
  public static final int iv_delete = 0x7f090573;
  public static final int iv_dot = 0x7f090574;
  public static final int iv_draft_arrow = 0x7f090575;
  public static final int iv_draft_icon = 0x7f090576;
  public static final int iv_emoji = 0x7f090577;
  public static final int iv_exam_type = 0x7f090578;
  public static final int iv_exercises = 0x7f090579;
  public static final int iv_feedback_img = 0x7f09057a;
  public static final int iv_filter = 0x7f09057b;
  public static final int iv_green_tips = 0x7f09057c;
  public static final int iv_guide_img = 0x7f09057d;
  public static final int iv_hands_up = 0x7f09057e;
  public static final int iv_head = 0x7f09057f;
  public static final int iv_head_1 = 0x7f090580;
  public static final int iv_head_2 = 0x7f090581;
  public static final int iv_head_3 = 0x7f090582;
  public static final int iv_head_bg = 0x7f090583;
  public static final int iv_headmaster_intro = 0x7f090584;
  public static final int iv_headmaster_label = 0x7f090585;
  public static final int iv_headmaster_triangle = 0x7f090586;
  public static final int iv_help_top = 0x7f090587;
  public static final int iv_hudong = 0x7f090588;
  public static final int iv_icon = 0x7f090589;
  public static final int iv_identity_bg = 0x7f09058a;
  public static final int iv_image = 0x7f09058b;
  public static final int iv_img = 0x7f09058c;
  public static final int iv_indicate = 0x7f09058d;
  public static final int iv_indicate_select = 0x7f09058e;
  public static final int iv_label = 0x7f09058f;
  public static final int iv_label1 = 0x7f090590;
  public static final int iv_label2 = 0x7f090591;
  public static final int iv_last = 0x7f090592;
  /**
   * This is a separate id from ivLevel (0x7f090513) and sits far from it in the numbering. Only
   * the exact name links a layout's view to the code that looks it up.
   */
  public static final int iv_level = 0x7f090593;
  public static final int iv_level_a = 0x7f090594;
  public static final int iv_level_b = 0x7f090595;
  public static final int iv_level_c = 0x7f090596;
  public static final int iv_level_d = 0x7f090597;
  public static final int iv_like = 0x7f090598;
  public static final int iv_list_expand = 0x7f090599;
  public static final int iv_message = 0x7f09059a;
  public static final int iv_message_icon = 0x7f09059b;
  public static final int iv_mine = 0x7f09059c;
  public static final int iv_my_content = 0x7f09059d;
  public static final int iv_my_head = 0x7f09059e;
  public static final int iv_new = 0x7f09059f;
  public static final int iv_new_password_delete1 = 0x7f0905a0;
  public static final int iv_new_password_delete2 = 0x7f0905a1;
  public static final int iv_next = 0x7f0905a2;
  public static final int iv_next_step = 0x7f0905a3;
  public static final int iv_no_image = 0x7f0905a4;
  public static final int iv_no_record = 0x7f0905a5;
  public static final int iv_note_arrow = 0x7f0905a6;
  public static final int iv_note_draft = 0x7f0905a7;
  public static final int iv_note_icon = 0x7f0905a8;
  public static final int iv_open = 0x7f0905a9;
  public static final int iv_open_all = 0x7f0905aa;
  public static final int iv_option1_2 = 0x7f0905ab;
  public static final int iv_option2_2 = 0x7f0905ac;
  public static final int iv_option3_2 = 0x7f0905ad;
  public static final int iv_order_bean = 0x7f0905ae;
  public static final int iv_order_status = 0x7f0905af;
  public static final int iv_other = 0x7f0905b0;
  public static final int iv_other_content = 0x7f0905b1;
  public static final int iv_paper_area_arrow = 0x7f0905b2;
  public static final int iv_password_delete = 0x7f0905b3;
  public static final int iv_phone = 0x7f0905b4;
  public static final int iv_phone_delete = 0x7f0905b5;
  public static final int iv_phone_title_top = 0x7f0905b6;
  public static final int iv_photo = 0x7f0905b7;
  public static final int iv_play = 0x7f0905b8;
  public static final int iv_point = 0x7f0905b9;
  public static final int iv_previous = 0x7f0905ba;
  public static final int iv_progress = 0x7f0905bb;
  public static final int iv_qrcode = 0x7f0905bc;
  public static final int iv_rank = 0x7f0905bd;
  public static final int iv_rank_detail_crown = 0x7f0905be;
  public static final int iv_rank_detail_head = 0x7f0905bf;
  public static final int iv_rank_dot = 0x7f0905c0;
  public static final int iv_rank_head = 0x7f0905c1;
  public static final int iv_rank_list = 0x7f0905c2;
  public static final int iv_rank_num = 0x7f0905c3;
  public static final int iv_ready_list = 0x7f0905c4;
  public static final int iv_record_time = 0x7f0905c5;
  public static final int iv_result = 0x7f0905c6;
  public static final int iv_reward = 0x7f0905c7;
  public static final int iv_reward_img = 0x7f0905c8;
  public static final int iv_right = 0x7f0905c9;
  public static final int iv_rotate = 0x7f0905ca;
  public static final int iv_rule = 0x7f0905cb;
  public static final int iv_save = 0x7f0905cc;
  public static final int iv_search = 0x7f0905cd;
  public static final int iv_select = 0x7f0905ce;
  public static final int iv_select_image = 0x7f0905cf;
  public static final int iv_share = 0x7f0905d0;
  public static final int iv_show_password = 0x7f0905d1;
  public static final int iv_show_password1 = 0x7f0905d2;
  public static final int iv_show_password2 = 0x7f0905d3;
  public static final int iv_star = 0x7f0905d4;
  public static final int iv_star_img = 0x7f0905d5;
  public static final int iv_star_my = 0x7f0905d6;
  public static final int iv_start = 0x7f0905d7;
  public static final int iv_status = 0x7f0905d8;
  public static final int iv_study_name_bg = 0x7f0905d9;
  public static final int iv_study_time = 0x7f0905da;
  public static final int iv_subject_bg = 0x7f0905db;
  public static final int iv_tab_icon = 0x7f0905dc;
  public static final int iv_teacher_intro = 0x7f0905dd;
  public static final int iv_teacher_label = 0x7f0905de;
  public static final int iv_teacher_triangle = 0x7f0905df;
  public static final int iv_title_icon_my = 0x7f0905e0;
  public static final int iv_upload_delete = 0x7f0905e1;
  public static final int iv_upload_img = 0x7f0905e2;
  public static final int iv_verify_code_delete = 0x7f0905e3;
  public static final int iv_video = 0x7f0905e4;
  public static final int iv_video_cover = 0x7f0905e5;
  public static final int iv_video_cover_mask = 0x7f0905e6;
  public static final int iv_vip_img = 0x7f0905e7;
  public static final int iv_weekly_calenda = 0x7f0905e8;
  public static final int iv_wish_pool = 0x7f0905e9;
  /**
   * "ivladybird" comes after every iv_ name because lowercase 'l' (0x6C) is greater than '_'
   * (0x5F). Its position follows from the byte order, not from any grouping by meaning.
   */
  public static final int ivladybird = 0x7f0905ea;
  /**
   * The jad_ ids appear only as names here. Their place in the numbering comes from sorting them
   * between "ivladybird" and "judgeQuesion" like every other name.
   */
  public static final int jad_action = 0x7f0905eb;
  public static final int jad_desc = 0x7f0905ec;
  public static final int jad_download_size = 0x7f0905ed;
  public static final int jad_download_status = 0x7f0905ee;
  public static final int jad_download_success = 0x7f0905ef;
  public static final int jad_download_success_status = 0x7f0905f0;
  public static final int jad_download_text = 0x7f0905f1;
  public static final int jad_icon = 0x7f0905f2;
  public static final int jad_root_view = 0x7f0905f3;
  public static final int judgeQuesion = 0x7f0905f4;
  public static final int jumpToEnd = 0x7f0905f5;
  public static final int jumpToStart = 0x7f0905f6;
  public static final int jump_ad = 0x7f0905f7;
  public static final int labelGroup = 0x7f0905f8;
  public static final int labeled = 0x7f0905f9;
  public static final int largeLabel = 0x7f0905fa;
  public static final int lastTest = 0x7f0905fb;
  public static final int last_select_day = 0x7f0905fc;
  public static final int last_select_day_ignore_current = 0x7f0905fd;
  public static final int layout = 0x7f0905fe;
  public static final int layoutTitle = 0x7f0905ff;
  public static final int layout_aspect_ratio = 0x7f090600;
  public static final int layout_bottom = 0x7f090601;
  public static final int layout_navigation = 0x7f090602;
  public static final int layout_root = 0x7f090603;
  public static final int layout_rotate_wheel = 0x7f090604;
  public static final int layout_scale_wheel = 0x7f090605;
  public static final int layout_top = 0x7f090606;
  public static final int layout_version_2 = 0x7f090607;
  /**
   * These ids carry the leak_canary_ prefix used by the LeakCanary library's own views. They share
   * the app's 0x7f package and 0x09 type, so they live in the same number space as app ids and
   * must stay distinct from them.
   */
  public static final int leak_canary_action = 0x7f090608;
  public static final int leak_canary_display_leak_failure = 0x7f090609;
  public static final int leak_canary_display_leak_list = 0x7f09060a;
  public static final int leak_canary_row_connector = 0x7f09060b;
  public static final int leak_canary_row_details = 0x7f09060c;
  public static final int leak_canary_row_layout = 0x7f09060d;
  public static final int leak_canary_row_more = 0x7f09060e;
  public static final int leak_canary_row_text = 0x7f09060f;
  public static final int leak_canary_row_time = 0x7f090610;
  public static final int leak_canary_row_title = 0x7f090611;
  public static final int learningVp = 0x7f090612;
  /**
   * Short generic names such as left, line and layout are single entries in the shared table.
   * Every layout that declares the same name gets this one value. A lookup by this id from a
   * parent view finds the first matching descendant, not a particular one.
   */
  public static final int left = 0x7f090613;
  public static final int leftImg = 0x7f090614;
  public static final int leftRb = 0x7f090615;
  public static final int leftToRight = 0x7f090616;
  public static final int left_back = 0x7f090617;
  public static final int level_1 = 0x7f090618;
  public static final int level_2 = 0x7f090619;
  public static final int level_3 = 0x7f09061a;
  public static final int level_4 = 0x7f09061b;
  public static final int level_5 = 0x7f09061c;
  public static final int level_6 = 0x7f09061d;
  /**
   * line, line1, line2 and line3 are consecutive only because nothing else sorts between them.
   * lineTop3 follows because 'T' (0x54) sorts after the digits.
   */
  public static final int line = 0x7f09061e;
  public static final int line1 = 0x7f09061f;
  public static final int line2 = 0x7f090620;
  public static final int line3 = 0x7f090621;
  public static final int lineTop3 = 0x7f090622;
  public static final int linear = 0x7f090623;
  public static final int listMode = 0x7f090624;
  public static final int listView = 0x7f090625;
  public static final int list_item = 0x7f090626;
  /**
   * The ll block starts after list_item because 'i' (0x69) is less than 'l' (0x6C). Inside it, the
   * same rule as the iv names applies: camel-case names (uppercase third letter) come before ll_
   * names.
   */
  public static final int llAbility = 0x7f090627;
  public static final int llAbilityBottom = 0x7f090628;
  public static final int llAllRight = 0x7f090629;
  public static final int llAuthor = 0x7f09062a;
  public static final int llBgVip = 0x7f09062b;
  public static final int llBottom = 0x7f09062c;
  public static final int llBtn = 0x7f09062d;
  public static final int llBtns = 0x7f09062e;
  public static final int llClass = 0x7f09062f;
  public static final int llClasses = 0x7f090630;
  public static final int llContent = 0x7f090631;
  public static final int llDescribe = 0x7f090632;
  public static final int llGetAll = 0x7f090633;
  public static final int llInfo = 0x7f090634;
  public static final int llItemBg = 0x7f090635;
  public static final int llKnowledgeDot = 0x7f090636;
  public static final int llKnowledgePoint = 0x7f090637;
  public static final int llMsgNotifaction = 0x7f090638;
  public static final int llMyBox = 0x7f090639;
  public static final int llNextTip = 0x7f09063a;
  public static final int llPrivacySafe = 0x7f09063b;
  public static final int llProgress = 0x7f09063c;
  public static final int llQuestionNumber = 0x7f09063d;
  public static final int llRealContainer = 0x7f09063e;
  public static final int llRealKnowledge = 0x7f09063f;
  public static final int llReward = 0x7f090640;
  public static final int llRewardText = 0x7f090641;
  public static final int llRootView = 0x7f090642;
  public static final int llScore = 0x7f090643;
  public static final int llSimulationContainer = 0x7f090644;
  public static final int llSimulationDetail = 0x7f090645;
  public static final int llSimulationDetailVideo = 0x7f090646;
  public static final int llSimulationKnowledge = 0x7f090647;
  public static final int llTimeFilter = 0x7f090648;
  public static final int llTrain = 0x7f090649;
  public static final int llVideo = 0x7f09064a;
  public static final int llVideoContainer = 0x7f09064b;
  public static final int llVideoRoot = 0x7f09064c;
  /**
   * Several names here pair with a camel-case twin of different value: ll_ability/llAbility
   * (0x7f090627), ll_bottom/llBottom (0x7f09062c), ll_my_box/llMyBox (0x7f090639) and
   * ll_root_view/llRootView (0x7f090642). Each pair is two ids.
   */
  public static final int ll_ability = 0x7f09064d;
  public static final int ll_ability_appellation = 0x7f09064e;
  public static final int ll_ability_challenge = 0x7f09064f;
  public static final int ll_ability_line2 = 0x7f090650;
  public static final int ll_analysis_plus_ability_weak1 = 0x7f090651;
  public static final int ll_analysis_plus_demoLL = 0x7f090652;
  public static final int ll_analysis_practice_accuracy = 0x7f090653;
  public static final int ll_analysis_practice_detail = 0x7f090654;
  public static final int ll_analysis_video_locked1 = 0x7f090655;
  public static final int ll_analysis_video_locked2 = 0x7f090656;
  public static final int ll_answer = 0x7f090657;
  public static final int ll_answer_analysis = 0x7f090658;
  public static final int ll_answer_and_analysis = 0x7f090659;
  public static final int ll_behind_me = 0x7f09065a;
  public static final int ll_behind_me_grade = 0x7f09065b;
  public static final int ll_bottom = 0x7f09065c;
  public static final int ll_btn = 0x7f09065d;
  public static final int ll_buttons = 0x7f09065e;
  public static final int ll_challenge_detail_bottom = 0x7f09065f;
  public static final int ll_challenge_detail_label = 0x7f090660;
  public static final int ll_change_stu = 0x7f090661;
  public static final int ll_comprehensive_certificate = 0x7f090662;
  public static final int ll_container = 0x7f090663;
  public static final int ll_detail_ranking1 = 0x7f090664;
  public static final int ll_detail_ranking2 = 0x7f090665;
  public static final int ll_diagnose_info = 0x7f090666;
  public static final int ll_difficulty = 0x7f090667;
  public static final int ll_empty_view = 0x7f090668;
  public static final int ll_enter_ok = 0x7f090669;
  public static final int ll_exam_type = 0x7f09066a;
  public static final int ll_feedback = 0x7f09066b;
  public static final int ll_feedback_custom = 0x7f09066c;
  public static final int ll_feedback_myself = 0x7f09066d;
  public static final int ll_fill_answer = 0x7f09066e;
  public static final int ll_filter = 0x7f09066f;
  public static final int ll_fraction = 0x7f090670;
  public static final int ll_gift_img_list = 0x7f090671;
  public static final int ll_go_report = 0x7f090672;
  public static final int ll_icon_container = 0x7f090673;
  public static final int ll_index = 0x7f090674;
  public static final int ll_info_my = 0x7f090675;
  public static final int ll_integral = 0x7f090676;
  public static final int ll_knowledge = 0x7f090677;
  public static final int ll_knowledge_1 = 0x7f090678;
  public static final int ll_knowledge_2 = 0x7f090679;
  public static final int ll_knowledge_3 = 0x7f09067a;
  public static final int ll_knowledge_points = 0x7f09067b;
  public static final int ll_label_top = 0x7f09067c;
  public static final int ll_learning_analysis_correct_wrong = 0x7f09067d;
  public static final int ll_left = 0x7f09067e;
  public static final int ll_level = 0x7f09067f;
  public static final int ll_line2 = 0x7f090680;
  public static final int ll_line3 = 0x7f090681;
  public static final int ll_line4 = 0x7f090682;
  public static final int ll_list_expand = 0x7f090683;
  public static final int ll_logout = 0x7f090684;
  public static final int ll_modify_password = 0x7f090685;
  public static final int ll_money = 0x7f090686;
  public static final int ll_multi_choose_answer = 0x7f090687;
  public static final int ll_my_box = 0x7f090688;
  public static final int ll_my_preview = 0x7f090689;
  public static final int ll_my_ranking = 0x7f09068a;
  public static final int ll_navigate = 0x7f09068b;
  public static final int ll_next_appleation = 0x7f09068c;
  public static final int ll_next_level_rule = 0x7f09068d;
  public static final int ll_next_step = 0x7f09068e;
  public static final int ll_number_container = 0x7f09068f;
  public static final int ll_package = 0x7f090690;
  public static final int ll_phone_call1 = 0x7f090691;
  public static final int ll_phone_call2 = 0x7f090692;
  public static final int ll_pick = 0x7f090693;
  public static final int ll_practice_progress = 0x7f090694;
  public static final int ll_pre_next_btn = 0x7f090695;
  public static final int ll_preview_detail_endTime = 0x7f090696;
  public static final int ll_problem_diagnose = 0x7f090697;
  public static final int ll_promote_report_empty = 0x7f090698;
  public static final int ll_promote_video = 0x7f090699;
  public static final int ll_raise_box = 0x7f09069a;
  public static final int ll_rank_battle = 0x7f09069b;
  public static final int ll_rank_battle_mine = 0x7f09069c;
  public static final int ll_rank_detail_certificate = 0x7f09069d;
  public static final int ll_rank_detail_info = 0x7f09069e;
  /**
   * The three rank-top name ids are consecutive (0x7f09069f..0x7f0906a1) only while sorting keeps
   * them adjacent. Treat each as its own constant, not as base plus offset.
   */
  public static final int ll_rank_top_name_1 = 0x7f09069f;
  public static final int ll_rank_top_name_2 = 0x7f0906a0;
  public static final int ll_rank_top_name_3 = 0x7f0906a1;
  public static final int ll_ranking = 0x7f0906a2;
  public static final int ll_recharge_alipay = 0x7f0906a3;
  public static final int ll_recharge_weixin = 0x7f0906a4;
  public static final int ll_recommend_app = 0x7f0906a5;
  public static final int ll_record_time = 0x7f0906a6;
  public static final int ll_resolution_process = 0x7f0906a7;
  public static final int ll_reward_bottom = 0x7f0906a8;
  public static final int ll_right = 0x7f0906a9;
  public static final int ll_right_menu = 0x7f0906aa;
  public static final int ll_root_rule_content = 0x7f0906ab;
  public static final int ll_root_rule_title = 0x7f0906ac;
  public static final int ll_root_view = 0x7f0906ad;
  public static final int ll_scan_code_bottom = 0x7f0906ae;
  public static final int ll_scan_code_info1 = 0x7f0906af;
  public static final int ll_scan_code_info3 = 0x7f0906b0;
  public static final int ll_select_picture = 0x7f0906b1;
  public static final int ll_sendmsg_info1 = 0x7f0906b2;
  public static final int ll_sendmsg_info3 = 0x7f0906b3;
  public static final int ll_share = 0x7f0906b4;
  public static final int ll_share_save = 0x7f0906b5;
  public static final int ll_show_knowledge = 0x7f0906b6;
  public static final int ll_single_test = 0x7f0906b7;
  public static final int ll_step_1 = 0x7f0906b8;
  public static final int ll_step_2 = 0x7f0906b9;
  public static final int ll_study_beans_alipay = 0x7f0906ba;
  public static final int ll_study_beans_weixin = 0x7f0906bb;
  public static final int ll_studybeans_bottom = 0x7f0906bc;
  public static final int ll_subject = 0x7f0906bd;
  public static final int ll_submit = 0x7f0906be;
  public static final int ll_summary_content = 0x7f0906bf;
  public static final int ll_surpass_me = 0x7f0906c0;
  public static final int ll_surpass_me_grade = 0x7f0906c1;
  public static final int ll_tab_rank_appellation = 0x7f0906c2;
  public static final int ll_tab_rank_battle = 0x7f0906c3;
  public static final int ll_tab_rank_study = 0x7f0906c4;
  public static final int ll_tap = 0x7f0906c5;
  public static final int ll_teacher_phone = 0x7f0906c6;
  public static final int ll_title = 0x7f0906c7;
  public static final int ll_top = 0x7f0906c8;
  public static final int ll_top_level_title = 0x7f0906c9;
  public static final int ll_total_price = 0x7f0906ca;
  public static final int ll_version = 0x7f0906cb;
  public static final int ll_video_base_title = 0x7f0906cc;
  public static final int ll_video_container = 0x7f0906cd;
  /**
   * This is the highest entry in this block, 0x06ce (1742). The value is reached by counting
   * sorted names and has no meaning of its own. Storing it outside the running app, for example on
   * disk or across builds, can tie it to a different view later.
   */
  public static final int ll_video_content = 0x7f0906ce;
}
