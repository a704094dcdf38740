package com.palantir.foundry.sql.driver.auth;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "AuthMethod.ClientCredentials", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableClientCredentials implements AuthMethod.ClientCredentials {
  private final String clientId;
  private final String clientSecret;

  private ImmutableClientCredentials(String clientId, String clientSecret) {
    this.clientId = clientId;
    this.clientSecret = clientSecret;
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
  public String clientSecret() {
    return clientSecret;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthMethod.ClientCredentials#clientId() clientId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for clientId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClientCredentials withClientId(String value) {
    String newValue = Objects.requireNonNull(value, "clientId");
    if (this.clientId.equals(newValue)) {
      return this;
    }
    return new ImmutableClientCredentials(newValue, this.clientSecret);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthMethod.ClientCredentials#clientSecret() clientSecret} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for clientSecret
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClientCredentials withClientSecret(String value) {
    String newValue = Objects.requireNonNull(value, "clientSecret");
    if (this.clientSecret.equals(newValue)) {
      return this;
    }
    return new ImmutableClientCredentials(this.clientId, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableClientCredentials
        && equalsByValue((ImmutableClientCredentials) another);
  }

  private boolean equalsByValue(ImmutableClientCredentials another) {
    return clientId.equals(another.clientId)
        && clientSecret.equals(another.clientSecret);
  }

  /**
   * Computes a hash code from attributes: {@code clientId}, {@code clientSecret}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + clientId.hashCode();
    h += (h << 5) + clientSecret.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ClientCredentials} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ClientCredentials")
        .omitNullValues()
        .add("clientId", clientId)
        .add("clientSecret", "****")
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link AuthMethod.ClientCredentials} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ClientCredentials instance
   */
  public static ImmutableClientCredentials copyOf(AuthMethod.ClientCredentials instance) {
    if (instance instanceof ImmutableClientCredentials) {
      return (ImmutableClientCredentials) instance;
    }
    return ImmutableClientCredentials.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableClientCredentials ClientCredentials}.
   * @return A new ClientCredentials builder
   */
  public static ImmutableClientCredentials.Builder builder() {
    return new ImmutableClientCredentials.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableClientCredentials ClientCredentials}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AuthMethod.ClientCredentials", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_CLIENT_ID = 0x1L;
    private static final long INIT_BIT_CLIENT_SECRET = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String clientId;
    private @Nullable String clientSecret;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ClientCredentials} instance. Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AuthMethod.ClientCredentials instance) {
      Objects.requireNonNull(instance, "instance");
      clientId(instance.clientId());
      clientSecret(instance.clientSecret());
      return this;
    }

    /**
     * Initializes the value for the {@link AuthMethod.ClientCredentials#clientId() clientId} attribute.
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
     * Initializes the value for the {@link AuthMethod.ClientCredentials#clientSecret() clientSecret} attribute.
     * @param clientSecret The value for clientSecret 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder clientSecret(String clientSecret) {
      this.clientSecret = Objects.requireNonNull(clientSecret, "clientSecret");
      initBits &= ~INIT_BIT_CLIENT_SECRET;
      return this;
    }

    /**
     * Builds a new {@link ImmutableClientCredentials ClientCredentials}.
     * @return An immutable instance of ClientCredentials
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableClientCredentials build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableClientCredentials(clientId, clientSecret);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CLIENT_ID) != 0) attributes.add("clientId");
      if ((initBits & INIT_BIT_CLIENT_SECRET) != 0) attributes.add("clientSecret");
      return "Cannot build ClientCredentials, some of required attributes are not set " + attributes;
    }
  }
}
