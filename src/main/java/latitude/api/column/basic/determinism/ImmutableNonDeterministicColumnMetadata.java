package latitude.api.column.basic.determinism;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(
    from = "NonDeterministicColumnMetadata",
    generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableNonDeterministicColumnMetadata extends NonDeterministicColumnMetadata {
  private final NonDeterminismReason nonDeterminismReason;
  private final ImmutableList<ColumnNameAndDeterminism> inputColumns;

  private ImmutableNonDeterministicColumnMetadata(
      NonDeterminismReason nonDeterminismReason,
      ImmutableList<ColumnNameAndDeterminism> inputColumns) {
    this.nonDeterminismReason = nonDeterminismReason;
    this.inputColumns = inputColumns;
  }

  /**
   * @return The value of the {@code nonDeterminismReason} attribute
   */
  @JsonProperty("nonDeterminismReason")
  @Override
  public NonDeterminismReason nonDeterminismReason() {
    return nonDeterminismReason;
  }

  /**
   * @return The value of the {@code inputColumns} attribute
   */
  @JsonProperty("inputColumns")
  @Override
  public ImmutableList<ColumnNameAndDeterminism> inputColumns() {
    return inputColumns;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NonDeterministicColumnMetadata#nonDeterminismReason() nonDeterminismReason} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for nonDeterminismReason
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNonDeterministicColumnMetadata withNonDeterminismReason(NonDeterminismReason value) {
    NonDeterminismReason newValue = Objects.requireNonNull(value, "nonDeterminismReason");
    if (this.nonDeterminismReason == newValue) return this;
    return new ImmutableNonDeterministicColumnMetadata(newValue, this.inputColumns);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link NonDeterministicColumnMetadata#inputColumns() inputColumns}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNonDeterministicColumnMetadata withInputColumns(ColumnNameAndDeterminism... elements) {
    ImmutableList<ColumnNameAndDeterminism> newValue = ImmutableList.copyOf(elements);
    return new ImmutableNonDeterministicColumnMetadata(this.nonDeterminismReason, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link NonDeterministicColumnMetadata#inputColumns() inputColumns}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of inputColumns elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNonDeterministicColumnMetadata withInputColumns(Iterable<? extends ColumnNameAndDeterminism> elements) {
    if (this.inputColumns == elements) return this;
    ImmutableList<ColumnNameAndDeterminism> newValue = ImmutableList.copyOf(elements);
    return new ImmutableNonDeterministicColumnMetadata(this.nonDeterminismReason, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableNonDeterministicColumnMetadata} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableNonDeterministicColumnMetadata
        && equalTo(0, (ImmutableNonDeterministicColumnMetadata) another);
  }

  private boolean equalTo(int synthetic, ImmutableNonDeterministicColumnMetadata another) {
    return nonDeterminismReason.equals(another.nonDeterminismReason)
        && inputColumns.equals(another.inputColumns);
  }

  /**
   * Computes a hash code from attributes: {@code nonDeterminismReason}, {@code inputColumns}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + nonDeterminismReason.hashCode();
    h += (h << 5) + inputColumns.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code NonDeterministicColumnMetadata} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("NonDeterministicColumnMetadata")
        .omitNullValues()
        .add("nonDeterminismReason", nonDeterminismReason)
        .add("inputColumns", inputColumns)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(
      from = "NonDeterministicColumnMetadata",
      generator = "Immutables")
  static final class Json extends NonDeterministicColumnMetadata {
    @Nullable NonDeterminismReason nonDeterminismReason;
    @Nullable List<ColumnNameAndDeterminism> inputColumns = ImmutableList.of();
    @JsonProperty("nonDeterminismReason")
    public void setNonDeterminismReason(NonDeterminismReason nonDeterminismReason) {
      this.nonDeterminismReason = nonDeterminismReason;
    }
    @JsonProperty("inputColumns")
    public void setInputColumns(List<ColumnNameAndDeterminism> inputColumns) {
      this.inputColumns = inputColumns;
    }
    @Override
    public NonDeterminismReason nonDeterminismReason() { throw new UnsupportedOperationException(); }
    @Override
    public List<ColumnNameAndDeterminism> inputColumns() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableNonDeterministicColumnMetadata fromJson(Json json) {
    ImmutableNonDeterministicColumnMetadata.Builder builder = ImmutableNonDeterministicColumnMetadata.builder();
    if (json.nonDeterminismReason != null) {
      builder.nonDeterminismReason(json.nonDeterminismReason);
    }
    if (json.inputColumns != null) {
      builder.addAllInputColumns(json.inputColumns);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link NonDeterministicColumnMetadata} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable NonDeterministicColumnMetadata instance
   */
  public static ImmutableNonDeterministicColumnMetadata copyOf(NonDeterministicColumnMetadata instance) {
    if (instance instanceof ImmutableNonDeterministicColumnMetadata) {
      return (ImmutableNonDeterministicColumnMetadata) instance;
    }
    return ImmutableNonDeterministicColumnMetadata.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableNonDeterministicColumnMetadata ImmutableNonDeterministicColumnMetadata}.
   * <pre>
   * ImmutableNonDeterministicColumnMetadata.builder()
   *    .nonDeterminismReason(latitude.api.column.basic.determinism.NonDeterministicColumnMetadata.NonDeterminismReason) // required {@link NonDeterministicColumnMetadata#nonDeterminismReason() nonDeterminismReason}
   *    .addInputColumns|addAllInputColumns(latitude.api.column.basic.determinism.ColumnNameAndDeterminism) // {@link NonDeterministicColumnMetadata#inputColumns() inputColumns} elements
   *    .build();
   * </pre>
   * @return A new ImmutableNonDeterministicColumnMetadata builder
   */
  public static ImmutableNonDeterministicColumnMetadata.Builder builder() {
    return new ImmutableNonDeterministicColumnMetadata.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableNonDeterministicColumnMetadata ImmutableNonDeterministicColumnMetadata}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "NonDeterministicColumnMetadata",
      generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_NON_DETERMINISM_REASON = 0x1L;
    private long initBits = 0x1L;

    private @Nullable NonDeterminismReason nonDeterminismReason;
    private ImmutableList.Builder<ColumnNameAndDeterminism> inputColumns = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code NonDeterministicColumnMetadata} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(NonDeterministicColumnMetadata instance) {
      Objects.requireNonNull(instance, "instance");
      nonDeterminismReason(instance.nonDeterminismReason());
      addAllInputColumns(instance.inputColumns());
      return (Builder) this;
    }

    /**
     * Initializes the value for the {@link NonDeterministicColumnMetadata#nonDeterminismReason() nonDeterminismReason} attribute.
     * @param nonDeterminismReason The value for nonDeterminismReason 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("nonDeterminismReason")
    @CanIgnoreReturnValue 
    public final Builder nonDeterminismReason(NonDeterminismReason nonDeterminismReason) {
      this.nonDeterminismReason = Objects.requireNonNull(nonDeterminismReason, "nonDeterminismReason");
      initBits &= ~INIT_BIT_NON_DETERMINISM_REASON;
      return (Builder) this;
    }

    /**
     * Adds one element to {@link NonDeterministicColumnMetadata#inputColumns() inputColumns} list.
     * @param element A inputColumns element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addInputColumns(ColumnNameAndDeterminism element) {
      inputColumns.add(element);
      return (Builder) this;
    }

    /**
     * Adds elements to {@link NonDeterministicColumnMetadata#inputColumns() inputColumns} list.
     * @param elements An array of inputColumns elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addInputColumns(ColumnNameAndDeterminism... elements) {
      inputColumns.add(elements);
      return (Builder) this;
    }

    /**
     * Sets or replaces all elements for {@link NonDeterministicColumnMetadata#inputColumns() inputColumns} list.
     * @param elements An iterable of inputColumns elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("inputColumns")
    @CanIgnoreReturnValue 
    public final Builder inputColumns(Iterable<? extends ColumnNameAndDeterminism> elements) {
      inputColumns = ImmutableList.builder();
      return addAllInputColumns(elements);
    }

    /**
     * Adds elements to {@link NonDeterministicColumnMetadata#inputColumns() inputColumns} list.
     * @param elements An iterable of inputColumns elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllInputColumns(Iterable<? extends ColumnNameAndDeterminism> elements) {
      inputColumns.addAll(elements);
      return (Builder) this;
    }

    /**
     * Builds a new {@link ImmutableNonDeterministicColumnMetadata ImmutableNonDeterministicColumnMetadata}.
     * @return An immutable instance of NonDeterministicColumnMetadata
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableNonDeterministicColumnMetadata build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableNonDeterministicColumnMetadata(nonDeterminismReason, inputColumns.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_NON_DETERMINISM_REASON) != 0) attributes.add("nonDeterminismReason");
      return "Cannot build NonDeterministicColumnMetadata, some of required attributes are not set " + attributes;
    }
  }
}
