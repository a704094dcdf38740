/*
 * Holds one join term as an immutable value: a translation operator with optional source and
 * target columns, read and written as JSON through the generated ImmutableTermV1. The static of
 * factories turn null columns into empty optionals. The with methods build new terms through those
 * factories and leave this one unchanged.
 */
package latitude.api.join;

import java.util.Optional;

import latitude.api.column.ColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(as = ImmutableTermV1.class)
@JsonSerialize(as = ImmutableTermV1.class)
@Value.Immutable
public abstract class TermV1 implements Term {

    @Value.Parameter
    @Override
    public abstract MatchType.TranslationOperator operator();

    @Value.Parameter
    @Override
    public abstract Optional<ColumnInfo> sourceColumn();

    @Value.Parameter
    @Override
    public abstract Optional<ColumnInfo> targetColumn();

    /**
     * Null columns become Optional.empty, so of(op, null, null) builds the same attributes as
     * of(op).
     */
    public static TermV1 of(
            MatchType.TranslationOperator operator, ColumnInfo sourceColumn, ColumnInfo targetColumn) {
        return ImmutableTermV1.of(operator, Optional.ofNullable(sourceColumn), Optional.ofNullable(targetColumn));
    }

    public static TermV1 of(
            MatchType.TranslationOperator operator,
            ColumnInfo sourceColumn,
            Optional<ColumnInfo> targetColumn) {
        return ImmutableTermV1.of(operator, Optional.ofNullable(sourceColumn), targetColumn);
    }

    public static TermV1 of(MatchType.TranslationOperator operator) {
        return ImmutableTermV1.of(operator, Optional.empty(), Optional.empty());
    }

    @Override
    public final TermV1 withNewSource(ColumnInfo newSourceColumn) {
        // The operator and current target column are kept, and a null newSourceColumn leaves the
        // source empty.
        return of(operator(), newSourceColumn, targetColumn());
    }

    @Override
    public final TermV1 withNewColumns(ColumnInfo newSourceColumn, ColumnInfo newTargetColumn) {
        // Null for either argument leaves that side empty.
        return of(operator(), newSourceColumn, newTargetColumn);
    }
}
