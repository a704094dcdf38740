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

@Generated(from = "RelativeDateDifference", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableRelativeDateDifference implements RelativeDateDifference {
  private final String timezone;
  private final int count;
  private final RelativeDateDifferenceDirection direction;
  private final RelativeDateDifferenceUnit unit;

  private ImmutableRelativeDateDifference(
      String timezone,
      int count,
      RelativeDateDifferenceDirection direction,
      RelativeDateDifferenceUnit unit) {
    this.timezone = timezone;
    this.count = count;
    this.direction = direction;
    this.unit = unit;
  }

  @JsonProperty("timezone")
  @Override
  public String timezone() {
    return timezone;
  }

  @JsonProperty("count")
  @Override
  public int count() {
    return count;
  }

  @JsonProperty("direction")
  @Override
  public RelativeDateDifferenceDirection direction() {
    return direction;
  }

  @JsonProperty("unit")
  @Override
  public RelativeDateDifferenceUnit unit() {
    return unit;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRelativeDateDifference
        && equalTo(0, (ImmutableRelativeDateDifference) another);
  }

  private boolean equalTo(int synthetic, ImmutableRelativeDateDifference another) {
    return timezone.equals(another.timezone)
        && count == another.count
        && direction.equals(another.direction)
        && unit.equals(another.unit);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + timezone.hashCode();
    h += (h << 5) + count;
    h += (h << 5) + direction.hashCode();
    h += (h << 5) + unit.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RelativeDateDifference")
        .omitNullValues()
        .add("timezone", timezone)
        .add("count", count)
        .add("direction", direction)
        .add("unit", unit)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "RelativeDateDifference", generator = "Immutables")
  static final class Json implements RelativeDateDifference {
    @Nullable String timezone;
    int count;
    boolean countIsSet;
    @Nullable RelativeDateDifferenceDirection direction;
    @Nullable RelativeDateDifferenceUnit unit;
    @JsonProperty("timezone")
    public void setTimezone(String timezone) {
      this.timezone = timezone;
    }
    @JsonProperty("count")
    public void setCount(int count) {
      this.count = count;
      this.countIsSet = true;
    }
    @JsonProperty("direction")
    public void setDirection(RelativeDateDifferenceDirection direction) {
      this.direction = direction;
    }
    @JsonProperty("unit")
    public void setUnit(RelativeDateDifferenceUnit unit) {
      this.unit = unit;
    }
    @Override
    public String timezone() { throw new UnsupportedOperationException(); }
    @Override
    public int count() { throw new UnsupportedOperationException(); }
    @Override
    public RelativeDateDifferenceDirection direction() { throw new UnsupportedOperationException(); }
    @Override
    public RelativeDateDifferenceUnit unit() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableRelativeDateDifference fromJson(Json json) {
    Builder builder = ImmutableRelativeDateDifference.builder();
    if (json.timezone != null) {
      builder.timezone(json.timezone);
    }
    if (json.countIsSet) {
      builder.count(json.count);
    }
    if (json.direction != null) {
      builder.direction(json.direction);
    }
    if (json.unit != null) {
      builder.unit(json.unit);
    }
    return builder.build();
  }

  public static ImmutableRelativeDateDifference copyOf(RelativeDateDifference instance) {
    if (instance instanceof ImmutableRelativeDateDifference) {
      return (ImmutableRelativeDateDifference) instance;
    }
    return ImmutableRelativeDateDifference.builder()
        .from(instance)
        .build();
  }

  public static ImmutableRelativeDateDifference.Builder builder() {
    return new ImmutableRelativeDateDifference.Builder();
  }

  @Generated(from = "RelativeDateDifference", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TIMEZONE = 0x1L;
    private static final long INIT_BIT_COUNT = 0x2L;
    private static final long INIT_BIT_DIRECTION = 0x4L;
    private static final long INIT_BIT_UNIT = 0x8L;
    private long initBits = 0xfL;

    private @Nullable String timezone;
    private int count;
    private @Nullable RelativeDateDifferenceDirection direction;
    private @Nullable RelativeDateDifferenceUnit unit;

    private Builder() {
    }

    @CanIgnoreReturnValue
    public final Builder from(RelativeDateDifference instance) {
      Objects.requireNonNull(instance, "instance");
      timezone(instance.timezone());
      count(instance.count());
      direction(instance.direction());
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

    @JsonProperty("count")
    @CanIgnoreReturnValue
    public final Builder count(int count) {
      this.count = count;
      initBits &= ~INIT_BIT_COUNT;
      return this;
    }

    @JsonProperty("direction")
    @CanIgnoreReturnValue
    public final Builder direction(RelativeDateDifferenceDirection direction) {
      this.direction = Objects.requireNonNull(direction, "direction");
      initBits &= ~INIT_BIT_DIRECTION;
      return this;
    }

    @JsonProperty("unit")
    @CanIgnoreReturnValue
    public final Builder unit(RelativeDateDifferenceUnit unit) {
      this.unit = Objects.requireNonNull(unit, "unit");
      initBits &= ~INIT_BIT_UNIT;
      return this;
    }

    public ImmutableRelativeDateDifference build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRelativeDateDifference(
          timezone,
          count,
          direction,
          unit);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TIMEZONE) != 0) attributes.add("timezone");
      if ((initBits & INIT_BIT_COUNT) != 0) attributes.add("count");
      if ((initBits & INIT_BIT_DIRECTION) != 0) attributes.add("direction");
      if ((initBits & INIT_BIT_UNIT) != 0) attributes.add("unit");
      return "Cannot build RelativeDateDifference, some of required attributes are not set " + attributes;
    }
  }
}
