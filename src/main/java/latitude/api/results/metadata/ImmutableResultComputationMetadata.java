package latitude.api.results.metadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalLong;

import latitude.api.description.LatitudeSetDescription;
import latitude.api.query.LatitudeQueryDescription;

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

@Generated(from = "ResultComputationMetadata", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableResultComputationMetadata extends ResultComputationMetadata {
  private final @Nullable Long submitTimeMillis;
  private final @Nullable Long startTimeMillis;
  private final @Nullable Long finishResolveDataFrameTimeMillis;
  private final @Nullable Long finishTimeMillis;
  private final @Nullable Long estimatedResultSizeOnHeapInBytes;
  private final ResultComputationMetadataCacheType cacheType;
  private final @Nullable InitialDataframeResolutionType initialDataframeResolutionType;
  private final @Nullable ComplexDataframeResolutionType complexDataframeResolutionType;
  private final LatitudeSetDescription setDescription;
  private final @Nullable String traceId;
  private final @Nullable String saveTraceId;
  private final @Nullable LatitudeQueryDescription latitudeQueryDescription;
  private final @Nullable String backendMetricsTag;
  private final @Nullable String backendGroupMetricsTag;
  private final @Nullable String groupProducerMetricsTag;
  private final @Nullable Integer numberOfTasks;
  private final @Nullable Integer numberOfStages;

  private ImmutableResultComputationMetadata(
      @Nullable Long submitTimeMillis,
      @Nullable Long startTimeMillis,
      @Nullable Long finishResolveDataFrameTimeMillis,
      @Nullable Long finishTimeMillis,
      @Nullable Long estimatedResultSizeOnHeapInBytes,
      ResultComputationMetadataCacheType cacheType,
      @Nullable InitialDataframeResolutionType initialDataframeResolutionType,
      @Nullable ComplexDataframeResolutionType complexDataframeResolutionType,
      LatitudeSetDescription setDescription,
      @Nullable String traceId,
      @Nullable String saveTraceId,
      @Nullable LatitudeQueryDescription latitudeQueryDescription,
      @Nullable String backendMetricsTag,
      @Nullable String backendGroupMetricsTag,
      @Nullable String groupProducerMetricsTag,
      @Nullable Integer numberOfTasks,
      @Nullable Integer numberOfStages) {
    this.submitTimeMillis = submitTimeMillis;
    this.startTimeMillis = startTimeMillis;
    this.finishResolveDataFrameTimeMillis = finishResolveDataFrameTimeMillis;
    this.finishTimeMillis = finishTimeMillis;
    this.estimatedResultSizeOnHeapInBytes = estimatedResultSizeOnHeapInBytes;
    this.cacheType = cacheType;
    this.initialDataframeResolutionType = initialDataframeResolutionType;
    this.complexDataframeResolutionType = complexDataframeResolutionType;
    this.setDescription = setDescription;
    this.traceId = traceId;
    this.saveTraceId = saveTraceId;
    this.latitudeQueryDescription = latitudeQueryDescription;
    this.backendMetricsTag = backendMetricsTag;
    this.backendGroupMetricsTag = backendGroupMetricsTag;
    this.groupProducerMetricsTag = groupProducerMetricsTag;
    this.numberOfTasks = numberOfTasks;
    this.numberOfStages = numberOfStages;
  }

  /**
   * @return submitTimeMillis
   */
  @JsonProperty("submitTimeMillis")
  @Override
  public OptionalLong submitTimeMillis() {
    return submitTimeMillis != null
        ? OptionalLong.of(submitTimeMillis)
        : OptionalLong.empty();
  }

  /**
   * @return startTimeMillis
   */
  @JsonProperty("startTimeMillis")
  @Override
  public OptionalLong startTimeMillis() {
    return startTimeMillis != null
        ? OptionalLong.of(startTimeMillis)
        : OptionalLong.empty();
  }

  /**
   * @return finishResolveDataFrameTimeMillis
   */
  @JsonProperty("finishResolveDataFrameTimeMillis")
  @Override
  public OptionalLong finishResolveDataFrameTimeMillis() {
    return finishResolveDataFrameTimeMillis != null
        ? OptionalLong.of(finishResolveDataFrameTimeMillis)
        : OptionalLong.empty();
  }

  /**
   * @return finishTimeMillis
   */
  @JsonProperty("finishTimeMillis")
  @Override
  public OptionalLong finishTimeMillis() {
    return finishTimeMillis != null
        ? OptionalLong.of(finishTimeMillis)
        : OptionalLong.empty();
  }

  /**
   * @return estimatedResultSizeOnHeapInBytes
   */
  @JsonProperty("estimatedResultSizeOnHeapInBytes")
  @Override
  public Optional<Long> estimatedResultSizeOnHeapInBytes() {
    return Optional.ofNullable(estimatedResultSizeOnHeapInBytes);
  }

  /**
   * @return cacheType
   */
  @JsonProperty("cacheType")
  @Override
  public ResultComputationMetadataCacheType cacheType() {
    return cacheType;
  }

  /**
   * @return initialDataframeResolutionType
   */
  @JsonProperty("initialDataframeResolutionType")
  @Override
  public Optional<InitialDataframeResolutionType> initialDataframeResolutionType() {
    return Optional.ofNullable(initialDataframeResolutionType);
  }

  /**
   * @return complexDataframeResolutionType
   */
  @JsonProperty("complexDataframeResolutionType")
  @Override
  public Optional<ComplexDataframeResolutionType> complexDataframeResolutionType() {
    return Optional.ofNullable(complexDataframeResolutionType);
  }

  /**
   * @return setDescription
   */
  @JsonProperty("setDescription")
  @Override
  public LatitudeSetDescription setDescription() {
    return setDescription;
  }

  /**
   * @return traceId
   */
  @JsonProperty("traceId")
  @Override
  public Optional<String> traceId() {
    return Optional.ofNullable(traceId);
  }

  /**
   * @return saveTraceId
   */
  @JsonProperty("saveTraceId")
  @Override
  public Optional<String> saveTraceId() {
    return Optional.ofNullable(saveTraceId);
  }

  /**
   * @return latitudeQueryDescription
   */
  @JsonProperty("latitudeQueryDescription")
  @Override
  public Optional<LatitudeQueryDescription> latitudeQueryDescription() {
    return Optional.ofNullable(latitudeQueryDescription);
  }

  /**
   * @return backendMetricsTag
   */
  @JsonProperty("backendMetricsTag")
  @Override
  public Optional<String> backendMetricsTag() {
    return Optional.ofNullable(backendMetricsTag);
  }

  /**
   * @return backendGroupMetricsTag
   */
  @JsonProperty("backendGroupMetricsTag")
  @Override
  public Optional<String> backendGroupMetricsTag() {
    return Optional.ofNullable(backendGroupMetricsTag);
  }

  /**
   * @return groupProducerMetricsTag
   */
  @JsonProperty("groupProducerMetricsTag")
  @Override
  public Optional<String> groupProducerMetricsTag() {
    return Optional.ofNullable(groupProducerMetricsTag);
  }

  /**
   * @return numberOfTasks
   */
  @JsonProperty("numberOfTasks")
  @Override
  public Optional<Integer> numberOfTasks() {
    return Optional.ofNullable(numberOfTasks);
  }

  /**
   * @return numberOfStages
   */
  @JsonProperty("numberOfStages")
  @Override
  public Optional<Integer> numberOfStages() {
    return Optional.ofNullable(numberOfStages);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link ResultComputationMetadata#submitTimeMillis() submitTimeMillis} attribute.
   * An equality check is used to prevent copy creation if the value is the same.
   * @param value The value for submitTimeMillis
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withSubmitTimeMillis(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.submitTimeMillis, newValue)) return this;
    return new ImmutableResultComputationMetadata(
        newValue,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ResultComputationMetadata#submitTimeMillis() submitTimeMillis} attribute.
   * An equality check is used on inner value to determine whether the value should be changed.
   * @param optional A value for submitTimeMillis
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withSubmitTimeMillis(OptionalLong optional) {
    @Nullable Long value = optional.isPresent() ? optional.getAsLong() : null;
    if (Objects.equals(this.submitTimeMillis, value)) return this;
    return new ImmutableResultComputationMetadata(
        value,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link ResultComputationMetadata#startTimeMillis() startTimeMillis} attribute.
   * An equality check is used to prevent copy creation if the value is the same.
   * @param value The value for startTimeMillis
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withStartTimeMillis(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.startTimeMillis, newValue)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        newValue,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ResultComputationMetadata#startTimeMillis() startTimeMillis} attribute.
   * An equality check is used on inner value to determine whether the value should be changed.
   * @param optional A value for startTimeMillis
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withStartTimeMillis(OptionalLong optional) {
    @Nullable Long value = optional.isPresent() ? optional.getAsLong() : null;
    if (Objects.equals(this.startTimeMillis, value)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        value,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link ResultComputationMetadata#finishResolveDataFrameTimeMillis() finishResolveDataFrameTimeMillis} attribute.
   * An equality check is used to prevent copy creation if the value is the same.
   * @param value The value for finishResolveDataFrameTimeMillis
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withFinishResolveDataFrameTimeMillis(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.finishResolveDataFrameTimeMillis, newValue)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        newValue,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ResultComputationMetadata#finishResolveDataFrameTimeMillis() finishResolveDataFrameTimeMillis} attribute.
   * An equality check is used on inner value to determine whether the value should be changed.
   * @param optional A value for finishResolveDataFrameTimeMillis
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withFinishResolveDataFrameTimeMillis(OptionalLong optional) {
    @Nullable Long value = optional.isPresent() ? optional.getAsLong() : null;
    if (Objects.equals(this.finishResolveDataFrameTimeMillis, value)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        value,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link ResultComputationMetadata#finishTimeMillis() finishTimeMillis} attribute.
   * An equality check is used to prevent copy creation if the value is the same.
   * @param value The value for finishTimeMillis
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withFinishTimeMillis(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.finishTimeMillis, newValue)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        newValue,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ResultComputationMetadata#finishTimeMillis() finishTimeMillis} attribute.
   * An equality check is used on inner value to determine whether the value should be changed.
   * @param optional A value for finishTimeMillis
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withFinishTimeMillis(OptionalLong optional) {
    @Nullable Long value = optional.isPresent() ? optional.getAsLong() : null;
    if (Objects.equals(this.finishTimeMillis, value)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        value,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link ResultComputationMetadata#estimatedResultSizeOnHeapInBytes() estimatedResultSizeOnHeapInBytes} attribute.
   * An equality check is used to prevent copy creation if the value is the same.
   * @param value The value for estimatedResultSizeOnHeapInBytes
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withEstimatedResultSizeOnHeapInBytes(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.estimatedResultSizeOnHeapInBytes, newValue)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        newValue,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ResultComputationMetadata#estimatedResultSizeOnHeapInBytes() estimatedResultSizeOnHeapInBytes} attribute.
   * An equality check is used on inner value to determine whether the value should be changed.
   * @param optional A value for estimatedResultSizeOnHeapInBytes
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withEstimatedResultSizeOnHeapInBytes(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.estimatedResultSizeOnHeapInBytes, value)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        value,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object with a value for the {@link ResultComputationMetadata#cacheType() cacheType} attribute.
   * A shallow reference equality check is used on attribute value to prevent copy creation if the value is the same.
   * @param value A new value for cacheType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableResultComputationMetadata withCacheType(ResultComputationMetadataCacheType value) {
    ResultComputationMetadataCacheType newValue = Objects.requireNonNull(value, "cacheType");
    if (this.cacheType == newValue) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        newValue,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object with a value for the {@link ResultComputationMetadata#initialDataframeResolutionType() initialDataframeResolutionType} attribute.
   * A shallow reference equality check is used on attribute value to prevent copy creation if the value is the same.
   * @param value A new value for initialDataframeResolutionType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableResultComputationMetadata withInitialDataframeResolutionType(InitialDataframeResolutionType value) {
    InitialDataframeResolutionType newValue = Objects.requireNonNull(value, "initialDataframeResolutionType");
    if (this.initialDataframeResolutionType == newValue) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        newValue,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link ResultComputationMetadata#initialDataframeResolutionType() initialDataframeResolutionType} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for initialDataframeResolutionType
   * @return A modified copy of {@code this} object
   */
  public final ImmutableResultComputationMetadata withInitialDataframeResolutionType(Optional<? extends InitialDataframeResolutionType> optional) {
    InitialDataframeResolutionType value = optional.orElse(null);
    if (this.initialDataframeResolutionType == value) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        value,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object with a value for the {@link ResultComputationMetadata#complexDataframeResolutionType() complexDataframeResolutionType} attribute.
   * A shallow reference equality check is used on attribute value to prevent copy creation if the value is the same.
   * @param value A new value for complexDataframeResolutionType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableResultComputationMetadata withComplexDataframeResolutionType(ComplexDataframeResolutionType value) {
    ComplexDataframeResolutionType newValue = Objects.requireNonNull(value, "complexDataframeResolutionType");
    if (this.complexDataframeResolutionType == newValue) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        newValue,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link ResultComputationMetadata#complexDataframeResolutionType() complexDataframeResolutionType} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for complexDataframeResolutionType
   * @return A modified copy of {@code this} object
   */
  public final ImmutableResultComputationMetadata withComplexDataframeResolutionType(Optional<? extends ComplexDataframeResolutionType> optional) {
    ComplexDataframeResolutionType value = optional.orElse(null);
    if (this.complexDataframeResolutionType == value) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        value,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object with a value for the {@link ResultComputationMetadata#setDescription() setDescription} attribute.
   * A shallow reference equality check is used on attribute value to prevent copy creation if the value is the same.
   * @param value A new value for setDescription
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableResultComputationMetadata withSetDescription(LatitudeSetDescription value) {
    if (this.setDescription == value) return this;
    LatitudeSetDescription newValue = Objects.requireNonNull(value, "setDescription");
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        newValue,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object with a value for the {@link ResultComputationMetadata#traceId() traceId} attribute.
   * An equality check is used on attribute value to prevent copy creation if the value is equal.
   * @param value A new value for traceId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableResultComputationMetadata withTraceId(String value) {
    String newValue = Objects.requireNonNull(value, "traceId");
    if (Objects.equals(this.traceId, newValue)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        newValue,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ResultComputationMetadata#traceId() traceId} attribute.
   * An equality check is used on inner value to determine whether the value should be changed.
   * @param optional A value for traceId
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withTraceId(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.traceId, value)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        value,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object with a value for the {@link ResultComputationMetadata#saveTraceId() saveTraceId} attribute.
   * An equality check is used on attribute value to prevent copy creation if the value is equal.
   * @param value A new value for saveTraceId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableResultComputationMetadata withSaveTraceId(String value) {
    String newValue = Objects.requireNonNull(value, "saveTraceId");
    if (Objects.equals(this.saveTraceId, newValue)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        newValue,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ResultComputationMetadata#saveTraceId() saveTraceId} attribute.
   * An equality check is used on inner value to determine whether the value should be changed.
   * @param optional A value for saveTraceId
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withSaveTraceId(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.saveTraceId, value)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        value,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object with a value for the {@link ResultComputationMetadata#latitudeQueryDescription() latitudeQueryDescription} attribute.
   * A shallow reference equality check is used on attribute value to prevent copy creation if the value is the same.
   * @param value A new value for latitudeQueryDescription
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableResultComputationMetadata withLatitudeQueryDescription(LatitudeQueryDescription value) {
    LatitudeQueryDescription newValue = Objects.requireNonNull(value, "latitudeQueryDescription");
    if (this.latitudeQueryDescription == newValue) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        newValue,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link ResultComputationMetadata#latitudeQueryDescription() latitudeQueryDescription} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for latitudeQueryDescription
   * @return A modified copy of {@code this} object
   */
  public final ImmutableResultComputationMetadata withLatitudeQueryDescription(Optional<? extends LatitudeQueryDescription> optional) {
    LatitudeQueryDescription value = optional.orElse(null);
    if (this.latitudeQueryDescription == value) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        value,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object with a value for the {@link ResultComputationMetadata#backendMetricsTag() backendMetricsTag} attribute.
   * An equality check is used on attribute value to prevent copy creation if the value is equal.
   * @param value A new value for backendMetricsTag
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableResultComputationMetadata withBackendMetricsTag(String value) {
    String newValue = Objects.requireNonNull(value, "backendMetricsTag");
    if (Objects.equals(this.backendMetricsTag, newValue)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        newValue,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ResultComputationMetadata#backendMetricsTag() backendMetricsTag} attribute.
   * An equality check is used on inner value to determine whether the value should be changed.
   * @param optional A value for backendMetricsTag
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withBackendMetricsTag(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.backendMetricsTag, value)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        value,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object with a value for the {@link ResultComputationMetadata#backendGroupMetricsTag() backendGroupMetricsTag} attribute.
   * An equality check is used on attribute value to prevent copy creation if the value is equal.
   * @param value A new value for backendGroupMetricsTag
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableResultComputationMetadata withBackendGroupMetricsTag(String value) {
    String newValue = Objects.requireNonNull(value, "backendGroupMetricsTag");
    if (Objects.equals(this.backendGroupMetricsTag, newValue)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        newValue,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ResultComputationMetadata#backendGroupMetricsTag() backendGroupMetricsTag} attribute.
   * An equality check is used on inner value to determine whether the value should be changed.
   * @param optional A value for backendGroupMetricsTag
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withBackendGroupMetricsTag(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.backendGroupMetricsTag, value)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        value,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object with a value for the {@link ResultComputationMetadata#groupProducerMetricsTag() groupProducerMetricsTag} attribute.
   * An equality check is used on attribute value to prevent copy creation if the value is equal.
   * @param value A new value for groupProducerMetricsTag
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableResultComputationMetadata withGroupProducerMetricsTag(String value) {
    String newValue = Objects.requireNonNull(value, "groupProducerMetricsTag");
    if (Objects.equals(this.groupProducerMetricsTag, newValue)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        newValue,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ResultComputationMetadata#groupProducerMetricsTag() groupProducerMetricsTag} attribute.
   * An equality check is used on inner value to determine whether the value should be changed.
   * @param optional A value for groupProducerMetricsTag
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withGroupProducerMetricsTag(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.groupProducerMetricsTag, value)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        value,
        this.numberOfTasks,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link ResultComputationMetadata#numberOfTasks() numberOfTasks} attribute.
   * An equality check is used to prevent copy creation if the value is the same.
   * @param value The value for numberOfTasks
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withNumberOfTasks(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.numberOfTasks, newValue)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        newValue,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ResultComputationMetadata#numberOfTasks() numberOfTasks} attribute.
   * An equality check is used on inner value to determine whether the value should be changed.
   * @param optional A value for numberOfTasks
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withNumberOfTasks(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.numberOfTasks, value)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        value,
        this.numberOfStages);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link ResultComputationMetadata#numberOfStages() numberOfStages} attribute.
   * An equality check is used to prevent copy creation if the value is the same.
   * @param value The value for numberOfStages
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withNumberOfStages(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.numberOfStages, newValue)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ResultComputationMetadata#numberOfStages() numberOfStages} attribute.
   * An equality check is used on inner value to determine whether the value should be changed.
   * @param optional A value for numberOfStages
   * @return {@code this} if value didn't change, new instance otherwise
   */
  public final ImmutableResultComputationMetadata withNumberOfStages(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.numberOfStages, value)) return this;
    return new ImmutableResultComputationMetadata(
        this.submitTimeMillis,
        this.startTimeMillis,
        this.finishResolveDataFrameTimeMillis,
        this.finishTimeMillis,
        this.estimatedResultSizeOnHeapInBytes,
        this.cacheType,
        this.initialDataframeResolutionType,
        this.complexDataframeResolutionType,
        this.setDescription,
        this.traceId,
        this.saveTraceId,
        this.latitudeQueryDescription,
        this.backendMetricsTag,
        this.backendGroupMetricsTag,
        this.groupProducerMetricsTag,
        this.numberOfTasks,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableResultComputationMetadata} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableResultComputationMetadata
        && equalTo(0, (ImmutableResultComputationMetadata) another);
  }

  private boolean equalTo(int synthetic, ImmutableResultComputationMetadata another) {
    return Objects.equals(submitTimeMillis, another.submitTimeMillis)
        && Objects.equals(startTimeMillis, another.startTimeMillis)
        && Objects.equals(finishResolveDataFrameTimeMillis, another.finishResolveDataFrameTimeMillis)
        && Objects.equals(finishTimeMillis, another.finishTimeMillis)
        && Objects.equals(estimatedResultSizeOnHeapInBytes, another.estimatedResultSizeOnHeapInBytes)
        && cacheType.equals(another.cacheType)
        && Objects.equals(initialDataframeResolutionType, another.initialDataframeResolutionType)
        && Objects.equals(complexDataframeResolutionType, another.complexDataframeResolutionType)
        && setDescription.equals(another.setDescription)
        && Objects.equals(traceId, another.traceId)
        && Objects.equals(saveTraceId, another.saveTraceId)
        && Objects.equals(latitudeQueryDescription, another.latitudeQueryDescription)
        && Objects.equals(backendMetricsTag, another.backendMetricsTag)
        && Objects.equals(backendGroupMetricsTag, another.backendGroupMetricsTag)
        && Objects.equals(groupProducerMetricsTag, another.groupProducerMetricsTag)
        && Objects.equals(numberOfTasks, another.numberOfTasks)
        && Objects.equals(numberOfStages, another.numberOfStages);
  }

  /**
   * Computes a hash code from attributes: {@code submitTimeMillis}, {@code startTimeMillis}, {@code finishResolveDataFrameTimeMillis}, {@code finishTimeMillis}, {@code estimatedResultSizeOnHeapInBytes}, {@code cacheType}, {@code initialDataframeResolutionType}, {@code complexDataframeResolutionType}, {@code setDescription}, {@code traceId}, {@code saveTraceId}, {@code latitudeQueryDescription}, {@code backendMetricsTag}, {@code backendGroupMetricsTag}, {@code groupProducerMetricsTag}, {@code numberOfTasks}, {@code numberOfStages}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(submitTimeMillis);
    h += (h << 5) + Objects.hashCode(startTimeMillis);
    h += (h << 5) + Objects.hashCode(finishResolveDataFrameTimeMillis);
    h += (h << 5) + Objects.hashCode(finishTimeMillis);
    h += (h << 5) + Objects.hashCode(estimatedResultSizeOnHeapInBytes);
    h += (h << 5) + cacheType.hashCode();
    h += (h << 5) + Objects.hashCode(initialDataframeResolutionType);
    h += (h << 5) + Objects.hashCode(complexDataframeResolutionType);
    h += (h << 5) + setDescription.hashCode();
    h += (h << 5) + Objects.hashCode(traceId);
    h += (h << 5) + Objects.hashCode(saveTraceId);
    h += (h << 5) + Objects.hashCode(latitudeQueryDescription);
    h += (h << 5) + Objects.hashCode(backendMetricsTag);
    h += (h << 5) + Objects.hashCode(backendGroupMetricsTag);
    h += (h << 5) + Objects.hashCode(groupProducerMetricsTag);
    h += (h << 5) + Objects.hashCode(numberOfTasks);
    h += (h << 5) + Objects.hashCode(numberOfStages);
    return h;
  }

  /**
   * Prints the immutable value {@code ResultComputationMetadata} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ResultComputationMetadata")
        .omitNullValues()
        .add("submitTimeMillis", submitTimeMillis)
        .add("startTimeMillis", startTimeMillis)
        .add("finishResolveDataFrameTimeMillis", finishResolveDataFrameTimeMillis)
        .add("finishTimeMillis", finishTimeMillis)
        .add("estimatedResultSizeOnHeapInBytes", estimatedResultSizeOnHeapInBytes)
        .add("cacheType", cacheType)
        .add("initialDataframeResolutionType", initialDataframeResolutionType)
        .add("complexDataframeResolutionType", complexDataframeResolutionType)
        .add("setDescription", setDescription)
        .add("traceId", traceId)
        .add("saveTraceId", saveTraceId)
        .add("latitudeQueryDescription", latitudeQueryDescription)
        .add("backendMetricsTag", backendMetricsTag)
        .add("backendGroupMetricsTag", backendGroupMetricsTag)
        .add("groupProducerMetricsTag", groupProducerMetricsTag)
        .add("numberOfTasks", numberOfTasks)
        .add("numberOfStages", numberOfStages)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "ResultComputationMetadata", generator = "Immutables")
  static final class Json extends ResultComputationMetadata {
    @Nullable OptionalLong submitTimeMillis = OptionalLong.empty();
    @Nullable OptionalLong startTimeMillis = OptionalLong.empty();
    @Nullable OptionalLong finishResolveDataFrameTimeMillis = OptionalLong.empty();
    @Nullable OptionalLong finishTimeMillis = OptionalLong.empty();
    @Nullable Optional<Long> estimatedResultSizeOnHeapInBytes = Optional.empty();
    @Nullable ResultComputationMetadataCacheType cacheType;
    @Nullable Optional<InitialDataframeResolutionType> initialDataframeResolutionType = Optional.empty();
    @Nullable Optional<ComplexDataframeResolutionType> complexDataframeResolutionType = Optional.empty();
    @Nullable LatitudeSetDescription setDescription;
    @Nullable Optional<String> traceId = Optional.empty();
    @Nullable Optional<String> saveTraceId = Optional.empty();
    @Nullable Optional<LatitudeQueryDescription> latitudeQueryDescription = Optional.empty();
    @Nullable Optional<String> backendMetricsTag = Optional.empty();
    @Nullable Optional<String> backendGroupMetricsTag = Optional.empty();
    @Nullable Optional<String> groupProducerMetricsTag = Optional.empty();
    @Nullable Optional<Integer> numberOfTasks = Optional.empty();
    @Nullable Optional<Integer> numberOfStages = Optional.empty();
    @JsonProperty("submitTimeMillis")
    public void setSubmitTimeMillis(OptionalLong submitTimeMillis) {
      this.submitTimeMillis = submitTimeMillis;
    }
    @JsonProperty("startTimeMillis")
    public void setStartTimeMillis(OptionalLong startTimeMillis) {
      this.startTimeMillis = startTimeMillis;
    }
    @JsonProperty("finishResolveDataFrameTimeMillis")
    public void setFinishResolveDataFrameTimeMillis(OptionalLong finishResolveDataFrameTimeMillis) {
      this.finishResolveDataFrameTimeMillis = finishResolveDataFrameTimeMillis;
    }
    @JsonProperty("finishTimeMillis")
    public void setFinishTimeMillis(OptionalLong finishTimeMillis) {
      this.finishTimeMillis = finishTimeMillis;
    }
    @JsonProperty("estimatedResultSizeOnHeapInBytes")
    public void setEstimatedResultSizeOnHeapInBytes(Optional<Long> estimatedResultSizeOnHeapInBytes) {
      this.estimatedResultSizeOnHeapInBytes = estimatedResultSizeOnHeapInBytes;
    }
    @JsonProperty("cacheType")
    public void setCacheType(ResultComputationMetadataCacheType cacheType) {
      this.cacheType = cacheType;
    }
    @JsonProperty("initialDataframeResolutionType")
    public void setInitialDataframeResolutionType(Optional<InitialDataframeResolutionType> initialDataframeResolutionType) {
      this.initialDataframeResolutionType = initialDataframeResolutionType;
    }
    @JsonProperty("complexDataframeResolutionType")
    public void setComplexDataframeResolutionType(Optional<ComplexDataframeResolutionType> complexDataframeResolutionType) {
      this.complexDataframeResolutionType = complexDataframeResolutionType;
    }
    @JsonProperty("setDescription")
    public void setSetDescription(LatitudeSetDescription setDescription) {
      this.setDescription = setDescription;
    }
    @JsonProperty("traceId")
    public void setTraceId(Optional<String> traceId) {
      this.traceId = traceId;
    }
    @JsonProperty("saveTraceId")
    public void setSaveTraceId(Optional<String> saveTraceId) {
      this.saveTraceId = saveTraceId;
    }
    @JsonProperty("latitudeQueryDescription")
    public void setLatitudeQueryDescription(Optional<LatitudeQueryDescription> latitudeQueryDescription) {
      this.latitudeQueryDescription = latitudeQueryDescription;
    }
    @JsonProperty("backendMetricsTag")
    public void setBackendMetricsTag(Optional<String> backendMetricsTag) {
      this.backendMetricsTag = backendMetricsTag;
    }
    @JsonProperty("backendGroupMetricsTag")
    public void setBackendGroupMetricsTag(Optional<String> backendGroupMetricsTag) {
      this.backendGroupMetricsTag = backendGroupMetricsTag;
    }
    @JsonProperty("groupProducerMetricsTag")
    public void setGroupProducerMetricsTag(Optional<String> groupProducerMetricsTag) {
      this.groupProducerMetricsTag = groupProducerMetricsTag;
    }
    @JsonProperty("numberOfTasks")
    public void setNumberOfTasks(Optional<Integer> numberOfTasks) {
      this.numberOfTasks = numberOfTasks;
    }
    @JsonProperty("numberOfStages")
    public void setNumberOfStages(Optional<Integer> numberOfStages) {
      this.numberOfStages = numberOfStages;
    }
    @Override
    public OptionalLong submitTimeMillis() { throw new UnsupportedOperationException(); }
    @Override
    public OptionalLong startTimeMillis() { throw new UnsupportedOperationException(); }
    @Override
    public OptionalLong finishResolveDataFrameTimeMillis() { throw new UnsupportedOperationException(); }
    @Override
    public OptionalLong finishTimeMillis() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> estimatedResultSizeOnHeapInBytes() { throw new UnsupportedOperationException(); }
    @Override
    public ResultComputationMetadataCacheType cacheType() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<InitialDataframeResolutionType> initialDataframeResolutionType() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<ComplexDataframeResolutionType> complexDataframeResolutionType() { throw new UnsupportedOperationException(); }
    @Override
    public LatitudeSetDescription setDescription() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> traceId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> saveTraceId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<LatitudeQueryDescription> latitudeQueryDescription() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> backendMetricsTag() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> backendGroupMetricsTag() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> groupProducerMetricsTag() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Integer> numberOfTasks() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Integer> numberOfStages() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableResultComputationMetadata fromJson(Json json) {
    ResultComputationMetadata.Builder builder = new ResultComputationMetadata.Builder();
    if (json.submitTimeMillis != null) {
      builder.submitTimeMillis(json.submitTimeMillis);
    }
    if (json.startTimeMillis != null) {
      builder.startTimeMillis(json.startTimeMillis);
    }
    if (json.finishResolveDataFrameTimeMillis != null) {
      builder.finishResolveDataFrameTimeMillis(json.finishResolveDataFrameTimeMillis);
    }
    if (json.finishTimeMillis != null) {
      builder.finishTimeMillis(json.finishTimeMillis);
    }
    if (json.estimatedResultSizeOnHeapInBytes != null) {
      builder.estimatedResultSizeOnHeapInBytes(json.estimatedResultSizeOnHeapInBytes);
    }
    if (json.cacheType != null) {
      builder.cacheType(json.cacheType);
    }
    if (json.initialDataframeResolutionType != null) {
      builder.initialDataframeResolutionType(json.initialDataframeResolutionType);
    }
    if (json.complexDataframeResolutionType != null) {
      builder.complexDataframeResolutionType(json.complexDataframeResolutionType);
    }
    if (json.setDescription != null) {
      builder.setDescription(json.setDescription);
    }
    if (json.traceId != null) {
      builder.traceId(json.traceId);
    }
    if (json.saveTraceId != null) {
      builder.saveTraceId(json.saveTraceId);
    }
    if (json.latitudeQueryDescription != null) {
      builder.latitudeQueryDescription(json.latitudeQueryDescription);
    }
    if (json.backendMetricsTag != null) {
      builder.backendMetricsTag(json.backendMetricsTag);
    }
    if (json.backendGroupMetricsTag != null) {
      builder.backendGroupMetricsTag(json.backendGroupMetricsTag);
    }
    if (json.groupProducerMetricsTag != null) {
      builder.groupProducerMetricsTag(json.groupProducerMetricsTag);
    }
    if (json.numberOfTasks != null) {
      builder.numberOfTasks(json.numberOfTasks);
    }
    if (json.numberOfStages != null) {
      builder.numberOfStages(json.numberOfStages);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ResultComputationMetadata} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ResultComputationMetadata instance
   */
  public static ImmutableResultComputationMetadata copyOf(ResultComputationMetadata instance) {
    if (instance instanceof ImmutableResultComputationMetadata) {
      return (ImmutableResultComputationMetadata) instance;
    }
    return new ResultComputationMetadata.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableResultComputationMetadata ImmutableResultComputationMetadata}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ResultComputationMetadata", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_CACHE_TYPE = 0x1L;
    private static final long INIT_BIT_SET_DESCRIPTION = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Long submitTimeMillis;
    private @Nullable Long startTimeMillis;
    private @Nullable Long finishResolveDataFrameTimeMillis;
    private @Nullable Long finishTimeMillis;
    private @Nullable Long estimatedResultSizeOnHeapInBytes;
    private @Nullable ResultComputationMetadataCacheType cacheType;
    private @Nullable InitialDataframeResolutionType initialDataframeResolutionType;
    private @Nullable ComplexDataframeResolutionType complexDataframeResolutionType;
    private @Nullable LatitudeSetDescription setDescription;
    private @Nullable String traceId;
    private @Nullable String saveTraceId;
    private @Nullable LatitudeQueryDescription latitudeQueryDescription;
    private @Nullable String backendMetricsTag;
    private @Nullable String backendGroupMetricsTag;
    private @Nullable String groupProducerMetricsTag;
    private @Nullable Integer numberOfTasks;
    private @Nullable Integer numberOfStages;

    /**
     * Creates a builder for {@link ImmutableResultComputationMetadata ImmutableResultComputationMetadata} instances.
     * <pre>
     * new ResultComputationMetadata.Builder()
     *    .submitTimeMillis(long) // optional {@link ResultComputationMetadata#submitTimeMillis() submitTimeMillis}
     *    .startTimeMillis(long) // optional {@link ResultComputationMetadata#startTimeMillis() startTimeMillis}
     *    .finishResolveDataFrameTimeMillis(long) // optional {@link ResultComputationMetadata#finishResolveDataFrameTimeMillis() finishResolveDataFrameTimeMillis}
     *    .finishTimeMillis(long) // optional {@link ResultComputationMetadata#finishTimeMillis() finishTimeMillis}
     *    .estimatedResultSizeOnHeapInBytes(long) // optional {@link ResultComputationMetadata#estimatedResultSizeOnHeapInBytes() estimatedResultSizeOnHeapInBytes}
     *    .cacheType(ResultComputationMetadataCacheType) // required {@link ResultComputationMetadata#cacheType() cacheType}
     *    .initialDataframeResolutionType(InitialDataframeResolutionType) // optional {@link ResultComputationMetadata#initialDataframeResolutionType() initialDataframeResolutionType}
     *    .complexDataframeResolutionType(ComplexDataframeResolutionType) // optional {@link ResultComputationMetadata#complexDataframeResolutionType() complexDataframeResolutionType}
     *    .setDescription(LatitudeSetDescription) // required {@link ResultComputationMetadata#setDescription() setDescription}
     *    .traceId(String) // optional {@link ResultComputationMetadata#traceId() traceId}
     *    .saveTraceId(String) // optional {@link ResultComputationMetadata#saveTraceId() saveTraceId}
     *    .latitudeQueryDescription(LatitudeQueryDescription) // optional {@link ResultComputationMetadata#latitudeQueryDescription() latitudeQueryDescription}
     *    .backendMetricsTag(String) // optional {@link ResultComputationMetadata#backendMetricsTag() backendMetricsTag}
     *    .backendGroupMetricsTag(String) // optional {@link ResultComputationMetadata#backendGroupMetricsTag() backendGroupMetricsTag}
     *    .groupProducerMetricsTag(String) // optional {@link ResultComputationMetadata#groupProducerMetricsTag() groupProducerMetricsTag}
     *    .numberOfTasks(int) // optional {@link ResultComputationMetadata#numberOfTasks() numberOfTasks}
     *    .numberOfStages(int) // optional {@link ResultComputationMetadata#numberOfStages() numberOfStages}
     *    .build();
     * </pre>
     */
    public Builder() {
      if (!(this instanceof ResultComputationMetadata.Builder)) {
        throw new UnsupportedOperationException("Use: new ResultComputationMetadata.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code ResultComputationMetadata} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder from(ResultComputationMetadata instance) {
      Objects.requireNonNull(instance, "instance");
      OptionalLong submitTimeMillisOptional = instance.submitTimeMillis();
      if (submitTimeMillisOptional.isPresent()) {
        submitTimeMillis(submitTimeMillisOptional);
      }
      OptionalLong startTimeMillisOptional = instance.startTimeMillis();
      if (startTimeMillisOptional.isPresent()) {
        startTimeMillis(startTimeMillisOptional);
      }
      OptionalLong finishResolveDataFrameTimeMillisOptional = instance.finishResolveDataFrameTimeMillis();
      if (finishResolveDataFrameTimeMillisOptional.isPresent()) {
        finishResolveDataFrameTimeMillis(finishResolveDataFrameTimeMillisOptional);
      }
      OptionalLong finishTimeMillisOptional = instance.finishTimeMillis();
      if (finishTimeMillisOptional.isPresent()) {
        finishTimeMillis(finishTimeMillisOptional);
      }
      Optional<Long> estimatedResultSizeOnHeapInBytesOptional = instance.estimatedResultSizeOnHeapInBytes();
      if (estimatedResultSizeOnHeapInBytesOptional.isPresent()) {
        estimatedResultSizeOnHeapInBytes(estimatedResultSizeOnHeapInBytesOptional);
      }
      cacheType(instance.cacheType());
      Optional<InitialDataframeResolutionType> initialDataframeResolutionTypeOptional = instance.initialDataframeResolutionType();
      if (initialDataframeResolutionTypeOptional.isPresent()) {
        initialDataframeResolutionType(initialDataframeResolutionTypeOptional);
      }
      Optional<ComplexDataframeResolutionType> complexDataframeResolutionTypeOptional = instance.complexDataframeResolutionType();
      if (complexDataframeResolutionTypeOptional.isPresent()) {
        complexDataframeResolutionType(complexDataframeResolutionTypeOptional);
      }
      setDescription(instance.setDescription());
      Optional<String> traceIdOptional = instance.traceId();
      if (traceIdOptional.isPresent()) {
        traceId(traceIdOptional);
      }
      Optional<String> saveTraceIdOptional = instance.saveTraceId();
      if (saveTraceIdOptional.isPresent()) {
        saveTraceId(saveTraceIdOptional);
      }
      Optional<LatitudeQueryDescription> latitudeQueryDescriptionOptional = instance.latitudeQueryDescription();
      if (latitudeQueryDescriptionOptional.isPresent()) {
        latitudeQueryDescription(latitudeQueryDescriptionOptional);
      }
      Optional<String> backendMetricsTagOptional = instance.backendMetricsTag();
      if (backendMetricsTagOptional.isPresent()) {
        backendMetricsTag(backendMetricsTagOptional);
      }
      Optional<String> backendGroupMetricsTagOptional = instance.backendGroupMetricsTag();
      if (backendGroupMetricsTagOptional.isPresent()) {
        backendGroupMetricsTag(backendGroupMetricsTagOptional);
      }
      Optional<String> groupProducerMetricsTagOptional = instance.groupProducerMetricsTag();
      if (groupProducerMetricsTagOptional.isPresent()) {
        groupProducerMetricsTag(groupProducerMetricsTagOptional);
      }
      Optional<Integer> numberOfTasksOptional = instance.numberOfTasks();
      if (numberOfTasksOptional.isPresent()) {
        numberOfTasks(numberOfTasksOptional);
      }
      Optional<Integer> numberOfStagesOptional = instance.numberOfStages();
      if (numberOfStagesOptional.isPresent()) {
        numberOfStages(numberOfStagesOptional);
      }
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#submitTimeMillis() submitTimeMillis} attribute.
     * @param submitTimeMillis The value for submitTimeMillis 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder submitTimeMillis(long submitTimeMillis) {
      this.submitTimeMillis = submitTimeMillis;
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the optional value {@link ResultComputationMetadata#submitTimeMillis() submitTimeMillis} to submitTimeMillis.
     * @param submitTimeMillis The value for submitTimeMillis
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("submitTimeMillis")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder submitTimeMillis(OptionalLong submitTimeMillis) {
      this.submitTimeMillis = submitTimeMillis.isPresent() ? submitTimeMillis.getAsLong() : null;
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#startTimeMillis() startTimeMillis} attribute.
     * @param startTimeMillis The value for startTimeMillis 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder startTimeMillis(long startTimeMillis) {
      this.startTimeMillis = startTimeMillis;
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the optional value {@link ResultComputationMetadata#startTimeMillis() startTimeMillis} to startTimeMillis.
     * @param startTimeMillis The value for startTimeMillis
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("startTimeMillis")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder startTimeMillis(OptionalLong startTimeMillis) {
      this.startTimeMillis = startTimeMillis.isPresent() ? startTimeMillis.getAsLong() : null;
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#finishResolveDataFrameTimeMillis() finishResolveDataFrameTimeMillis} attribute.
     * @param finishResolveDataFrameTimeMillis The value for finishResolveDataFrameTimeMillis 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder finishResolveDataFrameTimeMillis(long finishResolveDataFrameTimeMillis) {
      this.finishResolveDataFrameTimeMillis = finishResolveDataFrameTimeMillis;
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the optional value {@link ResultComputationMetadata#finishResolveDataFrameTimeMillis() finishResolveDataFrameTimeMillis} to finishResolveDataFrameTimeMillis.
     * @param finishResolveDataFrameTimeMillis The value for finishResolveDataFrameTimeMillis
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("finishResolveDataFrameTimeMillis")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder finishResolveDataFrameTimeMillis(OptionalLong finishResolveDataFrameTimeMillis) {
      this.finishResolveDataFrameTimeMillis = finishResolveDataFrameTimeMillis.isPresent() ? finishResolveDataFrameTimeMillis.getAsLong() : null;
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#finishTimeMillis() finishTimeMillis} attribute.
     * @param finishTimeMillis The value for finishTimeMillis 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder finishTimeMillis(long finishTimeMillis) {
      this.finishTimeMillis = finishTimeMillis;
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the optional value {@link ResultComputationMetadata#finishTimeMillis() finishTimeMillis} to finishTimeMillis.
     * @param finishTimeMillis The value for finishTimeMillis
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("finishTimeMillis")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder finishTimeMillis(OptionalLong finishTimeMillis) {
      this.finishTimeMillis = finishTimeMillis.isPresent() ? finishTimeMillis.getAsLong() : null;
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#estimatedResultSizeOnHeapInBytes() estimatedResultSizeOnHeapInBytes} attribute.
     * @param estimatedResultSizeOnHeapInBytes The value for estimatedResultSizeOnHeapInBytes 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder estimatedResultSizeOnHeapInBytes(long estimatedResultSizeOnHeapInBytes) {
      this.estimatedResultSizeOnHeapInBytes = estimatedResultSizeOnHeapInBytes;
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the optional value {@link ResultComputationMetadata#estimatedResultSizeOnHeapInBytes() estimatedResultSizeOnHeapInBytes} to estimatedResultSizeOnHeapInBytes.
     * @param estimatedResultSizeOnHeapInBytes The value for estimatedResultSizeOnHeapInBytes
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("estimatedResultSizeOnHeapInBytes")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder estimatedResultSizeOnHeapInBytes(Optional<Long> estimatedResultSizeOnHeapInBytes) {
      this.estimatedResultSizeOnHeapInBytes = estimatedResultSizeOnHeapInBytes.orElse(null);
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#cacheType() cacheType} attribute.
     * @param cacheType The value for cacheType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("cacheType")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder cacheType(ResultComputationMetadataCacheType cacheType) {
      this.cacheType = Objects.requireNonNull(cacheType, "cacheType");
      initBits &= ~INIT_BIT_CACHE_TYPE;
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#initialDataframeResolutionType() initialDataframeResolutionType} attribute.
     * @param initialDataframeResolutionType The value for initialDataframeResolutionType 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder initialDataframeResolutionType(InitialDataframeResolutionType initialDataframeResolutionType) {
      this.initialDataframeResolutionType = Objects.requireNonNull(initialDataframeResolutionType, "initialDataframeResolutionType");
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the optional value {@link ResultComputationMetadata#initialDataframeResolutionType() initialDataframeResolutionType} to initialDataframeResolutionType.
     * @param initialDataframeResolutionType The value for initialDataframeResolutionType
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("initialDataframeResolutionType")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder initialDataframeResolutionType(Optional<? extends InitialDataframeResolutionType> initialDataframeResolutionType) {
      this.initialDataframeResolutionType = initialDataframeResolutionType.orElse(null);
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#complexDataframeResolutionType() complexDataframeResolutionType} attribute.
     * @param complexDataframeResolutionType The value for complexDataframeResolutionType 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder complexDataframeResolutionType(ComplexDataframeResolutionType complexDataframeResolutionType) {
      this.complexDataframeResolutionType = Objects.requireNonNull(complexDataframeResolutionType, "complexDataframeResolutionType");
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the optional value {@link ResultComputationMetadata#complexDataframeResolutionType() complexDataframeResolutionType} to complexDataframeResolutionType.
     * @param complexDataframeResolutionType The value for complexDataframeResolutionType
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("complexDataframeResolutionType")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder complexDataframeResolutionType(Optional<? extends ComplexDataframeResolutionType> complexDataframeResolutionType) {
      this.complexDataframeResolutionType = complexDataframeResolutionType.orElse(null);
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#setDescription() setDescription} attribute.
     * @param setDescription The value for setDescription 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("setDescription")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder setDescription(LatitudeSetDescription setDescription) {
      this.setDescription = Objects.requireNonNull(setDescription, "setDescription");
      initBits &= ~INIT_BIT_SET_DESCRIPTION;
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#traceId() traceId} attribute.
     * @param traceId The value for traceId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder traceId(String traceId) {
      this.traceId = Objects.requireNonNull(traceId, "traceId");
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the optional value {@link ResultComputationMetadata#traceId() traceId} to traceId.
     * @param traceId The value for traceId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("traceId")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder traceId(Optional<String> traceId) {
      this.traceId = traceId.orElse(null);
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#saveTraceId() saveTraceId} attribute.
     * @param saveTraceId The value for saveTraceId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder saveTraceId(String saveTraceId) {
      this.saveTraceId = Objects.requireNonNull(saveTraceId, "saveTraceId");
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the optional value {@link ResultComputationMetadata#saveTraceId() saveTraceId} to saveTraceId.
     * @param saveTraceId The value for saveTraceId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("saveTraceId")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder saveTraceId(Optional<String> saveTraceId) {
      this.saveTraceId = saveTraceId.orElse(null);
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#latitudeQueryDescription() latitudeQueryDescription} attribute.
     * @param latitudeQueryDescription The value for latitudeQueryDescription 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder latitudeQueryDescription(LatitudeQueryDescription latitudeQueryDescription) {
      this.latitudeQueryDescription = Objects.requireNonNull(latitudeQueryDescription, "latitudeQueryDescription");
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the optional value {@link ResultComputationMetadata#latitudeQueryDescription() latitudeQueryDescription} to latitudeQueryDescription.
     * @param latitudeQueryDescription The value for latitudeQueryDescription
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("latitudeQueryDescription")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder latitudeQueryDescription(Optional<? extends LatitudeQueryDescription> latitudeQueryDescription) {
      this.latitudeQueryDescription = latitudeQueryDescription.orElse(null);
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#backendMetricsTag() backendMetricsTag} attribute.
     * @param backendMetricsTag The value for backendMetricsTag 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder backendMetricsTag(String backendMetricsTag) {
      this.backendMetricsTag = Objects.requireNonNull(backendMetricsTag, "backendMetricsTag");
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the optional value {@link ResultComputationMetadata#backendMetricsTag() backendMetricsTag} to backendMetricsTag.
     * @param backendMetricsTag The value for backendMetricsTag
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("backendMetricsTag")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder backendMetricsTag(Optional<String> backendMetricsTag) {
      this.backendMetricsTag = backendMetricsTag.orElse(null);
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#backendGroupMetricsTag() backendGroupMetricsTag} attribute.
     * @param backendGroupMetricsTag The value for backendGroupMetricsTag 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder backendGroupMetricsTag(String backendGroupMetricsTag) {
      this.backendGroupMetricsTag = Objects.requireNonNull(backendGroupMetricsTag, "backendGroupMetricsTag");
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the optional value {@link ResultComputationMetadata#backendGroupMetricsTag() backendGroupMetricsTag} to backendGroupMetricsTag.
     * @param backendGroupMetricsTag The value for backendGroupMetricsTag
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("backendGroupMetricsTag")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder backendGroupMetricsTag(Optional<String> backendGroupMetricsTag) {
      this.backendGroupMetricsTag = backendGroupMetricsTag.orElse(null);
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#groupProducerMetricsTag() groupProducerMetricsTag} attribute.
     * @param groupProducerMetricsTag The value for groupProducerMetricsTag 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder groupProducerMetricsTag(String groupProducerMetricsTag) {
      this.groupProducerMetricsTag = Objects.requireNonNull(groupProducerMetricsTag, "groupProducerMetricsTag");
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the optional value {@link ResultComputationMetadata#groupProducerMetricsTag() groupProducerMetricsTag} to groupProducerMetricsTag.
     * @param groupProducerMetricsTag The value for groupProducerMetricsTag
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("groupProducerMetricsTag")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder groupProducerMetricsTag(Optional<String> groupProducerMetricsTag) {
      this.groupProducerMetricsTag = groupProducerMetricsTag.orElse(null);
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#numberOfTasks() numberOfTasks} attribute.
     * @param numberOfTasks The value for numberOfTasks 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder numberOfTasks(int numberOfTasks) {
      this.numberOfTasks = numberOfTasks;
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the optional value {@link ResultComputationMetadata#numberOfTasks() numberOfTasks} to numberOfTasks.
     * @param numberOfTasks The value for numberOfTasks
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("numberOfTasks")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder numberOfTasks(Optional<Integer> numberOfTasks) {
      this.numberOfTasks = numberOfTasks.orElse(null);
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the value for the {@link ResultComputationMetadata#numberOfStages() numberOfStages} attribute.
     * @param numberOfStages The value for numberOfStages 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder numberOfStages(int numberOfStages) {
      this.numberOfStages = numberOfStages;
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Initializes the optional value {@link ResultComputationMetadata#numberOfStages() numberOfStages} to numberOfStages.
     * @param numberOfStages The value for numberOfStages
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("numberOfStages")
    @CanIgnoreReturnValue 
    public final ResultComputationMetadata.Builder numberOfStages(Optional<Integer> numberOfStages) {
      this.numberOfStages = numberOfStages.orElse(null);
      return (ResultComputationMetadata.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableResultComputationMetadata ImmutableResultComputationMetadata}.
     * @return An immutable instance of ResultComputationMetadata
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableResultComputationMetadata build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableResultComputationMetadata(
          submitTimeMillis,
          startTimeMillis,
          finishResolveDataFrameTimeMillis,
          finishTimeMillis,
          estimatedResultSizeOnHeapInBytes,
          cacheType,
          initialDataframeResolutionType,
          complexDataframeResolutionType,
          setDescription,
          traceId,
          saveTraceId,
          latitudeQueryDescription,
          backendMetricsTag,
          backendGroupMetricsTag,
          groupProducerMetricsTag,
          numberOfTasks,
          numberOfStages);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CACHE_TYPE) != 0) attributes.add("cacheType");
      if ((initBits & INIT_BIT_SET_DESCRIPTION) != 0) attributes.add("setDescription");
      return "Cannot build ResultComputationMetadata, some of required attributes are not set " + attributes;
    }
  }
}
