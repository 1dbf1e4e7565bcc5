/*
 * Holds the integer resource IDs for the app's color resources as compile-time constants, one
 * public static final int per named color. Nothing here computes anything or keeps state at run
 * time. A caller passes a field such as white to an Android resource lookup, and that lookup turns
 * the ID into an actual color or color state list. Every value shares the high half 0x7f06. The
 * low half counts up by one from 0x0000 at the first field to 0x02d9 at the last, so the 730
 * fields map to entry indexes 0 through 729 in the order listed.
 */
package cn.lanvelin.googboys.parent;

/**
 * The class is final and has only a private constructor, so it is purely a holder of constants: no
 * subclass can add entries and no instance exists. Callers reach the fields through the class
 * name, for example R$color.white, and that compiles to the literal 0x7f0602bd rather than to a
 * field read. Each field here is a constant variable in the Java sense. The compiler therefore
 * copies its value into every class that uses it, and a class compiled against an older copy keeps
 * the older numbers until it is rebuilt.
 */
public final class R$color {

    /**
     * This first entry has low half 0x0000, so it is index 0 of the color range. In decimal the
     * value is 2130706432 + 393216 = 2131099648. It is positive because 0x7f in the top byte
     * leaves the sign bit clear, and every other field is this base plus its index. In Android's
     * resource ID layout the top byte names the package and the next byte the resource type, which
     * is why all fields here share 0x7f06.
     */
    public static final int _xpopup_content_color = 0x7f060000;

    public static final int _xpopup_dark_color = 0x7f060001;

    public static final int _xpopup_light_color = 0x7f060002;

    public static final int _xpopup_list_dark_divider = 0x7f060003;

    public static final int _xpopup_list_divider = 0x7f060004;

    public static final int _xpopup_title_color = 0x7f060005;

    public static final int _xpopup_white_color = 0x7f060006;

    /**
     * Entries follow a plain character-order sort of their names, and the IDs are handed out in
     * that same order. The underscore-led names come first because '_' (0x5F) precedes every
     * lowercase letter. A name's place in the list, not anything about its color, fixes its
     * number. This one lands at index 7 only because seven names sort ahead of it.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060007;

    public static final int abc_background_cache_hint_selector_material_light = 0x7f060008;

    public static final int abc_btn_colored_borderless_text_material = 0x7f060009;

    public static final int abc_btn_colored_text_material = 0x7f06000a;

    public static final int abc_color_highlight_material = 0x7f06000b;

    public static final int abc_hint_foreground_material_dark = 0x7f06000c;

    public static final int abc_hint_foreground_material_light = 0x7f06000d;

    /**
     * A resource ID means something only alongside the resource table it was generated with. If
     * one of these numbers is stored outside the running app and read back after the resources
     * change, it can name a different color or nothing at all. Pass the field itself at the point
     * of use rather than keeping its value around.
     */
    public static final int abc_input_method_navigation_guard = 0x7f06000e;

    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000f;

    public static final int abc_primary_text_disable_only_material_light = 0x7f060010;

    public static final int abc_primary_text_material_dark = 0x7f060011;

    public static final int abc_primary_text_material_light = 0x7f060012;

    public static final int abc_search_url_text = 0x7f060013;

    public static final int abc_search_url_text_normal = 0x7f060014;

    public static final int abc_search_url_text_pressed = 0x7f060015;

    public static final int abc_search_url_text_selected = 0x7f060016;

    public static final int abc_secondary_text_material_dark = 0x7f060017;

    public static final int abc_secondary_text_material_light = 0x7f060018;

    public static final int abc_tint_btn_checkable = 0x7f060019;

    public static final int abc_tint_default = 0x7f06001a;

    public static final int abc_tint_edittext = 0x7f06001b;

    public static final int abc_tint_seek_thumb = 0x7f06001c;

    public static final int abc_tint_spinner = 0x7f06001d;

    public static final int abc_tint_switch_track = 0x7f06001e;

    public static final int accent_material_dark = 0x7f06001f;

    public static final int accent_material_light = 0x7f060020;

    public static final int androidx_core_ripple_material_light = 0x7f060021;

    public static final int androidx_core_secondary_text_default_material_light = 0x7f060022;

    /**
     * A bare name such as background gets an ID of the same form as any prefixed name. The
     * prefixes form no separate namespaces, and Java rejects two fields with the same name in one
     * class. So each name here stands for exactly one color resource, and background resolves to
     * whatever that single resource defines.
     */
    public static final int background = 0x7f060023;

    public static final int background_floating_material_dark = 0x7f060024;

    public static final int background_floating_material_light = 0x7f060025;

    public static final int background_material_dark = 0x7f060026;

    public static final int background_material_light = 0x7f060027;

    public static final int bg_gray = 0x7f060028;

    public static final int bg_video = 0x7f060029;

    /**
     * black, black_2 and black_3 are three separate resources with consecutive IDs 0x7f06002a,
     * 0x7f06002b and 0x7f06002c. The numbers reflect sort position only, and nothing here links
     * the suffixed entries to the base one. Any relation between their colors lives in the
     * resource definitions, not in these values.
     */
    public static final int black = 0x7f06002a;

    public static final int black_2 = 0x7f06002b;

    public static final int black_3 = 0x7f06002c;

    public static final int black_alpha_80 = 0x7f06002d;

    public static final int black_primary = 0x7f06002e;

    /**
     * These are constant expressions, so they can serve as case labels in a switch on a resource
     * ID. Every value in the table is distinct, since each is one more than the one before, so any
     * set of these fields forms a legal group of labels. Two labels with equal values would fail
     * to compile.
     */
    public static final int black_transparent = 0x7f06002f;

    public static final int black_transparent_10 = 0x7f060030;

    public static final int black_transparent_50 = 0x7f060031;

    public static final int black_transparent_80 = 0x7f060032;

    public static final int bottom_container_bg = 0x7f060033;

    public static final int bright_foreground_disabled_material_dark = 0x7f060034;

    public static final int bright_foreground_disabled_material_light = 0x7f060035;

    public static final int bright_foreground_inverse_material_dark = 0x7f060036;

    public static final int bright_foreground_inverse_material_light = 0x7f060037;

    public static final int bright_foreground_material_dark = 0x7f060038;

    public static final int bright_foreground_material_light = 0x7f060039;

    public static final int button_material_dark = 0x7f06003a;

    public static final int button_material_light = 0x7f06003b;

    public static final int cardview_dark_background = 0x7f06003c;

    public static final int cardview_light_background = 0x7f06003d;

    public static final int cardview_shadow_end_color = 0x7f06003e;

    public static final int cardview_shadow_start_color = 0x7f06003f;

    public static final int checkbox_themeable_attribute_color = 0x7f060040;

    /**
     * colorPrimary sorts before colorPrimary2, and both sort before colorPrimary_10, because the
     * digit 2 (0x32) precedes the underscore (0x5F). That is why colorPrimary2_25 at 0x7f060045
     * sits just ahead of colorPrimary_10 at 0x7f060046, with colorPrimary_25, _40 and _50
     * following. Keep this rule in mind when searching the list for a neighbor.
     */
    public static final int colorPrimary = 0x7f060041;

