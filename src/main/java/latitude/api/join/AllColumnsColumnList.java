/*
 * Column list that selects every input column. getColumns hands back the caller's own list wrapped
 * read-only, and the Jackson annotations map it to the type name "all" and bind it through the
 * generated immutable class, which holds no attributes.
 */
package latitude.api.join;

import java.util.Collections;
import java.util.List;

import latitude.api.column.IdentifiableColumn;
import latitude.api.column.basic.BasicColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * All columns from a query.
 */
@Value.Immutable
@JsonTypeName("all")
@JsonSerialize(as = ImmutableAllColumnsColumnList.class)
@JsonDeserialize(as = ImmutableAllColumnsColumnList.class)
public abstract class AllColumnsColumnList implements LatitudeColumnList {
  @Override
  public final List<IdentifiableColumn> getColumns(List<? extends BasicColumnInfo> inputColumns) {
    // The wrapper is a read-only view, not a copy, so later changes the caller makes to
    // inputColumns show through it.
    return Collections.unmodifiableList(inputColumns);
  }

  public static AllColumnsColumnList of() {
    return ImmutableAllColumnsColumnList.builder().build();
  }
}
