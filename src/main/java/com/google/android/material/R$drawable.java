/*
 * Holds a fixed table of int identifiers, one per named drawable, as public static final fields
 * that callers read by name. Most fields are compile-time constants with their value written on
 * the declaration. Eight are blank finals filled once in the static initializer, so their values
 * exist only after the class is initialized. Every value shares the 0x7f08 upper half and the
 * values rise in the same order as the names, with gaps where no name in this table claims a
 * number.
 */
package com.google.android.material;

/**
 * Final with a private constructor, so it is neither subclassed nor instantiated and serves only
 * as a namespace for its static fields.
 */
public final class R$drawable {
    /**
     * From here to abc_vector_test the values run without a gap, one per line: 0x7f080007 up to
     * 0x7f08005c is 86 numbers for 86 names, so inserting a name in this run would need every
     * later value to move.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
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
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * The sequence jumps here from 0x7f08005c to 0x7f080063, so 0x7f08005d through 0x7f080062
     * belong to no field in this class; identity comparisons against those numbers will match
     * nothing declared here.
     */
    public static final int avd_hide_password = 0x7f080063;
    public static final int avd_show_password = 0x7f080064;
    /**
     * Another gap: 0x7f080064 on the line above jumps to 0x7f080074, leaving the numbers between
     * unassigned in this table.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080074;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080075;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080076;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080077;
    public static final int btn_radio_off_mtrl = 0x7f080097;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080098;
    public static final int btn_radio_on_mtrl = 0x7f080099;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08009a;
    /**
     * A blank final with no initializer here; Java requires exactly one assignment before the
     * static initializer ends, which happens below with 0x7f08009c, the number missing between
     * 0x7f08009a above and 0x7f08009d below. Because it is not a constant variable, it cannot be
     * used as a switch case label, and readers fetch it at run time rather than having the number
     * copied into their own code.
     */
    public static final int design_bottom_navigation_item_background;
    public static final int design_fab_background = 0x7f08009d;
    public static final int design_ic_visibility = 0x7f08009e;
    public static final int design_ic_visibility_off = 0x7f08009f;
    /**
     * Blank final like the one above; its value 0x7f0800a0 is set in the static initializer and
     * fills the slot between 0x7f08009f and 0x7f0800a1.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0x7f0800a1;
    public static final int ic_clock_black_24dp = 0x7f0800d8;
    public static final int ic_keyboard_black_24dp = 0x7f0800dd;
    public static final int ic_mtrl_checked_circle = 0x7f0800df;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800e0;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800e1;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800e2;
    public static final int material_cursor_drawable = 0x7f08010d;
    /**
     * Blank final whose value is assigned below; 0x7f08010e fits between material_cursor_drawable
     * at 0x7f08010d and the next field at 0x7f08010f, so the ascending order still holds once
     * initialization has run.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 0x7f08010f;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080111;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080112;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080113;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080114;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080115;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080116;
    public static final int mtrl_dialog_background = 0x7f08012a;
    /**
     * mtrl_dropdown_arrow and mtrl_ic_arrow_drop_down on the next line are both blank finals with
     * consecutive values, 0x7f08012b and 0x7f08012c, assigned in the static initializer between
     * dialog background 0x7f08012a and 0x7f08012d.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08012d;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 0x7f08012f;
    public static final int mtrl_popupmenu_background = 0x7f080130;
    public static final int mtrl_popupmenu_background_dark = 0x7f080131;
    public static final int mtrl_tabs_default_indicator = 0x7f080132;
    public static final int navigation_empty_icon;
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
    /**
     * The largest jump in the table, from 0x7f08013f to 0x7f0802b5; no field here uses any number
     * between them.
     */
    public static final int test_custom_background = 0x7f0802b5;
    public static final int tooltip_frame_dark = 0x7f0802bb;
    public static final int tooltip_frame_light = 0x7f0802bc;

    static {
        // Assigns every blank final declared above, each exactly once; removing or duplicating a
        // line here is a compile error. These assignments run during class initialization, before
        // any other class can read the fields, so readers never see the default zero.
        design_bottom_navigation_item_background = 0x7f08009c;
        design_password_eye = 0x7f0800a0;
        material_ic_calendar_black_24dp = 0x7f08010e;
        material_ic_edit_black_24dp = 0x7f080110;
        // Two consecutive numbers for the dropdown arrow pair, keeping these fields in the same
        // ascending order as their declarations.
        mtrl_dropdown_arrow = 0x7f08012b;
        mtrl_ic_arrow_drop_down = 0x7f08012c;
        mtrl_ic_cancel = 0x7f08012e;
        // Last assignment; 0x7f080133 sits between mtrl_tabs_default_indicator at 0x7f080132 and
        // notification_action_background at 0x7f080134.
        navigation_empty_icon = 0x7f080133;
    }

    /**
     * Private and empty so that no instance can be made; all access is through the static fields.
     */
    private R$drawable() {
    }
}
