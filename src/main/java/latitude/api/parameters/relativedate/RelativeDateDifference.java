/*
 * Holds a count, a direction and a unit for the "difference" kind of relative date; Jackson reads
 * and writes it through the generated ImmutableRelativeDateDifference.
 */
package latitude.api.parameters.relativedate;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonSerialize(as = ImmutableRelativeDateDifference.class)
@JsonDeserialize(as = ImmutableRelativeDateDifference.class)
@JsonTypeName(RelativeDateDifference.TYPE)
@Value.Immutable
public interface RelativeDateDifference extends RelativeDate {
  String TYPE = "difference";

  int count();
  RelativeDateDifferenceDirection direction();
  RelativeDateDifferenceUnit unit();

  /**
   * Because this is typed as RelativeDateDifference here, the call binds to
   * visit(RelativeDateDifference) at compile time.
   */
  @Override
  @Value.Auxiliary
  default <T> T accept(RelativeDate.Visitor<T> visitor) {
    return visitor.visit(this);
  }
}
