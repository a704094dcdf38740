package com.palantir.foundry.sql.driver.statement;

import java.util.Objects;

/**
 * The server's token for a results stream, paired with the number of bytes already read from it.
 * The server resumes the same stream from that offset.
 */
final class StreamToken {
    private final String serverToken;
    private final long offset;

    private StreamToken(String serverToken, long offset) {
        this.serverToken = serverToken;
        this.offset = offset;
    }

    static StreamToken of(String serverToken) {
        return new StreamToken(serverToken, 0);
    }

    StreamToken withOffset(long newOffset) {
        return new StreamToken(serverToken, newOffset);
    }

    String serialize() {
        return serverToken + ":" + offset;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StreamToken
                && serverToken.equals(((StreamToken) other).serverToken)
                && offset == ((StreamToken) other).offset;
    }

    @Override
    public int hashCode() {
        return Objects.hash(serverToken, offset);
    }

    @Override
    public String toString() {
        return "StreamToken{" + serialize() + '}';
    }
}
