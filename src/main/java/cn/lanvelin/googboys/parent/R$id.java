/*
 * Maps Java names to 32-bit integer ids, all as public static final int fields, with no methods
 * and no state that changes at run time. Every value has 0x7F in its top byte and 0x09 in the
 * next, so only the low 16-bit entry index differs between fields. In the Android resource-id
 * layout those three parts are the package, type and entry fields. The entry indices run from 819
 * (clTitle) up to 1742 (ll_video_content), and they rise in the ASCII order of the field names,
 * even for the few declarations that sit out of place. Other code reads the fields directly, so
 * nothing here needs to be set up or called first.
 */
package cn.lanvelin.googboys.parent;

/**
 * Declared final with only static fields, so no field depends on an instance. Source code names it
 * R$id because the dollar sign is an ordinary identifier character in Java. It is a top-level
 * class, not a member class named id inside another class.
 */
public final class R$id {
  /**
   * Declared first, but its value is 0x7F0903F4: 2131297268 minus the block base 2131296256 gives
   * entry 1012, the slot between et_keyword and et_new_password1. It is not etName, which is
   * 2131297245, 23 lower. The two are plain ints, so passing one where the other was meant
   * compiles without any warning.
   */
  public static final int et_name = 2131297268;

  /**
   * Entry 1126 (0x7F090466). Like every field here it is a compile-time constant, so a class that
   * reads it stores the number 2131297382 in its own compiled code. If this value changes and that
   * class is not rebuilt, the class keeps the old number.
   */
  public static final int fl_page_bg = 2131297382;

  /**
   * Entry 1265 (0x7F0904F1). It differs from iv_back further down, which is 0x7f09055d, entry
   * 1373, 108 higher. Camel-case and underscore spellings name different ids throughout this
   * class, for example ivClose and iv_close, or ivHead and iv_head.
   */
  public static final int ivBack = 2131297521;

  /**
   * Entries 1253, 1254 and 1255 (0x7F0904E5 to 0x7F0904E7) go to isLockImg1, isLockImg2 and
   * isLockImg3. The suffix digit and the value both rise by one here only because the three names
   * sort next to each other. A lookup by number should still map 1, 2 and 3 to the named constants
   * one by one.
   */
  public static final int isLockImg1 = 2131297509;

  public static final int isLockImg2 = 2131297510;

  public static final int isLockImg3 = 2131297511;

  /**
   * Entry 822 (0x7F090336), three above clTitle's 819. It comes after clTop (820) and
   * clTopQuestionNum (821) because 'r' sorts after 'o' in ASCII, and that order of names is the
   * order of values.
   */
  public static final int clTrainingSchool = 2131297078;

  /**
   * The smallest value in the class: 2131297075, entry 819 (0x7F090333). It is a different id from
   * cl_title (2131297141, entry 885). Capitalised names sort before the underscore (0x5F) in
   * ASCII, and the values follow that order.
   */
  public static final int clTitle = 2131297075;

  /**
   * Entry 820. cl_top is a separate id, 2131297143, which is 67 higher. Using one in place of the
   * other compiles, because both are plain ints; it would simply refer to a different entry.
   */
  public static final int clTop = 2131297076;

  public static final int clTopQuestionNum = 2131297077;

  /**
   * Not every id sits in sorted place. 2131297078, between clTopQuestionNum and clUnlockChapter,
   * belongs to clTrainingSchool, declared at the top.
   * Code must never work out a neighbouring view's id by adding or subtracting 1 from a constant.
   * It should always name the constant it means.
   */
  public static final int clUnlockChapter = 2131297079;

  public static final int clUnlockSection = 2131297080;

  public static final int clUserAgreement = 2131297081;

  public static final int clVideoBox = 2131297082;

  /**
   * cl_1 to cl_4 hold 2131297083 to 2131297086, one per suffix. They start right after clVideoBox
   * (2131297082) because 'V' sorts before '_', and digits sort before any letter among the
   * underscore names.
   */
  public static final int cl_1 = 2131297083;

  public static final int cl_2 = 2131297084;

  public static final int cl_3 = 2131297085;

  public static final int cl_4 = 2131297086;

  public static final int cl_analysis_plus_multiple_ability = 2131297087;

  public static final int cl_answer_analysis = 2131297088;

  public static final int cl_answer_mine_tag = 2131297089;

  public static final int cl_answer_tag = 2131297090;

  public static final int cl_bottom = 2131297091;

  public static final int cl_bottom_buy = 2131297092;

  public static final int cl_child = 2131297093;

  public static final int cl_class_intro = 2131297094;

  public static final int cl_content = 2131297095;

  public static final int cl_content2 = 2131297096;

