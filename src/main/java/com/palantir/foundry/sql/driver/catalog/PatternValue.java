/*
 * Represents a catalog name filter in one of three forms, and the static factories pick the form:
 * null or empty text gives the empty form, otherwise a flag picks an escaped pattern or a plain
 * literal. Each form gives a name to send to the server through asApi and a compiled Pattern for
 * local matching through asRegex. Callers build values only through these factories, so the
 * concrete classes stay interchangeable.
 */
package com.palantir.foundry.sql.driver.catalog;

import java.util.Optional;
import java.util.regex.Pattern;

import shadow.palantir.driver.com.google.common.base.Strings;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.org.immutables.value.Value;

@SuppressWarnings({"all", "architecture"})
public interface PatternValue {
    Optional<String> asApi();

    Pattern asRegex();

    boolean isEmpty();

    static PatternValue literal(Optional<String> value) {
        return of(value, false, "");
    }

    static PatternValue literal(@Nullable String value) {
        return of(value, false, "");
    }

    static PatternValue pattern(String value, String escape) {
        return PatternValue.of(value, true, escape);
    }

    static PatternValue of(Optional<String> value, boolean isPattern, String escape) {
        return of(value.orElse(null), isPattern, escape);
    }

    // Null and "" both become the empty value before isPattern is read, so pattern("", "\\") and
    // literal("") behave alike, with no API name and a match-all regex.
    static PatternValue of(@Nullable String value, boolean isPattern, String escape) {
        if (Strings.isNullOrEmpty(value)) {
            return empty();
        }
        if (isPattern) {
            return ImmutablePatternPatternValue.builder().value(value).escape(escape).build();
        } else {
            return ImmutableLiteralPatternValue.builder().value(value).build();
        }
    }

    static PatternValue empty() {
        return ImmutableEmptyPatternValue.builder().build();
    }

    @Value.Immutable
    interface LiteralPatternValue extends PatternValue {
        String value();

        /**
         * Marked lazy, so the generated immutable class computes this on first call and caches it
         * under a lock.
         */
        @Value.Lazy
        @Override
        default Optional<String> asApi() {
            return Optional.of(value());
        }

        @Value.Lazy
        @Override
        default Pattern asRegex() {
            // Quoting makes every character match itself, and without flags matching stays
            // case-sensitive; e.g. value "a.b" matches "a.b" but not "axb" or "A.B".
            return Pattern.compile(Pattern.quote(value()));
        }

        @Override
        default boolean isEmpty() {
            return value().isEmpty();
        }
    }

    @Value.Immutable
    interface PatternPatternValue extends PatternValue {
        String value();

        String escape();

        @Value.Lazy
        @Override
        default Optional<String> asApi() {
            return Optional.of(CatalogUtils.unescapeAndRemoveWildCards(value(), escape()));
        }

        @Value.Lazy
        @Override
        default Pattern asRegex() {
            // CatalogUtils turns value and escape into the regex text, and the flag makes the
            // result match regardless of case, unlike the literal form.
            return Pattern.compile(CatalogUtils.patternToRegex(value(), escape()), Pattern.CASE_INSENSITIVE);
        }

        @Override
        default boolean isEmpty() {
            return value().isEmpty();
        }
    }

    @Value.Immutable
    interface EmptyPatternValue extends PatternValue {
        /**
         * A single shared compiled instance, so every empty value returns the same Pattern, which
         * matches any name.
         */
        Pattern MATCH_ALL_PATTERN = Pattern.compile(".*");

        @Override
        default Optional<String> asApi() {
            // An empty filter sends no name to the server.
            return Optional.empty();
        }

        @Override
        default Pattern asRegex() {
            return MATCH_ALL_PATTERN;
        }

        @Override
        default boolean isEmpty() {
            return true;
        }
    }
}
