/*
 * Metadata for a column whose values are not deterministic. It holds a reason and the input
 * columns, each with its own determinism metadata, so these structures can nest. Jackson maps it
 * through ImmutableNonDeterministicColumnMetadata under the type name "nonDeterministic". The
 * generated builder requires the reason and leaves inputColumns empty when none are added.
 */
package latitude.api.column.basic.determinism;

import java.util.List;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(as = ImmutableNonDeterministicColumnMetadata.class)
@JsonSerialize(as = ImmutableNonDeterministicColumnMetadata.class)
@JsonTypeName("nonDeterministic")
@Value.Immutable
public abstract class NonDeterministicColumnMetadata implements ColumnDeterminismMetadata {

  public abstract NonDeterminismReason nonDeterminismReason();

  public abstract List<ColumnNameAndDeterminism> inputColumns();

  @Override
  public <T, V extends ColumnDeterminismMetadataVisitor<T>> T accept(V visitor) {
    // The non-deterministic visit overload is chosen statically, since this has type
    // NonDeterministicColumnMetadata.
    return visitor.visit(this);
  }

  public static ImmutableNonDeterministicColumnMetadata.Builder builder() {
    return ImmutableNonDeterministicColumnMetadata.builder();
  }

  public enum NonDeterminismReason {
    NON_DETERMINISTIC_INPUTS,
    AGGREGATION_ON_FLOATING_POINT_COLUMN,
    AGGREGATION_ON_NON_DETERMINISTIC_COLUMN
  }
}
