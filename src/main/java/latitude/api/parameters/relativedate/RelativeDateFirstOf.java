/*
 * Holds an adjective and a unit for the "firstOf" kind of relative date, for example THIS with
 * MONTH, serialized through the generated ImmutableRelativeDateFirstOf.
 */
package latitude.api.parameters.relativedate;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonSerialize(as = ImmutableRelativeDateFirstOf.class)
@JsonDeserialize(as = ImmutableRelativeDateFirstOf.class)
@JsonTypeName(RelativeDateFirstOf.TYPE)
@Value.Immutable
public interface RelativeDateFirstOf extends RelativeDate {
  String TYPE = "firstOf";

  RelativeDateFirstOfAdjective adjective();
  /**
   * Unlike the difference unit, this enum has no DAY, so only WEEK, MONTH or YEAR fit.
   */
  RelativeDateFirstOfUnit unit();

  /**
   * Binds to visit(RelativeDateFirstOf) because this is statically typed as RelativeDateFirstOf.
   */
  @Override
  @Value.Auxiliary
  default <T> T accept(RelativeDate.Visitor<T> visitor) {
    return visitor.visit(this);
  }
}
