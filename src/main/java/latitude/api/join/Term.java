/*
 * One match condition in a join: an operator applied between an optional source column and an
 * optional target column, read and written by Jackson through ImmutableTermV1.
 */
package latitude.api.join;

import java.util.Optional;

import latitude.api.column.ColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSubTypes;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonSubTypes({
        @JsonSubTypes.Type(TermV1.class)
})
@JsonSerialize(as = ImmutableTermV1.class)
@JsonDeserialize(as = ImmutableTermV1.class)
public interface Term {
    MatchType.TranslationOperator operator();
    // Either column may be absent; when JSON omits the field, the generated reader leaves it as an
    // empty Optional.
    Optional<ColumnInfo> sourceColumn();
    Optional<ColumnInfo> targetColumn();
    Term withNewSource(ColumnInfo source);
    Term withNewColumns(ColumnInfo source, ColumnInfo target);
}
