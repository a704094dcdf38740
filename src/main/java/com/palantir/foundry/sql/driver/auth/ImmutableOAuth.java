package com.palantir.foundry.sql.driver.auth;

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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AuthMethod.OAuth", generator = "Immutables")
@Immutable
public final class ImmutableOAuth implements AuthMethod.OAuth {
  private final String clientId;
  private final @Nullable String clientSecret;
  private final int redirectPort;

  private ImmutableOAuth(String clientId, @Nullable String clientSecret, int redirectPort) {
    this.clientId = clientId;
    this.clientSecret = clientSecret;
    this.redirectPort = redirectPort;
  }

  /**
   * @return The value of the {@code clientId} attribute
   */
  @Override
  public String clientId() {
    return clientId;
  }

  /**
   * @return The value of the {@code clientSecret} attribute
   */
  @Override
  public Optional<String> clientSecret() {
    return Optional.ofNullable(clientSecret);
  }

  /**
   * @return The value of the {@code redirectPort} attribute
   */
  @Override
  public int redirectPort() {
    return redirectPort;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthMethod.OAuth#clientId() clientId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for clientId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOAuth withClientId(String value) {
    String newValue = Objects.requireNonNull(value, "clientId");
    if (this.clientId.equals(newValue)) return this;
    return new ImmutableOAuth(newValue, this.clientSecret, this.redirectPort);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthMethod.OAuth#clientSecret() clientSecret} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for clientSecret
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOAuth withClientSecret(String value) {
    String newValue = Objects.requireNonNull(value, "clientSecret");
    if (Objects.equals(this.clientSecret, newValue)) return this;
    return new ImmutableOAuth(this.clientId, newValue, this.redirectPort);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AuthMethod.OAuth#clientSecret() clientSecret} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for clientSecret
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOAuth withClientSecret(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.clientSecret, value)) return this;
    return new ImmutableOAuth(this.clientId, value, this.redirectPort);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthMethod.OAuth#redirectPort() redirectPort} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for redirectPort
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOAuth withRedirectPort(int value) {
    if (this.redirectPort == value) return this;
    return new ImmutableOAuth(this.clientId, this.clientSecret, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableOAuth} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableOAuth
        && equalsByValue((ImmutableOAuth) another);
  }

  private boolean equalsByValue(ImmutableOAuth another) {
    return clientId.equals(another.clientId)
        && Objects.equals(clientSecret, another.clientSecret)
        && redirectPort == another.redirectPort;
  }

  /**
   * Computes a hash code from attributes: {@code clientId}, {@code clientSecret}, {@code redirectPort}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + clientId.hashCode();
    h += (h << 5) + Objects.hashCode(clientSecret);
    h += (h << 5) + redirectPort;
    return h;
  }

  /**
   * Prints the immutable value {@code OAuth} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OAuth")
        .omitNullValues()
        .add("clientId", clientId)
        .add("clientSecret", clientSecret == null ? null : "****")
        .add("redirectPort", redirectPort)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link AuthMethod.OAuth} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OAuth instance
   */
  public static ImmutableOAuth copyOf(AuthMethod.OAuth instance) {
    if (instance instanceof ImmutableOAuth) {
      return (ImmutableOAuth) instance;
    }
    return ImmutableOAuth.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableOAuth ImmutableOAuth}.
   * <pre>
   * ImmutableOAuth.builder()
   *    .clientId(String) // required {@link AuthMethod.OAuth#clientId() clientId}
   *    .clientSecret(String) // optional {@link AuthMethod.OAuth#clientSecret() clientSecret}
   *    .redirectPort(int) // required {@link AuthMethod.OAuth#redirectPort() redirectPort}
   *    .build();
   * </pre>
   * @return A new ImmutableOAuth builder
   */
  public static ImmutableOAuth.Builder builder() {
    return new ImmutableOAuth.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableOAuth ImmutableOAuth}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AuthMethod.OAuth", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_CLIENT_ID = 0x1L;
    private static final long INIT_BIT_REDIRECT_PORT = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String clientId;
    private @Nullable String clientSecret;
    private int redirectPort;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code OAuth} instance.
     * Regular attribute values will be copied, which may replace current values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AuthMethod.OAuth instance) {
      Objects.requireNonNull(instance, "instance");
      clientId(instance.clientId());
      Optional<String> clientSecretOptional = instance.clientSecret();
      if (clientSecretOptional.isPresent()) {
        clientSecret(clientSecretOptional);
      }
      redirectPort(instance.redirectPort());
      return this;
    }

    /**
     * Initializes the value for the {@link AuthMethod.OAuth#clientId() clientId} attribute.
     * @param clientId The value for clientId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder clientId(String clientId) {
      this.clientId = Objects.requireNonNull(clientId, "clientId");
      initBits &= ~INIT_BIT_CLIENT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AuthMethod.OAuth#clientSecret() clientSecret} attribute.
     * @param clientSecret The value for clientSecret
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder clientSecret(String clientSecret) {
      this.clientSecret = Objects.requireNonNull(clientSecret, "clientSecret");
      return this;
    }

    /**
     * Initializes the optional value {@link AuthMethod.OAuth#clientSecret() clientSecret} to clientSecret.
     * @param clientSecret The value for clientSecret
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder clientSecret(Optional<String> clientSecret) {
      this.clientSecret = clientSecret.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AuthMethod.OAuth#redirectPort() redirectPort} attribute.
     * @param redirectPort The value for redirectPort 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder redirectPort(int redirectPort) {
      this.redirectPort = redirectPort;
      initBits &= ~INIT_BIT_REDIRECT_PORT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableOAuth ImmutableOAuth}.
     * @return An immutable instance of OAuth
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableOAuth build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableOAuth(clientId, clientSecret, redirectPort);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CLIENT_ID) != 0) attributes.add("clientId");
      if ((initBits & INIT_BIT_REDIRECT_PORT) != 0) attributes.add("redirectPort");
      return "Cannot build OAuth, some of required attributes are not set " + attributes;
    }
  }
}
