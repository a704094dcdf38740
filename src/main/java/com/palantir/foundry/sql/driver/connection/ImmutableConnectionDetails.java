package com.palantir.foundry.sql.driver.connection;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.common.primitives.Booleans;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.com.palantir.conjure.java.lib.SafeLong;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SerializationProtocol;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.Branch;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "ConnectionDetails", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableConnectionDetails implements ConnectionDetails {
  private final UUID id;
  private final SerializationProtocol serializationProtocol;
  private final @Nullable Duration failOnReadDelay;
  private final ImmutableList<Branch> fallbackBranchIds;
  private final @Nullable SafeLong queryTimeoutMillis;
  private final boolean reloadableStreams;
  private final boolean reversedCatalogSchema;
  private final boolean schemasOnlyCatalog;

  private ImmutableConnectionDetails(
      UUID id,
      SerializationProtocol serializationProtocol,
      @Nullable Duration failOnReadDelay,
      ImmutableList<Branch> fallbackBranchIds,
      @Nullable SafeLong queryTimeoutMillis,
      boolean reloadableStreams,
      boolean reversedCatalogSchema,
      boolean schemasOnlyCatalog) {
    this.id = id;
    this.serializationProtocol = serializationProtocol;
    this.failOnReadDelay = failOnReadDelay;
    this.fallbackBranchIds = fallbackBranchIds;
    this.queryTimeoutMillis = queryTimeoutMillis;
    this.reloadableStreams = reloadableStreams;
    this.reversedCatalogSchema = reversedCatalogSchema;
    this.schemasOnlyCatalog = schemasOnlyCatalog;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public UUID id() {
    return id;
  }

  /**
   * @return The value of the {@code serializationProtocol} attribute
   */
  @Override
  public SerializationProtocol serializationProtocol() {
    return serializationProtocol;
  }

  /**
   * @return The value of the {@code failOnReadDelay} attribute
   */
  @Override
  public Optional<Duration> failOnReadDelay() {
    return Optional.ofNullable(failOnReadDelay);
  }

  /**
   * @return The value of the {@code fallbackBranchIds} attribute
   */
  @Override
  public ImmutableList<Branch> fallbackBranchIds() {
    return fallbackBranchIds;
  }

  /**
   * @return The value of the {@code queryTimeoutMillis} attribute
   */
  @Override
  public Optional<SafeLong> queryTimeoutMillis() {
    return Optional.ofNullable(queryTimeoutMillis);
  }

  /**
   * @return The value of the {@code reloadableStreams} attribute
   */
  @Override
  public boolean reloadableStreams() {
    return reloadableStreams;
  }

  /**
   * @return The value of the {@code reversedCatalogSchema} attribute
   */
  @Override
  public boolean reversedCatalogSchema() {
    return reversedCatalogSchema;
  }

  /**
   * @return The value of the {@code schemasOnlyCatalog} attribute
   */
  @Override
  public boolean schemasOnlyCatalog() {
    return schemasOnlyCatalog;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ConnectionDetails#id() id} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConnectionDetails withId(UUID value) {
    if (this.id == value) return this;
    UUID newValue = Objects.requireNonNull(value, "id");
    return new ImmutableConnectionDetails(
        newValue,
        this.serializationProtocol,
        this.failOnReadDelay,
        this.fallbackBranchIds,
        this.queryTimeoutMillis,
        this.reloadableStreams,
        this.reversedCatalogSchema,
        this.schemasOnlyCatalog);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ConnectionDetails#serializationProtocol() serializationProtocol} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serializationProtocol
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConnectionDetails withSerializationProtocol(SerializationProtocol value) {
    if (this.serializationProtocol == value) return this;
    SerializationProtocol newValue = Objects.requireNonNull(value, "serializationProtocol");
    return new ImmutableConnectionDetails(
        this.id,
        newValue,
        this.failOnReadDelay,
        this.fallbackBranchIds,
        this.queryTimeoutMillis,
        this.reloadableStreams,
        this.reversedCatalogSchema,
        this.schemasOnlyCatalog);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link ConnectionDetails#failOnReadDelay() failOnReadDelay} attribute.
   * @param value The value for failOnReadDelay
   * @return A modified copy of {@code this} object
   */
  public final ImmutableConnectionDetails withFailOnReadDelay(Duration value) {
    Duration newValue = Objects.requireNonNull(value, "failOnReadDelay");
    if (this.failOnReadDelay == newValue) return this;
    return new ImmutableConnectionDetails(
        this.id,
        this.serializationProtocol,
        newValue,
        this.fallbackBranchIds,
        this.queryTimeoutMillis,
        this.reloadableStreams,
        this.reversedCatalogSchema,
        this.schemasOnlyCatalog);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ConnectionDetails#failOnReadDelay() failOnReadDelay} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for failOnReadDelay
   * @return A modified copy of {@code this} object
   */
  public final ImmutableConnectionDetails withFailOnReadDelay(Optional<? extends Duration> optional) {
    @Nullable Duration value = optional.orElse(null);
    if (this.failOnReadDelay == value) return this;
    return new ImmutableConnectionDetails(
        this.id,
        this.serializationProtocol,
        value,
        this.fallbackBranchIds,
        this.queryTimeoutMillis,
        this.reloadableStreams,
        this.reversedCatalogSchema,
        this.schemasOnlyCatalog);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ConnectionDetails#fallbackBranchIds() fallbackBranchIds}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableConnectionDetails withFallbackBranchIds(Branch... elements) {
    ImmutableList<Branch> newValue = ImmutableList.copyOf(elements);
    return new ImmutableConnectionDetails(
        this.id,
        this.serializationProtocol,
        this.failOnReadDelay,
        newValue,
        this.queryTimeoutMillis,
        this.reloadableStreams,
        this.reversedCatalogSchema,
        this.schemasOnlyCatalog);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ConnectionDetails#fallbackBranchIds() fallbackBranchIds}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of fallbackBranchIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableConnectionDetails withFallbackBranchIds(Iterable<? extends Branch> elements) {
    if (this.fallbackBranchIds == elements) return this;
    ImmutableList<Branch> newValue = ImmutableList.copyOf(elements);
    return new ImmutableConnectionDetails(
        this.id,
        this.serializationProtocol,
        this.failOnReadDelay,
        newValue,
        this.queryTimeoutMillis,
        this.reloadableStreams,
        this.reversedCatalogSchema,
        this.schemasOnlyCatalog);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link ConnectionDetails#queryTimeoutMillis() queryTimeoutMillis} attribute.
   * @param value The value for queryTimeoutMillis
   * @return A modified copy of {@code this} object
   */
  public final ImmutableConnectionDetails withQueryTimeoutMillis(SafeLong value) {
    SafeLong newValue = Objects.requireNonNull(value, "queryTimeoutMillis");
    if (this.queryTimeoutMillis == newValue) return this;
    return new ImmutableConnectionDetails(
        this.id,
        this.serializationProtocol,
        this.failOnReadDelay,
        this.fallbackBranchIds,
        newValue,
        this.reloadableStreams,
        this.reversedCatalogSchema,
        this.schemasOnlyCatalog);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ConnectionDetails#queryTimeoutMillis() queryTimeoutMillis} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for queryTimeoutMillis
   * @return A modified copy of {@code this} object
   */
  public final ImmutableConnectionDetails withQueryTimeoutMillis(Optional<? extends SafeLong> optional) {
    @Nullable SafeLong value = optional.orElse(null);
    if (this.queryTimeoutMillis == value) return this;
    return new ImmutableConnectionDetails(
        this.id,
        this.serializationProtocol,
        this.failOnReadDelay,
        this.fallbackBranchIds,
        value,
        this.reloadableStreams,
        this.reversedCatalogSchema,
        this.schemasOnlyCatalog);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ConnectionDetails#reloadableStreams() reloadableStreams} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for reloadableStreams
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConnectionDetails withReloadableStreams(boolean value) {
    if (this.reloadableStreams == value) return this;
    return new ImmutableConnectionDetails(
        this.id,
        this.serializationProtocol,
        this.failOnReadDelay,
        this.fallbackBranchIds,
        this.queryTimeoutMillis,
        value,
        this.reversedCatalogSchema,
        this.schemasOnlyCatalog);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ConnectionDetails#reversedCatalogSchema() reversedCatalogSchema} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for reversedCatalogSchema
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConnectionDetails withReversedCatalogSchema(boolean value) {
    if (this.reversedCatalogSchema == value) return this;
    return new ImmutableConnectionDetails(
        this.id,
        this.serializationProtocol,
        this.failOnReadDelay,
        this.fallbackBranchIds,
        this.queryTimeoutMillis,
        this.reloadableStreams,
        value,
        this.schemasOnlyCatalog);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ConnectionDetails#schemasOnlyCatalog() schemasOnlyCatalog} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for schemasOnlyCatalog
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConnectionDetails withSchemasOnlyCatalog(boolean value) {
    if (this.schemasOnlyCatalog == value) return this;
    return new ImmutableConnectionDetails(
        this.id,
        this.serializationProtocol,
        this.failOnReadDelay,
        this.fallbackBranchIds,
        this.queryTimeoutMillis,
        this.reloadableStreams,
        this.reversedCatalogSchema,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableConnectionDetails} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableConnectionDetails
        && equalsByValue((ImmutableConnectionDetails) another);
  }

  private boolean equalsByValue(ImmutableConnectionDetails another) {
    return id.equals(another.id)
        && serializationProtocol.equals(another.serializationProtocol)
        && Objects.equals(failOnReadDelay, another.failOnReadDelay)
        && fallbackBranchIds.equals(another.fallbackBranchIds)
        && Objects.equals(queryTimeoutMillis, another.queryTimeoutMillis)
        && reloadableStreams == another.reloadableStreams
        && reversedCatalogSchema == another.reversedCatalogSchema
        && schemasOnlyCatalog == another.schemasOnlyCatalog;
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code serializationProtocol}, {@code failOnReadDelay}, {@code fallbackBranchIds}, {@code queryTimeoutMillis}, {@code reloadableStreams}, {@code reversedCatalogSchema}, {@code schemasOnlyCatalog}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + serializationProtocol.hashCode();
    h += (h << 5) + Objects.hashCode(failOnReadDelay);
    h += (h << 5) + fallbackBranchIds.hashCode();
    h += (h << 5) + Objects.hashCode(queryTimeoutMillis);
    h += (h << 5) + Booleans.hashCode(reloadableStreams);
    h += (h << 5) + Booleans.hashCode(reversedCatalogSchema);
    h += (h << 5) + Booleans.hashCode(schemasOnlyCatalog);
    return h;
  }

  /**
   * Prints the immutable value {@code ConnectionDetails} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ConnectionDetails")
        .omitNullValues()
        .add("id", id)
        .add("serializationProtocol", serializationProtocol)
        .add("failOnReadDelay", failOnReadDelay)
        .add("fallbackBranchIds", fallbackBranchIds)
        .add("queryTimeoutMillis", queryTimeoutMillis)
        .add("reloadableStreams", reloadableStreams)
        .add("reversedCatalogSchema", reversedCatalogSchema)
        .add("schemasOnlyCatalog", schemasOnlyCatalog)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link ConnectionDetails} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ConnectionDetails instance
   */
  public static ImmutableConnectionDetails copyOf(ConnectionDetails instance) {
    if (instance instanceof ImmutableConnectionDetails) {
      return (ImmutableConnectionDetails) instance;
    }
    return ImmutableConnectionDetails.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ConnectionDetails ConnectionDetails}.
   * <pre>
   * ImmutableConnectionDetails.builder()
   *    .id(UUID) // required {@link ConnectionDetails#id() id}
   *    .serializationProtocol(com.palantir.foundry.sql.api.SerializationProtocol) // required {@link ConnectionDetails#serializationProtocol() serializationProtocol}
   *    .failOnReadDelay(java.time.Duration) // optional {@link ConnectionDetails#failOnReadDelay() failOnReadDelay}
   *    .addFallbackBranchIds|addAllFallbackBranchIds(com.palantir.foundry.sql.api.types.Branch) // {@link ConnectionDetails#fallbackBranchIds() fallbackBranchIds} elements
   *    .queryTimeoutMillis(com.palantir.conjure.java.lib.SafeLong) // optional {@link ConnectionDetails#queryTimeoutMillis() queryTimeoutMillis}
   *    .reloadableStreams(boolean) // required {@link ConnectionDetails#reloadableStreams() reloadableStreams}
   *    .reversedCatalogSchema(boolean) // required {@link ConnectionDetails#reversedCatalogSchema() reversedCatalogSchema}
   *    .schemasOnlyCatalog(boolean) // required {@link ConnectionDetails#schemasOnlyCatalog() schemasOnlyCatalog}
   *    .build();
   * </pre>
   * @return A new ConnectionDetails builder
   */
  public static ImmutableConnectionDetails.Builder builder() {
    return new ImmutableConnectionDetails.Builder();
  }

  /**
   * Builds instances of type {@link ConnectionDetails ConnectionDetails}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ConnectionDetails", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_SERIALIZATION_PROTOCOL = 0x2L;
    private static final long INIT_BIT_RELOADABLE_STREAMS = 0x4L;
    private static final long INIT_BIT_REVERSED_CATALOG_SCHEMA = 0x8L;
    private static final long INIT_BIT_SCHEMAS_ONLY_CATALOG = 0x10L;
    private long initBits = 0x1f;

    private @Nullable UUID id;
    private @Nullable SerializationProtocol serializationProtocol;
    private @Nullable Duration failOnReadDelay;
    private ImmutableList.Builder<Branch> fallbackBranchIds = ImmutableList.builder();
    private @Nullable SafeLong queryTimeoutMillis;
    private boolean reloadableStreams;
    private boolean reversedCatalogSchema;
    private boolean schemasOnlyCatalog;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ConnectionDetails} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ConnectionDetails instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      serializationProtocol(instance.serializationProtocol());
      Optional<Duration> failOnReadDelayOptional = instance.failOnReadDelay();
      if (failOnReadDelayOptional.isPresent()) {
        failOnReadDelay(failOnReadDelayOptional);
      }
      addAllFallbackBranchIds(instance.fallbackBranchIds());
      Optional<SafeLong> queryTimeoutMillisOptional = instance.queryTimeoutMillis();
      if (queryTimeoutMillisOptional.isPresent()) {
        queryTimeoutMillis(queryTimeoutMillisOptional);
      }
      reloadableStreams(instance.reloadableStreams());
      reversedCatalogSchema(instance.reversedCatalogSchema());
      schemasOnlyCatalog(instance.schemasOnlyCatalog());
      return this;
    }

    /**
     * Initializes the value for the {@link ConnectionDetails#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder id(UUID id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link ConnectionDetails#serializationProtocol() serializationProtocol} attribute.
     * @param serializationProtocol The value for serializationProtocol 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder serializationProtocol(SerializationProtocol serializationProtocol) {
      this.serializationProtocol = Objects.requireNonNull(serializationProtocol, "serializationProtocol");
      initBits &= ~INIT_BIT_SERIALIZATION_PROTOCOL;
      return this;
    }

    /**
     * Initializes the optional value {@link ConnectionDetails#failOnReadDelay() failOnReadDelay} to failOnReadDelay.
     * @param failOnReadDelay The value for failOnReadDelay
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder failOnReadDelay(Duration failOnReadDelay) {
      this.failOnReadDelay = Objects.requireNonNull(failOnReadDelay, "failOnReadDelay");
      return this;
    }

    /**
     * Initializes the optional value {@link ConnectionDetails#failOnReadDelay() failOnReadDelay} to failOnReadDelay.
     * @param failOnReadDelay The value for failOnReadDelay
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @SuppressWarnings("nullness")
    public final Builder failOnReadDelay(Optional<? extends Duration> failOnReadDelay) {
      this.failOnReadDelay = failOnReadDelay.orElse(null);
      return this;
    }

    /**
     * Adds one element to {@link ConnectionDetails#fallbackBranchIds() fallbackBranchIds} list.
     * @param element A fallbackBranchIds element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addFallbackBranchIds(Branch element) {
      fallbackBranchIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link ConnectionDetails#fallbackBranchIds() fallbackBranchIds} list.
     * @param elements An array of fallbackBranchIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addFallbackBranchIds(Branch... elements) {
      fallbackBranchIds.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link ConnectionDetails#fallbackBranchIds() fallbackBranchIds} list.
     * @param elements An iterable of fallbackBranchIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder fallbackBranchIds(Iterable<? extends Branch> elements) {
      this.fallbackBranchIds = ImmutableList.builder();
      return addAllFallbackBranchIds(elements);
    }

    /**
     * Adds elements to {@link ConnectionDetails#fallbackBranchIds() fallbackBranchIds} list.
     * @param elements An iterable of fallbackBranchIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllFallbackBranchIds(Iterable<? extends Branch> elements) {
      this.fallbackBranchIds.addAll(elements);
      return this;
    }

    /**
     * Initializes the optional value {@link ConnectionDetails#queryTimeoutMillis() queryTimeoutMillis} to queryTimeoutMillis.
     * @param queryTimeoutMillis The value for queryTimeoutMillis
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder queryTimeoutMillis(SafeLong queryTimeoutMillis) {
      this.queryTimeoutMillis = Objects.requireNonNull(queryTimeoutMillis, "queryTimeoutMillis");
      return this;
    }

    /**
     * Initializes the optional value {@link ConnectionDetails#queryTimeoutMillis() queryTimeoutMillis} to queryTimeoutMillis.
     * @param queryTimeoutMillis The value for queryTimeoutMillis
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @SuppressWarnings("nullness")
    public final Builder queryTimeoutMillis(Optional<? extends SafeLong> queryTimeoutMillis) {
      this.queryTimeoutMillis = queryTimeoutMillis.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link ConnectionDetails#reloadableStreams() reloadableStreams} attribute.
     * @param reloadableStreams The value for reloadableStreams 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder reloadableStreams(boolean reloadableStreams) {
      this.reloadableStreams = reloadableStreams;
      initBits &= ~INIT_BIT_RELOADABLE_STREAMS;
      return this;
    }

    /**
     * Initializes the value for the {@link ConnectionDetails#reversedCatalogSchema() reversedCatalogSchema} attribute.
     * @param reversedCatalogSchema The value for reversedCatalogSchema 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder reversedCatalogSchema(boolean reversedCatalogSchema) {
      this.reversedCatalogSchema = reversedCatalogSchema;
      initBits &= ~INIT_BIT_REVERSED_CATALOG_SCHEMA;
      return this;
    }

    /**
     * Initializes the value for the {@link ConnectionDetails#schemasOnlyCatalog() schemasOnlyCatalog} attribute.
     * @param schemasOnlyCatalog The value for schemasOnlyCatalog 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder schemasOnlyCatalog(boolean schemasOnlyCatalog) {
      this.schemasOnlyCatalog = schemasOnlyCatalog;
      initBits &= ~INIT_BIT_SCHEMAS_ONLY_CATALOG;
      return this;
    }

    /**
     * Builds a new {@link ImmutableConnectionDetails ImmutableConnectionDetails}.
     * @return An immutable instance of ConnectionDetails
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableConnectionDetails build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableConnectionDetails(
          id,
          serializationProtocol,
          failOnReadDelay,
          fallbackBranchIds.build(),
          queryTimeoutMillis,
          reloadableStreams,
          reversedCatalogSchema,
          schemasOnlyCatalog);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_SERIALIZATION_PROTOCOL) != 0) attributes.add("serializationProtocol");
      if ((initBits & INIT_BIT_RELOADABLE_STREAMS) != 0) attributes.add("reloadableStreams");
      if ((initBits & INIT_BIT_REVERSED_CATALOG_SCHEMA) != 0) attributes.add("reversedCatalogSchema");
      if ((initBits & INIT_BIT_SCHEMAS_ONLY_CATALOG) != 0) attributes.add("schemasOnlyCatalog");
      return "Cannot build ConnectionDetails, some of required attributes are not set " + attributes;
    }
  }
}