    public static final int colorPrimary2 = 0x7f060042;

    public static final int colorPrimary2_10 = 0x7f060043;

    public static final int colorPrimary2_20 = 0x7f060044;

    public static final int colorPrimary2_25 = 0x7f060045;

    public static final int colorPrimary_10 = 0x7f060046;

    public static final int colorPrimary_25 = 0x7f060047;

    public static final int colorPrimary_40 = 0x7f060048;

    public static final int colorPrimary_50 = 0x7f060049;

    /**
     * Although these names carry hex-like digits, each field still holds a resource ID, not a
     * packed ARGB color. If 0x7f06004a were handed straight to a method expecting a color int, it
     * would be read as alpha 0x7f, red 0x06, green 0x00, blue 0x4a. That is a half-transparent
     * color bearing no relation to the resource, so the ID must go through a resource lookup
     * first.
     */
    public static final int color_000000_40 = 0x7f06004a;

    public static final int color_000000_50 = 0x7f06004b;

    public static final int color_0091FF = 0x7f06004c;

    public static final int color_00B7FF = 0x7f06004d;

    public static final int color_00BFE3 = 0x7f06004e;

    public static final int color_01C0E4 = 0x7f06004f;

    public static final int color_09B6FE = 0x7f060050;

    public static final int color_09B6FE_80 = 0x7f060051;

    public static final int color_0B8CFA = 0x7f060052;

    public static final int color_0FA372 = 0x7f060053;

    public static final int color_1088BA_alpha_40 = 0x7f060054;

    public static final int color_10CD95 = 0x7f060055;

    /**
     * Some names carry eight hex-like digits and others six, but the generated value has the same
     * shape for both. This field is simply index 0x56, or 86, in the range. Whatever alpha or
     * color the resource defines is resolved at lookup time and is not encoded in the field.
     */
    public static final int color_143EBA6B = 0x7f060056;

    public static final int color_162234 = 0x7f060057;

    public static final int color_162234_30 = 0x7f060058;

    public static final int color_162234_50 = 0x7f060059;

    public static final int color_162234_60 = 0x7f06005a;

    public static final int color_162234_70 = 0x7f06005b;

    public static final int color_162234_80 = 0x7f06005c;

    public static final int color_1789D9 = 0x7f06005d;

    public static final int color_19ABFF = 0x7f06005e;

    public static final int color_1A32C5FF = 0x7f06005f;

    public static final int color_1AF7F7F7 = 0x7f060060;

    public static final int color_1AFF5D5D = 0x7f060061;

    public static final int color_1AFFC71C = 0x7f060062;

    public static final int color_251A2A = 0x7f060063;

    public static final int color_25B7FF = 0x7f060064;

    /**
     * color_25B7FF at index 0x64 sorts ahead of this entry at index 0x65 because uppercase B
     * (0x42) comes before the underscore (0x5F). Entries whose names look related do not stay
     * together once the character sort interleaves them.
     */
    public static final int color_25_000000 = 0x7f060065;

    public static final int color_2886A4 = 0x7f060066;

    public static final int color_2AABFF = 0x7f060067;

    public static final int color_32C5FF = 0x7f060068;

    public static final int color_32D1FF = 0x7f060069;

    public static final int color_33464F63 = 0x7f06006a;

    public static final int color_337E85 = 0x7f06006b;

    public static final int color_339773EB = 0x7f06006c;

    public static final int color_33BAB3FF = 0x7f06006d;

    public static final int color_33D4EDFF = 0x7f06006e;

    public static final int color_33FFF6D4 = 0x7f06006f;

    public static final int color_34BF3A = 0x7f060070;

    public static final int color_34FF7C00 = 0x7f060071;

    public static final int color_372858 = 0x7f060072;

    public static final int color_3A230A = 0x7f060073;

    public static final int color_3A230A_50 = 0x7f060074;

    /**
     * Lowercase names are not folded in with uppercase ones. This entry sits after color_3A230A_50
     * because 'f' (0x66) outranks 'A' (0x41) at the first differing character. color_4dd4edff and
     * color_4dfff6d4 further down follow the same rule, placed after color_4D32C5FF.
     */
    public static final int color_3fcdef = 0x7f060075;

    public static final int color_444D5D = 0x7f060076;

    public static final int color_44A045 = 0x7f060077;

    public static final int color_44AFD5DE = 0x7f060078;

    public static final int color_44D7B6 = 0x7f060079;

    public static final int color_44E6E381 = 0x7f06007a;

    public static final int color_44F0BCC8 = 0x7f06007b;

    public static final int color_45C7C1 = 0x7f06007c;

    public static final int color_464F63 = 0x7f06007d;

    public static final int color_464F63_50 = 0x7f06007e;

    public static final int color_47BF7809 = 0x7f06007f;

    public static final int color_4CD9AF = 0x7f060080;

    public static final int color_4D32C5FF = 0x7f060081;

    public static final int color_4DFFC71C = 0x7f060082;

    public static final int color_4FC5FF = 0x7f060083;

    /**
     * color_4D32C5FF at index 0x81 and this entry at index 0x84 are separate constants. Java
     * identifiers are case-sensitive, so a slip in letter case either fails to compile or, where a
     * name with that casing exists, quietly selects a different resource.
     */
    public static final int color_4dd4edff = 0x7f060084;

    public static final int color_4dfff6d4 = 0x7f060085;

    public static final int color_51ABB6 = 0x7f060086;

    public static final int color_523A88 = 0x7f060087;

    public static final int color_533E3E = 0x7f060088;

    public static final int color_54B268 = 0x7f060089;

    public static final int color_54BCFF = 0x7f06008a;

    public static final int color_55CFFF = 0x7f06008b;

    public static final int color_5C4297 = 0x7f06008c;

    public static final int color_5EACFB = 0x7f06008d;

    public static final int color_609DDB = 0x7f06008e;

    public static final int color_64B783 = 0x7f06008f;

    public static final int color_665C4297 = 0x7f060090;

    public static final int color_666666 = 0x7f060091;

    public static final int color_66F3B477 = 0x7f060092;

    public static final int color_675987 = 0x7f060093;

    public static final int color_6ABE94 = 0x7f060094;

    public static final int color_6CD5FF = 0x7f060095;

    public static final int color_6CD5FF_80 = 0x7f060096;

    public static final int color_6E6E6E = 0x7f060097;

    public static final int color_725BA8 = 0x7f060098;

    public static final int color_7A2ACB = 0x7f060099;

    public static final int color_80C9C9C9 = 0x7f06009a;

    public static final int color_80CD171E = 0x7f06009b;

    public static final int color_828997 = 0x7f06009c;

    public static final int color_828997_alpha_50 = 0x7f06009d;

    public static final int color_828FAD = 0x7f06009e;

    public static final int color_8AA7C1 = 0x7f06009f;

