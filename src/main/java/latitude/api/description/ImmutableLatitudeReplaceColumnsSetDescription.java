package latitude.api.description;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import latitude.api.column.ColumnInfo;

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

@Generated(from = "LatitudeReplaceColumnsSetDescription", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableLatitudeReplaceColumnsSetDescription implements LatitudeReplaceColumnsSetDescription {
  private final LatitudeSetDescription parent;
  private final ImmutableList<ColumnInfo> newColumns;

  private ImmutableLatitudeReplaceColumnsSetDescription(
      LatitudeSetDescription parent,
      Iterable<? extends ColumnInfo> newColumns) {
    this.parent = Objects.requireNonNull(parent, "parent");
    this.newColumns = ImmutableList.copyOf(newColumns);
  }

  private ImmutableLatitudeReplaceColumnsSetDescription(
      ImmutableLatitudeReplaceColumnsSetDescription original,
      LatitudeSetDescription parent,
      ImmutableList<ColumnInfo> newColumns) {
    this.parent = parent;
    this.newColumns = newColumns;
  }

  /**
   * @return The value of the {@code parent} attribute
   */
  @JsonProperty("parent")
  @Override
  public LatitudeSetDescription parent() {
    return parent;
  }

  /**
   * The new columns which are being added to the set
   * @return The value of the {@code newColumns} attribute
   */
  @JsonProperty("newColumns")
  @Override
  public ImmutableList<ColumnInfo> newColumns() {
    return newColumns;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeReplaceColumnsSetDescription#parent() parent} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for parent
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatitudeReplaceColumnsSetDescription withParent(LatitudeSetDescription value) {
    if (this.parent == value) return this;
    LatitudeSetDescription newValue = Objects.requireNonNull(value, "parent");
    return new ImmutableLatitudeReplaceColumnsSetDescription(this, newValue, this.newColumns);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link LatitudeReplaceColumnsSetDescription#newColumns() newColumns}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeReplaceColumnsSetDescription withNewColumns(ColumnInfo... elements) {
    ImmutableList<ColumnInfo> newValue = ImmutableList.copyOf(elements);
    return new ImmutableLatitudeReplaceColumnsSetDescription(this, this.parent, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link LatitudeReplaceColumnsSetDescription#newColumns() newColumns}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of newColumns elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeReplaceColumnsSetDescription withNewColumns(Iterable<? extends ColumnInfo> elements) {
    if (this.newColumns == elements) return this;
    ImmutableList<ColumnInfo> newValue = ImmutableList.copyOf(elements);
    return new ImmutableLatitudeReplaceColumnsSetDescription(this, this.parent, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLatitudeReplaceColumnsSetDescription} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLatitudeReplaceColumnsSetDescription
        && equalTo(0, (ImmutableLatitudeReplaceColumnsSetDescription) another);
  }

  private boolean equalTo(int synthetic, ImmutableLatitudeReplaceColumnsSetDescription another) {
    return parent.equals(another.parent)
        && newColumns.equals(another.newColumns);
  }

  /**
   * Computes a hash code from attributes: {@code parent}, {@code newColumns}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + parent.hashCode();
    h += (h << 5) + newColumns.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LatitudeReplaceColumnsSetDescription} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LatitudeReplaceColumnsSetDescription")
        .omitNullValues()
        .add("parent", parent)
        .add("newColumns", newColumns)
        .toString();
  }

  /**
   * Recreates immutable object from json.
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  static ImmutableLatitudeReplaceColumnsSetDescription fromJson(Json json) {
    ImmutableLatitudeReplaceColumnsSetDescription.Builder builder = ImmutableLatitudeReplaceColumnsSetDescription.builder();
    if (json.parent != null) {
      builder.parent(json.parent);
    }
    if (json.newColumns != null) {
      builder.addAllNewColumns(json.newColumns);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code LatitudeReplaceColumnsSetDescription} instance.
   * @param parent The value for the {@code parent} attribute
   * @param newColumns The value for the {@code newColumns} attribute
   * @return An immutable LatitudeReplaceColumnsSetDescription instance
   */
  public static ImmutableLatitudeReplaceColumnsSetDescription of(LatitudeSetDescription parent, List<ColumnInfo> newColumns) {
    return of(parent, (Iterable<? extends ColumnInfo>) newColumns);
  }

  /**
   * Construct a new immutable {@code LatitudeReplaceColumnsSetDescription} instance.
   * @param parent The value for the {@code parent} attribute
   * @param newColumns The value for the {@code newColumns} attribute
   * @return An immutable LatitudeReplaceColumnsSetDescription instance
   */
  public static ImmutableLatitudeReplaceColumnsSetDescription of(LatitudeSetDescription parent, Iterable<? extends ColumnInfo> newColumns) {
    return new ImmutableLatitudeReplaceColumnsSetDescription(parent, newColumns);
  }

  /**
   * Creates an immutable copy of a {@link LatitudeReplaceColumnsSetDescription} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LatitudeReplaceColumnsSetDescription instance
   */
  public static ImmutableLatitudeReplaceColumnsSetDescription copyOf(LatitudeReplaceColumnsSetDescription instance) {
    if (instance instanceof ImmutableLatitudeReplaceColumnsSetDescription) {
      return (ImmutableLatitudeReplaceColumnsSetDescription) instance;
    }
    return ImmutableLatitudeReplaceColumnsSetDescription.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLatitudeReplaceColumnsSetDescription ImmutableLatitudeReplaceColumnsSetDescription}.
   * <pre>
   * ImmutableLatitudeReplaceColumnsSetDescription.builder()
   *    .parent(latitude.api.description.LatitudeSetDescription) // required {@link LatitudeReplaceColumnsSetDescription#parent() parent}
   *    .addNewColumns|addAllNewColumns(latitude.api.column.ColumnInfo) // {@link LatitudeReplaceColumnsSetDescription#newColumns() newColumns} elements
   *    .build();
   * </pre>
   * @return A new ImmutableLatitudeReplaceColumnsSetDescription builder
   */
  public static ImmutableLatitudeReplaceColumnsSetDescription.Builder builder() {
    return new ImmutableLatitudeReplaceColumnsSetDescription.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLatitudeReplaceColumnsSetDescription ImmutableLatitudeReplaceColumnsSetDescription}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LatitudeReplaceColumnsSetDescription", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_PARENT = 0x1L;
    private long initBits = 0x1L;

    private @Nullable LatitudeSetDescription parent;
    private ImmutableList.Builder<ColumnInfo> newColumns = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code latitude.api.description.LatitudeReplaceColumnsSetDescription} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(LatitudeReplaceColumnsSetDescription instance) {
      Objects.requireNonNull(instance, "instance");
      parent(instance.parent());
      addAllNewColumns(instance.newColumns());
      return this;
    }

    /**
     * Initializes the value for the {@link LatitudeReplaceColumnsSetDescription#parent() parent} attribute.
     * @param parent The value for parent 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("parent")
    @CanIgnoreReturnValue 
    public final Builder parent(LatitudeSetDescription parent) {
      this.parent = Objects.requireNonNull(parent, "parent");
      initBits &= ~INIT_BIT_PARENT;
      return this;
    }

    /**
     * Adds one element to {@link LatitudeReplaceColumnsSetDescription#newColumns() newColumns} list.
     * @param element A newColumns element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addNewColumns(ColumnInfo element) {
      this.newColumns.add(element);
      return this;
    }

    /**
     * Adds elements to {@link LatitudeReplaceColumnsSetDescription#newColumns() newColumns} list.
     * @param elements An array of newColumns elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addNewColumns(ColumnInfo... elements) {
      this.newColumns.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link LatitudeReplaceColumnsSetDescription#newColumns() newColumns} list.
     * @param elements An iterable of newColumns elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("newColumns")
    @CanIgnoreReturnValue 
    public final Builder newColumns(Iterable<? extends ColumnInfo> elements) {
      this.newColumns = ImmutableList.builder();
      return addAllNewColumns(elements);
    }

    /**
     * Adds elements to {@link LatitudeReplaceColumnsSetDescription#newColumns() newColumns} list.
     * @param elements An iterable of newColumns elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllNewColumns(Iterable<? extends ColumnInfo> elements) {
      this.newColumns.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableLatitudeReplaceColumnsSetDescription ImmutableLatitudeReplaceColumnsSetDescription}.
     * @return An immutable instance of LatitudeReplaceColumnsSetDescription
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLatitudeReplaceColumnsSetDescription build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLatitudeReplaceColumnsSetDescription(null, parent, newColumns.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PARENT) != 0) attributes.add("parent");
      return "Cannot build LatitudeReplaceColumnsSetDescription, some of required attributes are not set " + attributes;
    }
  }

  /**
   * JSON Binding deserializer for {@link LatitudeReplaceColumnsSetDescription}
   * @deprecated
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(
      use = JsonTypeInfo.Id.NONE
  )
  @JsonAutoDetect(
      fieldVisibility = JsonAutoDetect.Visibility.NONE
  )
  @Generated(from = "LatitudeReplaceColumnsSetDescription", generator = "Immutables")
  static final class Json implements LatitudeReplaceColumnsSetDescription {
    @Nullable
    LatitudeSetDescription parent;
    @Nullable
    List<ColumnInfo> newColumns = ImmutableList.of();

    Json() {
    }

    @JsonProperty("parent") 
    public void setParent(LatitudeSetDescription parent) {
      this.parent = parent;
    }

    @JsonProperty("newColumns") 
    public void setNewColumns(List<ColumnInfo> newColumns) {
      this.newColumns = newColumns;
    }

    @Override
    public LatitudeSetDescription parent() { throw new UnsupportedOperationException(); }

    @Override
    public List<ColumnInfo> newColumns() { throw new UnsupportedOperationException(); }

  }
}
