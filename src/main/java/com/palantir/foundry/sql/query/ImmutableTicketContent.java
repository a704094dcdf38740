package com.palantir.foundry.sql.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "TicketDecoder.TicketContent", generator = "Immutables")
@CheckReturnValue
@Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
final class ImmutableTicketContent implements TicketDecoder.TicketContent {
  private final QueryId queryId;

  private ImmutableTicketContent(QueryId queryId) {
    this.queryId = queryId;
  }

  @Override
  @JsonProperty(value = "queryId", required = true)
  public QueryId queryId() {
    return queryId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TicketDecoder.TicketContent#queryId() queryId} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for queryId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTicketContent withQueryId(QueryId value) {
    if (this.queryId == value) return this;
    QueryId newValue = Objects.requireNonNull(value, "queryId");
    return new ImmutableTicketContent(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTicketContent} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTicketContent
        && equalsByValue((ImmutableTicketContent) another);
  }

  private boolean equalsByValue(ImmutableTicketContent another) {
    return queryId.equals(another.queryId);
  }

  /**
   * Computes a hash code from attributes: {@code queryId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + queryId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code TicketContent} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TicketContent")
        .omitNullValues()
        .add("queryId", queryId)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em> binding
   */
  @Deprecated
  @Generated(from = "TicketDecoder.TicketContent", generator = "Immutables")
  @JsonDeserialize
  static final class Json implements TicketDecoder.TicketContent {
    @JsonIgnore
    @Nullable
    QueryId _queryId;

    @JsonProperty(value = "queryId", required = true)
    public void setQueryId(QueryId queryId) {
      this._queryId = queryId;
    }

    @Override
    public QueryId queryId() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTicketContent fromJson(Json json) {
    ImmutableTicketContent.Builder builder = ImmutableTicketContent.builder();
    if (json._queryId != null) {
      builder.queryId(json._queryId);
    }
    return builder.build();
  }


  /**
   * Creates an immutable copy of a {@link TicketDecoder.TicketContent} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TicketContent instance
   */
  public static ImmutableTicketContent copyOf(TicketDecoder.TicketContent instance) {
    if (instance instanceof ImmutableTicketContent) {
      return (ImmutableTicketContent) instance;
    }
    return ImmutableTicketContent.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTicketContent ImmutableTicketContent}.
   * <pre>
   * ImmutableTicketContent.builder()
   *    .queryId(QueryId) // required {@link TicketDecoder.TicketContent#queryId() queryId}
   *    .build();
   * </pre>
   * @return A new ImmutableTicketContent builder
   */
  public static ImmutableTicketContent.Builder builder() {
    return new ImmutableTicketContent.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTicketContent ImmutableTicketContent}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "TicketDecoder.TicketContent", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_QUERY_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable QueryId queryId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TicketContent} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(TicketDecoder.TicketContent instance) {
      Objects.requireNonNull(instance, "instance");
      queryId(instance.queryId());
      return this;
    }

    /**
     * Initializes the value for the {@link TicketDecoder.TicketContent#queryId() queryId} attribute.
     * @param queryId The value for queryId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "queryId", required = true)
    @CanIgnoreReturnValue
    public final Builder queryId(QueryId queryId) {
      this.queryId = Objects.requireNonNull(queryId, "queryId");
      initBits &= ~INIT_BIT_QUERY_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableTicketContent ImmutableTicketContent}.
     * @return An immutable instance of TicketContent
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTicketContent build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTicketContent(queryId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_QUERY_ID) != 0) attributes.add("queryId");
      return "Cannot build TicketContent, some of required attributes are not set " + attributes;
    }
  }
}
