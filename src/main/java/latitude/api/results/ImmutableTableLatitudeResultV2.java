package latitude.api.results;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import latitude.api.results.metadata.ResultComputationMetadata;
import latitude.api.results.metadata.ResultId;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonInclude;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;
import shadow.palantir.driver.org.joda.time.DateTime;

@Generated(from = "TableLatitudeResultV2", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableTableLatitudeResultV2 extends TableLatitudeResultV2 {
  private final DateTime computedTime;
  private final @Nullable String computedVersion;
  private final @Nullable String warningMessage;
  private final @Nullable ResultComputationMetadata resultComputationMetadata;
  private final @Nullable ResultId resultId;
  private final int rowCount;
  private final @Nullable PrimaryKeyInformation primaryKeyInformation;
  private final ImmutableList<String> columns;
  private final ImmutableList<FoundryFieldSchema> columnTypes;
  private final ImmutableList<List<Object>> results;

  private final transient Map<String, Integer> columnNameToIndex;

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;

  private ImmutableTableLatitudeResultV2(ImmutableTableLatitudeResultV2.Builder builder) {
    this.computedVersion = builder.computedVersion;
    this.warningMessage = builder.warningMessage;
    this.resultComputationMetadata = builder.resultComputationMetadata;
    this.resultId = builder.resultId;
    this.rowCount = builder.rowCount;
    this.primaryKeyInformation = builder.primaryKeyInformation;
    this.columns = builder.columns.build();
    this.columnTypes = builder.columnTypes.build();
    this.results = builder.results.build();
    if (builder.computedTime != null) {
      initShim.computedTime(builder.computedTime);
    }
    this.computedTime = initShim.getComputedTime();
    this.columnNameToIndex = initShim.columnNameToIndex();
    this.initShim = null;
  }

  private ImmutableTableLatitudeResultV2(
      DateTime computedTime,
      @Nullable String computedVersion,
      @Nullable String warningMessage,
      @Nullable ResultComputationMetadata resultComputationMetadata,
      @Nullable ResultId resultId,
      int rowCount,
      @Nullable PrimaryKeyInformation primaryKeyInformation,
      ImmutableList<String> columns,
      ImmutableList<FoundryFieldSchema> columnTypes,
      ImmutableList<List<Object>> results) {
    this.initShim.computedTime(computedTime);
    this.computedVersion = computedVersion;
    this.warningMessage = warningMessage;
    this.resultComputationMetadata = resultComputationMetadata;
    this.resultId = resultId;
    this.rowCount = rowCount;
    this.primaryKeyInformation = primaryKeyInformation;
    this.columns = columns;
    this.columnTypes = columnTypes;
    this.results = results;
    this.computedTime = initShim.getComputedTime();
    this.columnNameToIndex = initShim.columnNameToIndex();
    this.initShim = null;
  }

  @Generated(from = "TableLatitudeResultV2", generator = "Immutables")
  private final class InitShim {
    private byte computedTimeBuildStage = STAGE_UNINITIALIZED;
    private DateTime computedTime;

    DateTime getComputedTime() {
      if (computedTimeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (computedTimeBuildStage == STAGE_UNINITIALIZED) {
        computedTimeBuildStage = STAGE_INITIALIZING;
        this.computedTime = Objects.requireNonNull(ImmutableTableLatitudeResultV2.super.getComputedTime(), "computedTime");
        computedTimeBuildStage = STAGE_INITIALIZED;
      }
      return this.computedTime;
    }

    void computedTime(DateTime computedTime) {
      this.computedTime = computedTime;
      computedTimeBuildStage = STAGE_INITIALIZED;
    }

    private byte columnNameToIndexBuildStage = STAGE_UNINITIALIZED;
    private Map<String, Integer> columnNameToIndex;

    Map<String, Integer> columnNameToIndex() {
      if (columnNameToIndexBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (columnNameToIndexBuildStage == STAGE_UNINITIALIZED) {
        columnNameToIndexBuildStage = STAGE_INITIALIZING;
        this.columnNameToIndex = Objects.requireNonNull(ImmutableTableLatitudeResultV2.super.columnNameToIndex(), "columnNameToIndex");
        columnNameToIndexBuildStage = STAGE_INITIALIZED;
      }
      return this.columnNameToIndex;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (computedTimeBuildStage == STAGE_INITIALIZING) attributes.add("computedTime");
      if (columnNameToIndexBuildStage == STAGE_INITIALIZING) attributes.add("columnNameToIndex");
      return "Cannot build TableLatitudeResultV2, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("computedTime")
  @Override
  public DateTime getComputedTime() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getComputedTime()
        : this.computedTime;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("computedVersion")
  @Override
  public Optional<String> getComputedVersion() {
    return Optional.ofNullable(computedVersion);
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("warningMessage")
  @Override
  public Optional<String> getWarningMessage() {
    return Optional.ofNullable(warningMessage);
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("resultComputationMetadata")
  @Override
  public Optional<ResultComputationMetadata> getResultComputationMetadata() {
    return Optional.ofNullable(resultComputationMetadata);
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("resultId")
  @Override
  public Optional<ResultId> getResultId() {
    return Optional.ofNullable(resultId);
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("resultSize")
  @Override
  public int getRowCount() {
    return rowCount;
  }

  /**
   * {@inheritDoc}
   */
  @JsonInclude(JsonInclude.Include.NON_EMPTY)
  @JsonProperty("primaryKeyInformation")
  @Override
  public Optional<PrimaryKeyInformation> getPrimaryKeyInformation() {
    return Optional.ofNullable(primaryKeyInformation);
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("columns")
  @Override
  public ImmutableList<String> getColumns() {
    return columns;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("columnTypes")
  @Override
  public ImmutableList<FoundryFieldSchema> getColumnTypes() {
    return columnTypes;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("results")
  @Override
  public ImmutableList<List<Object>> getResults() {
    return results;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("columnNameToIndex")
  @JsonIgnore
  @Override
  protected Map<String, Integer> columnNameToIndex() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.columnNameToIndex()
        : this.columnNameToIndex;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TableLatitudeResultV2#getComputedTime() computedTime} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for computedTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withComputedTime(DateTime value) {
    if (this.computedTime == value) return this;
    DateTime newValue = Objects.requireNonNull(value, "computedTime");
    return new ImmutableTableLatitudeResultV2(
        newValue,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        this.rowCount,
        this.primaryKeyInformation,
        this.columns,
        this.columnTypes,
        this.results);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link TableLatitudeResultV2#getComputedVersion() computedVersion} attribute.
   * @param value The value for computedVersion
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withComputedVersion(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "computedVersion");
    if (Objects.equals(this.computedVersion, newValue)) return this;
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        newValue,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        this.rowCount,
        this.primaryKeyInformation,
        this.columns,
        this.columnTypes,
        this.results);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TableLatitudeResultV2#getComputedVersion() computedVersion} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for computedVersion
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withComputedVersion(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.computedVersion, value)) return this;
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        value,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        this.rowCount,
        this.primaryKeyInformation,
        this.columns,
        this.columnTypes,
        this.results);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link TableLatitudeResultV2#getWarningMessage() warningMessage} attribute.
   * @param value The value for warningMessage
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withWarningMessage(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "warningMessage");
    if (Objects.equals(this.warningMessage, newValue)) return this;
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        this.computedVersion,
        newValue,
        this.resultComputationMetadata,
        this.resultId,
        this.rowCount,
        this.primaryKeyInformation,
        this.columns,
        this.columnTypes,
        this.results);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TableLatitudeResultV2#getWarningMessage() warningMessage} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for warningMessage
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withWarningMessage(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.warningMessage, value)) return this;
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        this.computedVersion,
        value,
        this.resultComputationMetadata,
        this.resultId,
        this.rowCount,
        this.primaryKeyInformation,
        this.columns,
        this.columnTypes,
        this.results);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link TableLatitudeResultV2#getResultComputationMetadata() resultComputationMetadata} attribute.
   * @param value The value for resultComputationMetadata
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withResultComputationMetadata(ResultComputationMetadata value) {
    @Nullable ResultComputationMetadata newValue = Objects.requireNonNull(value, "resultComputationMetadata");
    if (this.resultComputationMetadata == newValue) return this;
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        newValue,
        this.resultId,
        this.rowCount,
        this.primaryKeyInformation,
        this.columns,
        this.columnTypes,
        this.results);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TableLatitudeResultV2#getResultComputationMetadata() resultComputationMetadata} attribute.
   * A shallow reference equality check is used on unboxed value of nullable value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for resultComputationMetadata
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withResultComputationMetadata(Optional<? extends ResultComputationMetadata> optional) {
    @Nullable ResultComputationMetadata value = optional.orElse(null);
    if (this.resultComputationMetadata == value) return this;
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        value,
        this.resultId,
        this.rowCount,
        this.primaryKeyInformation,
        this.columns,
        this.columnTypes,
        this.results);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link TableLatitudeResultV2#getResultId() resultId} attribute.
   * @param value The value for resultId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withResultId(ResultId value) {
    @Nullable ResultId newValue = Objects.requireNonNull(value, "resultId");
    if (this.resultId == newValue) return this;
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        newValue,
        this.rowCount,
        this.primaryKeyInformation,
        this.columns,
        this.columnTypes,
        this.results);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TableLatitudeResultV2#getResultId() resultId} attribute.
   * A shallow reference equality check is used on unboxed value of nullable value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for resultId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withResultId(Optional<? extends ResultId> optional) {
    @Nullable ResultId value = optional.orElse(null);
    if (this.resultId == value) return this;
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        value,
        this.rowCount,
        this.primaryKeyInformation,
        this.columns,
        this.columnTypes,
        this.results);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TableLatitudeResultV2#getRowCount() rowCount} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for rowCount
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withRowCount(int value) {
    if (this.rowCount == value) return this;
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        value,
        this.primaryKeyInformation,
        this.columns,
        this.columnTypes,
        this.results);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link TableLatitudeResultV2#getPrimaryKeyInformation() primaryKeyInformation} attribute.
   * @param value The value for primaryKeyInformation
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withPrimaryKeyInformation(PrimaryKeyInformation value) {
    @Nullable PrimaryKeyInformation newValue = Objects.requireNonNull(value, "primaryKeyInformation");
    if (this.primaryKeyInformation == newValue) return this;
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        this.rowCount,
        newValue,
        this.columns,
        this.columnTypes,
        this.results);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TableLatitudeResultV2#getPrimaryKeyInformation() primaryKeyInformation} attribute.
   * A shallow reference equality check is used on unboxed value of nullable value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for primaryKeyInformation
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withPrimaryKeyInformation(Optional<? extends PrimaryKeyInformation> optional) {
    @Nullable PrimaryKeyInformation value = optional.orElse(null);
    if (this.primaryKeyInformation == value) return this;
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        this.rowCount,
        value,
        this.columns,
        this.columnTypes,
        this.results);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TableLatitudeResultV2#getColumns() columns}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withColumns(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        this.rowCount,
        this.primaryKeyInformation,
        newValue,
        this.columnTypes,
        this.results);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TableLatitudeResultV2#getColumns() columns}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of columns elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withColumns(Iterable<String> elements) {
    if (this.columns == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        this.rowCount,
        this.primaryKeyInformation,
        newValue,
        this.columnTypes,
        this.results);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TableLatitudeResultV2#getColumnTypes() columnTypes}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withColumnTypes(FoundryFieldSchema... elements) {
    ImmutableList<FoundryFieldSchema> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        this.rowCount,
        this.primaryKeyInformation,
        this.columns,
        newValue,
        this.results);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TableLatitudeResultV2#getColumnTypes() columnTypes}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of columnTypes elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withColumnTypes(Iterable<? extends FoundryFieldSchema> elements) {
    if (this.columnTypes == elements) return this;
    ImmutableList<FoundryFieldSchema> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        this.rowCount,
        this.primaryKeyInformation,
        this.columns,
        newValue,
        this.results);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TableLatitudeResultV2#getResults() results}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  @SafeVarargs
  public final ImmutableTableLatitudeResultV2 withResults(List<Object>... elements) {
    ImmutableList<List<Object>> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        this.rowCount,
        this.primaryKeyInformation,
        this.columns,
        this.columnTypes,
        newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TableLatitudeResultV2#getResults() results}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of results elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTableLatitudeResultV2 withResults(Iterable<? extends List<Object>> elements) {
    if (this.results == elements) return this;
    ImmutableList<List<Object>> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTableLatitudeResultV2(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        this.rowCount,
        this.primaryKeyInformation,
        this.columns,
        this.columnTypes,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTableLatitudeResultV2} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTableLatitudeResultV2
        && equalTo(0, (ImmutableTableLatitudeResultV2) another);
  }

  private boolean equalTo(int synthetic, ImmutableTableLatitudeResultV2 another) {
    return Objects.equals(computedVersion, another.computedVersion)
        && Objects.equals(warningMessage, another.warningMessage)
        && Objects.equals(resultComputationMetadata, another.resultComputationMetadata)
        && Objects.equals(resultId, another.resultId)
        && rowCount == another.rowCount
        && Objects.equals(primaryKeyInformation, another.primaryKeyInformation)
        && columns.equals(another.columns)
        && columnTypes.equals(another.columnTypes)
        && results.equals(another.results);
  }

  /**
   * Computes a hash code from attributes: {@code computedVersion}, {@code warningMessage}, {@code resultComputationMetadata}, {@code resultId}, {@code rowCount}, {@code primaryKeyInformation}, {@code columns}, {@code columnTypes}, {@code results}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(computedVersion);
    h += (h << 5) + Objects.hashCode(warningMessage);
    h += (h << 5) + Objects.hashCode(resultComputationMetadata);
    h += (h << 5) + Objects.hashCode(resultId);
    h += (h << 5) + rowCount;
    h += (h << 5) + Objects.hashCode(primaryKeyInformation);
    h += (h << 5) + columns.hashCode();
    h += (h << 5) + columnTypes.hashCode();
    h += (h << 5) + results.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code TableLatitudeResultV2} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TableLatitudeResultV2")
        .omitNullValues()
        .add("computedVersion", computedVersion)
        .add("warningMessage", warningMessage)
        .add("resultComputationMetadata", resultComputationMetadata)
        .add("resultId", resultId)
        .add("rowCount", rowCount)
        .add("primaryKeyInformation", primaryKeyInformation)
        .add("columns", columns)
        .add("columnTypes", columnTypes)
        .add("results", results)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "TableLatitudeResultV2", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends TableLatitudeResultV2 {
    @Nullable DateTime computedTime;
    @Nullable Optional<String> computedVersion = Optional.empty();
    @Nullable Optional<String> warningMessage = Optional.empty();
    @Nullable Optional<ResultComputationMetadata> resultComputationMetadata = Optional.empty();
    @Nullable Optional<ResultId> resultId = Optional.empty();
    int rowCount;
    boolean rowCountIsSet;
    @Nullable Optional<PrimaryKeyInformation> primaryKeyInformation = Optional.empty();
    @Nullable List<String> columns = ImmutableList.of();
    @Nullable List<FoundryFieldSchema> columnTypes = ImmutableList.of();
    @Nullable List<List<Object>> results = ImmutableList.of();

    @JsonProperty("computedTime")
    public void setComputedTime(DateTime computedTime) {
      this.computedTime = computedTime;
    }

    @JsonProperty("computedVersion")
    public void setComputedVersion(Optional<String> computedVersion) {
      this.computedVersion = computedVersion;
    }

    @JsonProperty("warningMessage")
    public void setWarningMessage(Optional<String> warningMessage) {
      this.warningMessage = warningMessage;
    }

    @JsonProperty("resultComputationMetadata")
    public void setResultComputationMetadata(Optional<ResultComputationMetadata> resultComputationMetadata) {
      this.resultComputationMetadata = resultComputationMetadata;
    }

    @JsonProperty("resultId")
    public void setResultId(Optional<ResultId> resultId) {
      this.resultId = resultId;
    }

    @JsonProperty("resultSize")
    public void setRowCount(int rowCount) {
      this.rowCount = rowCount;
      this.rowCountIsSet = true;
    }

    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonProperty("primaryKeyInformation")
    public void setPrimaryKeyInformation(Optional<PrimaryKeyInformation> primaryKeyInformation) {
      this.primaryKeyInformation = primaryKeyInformation;
    }

    @JsonProperty("columns")
    public void setColumns(List<String> columns) {
      this.columns = columns;
    }

    @JsonProperty("columnTypes")
    public void setColumnTypes(List<FoundryFieldSchema> columnTypes) {
      this.columnTypes = columnTypes;
    }

    @JsonProperty("results")
    public void setResults(List<List<Object>> results) {
      this.results = results;
    }

    @Override
    public DateTime getComputedTime() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> getComputedVersion() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> getWarningMessage() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<ResultComputationMetadata> getResultComputationMetadata() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<ResultId> getResultId() { throw new UnsupportedOperationException(); }

    @Override
    public int getRowCount() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<PrimaryKeyInformation> getPrimaryKeyInformation() { throw new UnsupportedOperationException(); }

    @Override
    public List<String> getColumns() { throw new UnsupportedOperationException(); }

    @Override
    public List<FoundryFieldSchema> getColumnTypes() { throw new UnsupportedOperationException(); }

    @Override
    public List<List<Object>> getResults() { throw new UnsupportedOperationException(); }

    @JsonIgnore
    @Override
    protected Map<String, Integer> columnNameToIndex() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTableLatitudeResultV2 fromJson(Json json) {
    TableLatitudeResultV2.Builder builder = new TableLatitudeResultV2.Builder();
    if (json.computedTime != null) {
      builder.computedTime(json.computedTime);
    }
    if (json.computedVersion != null) {
      builder.computedVersion(json.computedVersion);
    }
    if (json.warningMessage != null) {
      builder.warningMessage(json.warningMessage);
    }
    if (json.resultComputationMetadata != null) {
      builder.resultComputationMetadata(json.resultComputationMetadata);
    }
    if (json.resultId != null) {
      builder.resultId(json.resultId);
    }
    if (json.rowCountIsSet) {
      builder.rowCount(json.rowCount);
    }
    if (json.primaryKeyInformation != null) {
      builder.primaryKeyInformation(json.primaryKeyInformation);
    }
    if (json.columns != null) {
      builder.addAllColumns(json.columns);
    }
    if (json.columnTypes != null) {
      builder.addAllColumnTypes(json.columnTypes);
    }
    if (json.results != null) {
      builder.addAllResults(json.results);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link TableLatitudeResultV2} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TableLatitudeResultV2 instance
   */
  public static ImmutableTableLatitudeResultV2 copyOf(TableLatitudeResultV2 instance) {
    if (instance instanceof ImmutableTableLatitudeResultV2) {
      return (ImmutableTableLatitudeResultV2) instance;
    }
    return new TableLatitudeResultV2.Builder()
        .from(instance)
        .build();
  }

  private transient volatile InitShim initShim = new InitShim();

  /**
   * Builds instances of type {@link ImmutableTableLatitudeResultV2 ImmutableTableLatitudeResultV2}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "TableLatitudeResultV2", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_ROW_COUNT = 0x1L;
    private long initBits = 0x1L;

    private @Nullable DateTime computedTime;
    private @Nullable String computedVersion;
    private @Nullable String warningMessage;
    private @Nullable ResultComputationMetadata resultComputationMetadata;
    private @Nullable ResultId resultId;
    private int rowCount;
    private @Nullable PrimaryKeyInformation primaryKeyInformation;
    private ImmutableList.Builder<String> columns = ImmutableList.builder();
    private ImmutableList.Builder<FoundryFieldSchema> columnTypes = ImmutableList.builder();
    private ImmutableList.Builder<List<Object>> results = ImmutableList.builder();

    /**
     * Only usable through the subclass {@code TableLatitudeResultV2.Builder}.
     */
    public Builder() {
      if (!(this instanceof TableLatitudeResultV2.Builder))
        throw new UnsupportedOperationException("Use: new TableLatitudeResultV2.Builder()");
    }

    /**
     * Fill a builder with attribute values from the provided {@code latitude.api.results.LatitudeResult} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder from(LatitudeResult instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code latitude.api.results.TableLatitudeResultV2} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder from(TableLatitudeResultV2 instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code latitude.api.results.TableLatitudeResult} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder from(TableLatitudeResult instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return (TableLatitudeResultV2.Builder) this;
    }

    private void from(short _unused, Object object) {
      long bits = 0;
      if (object instanceof LatitudeResult) {
        LatitudeResult instance = (LatitudeResult) object;
        if ((bits & 0x10L) == 0) {
          Optional<String> warningMessageOptional = instance.getWarningMessage();
          if (warningMessageOptional.isPresent()) {
            warningMessage(warningMessageOptional);
          }
          bits |= 0x10L;
        }
        if ((bits & 0x40L) == 0) {
          computedTime(instance.getComputedTime());
          bits |= 0x40L;
        }
        if ((bits & 0x1L) == 0) {
          Optional<ResultId> resultIdOptional = instance.getResultId();
          if (resultIdOptional.isPresent()) {
            resultId(resultIdOptional);
          }
          bits |= 0x1L;
        }
        if ((bits & 0x100L) == 0) {
          Optional<String> computedVersionOptional = instance.getComputedVersion();
          if (computedVersionOptional.isPresent()) {
            computedVersion(computedVersionOptional);
          }
          bits |= 0x100L;
        }
        if ((bits & 0x4L) == 0) {
          Optional<ResultComputationMetadata> resultComputationMetadataOptional = instance.getResultComputationMetadata();
          if (resultComputationMetadataOptional.isPresent()) {
            resultComputationMetadata(resultComputationMetadataOptional);
          }
          bits |= 0x4L;
        }
      }
      if (object instanceof TableLatitudeResultV2) {
        TableLatitudeResultV2 instance = (TableLatitudeResultV2) object;
        if ((bits & 0x20L) == 0) {
          Optional<PrimaryKeyInformation> primaryKeyInformationOptional = instance.getPrimaryKeyInformation();
          if (primaryKeyInformationOptional.isPresent()) {
            primaryKeyInformation(primaryKeyInformationOptional);
          }
          bits |= 0x20L;
        }
        if ((bits & 0x80L) == 0) {
          rowCount(instance.getRowCount());
          bits |= 0x80L;
        }
        if ((bits & 0x2L) == 0) {
          addAllColumnTypes(instance.getColumnTypes());
          bits |= 0x2L;
        }
        addAllResults(instance.getResults());
        if ((bits & 0x8L) == 0) {
          addAllColumns(instance.getColumns());
          bits |= 0x8L;
        }
      }
      if (object instanceof TableLatitudeResult) {
        TableLatitudeResult instance = (TableLatitudeResult) object;
        if ((bits & 0x1L) == 0) {
          Optional<ResultId> resultIdOptional = instance.getResultId();
          if (resultIdOptional.isPresent()) {
            resultId(resultIdOptional);
          }
          bits |= 0x1L;
        }
        if ((bits & 0x2L) == 0) {
          addAllColumnTypes(instance.getColumnTypes());
          bits |= 0x2L;
        }
        if ((bits & 0x4L) == 0) {
          Optional<ResultComputationMetadata> resultComputationMetadataOptional = instance.getResultComputationMetadata();
          if (resultComputationMetadataOptional.isPresent()) {
            resultComputationMetadata(resultComputationMetadataOptional);
          }
          bits |= 0x4L;
        }
        if ((bits & 0x8L) == 0) {
          addAllColumns(instance.getColumns());
          bits |= 0x8L;
        }
        if ((bits & 0x10L) == 0) {
          Optional<String> warningMessageOptional = instance.getWarningMessage();
          if (warningMessageOptional.isPresent()) {
            warningMessage(warningMessageOptional);
          }
          bits |= 0x10L;
        }
        if ((bits & 0x20L) == 0) {
          Optional<PrimaryKeyInformation> primaryKeyInformationOptional = instance.getPrimaryKeyInformation();
          if (primaryKeyInformationOptional.isPresent()) {
            primaryKeyInformation(primaryKeyInformationOptional);
          }
          bits |= 0x20L;
        }
        if ((bits & 0x40L) == 0) {
          computedTime(instance.getComputedTime());
          bits |= 0x40L;
        }
        if ((bits & 0x80L) == 0) {
          rowCount(instance.getRowCount());
          bits |= 0x80L;
        }
        if ((bits & 0x100L) == 0) {
          Optional<String> computedVersionOptional = instance.getComputedVersion();
          if (computedVersionOptional.isPresent()) {
            computedVersion(computedVersionOptional);
          }
          bits |= 0x100L;
        }
      }
    }

    /**
     * Initializes the value for the {@link TableLatitudeResultV2#getComputedTime() computedTime} attribute.
     * @param computedTime The value for computedTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("computedTime")
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder computedTime(DateTime computedTime) {
      this.computedTime = Objects.requireNonNull(computedTime, "computedTime");
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Initializes the optional value {@link TableLatitudeResultV2#getComputedVersion() computedVersion} to computedVersion.
     * @param computedVersion The value for computedVersion
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder computedVersion(String computedVersion) {
      this.computedVersion = Objects.requireNonNull(computedVersion, "computedVersion");
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Initializes the optional value {@link TableLatitudeResultV2#getComputedVersion() computedVersion} to computedVersion.
     * @param computedVersion The value for computedVersion
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("computedVersion")
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder computedVersion(Optional<String> computedVersion) {
      this.computedVersion = computedVersion.orElse(null);
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Initializes the optional value {@link TableLatitudeResultV2#getWarningMessage() warningMessage} to warningMessage.
     * @param warningMessage The value for warningMessage
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder warningMessage(String warningMessage) {
      this.warningMessage = Objects.requireNonNull(warningMessage, "warningMessage");
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Initializes the optional value {@link TableLatitudeResultV2#getWarningMessage() warningMessage} to warningMessage.
     * @param warningMessage The value for warningMessage
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("warningMessage")
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder warningMessage(Optional<String> warningMessage) {
      this.warningMessage = warningMessage.orElse(null);
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Initializes the optional value {@link TableLatitudeResultV2#getResultComputationMetadata() resultComputationMetadata} to resultComputationMetadata.
     * @param resultComputationMetadata The value for resultComputationMetadata
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder resultComputationMetadata(ResultComputationMetadata resultComputationMetadata) {
      this.resultComputationMetadata = Objects.requireNonNull(resultComputationMetadata, "resultComputationMetadata");
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Initializes the optional value {@link TableLatitudeResultV2#getResultComputationMetadata() resultComputationMetadata} to resultComputationMetadata.
     * @param resultComputationMetadata The value for resultComputationMetadata
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("resultComputationMetadata")
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder resultComputationMetadata(Optional<? extends ResultComputationMetadata> resultComputationMetadata) {
      this.resultComputationMetadata = resultComputationMetadata.orElse(null);
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Initializes the optional value {@link TableLatitudeResultV2#getResultId() resultId} to resultId.
     * @param resultId The value for resultId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder resultId(ResultId resultId) {
      this.resultId = Objects.requireNonNull(resultId, "resultId");
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Initializes the optional value {@link TableLatitudeResultV2#getResultId() resultId} to resultId.
     * @param resultId The value for resultId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("resultId")
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder resultId(Optional<? extends ResultId> resultId) {
      this.resultId = resultId.orElse(null);
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Initializes the value for the {@link TableLatitudeResultV2#getRowCount() rowCount} attribute.
     * @param rowCount The value for rowCount 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("resultSize")
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder rowCount(int rowCount) {
      this.rowCount = rowCount;
      initBits &= ~INIT_BIT_ROW_COUNT;
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Initializes the optional value {@link TableLatitudeResultV2#getPrimaryKeyInformation() primaryKeyInformation} to primaryKeyInformation.
     * @param primaryKeyInformation The value for primaryKeyInformation
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder primaryKeyInformation(PrimaryKeyInformation primaryKeyInformation) {
      this.primaryKeyInformation = Objects.requireNonNull(primaryKeyInformation, "primaryKeyInformation");
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Initializes the optional value {@link TableLatitudeResultV2#getPrimaryKeyInformation() primaryKeyInformation} to primaryKeyInformation.
     * @param primaryKeyInformation The value for primaryKeyInformation
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonProperty("primaryKeyInformation")
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder primaryKeyInformation(Optional<? extends PrimaryKeyInformation> primaryKeyInformation) {
      this.primaryKeyInformation = primaryKeyInformation.orElse(null);
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Adds one element to {@link TableLatitudeResultV2#getColumns() columns} list.
     * @param element A columns element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder addColumns(String element) {
      this.columns.add(element);
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Adds elements to {@link TableLatitudeResultV2#getColumns() columns} list.
     * @param elements An array of columns elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder addColumns(String... elements) {
      this.columns.add(elements);
      return (TableLatitudeResultV2.Builder) this;
    }


    /**
     * Sets or replaces all elements for {@link TableLatitudeResultV2#getColumns() columns} list.
     * @param elements An iterable of columns elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("columns")
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder columns(Iterable<String> elements) {
      this.columns = ImmutableList.builder();
      return addAllColumns(elements);
    }

    /**
     * Adds elements to {@link TableLatitudeResultV2#getColumns() columns} list.
     * @param elements An iterable of columns elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder addAllColumns(Iterable<String> elements) {
      this.columns.addAll(elements);
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Adds one element to {@link TableLatitudeResultV2#getColumnTypes() columnTypes} list.
     * @param element A columnTypes element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder addColumnTypes(FoundryFieldSchema element) {
      this.columnTypes.add(element);
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Adds elements to {@link TableLatitudeResultV2#getColumnTypes() columnTypes} list.
     * @param elements An array of columnTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder addColumnTypes(FoundryFieldSchema... elements) {
      this.columnTypes.add(elements);
      return (TableLatitudeResultV2.Builder) this;
    }


    /**
     * Sets or replaces all elements for {@link TableLatitudeResultV2#getColumnTypes() columnTypes} list.
     * @param elements An iterable of columnTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("columnTypes")
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder columnTypes(Iterable<? extends FoundryFieldSchema> elements) {
      this.columnTypes = ImmutableList.builder();
      return addAllColumnTypes(elements);
    }

    /**
     * Adds elements to {@link TableLatitudeResultV2#getColumnTypes() columnTypes} list.
     * @param elements An iterable of columnTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder addAllColumnTypes(Iterable<? extends FoundryFieldSchema> elements) {
      this.columnTypes.addAll(elements);
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Adds one element to {@link TableLatitudeResultV2#getResults() results} list.
     * @param element A results element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder addResults(List<Object> element) {
      this.results.add(element);
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Adds elements to {@link TableLatitudeResultV2#getResults() results} list.
     * @param elements An array of results elements
     * @return {@code this} builder for use in a chained invocation
     */
    @SafeVarargs
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder addResults(List<Object>... elements) {
      this.results.add(elements);
      return (TableLatitudeResultV2.Builder) this;
    }


    /**
     * Sets or replaces all elements for {@link TableLatitudeResultV2#getResults() results} list.
     * @param elements An iterable of results elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("results")
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder results(Iterable<? extends List<Object>> elements) {
      this.results = ImmutableList.builder();
      return addAllResults(elements);
    }

    /**
     * Adds elements to {@link TableLatitudeResultV2#getResults() results} list.
     * @param elements An iterable of results elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableLatitudeResultV2.Builder addAllResults(Iterable<? extends List<Object>> elements) {
      this.results.addAll(elements);
      return (TableLatitudeResultV2.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableTableLatitudeResultV2 ImmutableTableLatitudeResultV2}.
     * @return An immutable instance of TableLatitudeResultV2
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTableLatitudeResultV2 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTableLatitudeResultV2(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & 0x1L) != 0) attributes.add("rowCount");
      return "Cannot build TableLatitudeResultV2, some of required attributes are not set " + attributes;
    }
  }
}
