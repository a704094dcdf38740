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

@Generated(from = "RelativeDateDefaultValue", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableRelativeDateDefaultValue implements RelativeDateDefaultValue {
  private final RelativeDate relativeDate;

  private ImmutableRelativeDateDefaultValue(
      RelativeDate relativeDate) {
    this.relativeDate = relativeDate;
  }

  @JsonProperty("relativeDate")
  @Override
  public RelativeDate relativeDate() {
    return relativeDate;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRelativeDateDefaultValue
        && equalTo(0, (ImmutableRelativeDateDefaultValue) another);
  }

  private boolean equalTo(int synthetic, ImmutableRelativeDateDefaultValue another) {
    return relativeDate.equals(another.relativeDate);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + relativeDate.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RelativeDateDefaultValue")
        .omitNullValues()
        .add("relativeDate", relativeDate)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "RelativeDateDefaultValue", generator = "Immutables")
  static final class Json implements RelativeDateDefaultValue {
    @Nullable RelativeDate relativeDate;
    @JsonProperty("relativeDate")
    public void setRelativeDate(RelativeDate relativeDate) {
      this.relativeDate = relativeDate;
    }
    @Override
    public RelativeDate relativeDate() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableRelativeDateDefaultValue fromJson(Json json) {
    Builder builder = ImmutableRelativeDateDefaultValue.builder();
    if (json.relativeDate != null) {
      builder.relativeDate(json.relativeDate);
    }
    return builder.build();
  }

  public static ImmutableRelativeDateDefaultValue copyOf(RelativeDateDefaultValue instance) {
    if (instance instanceof ImmutableRelativeDateDefaultValue) {
      return (ImmutableRelativeDateDefaultValue) instance;
    }
    return ImmutableRelativeDateDefaultValue.builder()
        .from(instance)
        .build();
  }

  public static ImmutableRelativeDateDefaultValue.Builder builder() {
    return new ImmutableRelativeDateDefaultValue.Builder();
  }

  @Generated(from = "RelativeDateDefaultValue", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_RELATIVE_DATE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable RelativeDate relativeDate;

    private Builder() {
    }

    @CanIgnoreReturnValue
    public final Builder from(RelativeDateDefaultValue instance) {
      Objects.requireNonNull(instance, "instance");
      relativeDate(instance.relativeDate());
      return this;
    }

    @JsonProperty("relativeDate")
    @CanIgnoreReturnValue
    public final Builder relativeDate(RelativeDate relativeDate) {
      this.relativeDate = Objects.requireNonNull(relativeDate, "relativeDate");
      initBits &= ~INIT_BIT_RELATIVE_DATE;
      return this;
    }

    public ImmutableRelativeDateDefaultValue build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRelativeDateDefaultValue(
          relativeDate);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_RELATIVE_DATE) != 0) attributes.add("relativeDate");
      return "Cannot build RelativeDateDefaultValue, some of required attributes are not set " + attributes;
    }
  }
}
