package latitude.api.column.join;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import latitude.api.join.JoinType;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

/**
 * Immutable implementation of {@link JoinMetadata}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableJoinMetadata.builder()}.
 */
@Generated(from = "JoinMetadata", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableJoinMetadata implements JoinMetadata {
  private final String title;
  private final JoinCardinality cardinality;
  private final JoinType type;
  private final ResourceIdentifier targetDataset;
  private final String targetColumn;

  private ImmutableJoinMetadata(
      String title,
      JoinCardinality cardinality,
      JoinType type,
      ResourceIdentifier targetDataset,
      String targetColumn) {
    this.title = Objects.requireNonNull(title, "title");
    this.cardinality = Objects.requireNonNull(cardinality, "cardinality");
    this.type = Objects.requireNonNull(type, "type");
    this.targetDataset = Objects.requireNonNull(targetDataset, "targetDataset");
    this.targetColumn = Objects.requireNonNull(targetColumn, "targetColumn");
  }

  private ImmutableJoinMetadata(
      ImmutableJoinMetadata original,
      String title,
      JoinCardinality cardinality,
      JoinType type,
      ResourceIdentifier targetDataset,
      String targetColumn) {
    this.title = title;
    this.cardinality = cardinality;
    this.type = type;
    this.targetDataset = targetDataset;
    this.targetColumn = targetColumn;
  }

  /**
   * @return The value of the {@code title} attribute
   */
  @JsonProperty("title")
  @Override
  public String title() {
    return title;
  }

  /**
   * @return The value of the {@code cardinality} attribute
   */
  @JsonProperty("cardinality")
  @Override
  public JoinCardinality cardinality() {
    return cardinality;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public JoinType type() {
    return type;
  }

  /**
   * @return The value of the {@code targetDataset} attribute
   */
  @JsonProperty("targetDataset")
  @Override
  public ResourceIdentifier targetDataset() {
    return targetDataset;
  }

  /**
   * @return The value of the {@code targetColumn} attribute
   */
  @JsonProperty("targetColumn")
  @Override
  public String targetColumn() {
    return targetColumn;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JoinMetadata#title() title} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJoinMetadata withTitle(String value) {
    String newValue = Objects.requireNonNull(value, "title");
    if (this.title.equals(newValue)) return this;
    return new ImmutableJoinMetadata(this, newValue, this.cardinality, this.type, this.targetDataset, this.targetColumn);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JoinMetadata#cardinality() cardinality} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for cardinality
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJoinMetadata withCardinality(JoinCardinality value) {
    JoinCardinality newValue = Objects.requireNonNull(value, "cardinality");
    if (this.cardinality == newValue) return this;
    return new ImmutableJoinMetadata(this, this.title, newValue, this.type, this.targetDataset, this.targetColumn);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JoinMetadata#type() type} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJoinMetadata withType(JoinType value) {
    JoinType newValue = Objects.requireNonNull(value, "type");
    if (this.type == newValue) return this;
    return new ImmutableJoinMetadata(this, this.title, this.cardinality, newValue, this.targetDataset, this.targetColumn);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JoinMetadata#targetDataset() targetDataset} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for targetDataset
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJoinMetadata withTargetDataset(ResourceIdentifier value) {
    if (this.targetDataset == value) return this;
    ResourceIdentifier newValue = Objects.requireNonNull(value, "targetDataset");
    return new ImmutableJoinMetadata(this, this.title, this.cardinality, this.type, newValue, this.targetColumn);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JoinMetadata#targetColumn() targetColumn} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for targetColumn
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJoinMetadata withTargetColumn(String value) {
    String newValue = Objects.requireNonNull(value, "targetColumn");
    if (this.targetColumn.equals(newValue)) return this;
    return new ImmutableJoinMetadata(this, this.title, this.cardinality, this.type, this.targetDataset, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJoinMetadata} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJoinMetadata
        && equalTo(0, (ImmutableJoinMetadata) another);
  }

  private boolean equalTo(int synthetic, ImmutableJoinMetadata another) {
    return title.equals(another.title)
        && cardinality.equals(another.cardinality)
        && type.equals(another.type)
        && targetDataset.equals(another.targetDataset)
        && targetColumn.equals(another.targetColumn);
  }

  /**
   * Computes a hash code from attributes: {@code title}, {@code cardinality}, {@code type}, {@code targetDataset}, {@code targetColumn}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + title.hashCode();
    h += (h << 5) + cardinality.hashCode();
    h += (h << 5) + type.hashCode();
    h += (h << 5) + targetDataset.hashCode();
    h += (h << 5) + targetColumn.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code JoinMetadata} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JoinMetadata")
        .omitNullValues()
        .add("title", title)
        .add("cardinality", cardinality)
        .add("type", type)
        .add("targetDataset", targetDataset)
        .add("targetColumn", targetColumn)
        .toString();
  }

  /**
   * @deprecated Use builder constructor instead. This is for use by Jackson only!
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "JoinMetadata", generator = "Immutables")
  static final class Json implements JoinMetadata {
    @Nullable String title;
    @Nullable JoinCardinality cardinality;
    @Nullable JoinType type;
    @Nullable ResourceIdentifier targetDataset;
    @Nullable String targetColumn;
    @JsonProperty("title")
    public void setTitle(String title) {
      this.title = title;
    }
    @JsonProperty("cardinality")
    public void setCardinality(JoinCardinality cardinality) {
      this.cardinality = cardinality;
    }
    @JsonProperty("type")
    public void setType(JoinType type) {
      this.type = type;
    }
    @JsonProperty("targetDataset")
    public void setTargetDataset(ResourceIdentifier targetDataset) {
      this.targetDataset = targetDataset;
    }
    @JsonProperty("targetColumn")
    public void setTargetColumn(String targetColumn) {
      this.targetColumn = targetColumn;
    }
    @Override
    public String title() { throw new UnsupportedOperationException(); }
    @Override
    public JoinCardinality cardinality() { throw new UnsupportedOperationException(); }
    @Override
    public JoinType type() { throw new UnsupportedOperationException(); }
    @Override
    public ResourceIdentifier targetDataset() { throw new UnsupportedOperationException(); }
    @Override
    public String targetColumn() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this constructor directly, use {@link ImmutableJoinMetadata#builder() builder} instead
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableJoinMetadata fromJson(Json json) {
    Builder builder = ImmutableJoinMetadata.builder();
    if (json.title != null) {
      builder.title(json.title);
    }
    if (json.cardinality != null) {
      builder.cardinality(json.cardinality);
    }
    if (json.type != null) {
      builder.type(json.type);
    }
    if (json.targetDataset != null) {
      builder.targetDataset(json.targetDataset);
    }
    if (json.targetColumn != null) {
      builder.targetColumn(json.targetColumn);
    }
    return builder.build();
  }

  /**
   * Creates an immutable instance of {@link JoinMetadata}.
   * @param title The value for the {@code title} attribute
   * @param cardinality The value for the {@code cardinality} attribute
   * @param type The value for the {@code type} attribute
   * @param targetDataset The value for the {@code targetDataset} attribute
   * @param targetColumn The value for the {@code targetColumn} attribute
   * @return An immutable JoinMetadata instance
   */
  public static ImmutableJoinMetadata of(String title, JoinCardinality cardinality, JoinType type, ResourceIdentifier targetDataset, String targetColumn) {
    return new ImmutableJoinMetadata(title, cardinality, type, targetDataset, targetColumn);
  }

  /**
   * Creates an immutable copy of a {@link JoinMetadata} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JoinMetadata instance
   */
  public static ImmutableJoinMetadata copyOf(JoinMetadata instance) {
    if (instance instanceof ImmutableJoinMetadata) {
      return (ImmutableJoinMetadata) instance;
    }
    return ImmutableJoinMetadata.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJoinMetadata ImmutableJoinMetadata}.
   * <pre>
   * ImmutableJoinMetadata.builder()
   *    .title(String) // required {@link JoinMetadata#title() title}
   *    .cardinality(latitude.api.column.join.JoinCardinality) // required {@link JoinMetadata#cardinality() cardinality}
   *    .type(latitude.api.join.JoinType) // required {@link JoinMetadata#type() type}
   *    .targetDataset(ResourceIdentifier) // required {@link JoinMetadata#targetDataset() targetDataset}
   *    .targetColumn(String) // required {@link JoinMetadata#targetColumn() targetColumn}
   *    .build();
   * </pre>
   * @return A new ImmutableJoinMetadata builder
   */
  public static ImmutableJoinMetadata.Builder builder() {
    return new ImmutableJoinMetadata.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableJoinMetadata ImmutableJoinMetadata}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "JoinMetadata", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TITLE = 0x1L;
    private static final long INIT_BIT_CARDINALITY = 0x2L;
    private static final long INIT_BIT_TYPE = 0x4L;
    private static final long INIT_BIT_TARGET_DATASET = 0x8L;
    private static final long INIT_BIT_TARGET_COLUMN = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable String title;
    private @Nullable JoinCardinality cardinality;
    private @Nullable JoinType type;
    private @Nullable ResourceIdentifier targetDataset;
    private @Nullable String targetColumn;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code JoinMetadata} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(JoinMetadata instance) {
      Objects.requireNonNull(instance, "instance");
      title(instance.title());
      cardinality(instance.cardinality());
      type(instance.type());
      targetDataset(instance.targetDataset());
      targetColumn(instance.targetColumn());
      return this;
    }

    /**
     * Initializes the value for the {@link JoinMetadata#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("title")
    @CanIgnoreReturnValue 
    public final Builder title(String title) {
      this.title = Objects.requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link JoinMetadata#cardinality() cardinality} attribute.
     * @param cardinality The value for cardinality 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("cardinality")
    @CanIgnoreReturnValue 
    public final Builder cardinality(JoinCardinality cardinality) {
      this.cardinality = Objects.requireNonNull(cardinality, "cardinality");
      initBits &= ~INIT_BIT_CARDINALITY;
      return this;
    }

    /**
     * Initializes the value for the {@link JoinMetadata#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @CanIgnoreReturnValue 
    public final Builder type(JoinType type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link JoinMetadata#targetDataset() targetDataset} attribute.
     * @param targetDataset The value for targetDataset 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("targetDataset")
    @CanIgnoreReturnValue 
    public final Builder targetDataset(ResourceIdentifier targetDataset) {
      this.targetDataset = Objects.requireNonNull(targetDataset, "targetDataset");
      initBits &= ~INIT_BIT_TARGET_DATASET;
      return this;
    }

    /**
     * Initializes the value for the {@link JoinMetadata#targetColumn() targetColumn} attribute.
     * @param targetColumn The value for targetColumn 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("targetColumn")
    @CanIgnoreReturnValue 
    public final Builder targetColumn(String targetColumn) {
      this.targetColumn = Objects.requireNonNull(targetColumn, "targetColumn");
      initBits &= ~INIT_BIT_TARGET_COLUMN;
      return this;
    }

    /**
     * Builds a new {@link ImmutableJoinMetadata ImmutableJoinMetadata}.
     * @return An immutable instance of JoinMetadata
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableJoinMetadata build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableJoinMetadata(
          null,
          title,
          cardinality,
          type,
          targetDataset,
          targetColumn);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_CARDINALITY) != 0) attributes.add("cardinality");
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_TARGET_DATASET) != 0) attributes.add("targetDataset");
      if ((initBits & INIT_BIT_TARGET_COLUMN) != 0) attributes.add("targetColumn");
      return "Cannot build JoinMetadata, some of required attributes are not set " + attributes;
    }
  }
}
