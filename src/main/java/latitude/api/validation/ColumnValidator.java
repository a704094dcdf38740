/*
 * Declares a value type holding a column's uniqueness and non-null flags and an optional data
 * type, with JSON binding and construction delegated to its generated immutable implementation.
 */
package latitude.api.validation;

import java.util.Optional;

import latitude.api.column.retyped.ColumnDataType;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableColumnValidator.class)
@JsonDeserialize(as = ImmutableColumnValidator.class)
public abstract class ColumnValidator {
    @Value.Parameter
    public abstract boolean isUnique();

    @Value.Parameter
    public abstract boolean isNonNull();

    @Value.Parameter
    public abstract Optional<ColumnDataType> type();

    public static ColumnValidator of(
            boolean isUnique, boolean isNonNull, Optional<? extends ColumnDataType> type) {
        return ImmutableColumnValidator.of(isUnique, isNonNull, type);
    }

    public static ColumnValidator emptyValidator() {
        // Both flags are false and the type is empty, which the generated constructor stores as a
        // null type.
        return of(false, false, Optional.empty());
    }
}