    public static final int color_8C54FF = 0x7f0600a0;

    public static final int color_8E351A = 0x7f0600a1;

    public static final int color_91BC00 = 0x7f0600a2;

    public static final int color_9268E9 = 0x7f0600a3;

    public static final int color_93371B = 0x7f0600a4;

    public static final int color_94A1B0 = 0x7f0600a5;

    public static final int color_953F07 = 0x7f0600a6;

    public static final int color_959595 = 0x7f0600a7;

    public static final int color_965115 = 0x7f0600a8;

    public static final int color_99311E11 = 0x7f0600a9;

    public static final int color_9EA9C0 = 0x7f0600aa;

    public static final int color_9F85FE = 0x7f0600ab;

    public static final int color_A072E6 = 0x7f0600ac;

    public static final int color_A1E4FF = 0x7f0600ad;

    public static final int color_A4A3AF = 0x7f0600ae;

    public static final int color_A54F34 = 0x7f0600af;

    public static final int color_A6AEBB = 0x7f0600b0;

    public static final int color_A6CF51 = 0x7f0600b1;

    public static final int color_A780FF = 0x7f0600b2;

    public static final int color_A868FF = 0x7f0600b3;

    public static final int color_A9B2C8 = 0x7f0600b4;

    public static final int color_AA2800 = 0x7f0600b5;

    public static final int color_ABB3C9 = 0x7f0600b6;

    public static final int color_AE97FF = 0x7f0600b7;

    public static final int color_AFD5DE = 0x7f0600b8;

    public static final int color_B589D3 = 0x7f0600b9;

    public static final int color_B8BCC2 = 0x7f0600ba;

    public static final int color_B91CFF = 0x7f0600bb;

    public static final int color_BAB3FF_alpha_30 = 0x7f0600bc;

    public static final int color_BBBBBB = 0x7f0600bd;

    public static final int color_BC6E32 = 0x7f0600be;

    public static final int color_C09351 = 0x7f0600bf;

    public static final int color_C3AAFF = 0x7f0600c0;

    public static final int color_C3ECFF = 0x7f0600c1;

    public static final int color_C48654 = 0x7f0600c2;

    public static final int color_C5790D = 0x7f0600c3;

    public static final int color_C86B0E = 0x7f0600c4;

    public static final int color_C8C8C8 = 0x7f0600c5;

    public static final int color_C9C9C9 = 0x7f0600c6;

    public static final int color_C9FADF = 0x7f0600c7;

    public static final int color_CBA164 = 0x7f0600c8;

    public static final int color_CCA169 = 0x7f0600c9;

    public static final int color_CCCCCC = 0x7f0600ca;

    public static final int color_CD171E = 0x7f0600cb;

    public static final int color_CE6551 = 0x7f0600cc;

    public static final int color_D0D0D0_alpha_20 = 0x7f0600cd;

    public static final int color_D1FAFF = 0x7f0600ce;

    public static final int color_D1FFE2 = 0x7f0600cf;

    public static final int color_D3F3FF = 0x7f0600d0;

    public static final int color_D4EBFF = 0x7f0600d1;

    public static final int color_D5E2FF = 0x7f0600d2;

    public static final int color_D6F3FF = 0x7f0600d3;

    public static final int color_DBB950 = 0x7f0600d4;

    public static final int color_DDDDDD = 0x7f0600d5;

    public static final int color_DE8691 = 0x7f0600d6;

    public static final int color_DF9657 = 0x7f0600d7;

    public static final int color_DF9657_50 = 0x7f0600d8;

    public static final int color_E0E0E0 = 0x7f0600d9;

    public static final int color_E14658 = 0x7f0600da;

    public static final int color_E2E2E2 = 0x7f0600db;

    public static final int color_E5E5E5 = 0x7f0600dc;

    public static final int color_E5F7FE = 0x7f0600dd;

    public static final int color_E6E381 = 0x7f0600de;

    public static final int color_E6F8FE = 0x7f0600df;

    public static final int color_E8E8E8 = 0x7f0600e0;

    public static final int color_EBEBEB = 0x7f0600e1;

    public static final int color_EEEEEE = 0x7f0600e2;

    public static final int color_EFF0F2 = 0x7f0600e3;

    public static final int color_F0BCC8 = 0x7f0600e4;

    public static final int color_F0FBFF = 0x7f0600e5;

    public static final int color_F1DDFF = 0x7f0600e6;

    public static final int color_F2F2F2 = 0x7f0600e7;

    public static final int color_F3F9FF = 0x7f0600e8;

    public static final int color_F3FCFF = 0x7f0600e9;

    public static final int color_F3FFF8 = 0x7f0600ea;

    public static final int color_F49671 = 0x7f0600eb;

    public static final int color_F5F5F5 = 0x7f0600ec;

    public static final int color_F5F6FA = 0x7f0600ed;

    public static final int color_F68B00 = 0x7f0600ee;

    public static final int color_F6F7FB = 0x7f0600ef;

    public static final int color_F77070 = 0x7f0600f0;

    public static final int color_F7F7F7 = 0x7f0600f1;

    public static final int color_F85A59 = 0x7f0600f2;

    public static final int color_F9646A = 0x7f0600f3;

    public static final int color_F9C100 = 0x7f0600f4;

    public static final int color_F9F9F9 = 0x7f0600f5;

    public static final int color_FA6400 = 0x7f0600f6;

    public static final int color_FBB03B = 0x7f0600f7;

    public static final int color_FBDF00 = 0x7f0600f8;

    public static final int color_FCB800 = 0x7f0600f9;

    public static final int color_FD604d = 0x7f0600fa;

    public static final int color_FDBC44_alpha_40 = 0x7f0600fb;

    public static final int color_FE6400 = 0x7f0600fc;

    public static final int color_FEB800 = 0x7f0600fd;

    public static final int color_FF4F2A = 0x7f0600fe;

    public static final int color_FF5D5D = 0x7f0600ff;

    public static final int color_FF6541 = 0x7f060100;

    public static final int color_FF6560 = 0x7f060101;

    public static final int color_FF6600 = 0x7f060102;

    public static final int color_FF6660 = 0x7f060103;

    public static final int color_FF692A = 0x7f060104;

    public static final int color_FF7C00 = 0x7f060105;

    public static final int color_FF8413 = 0x7f060106;

    public static final int color_FF8525 = 0x7f060107;

    public static final int color_FF8525_80 = 0x7f060108;

    public static final int color_FF8600 = 0x7f060109;

    public static final int color_FF8700 = 0x7f06010a;

    public static final int color_FF876D = 0x7f06010b;

    public static final int color_FF8A00 = 0x7f06010c;

    public static final int color_FF8A2A = 0x7f06010d;

    public static final int color_FF9600 = 0x7f06010e;

    public static final int color_FF9E28 = 0x7f06010f;

    public static final int color_FFA62B = 0x7f060110;

    public static final int color_FFB411 = 0x7f060111;

    public static final int color_FFBA3F = 0x7f060112;