  public static final int cl_content_base_info = 2131297097;

  public static final int cl_content_check_work = 2131297098;

  public static final int cl_dialog_root = 2131297099;

  public static final int cl_draft = 2131297100;

  public static final int cl_feedback_custom = 2131297101;

  public static final int cl_feedback_evaluate = 2131297102;

  public static final int cl_feedback_myself = 2131297103;

  public static final int cl_filter = 2131297104;

  public static final int cl_grade = 2131297105;

  public static final int cl_inclass = 2131297106;

  public static final int cl_info = 2131297107;

  public static final int cl_instructor_teacher = 2131297108;

  public static final int cl_integral = 2131297109;

  public static final int cl_knowledge = 2131297110;

  public static final int cl_loading = 2131297111;

  public static final int cl_manage_level_exam = 2131297112;

  public static final int cl_manage_paper_train = 2131297113;

  public static final int cl_manage_preview = 2131297114;

  public static final int cl_manage_special_promote = 2131297115;

  public static final int cl_master_teacher = 2131297116;

  public static final int cl_message = 2131297117;

  public static final int cl_my_info = 2131297118;

  public static final int cl_my_integral = 2131297119;

  /**
   * cl_navigation_bar (2131297120) and fl_navigation_bar (2131297375) are distinct ids 255 apart.
   * A name that differs only in its prefix is never the same constant.
   */
  public static final int cl_navigation_bar = 2131297120;

  public static final int cl_next_1 = 2131297121;

  public static final int cl_next_2 = 2131297122;

  public static final int cl_note = 2131297123;

  public static final int cl_option1 = 2131297124;

  public static final int cl_option2 = 2131297125;

  public static final int cl_option3 = 2131297126;

  public static final int cl_parent = 2131297127;

  public static final int cl_promote_report_content = 2131297128;

  public static final int cl_rank_top2 = 2131297129;

  public static final int cl_rank_top3 = 2131297130;

  public static final int cl_reward = 2131297131;

  public static final int cl_right = 2131297132;

  /**
   * Five root-style names are five different ids: cl_root (2131297133), cl_root_view (2131297134),
   * flRootView (2131297343), fl_root_view (2131297389) and llRootView (0x7f090642). Each one
   * matches only an element tagged with exactly that constant.
   */
  public static final int cl_root = 2131297133;

  public static final int cl_root_view = 2131297134;

  public static final int cl_sendmsg_content = 2131297135;

  public static final int cl_student = 2131297136;

  public static final int cl_student_box = 2131297137;

  public static final int cl_study_beans = 2131297138;

  public static final int cl_study_beans_content = 2131297139;

  public static final int cl_teacher_content = 2131297140;

  public static final int cl_title = 2131297141;

  public static final int cl_title_top = 2131297142;

  public static final int cl_top = 2131297143;

  public static final int cl_video_cover = 2131297144;

  public static final int cl_video_detail_tips = 2131297145;

  public static final int cl_wrong_topic_rank_content = 2131297146;

  public static final int cl_wrong_topic_rank_top123 = 2131297147;

  /**
   * The values continue without a break from the cl_ names into clamp. cl_wrong_topic_rank_top123
   * is 2131297147 and clamp is 2131297148, since the underscore (0x5F) sorts before 'a' (0x61).
   */
  public static final int clamp = 2131297148;

  public static final int clear_text = 2131297149;

  public static final int clip_horizontal = 2131297150;

  public static final int clip_vertical = 2131297151;

  public static final int clockwise = 2131297152;

  public static final int collapseActionView = 2131297153;

  public static final int column = 2131297154;

  public static final int column_reverse = 2131297155;

  public static final int compatible = 2131297156;

  public static final int confirm_button = 2131297157;

  public static final int container = 2131297158;

  /**
   * 2131297159, entry 903 (0x7F090387). content, contentPanel, content_container, content_layout
   * and content_textview take five consecutive values, 2131297159 to 2131297163. They are ordered
   * by the character after "content": nothing first, then 'P', then '_'.
   */
  public static final int content = 2131297159;

  public static final int contentPanel = 2131297160;

  public static final int content_container = 2131297161;

  public static final int content_layout = 2131297162;

  public static final int content_textview = 2131297163;

  public static final int contiguous = 2131297164;

  public static final int controls_shadow = 2131297165;

  public static final int controls_wrapper = 2131297166;

  public static final int coordinator = 2131297167;

  public static final int cos = 2131297168;

  public static final int counterclockwise = 2131297169;

  public static final int ctvTitle = 2131297170;

  public static final int ctv_ability_challenge = 2131297171;

  public static final int ctv_answer_card = 2131297172;

