/*
 * Declares an Immutables value that replaces a parent's columns with a new column list. Jackson
 * reads and writes it through the generated class under "replaceColumns". Both attributes are
 * positional parameters, in the order parent then newColumns.
 */
package latitude.api.description;

import java.util.List;

import latitude.api.column.ColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonTypeName("replaceColumns")
@JsonDeserialize(as = ImmutableLatitudeReplaceColumnsSetDescription.class)
@JsonSerialize(as = ImmutableLatitudeReplaceColumnsSetDescription.class)
@Value.Immutable
public interface LatitudeReplaceColumnsSetDescription extends LatitudeSetDescription {

    @Value.Parameter
    LatitudeSetDescription parent();
    
    /**
     * Its position after parent fixes the argument order of the generated of().
     */
    @Value.Parameter
    List<ColumnInfo> newColumns();

    @Override
    default <T, V extends LatitudeSetDescriptionVisitor<T>> T  accept(V visitor) {
        return visitor.visit(this);
    }

    /**
     * The replacedColumns argument becomes newColumns on the generated value.
     */
    static LatitudeReplaceColumnsSetDescription of(LatitudeSetDescription parent, List<ColumnInfo> replacedColumns) {
        return ImmutableLatitudeReplaceColumnsSetDescription.of(parent, replacedColumns);
    }
}