    public static final int color_FFBB00 = 0x7f060113;

    public static final int color_FFBE32 = 0x7f060114;

    public static final int color_FFBEBE = 0x7f060115;

    public static final int color_FFC600 = 0x7f060116;

    public static final int color_FFC71C = 0x7f060117;

    public static final int color_FFCA28 = 0x7f060118;

    public static final int color_FFCB98 = 0x7f060119;

    public static final int color_FFCD48 = 0x7f06011a;

    public static final int color_FFCF65 = 0x7f06011b;

    public static final int color_FFCF65_80 = 0x7f06011c;

    public static final int color_FFD200 = 0x7f06011d;

    public static final int color_FFD2B2 = 0x7f06011e;

    public static final int color_FFD71C = 0x7f06011f;

    public static final int color_FFD971 = 0x7f060120;

    public static final int color_FFDED5 = 0x7f060121;

    public static final int color_FFDEE2 = 0x7f060122;

    public static final int color_FFE646 = 0x7f060123;

    public static final int color_FFE64C = 0x7f060124;

    public static final int color_FFEBD1 = 0x7f060125;

    public static final int color_FFF100 = 0x7f060126;

    public static final int color_FFF3BB = 0x7f060127;

    public static final int color_FFF5EB = 0x7f060128;

    public static final int color_FFF6D4_alpha_30 = 0x7f060129;

    public static final int color_FFF8DD = 0x7f06012a;

    public static final int color_FFF8E3 = 0x7f06012b;

    /**
     * This entry at index 0x12c follows color_FFF8E3 at 0x12b because every uppercase letter sorts
     * before any lowercase one. The lowercase color_ names from here on, such as color_b3bad0 and
     * color_ff6f6f, form a second alphabetical run separate from the uppercase run above.
     */
    public static final int color_ability_app_bg = 0x7f06012c;

    public static final int color_ability_app_text = 0x7f06012d;

    public static final int color_ability_data_bg = 0x7f06012e;

    public static final int color_ability_data_text = 0x7f06012f;

    public static final int color_ability_innovative_bg = 0x7f060130;

    public static final int color_ability_innovative_text = 0x7f060131;

    public static final int color_ability_reason_bg = 0x7f060132;

    public static final int color_ability_reason_text = 0x7f060133;

    public static final int color_ability_solve_bg = 0x7f060134;

    public static final int color_ability_solve_text = 0x7f060135;

    public static final int color_ability_spatial_bg = 0x7f060136;

    public static final int color_ability_spatial_text = 0x7f060137;

    public static final int color_answer_card_number_undo = 0x7f060138;

    public static final int color_b3bad0 = 0x7f060139;

    public static final int color_b7b7b7 = 0x7f06013a;

    public static final int color_ebfaff = 0x7f06013b;

    /**
     * This entry at 0x7f06013c and color_F68B00 at 0x7f0600ee differ only in letter case, yet they
     * are distinct resources with distinct IDs. The same holds for color_ff7c00 at 0x7f06013f
     * against color_FF7C00 at 0x7f060105. Whether such pairs resolve to the same color depends on
     * the resource definitions, and editing one leaves the other unchanged.
     */
    public static final int color_f68b00 = 0x7f06013c;

    public static final int color_fafafa = 0x7f06013d;

    public static final int color_ff6f6f = 0x7f06013e;

    public static final int color_ff7c00 = 0x7f06013f;

    public static final int color_ff8431 = 0x7f060140;

    public static final int color_ff9000 = 0x7f060141;

    public static final int color_fff2e5 = 0x7f060142;

    public static final int color_line = 0x7f060143;

    public static final int color_or_ratingbar_progress = 0x7f060144;

    /**
     * These three sit at 0x145, 0x146 and 0x147 in character order of their suffixes ('0', '1',
     * '6'), not in numeric order. Code choosing among them must reference each field by name.
     * Adding one to an ID steps through them in the order listed, not in the order their numbers
     * suggest.
     */
    public static final int color_practice_0_59 = 0x7f060145;

    public static final int color_practice_100 = 0x7f060146;

    public static final int color_practice_60_99 = 0x7f060147;

    public static final int color_preview_video_selected = 0x7f060148;

    public static final int color_preview_video_unselected = 0x7f060149;

    public static final int color_rank_bg_1 = 0x7f06014a;

    public static final int color_rank_item_1 = 0x7f06014b;

    public static final int color_rank_item_2 = 0x7f06014c;

    public static final int color_rank_title_1 = 0x7f06014d;

    public static final int color_rank_title_2 = 0x7f06014e;

    /**
     * The color_transparent_white_ entries with suffixes 20, 30, 40, 70 and 80 take consecutive
     * IDs 0x150 to 0x154. The gaps between the suffixes leave no gaps in the IDs, which shows the
     * numbering carries no information beyond list position.
     */
    public static final int color_transparent_black_90 = 0x7f06014f;

    public static final int color_transparent_white_20 = 0x7f060150;

    public static final int color_transparent_white_30 = 0x7f060151;

    public static final int color_transparent_white_40 = 0x7f060152;

    public static final int color_transparent_white_70 = 0x7f060153;

    public static final int color_transparent_white_80 = 0x7f060154;

    public static final int color_video_selected = 0x7f060155;

    public static final int color_video_unselected = 0x7f060156;

    public static final int color_white_alpha_10 = 0x7f060157;

    public static final int color_white_alpha_50 = 0x7f060158;

    public static final int color_white_alpha_60 = 0x7f060159;

