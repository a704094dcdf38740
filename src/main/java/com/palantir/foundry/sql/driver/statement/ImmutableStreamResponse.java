package com.palantir.foundry.sql.driver.statement;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(
        from = "StreamResponse",
        generator = "Immutables"
)
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableStreamResponse extends StreamResponse {
  private final @Nullable StreamToken token;
  private final InputStream stream;

  private ImmutableStreamResponse(Optional<? extends StreamToken> token, InputStream stream) {
    this.token = token.orElse(null);
    this.stream = Objects.requireNonNull(stream, "stream");
  }

  private ImmutableStreamResponse(
      ImmutableStreamResponse original,
      @Nullable StreamToken token,
      InputStream stream) {
    this.token = token;
    this.stream = stream;
  }

  /**
   * @return The value of the {@code token} attribute
   */
  @Override
  Optional<StreamToken> token() {
    return Optional.ofNullable(token);
  }

  /**
   * @return The value of the {@code stream} attribute
   */
  @Override
  InputStream stream() {
    return stream;
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link StreamResponse#token() token} attribute.
   * @param value The value for token
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStreamResponse withToken(StreamToken value) {
    @Nullable StreamToken newValue = Objects.requireNonNull(value, "token");
    if (this.token == newValue) return this;
    return new ImmutableStreamResponse(this, newValue, this.stream);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StreamResponse#token() token} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for token
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStreamResponse withToken(Optional<? extends StreamToken> optional) {
    @Nullable StreamToken value = optional.orElse(null);
    if (this.token == value) return this;
    return new ImmutableStreamResponse(this, value, this.stream);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StreamResponse#stream() stream} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for stream
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStreamResponse withStream(InputStream value) {
    if (this.stream == value) return this;
    InputStream newValue = Objects.requireNonNull(value, "stream");
    return new ImmutableStreamResponse(this, this.token, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableStreamResponse} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableStreamResponse
        && equalsByValue((ImmutableStreamResponse) another);
  }

  private boolean equalsByValue(ImmutableStreamResponse another) {
    return Objects.equals(token, another.token)
        && stream.equals(another.stream);
  }

  /**
   * Computes a hash code from attributes: {@code token}, {@code stream}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(token);
    h += (h << 5) + stream.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code StreamResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StreamResponse")
        .omitNullValues()
        .add("token", token)
        .add("stream", stream)
        .toString();
  }

  /**
   * Construct a new immutable {@code StreamResponse} instance.
   * @param token The value for the {@code token} attribute
   * @param stream The value for the {@code stream} attribute
   * @return An immutable StreamResponse instance
   */
  public static ImmutableStreamResponse of(Optional<? extends StreamToken> token, InputStream stream) {
    return new ImmutableStreamResponse(token, stream);
  }

  /**
   * Creates an immutable copy of a {@link StreamResponse} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StreamResponse instance
   */
  public static ImmutableStreamResponse copyOf(StreamResponse instance) {
    if (instance instanceof ImmutableStreamResponse) {
      return (ImmutableStreamResponse) instance;
    }
    return ImmutableStreamResponse.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableStreamResponse ImmutableStreamResponse}.
   * <pre>
   * ImmutableStreamResponse.builder()
   *    .token(StreamToken) // optional {@link StreamResponse#token() token}
   *    .stream(InputStream) // required {@link StreamResponse#stream() stream}
   *    .build();
   * </pre>
   * @return A new ImmutableStreamResponse builder
   */
  public static ImmutableStreamResponse.Builder builder() {
    return new ImmutableStreamResponse.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableStreamResponse ImmutableStreamResponse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "StreamResponse",
      generator = "Immutables"
  )
  public static final class Builder {
    private static final long INIT_BIT_STREAM = 0x1L;
    private long initBits = 0x1L;

    private @Nullable StreamToken token;
    private @Nullable InputStream stream;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code StreamResponse} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(StreamResponse instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<StreamToken> tokenOptional = instance.token();
      if (tokenOptional.isPresent()) {
        token(tokenOptional);
      }
      stream(instance.stream());
      return this;
    }

    /**
     * Initializes the optional value {@link StreamResponse#token() token} to token.
     * @param token The value for token
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder token(StreamToken token) {
      this.token = Objects.requireNonNull(token, "token");
      return this;
    }

    /**
     * Initializes the optional value {@link StreamResponse#token() token} to token.
     * @param token The value for token
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder token(Optional<? extends StreamToken> token) {
      this.token = token.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link StreamResponse#stream() stream} attribute.
     * @param stream The value for stream 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder stream(InputStream stream) {
      this.stream = Objects.requireNonNull(stream, "stream");
      initBits &= ~INIT_BIT_STREAM;
      return this;
    }

    /**
     * Builds a new {@link ImmutableStreamResponse ImmutableStreamResponse}.
     * @return An immutable instance of StreamResponse
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableStreamResponse build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableStreamResponse(null, token, stream);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_STREAM) != 0) attributes.add("stream");
      return "Cannot build StreamResponse, some of required attributes are not set " + attributes;
    }
  }
}
