package com.palantir.foundry.sql.driver.statement;

import java.io.InputStream;
import java.util.Optional;
import java.util.function.Function;

import shadow.palantir.driver.com.palantir.dialogue.Response;
import shadow.palantir.driver.org.immutables.value.Value;

/** An opened results body, with the server's token for resuming it when the server sent one. */
@Value.Immutable
abstract class StreamResponse {
    private static final String STREAM_TOKEN_HEADER = "X-Palantir-Stream-Token";

    abstract Optional<StreamToken> token();

    abstract InputStream stream();

    static StreamResponse of(Response response, Function<InputStream, InputStream> streamWrapper) {
        return ImmutableStreamResponse.of(
                response.getFirstHeader(STREAM_TOKEN_HEADER).map(StreamToken::of),
                streamWrapper.apply(response.body()));
    }
}
