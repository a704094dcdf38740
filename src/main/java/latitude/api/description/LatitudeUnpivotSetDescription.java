/*
 * Describes unpivoting the listed columns of a parent set into a header column and a value column,
 * with the behaviour given by UnpivotBehaviour. Immutables generates the implementation, and
 * Jackson reads and writes it under the type name "unpivot". The logsafe @Unsafe marks on the type
 * and on the column-name accessors flag those values as not safe to log.
 */
package latitude.api.description;

import com.palantir.logsafe.Unsafe;

import java.util.List;

import latitude.api.UnpivotBehaviour;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@Unsafe
@JsonTypeName(value = "unpivot")
@JsonSerialize(as = ImmutableLatitudeUnpivotSetDescription.class)
@JsonDeserialize(as = ImmutableLatitudeUnpivotSetDescription.class)
@Value.Immutable
public interface LatitudeUnpivotSetDescription extends LatitudeSetDescription {
    LatitudeSetDescription getParent();

    @Unsafe
    String getHeaderColumnName();

    @Unsafe
    String getValueColumnName();

    @Unsafe
    List<String> getColumns();

    UnpivotBehaviour getUnpivotBehaviour();

    @Override
    default <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    static Builder builder() {
        return new Builder();
    }

    /**
     * Lets callers write LatitudeUnpivotSetDescription.builder() without naming the generated
     * class.
     */
    final class Builder extends ImmutableLatitudeUnpivotSetDescription.Builder {}
}
