package latitude.api.results;

import com.palantir.foundry.stats.index.DatasetIndex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import latitude.api.results.metadata.ResultComputationMetadata;
import latitude.api.results.metadata.ResultId;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableMap;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;
import shadow.palantir.driver.org.joda.time.DateTime;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "StatsIndexLatitudeResult", generator = "Immutables")
@Immutable
public final class ImmutableStatsIndexLatitudeResult extends StatsIndexLatitudeResult {
  private final DateTime computedTime;
  private final @Nullable String computedVersion;
  private final @Nullable String warningMessage;
  private final @Nullable ResultComputationMetadata resultComputationMetadata;
  private final @Nullable ResultId resultId;
  private final DatasetIndex datasetIndex;
  private final ImmutableMap<String, FoundryFieldSchema> foundryFieldSchemaByColumnIdentifier;

  private ImmutableStatsIndexLatitudeResult(ImmutableStatsIndexLatitudeResult.Builder builder) {
    this.computedVersion = builder.computedVersion;
    this.warningMessage = builder.warningMessage;
    this.resultComputationMetadata = builder.resultComputationMetadata;
    this.resultId = builder.resultId;
    this.datasetIndex = builder.datasetIndex;
    this.foundryFieldSchemaByColumnIdentifier = builder.foundryFieldSchemaByColumnIdentifier.build();
    this.computedTime = builder.computedTime != null
        ? builder.computedTime
        : Objects.requireNonNull(super.getComputedTime(), "computedTime");
  }

  private ImmutableStatsIndexLatitudeResult(
      DateTime computedTime,
      @Nullable String computedVersion,
      @Nullable String warningMessage,
      @Nullable ResultComputationMetadata resultComputationMetadata,
      @Nullable ResultId resultId,
      DatasetIndex datasetIndex,
      ImmutableMap<String, FoundryFieldSchema> foundryFieldSchemaByColumnIdentifier) {
    this.computedTime = computedTime;
    this.computedVersion = computedVersion;
    this.warningMessage = warningMessage;
    this.resultComputationMetadata = resultComputationMetadata;
    this.resultId = resultId;
    this.datasetIndex = datasetIndex;
    this.foundryFieldSchemaByColumnIdentifier = foundryFieldSchemaByColumnIdentifier;
  }

  /**
   * @return The value of the {@code computedTime} attribute
   */
  @JsonProperty("computedTime")
  @Override
  public DateTime getComputedTime() {
    return computedTime;
  }

  /**
   * @return The value of the {@code computedVersion} attribute
   */
  @JsonProperty("computedVersion")
  @Override
  public Optional<String> getComputedVersion() {
    return Optional.ofNullable(computedVersion);
  }

  /**
   * @return The value of the {@code warningMessage} attribute
   */
  @JsonProperty("warningMessage")
  @Override
  public Optional<String> getWarningMessage() {
    return Optional.ofNullable(warningMessage);
  }

  /**
   * @return The value of the {@code resultComputationMetadata} attribute
   */
  @JsonProperty("resultComputationMetadata")
  @Override
  public Optional<ResultComputationMetadata> getResultComputationMetadata() {
    return Optional.ofNullable(resultComputationMetadata);
  }

  /**
   * @return The value of the {@code resultId} attribute
   */
  @JsonProperty("resultId")
  @Override
  public Optional<ResultId> getResultId() {
    return Optional.ofNullable(resultId);
  }

  /**
   * @return The value of the {@code datasetIndex} attribute
   */
  @JsonProperty("datasetIndex")
  @Override
  public DatasetIndex getDatasetIndex() {
    return datasetIndex;
  }

