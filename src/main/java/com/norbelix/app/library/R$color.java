/*
 * Maps color resource names to the integer resource ids the Android build assigned them, so code
 * can name a color with a checked Java identifier instead of a raw number. Every id here has the
 * form 0x7f05xxxx: the top byte is the package byte, the next byte is the resource type shared by
 * every entry in this class, and the low 16 bits are the entry index. Most fields are constants
 * with inline initializers, while a smaller set of blank finals is filled in by the static
 * initializer near the end. The class holds no other state and cannot be instantiated, so every
 * member is reached statically.
 */
package com.norbelix.app.library;

/**
 * Holds only static final int ids. The final modifier and the private constructor below together
 * mean it is never subclassed or instantiated, so every access has the form R$color.name. The
 * dollar sign is a legal character in a Java identifier, so this is an ordinary top-level class
 * and not a nested one.
 */
public final class R$color {
    /**
     * The first entry has index zero. Splitting 0x7f050000 gives 0x7f for the package, 0x05 for
     * the resource type and 0x0000 for the entry, and each later id in this class keeps the same
     * top two bytes. Only the low 16 bits change, which is why a value read from any field here
     * can be checked against the 0x7f05 prefix.
     */
    public static final int _xpopup_content_color = 0x7f050000;
    public static final int _xpopup_dark_color = 0x7f050001;
    public static final int _xpopup_light_color = 0x7f050002;
    public static final int _xpopup_list_dark_divider = 0x7f050003;
    public static final int _xpopup_list_divider = 0x7f050004;
    public static final int _xpopup_title_color = 0x7f050005;
    public static final int _xpopup_white_color = 0x7f050006;
    /**
     * Because this field and the others with inline initializers are compile-time constants, the
     * Java compiler copies their values into any class that reads them. If a value here changes,
     * classes compiled against the old value keep the old number until they are recompiled as
     * well.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f050007;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f050008;
    public static final int abc_btn_colored_borderless_text_material = 0x7f050009;
    /**
     * A worked split of one id: 0x7f05000a gives package 0x7f, type 0x05 and entry 0x000a, which
     * is index 10, following index 9 in the line above. Entries near the top of the list run in
     * unbroken steps of one, but this does not hold for the whole class.
     */
    public static final int abc_btn_colored_text_material = 0x7f05000a;
    public static final int abc_color_highlight_material = 0x7f05000b;
    public static final int abc_hint_foreground_material_dark = 0x7f05000c;
    public static final int abc_hint_foreground_material_light = 0x7f05000d;
    public static final int abc_input_method_navigation_guard = 0x7f05000e;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f05000f;
    public static final int abc_primary_text_disable_only_material_light = 0x7f050010;
    public static final int abc_primary_text_material_dark = 0x7f050011;
    public static final int abc_primary_text_material_light = 0x7f050012;
    public static final int abc_search_url_text = 0x7f050013;
    public static final int abc_search_url_text_normal = 0x7f050014;
    public static final int abc_search_url_text_pressed = 0x7f050015;
    public static final int abc_search_url_text_selected = 0x7f050016;
    public static final int abc_secondary_text_material_dark = 0x7f050017;
    public static final int abc_secondary_text_material_light = 0x7f050018;
    public static final int abc_tint_btn_checkable = 0x7f050019;
    public static final int abc_tint_default = 0x7f05001a;
    public static final int abc_tint_edittext = 0x7f05001b;
    public static final int abc_tint_seek_thumb = 0x7f05001c;
    public static final int abc_tint_spinner = 0x7f05001d;
    public static final int abc_tint_switch_track = 0x7f05001e;
    public static final int accent_material_dark = 0x7f05001f;
    public static final int accent_material_light = 0x7f050020;
    public static final int androidx_core_ripple_material_light = 0x7f050021;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f050022;
    /**
     * The value is a resource id, not a color. An API that expects a packed ARGB int would take
     * this number as the color itself instead of looking it up, so it has to pass through a
     * resource lookup such as Resources.getColor before it is drawn.
     */
    public static final int background = 0x7f050023;
    public static final int background_floating_material_dark = 0x7f050024;
    public static final int background_floating_material_light = 0x7f050025;
    public static final int background_material_dark = 0x7f050026;
    public static final int background_material_light = 0x7f050027;
    public static final int bg_gray = 0x7f050028;
    public static final int bg_video = 0x7f050029;
    /**
     * This field and the black_ variants below it are separate entries with ids that rise by one
     * each: 0x7f05002a, 0x7f05002b, 0x7f05002c and so on. Sharing a name prefix does not make any
     * of them an alias for another.
     */
    public static final int black = 0x7f05002a;
    public static final int black_2 = 0x7f05002b;
    public static final int black_3 = 0x7f05002c;
    public static final int black_alpha_80 = 0x7f05002d;
    public static final int black_primary = 0x7f05002e;
    public static final int black_transparent = 0x7f05002f;
    public static final int black_transparent_10 = 0x7f050030;
    public static final int black_transparent_50 = 0x7f050031;
    public static final int black_transparent_80 = 0x7f050032;
    public static final int bottom_container_bg = 0x7f050033;
    public static final int bright_foreground_disabled_material_dark = 0x7f050034;
    public static final int bright_foreground_disabled_material_light = 0x7f050035;
    public static final int bright_foreground_inverse_material_dark = 0x7f050036;
    public static final int bright_foreground_inverse_material_light = 0x7f050037;
    public static final int bright_foreground_material_dark = 0x7f050038;
    public static final int bright_foreground_material_light = 0x7f050039;
    public static final int button_material_dark = 0x7f05003a;
    public static final int button_material_light = 0x7f05003b;
    public static final int cardview_dark_background = 0x7f05003c;
    public static final int cardview_light_background = 0x7f05003d;
    public static final int cardview_shadow_end_color = 0x7f05003e;
    public static final int cardview_shadow_start_color = 0x7f05003f;
    public static final int checkbox_themeable_attribute_color = 0x7f050040;
    /**
     * This field is declared without a value and receives 0x7f050041 in the static initializer.
     * Since it is not a constant expression, it cannot serve as a case label in a switch or as an
     * annotation element value. Other classes read it at run time instead of copying its number
     * into their own code.
     */
    public static final int colorPrimary;
    /**
     * The id 0x7f050042 comes right after colorPrimary's 0x7f050041. Across this class the ids
     * rise in the same order as the names compared by character code, so the digit 2 (0x32) sorts
     * before the underscore (0x5f) and colorPrimary2 comes ahead of colorPrimary_10.
     */
    public static final int colorPrimary2 = 0x7f050042;
    public static final int colorPrimary2_10 = 0x7f050043;
    public static final int colorPrimary2_20 = 0x7f050044;
    public static final int colorPrimary2_25 = 0x7f050045;
    public static final int colorPrimary_10 = 0x7f050046;
    public static final int colorPrimary_25 = 0x7f050047;
    /**
     * The index jumps from 0x47 on the line above to 0x49 here. Entry numbers in this class are
     * not contiguous, so one id cannot be worked out from another by adding an offset, and any
     * code that walks ids numerically would land on values that no field here holds.
     */
    public static final int colorPrimary_50 = 0x7f050049;
    public static final int color_000000_40 = 0x7f05004a;
    public static final int color_000000_50 = 0x7f05004b;
    public static final int color_0091FF = 0x7f05004c;
    public static final int color_00B7FF = 0x7f05004d;
    public static final int color_00BFE3 = 0x7f05004e;
    public static final int color_01C0E4 = 0x7f05004f;
    public static final int color_09B6FE = 0x7f050050;
    public static final int color_09B6FE_80 = 0x7f050051;
    /**
     * Another jump, from index 0x51 to 0x54. Index 0x52 and index 0x53 belong to no field in this
     * class, which is one more reason to reach ids only through their field names and never by
     * arithmetic on a neighbour.
     */
    public static final int color_1088BA_alpha_40 = 0x7f050054;
    public static final int color_10CD95 = 0x7f050055;
    public static final int color_143EBA6B = 0x7f050056;
    /**
     * The index skips from 0x56 to 0x5e, the widest gap so far among the color_ entries. The
     * fields in this stretch are still listed in ascending id order.
     */
    public static final int color_19ABFF = 0x7f05005e;
    public static final int color_1AF7F7F7 = 0x7f050060;
    public static final int color_1AFF5D5D = 0x7f050061;
    public static final int color_1AFFC71C = 0x7f050062;
    public static final int color_251A2A = 0x7f050063;
    public static final int color_25B7FF = 0x7f050064;
    public static final int color_2886A4 = 0x7f050066;
    public static final int color_2AABFF = 0x7f050067;
    public static final int color_32C5FF = 0x7f050068;
    public static final int color_32D1FF = 0x7f050069;
    public static final int color_33464F63 = 0x7f05006a;
    public static final int color_339773EB = 0x7f05006c;
    public static final int color_33BAB3FF = 0x7f05006d;
    public static final int color_33D4EDFF = 0x7f05006e;
    public static final int color_33FFF6D4 = 0x7f05006f;
    public static final int color_34BF3A = 0x7f050070;
    public static final int color_34FF7C00 = 0x7f050071;
    public static final int color_372858 = 0x7f050072;
    public static final int color_3A230A = 0x7f050073;
    public static final int color_3A230A_50 = 0x7f050074;
    public static final int color_44A045 = 0x7f050077;
    public static final int color_44AFD5DE = 0x7f050078;
    public static final int color_44E6E381 = 0x7f05007a;
    public static final int color_44F0BCC8 = 0x7f05007b;
    public static final int color_464F63 = 0x7f05007d;
    public static final int color_464F63_50 = 0x7f05007e;
    public static final int color_47BF7809 = 0x7f05007f;
    public static final int color_4CD9AF = 0x7f050080;
    public static final int color_4DFFC71C = 0x7f050082;
    public static final int color_4FC5FF = 0x7f050083;
    /**
     * Lowercase hex letters in a name sort after uppercase and after digits in character-code
     * order. That is why color_4dd4edff (index 0x84) follows color_4FC5FF (0x83): the letter d
     * (0x64) compares above F (0x46) at the first point where the two names differ.
     */
    public static final int color_4dd4edff = 0x7f050084;
    public static final int color_4dfff6d4 = 0x7f050085;
    public static final int color_523A88 = 0x7f050087;
    public static final int color_533E3E = 0x7f050088;
    public static final int color_54B268 = 0x7f050089;
    public static final int color_54BCFF = 0x7f05008a;
    public static final int color_55CFFF = 0x7f05008b;
    public static final int color_5C4297 = 0x7f05008c;
    public static final int color_5EACFB = 0x7f05008d;
    public static final int color_665C4297 = 0x7f050090;
    /**
     * This constant is 0x7f050091, a different id from font_666666 further down, which the static
     * initializer sets to 0x7f0501b5. The matching suffix does not link the two, and swapping one
     * for the other points at a different resource entry.
     */
    public static final int color_666666 = 0x7f050091;
    public static final int color_66F3B477 = 0x7f050092;
    public static final int color_675987 = 0x7f050093;
    public static final int color_6ABE94 = 0x7f050094;
    public static final int color_6CD5FF = 0x7f050095;
    public static final int color_6CD5FF_80 = 0x7f050096;
    public static final int color_6E6E6E = 0x7f050097;
    public static final int color_725BA8 = 0x7f050098;
    public static final int color_7A2ACB = 0x7f050099;
    public static final int color_80C9C9C9 = 0x7f05009a;
    public static final int color_80CD171E = 0x7f05009b;
    public static final int color_828997 = 0x7f05009c;
    public static final int color_828997_alpha_50 = 0x7f05009d;
    public static final int color_828FAD = 0x7f05009e;
    public static final int color_8C54FF = 0x7f0500a0;
    public static final int color_91BC00 = 0x7f0500a2;
    public static final int color_9268E9 = 0x7f0500a3;
    public static final int color_93371B = 0x7f0500a4;
    public static final int color_953F07 = 0x7f0500a6;
    public static final int color_959595 = 0x7f0500a7;
    public static final int color_965115 = 0x7f0500a8;
    public static final int color_99311E11 = 0x7f0500a9;
    public static final int color_9EA9C0 = 0x7f0500aa;
    public static final int color_9F85FE = 0x7f0500ab;
    public static final int color_A072E6 = 0x7f0500ac;
    public static final int color_A1E4FF = 0x7f0500ad;
    public static final int color_A4A3AF = 0x7f0500ae;
    /**
     * Declared blank and given 0x7f0500af in the static initializer. That value sits between index
     * 0xae on the line above and index 0xb0 on the line below, so the ascending order of ids holds
     * for the blank fields too, even though their numbers are written elsewhere.
     */
    public static final int color_A54F34;
    public static final int color_A6AEBB = 0x7f0500b0;
    public static final int color_A6CF51 = 0x7f0500b1;
    public static final int color_A780FF = 0x7f0500b2;
    public static final int color_A868FF = 0x7f0500b3;
    /**
     * Also blank, receiving 0x7f0500b4 in the static initializer, which fits between index 0xb3
     * above and 0xb5 below. Like every blank final in this class, it must be assigned exactly once
     * there, or the class fails to compile.
     */
    public static final int color_A9B2C8;
    public static final int color_AA2800 = 0x7f0500b5;
    public static final int color_ABB3C9 = 0x7f0500b6;
    public static final int color_AE97FF = 0x7f0500b7;
    public static final int color_AFD5DE = 0x7f0500b8;
    public static final int color_B91CFF = 0x7f0500bb;
    public static final int color_BAB3FF_alpha_30 = 0x7f0500bc;
    public static final int color_BBBBBB = 0x7f0500bd;
    public static final int color_C09351 = 0x7f0500bf;
    public static final int color_C3AAFF = 0x7f0500c0;
    public static final int color_C48654 = 0x7f0500c2;
    public static final int color_C5790D = 0x7f0500c3;
    public static final int color_C86B0E = 0x7f0500c4;
    public static final int color_C8C8C8 = 0x7f0500c5;
    public static final int color_C9C9C9 = 0x7f0500c6;
    public static final int color_C9FADF = 0x7f0500c7;
    public static final int color_CBA164 = 0x7f0500c8;
    public static final int color_CCCCCC = 0x7f0500ca;
    public static final int color_CD171E = 0x7f0500cb;
    public static final int color_D0D0D0_alpha_20 = 0x7f0500cd;
    public static final int color_D5E2FF = 0x7f0500d2;
    public static final int color_DBB950 = 0x7f0500d4;
    public static final int color_DDDDDD = 0x7f0500d5;
    public static final int color_E0E0E0 = 0x7f0500d9;
    public static final int color_E2E2E2 = 0x7f0500db;
    /**
     * Blank here and set to 0x7f0500dc in the static initializer, between 0xdb above and 0xde
     * below. A read of this field from another class makes the JVM initialize R$color first, so
     * the value is always present by the time the read returns.
     */
    public static final int color_E5E5E5;
    public static final int color_E6E381 = 0x7f0500de;
    public static final int color_E6F8FE = 0x7f0500df;
    public static final int color_E8E8E8 = 0x7f0500e0;
    public static final int color_EBEBEB = 0x7f0500e1;
    public static final int color_EEEEEE = 0x7f0500e2;
    public static final int color_EFF0F2 = 0x7f0500e3;
    public static final int color_F0BCC8 = 0x7f0500e4;
    public static final int color_F2F2F2 = 0x7f0500e7;
    public static final int color_F3FCFF = 0x7f0500e9;
    public static final int color_F3FFF8 = 0x7f0500ea;
    public static final int color_F5F5F5 = 0x7f0500ec;
    /**
     * Set to 0x7f0500ed in the static initializer, which places it between color_F5F5F5 at 0xec
     * and color_F68B00 at 0xee. Its value therefore lives in two places, the declaration and the
     * assignment, and both have to be kept in step when the field is renamed.
     */
    public static final int color_F5F6FA;
    /**
     * This field and color_f68b00 further down differ only in letter case, and Java names are
     * case-sensitive, so both exist side by side with different ids: 0x7f0500ee here against
     * 0x7f05013c there. Picking the wrong case compiles without complaint but refers to a
     * different entry.
     */
    public static final int color_F68B00 = 0x7f0500ee;
    /**
     * Blank, assigned 0x7f0500f0 in the static initializer. Index 0xef is held by no field in this
     * class, so this entry follows color_F68B00 at 0xee with a gap of one.
     */
    public static final int color_F77070;
    public static final int color_F7F7F7 = 0x7f0500f1;
    public static final int color_F85A59 = 0x7f0500f2;
    public static final int color_F9646A = 0x7f0500f3;
    public static final int color_F9C100 = 0x7f0500f4;
    public static final int color_F9F9F9 = 0x7f0500f5;
    public static final int color_FA6400 = 0x7f0500f6;
    public static final int color_FBB03B = 0x7f0500f7;
    public static final int color_FBDF00 = 0x7f0500f8;
    public static final int color_FCB800 = 0x7f0500f9;
    public static final int color_FDBC44_alpha_40 = 0x7f0500fb;
    /**
     * Assigned 0x7f0500fd in the static initializer. It is not the same id as font_FEB800, which
     * is the constant 0x7f0501c4; the shared suffix after the prefix does not connect the two
     * entries.
     */
    public static final int color_FEB800;
    public static final int color_FF4F2A = 0x7f0500fe;
    public static final int color_FF5D5D = 0x7f0500ff;
    public static final int color_FF6560 = 0x7f050101;
    public static final int color_FF6600 = 0x7f050102;
    public static final int color_FF6660 = 0x7f050103;
    public static final int color_FF692A = 0x7f050104;
    public static final int color_FF7C00 = 0x7f050105;
    public static final int color_FF8413 = 0x7f050106;
    public static final int color_FF8525 = 0x7f050107;
    public static final int color_FF8525_80 = 0x7f050108;
    public static final int color_FF8600 = 0x7f050109;
    public static final int color_FF8700 = 0x7f05010a;
    public static final int color_FF876D = 0x7f05010b;
    /**
     * Blank, with 0x7f05010d set in the static initializer. The constant font_FF8A2A is a separate
     * id, 0x7f0501c7, so code that needs one of these two must name the exact field rather than
     * rely on the matching suffix.
     */
    public static final int color_FF8A2A;
    public static final int color_FF9600 = 0x7f05010e;
    public static final int color_FF9E28 = 0x7f05010f;
    public static final int color_FFB411 = 0x7f050111;
    public static final int color_FFBA3F = 0x7f050112;
    public static final int color_FFBB00 = 0x7f050113;
    public static final int color_FFBE32 = 0x7f050114;
    public static final int color_FFC600 = 0x7f050116;
    public static final int color_FFC71C = 0x7f050117;
    public static final int color_FFCA28 = 0x7f050118;
    public static final int color_FFCB98 = 0x7f050119;
    public static final int color_FFCD48 = 0x7f05011a;
    public static final int color_FFCF65 = 0x7f05011b;
    public static final int color_FFCF65_80 = 0x7f05011c;
    public static final int color_FFD2B2 = 0x7f05011e;
    public static final int color_FFD71C = 0x7f05011f;
    public static final int color_FFD971 = 0x7f050120;
    public static final int color_FFDED5 = 0x7f050121;
    public static final int color_FFE646 = 0x7f050123;
    public static final int color_FFE64C = 0x7f050124;
    public static final int color_FFF100 = 0x7f050126;
    public static final int color_FFF5EB = 0x7f050128;
    public static final int color_FFF6D4_alpha_30 = 0x7f050129;
    public static final int color_FFF8DD = 0x7f05012a;
    public static final int color_FFF8E3 = 0x7f05012b;
    /**
     * This field and the eleven declared after it, twelve in all, are blank. The static
     * initializer gives them consecutive ids from 0x7f05012c to 0x7f050137 in the same order as
     * they are declared here, alternating the _bg and _text forms of each name.
     */
    public static final int color_ability_app_bg;
    public static final int color_ability_app_text;
    public static final int color_ability_data_bg;
    public static final int color_ability_data_text;
    public static final int color_ability_innovative_bg;
    public static final int color_ability_innovative_text;
    public static final int color_ability_reason_bg;
    public static final int color_ability_reason_text;
    public static final int color_ability_solve_bg;
    public static final int color_ability_solve_text;
    public static final int color_ability_spatial_bg;
    public static final int color_ability_spatial_text;
    /**
     * The index moves from 0x137, the last of the twelve fields above, to 0x139 here. Index 0x138
     * belongs to no field in this class.
     */
    public static final int color_b3bad0 = 0x7f050139;
    public static final int color_b7b7b7 = 0x7f05013a;
    /**
     * Shares its letters with color_F68B00 but is a separate entry, 0x7f05013c against 0x7f0500ee.
     * It sorts after every uppercase color_ name because the lowercase f compares above all
     * uppercase letters and digits.
     */
    public static final int color_f68b00 = 0x7f05013c;
    public static final int color_fafafa = 0x7f05013d;
    /**
     * The constant font_FF6F6F is a different id, 0x7f0501c6, from this one, 0x7f05013e. Names
     * with the same hex-like suffix under different prefixes, or with different letter case, are
     * never interchangeable in this class.
     */
    public static final int color_ff6f6f = 0x7f05013e;
    public static final int color_ff9000 = 0x7f050141;
    public static final int color_line = 0x7f050143;
    public static final int color_or_ratingbar_progress = 0x7f050144;
    public static final int color_transparent_black_90 = 0x7f05014f;
    public static final int color_transparent_white_20 = 0x7f050150;
    public static final int color_transparent_white_30 = 0x7f050151;
    public static final int color_transparent_white_40 = 0x7f050152;
    public static final int color_transparent_white_70 = 0x7f050153;
    public static final int color_transparent_white_80 = 0x7f050154;
    public static final int color_white_alpha_10 = 0x7f050157;
    public static final int color_white_alpha_50 = 0x7f050158;
    public static final int color_white_alpha_60 = 0x7f050159;
    /**
     * Each design_ entry and its dark_ counterpart in the lines below hold different ids. For
     * example, design_dark_default_color_background is 0x7f05015c while
     * design_default_color_background is 0x7f050169.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f05015a;
    public static final int design_box_stroke_color = 0x7f05015b;
    public static final int design_dark_default_color_background = 0x7f05015c;
    public static final int design_dark_default_color_error = 0x7f05015d;
    public static final int design_dark_default_color_on_background = 0x7f05015e;
    public static final int design_dark_default_color_on_error = 0x7f05015f;
    public static final int design_dark_default_color_on_primary = 0x7f050160;
    public static final int design_dark_default_color_on_secondary = 0x7f050161;
    public static final int design_dark_default_color_on_surface = 0x7f050162;
    public static final int design_dark_default_color_primary = 0x7f050163;
    public static final int design_dark_default_color_primary_dark = 0x7f050164;
    public static final int design_dark_default_color_primary_variant = 0x7f050165;
    public static final int design_dark_default_color_secondary = 0x7f050166;
    public static final int design_dark_default_color_secondary_variant = 0x7f050167;
    public static final int design_dark_default_color_surface = 0x7f050168;
    public static final int design_default_color_background = 0x7f050169;
    public static final int design_default_color_error = 0x7f05016a;
    public static final int design_default_color_on_background = 0x7f05016b;
    public static final int design_default_color_on_error = 0x7f05016c;
    public static final int design_default_color_on_primary = 0x7f05016d;
    public static final int design_default_color_on_secondary = 0x7f05016e;
    public static final int design_default_color_on_surface = 0x7f05016f;
    public static final int design_default_color_primary = 0x7f050170;
    public static final int design_default_color_primary_dark = 0x7f050171;
    public static final int design_default_color_primary_variant = 0x7f050172;
    public static final int design_default_color_secondary = 0x7f050173;
    public static final int design_default_color_secondary_variant = 0x7f050174;
    public static final int design_default_color_surface = 0x7f050175;
    public static final int design_error = 0x7f050176;
    public static final int design_fab_shadow_end_color = 0x7f050177;
    public static final int design_fab_shadow_mid_color = 0x7f050178;
    public static final int design_fab_shadow_start_color = 0x7f050179;
    public static final int design_fab_stroke_end_inner_color = 0x7f05017a;
    public static final int design_fab_stroke_end_outer_color = 0x7f05017b;
    public static final int design_fab_stroke_top_inner_color = 0x7f05017c;
    public static final int design_fab_stroke_top_outer_color = 0x7f05017d;
    public static final int design_icon_tint = 0x7f05017e;
    public static final int design_snackbar_background_color = 0x7f05017f;
    public static final int dim_foreground_disabled_material_dark = 0x7f050180;
    public static final int dim_foreground_disabled_material_light = 0x7f050181;
    public static final int dim_foreground_material_dark = 0x7f050182;
    public static final int dim_foreground_material_light = 0x7f050183;
    public static final int dot_red = 0x7f050184;
    /**
     * This block and the later block whose names end in the same suffixes are two separate sets of
     * ids. The two runs of entries do not share a single number, so changing which block a caller
     * names changes which resources it resolves.
     */
    public static final int dracula_album_dropdown_count_text = 0x7f050185;
    public static final int dracula_album_dropdown_thumbnail_placeholder = 0x7f050186;
    public static final int dracula_album_dropdown_title_text = 0x7f050187;
    public static final int dracula_album_empty_view = 0x7f050188;
    public static final int dracula_album_popup_bg = 0x7f050189;
    public static final int dracula_bottom_toolbar_apply = 0x7f05018a;
    public static final int dracula_bottom_toolbar_apply_text = 0x7f05018b;
    public static final int dracula_bottom_toolbar_apply_text_disable = 0x7f05018c;
    public static final int dracula_bottom_toolbar_bg = 0x7f05018d;
    public static final int dracula_bottom_toolbar_preview = 0x7f05018e;
    public static final int dracula_bottom_toolbar_preview_text = 0x7f05018f;
    public static final int dracula_bottom_toolbar_preview_text_disable = 0x7f050190;
    public static final int dracula_capture = 0x7f050191;
    public static final int dracula_item_checkCircle_backgroundColor = 0x7f050192;
    public static final int dracula_item_checkCircle_borderColor = 0x7f050193;
    public static final int dracula_item_placeholder = 0x7f050194;
    public static final int dracula_page_bg = 0x7f050195;
    public static final int dracula_preview_bottom_toolbar_apply = 0x7f050196;
    public static final int dracula_preview_bottom_toolbar_apply_text = 0x7f050197;
    public static final int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f050198;
    public static final int dracula_preview_bottom_toolbar_back_text = 0x7f050199;
    public static final int dracula_primary = 0x7f05019a;
    public static final int dracula_primary_dark = 0x7f05019b;
    /**
     * The index jumps from 0x19b on the line above to 0x19f here, so 0x19c through 0x19e belong to
     * no field in this class. The ids in the lines that follow rise by one at a time again.
     */
    public static final int error_color_material_dark = 0x7f05019f;
    public static final int error_color_material_light = 0x7f0501a0;
    public static final int exo_edit_mode_background_color = 0x7f0501a1;
    public static final int exo_error_message_background_color = 0x7f0501a2;
    public static final int font_040404 = 0x7f0501a3;
    public static final int font_0C0C0C = 0x7f0501a4;
    public static final int font_0E0E0E = 0x7f0501a5;
    public static final int font_121212 = 0x7f0501a6;
    public static final int font_151515 = 0x7f0501a7;
    public static final int font_171717 = 0x7f0501a8;
    public static final int font_1B1B1B = 0x7f0501a9;
    public static final int font_1eb5b4 = 0x7f0501aa;
    public static final int font_222222 = 0x7f0501ab;
    public static final int font_313131 = 0x7f0501ac;
    public static final int font_333333 = 0x7f0501ad;
    public static final int font_373F50 = 0x7f0501ae;
    public static final int font_3A3A3A = 0x7f0501af;
    public static final int font_434343 = 0x7f0501b0;
    public static final int font_535353 = 0x7f0501b1;
    public static final int font_5A5A5A = 0x7f0501b2;
    public static final int font_626262 = 0x7f0501b3;
    public static final int font_646C7E = 0x7f0501b4;
    /**
     * Blank, set to 0x7f0501b5 in the static initializer, between font_646C7E at 0x1b4 and
     * font_69c496 at 0x1b6. The constant color_666666 is a separate id, 0x7f050091, higher up in
     * the class.
     */
    public static final int font_666666;
    public static final int font_69c496 = 0x7f0501b6;
    public static final int font_797979 = 0x7f0501b7;
    public static final int font_83E8B0 = 0x7f0501b8;
    public static final int font_848585 = 0x7f0501b9;
    public static final int font_858585 = 0x7f0501ba;
    public static final int font_959595 = 0x7f0501bb;
    public static final int font_999999 = 0x7f0501bc;
    public static final int font_9b9b9b = 0x7f0501bd;
    public static final int font_A1A1A1 = 0x7f0501be;
    public static final int font_A2A2A2 = 0x7f0501bf;
    public static final int font_AAAAAA = 0x7f0501c0;
    public static final int font_C18F45 = 0x7f0501c1;
    public static final int font_D81E06 = 0x7f0501c2;
    public static final int font_E64D6777 = 0x7f0501c3;
    public static final int font_FEB800 = 0x7f0501c4;
    public static final int font_FEB900 = 0x7f0501c5;
    public static final int font_FF6F6F = 0x7f0501c6;
    public static final int font_FF8A2A = 0x7f0501c7;
    public static final int font_f2f2f2 = 0x7f0501c8;
    public static final int font_ff3b23 = 0x7f0501c9;
    public static final int foreground_material_dark = 0x7f0501ca;
    public static final int foreground_material_light = 0x7f0501cb;
    /**
     * Blank and assigned 0x7f0501cc in the static initializer. The fields greenTestItem, green_2
     * and green_34BF3A that follow are separate constants at 0x1cd, 0x1ce and 0x1cf, and
     * green_34BF3A is not the same id as color_34BF3A at 0x7f050070.
     */
    public static final int green;
    public static final int greenTestItem = 0x7f0501cd;
    public static final int green_2 = 0x7f0501ce;
    public static final int green_34BF3A = 0x7f0501cf;
    public static final int green_transparent_75 = 0x7f0501d0;
    public static final int highlighted_text_material_dark = 0x7f0501d1;
    public static final int highlighted_text_material_light = 0x7f0501d2;
    /**
     * The index jumps from 0x1d2 to 0x1da, so 0x1d3 through 0x1d9 belong to no field in this
     * class.
     */
    public static final int material_blue_grey_800 = 0x7f0501da;
    public static final int material_blue_grey_900 = 0x7f0501db;
    public static final int material_blue_grey_950 = 0x7f0501dc;
    public static final int material_cursor_color = 0x7f0501dd;
    public static final int material_deep_teal_200 = 0x7f0501de;
    public static final int material_deep_teal_500 = 0x7f0501df;
    public static final int material_grey_100 = 0x7f0501e0;
    public static final int material_grey_300 = 0x7f0501e1;
    public static final int material_grey_50 = 0x7f0501e2;
    public static final int material_grey_600 = 0x7f0501e3;
    public static final int material_grey_800 = 0x7f0501e4;
    public static final int material_grey_850 = 0x7f0501e5;
    public static final int material_grey_900 = 0x7f0501e6;
    public static final int material_on_background_disabled = 0x7f0501e7;
    public static final int material_on_background_emphasis_high_type = 0x7f0501e8;
    public static final int material_on_background_emphasis_medium = 0x7f0501e9;
    public static final int material_on_primary_disabled = 0x7f0501ea;
    public static final int material_on_primary_emphasis_high_type = 0x7f0501eb;
    public static final int material_on_primary_emphasis_medium = 0x7f0501ec;
    public static final int material_on_surface_disabled = 0x7f0501ed;
    public static final int material_on_surface_emphasis_high_type = 0x7f0501ee;
    public static final int material_on_surface_emphasis_medium = 0x7f0501ef;
    public static final int material_on_surface_stroke = 0x7f0501f0;
    public static final int material_slider_active_tick_marks_color = 0x7f0501f1;
    public static final int material_slider_active_track_color = 0x7f0501f2;
    public static final int material_slider_halo_color = 0x7f0501f3;
    public static final int material_slider_inactive_tick_marks_color = 0x7f0501f4;
    public static final int material_slider_inactive_track_color = 0x7f0501f5;
    public static final int material_slider_thumb_color = 0x7f0501f6;
    public static final int material_timepicker_button_background = 0x7f0501f7;
    public static final int material_timepicker_button_stroke = 0x7f0501f8;
    public static final int material_timepicker_clock_text_color = 0x7f0501f9;
    public static final int material_timepicker_clockface = 0x7f0501fa;
    public static final int material_timepicker_modebutton_tint = 0x7f0501fb;
    public static final int md_btn_selected = 0x7f0501fc;
    public static final int md_btn_selected_dark = 0x7f0501fd;
    public static final int md_divider_black = 0x7f0501fe;
    public static final int md_divider_white = 0x7f0501ff;
    public static final int md_edittext_error = 0x7f050200;
    public static final int md_material_blue_600 = 0x7f050201;
    public static final int md_material_blue_800 = 0x7f050202;
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f050203;
    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f050204;
    public static final int mtrl_bottom_nav_item_tint = 0x7f050205;
    public static final int mtrl_bottom_nav_ripple_color = 0x7f050206;
    public static final int mtrl_btn_bg_color_selector = 0x7f050207;
    public static final int mtrl_btn_ripple_color = 0x7f050208;
    public static final int mtrl_btn_stroke_color_selector = 0x7f050209;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f05020a;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f05020b;
    public static final int mtrl_btn_text_color_disabled = 0x7f05020c;
    public static final int mtrl_btn_text_color_selector = 0x7f05020d;
    public static final int mtrl_btn_transparent_bg_color = 0x7f05020e;
    public static final int mtrl_calendar_item_stroke_color = 0x7f05020f;
    public static final int mtrl_calendar_selected_range = 0x7f050210;
    public static final int mtrl_card_view_foreground = 0x7f050211;
    public static final int mtrl_card_view_ripple = 0x7f050212;
    public static final int mtrl_chip_background_color = 0x7f050213;
    public static final int mtrl_chip_close_icon_tint = 0x7f050214;
    public static final int mtrl_chip_surface_color = 0x7f050215;
    public static final int mtrl_chip_text_color = 0x7f050216;
    public static final int mtrl_choice_chip_background_color = 0x7f050217;
    public static final int mtrl_choice_chip_ripple_color = 0x7f050218;
    public static final int mtrl_choice_chip_text_color = 0x7f050219;
    public static final int mtrl_error = 0x7f05021a;
    public static final int mtrl_fab_bg_color_selector = 0x7f05021b;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f05021c;
    public static final int mtrl_fab_ripple_color = 0x7f05021d;
    public static final int mtrl_filled_background_color = 0x7f05021e;
    public static final int mtrl_filled_icon_tint = 0x7f05021f;
    public static final int mtrl_filled_stroke_color = 0x7f050220;
    public static final int mtrl_indicator_text_color = 0x7f050221;
    public static final int mtrl_navigation_item_background_color = 0x7f050222;
    public static final int mtrl_navigation_item_icon_tint = 0x7f050223;
    public static final int mtrl_navigation_item_text_color = 0x7f050224;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f050225;
    public static final int mtrl_on_surface_ripple_color = 0x7f050226;
    public static final int mtrl_outlined_icon_tint = 0x7f050227;
    public static final int mtrl_outlined_stroke_color = 0x7f050228;
    public static final int mtrl_popupmenu_overlay_color = 0x7f050229;
    public static final int mtrl_scrim_color = 0x7f05022a;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f05022b;
    public static final int mtrl_tabs_icon_color_selector = 0x7f05022c;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f05022d;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f05022e;
    public static final int mtrl_tabs_ripple_color = 0x7f05022f;
    public static final int mtrl_text_btn_text_color_selector = 0x7f050230;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f050231;
    public static final int mtrl_textinput_disabled_color = 0x7f050232;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f050233;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f050234;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f050235;
    public static final int notification_action_color_filter = 0x7f050236;
    public static final int notification_icon_bg_color = 0x7f050237;
    public static final int notification_material_background_media_default_color = 0x7f050238;
    public static final int orange = 0x7f050239;
    public static final int orange_1 = 0x7f05023a;
    public static final int orange_2 = 0x7f05023b;
    public static final int pickerview_bgColor_default = 0x7f05023c;
    public static final int pickerview_bgColor_overlay = 0x7f05023d;
    public static final int pickerview_bg_topbar = 0x7f05023e;
    public static final int pickerview_timebtn_nor = 0x7f05023f;
    public static final int pickerview_timebtn_pre = 0x7f050240;
    public static final int pickerview_topbar_title = 0x7f050241;
    public static final int pickerview_wheelview_textcolor_center = 0x7f050242;
    public static final int pickerview_wheelview_textcolor_divider = 0x7f050243;
    public static final int pickerview_wheelview_textcolor_out = 0x7f050244;
    /**
     * Despite its name, this entry carries the same 0x7f05 prefix as every other field here. Its
     * index 0x26b follows a jump from pickerview_wheelview_textcolor_out at 0x244, the widest gap
     * in the class up to this point.
     */
    public static final int preview_bottom_size = 0x7f05026b;
    public static final int preview_bottom_toolbar_bg = 0x7f05026c;
    public static final int primary_dark_material_dark = 0x7f05026d;
    public static final int primary_dark_material_light = 0x7f05026e;
    public static final int primary_material_dark = 0x7f05026f;
    public static final int primary_material_light = 0x7f050270;
    public static final int primary_text_default_material_dark = 0x7f050271;
    public static final int primary_text_default_material_light = 0x7f050272;
    public static final int primary_text_disabled_material_dark = 0x7f050273;
    public static final int primary_text_disabled_material_light = 0x7f050274;
    public static final int radiobutton_themeable_attribute_color = 0x7f050275;
    public static final int red_1 = 0x7f050276;
    public static final int red_2 = 0x7f050277;
    public static final int ripple_material_dark = 0x7f050278;
    public static final int ripple_material_light = 0x7f050279;
    public static final int secondary_text_default_material_dark = 0x7f05027a;
    public static final int secondary_text_default_material_light = 0x7f05027b;
    public static final int secondary_text_disabled_material_dark = 0x7f05027c;
    public static final int secondary_text_disabled_material_light = 0x7f05027d;
    public static final int selector_btn_text_464f63_white = 0x7f05027e;
    public static final int selector_btn_text_666_white = 0x7f05027f;
    public static final int selector_btn_text_dddd_white = 0x7f050280;
    public static final int selector_checkbox_text_dddd_white = 0x7f050281;
    /**
     * Blank, and assigned 0x7f050282 in the static initializer. That value falls exactly between
     * selector_checkbox_text_dddd_white at 0x281 and sl_cardview_dark_background at 0x283, so no
     * other field shares its slot.
     */
    public static final int selector_radio_btn_text;
    public static final int sl_cardview_dark_background = 0x7f050283;
    public static final int sl_cardview_light_background = 0x7f050284;
    public static final int sl_cardview_shadow_end_color = 0x7f050285;
    public static final int sl_cardview_shadow_start_color = 0x7f050286;
    public static final int style_color = 0x7f050287;
    public static final int switch_thumb_disabled_material_dark = 0x7f050288;
    public static final int switch_thumb_disabled_material_light = 0x7f050289;
    public static final int switch_thumb_material_dark = 0x7f05028a;
    public static final int switch_thumb_material_light = 0x7f05028b;
    public static final int switch_thumb_normal_material_dark = 0x7f05028c;
    public static final int switch_thumb_normal_material_light = 0x7f05028d;
    public static final int test_mtrl_calendar_day = 0x7f05028e;
    public static final int test_mtrl_calendar_day_selected = 0x7f05028f;
    public static final int tooltip_background_dark = 0x7f050290;
    public static final int tooltip_background_light = 0x7f050291;
    public static final int transparent = 0x7f050292;
    public static final int transparent_background = 0x7f050293;
    /**
     * The index skips from 0x293 to 0x2af, so 0x294 through 0x2ae belong to no field in this
     * class. The run of entries that begins here is numbered without gaps up to 0x2b9.
     */
    public static final int um_union_download_bg = 0x7f0502af;
    public static final int um_union_download_btn_bg_color = 0x7f0502b0;
    public static final int um_union_download_btn_text_color = 0x7f0502b1;
    public static final int um_union_download_content_color = 0x7f0502b2;
    public static final int um_union_download_divider_color = 0x7f0502b3;
    public static final int um_union_download_notification_bg_color = 0x7f0502b4;
    public static final int um_union_download_notification_content_color = 0x7f0502b5;
    public static final int um_union_download_notification_content_error_color = 0x7f0502b6;
    public static final int um_union_download_notification_title_color = 0x7f0502b7;
    public static final int um_union_download_title_color = 0x7f0502b8;
    public static final int um_union_download_transparent_divider_color = 0x7f0502b9;
    /**
     * Blank, and set to 0x7f0502bd in the static initializer. Entries such as white_0_alpha and
     * white_alpha_70 below, and the color_transparent_white_ and color_white_alpha_ fields above,
     * are separate ids, not variants derived from this one.
     */
    public static final int white;
    public static final int white_0_alpha = 0x7f0502be;
    public static final int white_alpha_70 = 0x7f0502bf;
    public static final int window_background_color = 0x7f0502c0;
    public static final int x_recycler_color_text_gray = 0x7f0502c1;
    public static final int zhihu_album_dropdown_count_text = 0x7f0502c2;
    public static final int zhihu_album_dropdown_thumbnail_placeholder = 0x7f0502c3;
    public static final int zhihu_album_dropdown_title_text = 0x7f0502c4;
    public static final int zhihu_album_empty_view = 0x7f0502c5;
    public static final int zhihu_album_popup_bg = 0x7f0502c6;
    public static final int zhihu_bottom_toolbar_apply = 0x7f0502c7;
    public static final int zhihu_bottom_toolbar_apply_text = 0x7f0502c8;
    public static final int zhihu_bottom_toolbar_apply_text_disable = 0x7f0502c9;
    public static final int zhihu_bottom_toolbar_bg = 0x7f0502ca;
    public static final int zhihu_bottom_toolbar_preview = 0x7f0502cb;
    public static final int zhihu_bottom_toolbar_preview_text = 0x7f0502cc;
    public static final int zhihu_bottom_toolbar_preview_text_disable = 0x7f0502cd;
    public static final int zhihu_capture = 0x7f0502ce;
    public static final int zhihu_check_original_radio_disable = 0x7f0502cf;
    public static final int zhihu_item_checkCircle_backgroundColor = 0x7f0502d0;
    public static final int zhihu_item_checkCircle_borderColor = 0x7f0502d1;
    public static final int zhihu_item_placeholder = 0x7f0502d2;
    public static final int zhihu_page_bg = 0x7f0502d3;
    public static final int zhihu_preview_bottom_toolbar_apply = 0x7f0502d4;
    public static final int zhihu_preview_bottom_toolbar_apply_text = 0x7f0502d5;
    public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f0502d6;
    public static final int zhihu_preview_bottom_toolbar_back_text = 0x7f0502d7;
    public static final int zhihu_primary = 0x7f0502d8;
    /**
     * This is the highest id in the class. The low 16 bits 0x2d9 give entry index 2·256 + 13·16 +
     * 9 = 729. The class has fewer fields than that index suggests, because of the gaps noted
     * above.
     */
    public static final int zhihu_primary_dark = 0x7f0502d9;