  public static final int ctv_correct_number = 2131297173;

  public static final int ctv_knowledge_name = 2131297174;

  public static final int ctv_rank_battle_value = 2131297175;

  public static final int ctv_test_number = 2131297176;

  public static final int ctv_uanswered = 2131297177;

  public static final int ctv_wrong_number = 2131297178;

  public static final int current = 2131297179;

  public static final int custom = 2131297180;

  public static final int customPanel = 2131297181;

  public static final int cut = 2131297182;

  public static final int dash = 2131297183;

  public static final int date_picker_actions = 2131297184;

  public static final int day = 2131297185;

  public static final int dclReward = 2131297186;

  public static final int dcl_live = 2131297187;

  public static final int dcl_msg = 2131297188;

  public static final int dcl_navigation = 2131297189;

  public static final int decelerate = 2131297190;

  public static final int decelerateAndComplete = 2131297191;

  public static final int decor_content_parent = 2131297192;

  public static final int default_activity_button = 2131297193;

  public static final int default_mode = 2131297194;

  public static final int deltaRelative = 2131297195;

  public static final int dependency_ordering = 2131297196;

  public static final int design_bottom_sheet = 2131297197;

  public static final int design_menu_item_action_area = 2131297198;

  public static final int design_menu_item_action_area_stub = 2131297199;

  public static final int design_menu_item_text = 2131297200;

  public static final int design_navigation_view = 2131297201;

  public static final int dialog_button = 2131297202;

  public static final int dimensions = 2131297203;

  public static final int direct = 2131297204;

  public static final int disableHome = 2131297205;

  public static final int disablePostScroll = 2131297206;

  public static final int disableScroll = 2131297207;

  public static final int disabled = 2131297208;

  public static final int disjoint = 2131297209;

  public static final int divider = 2131297210;

  public static final int download_info_progress = 2131297211;

  public static final int download_success_size = 2131297212;

  public static final int dragDown = 2131297213;

  public static final int dragEnd = 2131297214;

  public static final int dragLeft = 2131297215;

  public static final int dragRight = 2131297216;

  public static final int dragStart = 2131297217;

  public static final int dragUp = 2131297218;

  public static final int drawerContentContainer = 2131297219;

  public static final int drawerLayout = 2131297220;

  public static final int dropdown_menu = 2131297221;

  public static final int duration_image_tip = 2131297222;

  public static final int duration_progressbar = 2131297223;

  /**
   * dv_line1 and dv_line2 are 2131297224 and 2131297225. Their spacing of one comes from their
   * sorted positions, not from the digits in their names.
   */
  public static final int dv_line1 = 2131297224;

  public static final int dv_line2 = 2131297225;

  public static final int dynamic = 2131297226;

  public static final int easeIn = 2131297227;

  public static final int easeInOut = 2131297228;

  public static final int easeOut = 2131297229;

  public static final int edit_query = 2131297230;

  public static final int edit_text = 2131297231;

  public static final int elastic = 2131297232;

  /**
   * empty_view (entry 978) and ll_empty_view (0x7f090668, entry 1640) are separate ids 662 apart,
   * even though their names share a suffix.
   */
  public static final int empty_no_data = 2131297233;

  public static final int empty_view = 2131297234;

  public static final int empty_view_content = 2131297235;

  public static final int enable_service_text = 2131297236;

  public static final int end = 2131297237;

  public static final int endToStart = 2131297238;

  public static final int end_padder = 2131297239;

  public static final int enterAlways = 2131297240;

  public static final int enterAlwaysCollapsed = 2131297241;

  public static final int err_view = 2131297242;

  public static final int etExchangeNum = 2131297243;

  public static final int etMessage = 2131297244;

  /**
   * 2131297245, entry 989 (0x7F0903DD). The camel-case et names, etExchangeNum through etUserId at
   * 2131297243 to 2131297248, all sort before every et_ name. That is why et_name lands 23 entries
   * later than this field.
   */
  public static final int etName = 2131297245;

  /**
   * etPassword (2131297246) and et_password (2131297273) are different ids 27 apart.
   * et_confirm_password, et_new_password1, et_new_password2 and et_old_password are four further
   * distinct values.
   */
  public static final int etPassword = 2131297246;

  public static final int etSendContent = 2131297247;

  public static final int etUserId = 2131297248;

  public static final int et_code = 2131297249;

  public static final int et_comment = 2131297250;

  public static final int et_company_account = 2131297251;

  public static final int et_company_address = 2131297252;

  public static final int et_company_bank = 2131297253;

  public static final int et_company_name = 2131297254;

  public static final int et_company_phone = 2131297255;

  public static final int et_compose_num = 2131297256;

