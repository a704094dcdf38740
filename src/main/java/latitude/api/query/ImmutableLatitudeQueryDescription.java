package latitude.api.query;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import latitude.api.metrics.SourceMetadata;
import latitude.api.path.DatasetRid;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableMap;
import shadow.palantir.driver.com.google.common.collect.ImmutableSet;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

/**
 * Immutable implementation of {@link LatitudeQueryDescription}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code new LatitudeQueryDescription.Builder()}.
 */
@Generated(from = "LatitudeQueryDescription", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableLatitudeQueryDescription extends LatitudeQueryDescription {
  private final @Nullable String humanReadableDescription;
  private final ImmutableMap<String, String> metadata;
  private final @Nullable SourceMetadata sourceMetadata;
  private final ImmutableSet<DatasetRid> trimmedDatasetRids;
  private final @Nullable String requestTraceId;
  private final @Nullable Long requestTimeMillis;

  private ImmutableLatitudeQueryDescription(
      @Nullable String humanReadableDescription,
      ImmutableMap<String, String> metadata,
      @Nullable SourceMetadata sourceMetadata,
      ImmutableSet<DatasetRid> trimmedDatasetRids,
      @Nullable String requestTraceId,
      @Nullable Long requestTimeMillis) {
    this.humanReadableDescription = humanReadableDescription;
    this.metadata = metadata;
    this.sourceMetadata = sourceMetadata;
    this.trimmedDatasetRids = trimmedDatasetRids;
    this.requestTraceId = requestTraceId;
    this.requestTimeMillis = requestTimeMillis;
  }

  /**
   * Human readable description string
   */
  @JsonProperty("humanReadableDescription")
  @Override
  public Optional<String> humanReadableDescription() {
    return Optional.ofNullable(humanReadableDescription);
  }

  /**
   * Free-form key/value metadata attached to the query.
   */
  @JsonProperty("metadata")
  @Override
  public ImmutableMap<String, String> metadata() {
    return metadata;
  }

  @JsonProperty("sourceMetadata")
  @Override
  public Optional<SourceMetadata> sourceMetadata() {
    return Optional.ofNullable(sourceMetadata);
  }

  @JsonProperty("trimmedDatasetRids")
  @Override
  public ImmutableSet<DatasetRid> trimmedDatasetRids() {
    return trimmedDatasetRids;
  }

  @JsonProperty("requestTraceId")
  @Override
  public Optional<String> requestTraceId() {
    return Optional.ofNullable(requestTraceId);
  }

  @JsonProperty("requestTimeMillis")
  @Override
  public Optional<Long> requestTimeMillis() {
    return Optional.ofNullable(requestTimeMillis);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link LatitudeQueryDescription#humanReadableDescription() humanReadableDescription} attribute.
   * A value strict build step is applied.
   * @param value The value for humanReadableDescription
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeQueryDescription withHumanReadableDescription(String value) {
    String newValue = Objects.requireNonNull(value, "humanReadableDescription");
    if (Objects.equals(this.humanReadableDescription, newValue)) return this;
    return new ImmutableLatitudeQueryDescription(
        newValue,
        this.metadata,
        this.sourceMetadata,
        this.trimmedDatasetRids,
        this.requestTraceId,
        this.requestTimeMillis);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LatitudeQueryDescription#humanReadableDescription() humanReadableDescription} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for humanReadableDescription
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeQueryDescription withHumanReadableDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.humanReadableDescription, value)) return this;
    return new ImmutableLatitudeQueryDescription(value, this.metadata, this.sourceMetadata, this.trimmedDatasetRids, this.requestTraceId, this.requestTimeMillis);
  }

  /**
   * Copy the current immutable object by replacing the {@link LatitudeQueryDescription#metadata() metadata} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be put in the metadata map
   * @return A new LatitudeQueryDescription instance
   */
  public final ImmutableLatitudeQueryDescription withMetadata(Map<String, ? extends String> entries) {
    if (this.metadata == entries) return this;
    ImmutableMap<String, String> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableLatitudeQueryDescription(this.humanReadableDescription, newValue, this.sourceMetadata, this.trimmedDatasetRids, this.requestTraceId, this.requestTimeMillis);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeQueryDescription#sourceMetadata() sourceMetadata} attribute.
   * A value strict build step is applied.
   * @param value The value for sourceMetadata
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeQueryDescription withSourceMetadata(SourceMetadata value) {
    SourceMetadata newValue = Objects.requireNonNull(value, "sourceMetadata");
    if (this.sourceMetadata == newValue) return this;
    return new ImmutableLatitudeQueryDescription(
        this.humanReadableDescription,
        this.metadata,
        newValue,
        this.trimmedDatasetRids,
        this.requestTraceId,
        this.requestTimeMillis);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LatitudeQueryDescription#sourceMetadata() sourceMetadata} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for sourceMetadata
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeQueryDescription withSourceMetadata(Optional<? extends SourceMetadata> optional) {
    SourceMetadata value = optional.orElse(null);
    if (this.sourceMetadata == value) return this;
    return new ImmutableLatitudeQueryDescription(this.humanReadableDescription, this.metadata, value, this.trimmedDatasetRids, this.requestTraceId, this.requestTimeMillis);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link LatitudeQueryDescription#trimmedDatasetRids() trimmedDatasetRids}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeQueryDescription withTrimmedDatasetRids(DatasetRid... elements) {
    ImmutableSet<DatasetRid> newValue = ImmutableSet.copyOf(elements);
    return new ImmutableLatitudeQueryDescription(this.humanReadableDescription, this.metadata, this.sourceMetadata, newValue, this.requestTraceId, this.requestTimeMillis);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link LatitudeQueryDescription#trimmedDatasetRids() trimmedDatasetRids}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of trimmedDatasetRids elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeQueryDescription withTrimmedDatasetRids(Iterable<? extends DatasetRid> elements) {
    if (this.trimmedDatasetRids == elements) return this;
    ImmutableSet<DatasetRid> newValue = ImmutableSet.copyOf(elements);
    return new ImmutableLatitudeQueryDescription(this.humanReadableDescription, this.metadata, this.sourceMetadata, newValue, this.requestTraceId, this.requestTimeMillis);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeQueryDescription#requestTraceId() requestTraceId} attribute.
   * A value strict build step is applied.
   * @param value The value for requestTraceId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeQueryDescription withRequestTraceId(String value) {
    String newValue = Objects.requireNonNull(value, "requestTraceId");
    if (Objects.equals(this.requestTraceId, newValue)) return this;
    return new ImmutableLatitudeQueryDescription(this.humanReadableDescription, this.metadata, this.sourceMetadata, this.trimmedDatasetRids, newValue, this.requestTimeMillis);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LatitudeQueryDescription#requestTraceId() requestTraceId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for requestTraceId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeQueryDescription withRequestTraceId(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.requestTraceId, value)) return this;
    return new ImmutableLatitudeQueryDescription(this.humanReadableDescription, this.metadata, this.sourceMetadata, this.trimmedDatasetRids, value, this.requestTimeMillis);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link LatitudeQueryDescription#requestTimeMillis() requestTimeMillis} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for requestTimeMillis
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeQueryDescription withRequestTimeMillis(long value) {
    Long newValue = value;
    if (Objects.equals(this.requestTimeMillis, newValue)) return this;
    return new ImmutableLatitudeQueryDescription(
        this.humanReadableDescription,
        this.metadata,
        this.sourceMetadata,
        this.trimmedDatasetRids,
        this.requestTraceId,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LatitudeQueryDescription#requestTimeMillis() requestTimeMillis} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for requestTimeMillis
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeQueryDescription withRequestTimeMillis(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.requestTimeMillis, value)) return this;
    return new ImmutableLatitudeQueryDescription(this.humanReadableDescription, this.metadata, this.sourceMetadata, this.trimmedDatasetRids, this.requestTraceId, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLatitudeQueryDescription} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLatitudeQueryDescription
        && equalTo(0, (ImmutableLatitudeQueryDescription) another);
  }

  private boolean equalTo(int synthetic, ImmutableLatitudeQueryDescription another) {
    return Objects.equals(humanReadableDescription, another.humanReadableDescription)
        && metadata.equals(another.metadata)
        && Objects.equals(sourceMetadata, another.sourceMetadata)
        && trimmedDatasetRids.equals(another.trimmedDatasetRids)
        && Objects.equals(requestTraceId, another.requestTraceId);
  }

  /**
   * Computes a hash code from attributes: {@code humanReadableDescription}, {@code metadata}, {@code sourceMetadata}, {@code trimmedDatasetRids}, {@code requestTraceId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(humanReadableDescription);
    h += (h << 5) + metadata.hashCode();
    h += (h << 5) + Objects.hashCode(sourceMetadata);
    h += (h << 5) + trimmedDatasetRids.hashCode();
    h += (h << 5) + Objects.hashCode(requestTraceId);
    return h;
  }

  /**
   * Prints the immutable value {@code LatitudeQueryDescription} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LatitudeQueryDescription")
        .omitNullValues()
        .add("humanReadableDescription", humanReadableDescription)
        .add("metadata", metadata)
        .add("sourceMetadata", sourceMetadata)
        .add("trimmedDatasetRids", trimmedDatasetRids)
        .add("requestTraceId", requestTraceId)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "LatitudeQueryDescription", generator = "Immutables")
  static final class Json extends LatitudeQueryDescription {
    @Nullable Optional<String> humanReadableDescription = Optional.empty();
    @Nullable Map<String, String> metadata = ImmutableMap.of();
    @Nullable Optional<SourceMetadata> sourceMetadata = Optional.empty();
    @Nullable Set<DatasetRid> trimmedDatasetRids = ImmutableSet.of();
    @Nullable Optional<String> requestTraceId = Optional.empty();
    @Nullable Optional<Long> requestTimeMillis = Optional.empty();
    @JsonProperty("humanReadableDescription")
    public void setHumanReadableDescription(Optional<String> humanReadableDescription) {
      this.humanReadableDescription = humanReadableDescription;
    }
    @JsonProperty("metadata")
    public void setMetadata(Map<String, String> metadata) {
      this.metadata = metadata;
    }
    @JsonProperty("sourceMetadata")
    public void setSourceMetadata(Optional<SourceMetadata> sourceMetadata) {
      this.sourceMetadata = sourceMetadata;
    }
    @JsonProperty("trimmedDatasetRids")
    public void setTrimmedDatasetRids(Set<DatasetRid> trimmedDatasetRids) {
      this.trimmedDatasetRids = trimmedDatasetRids;
    }
    @JsonProperty("requestTraceId")
    public void setRequestTraceId(Optional<String> requestTraceId) {
      this.requestTraceId = requestTraceId;
    }
    @JsonProperty("requestTimeMillis")
    public void setRequestTimeMillis(Optional<Long> requestTimeMillis) {
      this.requestTimeMillis = requestTimeMillis;
    }
    @Override
    public Optional<String> humanReadableDescription() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, String> metadata() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<SourceMetadata> sourceMetadata() { throw new UnsupportedOperationException(); }
    @Override
    public Set<DatasetRid> trimmedDatasetRids() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> requestTraceId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> requestTimeMillis() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLatitudeQueryDescription fromJson(Json json) {
    LatitudeQueryDescription.Builder builder = new LatitudeQueryDescription.Builder();
    if (json.humanReadableDescription != null) {
      builder.humanReadableDescription(json.humanReadableDescription);
    }
    if (json.metadata != null) {
      builder.putAllMetadata(json.metadata);
    }
    if (json.sourceMetadata != null) {
      builder.sourceMetadata(json.sourceMetadata);
    }
    if (json.trimmedDatasetRids != null) {
      builder.addAllTrimmedDatasetRids(json.trimmedDatasetRids);
    }
    if (json.requestTraceId != null) {
      builder.requestTraceId(json.requestTraceId);
    }
    if (json.requestTimeMillis != null) {
      builder.requestTimeMillis(json.requestTimeMillis);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LatitudeQueryDescription} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LatitudeQueryDescription instance
   */
  public static ImmutableLatitudeQueryDescription copyOf(LatitudeQueryDescription instance) {
    if (instance instanceof ImmutableLatitudeQueryDescription) {
      return (ImmutableLatitudeQueryDescription) instance;
    }
    return new LatitudeQueryDescription.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableLatitudeQueryDescription ImmutableLatitudeQueryDescription}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LatitudeQueryDescription", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private @Nullable String humanReadableDescription;
    private ImmutableMap.Builder<String, String> metadata =
        ImmutableMap.builder();
    private @Nullable SourceMetadata sourceMetadata;
    private ImmutableSet.Builder<DatasetRid> trimmedDatasetRids =
        ImmutableSet.builder();
    private @Nullable String requestTraceId;
    private @Nullable Long requestTimeMillis;

    /**
     * Creates a builder for {@link LatitudeQueryDescription LatitudeQueryDescription} instances.
     * <pre>
     * new LatitudeQueryDescription.Builder()
     *    .humanReadableDescription(String) // optional {@link LatitudeQueryDescription#humanReadableDescription() humanReadableDescription}
     *    .putMetadata|putAllMetadata(String =&gt; String) // {@link LatitudeQueryDescription#metadata() metadata} mappings
     *    .sourceMetadata(latitude.api.metrics.SourceMetadata) // optional {@link LatitudeQueryDescription#sourceMetadata() sourceMetadata}
     *    .addTrimmedDatasetRids|addAllTrimmedDatasetRids(latitude.api.path.DatasetRid) // {@link LatitudeQueryDescription#trimmedDatasetRids() trimmedDatasetRids} elements
     *    .requestTraceId(String) // optional {@link LatitudeQueryDescription#requestTraceId() requestTraceId}
     *    .requestTimeMillis(long) // optional {@link LatitudeQueryDescription#requestTimeMillis() requestTimeMillis}
     *    .build();
     * </pre>
     */
    public Builder() {
      if (!(this instanceof LatitudeQueryDescription.Builder)) {
        throw new UnsupportedOperationException("Use: new LatitudeQueryDescription.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code latitude.api.query.LatitudeQueryDescription} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder from(LatitudeQueryDescription instance) {
      Objects.requireNonNull(instance, "instance");
      {
        Optional<String> humanReadableDescriptionOptional = instance.humanReadableDescription();
        if (humanReadableDescriptionOptional.isPresent()) {
          humanReadableDescription(humanReadableDescriptionOptional);
        }
      }
      putAllMetadata(instance.metadata());
      {
        Optional<SourceMetadata> sourceMetadataOptional = instance.sourceMetadata();
        if (sourceMetadataOptional.isPresent()) {
          sourceMetadata(sourceMetadataOptional);
        }
      }
      addAllTrimmedDatasetRids(instance.trimmedDatasetRids());
      {
        Optional<String> requestTraceIdOptional = instance.requestTraceId();
        if (requestTraceIdOptional.isPresent()) {
          requestTraceId(requestTraceIdOptional);
        }
      }
      {
        Optional<Long> requestTimeMillisOptional = instance.requestTimeMillis();
        if (requestTimeMillisOptional.isPresent()) {
          requestTimeMillis(requestTimeMillisOptional);
        }
      }
      return (LatitudeQueryDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeQueryDescription#humanReadableDescription() humanReadableDescription} attribute.
     * @param humanReadableDescription The value for humanReadableDescription 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder humanReadableDescription(String humanReadableDescription) {
      this.humanReadableDescription = Objects.requireNonNull(humanReadableDescription, "humanReadableDescription");
      return (LatitudeQueryDescription.Builder) this;
    }

    /**
     * Initializes the optional value {@link LatitudeQueryDescription#humanReadableDescription() humanReadableDescription} to humanReadableDescription.
     * @param humanReadableDescription The value for humanReadableDescription
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("humanReadableDescription")
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder humanReadableDescription(Optional<String> humanReadableDescription) {
      this.humanReadableDescription = humanReadableDescription.orElse(null);
      return (LatitudeQueryDescription.Builder) this;
    }

    /**
     * Put one entry to the {@link LatitudeQueryDescription#metadata() metadata} map.
     * Nulls are not permitted
     * @param key The key in the metadata map
     * @param value The associated value in the metadata map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder putMetadata(String key, String value) {
      this.metadata.put(key, value);
      return (LatitudeQueryDescription.Builder) this;
    }

    /**
     * Put one entry to the {@link LatitudeQueryDescription#metadata() metadata} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder putMetadata(Map.Entry<String, ? extends String> entry) {
      this.metadata.put(entry);
      return (LatitudeQueryDescription.Builder) this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link LatitudeQueryDescription#metadata() metadata} map.
     * Nulls are not permitted
     * @param entries The entries that will be added to the metadata map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("metadata")
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder metadata(Map<String, ? extends String> entries) {
      this.metadata = ImmutableMap.builder();
      return putAllMetadata(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link LatitudeQueryDescription#metadata() metadata} map. Nulls are not permitted
     * @param entries The entries that will be added to the metadata map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder putAllMetadata(Map<String, ? extends String> entries) {
      this.metadata.putAll(entries);
      return (LatitudeQueryDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeQueryDescription#sourceMetadata() sourceMetadata} attribute.
     * @param sourceMetadata The value for sourceMetadata 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder sourceMetadata(SourceMetadata sourceMetadata) {
      this.sourceMetadata = Objects.requireNonNull(sourceMetadata, "sourceMetadata");
      return (LatitudeQueryDescription.Builder) this;
    }

    /**
     * Initializes the optional value {@link LatitudeQueryDescription#sourceMetadata() sourceMetadata} to sourceMetadata.
     * @param sourceMetadata The value for sourceMetadata
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("sourceMetadata")
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder sourceMetadata(Optional<? extends SourceMetadata> sourceMetadata) {
      this.sourceMetadata = sourceMetadata.orElse(null);
      return (LatitudeQueryDescription.Builder) this;
    }

    /**
     * Adds one element to {@link LatitudeQueryDescription#trimmedDatasetRids() trimmedDatasetRids} set.
     * @param element A trimmedDatasetRids element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder addTrimmedDatasetRids(DatasetRid element) {
      this.trimmedDatasetRids.add(element);
      return (LatitudeQueryDescription.Builder) this;
    }

    /**
     * Adds elements to {@link LatitudeQueryDescription#trimmedDatasetRids() trimmedDatasetRids} set.
     * @param elements An array of trimmedDatasetRids elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder addTrimmedDatasetRids(DatasetRid... elements) {
      this.trimmedDatasetRids.add(elements);
      return (LatitudeQueryDescription.Builder) this;
    }

    /**
     * Sets or replaces all elements for {@link LatitudeQueryDescription#trimmedDatasetRids() trimmedDatasetRids} set.
     * @param elements An iterable of trimmedDatasetRids elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("trimmedDatasetRids")
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder trimmedDatasetRids(Iterable<? extends DatasetRid> elements) {
      this.trimmedDatasetRids = ImmutableSet.builder();
      return addAllTrimmedDatasetRids(elements);
    }

    /**
     * Adds elements to {@link LatitudeQueryDescription#trimmedDatasetRids() trimmedDatasetRids} set.
     * @param elements An iterable of trimmedDatasetRids elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder addAllTrimmedDatasetRids(Iterable<? extends DatasetRid> elements) {
      this.trimmedDatasetRids.addAll(elements);
      return (LatitudeQueryDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeQueryDescription#requestTraceId() requestTraceId} attribute.
     * @param requestTraceId The value for requestTraceId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder requestTraceId(String requestTraceId) {
      this.requestTraceId = Objects.requireNonNull(requestTraceId, "requestTraceId");
      return (LatitudeQueryDescription.Builder) this;
    }

    /**
     * Initializes the optional value {@link LatitudeQueryDescription#requestTraceId() requestTraceId} to requestTraceId.
     * @param requestTraceId The value for requestTraceId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("requestTraceId")
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder requestTraceId(Optional<String> requestTraceId) {
      this.requestTraceId = requestTraceId.orElse(null);
      return (LatitudeQueryDescription.Builder) this;
    }

    /**
     * Initializes the optional value {@link LatitudeQueryDescription#requestTimeMillis() requestTimeMillis} to requestTimeMillis.
     * @param requestTimeMillis The value for requestTimeMillis
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder requestTimeMillis(long requestTimeMillis) {
      this.requestTimeMillis = requestTimeMillis;
      return (LatitudeQueryDescription.Builder) this;
    }

    /**
     * Initializes the optional value {@link LatitudeQueryDescription#requestTimeMillis() requestTimeMillis} to requestTimeMillis.
     * @param requestTimeMillis The value for requestTimeMillis
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("requestTimeMillis")
    @CanIgnoreReturnValue 
    public final LatitudeQueryDescription.Builder requestTimeMillis(Optional<Long> requestTimeMillis) {
      this.requestTimeMillis = requestTimeMillis.orElse(null);
      return (LatitudeQueryDescription.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableLatitudeQueryDescription ImmutableLatitudeQueryDescription}.
     * @return An immutable instance of LatitudeQueryDescription
     */
    public ImmutableLatitudeQueryDescription build() {
      return new ImmutableLatitudeQueryDescription(
          humanReadableDescription,
          metadata.build(),
          sourceMetadata,
          trimmedDatasetRids.build(),
          requestTraceId,
          requestTimeMillis);
    }
  }
}
