/*
 * Holds a fixed table of named int constants in a class that cannot be instantiated or subclassed,
 * so code elsewhere refers to each number through its field name instead of writing the literal.
 * Names run in character order, with the underscore ahead of lowercase letters, and the values
 * rise down the list in that same order. The 496 fields span 2131230726 to 2131231539, a range of
 * 814 numbers, so 318 numbers inside the range are never declared. The fields share no mutable
 * state and need no call order; reading any field is the whole interface.
 */
package com.norbelix.app.library;

/**
 * Every member is a static final int set from a literal, so the class carries no per-instance or
 * changing state and reads need no synchronization. Because each field is a constant variable,
 * referencing classes fix the number into their own code when they are compiled: after a value
 * here changes, callers that are already built keep the old number until they are recompiled. The
 * constants can also serve as switch case labels and annotation values.
 */
public final class R$drawable {
    public static final int _xpopup_shadow=2131230726;
    public static final int abc_ab_share_pack_mtrl_alpha=2131230727;
    public static final int abc_action_bar_item_background_material=2131230728;
    public static final int abc_btn_borderless_material=2131230729;
    public static final int abc_btn_check_material=2131230730;
    public static final int abc_btn_check_material_anim=2131230731;
    /**
     * Numeric suffixes such as _000 and _015 are only part of the name text. These two names are
     * separate constants, 2131230732 and 2131230733, and neither number can be worked out from the
     * digits in its name.
     */
    public static final int abc_btn_check_to_on_mtrl_000=2131230732;
    public static final int abc_btn_check_to_on_mtrl_015=2131230733;
    public static final int abc_btn_colored_material=2131230734;
    public static final int abc_btn_default_mtrl_shape=2131230735;
    public static final int abc_btn_radio_material=2131230736;
    public static final int abc_btn_radio_material_anim=2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000=2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015=2131230739;
    /**
     * The suffixes _00001 and _00012 likewise give two distinct fields, 2131230740 and 2131230741.
     * These numbers follow from where the names fall in sort order, not from the suffix digits.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001=2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012=2131230741;
    public static final int abc_cab_background_internal_bg=2131230742;
    public static final int abc_cab_background_top_material=2131230743;
    public static final int abc_cab_background_top_mtrl_alpha=2131230744;
    public static final int abc_control_background_material=2131230745;
    public static final int abc_dialog_material_background=2131230746;
    public static final int abc_edit_text_material=2131230747;
    public static final int abc_ic_ab_back_material=2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp=2131230749;
    public static final int abc_ic_clear_material=2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha=2131230751;
    public static final int abc_ic_go_search_api_material=2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha=2131230754;
    public static final int abc_ic_menu_overflow_material=2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha=2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha=2131230758;
    public static final int abc_ic_search_api_material=2131230759;
    public static final int abc_ic_star_black_16dp=2131230760;
    public static final int abc_ic_star_black_36dp=2131230761;
    public static final int abc_ic_star_black_48dp=2131230762;
    public static final int abc_ic_star_half_black_16dp=2131230763;
    public static final int abc_ic_star_half_black_36dp=2131230764;
    public static final int abc_ic_star_half_black_48dp=2131230765;
    public static final int abc_ic_voice_search_api_material=2131230766;
    public static final int abc_item_background_holo_dark=2131230767;
    public static final int abc_item_background_holo_light=2131230768;
    public static final int abc_list_divider_material=2131230769;
    public static final int abc_list_divider_mtrl_alpha=2131230770;
    public static final int abc_list_focused_holo=2131230771;
    public static final int abc_list_longpressed_holo=2131230772;
    public static final int abc_list_pressed_holo_dark=2131230773;
    public static final int abc_list_pressed_holo_light=2131230774;
    public static final int abc_list_selector_background_transition_holo_dark=2131230775;
    public static final int abc_list_selector_background_transition_holo_light=2131230776;
    public static final int abc_list_selector_disabled_holo_dark=2131230777;
    public static final int abc_list_selector_disabled_holo_light=2131230778;
    public static final int abc_list_selector_holo_dark=2131230779;
    public static final int abc_list_selector_holo_light=2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult=2131230781;
    public static final int abc_popup_background_mtrl_mult=2131230782;
    public static final int abc_ratingbar_indicator_material=2131230783;
    public static final int abc_ratingbar_material=2131230784;
    public static final int abc_ratingbar_small_material=2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha=2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha=2131230789;
    public static final int abc_scrubber_track_mtrl_alpha=2131230790;
    public static final int abc_seekbar_thumb_material=2131230791;
    public static final int abc_seekbar_tick_mark_material=2131230792;
    public static final int abc_seekbar_track_material=2131230793;
    public static final int abc_spinner_mtrl_am_alpha=2131230794;
    public static final int abc_spinner_textfield_background_material=2131230795;
    public static final int abc_switch_thumb_material=2131230796;
    public static final int abc_switch_track_mtrl_alpha=2131230797;
    public static final int abc_tab_indicator_material=2131230798;
    public static final int abc_tab_indicator_mtrl_alpha=2131230799;
    public static final int abc_text_cursor_material=2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark=2131230801;
    public static final int abc_text_select_handle_left_mtrl_light=2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark=2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light=2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark=2131230805;
    public static final int abc_text_select_handle_right_mtrl_light=2131230806;
    public static final int abc_textfield_activated_mtrl_alpha=2131230807;
    public static final int abc_textfield_default_mtrl_alpha=2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha=2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha=2131230810;
    public static final int abc_textfield_search_material=2131230811;
    public static final int abc_vector_test=2131230812;
    public static final int answer_card_bg_correct_r100=2131230813;
    public static final int answer_card_bg_error_r100=2131230814;
    public static final int answer_card_btn_disable_r100=2131230815;
    public static final int answer_card_btn_enable_r100=2131230816;
    public static final int answer_card_btn_enable_r100_2=2131230817;
    public static final int answer_card_btn_error_r100=2131230818;
    public static final int avd_hide_password=2131230819;
    public static final int avd_show_password=2131230820;
    public static final int bg_number_addsubtract_border=2131230822;
    public static final int bg_number_addsubtract_disable_btn=2131230823;
    public static final int bg_number_addsubtract_divider=2131230824;
    public static final int bg_number_addsubtract_enable_btn=2131230825;
    public static final int bg_number_addsubtract_left=2131230826;
    public static final int bg_number_addsubtract_right=2131230827;
    public static final int bg_shadow_white=2131230828;
    public static final int bg_shadow_white_radius_10=2131230829;
    /**
     * Two numbers are skipped before this field, 2131230830 and 2131230831, because the line above
     * ends at 2131230829 and this line starts at 2131230832. The order still matches the names.
     */
    public static final int bg_toast=2131230832;
    public static final int bg_white_toast=2131230833;
    public static final int btn_checkbox_checked_mtrl=2131230836;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131230837;
    public static final int btn_checkbox_unchecked_mtrl=2131230838;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131230839;
    public static final int btn_disable_bg_black_90_r22=2131230840;
    public static final int btn_disable_bg_gray=2131230841;
    public static final int btn_disable_bg_gray_r100=2131230842;
    public static final int btn_disable_bg_gray_r12=2131230843;
    public static final int btn_disable_bg_gray_r22=2131230844;
    public static final int btn_disable_bg_gray_r25=2131230845;
    public static final int btn_disable_bg_gray_r8=2131230846;
    public static final int btn_disable_question_bg_gray2_r25=2131230851;
    public static final int btn_disable_question_bg_gray_r25=2131230852;
    public static final int btn_enable_bg_ff8413_r22=2131230856;
    public static final int btn_enable_bg_primary_color=2131230857;
    public static final int btn_enable_bg_primary_color_r100=2131230858;
    public static final int btn_enable_bg_primary_color_r12=2131230859;
    public static final int btn_enable_bg_primary_color_r22=2131230860;
    public static final int btn_enable_bg_primary_color_r25=2131230861;
    public static final int btn_enable_bg_primary_color_r8=2131230862;
    public static final int btn_enable_question_bg_blue_color_r25=2131230863;
    public static final int btn_enable_question_bg_error_color_r12=2131230864;
    public static final int btn_enable_question_bg_error_color_r25=2131230865;
    public static final int btn_enable_question_bg_green_color_r25=2131230866;
    public static final int btn_enable_question_bg_org_color_r25=2131230867;
    public static final int btn_enable_question_bg_purple_color_r25=2131230868;
    public static final int btn_enable_question_bg_yellow_color_r25=2131230869;
    public static final int btn_radio_off_mtrl=2131230871;
    public static final int btn_radio_off_to_on_mtrl_animation=2131230872;
    public static final int btn_radio_on_mtrl=2131230873;
    public static final int btn_radio_on_to_off_mtrl_animation=2131230874;
    public static final int design_bottom_navigation_item_background=2131230876;
    public static final int design_fab_background=2131230877;
    public static final int design_ic_visibility=2131230878;
    public static final int design_ic_visibility_off=2131230879;
    public static final int design_password_eye=2131230880;
    public static final int design_snackbar_background=2131230881;
    public static final int down_bg_line_r20=2131230883;
    public static final int empty_drawable=2131230884;
    public static final int exo_controls_fastforward=2131230885;
    public static final int exo_controls_fullscreen_enter=2131230886;
    public static final int exo_controls_fullscreen_exit=2131230887;
    public static final int exo_controls_next=2131230888;
    public static final int exo_controls_pause=2131230889;
    public static final int exo_controls_play=2131230890;
    public static final int exo_controls_previous=2131230891;
    public static final int exo_controls_repeat_all=2131230892;
    public static final int exo_controls_repeat_off=2131230893;
    public static final int exo_controls_repeat_one=2131230894;
    public static final int exo_controls_rewind=2131230895;
    public static final int exo_controls_shuffle_off=2131230896;
    public static final int exo_controls_shuffle_on=2131230897;
    public static final int exo_controls_vr=2131230898;
    public static final int exo_edit_mode_logo=2131230899;
    public static final int exo_icon_circular_play=2131230900;
    public static final int exo_icon_fastforward=2131230901;
    public static final int exo_icon_fullscreen_enter=2131230902;
    public static final int exo_icon_fullscreen_exit=2131230903;
    public static final int exo_icon_next=2131230904;
    public static final int exo_icon_pause=2131230905;
    public static final int exo_icon_play=2131230906;
    public static final int exo_icon_previous=2131230907;
    public static final int exo_icon_repeat_all=2131230908;
    public static final int exo_icon_repeat_off=2131230909;
    public static final int exo_icon_repeat_one=2131230910;
    public static final int exo_icon_rewind=2131230911;
    public static final int exo_icon_shuffle_off=2131230912;
    public static final int exo_icon_shuffle_on=2131230913;
    public static final int exo_icon_stop=2131230914;
    public static final int exo_icon_vr=2131230915;
    public static final int exo_notification_fastforward=2131230916;
    public static final int exo_notification_next=2131230917;
    public static final int exo_notification_pause=2131230918;
    public static final int exo_notification_play=2131230919;
    public static final int exo_notification_previous=2131230920;
    public static final int exo_notification_rewind=2131230921;
    public static final int exo_notification_small_icon=2131230922;
    public static final int exo_notification_stop=2131230923;
    /**
     * After 2131230923 this field jumps to 2131230931, leaving seven numbers undeclared between
     * the two prefixes.
     */
    public static final int ic_arrow_drop_down_white_24dp=2131230931;
    public static final int ic_banner_point_normal=2131230932;
    public static final int ic_banner_point_selected=2131230933;
    public static final int ic_banner_selector=2131230934;
    public static final int ic_check_white_18dp=2131230935;
    public static final int ic_clock_black_24dp=2131230936;
    public static final int ic_close_page=2131230937;
    public static final int ic_empty_dracula=2131230938;
    public static final int ic_empty_zhihu=2131230939;
    public static final int ic_gif=2131230940;
    public static final int ic_keyboard_black_24dp=2131230941;
    public static final int ic_mtrl_checked_circle=2131230943;
    public static final int ic_mtrl_chip_checked_black=2131230944;
    public static final int ic_mtrl_chip_checked_circle=2131230945;
    public static final int ic_mtrl_chip_close_circle=2131230946;
    public static final int ic_photo_camera_white_24dp=2131230947;
    public static final int ic_play_circle_outline_white_48dp=2131230948;
    public static final int ic_preview_radio_off=2131230949;
    public static final int ic_preview_radio_on=2131230950;
    /**
     * These ten fields sort as text, so the suffix _10 comes straight after _1. The values are _1
     * = 2131230951, _10 = 2131230952, _2 = 2131230953, and so on up to _9 = 2131230960. Computing
     * a field for level n as the _1 value plus n - 1 would give the wrong field for every level
     * above 1. For level 2 it yields 2131230952, which is the _10 entry.
     */
    public static final int ic_titel_level_bg_1=2131230951;
    public static final int ic_titel_level_bg_10=2131230952;
    public static final int ic_titel_level_bg_2=2131230953;
    public static final int ic_titel_level_bg_3=2131230954;
    public static final int ic_titel_level_bg_4=2131230955;
    public static final int ic_titel_level_bg_5=2131230956;
    public static final int ic_titel_level_bg_6=2131230957;
    public static final int ic_titel_level_bg_7=2131230958;
    public static final int ic_titel_level_bg_8=2131230959;
    public static final int ic_titel_level_bg_9=2131230960;
    /**
     * The name continues after the level series because "tite" sorts before "titl". Its value
     * 2131230961 sits one above the _9 entry, 2131230960.
     */
    public static final int ic_title_star4=2131230961;
    public static final int jpush_btn_bg_green_playable=2131230962;
    public static final int jpush_ic_action_cancle=2131230963;
    public static final int jpush_ic_action_close=2131230964;
    public static final int jpush_ic_action_close2=2131230965;
    public static final int jpush_ic_richpush_actionbar_back=2131230966;
    public static final int jpush_ic_richpush_actionbar_divider=2131230967;
    public static final int jpush_richpush_btn_selector=2131230968;
    public static final int jpush_richpush_progressbar=2131230969;
    public static final int layer_indicator=2131230971;
    public static final int layer_of_bg_white_blue_shadow_r12=2131230977;
    public static final int layer_of_bg_white_shadow_r8=2131230978;
    public static final int lock=2131230985;
    public static final int main_tab_bar_color_primary=2131230986;
    public static final int main_tab_bar_ripple=2131230987;
    public static final int marker=2131230988;
    public static final int material_cursor_drawable=2131230989;
    public static final int material_ic_calendar_black_24dp=2131230990;
    public static final int material_ic_clear_black_24dp=2131230991;
    public static final int material_ic_edit_black_24dp=2131230992;
    public static final int material_ic_keyboard_arrow_left_black_24dp=2131230993;
    public static final int material_ic_keyboard_arrow_next_black_24dp=2131230994;
    public static final int material_ic_keyboard_arrow_previous_black_24dp=2131230995;
    public static final int material_ic_keyboard_arrow_right_black_24dp=2131230996;
    public static final int material_ic_menu_arrow_down_black_24dp=2131230997;
    public static final int material_ic_menu_arrow_up_black_24dp=2131230998;
    public static final int md_btn_selected=2131230999;
    public static final int md_btn_selected_dark=2131231000;
    public static final int md_btn_selector=2131231001;
    public static final int md_btn_selector_dark=2131231002;
    public static final int md_btn_selector_ripple=2131231003;
    public static final int md_btn_selector_ripple_dark=2131231004;
    public static final int md_btn_shape=2131231005;
    public static final int md_item_selected=2131231006;
    public static final int md_item_selected_dark=2131231007;
    public static final int md_nav_back=2131231008;
    public static final int md_selector=2131231009;
    public static final int md_selector_dark=2131231010;
    public static final int md_transparent=2131231011;
    public static final int mrb_star_border_icon_black_36dp=2131231016;
    public static final int mrb_star_icon_black_36dp=2131231017;
    public static final int mtrl_dialog_background=2131231018;
    public static final int mtrl_dropdown_arrow=2131231019;
    public static final int mtrl_ic_arrow_drop_down=2131231020;
    public static final int mtrl_ic_arrow_drop_up=2131231021;
    public static final int mtrl_ic_cancel=2131231022;
    public static final int mtrl_ic_error=2131231023;
    public static final int mtrl_popupmenu_background=2131231024;
    public static final int mtrl_popupmenu_background_dark=2131231025;
    public static final int mtrl_tabs_default_indicator=2131231026;
    public static final int navigation_empty_icon=2131231027;
    public static final int notification_action_background=2131231028;
    public static final int notification_bg=2131231029;
    public static final int notification_bg_low=2131231030;
    public static final int notification_bg_low_normal=2131231031;
    public static final int notification_bg_low_pressed=2131231032;
    public static final int notification_bg_normal=2131231033;
    public static final int notification_bg_normal_pressed=2131231034;
    public static final int notification_icon_background=2131231035;
    public static final int notification_template_icon_bg=2131231036;
    public static final int notification_template_icon_low_bg=2131231037;
    public static final int notification_tile_bg=2131231038;
    public static final int notify_panel_notification_icon_bg=2131231039;
    public static final int oval_green=2131231040;
    public static final int oval_green_ripple=2131231041;
    public static final int progress_color_primary=2131231125;
    public static final int progress_gray_color_primary=2131231126;
    public static final int progress_round_color_primary=2131231127;
    public static final int progress_round_green=2131231128;
    public static final int progress_round_yellow=2131231129;
    public static final int progress_white_green=2131231132;
    public static final int progress_white_green2=2131231133;
    public static final int progress_white_yellow=2131231134;
    public static final int progress_yellow=2131231135;
    public static final int red_dot=2131231141;
    public static final int red_dot_ff5dfd=2131231142;
    public static final int reminder_bg_r6=2131231143;
    public static final int sample_footer_loading=2131231144;
    public static final int sample_footer_loading_progress=2131231145;
    public static final int selector_ability_calendar=2131231147;
    public static final int selector_answer_card_answer_error_r100=2131231149;
    public static final int selector_answer_card_btn_text=2131231150;
    public static final int selector_answer_card_btn_text_error=2131231151;
    public static final int selector_answer_card_button_enable_disable_r100=2131231152;
    public static final int selector_answer_card_button_enable_disable_r100_2=2131231153;
    public static final int selector_answer_question_btn_text=2131231154;
    public static final int selector_bg_f5f6fa_ff6560_r100=2131231155;
    public static final int selector_btn_32c5ff_r100=2131231161;
    public static final int selector_btn_addsubtract_enable_disable=2131231162;
    public static final int selector_btn_ccc_32c5ff_r100=2131231163;
    public static final int selector_btn_d7f3ff_5cdfff_r100=2131231164;
    public static final int selector_btn_f5f6fa_32c5ff_r100=2131231165;
    public static final int selector_btn_f5f6fa_a1e4ff_r100=2131231166;
    public static final int selector_btn_f5f6fa_ff8413_r100=2131231167;
    public static final int selector_btn_f7f7f7_32c5ff_r100=2131231170;
    public static final int selector_btn_text_464f63_white=2131231171;
    public static final int selector_btn_text_black_white=2131231172;
    public static final int selector_btn_text_black_white2=2131231173;
    public static final int selector_btn_text_dddd_white=2131231174;
    public static final int selector_button_enable_disable=2131231176;
    public static final int selector_button_enable_disable2=2131231177;
    public static final int selector_button_enable_disable_r100=2131231178;
    public static final int selector_button_enable_disable_r12=2131231179;
    public static final int selector_button_enable_disable_r25=2131231180;
    public static final int selector_button_enable_disable_r8=2131231181;
    public static final int selector_checkbox_button=2131231182;
    public static final int selector_checkbox_checked_unchecked_r12=2131231183;
    public static final int selector_checkbox_checked_unchecked_r25=2131231184;
    public static final int selector_checkbox_question_checked_unchecked2_r25=2131231185;
    public static final int selector_checkbox_question_checked_unchecked3_r25=2131231186;
    public static final int selector_checkbox_question_checked_unchecked4_r25=2131231187;
    public static final int selector_checkbox_question_checked_unchecked_green_r25=2131231188;
    public static final int selector_checkbox_question_checked_unchecked_practice_r25=2131231189;
    public static final int selector_checkbox_question_checked_unchecked_r25=2131231190;
    public static final int selector_checkbox_question_error2_r25=2131231191;
    public static final int selector_checkbox_question_error_practice_r25=2131231192;
    public static final int selector_checkbox_question_error_r25=2131231193;
    public static final int selector_checkbox_round_button=2131231194;
    public static final int selector_checkbox_round_button_vip1=2131231196;
    public static final int selector_checkbox_text_gray_white=2131231197;
    public static final int selector_checkbox_text_gray_white2=2131231198;
    public static final int selector_pickerview_btn=2131231201;
    public static final int selector_radio_btn_text=2131231203;
    public static final int selector_radio_button=2131231205;
    public static final int selector_radio_button2=2131231206;
    public static final int selector_radio_button_enable_disable_r100=2131231207;
    public static final int selector_radio_button_enable_disable_r12=2131231208;
    public static final int shadow=2131231219;
    public static final int shadow_ability_icon=2131231220;
    public static final int shape_09a3f1_019be9=2131231223;
    public static final int shape_25b7ff_no_left_bottom_r20=2131231227;
    public static final int shape_32c5ff_32c5ff_practice_r25=2131231229;
    public static final int shape_32c5ff_r22=2131231233;
    public static final int shape_4fc5ff_oval_32=2131231234;
    public static final int shape_523a88_storke_5c4297_r5=2131231235;
    public static final int shape_9f85fe_no_left_bottom_r20=2131231238;
    public static final int shape_ae97ff_oval_32=2131231239;
    public static final int shape_bg_2232c5ff_r100=2131231240;
    public static final int shape_bg_32c5ff_r100=2131231241;
    public static final int shape_bg_5cdfff_r100=2131231242;
    public static final int shape_bg_a1e4ff_r100=2131231244;
    public static final int shape_bg_black_r12=2131231248;
    public static final int shape_bg_ccc_r100=2131231249;
    public static final int shape_bg_d7f3ff_r100=2131231251;
    public static final int shape_bg_f1f8ff_r6=2131231253;
    public static final int shape_bg_f5f6fa_r100=2131231255;
    public static final int shape_bg_f5f6fa_r6=2131231256;
    public static final int shape_bg_f5f6fa_r6_1=2131231257;
    public static final int shape_bg_f7f7f7_r100=2131231258;
    public static final int shape_bg_ff6560_r100=2131231260;
    public static final int shape_bg_ff7c00_alpha_80_r100=2131231261;
    public static final int shape_bg_ff7c00_r100=2131231262;
    public static final int shape_bg_ff8413_r100=2131231263;
    public static final int shape_bg_fff8dd_r100=2131231265;
    public static final int shape_bg_white_stroke_eaeaea_w1=2131231280;
    public static final int shape_bottom_corners_white_r12=2131231281;
    public static final int shape_circle_f68b00_24=2131231284;
    public static final int shape_f6f7fb_r12=2131231292;
    public static final int shape_fdbc44_r12=2131231293;
    public static final int shape_ff6600_ffd145_r25=2131231295;
    public static final int shape_ff692a_r12=2131231297;
    public static final int shape_ffc71c_ff8600_0_r12=2131231302;
    public static final int shape_ffc71c_ff8600_180_r25=2131231303;
    public static final int shape_ffc71c_r100=2131231304;
    public static final int shape_of_19abff_stroke2_r50=2131231307;
    public static final int shape_of_251a2a_372858_180=2131231308;
    public static final int shape_of_33d0d0d0_bottom_r12=2131231309;
    public static final int shape_of_bg_33bab3ff_r12=2131231310;
    public static final int shape_of_bg_4dd4edff_r12=2131231311;
    public static final int shape_of_bg_4dfff6d4_r12=2131231312;
    public static final int shape_of_bg_answer_card_corret_r200=2131231313;
    public static final int shape_of_bg_answer_card_done_r200=2131231314;
    public static final int shape_of_bg_answer_card_error_r200=2131231315;
    public static final int shape_of_bg_answer_card_undo_r200=2131231316;
    public static final int shape_of_bg_primary2_r12=2131231338;
    public static final int shape_of_bg_primary_r12=2131231339;
    public static final int shape_of_bg_primary_r3=2131231340;
    public static final int shape_of_bg_recharge_r12=2131231346;
    public static final int shape_of_bg_white_bottom_r12=2131231356;
    public static final int shape_of_bg_white_no_lefttop_r12=2131231357;
    public static final int shape_of_bg_white_r12=2131231358;
    public static final int shape_of_bg_white_r24=2131231359;
    public static final int shape_of_bg_white_r8=2131231360;
    public static final int shape_of_bg_white_top_r10=2131231361;
    public static final int shape_of_bg_white_top_r12=2131231362;
    public static final int shape_of_bg_yellow_bottom_r27=2131231363;
    public static final int shape_of_ff9000_r16=2131231364;
    public static final int shape_of_ff9000_stroke2_r50=2131231365;
    public static final int shape_of_ffba3f_r100=2131231366;
    public static final int shape_of_ffca28_r18=2131231367;
    public static final int shape_of_fff8e3_r6=2131231368;
    /**
     * The value jumps from 2131231368 to 2131231378, with nine numbers between them undeclared.
     * The next two lines jump again, to 2131231384 and then 2131231385.
     */
    public static final int shape_of_top_right_a6cf51=2131231378;
    public static final int shape_of_wrong_topic_r12=2131231384;
    public static final int shape_oval_storke_ffbb00_w4=2131231385;
    public static final int shape_picker_view_bg_r12=2131231388;
    public static final int shape_round_r20=2131231394;
    public static final int shape_score_report_bg=2131231397;
    public static final int shape_shadow=2131231400;
    public static final int shape_shadow_home=2131231401;
    public static final int shape_top_corners_25b7ff_r12=2131231402;
    public static final int shape_top_corners_color_9f85fe_r12=2131231403;
    public static final int test_custom_background=2131231413;
    public static final int timelline_dot_first=2131231414;
    public static final int timelline_dot_gray=2131231415;
    public static final int timelline_dot_normal=2131231416;
    public static final int timelline_dot_normal2=2131231417;
    public static final int timelline_dot_warning=2131231418;
    public static final int tooltip_frame_dark=2131231419;
    public static final int tooltip_frame_light=2131231420;
    /**
     * "transform" sorts before "transform_black50" because it is a prefix of that name, and both
     * sort before "transparent" because f comes before p. That gives the consecutive values
     * 2131231421, 2131231422 and 2131231423.
     */
    public static final int transform=2131231421;
    public static final int transform_black50=2131231422;
    public static final int transparent=2131231423;
    public static final int umeng_socialize_back_icon=2131231464;
    public static final int umeng_socialize_btn_bg=2131231465;
    public static final int umeng_socialize_copy=2131231466;
    public static final int umeng_socialize_copyurl=2131231467;
    public static final int umeng_socialize_delete=2131231468;
    public static final int umeng_socialize_edit_bg=2131231469;
    public static final int umeng_socialize_fav=2131231470;
    public static final int umeng_socialize_menu_default=2131231471;
    public static final int umeng_socialize_more=2131231472;
    public static final int umeng_socialize_qq=2131231473;
    public static final int umeng_socialize_qzone=2131231474;
    public static final int umeng_socialize_share_music=2131231475;
    public static final int umeng_socialize_share_video=2131231476;
    public static final int umeng_socialize_share_web=2131231477;
    public static final int umeng_socialize_wechat=2131231478;
    public static final int umeng_socialize_wxcircle=2131231479;
    public static final int umeng_union_close=2131231480;
    public static final int umeng_union_close2=2131231481;
    public static final int umeng_union_download_bg_shape=2131231482;
    public static final int umeng_union_download_btn_bg_shape=2131231483;
    public static final int umeng_union_download_done=2131231484;
    public static final int umeng_union_download_down_arrow=2131231485;
    public static final int umeng_union_download_icon=2131231486;
    public static final int umeng_union_download_pause=2131231487;
    public static final int umeng_union_download_refresh=2131231488;
    public static final int umeng_union_download_resume=2131231489;
    public static final int umeng_union_error=2131231490;
    public static final int umeng_union_floating_admark=2131231491;
    public static final int umeng_union_floating_close=2131231492;
    public static final int umeng_union_lp_back=2131231493;
    public static final int umeng_union_lp_close=2131231494;
    public static final int umeng_union_mark=2131231495;
    public static final int umeng_union_mark2=2131231496;
    public static final int umeng_union_mark3=2131231497;
    public static final int umeng_union_mark4=2131231498;
    public static final int umeng_union_notification_pgbar=2131231499;
    public static final int umeng_union_pgbar=2131231500;
    public static final int umeng_union_sound_off=2131231501;
    public static final int umeng_union_sound_on=2131231502;
    public static final int umeng_union_splash_action=2131231503;
    public static final int umeng_union_splash_shake=2131231504;
    public static final int umeng_union_splash_skip_shape=2131231505;
    /**
     * This name follows the group above with no gap, taking 2131231506 right after 2131231505,
     * because "um" sorts before "un".
     */
    public static final int unlock=2131231506;
    public static final int video_back=2131231511;
    public static final int video_backward_icon=2131231512;
    public static final int video_brightness_6_white_36dp=2131231513;
    public static final int video_click_error_selector=2131231514;
    public static final int video_click_pause_selector=2131231515;
    public static final int video_click_play_selector=2131231516;
    public static final int video_dialog_progress=2131231517;
    public static final int video_dialog_progress_bg=2131231518;
    public static final int video_enlarge=2131231519;
    public static final int video_error_normal=2131231520;
    public static final int video_error_pressed=2131231521;
    public static final int video_forward_icon=2131231522;
    public static final int video_jump_btn_bg=2131231523;
    public static final int video_loading=2131231524;
    public static final int video_loading_bg=2131231525;
    public static final int video_pause_normal=2131231526;
    public static final int video_pause_pressed=2131231527;
    public static final int video_play_normal=2131231528;
    public static final int video_play_pressed=2131231529;
    public static final int video_progress=2131231530;
    public static final int video_seek_progress=2131231531;
    public static final int video_seek_thumb=2131231532;
    public static final int video_seek_thumb_normal=2131231533;
    public static final int video_seek_thumb_pressed=2131231534;
    public static final int video_shrink=2131231535;
    public static final int video_small_close=2131231536;
    public static final int video_title_bg=2131231537;
    public static final int video_volume_icon=2131231538;
    /**
     * This is the highest value in the table, 2131231539. It and every other value are positive
     * and stay well below Integer.MAX_VALUE (2147483647), so none of them overflows the int range.
     */
    public static final int video_volume_progress_bg=2131231539;
    /**
     * The private constructor stops any code outside the class from creating an instance. Along
     * with the final modifier on the class, this leaves the static fields as the only way to use
     * it.
     */
    private R$drawable() {
    }
}