  public static final int et_compose_score = 2131297257;

  public static final int et_confirm_password = 2131297258;

  public static final int et_email = 2131297259;

  public static final int et_feedback = 2131297260;

  public static final int et_fill_answer = 2131297261;

  public static final int et_fill_mother = 2131297262;

  public static final int et_fill_son = 2131297263;

  public static final int et_input = 2131297264;

  public static final int et_input_time = 2131297265;

  public static final int et_invitation_code = 2131297266;

  public static final int et_keyword = 2131297267;

  /**
   * 2131297268, between et_keyword and et_new_password1, belongs to et_name, declared at the top.
   */
  public static final int et_new_password1 = 2131297269;

  /**
   * One above et_new_password1 (2131297269). Suffixes 1 and 2 map to adjacent entries 1013 and
   * 1014 only because nothing sorts between these two names.
   */
  public static final int et_new_password2 = 2131297270;

  public static final int et_number_result = 2131297271;

  public static final int et_old_password = 2131297272;

  public static final int et_password = 2131297273;

  public static final int et_phone = 2131297274;

  public static final int et_search = 2131297275;

  public static final int et_tax_number = 2131297276;

  public static final int et_verify_code = 2131297277;

  public static final int et_wish = 2131297278;

  /**
   * 2131297279. It ends the et run directly after et_wish (2131297278), because "ex" sorts after
   * "et" ('x' is above 't' in ASCII).
   */
  public static final int exitUntilCollapsed = 2131297279;

  /**
   * exo_ad_overlay through exo_vr take 24 consecutive values, 2131297280 to 2131297303 (0x7F090400
   * to 0x7F090417). The first of these is entry 1024, 0x400, an ordinary index with no special
   * role here.
   */
  public static final int exo_ad_overlay = 2131297280;

  public static final int exo_artwork = 2131297281;

  public static final int exo_buffering = 2131297282;

  public static final int exo_content_frame = 2131297283;

  public static final int exo_controller = 2131297284;

  public static final int exo_controller_placeholder = 2131297285;

  public static final int exo_duration = 2131297286;

  public static final int exo_error_message = 2131297287;

  public static final int exo_ffwd = 2131297288;

  public static final int exo_next = 2131297289;

  public static final int exo_overlay = 2131297290;

  public static final int exo_pause = 2131297291;

  public static final int exo_play = 2131297292;

  public static final int exo_position = 2131297293;

  public static final int exo_prev = 2131297294;

  public static final int exo_progress = 2131297295;

  public static final int exo_progress_placeholder = 2131297296;

  public static final int exo_repeat_toggle = 2131297297;

  public static final int exo_rew = 2131297298;

  public static final int exo_shuffle = 2131297299;

  public static final int exo_shutter = 2131297300;

  public static final int exo_subtitles = 2131297301;

  public static final int exo_track_selection_view = 2131297302;

  public static final int exo_vr = 2131297303;

  public static final int expand = 2131297304;

  public static final int expand_activities_button = 2131297305;

  public static final int expanded_menu = 2131297306;

  public static final int fade = 2131297307;

  public static final int fbl_search_history = 2131297308;

  public static final int fill = 2131297309;

  public static final int fillCenter = 2131297310;

  public static final int fillEnd = 2131297311;

  public static final int fillStart = 2131297312;

  public static final int fill_horizontal = 2131297313;

  public static final int fill_vertical = 2131297314;

  public static final int filled = 2131297315;

  public static final int first_day_of_month = 2131297316;

  public static final int first_image = 2131297317;

  public static final int fit = 2131297318;

  public static final int fitCenter = 2131297319;

  public static final int fitEnd = 2131297320;

  public static final int fitStart = 2131297321;

  public static final int fitToContents = 2131297322;

  public static final int fixed = 2131297323;

  public static final int fixed_height = 2131297324;

  public static final int fixed_width = 2131297325;

  /**
   * flAfterClass (2131297326) opens the camel-case fl names, which all sit below the underscore fl
   * names starting at fl_ability_appellation (2131297352). So flBg and fl_bg, flContent and
   * fl_content, and flTitle and fl_title are separate ids, 28, 27 and 49 apart.
   */
  public static final int flAfterClass = 2131297326;

  public static final int flAllRight = 2131297327;

  public static final int flBefforClass = 2131297328;

  public static final int flBg = 2131297329;

  public static final int flBox = 2131297330;

  public static final int flCheckBox = 2131297331;

  public static final int flChooseAndJudge = 2131297332;

  public static final int flClass = 2131297333;

  public static final int flContent = 2131297334;

  public static final int flDetail = 2131297335;

  public static final int flDetailReport = 2131297336;

