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

@Generated(from = "RegexReplaceParameter", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableRegexReplaceParameter extends RegexReplaceParameter {
  private final Parameter<String> parameter;
  private final String regex;
  private final String replacementValue;

  private ImmutableRegexReplaceParameter(
      Parameter<String> parameter,
      String regex,
      String replacementValue) {
    this.parameter = parameter;
    this.regex = regex;
    this.replacementValue = replacementValue;
  }

  @JsonProperty("parameter")
  @Override
  public Parameter<String> parameter() {
    return parameter;
  }

  @JsonProperty("regex")
  @Override
  public String regex() {
    return regex;
  }

  @JsonProperty("replacementValue")
  @Override
  public String replacementValue() {
    return replacementValue;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRegexReplaceParameter
        && equalTo(0, (ImmutableRegexReplaceParameter) another);
  }

  private boolean equalTo(int synthetic, ImmutableRegexReplaceParameter another) {
    return parameter.equals(another.parameter)
        && regex.equals(another.regex)
        && replacementValue.equals(another.replacementValue);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + parameter.hashCode();
    h += (h << 5) + regex.hashCode();
    h += (h << 5) + replacementValue.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RegexReplaceParameter")
        .omitNullValues()
        .add("parameter", parameter)
        .add("regex", regex)
        .add("replacementValue", replacementValue)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "RegexReplaceParameter", generator = "Immutables")
  static final class Json extends RegexReplaceParameter {
    @Nullable Parameter<String> parameter;
    @Nullable String regex;
    @Nullable String replacementValue;
    @JsonProperty("parameter")
    public void setParameter(Parameter<String> parameter) {
      this.parameter = parameter;
    }
    @JsonProperty("regex")
    public void setRegex(String regex) {
      this.regex = regex;
    }
    @JsonProperty("replacementValue")
    public void setReplacementValue(String replacementValue) {
      this.replacementValue = replacementValue;
    }
    @Override
    public Parameter<String> parameter() { throw new UnsupportedOperationException(); }
    @Override
    public String regex() { throw new UnsupportedOperationException(); }
    @Override
    public String replacementValue() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableRegexReplaceParameter fromJson(Json json) {
    Builder builder = ImmutableRegexReplaceParameter.builder();
    if (json.parameter != null) {
      builder.parameter(json.parameter);
    }
    if (json.regex != null) {
      builder.regex(json.regex);
    }
    if (json.replacementValue != null) {
      builder.replacementValue(json.replacementValue);
    }
    return builder.build();
  }

  public static ImmutableRegexReplaceParameter of(Parameter<String> parameter, String regex, String replacementValue) {
    return new ImmutableRegexReplaceParameter(Objects.requireNonNull(parameter, "parameter"), Objects.requireNonNull(regex, "regex"), Objects.requireNonNull(replacementValue, "replacementValue"));
  }

  public static ImmutableRegexReplaceParameter copyOf(RegexReplaceParameter instance) {
    if (instance instanceof ImmutableRegexReplaceParameter) {
      return (ImmutableRegexReplaceParameter) instance;
    }
    return ImmutableRegexReplaceParameter.builder()
        .from(instance)
        .build();
  }

  public static ImmutableRegexReplaceParameter.Builder builder() {
    return new ImmutableRegexReplaceParameter.Builder();
  }

  @Generated(from = "RegexReplaceParameter", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_PARAMETER = 0x1L;
    private static final long INIT_BIT_REGEX = 0x2L;
    private static final long INIT_BIT_REPLACEMENT_VALUE = 0x4L;
    private long initBits = 0x7L;

    private @Nullable Parameter<String> parameter;
    private @Nullable String regex;
    private @Nullable String replacementValue;

    private Builder() {
    }

    @CanIgnoreReturnValue
    public final Builder from(RegexReplaceParameter instance) {
      Objects.requireNonNull(instance, "instance");
      parameter(instance.parameter());
      regex(instance.regex());
      replacementValue(instance.replacementValue());
      return this;
    }

    @JsonProperty("parameter")
    @CanIgnoreReturnValue
    public final Builder parameter(Parameter<String> parameter) {
      this.parameter = Objects.requireNonNull(parameter, "parameter");
      initBits &= ~INIT_BIT_PARAMETER;
      return this;
    }

    @JsonProperty("regex")
    @CanIgnoreReturnValue
    public final Builder regex(String regex) {
      this.regex = Objects.requireNonNull(regex, "regex");
      initBits &= ~INIT_BIT_REGEX;
      return this;
    }

    @JsonProperty("replacementValue")
    @CanIgnoreReturnValue
    public final Builder replacementValue(String replacementValue) {
      this.replacementValue = Objects.requireNonNull(replacementValue, "replacementValue");
      initBits &= ~INIT_BIT_REPLACEMENT_VALUE;
      return this;
    }

    public ImmutableRegexReplaceParameter build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRegexReplaceParameter(
          parameter,
          regex,
          replacementValue);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PARAMETER) != 0) attributes.add("parameter");
      if ((initBits & INIT_BIT_REGEX) != 0) attributes.add("regex");
      if ((initBits & INIT_BIT_REPLACEMENT_VALUE) != 0) attributes.add("replacementValue");
      return "Cannot build RegexReplaceParameter, some of required attributes are not set " + attributes;
    }
  }
}