    // Assigned here rather than inline so these ids are not compile-time constants.
    static {
        // The JVM runs this block once, when the class is initialized. Reading one of these blank
        // fields from another class triggers that initialization, while reading a constant such as
        // black does not, since its value was already copied into the reader. Each blank final
        // declared above gets exactly one assignment in this block, and any new blank field needs
        // its own line here.
        colorPrimary = 0x7f050041;
        color_A54F34 = 0x7f0500af;
        color_A9B2C8 = 0x7f0500b4;
        color_E5E5E5 = 0x7f0500dc;
        color_F5F6FA = 0x7f0500ed;
        color_F77070 = 0x7f0500f0;
        color_FEB800 = 0x7f0500fd;
        color_FF8A2A = 0x7f05010d;
        // These twelve assignments run from 0x7f05012c to 0x7f050137, one step apart, in the same
        // order as the fields are declared. Keeping that order makes a mismatch between a name and
        // its value easy to spot.
        color_ability_app_bg = 0x7f05012c;
        color_ability_app_text = 0x7f05012d;
        color_ability_data_bg = 0x7f05012e;
        color_ability_data_text = 0x7f05012f;
        color_ability_innovative_bg = 0x7f050130;
        color_ability_innovative_text = 0x7f050131;
        color_ability_reason_bg = 0x7f050132;
        color_ability_reason_text = 0x7f050133;
        color_ability_solve_bg = 0x7f050134;
        color_ability_solve_text = 0x7f050135;
        color_ability_spatial_bg = 0x7f050136;
        color_ability_spatial_text = 0x7f050137;
        font_666666 = 0x7f0501b5;
        // Index 0x1cc places green directly before greenTestItem at 0x1cd, so its id stays in
        // ascending name order even though the number is written here rather than at its
        // declaration.
        green = 0x7f0501cc;
        selector_radio_btn_text = 0x7f050282;
        // This is the last assignment, and once it runs every blank field holds its id. Any code
        // running inside this class's own initializer before this point would still see zero for
        // white, so nothing may read these fields from earlier in the initialization order.
        white = 0x7f0502bd;
    }

    /**
     * Nothing calls this constructor, and it is private, so no instance of R$color can exist
     * outside the class. All members are reached statically.
     */
    private R$color() {}

}
