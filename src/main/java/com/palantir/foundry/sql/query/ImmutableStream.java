package com.palantir.foundry.sql.query;

import java.io.InputStream;
import java.util.Objects;

import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.Ticket;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

/**
 * Immutable implementation of {@link TicketDownloader.Stream}.
 * <p>
 * Use the static factory method to create immutable instances:
 * {@code ImmutableStream.of()}.
 */
@Generated(
        from = "TicketDownloader.Stream",
        generator = "Immutables"
)
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
final class ImmutableStream implements TicketDownloader.Stream {
  private final Ticket ticket;
  private final InputStream stream;

  private ImmutableStream(Ticket ticket, InputStream stream) {
    this.ticket = Objects.requireNonNull(ticket, "ticket");
    this.stream = Objects.requireNonNull(stream, "stream");
  }

  /**
   * @return The value of the {@code ticket} attribute
   */
  @Override
  public Ticket ticket() {
    return ticket;
  }

  /**
   * @return The value of the {@code stream} attribute
   */
  @Override
  public InputStream stream() {
    return stream;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableStream} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableStream
        && equalsByValue((ImmutableStream) another);
  }

  private boolean equalsByValue(ImmutableStream another) {
    return ticket.equals(another.ticket)
        && stream.equals(another.stream);
  }

  /**
   * Computes a hash code from attributes: {@code ticket}, {@code stream}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + ticket.hashCode();
    h += (h << 5) + stream.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Stream} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Stream")
        .omitNullValues()
        .add("ticket", ticket)
        .add("stream", stream)
        .toString();
  }

  /**
   * Construct a new immutable {@code Stream} instance.
   * @param ticket The value for the {@code ticket} attribute
   * @param stream The value for the {@code stream} attribute
   * @return An immutable Stream instance
   */
  public static ImmutableStream of(Ticket ticket, InputStream stream) {
    return new ImmutableStream(ticket, stream);
  }
}
