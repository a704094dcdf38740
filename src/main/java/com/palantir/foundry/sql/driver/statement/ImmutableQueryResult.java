package com.palantir.foundry.sql.driver.statement;

import com.palantir.foundry.sql.driver.results.AutoCloseableIterator;
import com.palantir.foundry.sql.driver.results.DriverRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(
        from = "QueryResult",
        generator = "Immutables"
)
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableQueryResult implements QueryResult {
  private final QueryId queryId;
  private final @Nullable Integer rowCount;
  private final ImmutableList<FoundryFieldSchema> columnTypes;
  private final AutoCloseableIterator<DriverRow> rowIterator;

  private ImmutableQueryResult(
      QueryId queryId,
      @Nullable Integer rowCount,
      ImmutableList<FoundryFieldSchema> columnTypes,
      AutoCloseableIterator<DriverRow> rowIterator) {
    this.queryId = queryId;
    this.rowCount = rowCount;
    this.columnTypes = columnTypes;
    this.rowIterator = rowIterator;
  }

  /**
   * @return The value of the {@code queryId} attribute
   */
  @Override
  public QueryId queryId() {
    return queryId;
  }

  /**
   * @return The value of the {@code rowCount} attribute
   */
  @Override
  public Optional<Integer> rowCount() {
    return Optional.ofNullable(rowCount);
  }

  /**
   * @return The value of the {@code columnTypes} attribute
   */
  @Override
  public ImmutableList<FoundryFieldSchema> columnTypes() {
    return columnTypes;
  }

  /**
   * @return The value of the {@code rowIterator} attribute
   */
  @Override
  public AutoCloseableIterator<DriverRow> rowIterator() {
    return rowIterator;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link QueryResult#queryId() queryId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for queryId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableQueryResult withQueryId(QueryId value) {
    if (this.queryId == value) return this;
    QueryId newValue = Objects.requireNonNull(value, "queryId");
    return new ImmutableQueryResult(newValue, this.rowCount, this.columnTypes, this.rowIterator);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link QueryResult#rowCount() rowCount} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for rowCount
   * @return A modified copy of {@code this} object
   */
  public final ImmutableQueryResult withRowCount(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.rowCount, newValue)) return this;
    return new ImmutableQueryResult(this.queryId, newValue, this.columnTypes, this.rowIterator);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link QueryResult#rowCount() rowCount} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for rowCount
   * @return A modified copy of {@code this} object
   */
  public final ImmutableQueryResult withRowCount(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.rowCount, value)) return this;
    return new ImmutableQueryResult(this.queryId, value, this.columnTypes, this.rowIterator);
  }

  /**
   * Copy the current immutable object by replacing the {@link QueryResult#columnTypes() columnTypes} attribute.
   * The input elements would replace entire {@code List<FoundryFieldSchema>} collection.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableQueryResult withColumnTypes(FoundryFieldSchema... elements) {
    ImmutableList<FoundryFieldSchema> newValue = ImmutableList.copyOf(elements);
    return new ImmutableQueryResult(this.queryId, this.rowCount, newValue, this.rowIterator);
  }

  /**
   * Copy the current immutable object by replacing the {@link QueryResult#columnTypes() columnTypes} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of columnTypes elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableQueryResult withColumnTypes(Iterable<? extends FoundryFieldSchema> elements) {
    if (this.columnTypes == elements) return this;
    ImmutableList<FoundryFieldSchema> newValue = ImmutableList.copyOf(elements);
    return new ImmutableQueryResult(this.queryId, this.rowCount, newValue, this.rowIterator);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link QueryResult#rowIterator() rowIterator} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for rowIterator
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableQueryResult withRowIterator(AutoCloseableIterator<DriverRow> value) {
    if (this.rowIterator == value) return this;
    AutoCloseableIterator<DriverRow> newValue = Objects.requireNonNull(value, "rowIterator");
    return new ImmutableQueryResult(this.queryId, this.rowCount, this.columnTypes, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableQueryResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableQueryResult
        && equalsByValue((ImmutableQueryResult) another);
  }

  private boolean equalsByValue(ImmutableQueryResult another) {
    return queryId.equals(another.queryId)
        && Objects.equals(rowCount, another.rowCount)
        && columnTypes.equals(another.columnTypes)
        && rowIterator.equals(another.rowIterator);
  }

  /**
   * Computes a hash code from attributes: {@code queryId}, {@code rowCount}, {@code columnTypes}, {@code rowIterator}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + queryId.hashCode();
    h += (h << 5) + Objects.hashCode(rowCount);
    h += (h << 5) + columnTypes.hashCode();
    h += (h << 5) + rowIterator.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code QueryResult} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("QueryResult")
        .omitNullValues()
        .add("queryId", queryId)
        .add("rowCount", rowCount)
        .add("columnTypes", columnTypes)
        .add("rowIterator", rowIterator)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link QueryResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable QueryResult instance
   */
  public static ImmutableQueryResult copyOf(QueryResult instance) {
    if (instance instanceof ImmutableQueryResult) {
      return (ImmutableQueryResult) instance;
    }
    return new QueryResult.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableQueryResult ImmutableQueryResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "QueryResult",
      generator = "Immutables"
  )
  public static class Builder {
    private static final long INIT_BIT_QUERY_ID = 0x1L;
    private static final long INIT_BIT_ROW_ITERATOR = 0x2L;
    private long initBits = 0x3L;

    private @Nullable QueryId queryId;
    private @Nullable Integer rowCount;
    private ImmutableList.Builder<FoundryFieldSchema> columnTypes = ImmutableList.builder();
    private @Nullable AutoCloseableIterator<DriverRow> rowIterator;

    /**
     * Only usable through the {@link QueryResult.Builder} subclass.
     */
    public Builder() {
      if (!(this instanceof QueryResult.Builder)) {
        throw new UnsupportedOperationException("Use: new QueryResult.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code QueryResult} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final QueryResult.Builder from(QueryResult instance) {
      Objects.requireNonNull(instance, "instance");
      queryId(instance.queryId());
      Optional<Integer> rowCountOptional = instance.rowCount();
      if (rowCountOptional.isPresent()) {
        rowCount(rowCountOptional);
      }
      addAllColumnTypes(instance.columnTypes());
      rowIterator(instance.rowIterator());
      return (QueryResult.Builder) this;
    }

    /**
     * Initializes the value for the {@link QueryResult#queryId() queryId} attribute.
     * @param queryId The value for queryId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final QueryResult.Builder queryId(QueryId queryId) {
      this.queryId = Objects.requireNonNull(queryId, "queryId");
      initBits &= ~INIT_BIT_QUERY_ID;
      return (QueryResult.Builder) this;
    }

    /**
     * Initializes the optional value {@link QueryResult#rowCount() rowCount} to rowCount.
     * @param rowCount The value for rowCount
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final QueryResult.Builder rowCount(int rowCount) {
      this.rowCount = rowCount;
      return (QueryResult.Builder) this;
    }

    /**
     * Initializes the optional value {@link QueryResult#rowCount() rowCount} to rowCount.
     * @param rowCount The value for rowCount
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final QueryResult.Builder rowCount(Optional<Integer> rowCount) {
      this.rowCount = rowCount.orElse(null);
      return (QueryResult.Builder) this;
    }

    /**
     * Adds one element to {@link QueryResult#columnTypes() columnTypes} list.
     * @param element A columnTypes element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final QueryResult.Builder addColumnTypes(FoundryFieldSchema element) {
      this.columnTypes.add(element);
      return (QueryResult.Builder) this;
    }

    /**
     * Adds elements to {@link QueryResult#columnTypes() columnTypes} list.
     * @param elements An array of columnTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final QueryResult.Builder addColumnTypes(FoundryFieldSchema... elements) {
      this.columnTypes.add(elements);
      return (QueryResult.Builder) this;
    }


    /**
     * Sets or replaces all elements for {@link QueryResult#columnTypes() columnTypes} list.
     * @param elements An iterable of columnTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final QueryResult.Builder columnTypes(Iterable<? extends FoundryFieldSchema> elements) {
      this.columnTypes = ImmutableList.builder();
      return addAllColumnTypes(elements);
    }

    /**
     * Adds elements to {@link QueryResult#columnTypes() columnTypes} list.
     * @param elements An iterable of columnTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final QueryResult.Builder addAllColumnTypes(Iterable<? extends FoundryFieldSchema> elements) {
      this.columnTypes.addAll(elements);
      return (QueryResult.Builder) this;
    }

    /**
     * Initializes the value for the {@link QueryResult#rowIterator() rowIterator} attribute.
     * @param rowIterator The value for rowIterator 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final QueryResult.Builder rowIterator(AutoCloseableIterator<DriverRow> rowIterator) {
      this.rowIterator = Objects.requireNonNull(rowIterator, "rowIterator");
      initBits &= ~INIT_BIT_ROW_ITERATOR;
      return (QueryResult.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableQueryResult ImmutableQueryResult}.
     * @return An immutable instance of QueryResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableQueryResult build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableQueryResult(queryId, rowCount, columnTypes.build(), rowIterator);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_QUERY_ID) != 0) attributes.add("queryId");
      if ((initBits & INIT_BIT_ROW_ITERATOR) != 0) attributes.add("rowIterator");
      return "Cannot build QueryResult, some of required attributes are not set " + attributes;
    }
  }
}