  /**
   * @return The value of the {@code foundryFieldSchemaByColumnIdentifier} attribute
   */
  @JsonProperty("foundryFieldSchemaByColumnIdentifier")
  @Override
  public ImmutableMap<String, FoundryFieldSchema> getFoundryFieldSchemaByColumnIdentifier() {
    return foundryFieldSchemaByColumnIdentifier;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StatsIndexLatitudeResult#getComputedTime() computedTime} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for computedTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStatsIndexLatitudeResult withComputedTime(DateTime value) {
    if (this.computedTime == value) return this;
    DateTime newValue = Objects.requireNonNull(value, "computedTime");
    return new ImmutableStatsIndexLatitudeResult(
        newValue,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        this.datasetIndex,
        this.foundryFieldSchemaByColumnIdentifier);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link StatsIndexLatitudeResult#getComputedVersion() computedVersion} attribute.
   * An equals check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value The value for computedVersion
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStatsIndexLatitudeResult withComputedVersion(String value) {
    String newValue = Objects.requireNonNull(value, "computedVersion");
    if (Objects.equals(this.computedVersion, newValue)) return this;
    return new ImmutableStatsIndexLatitudeResult(
        this.computedTime,
        newValue,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        this.datasetIndex,
        this.foundryFieldSchemaByColumnIdentifier);
  }

  /**
   * Copy the current immutable object with {@code Optional<String>} set. Value is {@code NULL} if {@code Optional.empty()} is passed.
   * An equals check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for computedVersion
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStatsIndexLatitudeResult withComputedVersion(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.computedVersion, value)) return this;
    return new ImmutableStatsIndexLatitudeResult(
        this.computedTime,
        value,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        this.datasetIndex,
        this.foundryFieldSchemaByColumnIdentifier);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StatsIndexLatitudeResult#getWarningMessage() warningMessage} attribute.
   * An equals check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for warningMessage
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStatsIndexLatitudeResult withWarningMessage(String value) {
    String newValue = Objects.requireNonNull(value, "warningMessage");
    if (Objects.equals(this.warningMessage, newValue)) return this;
    return new ImmutableStatsIndexLatitudeResult(
        this.computedTime,
        this.computedVersion,
        newValue,
        this.resultComputationMetadata,
        this.resultId,
        this.datasetIndex,
        this.foundryFieldSchemaByColumnIdentifier);
  }

  /**
   * Copy the current immutable object with {@code Optional<String>} set. Value is {@code NULL} if {@code Optional.empty()} is passed.
   * An equals check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for warningMessage
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStatsIndexLatitudeResult withWarningMessage(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.warningMessage, value)) return this;
    return new ImmutableStatsIndexLatitudeResult(
        this.computedTime,
        this.computedVersion,
        value,
        this.resultComputationMetadata,
        this.resultId,
        this.datasetIndex,
        this.foundryFieldSchemaByColumnIdentifier);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StatsIndexLatitudeResult#getResultComputationMetadata() resultComputationMetadata} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for resultComputationMetadata
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStatsIndexLatitudeResult withResultComputationMetadata(ResultComputationMetadata value) {
    ResultComputationMetadata newValue = Objects.requireNonNull(value, "resultComputationMetadata");
    if (this.resultComputationMetadata == newValue) return this;
    return new ImmutableStatsIndexLatitudeResult(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        newValue,
        this.resultId,
        this.datasetIndex,
        this.foundryFieldSchemaByColumnIdentifier);
  }

  /**
   * Copy the current immutable object with {@code Optional<ResultComputationMetadata>} set. Value is {@code NULL} if {@code Optional.empty()} is passed.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for resultComputationMetadata
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStatsIndexLatitudeResult withResultComputationMetadata(Optional<? extends ResultComputationMetadata> optional) {
    ResultComputationMetadata value = optional.orElse(null);
    if (this.resultComputationMetadata == value) return this;
    return new ImmutableStatsIndexLatitudeResult(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        value,
        this.resultId,
        this.datasetIndex,
        this.foundryFieldSchemaByColumnIdentifier);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StatsIndexLatitudeResult#getResultId() resultId} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for resultId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStatsIndexLatitudeResult withResultId(ResultId value) {
    ResultId newValue = Objects.requireNonNull(value, "resultId");
    if (this.resultId == newValue) return this;
    return new ImmutableStatsIndexLatitudeResult(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        newValue,
        this.datasetIndex,
        this.foundryFieldSchemaByColumnIdentifier);
  }

  /**
   * Copy the current immutable object with {@code Optional<ResultId>} set. Value is {@code NULL} if {@code Optional.empty()} is passed.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for resultId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStatsIndexLatitudeResult withResultId(Optional<? extends ResultId> optional) {
    ResultId value = optional.orElse(null);
    if (this.resultId == value) return this;
    return new ImmutableStatsIndexLatitudeResult(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        value,
        this.datasetIndex,
        this.foundryFieldSchemaByColumnIdentifier);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StatsIndexLatitudeResult#getDatasetIndex() datasetIndex} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for datasetIndex
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStatsIndexLatitudeResult withDatasetIndex(DatasetIndex value) {
    if (this.datasetIndex == value) return this;
    DatasetIndex newValue = Objects.requireNonNull(value, "datasetIndex");
    return new ImmutableStatsIndexLatitudeResult(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        newValue,
        this.foundryFieldSchemaByColumnIdentifier);
  }

  /**
   * Copy the current immutable object by replacing the {@link StatsIndexLatitudeResult#getFoundryFieldSchemaByColumnIdentifier() foundryFieldSchemaByColumnIdentifier} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the foundryFieldSchemaByColumnIdentifier map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStatsIndexLatitudeResult withFoundryFieldSchemaByColumnIdentifier(Map<String, ? extends FoundryFieldSchema> entries) {
    if (this.foundryFieldSchemaByColumnIdentifier == entries) return this;
    ImmutableMap<String, FoundryFieldSchema> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableStatsIndexLatitudeResult(
        this.computedTime,
        this.computedVersion,
        this.warningMessage,
        this.resultComputationMetadata,
        this.resultId,
        this.datasetIndex,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableStatsIndexLatitudeResult} that have equal attribute values,
   * not counting {@code computedTime}.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableStatsIndexLatitudeResult
        && equalTo(0, (ImmutableStatsIndexLatitudeResult) another);
  }

  private boolean equalTo(int synthetic, ImmutableStatsIndexLatitudeResult another) {
    return Objects.equals(computedVersion, another.computedVersion)
        && Objects.equals(warningMessage, another.warningMessage)
        && Objects.equals(resultComputationMetadata, another.resultComputationMetadata)
        && Objects.equals(resultId, another.resultId)
        && datasetIndex.equals(another.datasetIndex)
        && foundryFieldSchemaByColumnIdentifier.equals(another.foundryFieldSchemaByColumnIdentifier);
  }

  /**
   * Computes a hash code from attributes: {@code computedVersion}, {@code warningMessage}, {@code resultComputationMetadata}, {@code resultId}, {@code datasetIndex}, {@code foundryFieldSchemaByColumnIdentifier}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(computedVersion);
    h += (h << 5) + Objects.hashCode(warningMessage);
    h += (h << 5) + Objects.hashCode(resultComputationMetadata);
    h += (h << 5) + Objects.hashCode(resultId);
    h += (h << 5) + datasetIndex.hashCode();
    h += (h << 5) + foundryFieldSchemaByColumnIdentifier.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code StatsIndexLatitudeResult} with attribute values, not counting {@code computedTime}.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StatsIndexLatitudeResult")
        .omitNullValues()
        .add("computedVersion", computedVersion)
        .add("warningMessage", warningMessage)
        .add("resultComputationMetadata", resultComputationMetadata)
        .add("resultId", resultId)
        .add("datasetIndex", datasetIndex)
        .add("foundryFieldSchemaByColumnIdentifier", foundryFieldSchemaByColumnIdentifier)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "StatsIndexLatitudeResult", generator = "Immutables")
  static final class Json extends StatsIndexLatitudeResult {
    @Nullable DateTime computedTime;
    @Nullable Optional<String> computedVersion = Optional.empty();
    @Nullable Optional<String> warningMessage = Optional.empty();
    @Nullable Optional<ResultComputationMetadata> resultComputationMetadata = Optional.empty();
    @Nullable Optional<ResultId> resultId = Optional.empty();
    @Nullable DatasetIndex datasetIndex;
    @Nullable Map<String, FoundryFieldSchema> foundryFieldSchemaByColumnIdentifier = ImmutableMap.of();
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
    @JsonProperty("datasetIndex")
    public void setDatasetIndex(DatasetIndex datasetIndex) {
      this.datasetIndex = datasetIndex;
    }
    @JsonProperty("foundryFieldSchemaByColumnIdentifier")
    public void setFoundryFieldSchemaByColumnIdentifier(Map<String, FoundryFieldSchema> foundryFieldSchemaByColumnIdentifier) {
      this.foundryFieldSchemaByColumnIdentifier = foundryFieldSchemaByColumnIdentifier;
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
    public DatasetIndex getDatasetIndex() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, FoundryFieldSchema> getFoundryFieldSchemaByColumnIdentifier() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableStatsIndexLatitudeResult fromJson(Json json) {
    StatsIndexLatitudeResult.Builder builder = new StatsIndexLatitudeResult.Builder();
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
    if (json.datasetIndex != null) {
      builder.datasetIndex(json.datasetIndex);
    }
    if (json.foundryFieldSchemaByColumnIdentifier != null) {
      builder.putAllFoundryFieldSchemaByColumnIdentifier(json.foundryFieldSchemaByColumnIdentifier);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link StatsIndexLatitudeResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StatsIndexLatitudeResult instance
   */
  public static ImmutableStatsIndexLatitudeResult copyOf(StatsIndexLatitudeResult instance) {
    if (instance instanceof ImmutableStatsIndexLatitudeResult) {
      return (ImmutableStatsIndexLatitudeResult) instance;
    }
    return new StatsIndexLatitudeResult.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableStatsIndexLatitudeResult ImmutableStatsIndexLatitudeResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "StatsIndexLatitudeResult", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_DATASET_INDEX = 0x1L;
    private long initBits = 0x1L;

    private @Nullable DateTime computedTime;
    private @Nullable String computedVersion;
    private @Nullable String warningMessage;
    private @Nullable ResultComputationMetadata resultComputationMetadata;
    private @Nullable ResultId resultId;
    private @Nullable DatasetIndex datasetIndex;
    private ImmutableMap.Builder<String, FoundryFieldSchema> foundryFieldSchemaByColumnIdentifier = ImmutableMap.builder();

    /**
     * Creates a builder for {@link ImmutableStatsIndexLatitudeResult ImmutableStatsIndexLatitudeResult} instances.
     * <pre>
     * new StatsIndexLatitudeResult.Builder()
     *    .computedTime(DateTime) // optional {@link StatsIndexLatitudeResult#getComputedTime() computedTime}
     *    .computedVersion(String) // optional {@link StatsIndexLatitudeResult#getComputedVersion() computedVersion}
     *    .warningMessage(String) // optional {@link StatsIndexLatitudeResult#getWarningMessage() warningMessage}
     *    .resultComputationMetadata(ResultComputationMetadata) // optional {@link StatsIndexLatitudeResult#getResultComputationMetadata() resultComputationMetadata}
     *    .resultId(ResultId) // optional {@link StatsIndexLatitudeResult#getResultId() resultId}
     *    .datasetIndex(DatasetIndex) // required {@link StatsIndexLatitudeResult#getDatasetIndex() datasetIndex}
     *    .foundryFieldSchemaByColumnIdentifier(Map&lt;String, FoundryFieldSchema&gt;) // optional {@link StatsIndexLatitudeResult#getFoundryFieldSchemaByColumnIdentifier() foundryFieldSchemaByColumnIdentifier}
     *    .build();
     * </pre>
     */
    public Builder() {
      if (!(this instanceof StatsIndexLatitudeResult.Builder)) {
        throw new UnsupportedOperationException("Use: new StatsIndexLatitudeResult.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code StatsIndexLatitudeResult} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final StatsIndexLatitudeResult.Builder from(StatsIndexLatitudeResult instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return (StatsIndexLatitudeResult.Builder) this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code LatitudeResult} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final StatsIndexLatitudeResult.Builder from(LatitudeResult instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return (StatsIndexLatitudeResult.Builder) this;
    }

    private void from(short _unused, Object object) {
      if (object instanceof StatsIndexLatitudeResult) {
        StatsIndexLatitudeResult instance = (StatsIndexLatitudeResult) object;
        datasetIndex(instance.getDatasetIndex());
        putAllFoundryFieldSchemaByColumnIdentifier(instance.getFoundryFieldSchemaByColumnIdentifier());
      }
      if (object instanceof LatitudeResult) {
        LatitudeResult instance = (LatitudeResult) object;
        Optional<String> warningMessageOptional = instance.getWarningMessage();
        if (warningMessageOptional.isPresent()) {
          warningMessage(warningMessageOptional);
        }
        computedTime(instance.getComputedTime());
        Optional<ResultId> resultIdOptional = instance.getResultId();
        if (resultIdOptional.isPresent()) {
          resultId(resultIdOptional);
        }
        Optional<String> computedVersionOptional = instance.getComputedVersion();
        if (computedVersionOptional.isPresent()) {
          computedVersion(computedVersionOptional);
        }
        Optional<ResultComputationMetadata> resultComputationMetadataOptional = instance.getResultComputationMetadata();
        if (resultComputationMetadataOptional.isPresent()) {
          resultComputationMetadata(resultComputationMetadataOptional);
        }
      }
    }

    /**
     * Initializes the value for the {@link StatsIndexLatitudeResult#getComputedTime() computedTime} attribute.
     * @param computedTime The value for computedTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("computedTime")
    @CanIgnoreReturnValue 
    public final StatsIndexLatitudeResult.Builder computedTime(DateTime computedTime) {
      this.computedTime = Objects.requireNonNull(computedTime, "computedTime");
      return (StatsIndexLatitudeResult.Builder) this;
    }

    /**
     * Initializes the optional value {@link StatsIndexLatitudeResult#getComputedVersion() computedVersion} to computedVersion.
     * @param computedVersion The value for computedVersion
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final StatsIndexLatitudeResult.Builder computedVersion(String computedVersion) {
      this.computedVersion = Objects.requireNonNull(computedVersion, "computedVersion");
      return (StatsIndexLatitudeResult.Builder) this;
    }

    /**
     * Sets or replaces the value for the optional {@link StatsIndexLatitudeResult#getComputedVersion() computedVersion} attribute.
     * Value is {@code NULL} if {@code Optional.empty()} is passed.
     * @param computedVersion A value for computedVersion
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("computedVersion")
    @CanIgnoreReturnValue 
    public final StatsIndexLatitudeResult.Builder computedVersion(Optional<String> computedVersion) {
      this.computedVersion = computedVersion.orElse(null);
      return (StatsIndexLatitudeResult.Builder) this;
    }

    /**
     * Initializes the optional value {@link StatsIndexLatitudeResult#getWarningMessage() warningMessage} to warningMessage.
     * @param warningMessage The value for warningMessage
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final StatsIndexLatitudeResult.Builder warningMessage(String warningMessage) {
      this.warningMessage = Objects.requireNonNull(warningMessage, "warningMessage");
      return (StatsIndexLatitudeResult.Builder) this;
    }

    /**
     * Sets or replaces the value for the optional {@link StatsIndexLatitudeResult#getWarningMessage() warningMessage} attribute.
     * Value is {@code NULL} if {@code Optional.empty()} is passed.
     * @param warningMessage A value for warningMessage
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("warningMessage")
    @CanIgnoreReturnValue 
    public final StatsIndexLatitudeResult.Builder warningMessage(Optional<String> warningMessage) {
      this.warningMessage = warningMessage.orElse(null);
      return (StatsIndexLatitudeResult.Builder) this;
    }

    /**
     * Initializes the optional value {@link StatsIndexLatitudeResult#getResultComputationMetadata() resultComputationMetadata} to resultComputationMetadata.
     * @param resultComputationMetadata The value for resultComputationMetadata
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final StatsIndexLatitudeResult.Builder resultComputationMetadata(ResultComputationMetadata resultComputationMetadata) {
      this.resultComputationMetadata = Objects.requireNonNull(resultComputationMetadata, "resultComputationMetadata");
      return (StatsIndexLatitudeResult.Builder) this;
    }

    /**
     * Sets or replaces the value for the optional {@link StatsIndexLatitudeResult#getResultComputationMetadata() resultComputationMetadata} attribute.
     * Value is {@code NULL} if {@code Optional.empty()} is passed.
     * @param resultComputationMetadata A value for resultComputationMetadata
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("resultComputationMetadata")
    @CanIgnoreReturnValue 
    public final StatsIndexLatitudeResult.Builder resultComputationMetadata(Optional<? extends ResultComputationMetadata> resultComputationMetadata) {
      this.resultComputationMetadata = resultComputationMetadata.orElse(null);
      return (StatsIndexLatitudeResult.Builder) this;
    }

    /**
     * Initializes the optional value {@link StatsIndexLatitudeResult#getResultId() resultId} to resultId.
     * @param resultId The value for resultId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final StatsIndexLatitudeResult.Builder resultId(ResultId resultId) {
      this.resultId = Objects.requireNonNull(resultId, "resultId");
      return (StatsIndexLatitudeResult.Builder) this;
    }

    /**
     * Sets or replaces the value for the optional {@link StatsIndexLatitudeResult#getResultId() resultId} attribute.
     * Value is {@code NULL} if {@code Optional.empty()} is passed.
     * @param resultId A value for resultId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("resultId")
    @CanIgnoreReturnValue 
    public final StatsIndexLatitudeResult.Builder resultId(Optional<? extends ResultId> resultId) {
      this.resultId = resultId.orElse(null);
      return (StatsIndexLatitudeResult.Builder) this;
    }

    /**
     * Initializes the value for the {@link StatsIndexLatitudeResult#getDatasetIndex() datasetIndex} attribute.
     * @param datasetIndex The value for datasetIndex 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("datasetIndex")
    @CanIgnoreReturnValue 
    public final StatsIndexLatitudeResult.Builder datasetIndex(DatasetIndex datasetIndex) {
      this.datasetIndex = Objects.requireNonNull(datasetIndex, "datasetIndex");
      initBits &= ~INIT_BIT_DATASET_INDEX;
      return (StatsIndexLatitudeResult.Builder) this;
    }

    /**
     * Put one entry to the {@link StatsIndexLatitudeResult#getFoundryFieldSchemaByColumnIdentifier() foundryFieldSchemaByColumnIdentifier} map.
     * @param key The key in the foundryFieldSchemaByColumnIdentifier map
     * @param value The associated value in the foundryFieldSchemaByColumnIdentifier map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final StatsIndexLatitudeResult.Builder putFoundryFieldSchemaByColumnIdentifier(String key, FoundryFieldSchema value) {
      this.foundryFieldSchemaByColumnIdentifier.put(key, value);
      return (StatsIndexLatitudeResult.Builder) this;
    }

    /**
     * Put one entry to the {@link StatsIndexLatitudeResult#getFoundryFieldSchemaByColumnIdentifier() foundryFieldSchemaByColumnIdentifier} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final StatsIndexLatitudeResult.Builder putFoundryFieldSchemaByColumnIdentifier(Map.Entry<String, ? extends FoundryFieldSchema> entry) {
      this.foundryFieldSchemaByColumnIdentifier.put(entry);
      return (StatsIndexLatitudeResult.Builder) this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link StatsIndexLatitudeResult#getFoundryFieldSchemaByColumnIdentifier() foundryFieldSchemaByColumnIdentifier} map. Nulls are not permitted
     * @param entries The entries that will be added to the foundryFieldSchemaByColumnIdentifier map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("foundryFieldSchemaByColumnIdentifier")
    @CanIgnoreReturnValue 
    public final StatsIndexLatitudeResult.Builder foundryFieldSchemaByColumnIdentifier(Map<String, ? extends FoundryFieldSchema> entries) {
      this.foundryFieldSchemaByColumnIdentifier = ImmutableMap.builder();
      return putAllFoundryFieldSchemaByColumnIdentifier(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link StatsIndexLatitudeResult#getFoundryFieldSchemaByColumnIdentifier() foundryFieldSchemaByColumnIdentifier} map. Nulls are not permitted
     * @param entries The entries that will be added to the foundryFieldSchemaByColumnIdentifier map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final StatsIndexLatitudeResult.Builder putAllFoundryFieldSchemaByColumnIdentifier(Map<String, ? extends FoundryFieldSchema> entries) {
      this.foundryFieldSchemaByColumnIdentifier.putAll(entries);
      return (StatsIndexLatitudeResult.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableStatsIndexLatitudeResult ImmutableStatsIndexLatitudeResult}.
     * @return An immutable instance of StatsIndexLatitudeResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableStatsIndexLatitudeResult build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableStatsIndexLatitudeResult(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DATASET_INDEX) != 0) attributes.add("datasetIndex");
      return "Cannot build StatsIndexLatitudeResult, some of required attributes are not set " + attributes;
    }
  }
}