    /**
     * The design_ block starts here at index 0x15a and runs to 0x17f. Names with dark_default sort
     * before those with default_ because 'a' precedes 'e' at the first difference. So the thirteen
     * design_dark_default_color_ entries (0x15c to 0x168) come before the thirteen
     * design_default_color_ entries (0x169 to 0x175).
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f06015a;

    public static final int design_box_stroke_color = 0x7f06015b;

    public static final int design_dark_default_color_background = 0x7f06015c;

    public static final int design_dark_default_color_error = 0x7f06015d;

    public static final int design_dark_default_color_on_background = 0x7f06015e;

    public static final int design_dark_default_color_on_error = 0x7f06015f;

    public static final int design_dark_default_color_on_primary = 0x7f060160;

    public static final int design_dark_default_color_on_secondary = 0x7f060161;

    public static final int design_dark_default_color_on_surface = 0x7f060162;

    public static final int design_dark_default_color_primary = 0x7f060163;

    public static final int design_dark_default_color_primary_dark = 0x7f060164;

    public static final int design_dark_default_color_primary_variant = 0x7f060165;

    public static final int design_dark_default_color_secondary = 0x7f060166;

    public static final int design_dark_default_color_secondary_variant = 0x7f060167;

    public static final int design_dark_default_color_surface = 0x7f060168;

    public static final int design_default_color_background = 0x7f060169;

    public static final int design_default_color_error = 0x7f06016a;

    public static final int design_default_color_on_background = 0x7f06016b;

    public static final int design_default_color_on_error = 0x7f06016c;

    public static final int design_default_color_on_primary = 0x7f06016d;

    public static final int design_default_color_on_secondary = 0x7f06016e;

    public static final int design_default_color_on_surface = 0x7f06016f;

    public static final int design_default_color_primary = 0x7f060170;

    public static final int design_default_color_primary_dark = 0x7f060171;

    public static final int design_default_color_primary_variant = 0x7f060172;

    public static final int design_default_color_secondary = 0x7f060173;

    public static final int design_default_color_secondary_variant = 0x7f060174;

    public static final int design_default_color_surface = 0x7f060175;

    public static final int design_error = 0x7f060176;

    public static final int design_fab_shadow_end_color = 0x7f060177;

    public static final int design_fab_shadow_mid_color = 0x7f060178;

    public static final int design_fab_shadow_start_color = 0x7f060179;

    public static final int design_fab_stroke_end_inner_color = 0x7f06017a;

    public static final int design_fab_stroke_end_outer_color = 0x7f06017b;

    public static final int design_fab_stroke_top_inner_color = 0x7f06017c;

    public static final int design_fab_stroke_top_outer_color = 0x7f06017d;

    public static final int design_icon_tint = 0x7f06017e;

    public static final int design_snackbar_background_color = 0x7f06017f;

    public static final int dim_foreground_disabled_material_dark = 0x7f060180;

    public static final int dim_foreground_disabled_material_light = 0x7f060181;

    public static final int dim_foreground_material_dark = 0x7f060182;

    public static final int dim_foreground_material_light = 0x7f060183;

    public static final int dot_red = 0x7f060184;

    /**
     * The 23 dracula_ entries from 0x185 to 0x19b share their name tails with the final group at
     * 0x2c2 to 0x2d9. That group holds 24 entries, one more than this one. Matching names in the
     * two groups are still separate IDs. Moving code from one group to the other means changing
     * every reference, and the extra entry has no counterpart here.
     */
    public static final int dracula_album_dropdown_count_text = 0x7f060185;

    public static final int dracula_album_dropdown_thumbnail_placeholder = 0x7f060186;

    public static final int dracula_album_dropdown_title_text = 0x7f060187;

    public static final int dracula_album_empty_view = 0x7f060188;

    public static final int dracula_album_popup_bg = 0x7f060189;

    public static final int dracula_bottom_toolbar_apply = 0x7f06018a;

    public static final int dracula_bottom_toolbar_apply_text = 0x7f06018b;

    public static final int dracula_bottom_toolbar_apply_text_disable = 0x7f06018c;

    public static final int dracula_bottom_toolbar_bg = 0x7f06018d;

    public static final int dracula_bottom_toolbar_preview = 0x7f06018e;

    public static final int dracula_bottom_toolbar_preview_text = 0x7f06018f;

    public static final int dracula_bottom_toolbar_preview_text_disable = 0x7f060190;

    public static final int dracula_capture = 0x7f060191;

    public static final int dracula_item_checkCircle_backgroundColor = 0x7f060192;

    public static final int dracula_item_checkCircle_borderColor = 0x7f060193;

    public static final int dracula_item_placeholder = 0x7f060194;

    public static final int dracula_page_bg = 0x7f060195;

    public static final int dracula_preview_bottom_toolbar_apply = 0x7f060196;

    public static final int dracula_preview_bottom_toolbar_apply_text = 0x7f060197;

    public static final int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f060198;

    public static final int dracula_preview_bottom_toolbar_back_text = 0x7f060199;

    public static final int dracula_primary = 0x7f06019a;

    public static final int dracula_primary_dark = 0x7f06019b;

    public static final int emui_color_gray_1 = 0x7f06019c;

    public static final int emui_color_gray_10 = 0x7f06019d;

    public static final int emui_color_gray_7 = 0x7f06019e;

    public static final int error_color_material_dark = 0x7f06019f;

    public static final int error_color_material_light = 0x7f0601a0;

    public static final int exo_edit_mode_background_color = 0x7f0601a1;

    public static final int exo_error_message_background_color = 0x7f0601a2;

    /**
     * The font_ group reuses hex-like suffixes found elsewhere: font_FEB800 at 0x1c4 pairs with
     * color_FEB800 at 0xfd, and font_FF8A2A at 0x1c7 with color_FF8A2A at 0x10d. Identical
     * suffixes do not make these aliases. Each is a separately named resource, so editing one
     * leaves the other as it was.
     */
    public static final int font_040404 = 0x7f0601a3;

    public static final int font_0C0C0C = 0x7f0601a4;

    public static final int font_0E0E0E = 0x7f0601a5;

    public static final int font_121212 = 0x7f0601a6;

    public static final int font_151515 = 0x7f0601a7;

    public static final int font_171717 = 0x7f0601a8;

    public static final int font_1B1B1B = 0x7f0601a9;

    /**
     * This entry falls between font_1B1B1B and font_222222 because only the first differing
     * character counts. After the shared '1', 'B' precedes 'e', and '1' precedes '2'. Lowercase
     * names are therefore scattered through the list rather than collected at its end.
     */
    public static final int font_1eb5b4 = 0x7f0601aa;

    public static final int font_222222 = 0x7f0601ab;

    public static final int font_313131 = 0x7f0601ac;

    public static final int font_333333 = 0x7f0601ad;

    public static final int font_373F50 = 0x7f0601ae;

    public static final int font_3A3A3A = 0x7f0601af;

    public static final int font_434343 = 0x7f0601b0;

    public static final int font_535353 = 0x7f0601b1;

    public static final int font_5A5A5A = 0x7f0601b2;

    public static final int font_626262 = 0x7f0601b3;

    public static final int font_646C7E = 0x7f0601b4;

    public static final int font_666666 = 0x7f0601b5;

    public static final int font_69c496 = 0x7f0601b6;

    public static final int font_797979 = 0x7f0601b7;

    public static final int font_83E8B0 = 0x7f0601b8;

    public static final int font_848585 = 0x7f0601b9;

    public static final int font_858585 = 0x7f0601ba;

    public static final int font_959595 = 0x7f0601bb;

    public static final int font_999999 = 0x7f0601bc;

    public static final int font_9b9b9b = 0x7f0601bd;

    public static final int font_A1A1A1 = 0x7f0601be;

    public static final int font_A2A2A2 = 0x7f0601bf;

    public static final int font_AAAAAA = 0x7f0601c0;

    public static final int font_C18F45 = 0x7f0601c1;

    public static final int font_D81E06 = 0x7f0601c2;

    public static final int font_E64D6777 = 0x7f0601c3;

    public static final int font_FEB800 = 0x7f0601c4;

    public static final int font_FEB900 = 0x7f0601c5;

    /**
     * This entry at 0x1c6 and color_ff6f6f at 0x13e share digits in different letter case under
     * different prefixes. They are independent constants, and nothing ties their resources
     * together.
     */
    public static final int font_FF6F6F = 0x7f0601c6;