  public static final int flGetReward = 2131297337;

  public static final int flHome = 2131297338;

  public static final int flInClass = 2131297339;

  public static final int flLock = 2131297340;

  public static final int flNextQuestion = 2131297341;

  public static final int flPreQuestion = 2131297342;

  public static final int flRootView = 2131297343;

  public static final int flSubmitPaper = 2131297344;

  public static final int flSubmitQuestion = 2131297345;

  public static final int flTitle = 2131297346;

  public static final int flTitleBg = 2131297347;

  public static final int flTitleBgNoData = 2131297348;

  public static final int flUse = 2131297349;

  public static final int flVideo = 2131297350;

  public static final int flVideoBtns = 2131297351;

  public static final int fl_ability_appellation = 2131297352;

  public static final int fl_ability_calender = 2131297353;

  public static final int fl_ability_level = 2131297354;

  public static final int fl_analysis_plus_multi_ability = 2131297355;

  public static final int fl_base_video = 2131297356;

  public static final int fl_bg = 2131297357;

  public static final int fl_bg_my = 2131297358;

  public static final int fl_btn = 2131297359;

  public static final int fl_buy = 2131297360;

  public static final int fl_content = 2131297361;

  public static final int fl_delete = 2131297362;

  public static final int fl_delete_password = 2131297363;

  public static final int fl_dog = 2131297364;

  public static final int fl_fruits_container = 2131297365;

  public static final int fl_guide_root = 2131297366;

  public static final int fl_head_1 = 2131297367;

  public static final int fl_head_2 = 2131297368;

  public static final int fl_head_3 = 2131297369;

  public static final int fl_judge_answer = 2131297370;

  public static final int fl_label_top = 2131297371;

  public static final int fl_live_view = 2131297372;

  public static final int fl_loading = 2131297373;

  public static final int fl_my_challenge = 2131297374;

  public static final int fl_navigation_bar = 2131297375;

  public static final int fl_need_study_knowlege_point = 2131297376;

  public static final int fl_next_question_container = 2131297377;

  public static final int fl_next_step = 2131297378;

  public static final int fl_no_knowlege_point = 2131297379;

  public static final int fl_open_vip = 2131297380;

  /**
   * Entry 1125 (0x7F090465). fl_page_bg takes the next entry because "fl_pag" sorts after "fl_pac"
   * ('g' above 'c'). fl_pass_rate follows it because 'g' sorts below 's'.
   */
  public static final int fl_package = 2131297381;

  /**
   * 2131297382, between fl_package and fl_pass_rate, belongs to fl_page_bg, declared at the top.
   */
  public static final int fl_pass_rate = 2131297383;

  public static final int fl_pay = 2131297384;

  public static final int fl_play_video = 2131297385;

  public static final int fl_play_video_box = 2131297386;

  public static final int fl_preview_card_bg = 2131297387;

  public static final int fl_preview_video_bg = 2131297388;

  public static final int fl_root_view = 2131297389;

  public static final int fl_rule = 2131297390;

  public static final int fl_save = 2131297391;

  public static final int fl_share = 2131297392;

  public static final int fl_show_password = 2131297393;

  public static final int fl_single_choose_answer = 2131297394;

  public static final int fl_title = 2131297395;

  public static final int fl_top = 2131297396;

  public static final int fl_tree = 2131297397;

  public static final int fl_tree_container = 2131297398;

  /**
   * flex_end and flex_start (2131297399, 2131297400) come after every fl_ name, because "fle"
   * sorts above "fl_" ('e' 0x65 versus '_' 0x5F).
   */
  public static final int flex_end = 2131297399;

  public static final int flex_start = 2131297400;

  public static final int flip = 2131297401;

  public static final int floating = 2131297402;

  public static final int folder_list = 2131297403;

  public static final int forever = 2131297404;

  public static final int fragmentContainer = 2131297405;

  public static final int fragment_analysis_plus = 2131297406;

  public static final int fragment_container_view_tag = 2131297407;

  public static final int frameContent = 2131297408;

  public static final int frameLayout = 2131297409;

  public static final int front = 2131297410;

  public static final int fullPopupContainer = 2131297411;

  public static final int full_id = 2131297412;

  public static final int fullscreen = 2131297413;

  public static final int ghost_view = 2131297414;

  public static final int ghost_view_holder = 2131297415;

  public static final int gif = 2131297416;

  public static final int gl_special_promote = 2131297417;

  public static final int glide_custom_view_target_tag = 2131297418;

  public static final int gone = 2131297419;

  public static final int gp_my_1 = 2131297420;

  public static final int gp_my_2 = 2131297421;

  public static final int gp_video_state = 2131297422;

