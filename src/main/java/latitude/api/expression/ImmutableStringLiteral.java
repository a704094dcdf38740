package latitude.api.expression;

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

@Generated(from = "StringLiteral", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableStringLiteral extends StringLiteral {
  private final String value;

  private ImmutableStringLiteral(
      String value) {
    this.value = value;
  }

  @JsonProperty("value")
  @Override
  public String value() {
    return value;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableStringLiteral
        && equalTo(0, (ImmutableStringLiteral) another);
  }

  private boolean equalTo(int synthetic, ImmutableStringLiteral another) {
    return value.equals(another.value);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + value.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StringLiteral")
        .omitNullValues()
        .add("value", value)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "StringLiteral", generator = "Immutables")
  static final class Json extends StringLiteral {
    @Nullable String value;
    @JsonProperty("value")
    public void setValue(String value) {
      this.value = value;
    }
    @Override
    public String value() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableStringLiteral fromJson(Json json) {
    Builder builder = ImmutableStringLiteral.builder();
    if (json.value != null) {
      builder.value(json.value);
    }
    return builder.build();
  }

  public static ImmutableStringLiteral of(String value) {
    return new ImmutableStringLiteral(Objects.requireNonNull(value, "value"));
  }

  public static ImmutableStringLiteral copyOf(StringLiteral instance) {
    if (instance instanceof ImmutableStringLiteral) {
      return (ImmutableStringLiteral) instance;
    }
    return ImmutableStringLiteral.builder()
        .from(instance)
        .build();
  }

  public static ImmutableStringLiteral.Builder builder() {
    return new ImmutableStringLiteral.Builder();
  }

  @Generated(from = "StringLiteral", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_VALUE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String value;

    private Builder() {
    }

    @CanIgnoreReturnValue
    public final Builder from(StringLiteral instance) {
      Objects.requireNonNull(instance, "instance");
      value(instance.value());
      return this;
    }

    @JsonProperty("value")
    @CanIgnoreReturnValue
    public final Builder value(String value) {
      this.value = Objects.requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    public ImmutableStringLiteral build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableStringLiteral(
          value);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build StringLiteral, some of required attributes are not set " + attributes;
    }
  }
}
