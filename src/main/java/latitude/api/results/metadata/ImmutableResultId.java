package latitude.api.results.metadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

/**
 * Immutable implementation of {@link ResultId}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableResultId.builder()}.
 */
@Generated(from = "ResultId", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
final class ImmutableResultId extends ResultId {
  private final String resultId;

  private ImmutableResultId(String resultId) {
    this.resultId = resultId;
  }

  /**
   * @return The value of the {@code resultId} attribute
   */
  @JsonProperty("resultId")
  @JsonValue
  @Override
  public String resultId() {
    return resultId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ResultId#resultId() resultId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for resultId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableResultId withResultId(String value) {
    String newValue = Objects.requireNonNull(value, "resultId");
    if (this.resultId.equals(newValue)) return this;
    return new ImmutableResultId(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableResultId} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableResultId
        && equalTo(0, (ImmutableResultId) another);
  }

  private boolean equalTo(int synthetic, ImmutableResultId another) {
    return resultId.equals(another.resultId);
  }

  /**
   * Computes a hash code from attributes: {@code resultId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + resultId.hashCode();
    return h;
  }

  /**
   * Construct a new immutable {@code ResultId} instance from its JSON value.
   * @param resultId The value for the {@code resultId} attribute
   * @return An immutable ResultId instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableResultId fromJson(String resultId) {
    Builder builder = ImmutableResultId.builder();
    builder.resultId(resultId);
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ResultId} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ResultId instance
   */
  public static ImmutableResultId copyOf(ResultId instance) {
    if (instance instanceof ImmutableResultId) {
      return (ImmutableResultId) instance;
    }
    return ImmutableResultId.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableResultId ImmutableResultId}.
   * <pre>
   * ImmutableResultId.builder()
   *    .resultId(String) // required {@link ResultId#resultId() resultId}
   *    .build();
   * </pre>
   * @return A new ImmutableResultId builder
   */
  public static ImmutableResultId.Builder builder() {
    return new ImmutableResultId.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableResultId ImmutableResultId}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ResultId", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_RESULT_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String resultId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ResultId} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ResultId instance) {
      Objects.requireNonNull(instance, "instance");
      resultId(instance.resultId());
      return this;
    }

    /**
     * Initializes the value for the {@link ResultId#resultId() resultId} attribute.
     * @param resultId The value for resultId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("resultId")
    @CanIgnoreReturnValue 
    public final Builder resultId(String resultId) {
      this.resultId = Objects.requireNonNull(resultId, "resultId");
      initBits &= ~INIT_BIT_RESULT_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableResultId ImmutableResultId}.
     * @return An immutable instance of ResultId
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableResultId build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableResultId(resultId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_RESULT_ID) != 0) attributes.add("resultId");
      return "Cannot build ResultId, some of required attributes are not set " + attributes;
    }
  }
}
