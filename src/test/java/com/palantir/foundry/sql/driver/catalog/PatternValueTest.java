/*
 * Checks PatternValue in two ways: as the regex that names are matched against, and as the text
 * sent to the server. Patterns use backslash as their escape, so an escaped % or _ stands for
 * itself while a bare one is a wildcard.
 */
package com.palantir.foundry.sql.driver.catalog;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class PatternValueTest {

    /** LIKE patterns match whole names, case-insensitively; literals match exactly. */
    @ParameterizedTest
    @CsvSource({
        "pattern, ORD%, orders, true",
        "pattern, %DER%, ORDERS, true",
        "pattern, ORDER_, ORDERS, true",
        "pattern, ORDER\\_, ORDERS, false",
        "pattern, ORDER\\_S, ORDER_S, true",
        "pattern, A.B, AXB, false",
        "pattern, DER, ORDERS, false",
        "literal, ORDERS, orders, false",
        "literal, ORD%, ORDERS, false",
        "literal, , ANYTHING, true",
    })
    void matchesNames(String kind, String value, String name, boolean matches) {
        // With the escape \, ORDER\_ no longer matches ORDERS but ORDER\_S matches ORDER_S. A.B
        // fails on AXB, so a dot is not a regex wildcard. The empty CSV cell is passed as null,
        // and that literal matches any name.
        PatternValue patternValue =
                kind.equals("pattern") ? PatternValue.pattern(value, "\\") : PatternValue.literal(value);
        assertThat(patternValue.asRegex().matcher(name).matches()).isEqualTo(matches);
    }

    /** The server is sent the pattern without its outer wildcards and escapes. */
    @ParameterizedTest
    @CsvSource({"%ORD\\_ERS%, ORD_ERS", "%, ''", "A%B, A%B", "100\\%, 100%"})
    void sendsUnescapedNamesToTheServer(String pattern, String sent) {
        // Outer % signs and escapes are removed: %ORD\_ERS% sends ORD_ERS, and a lone % sends an
        // empty name. The inner % of A%B is kept as it is.
        assertThat(PatternValue.pattern(pattern, "\\").asApi()).contains(sent);
    }
}
