package com.palantir.foundry.sql.driver.statement;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryStatus;
import shadow.palantir.driver.com.palantir.tracing.DeferredTracer;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

/**
 * Immutable implementation of {@link ExecutedQuery}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableExecutedQuery.builder()}.
 */
@Generated(from = "ExecutedQuery", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableExecutedQuery implements ExecutedQuery {
  private final QueryId queryId;
  private final QueryStatus initialStatus;
  private final transient DeferredTracer trace;
  private final transient Instant executeTime;

  private ImmutableExecutedQuery(QueryId queryId, QueryStatus initialStatus) {
    this.queryId = queryId;
    this.initialStatus = initialStatus;
    this.trace = this.initShim.trace();
    this.executeTime = this.initShim.executeTime();
    this.initShim = null;
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "ExecutedQuery", generator = "Immutables")
  private final class InitShim {
    private byte traceBuildStage = STAGE_UNINITIALIZED;
    private DeferredTracer trace;

    DeferredTracer trace() {
      if (traceBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (traceBuildStage == STAGE_UNINITIALIZED) {
        traceBuildStage = STAGE_INITIALIZING;
        DeferredTracer computedValue = ImmutableExecutedQuery.this.traceInitialize();
        this.trace = Objects.requireNonNull(computedValue, "trace");
        traceBuildStage = STAGE_INITIALIZED;
      }
      return this.trace;
    }

    private byte executeTimeBuildStage = STAGE_UNINITIALIZED;
    private Instant executeTime;

    Instant executeTime() {
      if (executeTimeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (executeTimeBuildStage == STAGE_UNINITIALIZED) {
        executeTimeBuildStage = STAGE_INITIALIZING;
        Instant computedValue = ImmutableExecutedQuery.this.executeTimeInitialize();
        this.executeTime = Objects.requireNonNull(computedValue, "executeTime");
        executeTimeBuildStage = STAGE_INITIALIZED;
      }
      return this.executeTime;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (traceBuildStage == STAGE_INITIALIZING) attributes.add("trace");
      if (executeTimeBuildStage == STAGE_INITIALIZING) attributes.add("executeTime");
      return "Cannot build ExecutedQuery, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * Derived initialized attribute {@code trace}.
   * @return The value of the {@code trace} attribute
   */
  private DeferredTracer traceInitialize() {
    return ExecutedQuery.super.trace();
  }

  /**
   * Derived initialized attribute {@code executeTime}.
   * @return The value of the {@code executeTime} attribute
   */
  private Instant executeTimeInitialize() {
    return ExecutedQuery.super.executeTime();
  }

  /**
   * @return The value of the {@code queryId} attribute
   */
  @Override
  public QueryId queryId() {
    return queryId;
  }

  /**
   * @return The value of the {@code initialStatus} attribute
   */
  @Override
  public QueryStatus initialStatus() {
    return initialStatus;
  }

  /**
   * @return The value of the {@code trace} attribute
   */
  @Override
  public DeferredTracer trace() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.trace()
        : this.trace;
  }

  /**
   * @return The value of the {@code executeTime} attribute
   */
  @Override
  public Instant executeTime() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.executeTime()
        : this.executeTime;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExecutedQuery#queryId() queryId} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for queryId
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableExecutedQuery withQueryId(QueryId value) {
    if (this.queryId == value) return this;
    QueryId newValue = Objects.requireNonNull(value, "queryId");
    return new ImmutableExecutedQuery(newValue, this.initialStatus);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExecutedQuery#initialStatus() initialStatus} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for initialStatus
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableExecutedQuery withInitialStatus(QueryStatus value) {
    if (this.initialStatus == value) return this;
    QueryStatus newValue = Objects.requireNonNull(value, "initialStatus");
    return new ImmutableExecutedQuery(this.queryId, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableExecutedQuery} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableExecutedQuery
        && equalsByValue((ImmutableExecutedQuery) another);
  }

  private boolean equalsByValue(ImmutableExecutedQuery another) {
    return queryId.equals(another.queryId)
        && initialStatus.equals(another.initialStatus)
        && trace.equals(another.trace)
        && executeTime.equals(another.executeTime);
  }

  /**
   * Computes a hash code from attributes: {@code queryId}, {@code initialStatus}, {@code trace}, {@code executeTime}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + queryId.hashCode();
    h += (h << 5) + initialStatus.hashCode();
    h += (h << 5) + trace.hashCode();
    h += (h << 5) + executeTime.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ExecutedQuery} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ExecutedQuery")
        .omitNullValues()
        .add("queryId", queryId)
        .add("initialStatus", initialStatus)
        .add("trace", trace)
        .add("executeTime", executeTime)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link ExecutedQuery} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ExecutedQuery instance
   */
  public static ImmutableExecutedQuery copyOf(ExecutedQuery instance) {
    if (instance instanceof ImmutableExecutedQuery) {
      return (ImmutableExecutedQuery) instance;
    }
    return ImmutableExecutedQuery.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableExecutedQuery ImmutableExecutedQuery}.
   * <pre>
   * ImmutableExecutedQuery.builder()
   *    .queryId(QueryId) // required {@link ExecutedQuery#queryId() queryId}
   *    .initialStatus(QueryStatus) // required {@link ExecutedQuery#initialStatus() initialStatus}
   *    .build();
   * </pre>
   * @return A new ImmutableExecutedQuery builder
   */
  public static ImmutableExecutedQuery.Builder builder() {
    return new ImmutableExecutedQuery.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableExecutedQuery ImmutableExecutedQuery}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ExecutedQuery", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_QUERY_ID = 0x1L;
    private static final long INIT_BIT_INITIAL_STATUS = 0x2L;
    private long initBits = 0x3L;

    private @Nullable QueryId queryId;
    private @Nullable QueryStatus initialStatus;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ExecutedQuery} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ExecutedQuery instance) {
      Objects.requireNonNull(instance, "instance");
      queryId(instance.queryId());
      initialStatus(instance.initialStatus());
      return this;
    }

    /**
     * Initializes the value for the {@link ExecutedQuery#queryId() queryId} attribute.
     * @param queryId The value for queryId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder queryId(QueryId queryId) {
      this.queryId = Objects.requireNonNull(queryId, "queryId");
      initBits &= ~INIT_BIT_QUERY_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link ExecutedQuery#initialStatus() initialStatus} attribute.
     * @param initialStatus The value for initialStatus 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder initialStatus(QueryStatus initialStatus) {
      this.initialStatus = Objects.requireNonNull(initialStatus, "initialStatus");
      initBits &= ~INIT_BIT_INITIAL_STATUS;
      return this;
    }

    /**
     * Builds a new {@link ImmutableExecutedQuery ImmutableExecutedQuery}.
     * @return An immutable instance of ExecutedQuery
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableExecutedQuery build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableExecutedQuery(queryId, initialStatus);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_QUERY_ID) != 0) attributes.add("queryId");
      if ((initBits & INIT_BIT_INITIAL_STATUS) != 0) attributes.add("initialStatus");
      return "Cannot build ExecutedQuery, some of required attributes are not set " + attributes;
    }
  }
}
