package com.norbelix.app.library.util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Html文本处理类
 */
public class HtmlTextFixer {
    private static Pattern nbspPattern;
    private static Map<String, String> underlineReplacements;

    static {
        // Matches a <u> element holding only one or more &nbsp; entities, each optionally followed
        // by whitespace.
        nbspPattern = Pattern.compile("<u>(&nbsp;\\s*)+</u>");
    }

    /**
     * The map is built on the first call and then shared, so every caller gets the same instance.
     * Keys are regexes and values are replacements that use group 1.
     */
    public static Map<String, String> getUnderlineReplacements() {
        if (underlineReplacements != null) {
            return underlineReplacements;
        }
        underlineReplacements = new HashMap<>();
        underlineReplacements.put("<span style='text-decoration:[\\s*]*underline;'>(.+?)</span>", "<u>$1</u>");
        underlineReplacements.put("<span style=\"text-decoration:[\\s*]*underline;\">(.+?)</span>", "<u>$1</u>");
        underlineReplacements.put("<span style='text-decoration-line:[\\s*]*underline;'>(.+?)</span>", "<u>$1</u>");
        underlineReplacements.put("<span style=\"text-decoration-line:[\\s*]*underline;\">(.+?)</span>", "<u>$1</u>");
        // Strips all attributes from <p> tags.
        underlineReplacements.put("<p(\\s*[^>]*)?>", "<p>");
        return underlineReplacements;
    }

    /**
     * nbsp处理
     */
    public static String nbspToUnderscores(String input) {
        Matcher matcher = nbspPattern.matcher(input);
        StringBuffer result = new StringBuffer();
        int matchElementLength = "&nbsp;".length();
        while (matcher.find()) {
            matcher.group();
            int start = matcher.start();
            int end = matcher.end();
            // The 7 characters of the tags add one extra unit, and the loop drops it. With three
            // entities and no whitespace: 3 + 18 + 4 = 25, and 25 / 6 = 4, so 3 underscores.
            // Whitespace is removed before counting, so it adds no units.
            int count = matcher.group().replaceAll("\\s", "").length() / matchElementLength;
            String replacement = "";
            for (int i = 0; i < count - 1; i++) {
                replacement += "_";
            }
            // The replacement holds only underscores, so no $ or backslash needs escaping.
            matcher.appendReplacement(result, replacement);
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
