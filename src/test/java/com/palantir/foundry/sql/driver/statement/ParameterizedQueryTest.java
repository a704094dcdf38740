/*
 * Checks that ParameterizedQuery.parse counts ? markers only in plain SQL text, skipping those
 * inside single-quoted strings (including doubled '' quotes), double-quoted identifiers, block
 * comments and -- line comments.
 */
package com.palantir.foundry.sql.driver.statement;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ParameterizedQueryTest {

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "SELECT * FROM t WHERE a = ? AND b > ? | 2",
        "SELECT '?', \"a?\" FROM t WHERE c = ? | 1",
        "SELECT 1 /* ? */ FROM t WHERE d = ? -- why? | 1",
        "SELECT 'it''s ?' FROM t | 0",
    })
    void countsOnlyMarkersOutsideQuotesAndComments(String sql, int markers) {
        assertThat(ParameterizedQuery.parse(sql).numUniqueParams()).isEqualTo(markers);
    }
}