    public static final int font_FF8A2A = 0x7f0601c7;

    public static final int font_f2f2f2 = 0x7f0601c8;

    public static final int font_ff3b23 = 0x7f0601c9;

    public static final int foreground_material_dark = 0x7f0601ca;

    public static final int foreground_material_light = 0x7f0601cb;

    /**
     * The green entries run from 0x1cc to 0x1d0, with greenTestItem placed between green and
     * green_2 because 'T' sorts before '_'. green_34BF3A here and color_34BF3A at 0x70 are two
     * separate resources despite the shared suffix.
     */
    public static final int green = 0x7f0601cc;

    public static final int greenTestItem = 0x7f0601cd;

    public static final int green_2 = 0x7f0601ce;

    public static final int green_34BF3A = 0x7f0601cf;

    public static final int green_transparent_75 = 0x7f0601d0;

    public static final int highlighted_text_material_dark = 0x7f0601d1;

    public static final int highlighted_text_material_light = 0x7f0601d2;

    public static final int leak_canary_background_color = 0x7f0601d3;

    public static final int leak_canary_class_name = 0x7f0601d4;

    public static final int leak_canary_extra = 0x7f0601d5;

    public static final int leak_canary_help = 0x7f0601d6;

    public static final int leak_canary_icon_background = 0x7f0601d7;

    public static final int leak_canary_leak = 0x7f0601d8;

    public static final int leak_canary_reference = 0x7f0601d9;

    public static final int material_blue_grey_800 = 0x7f0601da;

    public static final int material_blue_grey_900 = 0x7f0601db;

    public static final int material_blue_grey_950 = 0x7f0601dc;

    public static final int material_cursor_color = 0x7f0601dd;

    public static final int material_deep_teal_200 = 0x7f0601de;

    public static final int material_deep_teal_500 = 0x7f0601df;

    /**
     * These material_grey_ entries run 100, 300, 50, 600, 800, 850, 900 in character order, which
     * puts 50 at 0x1e2 between 300 and 600. Code that steps through neighboring IDs expecting
     * numeric order of the suffixes would visit them in the wrong sequence.
     */
    public static final int material_grey_100 = 0x7f0601e0;

    public static final int material_grey_300 = 0x7f0601e1;

    public static final int material_grey_50 = 0x7f0601e2;

    public static final int material_grey_600 = 0x7f0601e3;

    public static final int material_grey_800 = 0x7f0601e4;

    public static final int material_grey_850 = 0x7f0601e5;

    public static final int material_grey_900 = 0x7f0601e6;

    public static final int material_on_background_disabled = 0x7f0601e7;

    public static final int material_on_background_emphasis_high_type = 0x7f0601e8;

    public static final int material_on_background_emphasis_medium = 0x7f0601e9;

    public static final int material_on_primary_disabled = 0x7f0601ea;

    public static final int material_on_primary_emphasis_high_type = 0x7f0601eb;

    public static final int material_on_primary_emphasis_medium = 0x7f0601ec;

    public static final int material_on_surface_disabled = 0x7f0601ed;

    public static final int material_on_surface_emphasis_high_type = 0x7f0601ee;

    public static final int material_on_surface_emphasis_medium = 0x7f0601ef;

    public static final int material_on_surface_stroke = 0x7f0601f0;

    public static final int material_slider_active_tick_marks_color = 0x7f0601f1;

    public static final int material_slider_active_track_color = 0x7f0601f2;

    public static final int material_slider_halo_color = 0x7f0601f3;

    public static final int material_slider_inactive_tick_marks_color = 0x7f0601f4;

    public static final int material_slider_inactive_track_color = 0x7f0601f5;

    public static final int material_slider_thumb_color = 0x7f0601f6;

    public static final int material_timepicker_button_background = 0x7f0601f7;

    public static final int material_timepicker_button_stroke = 0x7f0601f8;

    public static final int material_timepicker_clock_text_color = 0x7f0601f9;

    public static final int material_timepicker_clockface = 0x7f0601fa;

    public static final int material_timepicker_modebutton_tint = 0x7f0601fb;

    public static final int md_btn_selected = 0x7f0601fc;

    public static final int md_btn_selected_dark = 0x7f0601fd;

    public static final int md_divider_black = 0x7f0601fe;

    public static final int md_divider_white = 0x7f0601ff;

    public static final int md_edittext_error = 0x7f060200;

    public static final int md_material_blue_600 = 0x7f060201;

    public static final int md_material_blue_800 = 0x7f060202;

    /**
     * Names ending in _selector, _tint or _ripple_color get IDs of the same form as plain colors,
     * so the ID cannot tell a single color from a color state list. Use the lookup that matches
     * the resource behind the ID. Reading a state list as a single color yields only its default
     * state.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060203;

    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f060204;

    public static final int mtrl_bottom_nav_item_tint = 0x7f060205;

    public static final int mtrl_bottom_nav_ripple_color = 0x7f060206;

    public static final int mtrl_btn_bg_color_selector = 0x7f060207;

    public static final int mtrl_btn_ripple_color = 0x7f060208;

    public static final int mtrl_btn_stroke_color_selector = 0x7f060209;

    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f06020a;

    public static final int mtrl_btn_text_btn_ripple_color = 0x7f06020b;

    public static final int mtrl_btn_text_color_disabled = 0x7f06020c;

    public static final int mtrl_btn_text_color_selector = 0x7f06020d;

    public static final int mtrl_btn_transparent_bg_color = 0x7f06020e;

    public static final int mtrl_calendar_item_stroke_color = 0x7f06020f;

    public static final int mtrl_calendar_selected_range = 0x7f060210;

    public static final int mtrl_card_view_foreground = 0x7f060211;

    public static final int mtrl_card_view_ripple = 0x7f060212;

    public static final int mtrl_chip_background_color = 0x7f060213;

    public static final int mtrl_chip_close_icon_tint = 0x7f060214;

    public static final int mtrl_chip_surface_color = 0x7f060215;

    public static final int mtrl_chip_text_color = 0x7f060216;

    public static final int mtrl_choice_chip_background_color = 0x7f060217;

    public static final int mtrl_choice_chip_ripple_color = 0x7f060218;

    public static final int mtrl_choice_chip_text_color = 0x7f060219;

    public static final int mtrl_error = 0x7f06021a;

    public static final int mtrl_fab_bg_color_selector = 0x7f06021b;

    public static final int mtrl_fab_icon_text_color_selector = 0x7f06021c;

    public static final int mtrl_fab_ripple_color = 0x7f06021d;

    public static final int mtrl_filled_background_color = 0x7f06021e;

    public static final int mtrl_filled_icon_tint = 0x7f06021f;

    public static final int mtrl_filled_stroke_color = 0x7f060220;

    public static final int mtrl_indicator_text_color = 0x7f060221;

    public static final int mtrl_navigation_item_background_color = 0x7f060222;

    public static final int mtrl_navigation_item_icon_tint = 0x7f060223;

    public static final int mtrl_navigation_item_text_color = 0x7f060224;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060225;

    public static final int mtrl_on_surface_ripple_color = 0x7f060226;

    public static final int mtrl_outlined_icon_tint = 0x7f060227;

    public static final int mtrl_outlined_stroke_color = 0x7f060228;

    public static final int mtrl_popupmenu_overlay_color = 0x7f060229;

    public static final int mtrl_scrim_color = 0x7f06022a;

    public static final int mtrl_tabs_colored_ripple_color = 0x7f06022b;

    public static final int mtrl_tabs_icon_color_selector = 0x7f06022c;

    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06022d;

    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06022e;

    public static final int mtrl_tabs_ripple_color = 0x7f06022f;

    public static final int mtrl_text_btn_text_color_selector = 0x7f060230;

    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060231;

    public static final int mtrl_textinput_disabled_color = 0x7f060232;

    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060233;

    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060234;

    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060235;

    public static final int notification_action_color_filter = 0x7f060236;

    public static final int notification_icon_bg_color = 0x7f060237;

    public static final int notification_material_background_media_default_color = 0x7f060238;

    public static final int orange = 0x7f060239;

    public static final int orange_1 = 0x7f06023a;

    public static final int orange_2 = 0x7f06023b;

    public static final int pickerview_bgColor_default = 0x7f06023c;

    public static final int pickerview_bgColor_overlay = 0x7f06023d;

    public static final int pickerview_bg_topbar = 0x7f06023e;

    public static final int pickerview_timebtn_nor = 0x7f06023f;

    public static final int pickerview_timebtn_pre = 0x7f060240;

    public static final int pickerview_topbar_title = 0x7f060241;

    public static final int pickerview_wheelview_textcolor_center = 0x7f060242;

    public static final int pickerview_wheelview_textcolor_divider = 0x7f060243;

    public static final int pickerview_wheelview_textcolor_out = 0x7f060244;

    /**
     * The picture_color_ entries mix short suffixes such as 20, 4d and e with six- and eight-digit
     * ones, and suffix length has no bearing on the value. picture_color_20 at 0x245 is followed
     * by picture_color_20c064 at 0x246, because a name sorts before any longer name that starts
     * with it.
     */
    public static final int picture_color_20 = 0x7f060245;

