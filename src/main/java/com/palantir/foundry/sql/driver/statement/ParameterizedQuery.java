package com.palantir.foundry.sql.driver.statement;

import java.util.List;

import shadow.palantir.driver.org.immutables.value.Value;

/**
 * A statement's SQL with its parameter markers counted. Only positional {@code ?} markers are
 * recognised; those inside string literals, quoted identifiers and comments are not markers.
 */
@Value.Immutable
public abstract class ParameterizedQuery {
    public abstract String sql();

    public abstract int numUniqueParams();

    public abstract boolean hasNamedParameters();

    public abstract List<String> parameterNames();

    public static ParameterizedQuery parse(String sql) {
        int markers = 0;
        int i = 0;
        while (i < sql.length()) {
            char current = sql.charAt(i);
            if (current == '\'' || current == '"') {
                // A doubled quote inside a quoted part escapes it, and the scan simply re-enters.
                int end = sql.indexOf(current, i + 1);
                i = end < 0 ? sql.length() : end + 1;
            } else if (sql.startsWith("--", i)) {
                int end = sql.indexOf('\n', i);
                i = end < 0 ? sql.length() : end + 1;
            } else if (sql.startsWith("/*", i)) {
                int end = sql.indexOf("*/", i + 2);
                i = end < 0 ? sql.length() : end + 2;
            } else {
                if (current == '?') {
                    markers++;
                }
                i++;
            }
        }
        return ImmutableParameterizedQuery.builder()
                .sql(sql)
                .numUniqueParams(markers)
                .hasNamedParameters(false)
                .build();
    }
}
