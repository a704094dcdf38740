/*
 * Wraps a RelativeDate as a parameter default value, tagged "relativeDate" in JSON and read and
 * written through the generated ImmutableRelativeDateDefaultValue.
 */
package latitude.api.parameters.relativedate;

import latitude.api.parameters.ParameterDefaultValue;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonSerialize(as = ImmutableRelativeDateDefaultValue.class)
@JsonDeserialize(as = ImmutableRelativeDateDefaultValue.class)
@JsonTypeName(RelativeDateDefaultValue.TYPE)
@Value.Immutable
public interface RelativeDateDefaultValue extends ParameterDefaultValue {
  String TYPE = "relativeDate";

  RelativeDate relativeDate();

  /**
   * The compile-time type of this, RelativeDateDefaultValue, chooses which visitor overload the
   * call binds to, so subclasses need no override.
   */
  @Override
  @Value.Auxiliary
  default <T> T accept(ParameterDefaultValue.Visitor<T> visitor) {
    return visitor.visit(this);
  }
}