  public static final int graph = 2131297423;

  public static final int graph_wrap = 2131297424;

  public static final int gridView = 2131297425;

  public static final int group_divider = 2131297426;

  public static final int grouping = 2131297427;

  public static final int groups = 2131297428;

  public static final int guide = 2131297429;

  public static final int guideline = 2131297430;

  public static final int gv_difficulty = 2131297431;

  public static final int gv_grid_view = 2131297432;

  public static final int gv_home_function_module = 2131297433;

  public static final int gv_imgs = 2131297434;

  public static final int headerText = 2131297435;

  public static final int header_title = 2131297436;

  public static final int hideable = 2131297437;

  public static final int high_light_view = 2131297438;

  public static final int hint = 2131297439;

  public static final int hms_message_text = 2131297440;

  public static final int hms_progress_bar = 2131297441;

  public static final int hms_progress_text = 2131297442;

  public static final int home = 2131297443;

  public static final int homeAsUp = 2131297444;

  public static final int home_contacts_recycler_view = 2131297445;

  public static final int home_contacts_refreshLayout = 2131297446;

  public static final int home_message_recycler_view = 2131297447;

  public static final int home_message_refreshLayout = 2131297448;

  public static final int home_recycler_view = 2131297449;

  public static final int honorRequest = 2131297450;

  public static final int horizontal = 2131297451;

  public static final int hour = 2131297452;

  public static final int hsv_ability = 2131297453;

  public static final int hsv_analysis_plus_rank = 2131297454;

  public static final int hsv_difficulty = 2131297455;

  public static final int hsv_exam_type = 2131297456;

  public static final int hsv_grade = 2131297457;

  public static final int hsv_level = 2131297458;

  public static final int hsv_menu_content = 2131297459;

  public static final int hsv_subject = 2131297460;

  public static final int hsv_textbook = 2131297461;

  /**
   * iVprogress (2131297462) comes before ib_delete (2131297463) because uppercase 'V' (0x56) sorts
   * below 'b' (0x62) in ASCII.
   */
  public static final int iVprogress = 2131297462;

  public static final int ib_delete = 2131297463;

  public static final int icImg = 2131297464;

  public static final int icVip = 2131297465;

  public static final int ic_book = 2131297466;

  public static final int icon = 2131297467;

  public static final int icon_group = 2131297468;

  public static final int id_recycler = 2131297469;

  public static final int ifRoom = 2131297470;

  public static final int ignore = 2131297471;

  public static final int ignoreRequest = 2131297472;

  /**
   * image to image_view_state_scale run 2131297473 to 2131297485. imageView (2131297474) and
   * image_view (2131297480) are different ids, and imgView (2131297498) is a third one.
   */
  public static final int image = 2131297473;

  public static final int imageView = 2131297474;

  public static final int image_bg = 2131297475;

  public static final int image_flash = 2131297476;

  public static final int image_front = 2131297477;

  public static final int image_preview = 2131297478;

  public static final int image_switch = 2131297479;

  public static final int image_view = 2131297480;

  public static final int image_view_crop = 2131297481;

  public static final int image_view_logo = 2131297482;

  public static final int image_view_state_aspect_ratio = 2131297483;

  public static final int image_view_state_rotate = 2131297484;

  public static final int image_view_state_scale = 2131297485;

  public static final int imgAnswer = 2131297486;

  public static final int imgAnswerName = 2131297487;

  public static final int imgAnswerValue = 2131297488;

  public static final int imgRichpushBtnBack = 2131297489;

  public static final int imgTag1 = 2131297490;

  public static final int imgTag2 = 2131297491;

  public static final int imgTag3 = 2131297492;

  public static final int imgTag4 = 2131297493;

  public static final int imgTask1 = 2131297494;

  public static final int imgTime = 2131297495;

  public static final int imgTimeValue = 2131297496;

  public static final int imgTimeValueClassBefore = 2131297497;

  public static final int imgView = 2131297498;

  public static final int immersion_navigation_bar_view = 2131297499;

  public static final int immersion_status_bar_view = 2131297500;

  public static final int improveRoot = 2131297501;

  public static final int include_navigation = 2131297502;

  public static final int indicator_container = 2131297503;

  public static final int info = 2131297504;

  public static final int invisible = 2131297505;

  public static final int inward = 2131297506;

  public static final int ipb_progress = 2131297507;

  /**
   * Entry 1252 (0x7F0904E4). italic follows at 2131297512, entry 1256, which leaves entries 1253
   * to 1255 in between.
   */
  public static final int isCorrect = 2131297508;

  /**
   * Three values, 2131297509 through 2131297511, between isCorrect and italic, belong to
   * isLockImg1 through isLockImg3, declared at the top.
   */
  public static final int italic = 2131297512;

