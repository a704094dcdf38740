/*
 * String helpers for SQL LIKE-style patterns, where % and _ are wildcards and a caller-chosen
 * escape character makes them literal. One helper strips the outer % wildcards and unescapes to
 * get a plain name; the other rewrites a pattern as a Java regex.
 */
package com.palantir.foundry.sql.driver.catalog;

import com.palantir.logsafe.Preconditions;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import shadow.palantir.driver.com.google.common.primitives.Chars;
import shadow.palantir.driver.org.apache.commons.lang3.StringUtils;

public final class CatalogUtils {
    /**
     * Characters that patternToRegex prefixes with a backslash; the first is the backslash itself.
     */
    private static final String REGEX_META_CHARACTERS = "\\.[]{}()<>*+-=!?^$|";
    private static final Set<Character> REGEX_META_CHARACTERS_SET = new HashSet<>(
            Chars.asList(REGEX_META_CHARACTERS.toCharArray()));

    public static String unescapeAndRemoveWildCards(String pattern, String escape) {
        String withoutLeadingPercent = StringUtils.removeStart(pattern, "%");
        // Drops one trailing % unless the escape precedes it, quoting the escape because it may be
        // a regex metacharacter. With escape \, %sales\_q1% becomes sales\_q1 here and sales_q1
        // after the replacements.
        String withoutTrailingUnescapedPercent =
                withoutLeadingPercent.replaceAll(String.format("(?<!%s)(%%)$", Pattern.quote(escape)), "");
        return withoutTrailingUnescapedPercent
                .replace(escape + "_", "_")
                .replace(escape + "%", "%")
                .replace(escape + escape, escape);
    }

    /**
     * Java regex equivalent for SQL pattern strings.
     * Examples: `sql` -> `sql`, `%sql` -> `.*?sql`, `%` -> `.*?`
     */
    public static String patternToRegex(String pattern, String escape) {

        Preconditions.checkArgument(escape.length() == 1, "Escape string must be a single character");
        // The letter a stands in for the character after the last one, so an a escape at the end
        // would look doubled and read past the string.
        Preconditions.checkArgument(!escape.equals("a"), "Escape character cannot be `a`");
        char escapeChar = escape.charAt(0);

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < pattern.length(); i++) {
            char current = pattern.charAt(i);
            char next = (i + 1 < pattern.length()) ? pattern.charAt(i + 1) : 'a';
            if (current == '%') {
                sb.append(".*?");
            } else if (current == '_') {
                sb.append(".");
            } else {
                // An escape before another escape, % or _ consumes that next character and emits
                // it literally. With escape \, a\_b% gives a_b.*?, while a lone escape stays an
                // ordinary character.
                if (current == escapeChar && (next == escapeChar || next == '%' || next == '_')) {
                    current = pattern.charAt(++i);
                }
                // escape current
                if (REGEX_META_CHARACTERS_SET.contains(current)) {
                    sb.append('\\');
                }
                sb.append(current);
            }
        }
        return sb.toString();
    }

    private CatalogUtils() {
        // utility
    }
}