    public static final int picture_color_20c064 = 0x7f060246;

    public static final int picture_color_394a3e = 0x7f060247;

    public static final int picture_color_4d = 0x7f060248;

    public static final int picture_color_4e4d4e = 0x7f060249;

    public static final int picture_color_529BeA = 0x7f06024a;

    public static final int picture_color_53575e = 0x7f06024b;

    public static final int picture_color_70 = 0x7f06024c;

    public static final int picture_color_80 = 0x7f06024d;

    public static final int picture_color_9b = 0x7f06024e;

    public static final int picture_color_a83 = 0x7f06024f;

    public static final int picture_color_aab2bd = 0x7f060250;

    public static final int picture_color_ba3 = 0x7f060251;

    public static final int picture_color_bfe85d = 0x7f060252;

    public static final int picture_color_black = 0x7f060253;

    public static final int picture_color_blue = 0x7f060254;

    public static final int picture_color_e = 0x7f060255;

    public static final int picture_color_e0ff6100 = 0x7f060256;

    public static final int picture_color_eb = 0x7f060257;

    public static final int picture_color_ec = 0x7f060258;

    public static final int picture_color_f0 = 0x7f060259;

    public static final int picture_color_f2 = 0x7f06025a;

    public static final int picture_color_fa = 0x7f06025b;

    public static final int picture_color_fa632d = 0x7f06025c;

    public static final int picture_color_ff572e = 0x7f06025d;

    public static final int picture_color_ffd042 = 0x7f06025e;

    public static final int picture_color_ffe85d = 0x7f06025f;

    public static final int picture_color_grey = 0x7f060260;

    public static final int picture_color_grey_3e = 0x7f060261;

    public static final int picture_color_half_grey = 0x7f060262;

    public static final int picture_color_half_white = 0x7f060263;

    public static final int picture_color_light_grey = 0x7f060264;

    public static final int picture_color_transparent = 0x7f060265;

    public static final int picture_color_transparent_e0db = 0x7f060266;

    public static final int picture_color_transparent_white = 0x7f060267;

    public static final int picture_color_white = 0x7f060268;

    public static final int picture_list_text_color = 0x7f060269;

    public static final int picture_preview_text_color = 0x7f06026a;

    /**
     * This field lives in the color table, so it is a color resource ID like its neighbors, at
     * index 0x26b. It needs a color lookup whatever its name suggests.
     */
    public static final int preview_bottom_size = 0x7f06026b;

    public static final int preview_bottom_toolbar_bg = 0x7f06026c;

    public static final int primary_dark_material_dark = 0x7f06026d;

    public static final int primary_dark_material_light = 0x7f06026e;

    public static final int primary_material_dark = 0x7f06026f;

    public static final int primary_material_light = 0x7f060270;

    public static final int primary_text_default_material_dark = 0x7f060271;

    public static final int primary_text_default_material_light = 0x7f060272;

    public static final int primary_text_disabled_material_dark = 0x7f060273;

    public static final int primary_text_disabled_material_light = 0x7f060274;

    public static final int radiobutton_themeable_attribute_color = 0x7f060275;

    public static final int red_1 = 0x7f060276;

    public static final int red_2 = 0x7f060277;

    public static final int ripple_material_dark = 0x7f060278;

    public static final int ripple_material_light = 0x7f060279;

    public static final int secondary_text_default_material_dark = 0x7f06027a;

    public static final int secondary_text_default_material_light = 0x7f06027b;

    public static final int secondary_text_disabled_material_dark = 0x7f06027c;

    public static final int secondary_text_disabled_material_light = 0x7f06027d;

    public static final int selector_btn_text_464f63_white = 0x7f06027e;

    public static final int selector_btn_text_666_white = 0x7f06027f;

    public static final int selector_btn_text_dddd_white = 0x7f060280;

    public static final int selector_checkbox_text_dddd_white = 0x7f060281;

    public static final int selector_radio_btn_text = 0x7f060282;

    /**
     * These sl_cardview_ entries at 0x283 to 0x286 carry the same tails as the cardview_ entries
     * at 0x3c to 0x3f. They are still separate IDs, so a change to one group's resources does not
     * reach the other.
     */
    public static final int sl_cardview_dark_background = 0x7f060283;

    public static final int sl_cardview_light_background = 0x7f060284;

    public static final int sl_cardview_shadow_end_color = 0x7f060285;

    public static final int sl_cardview_shadow_start_color = 0x7f060286;

    public static final int style_color = 0x7f060287;

    public static final int switch_thumb_disabled_material_dark = 0x7f060288;

    public static final int switch_thumb_disabled_material_light = 0x7f060289;

    public static final int switch_thumb_material_dark = 0x7f06028a;

    public static final int switch_thumb_material_light = 0x7f06028b;

    public static final int switch_thumb_normal_material_dark = 0x7f06028c;

