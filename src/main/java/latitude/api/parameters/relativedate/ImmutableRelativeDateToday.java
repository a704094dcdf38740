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

@ParametersAreNonnullByDefault
@Generated(from = "RelativeDateToday", generator = "Immutables")
@CheckReturnValue
@Immutable
@SuppressWarnings({"all"})
public final class ImmutableRelativeDateToday implements RelativeDateToday {
  private final String timezone;

  private ImmutableRelativeDateToday(String timezone) {
    this.timezone = timezone;
  }

  @JsonProperty("timezone")
  @Override
  public String timezone() {
    return timezone;
  }

  public final ImmutableRelativeDateToday withTimezone(String value) {
    String newValue = Objects.requireNonNull(value, "timezone");
    if (this.timezone.equals(newValue)) return this;
    return new ImmutableRelativeDateToday(newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRelativeDateToday
        && equalTo(0, (ImmutableRelativeDateToday) another);
  }

  private boolean equalTo(int synthetic, ImmutableRelativeDateToday another) {
    return timezone.equals(another.timezone);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + timezone.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RelativeDateToday")
        .omitNullValues()
        .add("timezone", timezone)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "RelativeDateToday", generator = "Immutables")
  static final class Json implements RelativeDateToday {
    @Nullable String timezone;

    @JsonProperty("timezone")
    public void setTimezone(String timezone) {
      this.timezone = timezone;
    }

    @Override
    public String timezone() {
      throw new UnsupportedOperationException();
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableRelativeDateToday fromJson(Json json) {
    Builder builder = builder();
    if (json.timezone != null) {
      builder.timezone(json.timezone);
    }
    return builder.build();
  }

  public static ImmutableRelativeDateToday copyOf(RelativeDateToday instance) {
    if (instance instanceof ImmutableRelativeDateToday) {
      return (ImmutableRelativeDateToday) instance;
    }
    return ImmutableRelativeDateToday.builder()
        .from(instance)
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  @NotThreadSafe
  @Generated(from = "RelativeDateToday", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_TIMEZONE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String timezone;

    private Builder() {
    }

    @CanIgnoreReturnValue
    public final Builder from(RelativeDateToday instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder from(RelativeDate instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      long bits = 0;
      if (object instanceof RelativeDateToday) {
        RelativeDateToday instance = (RelativeDateToday) object;
        if ((bits & 0x1L) == 0) {
          timezone(instance.timezone());
          bits |= 0x1L;
        }
      }
      if (object instanceof RelativeDate) {
        RelativeDate instance = (RelativeDate) object;
        if ((bits & 0x1L) == 0) {
          timezone(instance.timezone());
          bits |= 0x1L;
        }
      }
    }

    @JsonProperty("timezone")
    @CanIgnoreReturnValue
    public final Builder timezone(String timezone) {
      this.timezone = Objects.requireNonNull(timezone, "timezone");
      initBits &= ~INIT_BIT_TIMEZONE;
      return this;
    }

    public ImmutableRelativeDateToday build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRelativeDateToday(timezone);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & 0x1L) != 0) attributes.add("timezone");
      return "Cannot build RelativeDateToday, some of required attributes are not set " + attributes;
    }
  }
}
