package latitude.api.parameters;

import java.util.Map;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableMap;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "ParameterMap", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableParameterMap extends ParameterMap {
  private final ImmutableMap<ParameterId, Object> parameters;

  private ImmutableParameterMap(
      ImmutableMap<ParameterId, Object> parameters) {
    this.parameters = parameters;
  }

  @JsonProperty("parameters")
  @Override
  public Map<ParameterId, Object> parameters() {
    return parameters;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableParameterMap
        && equalTo(0, (ImmutableParameterMap) another);
  }

  private boolean equalTo(int synthetic, ImmutableParameterMap another) {
    return parameters.equals(another.parameters);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + parameters.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ParameterMap")
        .omitNullValues()
        .add("parameters", parameters)
        .toString();
  }

  public static ImmutableParameterMap of(Map<? extends ParameterId, ? extends Object> parameters) {
    return new ImmutableParameterMap(ImmutableMap.copyOf(parameters));
  }

  public static ImmutableParameterMap copyOf(ParameterMap instance) {
    if (instance instanceof ImmutableParameterMap) {
      return (ImmutableParameterMap) instance;
    }
    return ImmutableParameterMap.builder()
        .from(instance)
        .build();
  }

  public static ImmutableParameterMap.Builder builder() {
    return new ImmutableParameterMap.Builder();
  }

  @Generated(from = "ParameterMap", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private ImmutableMap.Builder<ParameterId, Object> parameters = ImmutableMap.builder();

    private Builder() {
    }

    @CanIgnoreReturnValue
    public final Builder from(ParameterMap instance) {
      Objects.requireNonNull(instance, "instance");
      putAllParameters(instance.parameters());
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder putParameters(ParameterId key, Object value) {
      this.parameters.put(key, value);
      return this;
    }

    @JsonProperty("parameters")
    @CanIgnoreReturnValue
    public final Builder parameters(Map<? extends ParameterId, ? extends Object> entries) {
      this.parameters = ImmutableMap.builder();
      return putAllParameters(entries);
    }

    @CanIgnoreReturnValue
    public final Builder putAllParameters(Map<? extends ParameterId, ? extends Object> entries) {
      this.parameters.putAll(entries);
      return this;
    }

    public ImmutableParameterMap build() {
      return new ImmutableParameterMap(
          parameters.build());
    }
  }
}
