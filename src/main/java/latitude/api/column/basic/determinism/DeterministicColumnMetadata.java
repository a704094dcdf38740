/*
 * Marker for columns whose values are deterministic. It carries no attributes, so all generated
 * instances compare equal. Jackson reads and writes it through
 * ImmutableDeterministicColumnMetadata under the type name "deterministic".
 */
package latitude.api.column.basic.determinism;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(as = ImmutableDeterministicColumnMetadata.class)
@JsonSerialize(as = ImmutableDeterministicColumnMetadata.class)
@JsonTypeName("deterministic")
@Value.Immutable
public abstract class DeterministicColumnMetadata implements ColumnDeterminismMetadata {

  @Override
  public <T, V extends ColumnDeterminismMetadataVisitor<T>> T accept(V visitor) {
    // Because this is statically a DeterministicColumnMetadata, the deterministic visit overload
    // is chosen at compile time.
    return visitor.visit(this);
  }

  public static ImmutableDeterministicColumnMetadata.Builder builder() {
    return ImmutableDeterministicColumnMetadata.builder();
  }
}
