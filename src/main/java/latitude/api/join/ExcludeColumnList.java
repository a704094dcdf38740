/*
 * Column list that keeps each input column whose identifier is outside a stored set, under the
 * JSON type name "exclude"; getColumns filters the caller's columns against that set on each call.
 */
package latitude.api.join;

import com.palantir.logsafe.Unsafe;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import latitude.api.column.IdentifiableColumn;
import latitude.api.column.basic.BasicColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * All columns from a query except a set of columns with given identifiers.
 */
@Value.Immutable
@JsonTypeName("exclude")
@JsonSerialize(as = ImmutableExcludeColumnList.class)
@JsonDeserialize(as = ImmutableExcludeColumnList.class)
@Unsafe
public abstract class ExcludeColumnList implements LatitudeColumnList {
  @Unsafe
  public abstract Set<String> excludedColumnIdentifiers();

  @Override
  @Value.Derived
  public final List<IdentifiableColumn> getColumns(List<? extends BasicColumnInfo> inputColumns) {
    return inputColumns.stream()
        .filter(column -> !excludedColumnIdentifiers().contains(column.getIdentifier()))
        .collect(Collectors.toList());
  }

  public static ExcludeColumnList of(Set<String> excludedColumnIdentifiers) {
    return ImmutableExcludeColumnList.builder().excludedColumnIdentifiers(excludedColumnIdentifiers).build();
  }
}
