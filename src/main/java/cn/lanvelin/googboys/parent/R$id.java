package cn.lanvelin.googboys.parent;

/**
 * Holds view ids as compile-time int constants. Java copies such constants into every class that
 * reads them when that class is compiled. A value changed here only reaches callers that are
 * compiled again. Each value must also match the id the packaged resource table gives the view of
 * that name. If it does not, a lookup by this number finds no view or the wrong one.
 */
public final class R$id {
  public static final int et_name;

  public static final int fl_page_bg;

  public static final int ivBack;

  public static final int isLockImg1;

  public static final int isLockImg2;

  public static final int isLockImg3;

  public static final int clTrainingSchool;

  /**
   * Android resource ids use the layout 0xPPTTEEEE: package byte, type byte, then entry index.
   * Here 2131297075 is 0x7F090333: package 0x7F, type 0x09, entry 0x0333 (819). The later values
   * share the 0x7F09 prefix and differ only in the entry index. The top byte 0x7F stays below
   * 0x80, so every id is a positive int. It can be compared and stored like any other positive
   * number.
   */
  public static final int clTitle = 2131297075;

  public static final int clTop = 2131297076;

  public static final int clTopQuestionNum = 2131297077;

  /**
   * The ids are not gapless. 2131297078 is skipped between clTopQuestionNum and clUnlockChapter.
   * Code must never work out a neighbouring view's id by adding or subtracting 1 from a constant.
   * It should always name the constant it means.
   */
  public static final int clUnlockChapter = 2131297079;

  public static final int clUnlockSection = 2131297080;

  public static final int clUserAgreement = 2131297081;

  public static final int clVideoBox = 2131297082;

  /**
   * The entries run in ascending order of name by character code. Upper-case letters sort before
   * '_', and '_' sorts before lower-case letters. So clTitle (…075) and clTop (…076) come before
   * cl_1 (…083), and cl_wrong_topic_rank_top123 (…147) comes before clamp (…148). A new name takes
   * an index by that order, so it may shift the numbers of every later entry.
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
   * From here on, the names are short single words such as clamp, clockwise, column and fill. They
   * sit in the same numbered run as the layout ids around them. Whatever defines them, they share
   * this one integer space, so no two entries here may hold the same value.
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

  public static final int dv_line1 = 2131297224;

  public static final int dv_line2 = 2131297225;

  public static final int dynamic = 2131297226;

  public static final int easeIn = 2131297227;

  public static final int easeInOut = 2131297228;

  public static final int easeOut = 2131297229;

  public static final int edit_query = 2131297230;

  public static final int edit_text = 2131297231;

  public static final int elastic = 2131297232;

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

  public static final int etName = 2131297245;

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
   * 2131297268 is skipped between et_keyword and et_new_password1. The index step here is 2, not
   * 1.
   */
  public static final int et_new_password1 = 2131297269;

  public static final int et_new_password2 = 2131297270;

  public static final int et_number_result = 2131297271;

  public static final int et_old_password = 2131297272;

  public static final int et_password = 2131297273;

  public static final int et_phone = 2131297274;

  public static final int et_search = 2131297275;

  public static final int et_tax_number = 2131297276;

  public static final int et_verify_code = 2131297277;

  public static final int et_wish = 2131297278;

  public static final int exitUntilCollapsed = 2131297279;

  /**
   * This block runs from exo_ad_overlay (…280) to exo_vr (…303): 24 names on 24 consecutive values
   * with no gap. Even so, a run that is contiguous now is no promise that it stays contiguous once
   * entries are added or removed.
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

  public static final int flNextQuestion;

  public static final int flPreQuestion;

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

  public static final int fl_package = 2131297381;

  /**
   * 2131297382 is skipped between fl_package and fl_pass_rate.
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

  public static final int isCorrect = 2131297508;

  /**
   * Three values, 2131297509 through 2131297511, are skipped between isCorrect and italic. This is
   * the widest gap in the shown range.
   */
  public static final int italic = 2131297512;

  public static final int item_touch_helper_previous_elevation = 2131297513;

  public static final int ivAbility = 2131297514;

  public static final int ivAbilityShow = 2131297515;

  public static final int ivAbilityShowBg = 2131297516;

  public static final int ivAddBeans = 2131297517;

  public static final int ivAnswerQuestion = 2131297518;

  public static final int ivAppellation = 2131297519;

  public static final int ivArrow = 2131297520;

  /**
   * 2131297521 is skipped between ivArrow and ivBattle.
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

  public static final int ivHead = 2131297543;

  public static final int ivHelp = 2131297544;

  public static final int ivIcon = 2131297545;

  public static final int ivIcon2 = 2131297546;

  public static final int ivIcon3 = 2131297547;

  public static final int ivImage = 2131297548;

  public static final int ivImage1 = 2131297549;

  /**
   * This is the last and largest value shown: 2131297550, that is 0x7F09050E. The entry index is
   * 0x050E (1294), which is 475 above clTitle's 819. The shown entries span that range of 475 with
   * the skipped values left out.
   */
  public static final int ivImage2 = 2131297550;
}
