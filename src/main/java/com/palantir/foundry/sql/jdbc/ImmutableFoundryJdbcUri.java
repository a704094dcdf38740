package com.palantir.foundry.sql.jdbc;

import java.net.URI;
import java.util.Map;
import java.util.Objects;

import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableMap;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

/**
 * Immutable implementation of {@link JdbcConnectionStringParser.FoundryJdbcUri}.
 * <p>
 * Use the static factory method to create immutable instances:
 * {@code ImmutableFoundryJdbcUri.of()}.
 */
@Generated(from = "JdbcConnectionStringParser.FoundryJdbcUri", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
final class ImmutableFoundryJdbcUri implements JdbcConnectionStringParser.FoundryJdbcUri {
  private final URI hostPort;
  private final ImmutableMap<String, String> parameters;

  private ImmutableFoundryJdbcUri(URI hostPort, Map<String, ? extends String> parameters) {
    this.hostPort = Objects.requireNonNull(hostPort, "hostPort");
    this.parameters = ImmutableMap.copyOf(parameters);
  }

  /**
   * @return The value of the {@code hostPort} attribute
   */
  @Override
  public URI hostPort() {
    return hostPort;
  }

  /**
   * @return The value of the {@code parameters} attribute
   */
  @Override
  public ImmutableMap<String, String> parameters() {
    return parameters;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFoundryJdbcUri} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFoundryJdbcUri
        && equalTo(0, (ImmutableFoundryJdbcUri) another);
  }

  private boolean equalTo(int synthetic, ImmutableFoundryJdbcUri another) {
    return hostPort.equals(another.hostPort)
        && parameters.equals(another.parameters);
  }

  /**
   * Computes a hash code from attributes: {@code hostPort}, {@code parameters}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + hostPort.hashCode();
    h += (h << 5) + parameters.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code FoundryJdbcUri} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("FoundryJdbcUri")
        .omitNullValues()
        .add("hostPort", hostPort)
        .add("parameters", parameters)
        .toString();
  }

  /**
   * Construct a new immutable {@code FoundryJdbcUri} instance.
   * @param hostPort The value for the {@code hostPort} attribute
   * @param parameters The value for the {@code parameters} attribute
   * @return An immutable FoundryJdbcUri instance
   */
  public static ImmutableFoundryJdbcUri of(URI hostPort, Map<String, ? extends String> parameters) {
    return new ImmutableFoundryJdbcUri(hostPort, parameters);
  }
}