    public static final int switch_thumb_normal_material_light = 0x7f06028d;

    public static final int test_mtrl_calendar_day = 0x7f06028e;

    public static final int test_mtrl_calendar_day_selected = 0x7f06028f;

    public static final int tooltip_background_dark = 0x7f060290;

    public static final int tooltip_background_light = 0x7f060291;

    public static final int transparent = 0x7f060292;

    public static final int transparent_background = 0x7f060293;

    public static final int ucrop_color_active_aspect_ratio = 0x7f060294;

    public static final int ucrop_color_active_controls_color = 0x7f060295;

    /**
     * ucrop_color_ba3 here at 0x296 and ucrop_color_ec at 0x29f share suffixes with
     * picture_color_ba3 at 0x251 and picture_color_ec at 0x258 under another prefix. Each pair
     * consists of independent fields that can resolve to whatever their own resources define.
     */
    public static final int ucrop_color_ba3 = 0x7f060296;

    public static final int ucrop_color_black = 0x7f060297;

    public static final int ucrop_color_blaze_orange = 0x7f060298;

    public static final int ucrop_color_crop_background = 0x7f060299;

    public static final int ucrop_color_default_crop_frame = 0x7f06029a;

    public static final int ucrop_color_default_crop_grid = 0x7f06029b;

    public static final int ucrop_color_default_dimmed = 0x7f06029c;

    public static final int ucrop_color_default_logo = 0x7f06029d;

    public static final int ucrop_color_ebony_clay = 0x7f06029e;

    public static final int ucrop_color_ec = 0x7f06029f;

    public static final int ucrop_color_heather = 0x7f0602a0;

    public static final int ucrop_color_inactive_aspect_ratio = 0x7f0602a1;

    public static final int ucrop_color_inactive_controls_color = 0x7f0602a2;

    public static final int ucrop_color_progress_wheel_line = 0x7f0602a3;

    public static final int ucrop_color_statusbar = 0x7f0602a4;

    public static final int ucrop_color_toolbar = 0x7f0602a5;

    public static final int ucrop_color_toolbar_widget = 0x7f0602a6;

    public static final int ucrop_color_white = 0x7f0602a7;

    public static final int ucrop_color_widget = 0x7f0602a8;

    public static final int ucrop_color_widget_active = 0x7f0602a9;

    public static final int ucrop_color_widget_background = 0x7f0602aa;

    public static final int ucrop_color_widget_rotate_angle = 0x7f0602ab;

    public static final int ucrop_color_widget_rotate_mid_line = 0x7f0602ac;

    public static final int ucrop_color_widget_text = 0x7f0602ad;

    public static final int ucrop_scale_text_view_selector = 0x7f0602ae;

    public static final int um_union_download_bg = 0x7f0602af;

    public static final int um_union_download_btn_bg_color = 0x7f0602b0;

    public static final int um_union_download_btn_text_color = 0x7f0602b1;

    public static final int um_union_download_content_color = 0x7f0602b2;

    public static final int um_union_download_divider_color = 0x7f0602b3;

    public static final int um_union_download_notification_bg_color = 0x7f0602b4;

    public static final int um_union_download_notification_content_color = 0x7f0602b5;

    public static final int um_union_download_notification_content_error_color = 0x7f0602b6;

    public static final int um_union_download_notification_title_color = 0x7f0602b7;

    public static final int um_union_download_title_color = 0x7f0602b8;

    public static final int um_union_download_transparent_divider_color = 0x7f0602b9;

    /**
     * upsdk_color_gray_1, _10 and _7 at 0x2ba to 0x2bc repeat the tails of the emui_color_gray_
     * entries at 0x19c to 0x19e. They follow the same character order that puts 10 before 7.
     */
    public static final int upsdk_color_gray_1 = 0x7f0602ba;

    public static final int upsdk_color_gray_10 = 0x7f0602bb;

    public static final int upsdk_color_gray_7 = 0x7f0602bc;

    /**
     * Subtracting 0x7f060000 from any value here gives its index, and that index equals the number
     * of fields listed before it. For white, 0x7f0602bd minus the base is 0x2bd, or 701. In
     * decimal that is 2131099648 + 701 = 2131100349.
     */
    public static final int white = 0x7f0602bd;

    public static final int white_0_alpha = 0x7f0602be;

    public static final int white_alpha_70 = 0x7f0602bf;

    public static final int window_background_color = 0x7f0602c0;

    public static final int x_recycler_color_text_gray = 0x7f0602c1;

    public static final int zhihu_album_dropdown_count_text = 0x7f0602c2;

    public static final int zhihu_album_dropdown_thumbnail_placeholder = 0x7f0602c3;

    public static final int zhihu_album_dropdown_title_text = 0x7f0602c4;

    public static final int zhihu_album_empty_view = 0x7f0602c5;

    public static final int zhihu_album_popup_bg = 0x7f0602c6;

    public static final int zhihu_bottom_toolbar_apply = 0x7f0602c7;

    public static final int zhihu_bottom_toolbar_apply_text = 0x7f0602c8;

    public static final int zhihu_bottom_toolbar_apply_text_disable = 0x7f0602c9;

    public static final int zhihu_bottom_toolbar_bg = 0x7f0602ca;

    public static final int zhihu_bottom_toolbar_preview = 0x7f0602cb;

    public static final int zhihu_bottom_toolbar_preview_text = 0x7f0602cc;

    public static final int zhihu_bottom_toolbar_preview_text_disable = 0x7f0602cd;

    public static final int zhihu_capture = 0x7f0602ce;

    /**
     * This entry is the one in the final group with no dracula_ counterpart, which is why that
     * group holds 24 entries to the other's 23.
     */
    public static final int zhihu_check_original_radio_disable = 0x7f0602cf;

    public static final int zhihu_item_checkCircle_backgroundColor = 0x7f0602d0;

    public static final int zhihu_item_checkCircle_borderColor = 0x7f0602d1;

    public static final int zhihu_item_placeholder = 0x7f0602d2;

    public static final int zhihu_page_bg = 0x7f0602d3;

    public static final int zhihu_preview_bottom_toolbar_apply = 0x7f0602d4;

    public static final int zhihu_preview_bottom_toolbar_apply_text = 0x7f0602d5;

    public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f0602d6;

    public static final int zhihu_preview_bottom_toolbar_back_text = 0x7f0602d7;

    public static final int zhihu_primary = 0x7f0602d8;

    /**
     * This is the last constant, with low half 0x02d9, or index 729. The table therefore holds 730
     * color IDs with none skipped between 0x7f060000 and 0x7f0602d9, and the highest value is
     * 2131099648 + 729 = 2131100377.
     */
    public static final int zhihu_primary_dark = 0x7f0602d9;

    /**
     * The constructor is private and empty, so no code outside the class can create an instance,
     * and with the class final the fields can be used only statically. Reading one of these
     * constant fields does not even trigger loading of the class, because the compiler has already
     * placed the value at the call site.
     */
    private R$color() {}
}
