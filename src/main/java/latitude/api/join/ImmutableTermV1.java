package latitude.api.join;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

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

@Generated(from = "TermV1", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableTermV1 extends TermV1 {
  private final MatchType.TranslationOperator operator;
  private final @Nullable ColumnInfo sourceColumn;
  private final @Nullable ColumnInfo targetColumn;

  private ImmutableTermV1(
      MatchType.TranslationOperator operator,
      Optional<? extends ColumnInfo> sourceColumn,
      Optional<? extends ColumnInfo> targetColumn) {
    this.operator = Objects.requireNonNull(operator, "operator");
    this.sourceColumn = sourceColumn.orElse(null);
    this.targetColumn = targetColumn.orElse(null);
  }

  private ImmutableTermV1(
      ImmutableTermV1 original,
      MatchType.TranslationOperator operator,
      @Nullable ColumnInfo sourceColumn,
      @Nullable ColumnInfo targetColumn) {
    this.operator = operator;
    this.sourceColumn = sourceColumn;
    this.targetColumn = targetColumn;
  }

  /**
   * The translation operator which is used for joining the source and target columns.
   * @return The value of the {@code operator} attribute
   */
  @JsonProperty("operator")
  @Override
  public MatchType.TranslationOperator operator() {
    return operator;
  }

  /**
   * @return The value of the {@code sourceColumn} attribute
   */
  @JsonProperty("sourceColumn")
  @Override
  public Optional<ColumnInfo> sourceColumn() {
    return Optional.ofNullable(sourceColumn);
  }

  /**
   * @return The value of the {@code targetColumn} attribute
   */
  @JsonProperty("targetColumn")
  @Override
  public Optional<ColumnInfo> targetColumn() {
    return Optional.ofNullable(targetColumn);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TermV1#operator() operator} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for operator
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableTermV1 withOperator(MatchType.TranslationOperator value) {
    MatchType.TranslationOperator newValue = Objects.requireNonNull(value, "operator");
    if (this.operator == newValue) return this;
    return new ImmutableTermV1(this, newValue, this.sourceColumn, this.targetColumn);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TermV1#sourceColumn() sourceColumn} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for sourceColumn
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableTermV1 withSourceColumn(ColumnInfo value) {
    ColumnInfo newValue = Objects.requireNonNull(value, "sourceColumn");
    if (this.sourceColumn == newValue) return this;
    return new ImmutableTermV1(this, this.operator, newValue, this.targetColumn);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TermV1#sourceColumn() sourceColumn} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for sourceColumn
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableTermV1 withSourceColumn(Optional<? extends ColumnInfo> optional) {
    @Nullable ColumnInfo value = optional.orElse(null);
    if (this.sourceColumn == value) return this;
    return new ImmutableTermV1(this, this.operator, value, this.targetColumn);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TermV1#targetColumn() targetColumn} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for targetColumn
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableTermV1 withTargetColumn(ColumnInfo value) {
    ColumnInfo newValue = Objects.requireNonNull(value, "targetColumn");
    if (this.targetColumn == newValue) return this;
    return new ImmutableTermV1(this, this.operator, this.sourceColumn, newValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TermV1#targetColumn() targetColumn} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for targetColumn
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableTermV1 withTargetColumn(Optional<? extends ColumnInfo> optional) {
    @Nullable ColumnInfo value = optional.orElse(null);
    if (this.targetColumn == value) return this;
    return new ImmutableTermV1(this, this.operator, this.sourceColumn, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTermV1} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTermV1
        && equalTo(0, (ImmutableTermV1) another);
  }

  private boolean equalTo(int synthetic, ImmutableTermV1 another) {
    return operator.equals(another.operator)
        && Objects.equals(sourceColumn, another.sourceColumn)
        && Objects.equals(targetColumn, another.targetColumn);
  }

  /**
   * Computes a hash code from attributes: {@code operator}, {@code sourceColumn}, {@code targetColumn}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + operator.hashCode();
    h += (h << 5) + Objects.hashCode(sourceColumn);
    h += (h << 5) + Objects.hashCode(targetColumn);
    return h;
  }

  /**
   * Prints the immutable value {@code TermV1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TermV1")
        .omitNullValues()
        .add("operator", operator)
        .add("sourceColumn", sourceColumn)
        .add("targetColumn", targetColumn)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "TermV1", generator = "Immutables")
  static final class Json extends TermV1 {
    @Nullable MatchType.TranslationOperator operator;
    @Nullable Optional<ColumnInfo> sourceColumn = Optional.empty();
    @Nullable Optional<ColumnInfo> targetColumn = Optional.empty();

    @JsonProperty("operator")
    public void setOperator(MatchType.TranslationOperator operator) {
      this.operator = operator;
    }

    @JsonProperty("sourceColumn")
    public void setSourceColumn(Optional<ColumnInfo> sourceColumn) {
      this.sourceColumn = sourceColumn;
    }

    @JsonProperty("targetColumn")
    public void setTargetColumn(Optional<ColumnInfo> targetColumn) {
      this.targetColumn = targetColumn;
    }

    @Override
    public MatchType.TranslationOperator operator() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<ColumnInfo> sourceColumn() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<ColumnInfo> targetColumn() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTermV1 fromJson(Json json) {
    Builder builder = builder();
    if (json.operator != null) {
      builder.operator(json.operator);
    }
    if (json.sourceColumn != null) {
      builder.sourceColumn(json.sourceColumn);
    }
    if (json.targetColumn != null) {
      builder.targetColumn(json.targetColumn);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code TermV1} instance.
   * @param operator The value for the {@code operator} attribute
   * @param sourceColumn The value for the {@code sourceColumn} attribute
   * @param targetColumn The value for the {@code targetColumn} attribute
   * @return An immutable TermV1 instance
   */
  public static ImmutableTermV1 of(MatchType.TranslationOperator operator, Optional<? extends ColumnInfo> sourceColumn, Optional<? extends ColumnInfo> targetColumn) {
    return new ImmutableTermV1(operator, sourceColumn, targetColumn);
  }

  /**
   * Creates an immutable copy of a {@link TermV1} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TermV1 instance
   */
  public static ImmutableTermV1 copyOf(TermV1 instance) {
    if (instance instanceof ImmutableTermV1) {
      return (ImmutableTermV1) instance;
    }
    return ImmutableTermV1.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTermV1 ImmutableTermV1}.
   * <pre>
   * ImmutableTermV1.builder()
   *    .operator(latitude.api.join.MatchType.TranslationOperator) // required {@link TermV1#operator() operator}
   *    .sourceColumn(latitude.api.column.ColumnInfo) // optional {@link TermV1#sourceColumn() sourceColumn}
   *    .targetColumn(latitude.api.column.ColumnInfo) // optional {@link TermV1#targetColumn() targetColumn}
   *    .build();
   * </pre>
   * @return A new ImmutableTermV1 builder
   */
  public static ImmutableTermV1.Builder builder() {
    return new ImmutableTermV1.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTermV1 ImmutableTermV1}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "TermV1", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_OPERATOR = 0x1L;
    private long initBits = 0x1L;

    private @Nullable MatchType.TranslationOperator operator;
    private @Nullable ColumnInfo sourceColumn;
    private @Nullable ColumnInfo targetColumn;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Term instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(TermV1 instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return this;
    }

    private void from(short _unused, Object object) {
      if (object instanceof Term) {
        Term instance = (Term) object;
        operator(instance.operator());
        Optional<ColumnInfo> targetColumnOptional = instance.targetColumn();
        if (targetColumnOptional.isPresent()) {
          targetColumn(targetColumnOptional);
        }
        Optional<ColumnInfo> sourceColumnOptional = instance.sourceColumn();
        if (sourceColumnOptional.isPresent()) {
          sourceColumn(sourceColumnOptional);
        }
      }
    }

    /**
     * Initializes the value for the {@link TermV1#operator() operator} attribute.
     * @param operator The value for operator 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("operator")
    @CanIgnoreReturnValue 
    public final Builder operator(MatchType.TranslationOperator operator) {
      this.operator = Objects.requireNonNull(operator, "operator");
      initBits &= ~INIT_BIT_OPERATOR;
      return this;
    }

    /**
     * Initializes the optional value {@link TermV1#sourceColumn() sourceColumn} to sourceColumn.
     * @param sourceColumn The value for sourceColumn
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder sourceColumn(ColumnInfo sourceColumn) {
      this.sourceColumn = Objects.requireNonNull(sourceColumn, "sourceColumn");
      return this;
    }

    /**
     * Initializes the optional value {@link TermV1#sourceColumn() sourceColumn} to sourceColumn.
     * @param sourceColumn The value for sourceColumn
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("sourceColumn")
    @CanIgnoreReturnValue 
    public final Builder sourceColumn(Optional<? extends ColumnInfo> sourceColumn) {
      this.sourceColumn = sourceColumn.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link TermV1#targetColumn() targetColumn} to targetColumn.
     * @param targetColumn The value for targetColumn
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder targetColumn(ColumnInfo targetColumn) {
      this.targetColumn = Objects.requireNonNull(targetColumn, "targetColumn");
      return this;
    }

    /**
     * Initializes the optional value {@link TermV1#targetColumn() targetColumn} to targetColumn.
     * @param targetColumn The value for targetColumn
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("targetColumn")
    @CanIgnoreReturnValue 
    public final Builder targetColumn(Optional<? extends ColumnInfo> targetColumn) {
      this.targetColumn = targetColumn.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableTermV1 ImmutableTermV1}.
     * @return An immutable instance of TermV1
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTermV1 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTermV1(null, operator, sourceColumn, targetColumn);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_OPERATOR) != 0) attributes.add("operator");
      return "Cannot build TermV1, some of required attributes are not set " + attributes;
    }
  }
}
