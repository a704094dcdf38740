/*
 * Marks the "today" kind of relative date, which carries only the timezone from RelativeDate; the
 * generated ImmutableRelativeDateToday makes two values equal exactly when their timezones are
 * equal.
 */
package latitude.api.parameters.relativedate;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonSerialize(as = ImmutableRelativeDateToday.class)
@JsonDeserialize(as = ImmutableRelativeDateToday.class)
@JsonTypeName(RelativeDateToday.TYPE)
@Value.Immutable
public interface RelativeDateToday extends RelativeDate {
  String TYPE = "today";

  /**
   * The static type of this binds the call to visit(RelativeDateToday).
   */
  @Override
  @Value.Auxiliary
  default <T> T accept(RelativeDate.Visitor<T> visitor) {
    return visitor.visit(this);
  }
}
