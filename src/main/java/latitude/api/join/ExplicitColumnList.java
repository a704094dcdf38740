/*
 * Column list that names its columns outright, under the JSON type name "columns"; getColumns
 * ignores the query's input columns and returns the stored list.
 */
package latitude.api.join;

import java.util.List;

import latitude.api.column.IdentifiableColumn;
import latitude.api.column.basic.BasicColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * A list of explicit columns.
 */
@Value.Immutable
@JsonTypeName("columns")
@JsonSerialize(as = ImmutableExplicitColumnList.class)
@JsonDeserialize(as = ImmutableExplicitColumnList.class)
public abstract class ExplicitColumnList implements LatitudeColumnList {
  public abstract List<IdentifiableColumn> columns();

  @Override
  @Value.Derived
  public final List<IdentifiableColumn> getColumns(List<? extends BasicColumnInfo> $ignored) {
    // The result is the same stored list whatever the input, so columns absent from the query are
    // still returned, and order and duplicates follow the stored list.
    return columns();
  }

  public static ExplicitColumnList of(List<? extends IdentifiableColumn> columns) {
    return ImmutableExplicitColumnList.builder().columns(columns).build();
  }
}
