package latitude.api.parameters;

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

@Generated(from = "PrefixSuffixParameter", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutablePrefixSuffixParameter extends PrefixSuffixParameter {
  private final Parameter<String> parameter;
  private final String prefix;
  private final String suffix;

  private ImmutablePrefixSuffixParameter(
      Parameter<String> parameter,
      String prefix,
      String suffix) {
    this.parameter = parameter;
    this.prefix = prefix;
    this.suffix = suffix;
  }

  @JsonProperty("parameter")
  @Override
  public Parameter<String> parameter() {
    return parameter;
  }

  @JsonProperty("prefix")
  @Override
  public String prefix() {
    return prefix;
  }

  @JsonProperty("suffix")
  @Override
  public String suffix() {
    return suffix;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePrefixSuffixParameter
        && equalTo(0, (ImmutablePrefixSuffixParameter) another);
  }

  private boolean equalTo(int synthetic, ImmutablePrefixSuffixParameter another) {
    return parameter.equals(another.parameter)
        && prefix.equals(another.prefix)
        && suffix.equals(another.suffix);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + parameter.hashCode();
    h += (h << 5) + prefix.hashCode();
    h += (h << 5) + suffix.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("PrefixSuffixParameter")
        .omitNullValues()
        .add("parameter", parameter)
        .add("prefix", prefix)
        .add("suffix", suffix)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "PrefixSuffixParameter", generator = "Immutables")
  static final class Json extends PrefixSuffixParameter {
    @Nullable Parameter<String> parameter;
    @Nullable String prefix;
    @Nullable String suffix;
    @JsonProperty("parameter")
    public void setParameter(Parameter<String> parameter) {
      this.parameter = parameter;
    }
    @JsonProperty("prefix")
    public void setPrefix(String prefix) {
      this.prefix = prefix;
    }
    @JsonProperty("suffix")
    public void setSuffix(String suffix) {
      this.suffix = suffix;
    }
    @Override
    public Parameter<String> parameter() { throw new UnsupportedOperationException(); }
    @Override
    public String prefix() { throw new UnsupportedOperationException(); }
    @Override
    public String suffix() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutablePrefixSuffixParameter fromJson(Json json) {
    Builder builder = ImmutablePrefixSuffixParameter.builder();
    if (json.parameter != null) {
      builder.parameter(json.parameter);
    }
    if (json.prefix != null) {
      builder.prefix(json.prefix);
    }
    if (json.suffix != null) {
      builder.suffix(json.suffix);
    }
    return builder.build();
  }

  public static ImmutablePrefixSuffixParameter of(Parameter<String> parameter, String prefix, String suffix) {
    return new ImmutablePrefixSuffixParameter(Objects.requireNonNull(parameter, "parameter"), Objects.requireNonNull(prefix, "prefix"), Objects.requireNonNull(suffix, "suffix"));
  }

  public static ImmutablePrefixSuffixParameter copyOf(PrefixSuffixParameter instance) {
    if (instance instanceof ImmutablePrefixSuffixParameter) {
      return (ImmutablePrefixSuffixParameter) instance;
    }
    return ImmutablePrefixSuffixParameter.builder()
        .from(instance)
        .build();
  }

  public static ImmutablePrefixSuffixParameter.Builder builder() {
    return new ImmutablePrefixSuffixParameter.Builder();
  }

  @Generated(from = "PrefixSuffixParameter", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_PARAMETER = 0x1L;
    private static final long INIT_BIT_PREFIX = 0x2L;
    private static final long INIT_BIT_SUFFIX = 0x4L;
    private long initBits = 0x7L;

    private @Nullable Parameter<String> parameter;
    private @Nullable String prefix;
    private @Nullable String suffix;

    private Builder() {
    }

    @CanIgnoreReturnValue
    public final Builder from(PrefixSuffixParameter instance) {
      Objects.requireNonNull(instance, "instance");
      parameter(instance.parameter());
      prefix(instance.prefix());
      suffix(instance.suffix());
      return this;
    }

    @JsonProperty("parameter")
    @CanIgnoreReturnValue
    public final Builder parameter(Parameter<String> parameter) {
      this.parameter = Objects.requireNonNull(parameter, "parameter");
      initBits &= ~INIT_BIT_PARAMETER;
      return this;
    }

    @JsonProperty("prefix")
    @CanIgnoreReturnValue
    public final Builder prefix(String prefix) {
      this.prefix = Objects.requireNonNull(prefix, "prefix");
      initBits &= ~INIT_BIT_PREFIX;
      return this;
    }

    @JsonProperty("suffix")
    @CanIgnoreReturnValue
    public final Builder suffix(String suffix) {
      this.suffix = Objects.requireNonNull(suffix, "suffix");
      initBits &= ~INIT_BIT_SUFFIX;
      return this;
    }

    public ImmutablePrefixSuffixParameter build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePrefixSuffixParameter(
          parameter,
          prefix,
          suffix);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PARAMETER) != 0) attributes.add("parameter");
      if ((initBits & INIT_BIT_PREFIX) != 0) attributes.add("prefix");
      if ((initBits & INIT_BIT_SUFFIX) != 0) attributes.add("suffix");
      return "Cannot build PrefixSuffixParameter, some of required attributes are not set " + attributes;
    }
  }
}
