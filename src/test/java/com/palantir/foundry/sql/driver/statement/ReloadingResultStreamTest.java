/*
 * Checks how ReloadingResultStream fails when its underlying stream keeps breaking. The stream is
 * built from a loader that takes an optional StreamToken and returns a response holding an
 * optional token and the bytes. The first load gets an empty token, and each reload passes the
 * token from the last response.
 */
package com.palantir.foundry.sql.driver.statement;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.com.palantir.tracing.DeferredTracer;

class ReloadingResultStreamTest {
    private static final QueryId QUERY_ID = QueryId.of("query");

    @Test
    void failsWhenTheStreamCannotBeResumed() {
        // The response carries no token, so after the first break there is nothing to resume from,
        // and read fails with an IOException.
        ReloadingResultStream withoutToken = new ReloadingResultStream(
                _token -> ImmutableStreamResponse.of(Optional.empty(), broken()), QUERY_ID, new DeferredTracer());
        assertThatThrownBy(withoutToken::read).isInstanceOf(IOException.class);

        List<Optional<StreamToken>> loads = new ArrayList<>();
        // Each load returns a token but a stream that breaks again. The loader runs once with no
        // token and once with the server's token, and then the second failure's message reaches
        // the caller.
        ReloadingResultStream brokenAgain = new ReloadingResultStream(
                token -> {
                    loads.add(token);
                    return ImmutableStreamResponse.of(Optional.of(StreamToken.of("server")), broken());
                },
                QUERY_ID,
                new DeferredTracer());
        assertThatThrownBy(brokenAgain::read).hasMessage("broken");
        assertThat(loads).containsExactly(Optional.empty(), Optional.of(StreamToken.of("server")));
    }

    private static InputStream broken() {
        return new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }
        };
    }
}
