package latitude.api.aggregates;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import latitude.api.column.ColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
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

/**
 * See {@link LatitudeAggregate}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "LatitudeAggregate", generator = "Immutables")
@Immutable
public final class ImmutableLatitudeAggregate extends LatitudeAggregate {
  private final transient ColumnInfo column;
  private final @Nullable ColumnInfo serializedColumn;
  private final AggregateType type;
  private final String alias;

  private ImmutableLatitudeAggregate(
      @Nullable ColumnInfo serializedColumn,
      AggregateType type,
      String alias) {
    this.serializedColumn = serializedColumn;
    this.type = Objects.requireNonNull(type, "type");
    this.alias = Objects.requireNonNull(alias, "alias");
    this.column = Objects.requireNonNull(super.column(), "column");
  }

  private ImmutableLatitudeAggregate(
      ImmutableLatitudeAggregate original,
      @Nullable ColumnInfo serializedColumn,
      AggregateType type,
      String alias) {
    this.serializedColumn = serializedColumn;
    this.type = type;
    this.alias = alias;
    this.column = Objects.requireNonNull(super.column(), "column");
  }

  /**
   * @return The computed-at-construction value of {@code column}.
   */
  @JsonProperty("column")
  @JsonIgnore
  @Override
  public ColumnInfo column() {
    return column;
  }

  @JsonProperty("column")
  @Override
  protected @Nullable ColumnInfo serializedColumn() {
    return serializedColumn;
  }

  @JsonProperty("type")
  @Override
  public AggregateType type() {
    return type;
  }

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
  public final ImmutableLatitudeAggregate withSerializedColumn(@Nullable ColumnInfo value) {
    if (this.serializedColumn == value) return this;
    return validate(new ImmutableLatitudeAggregate(this, value, this.type, this.alias));
  }

  /**
   * Copy the current immutable object with an assigned attribute.
   * A shallow reference equal copy of this object is returned if value is equal to the current value of the attribute.
   * @param value  A new value for the attribute
   * @return A modified copy or the this object
   */
  public final ImmutableLatitudeAggregate withType(AggregateType value) {
    AggregateType newValue = Objects.requireNonNull(value, "type");
    if (this.type == newValue) return this;
    return validate(new ImmutableLatitudeAggregate(this, this.serializedColumn, newValue, this.alias));
  }

  /**
   * Copy the current immutable object with an assigned attribute.
   * A shallow reference equal copy of this object is returned if value is equal to the current value of the attribute.
   * @param value  A new value for the attribute
   * @return A modified copy or the this object
   */
  public final ImmutableLatitudeAggregate withAlias(String value) {
    String newValue = Objects.requireNonNull(value, "alias");
    if (this.alias.equals(newValue)) return this;
    return validate(new ImmutableLatitudeAggregate(this, this.serializedColumn, this.type, newValue));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLatitudeAggregate
        && equalTo(0, (ImmutableLatitudeAggregate) another);
  }

  private boolean equalTo(
      int synthetic,
      ImmutableLatitudeAggregate another) {
    return column.equals(another.column)
        && Objects.equals(serializedColumn, another.serializedColumn)
        && type.equals(another.type)
        && alias.equals(another.alias);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + column.hashCode();
    h += (h << 5) + Objects.hashCode(serializedColumn);
    h += (h << 5) + type.hashCode();
    h += (h << 5) + alias.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LatitudeAggregate} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LatitudeAggregate")
        .omitNullValues()
        .add("column", column)
        .add("serializedColumn", serializedColumn)
        .add("type", type)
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
  @Generated(from = "LatitudeAggregate", generator = "Immutables")
  static final class Json extends LatitudeAggregate {
    @Nullable ColumnInfo serializedColumn;
    @Nullable AggregateType type;
    @Nullable String alias;
    @JsonProperty("column")
    public void setSerializedColumn(@Nullable ColumnInfo serializedColumn) {
      this.serializedColumn = serializedColumn;
    }
    @JsonProperty("type")
    public void setType(AggregateType type) {
      this.type = type;
    }
    @JsonProperty("alias")
    public void setAlias(String alias) {
      this.alias = alias;
    }
    @Override
    @JsonIgnore
    public ColumnInfo column() { throw new UnsupportedOperationException(); }
    @Override
    protected ColumnInfo serializedColumn() { throw new UnsupportedOperationException(); }
    @Override
    public AggregateType type() { throw new UnsupportedOperationException(); }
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
  static ImmutableLatitudeAggregate fromJson(Json json) {
    LatitudeAggregate.Builder builder = new LatitudeAggregate.Builder();
    if (json.serializedColumn != null) {
      builder.serializedColumn(json.serializedColumn);
    }
    if (json.type != null) {
      builder.type(json.type);
    }
    if (json.alias != null) {
      builder.alias(json.alias);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code LatitudeAggregate} instance.
  * @param serializedColumn The value for the {@code serializedColumn} attribute
  * @param type The value for the {@code type} attribute
  * @param alias The value for the {@code alias} attribute
   * @return An immutable LatitudeAggregate instance
   */
  public static ImmutableLatitudeAggregate of(@Nullable ColumnInfo serializedColumn, AggregateType type, String alias) {
    return validate(new ImmutableLatitudeAggregate(serializedColumn, type, alias));
  }

  private static ImmutableLatitudeAggregate validate(ImmutableLatitudeAggregate instance) {
    instance.validate();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link LatitudeAggregate} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LatitudeAggregate instance
   */
  public static ImmutableLatitudeAggregate copyOf(LatitudeAggregate instance) {
    if (instance instanceof ImmutableLatitudeAggregate) {
      return (ImmutableLatitudeAggregate) instance;
    }
    return new LatitudeAggregate.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableLatitudeAggregate ImmutableLatitudeAggregate}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LatitudeAggregate", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_TYPE = 0x1L;
    private static final long INIT_BIT_ALIAS = 0x2L;
    private long initBits = 0x3L;

    private @Nullable ColumnInfo serializedColumn;
    private @Nullable AggregateType type;
    private @Nullable String alias;

    /**
     * Creates a builder for {@link ImmutableLatitudeAggregate ImmutableLatitudeAggregate} instances.
     * Only {@link LatitudeAggregate.Builder} may be instantiated.
     * <pre>
     * new LatitudeAggregate.Builder()
     *    .serializedColumn(latitude.api.column.ColumnInfo) // optional {@link LatitudeAggregate#serializedColumn() serializedColumn}
     *    .type(latitude.api.aggregates.LatitudeAggregate.AggregateType) // required {@link LatitudeAggregate#type() type}
     *    .alias(String) // required {@link LatitudeAggregate#alias() alias}
     *    .build();
     * </pre>
     */
    public Builder() {
      if (!(this instanceof LatitudeAggregate.Builder)) {
        throw new UnsupportedOperationException("Use: new LatitudeAggregate.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code latitude.api.aggregates.LatitudeAggregate} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LatitudeAggregate.Builder from(LatitudeAggregate instance) {
      Objects.requireNonNull(instance, "instance");
      @Nullable ColumnInfo serializedColumnValue = instance.serializedColumn();
      if (serializedColumnValue != null) {
        serializedColumn(serializedColumnValue);
      }
      type(instance.type());
      alias(instance.alias());
      return (LatitudeAggregate.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeAggregate#serializedColumn() serializedColumn} attribute.
     * @param serializedColumn The value for serializedColumn (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("column")
    @CanIgnoreReturnValue
    public final LatitudeAggregate.Builder serializedColumn(@Nullable ColumnInfo serializedColumn) {
      this.serializedColumn = serializedColumn;
      return (LatitudeAggregate.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeAggregate#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @CanIgnoreReturnValue
    public final LatitudeAggregate.Builder type(AggregateType type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return (LatitudeAggregate.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeAggregate#alias() alias} attribute.
     * @param alias The value for alias 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("alias")
    @CanIgnoreReturnValue
    public final LatitudeAggregate.Builder alias(String alias) {
      this.alias = Objects.requireNonNull(alias, "alias");
      initBits &= ~INIT_BIT_ALIAS;
      return (LatitudeAggregate.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableLatitudeAggregate ImmutableLatitudeAggregate}.
     * @return An immutable instance of LatitudeAggregate
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableLatitudeAggregate build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ImmutableLatitudeAggregate.validate(new ImmutableLatitudeAggregate(null, serializedColumn, type, alias));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_ALIAS) != 0) attributes.add("alias");
      return "Cannot build LatitudeAggregate, some of required attributes are not set " + attributes;
    }
  }
}
