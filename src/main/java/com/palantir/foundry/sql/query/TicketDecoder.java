/*
 * Turns a downloaded ticket stream into an Arrow result stream tagged with the query id carried
 * inside the ticket. decode checks the stream's first byte and then builds an ArrowTicketStream
 * with the decoder's allocator and time zone. If this step fails, the input stream is passed to
 * Closeables.closeSuppressed and the error is rethrown. The query id comes from the ticket string,
 * which is parsed as a JWT. Its "v1" claim holds Base64 bytes in Smile format that deserialize
 * into TicketContent. A failure to read the id is logged and becomes the placeholder id "unknown",
 * so it never stops a stream from loading.
 */
package com.palantir.foundry.sql.query;

import com.palantir.logsafe.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.time.ZoneId;
import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import shadow.palantir.driver.com.auth0.jwt.JWT;
import shadow.palantir.driver.com.auth0.jwt.interfaces.DecodedJWT;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.databind.ObjectMapper;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.palantir.conjure.java.serialization.ObjectMappers;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.Ticket;
import shadow.palantir.driver.com.palantir.tracing.CloseableTracer;
import shadow.palantir.driver.org.apache.arrow.memory.BufferAllocator;
import shadow.palantir.driver.org.immutables.value.Value;

public final class TicketDecoder {
    private static final Logger log = LoggerFactory.getLogger(TicketDecoder.class);
    private static final ObjectMapper mapper = ObjectMappers.newSmileClientObjectMapper();
    private static final QueryId UNKNOWN_QUERY_ID = QueryId.of("unknown");
    private static final String V1_CLAIM = "v1";

    private final BufferAllocator allocator;
    private final ZoneId zoneId;

    public TicketDecoder(BufferAllocator allocator, ZoneId zoneId) {
        this.allocator = allocator;
        this.zoneId = zoneId;
    }

    public DecodedTicketStream decode(Ticket ticket, InputStream is) throws IOException {
        try (CloseableTracer ignore = CloseableTracer.startSpan("foundry-sql-driver: load-stream")) {
            // This read consumes the marker byte, so ArrowTicketStream receives the stream
            // starting just after the 'A'.
            Preconditions.checkState(is.read() == 'A', "Expected arrow stream");
            return new ArrowTicketStream(getQueryId(ticket), allocator, is, zoneId);
        } catch (Exception e) {
            // The span has already closed by the time this block runs; the original exception is
            // rethrown unchanged, still as an IOException where it was one.
            Closeables.closeSuppressed(e, is);
            throw e;
        }
    }

    private static QueryId getQueryId(Ticket ticket) {
        try {
            DecodedJWT jwt = JWT.decode(ticket.get());
            String claim = jwt.getClaim(V1_CLAIM).asString();
            // A ticket without the claim is not an error, but it still gets the placeholder id.
            if (claim == null) {
                return UNKNOWN_QUERY_ID;
            }
            // The claim is Base64 text whose decoded bytes are Smile-encoded, matching the mapper
            // built above, not plain JSON.
            TicketContent content =
                    mapper.readValue(Base64.getDecoder().decode(claim), TicketContent.class);
            return content.queryId();
        } catch (Exception e) {
            log.warn("Unable to decode ticket", e);
            return UNKNOWN_QUERY_ID;
        }
    }

    /**
     * Deserialized via ImmutableTicketContent and tolerates extra fields in the claim; only
     * queryId is required.
     */
    @Value.Immutable
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(as = ImmutableTicketContent.class)
    interface TicketContent {
        QueryId queryId();
    }
}
