/*
 * Small static helpers for null-tolerant string checks, joining, splitting and query-style
 * formatting. The empty checks treat null and "" alike, and most other helpers build on them.
 */
package com.solvedor.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * String helpers.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** The string, or def when it is empty. */
    public static String isEmpty(String s, String def) {
        // Only null and "" count as empty; " " is returned as it is.
        return isEmpty(s) ? def : s;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isNotBlank(String s) {
        // Unlike isNotEmpty, text of spaces alone gives false.
        return s != null && s.trim().length() > 0;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isNumeric(String s) {
        // Only ASCII digits, at least one: "007" passes, "-1" and "1.5" fail.
        return isNotEmpty(s) && s.matches("[0-9]+");
    }

    public static String join(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Object item : list) {
                // The separator goes in only once something has been written, so ["", "a"] with
                // "," gives "a".
                if (sb.length() > 0) sb.append(separator);
                sb.append(item);
            }
        }
        return sb.toString();
    }

    /** The parts of s between separators; an empty list for an empty s. */
    public static List<String> splitToList(String separator, String s) {
        if (isEmpty(s)) return new ArrayList<>();
        // Pattern.quote makes the separator literal, so "." splits on dots; String.split drops
        // trailing empties, so "a,b," gives [a, b].
        return new ArrayList<>(Arrays.asList(s.split(java.util.regex.Pattern.quote(separator))));
    }

    /** "k1=v1&k2=v2" in the map's order. */
    public static String linkedHashMapToString(LinkedHashMap<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (sb.length() > 0) sb.append("&");
            // Keys and values are written as they stand, without URL encoding.
            sb.append(e.getKey()).append("=").append(e.getValue());
        }
        return sb.toString();
    }

    public static String URLEncode(String s) {
        try {
            // Form encoding: a space becomes "+" and non-ASCII text becomes %XX bytes of its
            // UTF-8.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
