/*
 * Pairs a column name with its determinism metadata. Immutables generates ColumnNameAndDeterminism
 * from this shape, and from builds one out of a BasicColumnInfo.
 */
package latitude.api.column.basic.determinism;

import latitude.api.column.basic.BasicColumnInfo;

import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable
public abstract class ColumnNameAndDeterminismTuple {
  public abstract String getColumnName();

  public abstract ColumnDeterminismMetadata getColumnDeterminismMetadata();

  public static ColumnNameAndDeterminism from(BasicColumnInfo basicColumnInfo) {
    // A null name is replaced with "no_name" because the builder rejects null for this required
    // attribute.
    return ColumnNameAndDeterminism.builder()
        .columnName(basicColumnInfo.getName() != null ? basicColumnInfo.getName() : "no_name")
        .columnDeterminismMetadata(basicColumnInfo.getDeterminismMetadataOrDefault())
        .build();
  }
}
