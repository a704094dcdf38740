/*
 * Describes how a join matches as a combination kind plus a list of terms; Jackson always reads
 * and writes it through ImmutableMatchTypeV1, its one listed subtype.
 */
package latitude.api.join;

import java.util.List;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSubTypes;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonSubTypes({
        @JsonSubTypes.Type(MatchTypeV1.class)
})
@JsonSerialize(as = ImmutableMatchTypeV1.class)
@JsonDeserialize(as = ImmutableMatchTypeV1.class)
public interface MatchType {
    TranslationMatchType type();
    List<Term> terms();

    enum TranslationMatchType {
        ALL,
        ANY;
    }

    // Each Term carries one of these to compare its source column with its target column.
    enum TranslationOperator {
        EQUAL,
        EQUAL_ALLOW_NULL,
        EQUAL_IGNORE_CASE,
        LESS_THAN,
        LESS_THAN_EQUAL,
        GREATER_THAN,
        GREATER_THAN_EQUAL
    }
}