  public static final int item_touch_helper_previous_elevation = 2131297513;

  /**
   * The camel-case iv names start here at 2131297514 (0x7F0904EA, entry 1258). They continue past
   * the switch to hex literals up to ivWrongAnswer, and only then do the iv_ names begin.
   */
  public static final int ivAbility = 2131297514;

  public static final int ivAbilityShow = 2131297515;

  public static final int ivAbilityShowBg = 2131297516;

  public static final int ivAddBeans = 2131297517;

  public static final int ivAnswerQuestion = 2131297518;

  public static final int ivAppellation = 2131297519;

  /**
   * Entry 1264. iv_arrow (0x7f09055c, entry 1372) is a separate id 108 higher, the same distance
   * that separates ivBack from iv_back.
   */
  public static final int ivArrow = 2131297520;

  /**
   * 2131297521, between ivArrow and ivBattle, belongs to ivBack, declared at the top.
   */
  public static final int ivBattle = 2131297522;

  public static final int ivBeans = 2131297523;

  public static final int ivBg = 2131297524;

  public static final int ivBook = 2131297525;

  public static final int ivBottom = 2131297526;

  public static final int ivBtnContinue = 2131297527;

  public static final int ivBtnSubmit = 2131297528;

  public static final int ivButton = 2131297529;

  public static final int ivCamera = 2131297530;

  public static final int ivCenter = 2131297531;

  public static final int ivChallenge = 2131297532;

  /**
   * ivClose (2131297533, entry 1277) and iv_close (0x7f09056a, entry 1386) differ by 109. Code has
   * to pick the constant that matches the element it means.
   */
  public static final int ivClose = 2131297533;

  public static final int ivCollect = 2131297534;

  public static final int ivDeepLearning = 2131297535;

  public static final int ivExercises = 2131297536;

  public static final int ivExitScreen = 2131297537;

  public static final int ivExplain = 2131297538;

  public static final int ivFavorites = 2131297539;

  public static final int ivFullScreen = 2131297540;

  public static final int ivGetReward = 2131297541;

  public static final int ivGuide = 2131297542;

  /**
   * Entry 1287. It is neither iv_head (0x7f09057f, entry 1407), nor ivMyHead (0x7f09051a), nor
   * iv_my_head (0x7f09059e). Each of these four is its own value.
   */
  public static final int ivHead = 2131297543;

  public static final int ivHelp = 2131297544;

  /**
   * ivIcon, ivIcon2 and ivIcon3 are 2131297545 to 2131297547. The unsuffixed name comes first
   * because a name sorts before any longer name that begins with it.
   */
  public static final int ivIcon = 2131297545;

  public static final int ivIcon2 = 2131297546;

  public static final int ivIcon3 = 2131297547;

  /**
   * ivImage, ivImage1 and ivImage2 are 2131297548 to 2131297550. They are the last values written
   * in decimal.
   */
  public static final int ivImage = 2131297548;

  public static final int ivImage1 = 2131297549;

  /**
   * This is the last and largest value shown: 2131297550, that is 0x7F09050E. The entry index is
   * 0x050E (1294), which is 475 above clTitle's 819. The shown entries, with those declared at the
   * top, fill that range without gaps.
   */
  public static final int ivImage2 = 2131297550;

