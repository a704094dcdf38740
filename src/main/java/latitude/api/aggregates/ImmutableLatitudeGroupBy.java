package latitude.api.aggregates;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import latitude.api.column.ColumnInfo;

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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "LatitudeGroupBy", generator = "Immutables")
@Immutable
public final class ImmutableLatitudeGroupBy extends LatitudeGroupBy {
  private final ColumnInfo columnInfo;
  private final String alias;

  private ImmutableLatitudeGroupBy(ColumnInfo columnInfo, String alias) {
    this.columnInfo = Objects.requireNonNull(columnInfo, "columnInfo");
    this.alias = Objects.requireNonNull(alias, "alias");
  }

  private ImmutableLatitudeGroupBy(ImmutableLatitudeGroupBy original, ColumnInfo columnInfo, String alias) {
    this.columnInfo = columnInfo;
    this.alias = alias;
  }

  /**
   * @return The value of the {@code columnInfo} attribute
   */
  @JsonProperty("columnInfo")
  @Override
  public ColumnInfo columnInfo() {
    return columnInfo;
  }

  /**
   * @return The value of the {@code alias} attribute
   */
  @JsonProperty("alias")
  @Override
  public String alias() {
    return alias;
  }

  /**
   * Copy the current immutable object with an assigned attribute.
   * A shallow reference equal copy of this object is returned if value is equal to the current value of the attribute.
   * @param value  A new value for the attribute
   * @return A modified copy or the this object
   */
  public final ImmutableLatitudeGroupBy withColumnInfo(ColumnInfo value) {
    if (this.columnInfo == value) return this;
    ColumnInfo newValue = Objects.requireNonNull(value, "columnInfo");
    return new ImmutableLatitudeGroupBy(this, newValue, this.alias);
  }

  /**
   * Copy the current immutable object with an assigned attribute.
   * A shallow reference equal copy of this object is returned if value is equal to the current value of the attribute.
   * @param value  A new value for the attribute
   * @return A modified copy or the this object
   */
  public final ImmutableLatitudeGroupBy withAlias(String value) {
    String newValue = Objects.requireNonNull(value, "alias");
    if (this.alias.equals(newValue)) return this;
    return new ImmutableLatitudeGroupBy(this, this.columnInfo, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLatitudeGroupBy
        && equalTo(0, (ImmutableLatitudeGroupBy) another);
  }

  private boolean equalTo(
      int synthetic,
      ImmutableLatitudeGroupBy another) {
    return columnInfo.equals(another.columnInfo)
        && alias.equals(another.alias);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + columnInfo.hashCode();
    h += (h << 5) + alias.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LatitudeGroupBy} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LatitudeGroupBy")
        .omitNullValues()
        .add("columnInfo", columnInfo)
        .add("alias", alias)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "LatitudeGroupBy", generator = "Immutables")
  static final class Json extends LatitudeGroupBy {
    @Nullable ColumnInfo columnInfo;
    @Nullable String alias;
    @JsonProperty("columnInfo")
    public void setColumnInfo(ColumnInfo columnInfo) {
      this.columnInfo = columnInfo;
    }
    @JsonProperty("alias")
    public void setAlias(String alias) {
      this.alias = alias;
    }
    @Override
    public ColumnInfo columnInfo() { throw new UnsupportedOperationException(); }
    @Override
    public String alias() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLatitudeGroupBy fromJson(Json json) {
    LatitudeGroupBy.Builder builder = new LatitudeGroupBy.Builder();
    if (json.columnInfo != null) {
      builder.columnInfo(json.columnInfo);
    }
    if (json.alias != null) {
      builder.alias(json.alias);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code LatitudeGroupBy} instance.
  * @param columnInfo The value for the {@code columnInfo} attribute
  * @param alias The value for the {@code alias} attribute
   * @return An immutable LatitudeGroupBy instance
   */
  public static ImmutableLatitudeGroupBy of(ColumnInfo columnInfo, String alias) {
    return new ImmutableLatitudeGroupBy(columnInfo, alias);
  }

  /**
   * Creates an immutable copy of a {@link LatitudeGroupBy} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LatitudeGroupBy instance
   */
  public static ImmutableLatitudeGroupBy copyOf(LatitudeGroupBy instance) {
    if (instance instanceof ImmutableLatitudeGroupBy) {
      return (ImmutableLatitudeGroupBy) instance;
    }
    return new LatitudeGroupBy.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableLatitudeGroupBy ImmutableLatitudeGroupBy}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LatitudeGroupBy", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_COLUMN_INFO = 0x1L;
    private static final long INIT_BIT_ALIAS = 0x2L;
    private long initBits = 0x3L;

    private @Nullable ColumnInfo columnInfo;
    private @Nullable String alias;

    /**
     * Creates a builder for {@link ImmutableLatitudeGroupBy ImmutableLatitudeGroupBy} instances.
     * Only {@link LatitudeGroupBy.Builder} may be instantiated.
     * <pre>
     * new LatitudeGroupBy.Builder()
     *    .columnInfo(latitude.api.column.ColumnInfo) // required {@link LatitudeGroupBy#columnInfo() columnInfo}
     *    .alias(String) // required {@link LatitudeGroupBy#alias() alias}
     *    .build();
     * </pre>
     */
    public Builder() {
      if (!(this instanceof LatitudeGroupBy.Builder)) {
        throw new UnsupportedOperationException("Use: new LatitudeGroupBy.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code latitude.api.aggregates.LatitudeGroupBy} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LatitudeGroupBy.Builder from(LatitudeGroupBy instance) {
      Objects.requireNonNull(instance, "instance");
      columnInfo(instance.columnInfo());
      alias(instance.alias());
      return (LatitudeGroupBy.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeGroupBy#columnInfo() columnInfo} attribute.
     * @param columnInfo The value for columnInfo 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("columnInfo")
    @CanIgnoreReturnValue
    public final LatitudeGroupBy.Builder columnInfo(ColumnInfo columnInfo) {
      this.columnInfo = Objects.requireNonNull(columnInfo, "columnInfo");
      initBits &= ~INIT_BIT_COLUMN_INFO;
      return (LatitudeGroupBy.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeGroupBy#alias() alias} attribute.
     * @param alias The value for alias 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("alias")
    @CanIgnoreReturnValue
    public final LatitudeGroupBy.Builder alias(String alias) {
      this.alias = Objects.requireNonNull(alias, "alias");
      initBits &= ~INIT_BIT_ALIAS;
      return (LatitudeGroupBy.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableLatitudeGroupBy ImmutableLatitudeGroupBy}.
     * @return An immutable instance of LatitudeGroupBy
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableLatitudeGroupBy build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLatitudeGroupBy(null, columnInfo, alias);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_COLUMN_INFO) != 0) attributes.add("columnInfo");
      if ((initBits & INIT_BIT_ALIAS) != 0) attributes.add("alias");
      return "Cannot build LatitudeGroupBy, some of required attributes are not set " + attributes;
    }
  }
}
