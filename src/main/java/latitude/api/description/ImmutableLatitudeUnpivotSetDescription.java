package latitude.api.description;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import latitude.api.UnpivotBehaviour;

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

@Generated(from = "LatitudeUnpivotSetDescription", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableLatitudeUnpivotSetDescription
    implements LatitudeUnpivotSetDescription {
  private final LatitudeSetDescription parent;
  private final String headerColumnName;
  private final String valueColumnName;
  private final ImmutableList<String> columns;
  private final UnpivotBehaviour unpivotBehaviour;

  private ImmutableLatitudeUnpivotSetDescription(
      LatitudeSetDescription parent,
      String headerColumnName,
      String valueColumnName,
      ImmutableList<String> columns,
      UnpivotBehaviour unpivotBehaviour) {
    this.parent = parent;
    this.headerColumnName = headerColumnName;
    this.valueColumnName = valueColumnName;
    this.columns = columns;
    this.unpivotBehaviour = unpivotBehaviour;
  }

  /**
   * @return The value of the {@code parent} attribute
   */
  @JsonProperty("parent")
  @Override
  public LatitudeSetDescription getParent() {
    return parent;
  }

  /**
   * @return The value of the {@code headerColumnName} attribute
   */
  @JsonProperty("headerColumnName")
  @Override
  public String getHeaderColumnName() {
    return headerColumnName;
  }

  /**
   * @return The value of the {@code valueColumnName} attribute
   */
  @JsonProperty("valueColumnName")
  @Override
  public String getValueColumnName() {
    return valueColumnName;
  }

  /**
   * @return The value of the {@code columns} attribute
   */
  @JsonProperty("columns")
  @Override
  public ImmutableList<String> getColumns() {
    return columns;
  }

  /**
   * @return The value of the {@code unpivotBehaviour} attribute
   */
  @JsonProperty("unpivotBehaviour")
  @Override
  public UnpivotBehaviour getUnpivotBehaviour() {
    return unpivotBehaviour;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeUnpivotSetDescription#getParent() parent} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for parent
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatitudeUnpivotSetDescription withParent(LatitudeSetDescription value) {
    if (this.parent == value) return this;
    LatitudeSetDescription newValue = Objects.requireNonNull(value, "parent");
    return new ImmutableLatitudeUnpivotSetDescription(newValue, this.headerColumnName, this.valueColumnName, this.columns, this.unpivotBehaviour);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeUnpivotSetDescription#getHeaderColumnName() headerColumnName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for headerColumnName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatitudeUnpivotSetDescription withHeaderColumnName(String value) {
    String newValue = Objects.requireNonNull(value, "headerColumnName");
    if (this.headerColumnName.equals(newValue)) return this;
    return new ImmutableLatitudeUnpivotSetDescription(this.parent, newValue, this.valueColumnName, this.columns, this.unpivotBehaviour);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeUnpivotSetDescription#getValueColumnName() valueColumnName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for valueColumnName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatitudeUnpivotSetDescription withValueColumnName(String value) {
    String newValue = Objects.requireNonNull(value, "valueColumnName");
    if (this.valueColumnName.equals(newValue)) return this;
    return new ImmutableLatitudeUnpivotSetDescription(this.parent, this.headerColumnName, newValue, this.columns, this.unpivotBehaviour);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link LatitudeUnpivotSetDescription#getColumns() columns}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeUnpivotSetDescription withColumns(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableLatitudeUnpivotSetDescription(this.parent, this.headerColumnName, this.valueColumnName, newValue, this.unpivotBehaviour);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link LatitudeUnpivotSetDescription#getColumns() columns}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of columns elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeUnpivotSetDescription withColumns(Iterable<String> elements) {
    if (this.columns == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableLatitudeUnpivotSetDescription(this.parent, this.headerColumnName, this.valueColumnName, newValue, this.unpivotBehaviour);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeUnpivotSetDescription#getUnpivotBehaviour() unpivotBehaviour} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for unpivotBehaviour
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatitudeUnpivotSetDescription withUnpivotBehaviour(UnpivotBehaviour value) {
    UnpivotBehaviour newValue = Objects.requireNonNull(value, "unpivotBehaviour");
    if (this.unpivotBehaviour == newValue) return this;
    return new ImmutableLatitudeUnpivotSetDescription(this.parent, this.headerColumnName, this.valueColumnName, this.columns, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLatitudeUnpivotSetDescription
        && equalTo(0, (ImmutableLatitudeUnpivotSetDescription) another);
  }

  private boolean equalTo(int synthetic, ImmutableLatitudeUnpivotSetDescription another) {
    return parent.equals(another.parent)
        && headerColumnName.equals(another.headerColumnName)
        && valueColumnName.equals(another.valueColumnName)
        && columns.equals(another.columns)
        && unpivotBehaviour.equals(another.unpivotBehaviour);
  }

  /**
   * Computes a hash code from attributes: {@code parent}, {@code headerColumnName}, {@code valueColumnName}, {@code columns}, {@code unpivotBehaviour}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + parent.hashCode();
    h += (h << 5) + headerColumnName.hashCode();
    h += (h << 5) + valueColumnName.hashCode();
    h += (h << 5) + columns.hashCode();
    h += (h << 5) + unpivotBehaviour.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LatitudeUnpivotSetDescription} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LatitudeUnpivotSetDescription")
        .omitNullValues()
        .add("parent", parent)
        .add("headerColumnName", headerColumnName)
        .add("valueColumnName", valueColumnName)
        .add("columns", columns)
        .add("unpivotBehaviour", unpivotBehaviour)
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
  @Generated(from = "LatitudeUnpivotSetDescription", generator = "Immutables")
  static final class Json implements LatitudeUnpivotSetDescription {
    @Nullable LatitudeSetDescription parent;
    @Nullable String headerColumnName;
    @Nullable String valueColumnName;
    @Nullable List<String> columns = ImmutableList.of();
    @Nullable UnpivotBehaviour unpivotBehaviour;
    @JsonProperty("parent")
    public void setParent(LatitudeSetDescription parent) {
      this.parent = parent;
    }
    @JsonProperty("headerColumnName")
    public void setHeaderColumnName(String headerColumnName) {
      this.headerColumnName = headerColumnName;
    }
    @JsonProperty("valueColumnName")
    public void setValueColumnName(String valueColumnName) {
      this.valueColumnName = valueColumnName;
    }
    @JsonProperty("columns")
    public void setColumns(List<String> columns) {
      this.columns = columns;
    }
    @JsonProperty("unpivotBehaviour")
    public void setUnpivotBehaviour(UnpivotBehaviour unpivotBehaviour) {
      this.unpivotBehaviour = unpivotBehaviour;
    }
    @Override
    public LatitudeSetDescription getParent() { throw new UnsupportedOperationException(); }
    @Override
    public String getHeaderColumnName() { throw new UnsupportedOperationException(); }
    @Override
    public String getValueColumnName() { throw new UnsupportedOperationException(); }
    @Override
    public List<String> getColumns() { throw new UnsupportedOperationException(); }
    @Override
    public UnpivotBehaviour getUnpivotBehaviour() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLatitudeUnpivotSetDescription fromJson(Json json) {
    LatitudeUnpivotSetDescription.Builder builder = new LatitudeUnpivotSetDescription.Builder();
    if (json.parent != null) {
      builder.parent(json.parent);
    }
    if (json.headerColumnName != null) {
      builder.headerColumnName(json.headerColumnName);
    }
    if (json.valueColumnName != null) {
      builder.valueColumnName(json.valueColumnName);
    }
    if (json.columns != null) {
      builder.addAllColumns(json.columns);
    }
    if (json.unpivotBehaviour != null) {
      builder.unpivotBehaviour(json.unpivotBehaviour);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LatitudeUnpivotSetDescription} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LatitudeUnpivotSetDescription instance
   */
  public static ImmutableLatitudeUnpivotSetDescription copyOf(LatitudeUnpivotSetDescription instance) {
    if (instance instanceof ImmutableLatitudeUnpivotSetDescription) {
      return (ImmutableLatitudeUnpivotSetDescription) instance;
    }
    return new LatitudeUnpivotSetDescription.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableLatitudeUnpivotSetDescription ImmutableLatitudeUnpivotSetDescription}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LatitudeUnpivotSetDescription", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_PARENT = 0x1L;
    private static final long INIT_BIT_HEADER_COLUMN_NAME = 0x2L;
    private static final long INIT_BIT_VALUE_COLUMN_NAME = 0x4L;
    private static final long INIT_BIT_UNPIVOT_BEHAVIOUR = 0x8L;
    private long initBits = 0xfL;

    private @Nullable LatitudeSetDescription parent;
    private @Nullable String headerColumnName;
    private @Nullable String valueColumnName;
    private ImmutableList.Builder<String> columns = ImmutableList.builder();
    private @Nullable UnpivotBehaviour unpivotBehaviour;

    public Builder() {
      if (!(this instanceof LatitudeUnpivotSetDescription.Builder)) {
        throw new UnsupportedOperationException("Use: new LatitudeUnpivotSetDescription.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code LatitudeUnpivotSetDescription} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue 
    public final LatitudeUnpivotSetDescription.Builder from(LatitudeUnpivotSetDescription instance) {
      Objects.requireNonNull(instance, "instance");
      parent(instance.getParent());
      headerColumnName(instance.getHeaderColumnName());
      valueColumnName(instance.getValueColumnName());
      addAllColumns(instance.getColumns());
      unpivotBehaviour(instance.getUnpivotBehaviour());
      return (LatitudeUnpivotSetDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeUnpivotSetDescription#getParent() parent} attribute.
     * @param parent The value for parent 
     * @return A reference to this Builder
     */
    @JsonProperty("parent")
    @CanIgnoreReturnValue 
    public final LatitudeUnpivotSetDescription.Builder parent(LatitudeSetDescription parent) {
      this.parent = Objects.requireNonNull(parent, "parent");
      initBits &= ~INIT_BIT_PARENT;
      return (LatitudeUnpivotSetDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeUnpivotSetDescription#getHeaderColumnName() headerColumnName} attribute.
     * @param headerColumnName The value for headerColumnName 
     * @return A reference to this Builder
     */
    @JsonProperty("headerColumnName")
    @CanIgnoreReturnValue 
    public final LatitudeUnpivotSetDescription.Builder headerColumnName(String headerColumnName) {
      this.headerColumnName = Objects.requireNonNull(headerColumnName, "headerColumnName");
      initBits &= ~INIT_BIT_HEADER_COLUMN_NAME;
      return (LatitudeUnpivotSetDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeUnpivotSetDescription#getValueColumnName() valueColumnName} attribute.
     * @param valueColumnName The value for valueColumnName 
     * @return A reference to this Builder
     */
    @JsonProperty("valueColumnName")
    @CanIgnoreReturnValue 
    public final LatitudeUnpivotSetDescription.Builder valueColumnName(String valueColumnName) {
      this.valueColumnName = Objects.requireNonNull(valueColumnName, "valueColumnName");
      initBits &= ~INIT_BIT_VALUE_COLUMN_NAME;
      return (LatitudeUnpivotSetDescription.Builder) this;
    }

    /**
     * Adds one element to {@link LatitudeUnpivotSetDescription#getColumns() columns} list.
     * @param element A columns element
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue 
    public final LatitudeUnpivotSetDescription.Builder addColumns(String element) {
      columns.add(element);
      return (LatitudeUnpivotSetDescription.Builder) this;
    }

    /**
     * Adds elements to {@link LatitudeUnpivotSetDescription#getColumns() columns} list.
     * @param elements An array of columns elements
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue 
    public final LatitudeUnpivotSetDescription.Builder addColumns(String... elements) {
      columns.add(elements);
      return (LatitudeUnpivotSetDescription.Builder) this;
    }


    /**
     * Sets or replaces all elements for {@link LatitudeUnpivotSetDescription#getColumns() columns} list.
     * @param elements An iterable of columns elements
     * @return A reference to this Builder
     */
    @JsonProperty("columns")
    @CanIgnoreReturnValue 
    public final LatitudeUnpivotSetDescription.Builder columns(Iterable<String> elements) {
      this.columns = ImmutableList.builder();
      return addAllColumns(elements);
    }

    /**
     * Adds elements to {@link LatitudeUnpivotSetDescription#getColumns() columns} list.
     * @param elements An iterable of columns elements
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue 
    public final LatitudeUnpivotSetDescription.Builder addAllColumns(Iterable<String> elements) {
      this.columns.addAll(elements);
      return (LatitudeUnpivotSetDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeUnpivotSetDescription#getUnpivotBehaviour() unpivotBehaviour} attribute.
     * @param unpivotBehaviour The value for unpivotBehaviour 
     * @return A reference to this Builder
     */
    @JsonProperty("unpivotBehaviour")
    @CanIgnoreReturnValue 
    public final LatitudeUnpivotSetDescription.Builder unpivotBehaviour(UnpivotBehaviour unpivotBehaviour) {
      this.unpivotBehaviour = Objects.requireNonNull(unpivotBehaviour, "unpivotBehaviour");
      initBits &= ~INIT_BIT_UNPIVOT_BEHAVIOUR;
      return (LatitudeUnpivotSetDescription.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableLatitudeUnpivotSetDescription ImmutableLatitudeUnpivotSetDescription}.
     * @return An immutable instance of LatitudeUnpivotSetDescription
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLatitudeUnpivotSetDescription build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLatitudeUnpivotSetDescription(
          parent,
          headerColumnName,
          valueColumnName,
          columns.build(),
          unpivotBehaviour);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PARENT) != 0) attributes.add("parent");
      if ((initBits & INIT_BIT_HEADER_COLUMN_NAME) != 0) attributes.add("headerColumnName");
      if ((initBits & INIT_BIT_VALUE_COLUMN_NAME) != 0) attributes.add("valueColumnName");
      if ((initBits & INIT_BIT_UNPIVOT_BEHAVIOUR) != 0) attributes.add("unpivotBehaviour");
      return "Cannot build LatitudeUnpivotSetDescription, some of required attributes are not set " + attributes;
    }
  }
}
