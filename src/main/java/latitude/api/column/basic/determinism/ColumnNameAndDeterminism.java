package latitude.api.column.basic.determinism;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(
    from = "ColumnNameAndDeterminismTuple",
    generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ColumnNameAndDeterminism extends ColumnNameAndDeterminismTuple {
  private final String columnName;
  private final ColumnDeterminismMetadata columnDeterminismMetadata;

  private ColumnNameAndDeterminism(String columnName, ColumnDeterminismMetadata columnDeterminismMetadata) {
    this.columnName = Objects.requireNonNull(columnName, "columnName");
    this.columnDeterminismMetadata = Objects.requireNonNull(columnDeterminismMetadata, "columnDeterminismMetadata");
  }

  private ColumnNameAndDeterminism(ColumnNameAndDeterminism original, String columnName, ColumnDeterminismMetadata columnDeterminismMetadata) {
    this.columnName = columnName;
    this.columnDeterminismMetadata = columnDeterminismMetadata;
  }

  /**
   * @return The value of the {@code columnName} attribute
   */
  @Override
  @JsonProperty("columnName")
  public String getColumnName() {
    return columnName;
  }

  /**
   * @return The value of the {@code columnDeterminismMetadata} attribute
   */
  @Override
  @JsonProperty("columnDeterminismMetadata")
  public ColumnDeterminismMetadata getColumnDeterminismMetadata() {
    return columnDeterminismMetadata;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ColumnNameAndDeterminismTuple#getColumnName() columnName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for columnName
   * @return A modified copy of the {@code this} object
   */
  public final ColumnNameAndDeterminism withColumnName(String value) {
    String newValue = Objects.requireNonNull(value, "columnName");
    if (this.columnName.equals(newValue)) return this;
    return new ColumnNameAndDeterminism(this, newValue, this.columnDeterminismMetadata);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ColumnNameAndDeterminismTuple#getColumnDeterminismMetadata() columnDeterminismMetadata} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for columnDeterminismMetadata
   * @return A modified copy of the {@code this} object
   */
  public final ColumnNameAndDeterminism withColumnDeterminismMetadata(ColumnDeterminismMetadata value) {
    if (this.columnDeterminismMetadata == value) return this;
    ColumnDeterminismMetadata newValue = Objects.requireNonNull(value, "columnDeterminismMetadata");
    return new ColumnNameAndDeterminism(this, this.columnName, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ColumnNameAndDeterminism} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ColumnNameAndDeterminism
        && equalTo(0, (ColumnNameAndDeterminism) another);
  }

  private boolean equalTo(int synthetic, ColumnNameAndDeterminism another) {
    return columnName.equals(another.columnName)
        && columnDeterminismMetadata.equals(another.columnDeterminismMetadata);
  }

  /**
   * Computes a hash code from attributes: {@code columnName}, {@code columnDeterminismMetadata}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + columnName.hashCode();
    h += (h << 5) + columnDeterminismMetadata.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ColumnNameAndDeterminism} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ColumnNameAndDeterminism")
        .omitNullValues()
        .add("columnName", columnName)
        .add("columnDeterminismMetadata", columnDeterminismMetadata)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(
      from = "ColumnNameAndDeterminismTuple",
      generator = "Immutables")
  static final class Json extends ColumnNameAndDeterminismTuple {
    @Nullable String columnName;
    @Nullable ColumnDeterminismMetadata columnDeterminismMetadata;
    @JsonProperty("columnName")
    public void setColumnName(String columnName) {
      this.columnName = columnName;
    }
    @JsonProperty("columnDeterminismMetadata")
    public void setColumnDeterminismMetadata(ColumnDeterminismMetadata columnDeterminismMetadata) {
      this.columnDeterminismMetadata = columnDeterminismMetadata;
    }
    @Override
    public String getColumnName() { throw new UnsupportedOperationException(); }
    @Override
    public ColumnDeterminismMetadata getColumnDeterminismMetadata() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ColumnNameAndDeterminism fromJson(Json json) {
    ColumnNameAndDeterminism.Builder builder = ColumnNameAndDeterminism.builder();
    if (json.columnName != null) {
      builder.columnName(json.columnName);
    }
    if (json.columnDeterminismMetadata != null) {
      builder.columnDeterminismMetadata(json.columnDeterminismMetadata);
    }
    return builder.build();
  }

  /**
   * Creates an immutable instance of {@link ColumnNameAndDeterminism}.
   * @param columnName The value for the {@code columnName} attribute
   * @param columnDeterminismMetadata The value for the {@code columnDeterminismMetadata} attribute
   * @return An immutable ColumnNameAndDeterminism instance
   */
  public static ColumnNameAndDeterminism of(String columnName, ColumnDeterminismMetadata columnDeterminismMetadata) {
    return new ColumnNameAndDeterminism(columnName, columnDeterminismMetadata);
  }

  /**
   * Creates an immutable copy of a {@link ColumnNameAndDeterminismTuple} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ColumnNameAndDeterminism instance
   */
  public static ColumnNameAndDeterminism copyOf(ColumnNameAndDeterminismTuple instance) {
    if (instance instanceof ColumnNameAndDeterminism) {
      return (ColumnNameAndDeterminism) instance;
    }
    return ColumnNameAndDeterminism.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ColumnNameAndDeterminism ColumnNameAndDeterminism}.
   * <pre>
   * ColumnNameAndDeterminism.builder()
   *    .columnName(String) // required {@link ColumnNameAndDeterminismTuple#getColumnName() columnName}
   *    .columnDeterminismMetadata(latitude.api.column.basic.determinism.ColumnDeterminismMetadata) // required {@link ColumnNameAndDeterminismTuple#getColumnDeterminismMetadata() columnDeterminismMetadata}
   *    .build();
   * </pre>
   * @return A new ColumnNameAndDeterminism builder
   */
  public static ColumnNameAndDeterminism.Builder builder() {
    return new ColumnNameAndDeterminism.Builder();
  }

  /**
   * Builds instances of type {@link ColumnNameAndDeterminism ColumnNameAndDeterminism}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "ColumnNameAndDeterminismTuple",
      generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_COLUMN_NAME = 0x1L;
    private static final long INIT_BIT_COLUMN_DETERMINISM_METADATA = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String columnName;
    private @Nullable ColumnDeterminismMetadata columnDeterminismMetadata;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ColumnNameAndDeterminismTuple} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ColumnNameAndDeterminismTuple instance) {
      Objects.requireNonNull(instance, "instance");
      columnName(instance.getColumnName());
      columnDeterminismMetadata(instance.getColumnDeterminismMetadata());
      return (Builder) this;
    }

    /**
     * Initializes the value for the {@link ColumnNameAndDeterminismTuple#getColumnName() columnName} attribute.
     * @param columnName The value for columnName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("columnName")
    @CanIgnoreReturnValue 
    public final Builder columnName(String columnName) {
      this.columnName = Objects.requireNonNull(columnName, "columnName");
      initBits &= ~INIT_BIT_COLUMN_NAME;
      return (Builder) this;
    }

    /**
     * Initializes the value for the {@link ColumnNameAndDeterminismTuple#getColumnDeterminismMetadata() columnDeterminismMetadata} attribute.
     * @param columnDeterminismMetadata The value for columnDeterminismMetadata 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("columnDeterminismMetadata")
    @CanIgnoreReturnValue 
    public final Builder columnDeterminismMetadata(ColumnDeterminismMetadata columnDeterminismMetadata) {
      this.columnDeterminismMetadata = Objects.requireNonNull(columnDeterminismMetadata, "columnDeterminismMetadata");
      initBits &= ~INIT_BIT_COLUMN_DETERMINISM_METADATA;
      return (Builder) this;
    }

    /**
     * Builds a new {@link ColumnNameAndDeterminism ColumnNameAndDeterminism}.
     * @return An immutable instance of ColumnNameAndDeterminism
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ColumnNameAndDeterminism build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ColumnNameAndDeterminism(null, columnName, columnDeterminismMetadata);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_COLUMN_NAME) != 0) attributes.add("columnName");
      if ((initBits & INIT_BIT_COLUMN_DETERMINISM_METADATA) != 0) attributes.add("columnDeterminismMetadata");
      return "Cannot build ColumnNameAndDeterminism, some of required attributes are not set " + attributes;
    }
  }
}
