package latitude.api.parameters.relativedate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "RelativeDateFirstOf", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableRelativeDateFirstOf implements RelativeDateFirstOf {
  private final String timezone;
  private final RelativeDateFirstOfAdjective adjective;
  private final RelativeDateFirstOfUnit unit;

  private ImmutableRelativeDateFirstOf(
      String timezone,
      RelativeDateFirstOfAdjective adjective,
      RelativeDateFirstOfUnit unit) {
    this.timezone = timezone;
    this.adjective = adjective;
    this.unit = unit;
  }

  @JsonProperty("timezone")
  @Override
  public String timezone() {
    return timezone;
  }

  @JsonProperty("adjective")
  @Override
  public RelativeDateFirstOfAdjective adjective() {
    return adjective;
  }

  @JsonProperty("unit")
  @Override
  public RelativeDateFirstOfUnit unit() {
    return unit;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRelativeDateFirstOf
        && equalTo(0, (ImmutableRelativeDateFirstOf) another);
  }

  private boolean equalTo(int synthetic, ImmutableRelativeDateFirstOf another) {
    return timezone.equals(another.timezone)
        && adjective.equals(another.adjective)
        && unit.equals(another.unit);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + timezone.hashCode();
    h += (h << 5) + adjective.hashCode();
    h += (h << 5) + unit.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RelativeDateFirstOf")
        .omitNullValues()
        .add("timezone", timezone)
        .add("adjective", adjective)
        .add("unit", unit)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "RelativeDateFirstOf", generator = "Immutables")
  static final class Json implements RelativeDateFirstOf {
    @Nullable String timezone;
    @Nullable RelativeDateFirstOfAdjective adjective;
    @Nullable RelativeDateFirstOfUnit unit;
    @JsonProperty("timezone")
    public void setTimezone(String timezone) {
      this.timezone = timezone;
    }
    @JsonProperty("adjective")
    public void setAdjective(RelativeDateFirstOfAdjective adjective) {
      this.adjective = adjective;
    }
    @JsonProperty("unit")
    public void setUnit(RelativeDateFirstOfUnit unit) {
      this.unit = unit;
    }
    @Override
    public String timezone() { throw new UnsupportedOperationException(); }
    @Override
    public RelativeDateFirstOfAdjective adjective() { throw new UnsupportedOperationException(); }
    @Override
    public RelativeDateFirstOfUnit unit() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableRelativeDateFirstOf fromJson(Json json) {
    Builder builder = ImmutableRelativeDateFirstOf.builder();
    if (json.timezone != null) {
      builder.timezone(json.timezone);
    }
    if (json.adjective != null) {
      builder.adjective(json.adjective);
    }
    if (json.unit != null) {
      builder.unit(json.unit);
    }
    return builder.build();
  }

  public static ImmutableRelativeDateFirstOf copyOf(RelativeDateFirstOf instance) {
    if (instance instanceof ImmutableRelativeDateFirstOf) {
      return (ImmutableRelativeDateFirstOf) instance;
    }
    return ImmutableRelativeDateFirstOf.builder()
        .from(instance)
        .build();
  }

  public static ImmutableRelativeDateFirstOf.Builder builder() {
    return new ImmutableRelativeDateFirstOf.Builder();
  }

  @Generated(from = "RelativeDateFirstOf", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TIMEZONE = 0x1L;
    private static final long INIT_BIT_ADJECTIVE = 0x2L;
    private static final long INIT_BIT_UNIT = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String timezone;
    private @Nullable RelativeDateFirstOfAdjective adjective;
    private @Nullable RelativeDateFirstOfUnit unit;

    private Builder() {
    }

    @CanIgnoreReturnValue
    public final Builder from(RelativeDateFirstOf instance) {
      Objects.requireNonNull(instance, "instance");
      timezone(instance.timezone());
      adjective(instance.adjective());
      unit(instance.unit());
      return this;
    }

    @JsonProperty("timezone")
    @CanIgnoreReturnValue
    public final Builder timezone(String timezone) {
      this.timezone = Objects.requireNonNull(timezone, "timezone");
      initBits &= ~INIT_BIT_TIMEZONE;
      return this;
    }

    @JsonProperty("adjective")
    @CanIgnoreReturnValue
    public final Builder adjective(RelativeDateFirstOfAdjective adjective) {
      this.adjective = Objects.requireNonNull(adjective, "adjective");
      initBits &= ~INIT_BIT_ADJECTIVE;
      return this;
    }

    @JsonProperty("unit")
    @CanIgnoreReturnValue
    public final Builder unit(RelativeDateFirstOfUnit unit) {
      this.unit = Objects.requireNonNull(unit, "unit");
      initBits &= ~INIT_BIT_UNIT;
      return this;
    }

    public ImmutableRelativeDateFirstOf build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRelativeDateFirstOf(
          timezone,
          adjective,
          unit);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TIMEZONE) != 0) attributes.add("timezone");
      if ((initBits & INIT_BIT_ADJECTIVE) != 0) attributes.add("adjective");
      if ((initBits & INIT_BIT_UNIT) != 0) attributes.add("unit");
      return "Cannot build RelativeDateFirstOf, some of required attributes are not set " + attributes;
    }
  }
}
