/*
 * Holds seven xml-entry int constants, each a compile-time constant, whose values rise alongside
 * their ASCII-ordered names.
 */
package com.norbelix.app.library;

public final class R$xml {
    /**
     * The next value skips two, from 2132082690 to 2132082693.
     */
    public static final int jpush_file_paths = 2132082690;
    public static final int standalone_badge = 2132082693;
    public static final int standalone_badge_gravity_bottom_end = 2132082694;
    public static final int standalone_badge_gravity_bottom_start = 2132082695;
    public static final int standalone_badge_gravity_top_start = 2132082696;
    public static final int standalone_badge_offset = 2132082697;
    public static final int um_union_file_paths = 2132082698;

    private R$xml() {
    }
}