  /**
   * From here the values are written in hex, but the numbering goes straight on: 0x7f09050f is
   * 2131297551, one above ivImage2. Java reads decimal and hex literals as the same int, so the
   * change of notation has no effect on what is stored.
   */
  public static final int ivJiaYuan = 0x7f09050f;
  public static final int ivKnowledgePointTitleBg = 0x7f090510;
  public static final int ivLauncher = 0x7f090511;
  public static final int ivLearningBeans = 0x7f090512;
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
  /**
   * ivShare (0x7f090530) and iv_share (0x7f0905d0) differ by 0xA0, which is 160 entries. fl_share
   * (2131297392) and ll_share (0x7f0906b4) are two more distinct ids.
   */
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
  /**
   * The last camel-case iv name, at 0x7f090544 (entry 1348). iv_ability takes the very next entry,
   * 0x7f090545, but remains a different id from ivAbility.
   */
  public static final int ivWrongAnswer = 0x7f090544;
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
   * The radar fields run 0 to 5 on 0x7f090550 to 0x7f090555, so suffix n currently sits at
   * 0x7f090550 + n. The icon fields above run 1 to 6 on 0x7f09054a to 0x7f09054f, which is
   * 0x7f090549 + n. Both patterns hold only while no new name sorts between them.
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
  /**
   * Entry 1373, 108 above ivBack. left_back (0x7f090617) is yet another distinct id.
   */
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
  /**
   * iv_head_1 to iv_head_3 (0x7f090580 to 0x7f090582) fall between iv_head (0x7f09057f) and
   * iv_head_bg (0x7f090583). Digits sort below letters, so the numbered names come before the _bg
   * one.
   */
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
  public static final int iv_level = 0x7f090593;
  /**
   * iv_level_a to iv_level_d take 0x7f090594 to 0x7f090597, one per letter in order. They follow
   * iv_level at 0x7f090593.
   */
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
  /**
   * iv_option1_2, iv_option2_2 and iv_option3_2 are 0x7f0905ab to 0x7f0905ad. The first digit sets
   * their order; the trailing _2 is the same in all three.
   */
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
  /**
   * iv_play (0x7f0905b8) and ivPlay (0x7f090525) are separate ids, 0x93 or 147 entries apart.
   */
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
  /**
   * iv_show_password, iv_show_password1 and iv_show_password2 are 0x7f0905d1 to 0x7f0905d3, and
   * the unsuffixed name sorts first because it is a prefix of the other two. fl_show_password
   * (2131297393) is a different id.
   */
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
   * 0x7f0905ea. It sits after every iv_ name rather than among the camel-case iv names, because
   * its third letter is lowercase and 'l' (0x6C) sorts above '_' (0x5F).
   */
  public static final int ivladybird = 0x7f0905ea;
  /**
   * jad_action to jad_root_view take nine consecutive entries, 0x7f0905eb to 0x7f0905f3.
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
  /**
   * layout (0x7f0905fe) and layoutTitle (0x7f0905ff) are followed by layout_aspect_ratio at
   * 0x7f090600. The entry index crosses from 0x5FF to 0x600 (1535 to 1536) there, which is an
   * ordinary step of one inside the low 16 bits.
   */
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
   * Ten consecutive fields follow, 0x7f090608 to 0x7f090611, and each name has its own entry.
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
  public static final int left = 0x7f090613;
  public static final int leftImg = 0x7f090614;
  public static final int leftRb = 0x7f090615;
  public static final int leftToRight = 0x7f090616;
  public static final int left_back = 0x7f090617;
  /**
   * level_1 to level_6 are 0x7f090618 to 0x7f09061d, so level_n currently equals 0x7f090617 + n.
   * The value 0x7f090617 itself is left_back, not a level.
   */
  public static final int level_1 = 0x7f090618;
  public static final int level_2 = 0x7f090619;
  public static final int level_3 = 0x7f09061a;
  public static final int level_4 = 0x7f09061b;
  public static final int level_5 = 0x7f09061c;
  public static final int level_6 = 0x7f09061d;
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
   * Camel-case ll names run from llAbility (0x7f090627) to llVideoRoot (0x7f09064c), 38 entries.
   * The underscore ll names follow from ll_ability (0x7f09064d), so llAbility and ll_ability are
   * 38 entries apart.
   */
  public static final int llAbility = 0x7f090627;
  public static final int llAbilityBottom = 0x7f090628;
  public static final int llAllRight = 0x7f090629;
  public static final int llAuthor = 0x7f09062a;
  public static final int llBgVip = 0x7f09062b;
  /**
   * llBottom (0x7f09062c) and ll_bottom (0x7f09065c) differ by 0x30, which is 48 entries.
   * cl_bottom (2131297091) and layout_bottom (0x7f090601) are two more distinct ids.
   */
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
  /**
   * ll_knowledge_1 to ll_knowledge_3 are 0x7f090678 to 0x7f09067a. They sit between ll_knowledge
   * (0x7f090677) and ll_knowledge_points (0x7f09067b) because digits sort before 'p'.
   */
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
   * ll_rank_top_name_1 to ll_rank_top_name_3 take 0x7f09069f to 0x7f0906a1. The index crosses from
   * 0x69F to 0x6A0 between the first two, which is one step like any other. cl_rank_top2 and
   * cl_rank_top3 are unrelated ids.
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
  /**
   * 0x7f0906af and 0x7f0906b0 are adjacent, so ll_scan_code_info1 + 1 is ll_scan_code_info3, and
   * working out a value from the suffix digit would name the wrong entry. ll_sendmsg_info1 and
   * ll_sendmsg_info3, at 0x7f0906b2 and 0x7f0906b3, are adjacent in the same way.
   */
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
   * The largest value in the class, 0x7f0906ce, entry 1742. From ivJiaYuan's 0x50F (1295) up to
   * here there are 448 indices and 448 fields on consecutive lines, one field per index.
   */
  public static final int ll_video_content = 0x7f0906ce;
}
