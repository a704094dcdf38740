/*
 * Marks the "yesterday" kind of relative date with only a timezone; building
 * ImmutableRelativeDateYesterday without one throws IllegalStateException naming the missing
 * attribute.
 */
package latitude.api.parameters.relativedate;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonSerialize(as = ImmutableRelativeDateYesterday.class)
@JsonDeserialize(as = ImmutableRelativeDateYesterday.class)
@JsonTypeName(RelativeDateYesterday.TYPE)
@Value.Immutable
public interface RelativeDateYesterday extends RelativeDate {
  String TYPE = "yesterday";

  /**
   * With this typed as RelativeDateYesterday, the call resolves to visit(RelativeDateYesterday).
   */
  @Override
  @Value.Auxiliary
  default <T> T accept(RelativeDate.Visitor<T> visitor) {
    return visitor.visit(this);
  }
}
