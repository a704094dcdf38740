// Stand-in for an unavailable library (conjure): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.dialogue.serde;

import com.palantir.logsafe.exceptions.SafeRuntimeException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.concurrent.ExecutionException;
import shadow.palantir.driver.com.fasterxml.jackson.databind.JavaType;
import shadow.palantir.driver.com.google.common.util.concurrent.Futures;
import shadow.palantir.driver.com.google.common.util.concurrent.ListenableFuture;
import shadow.palantir.driver.com.google.common.util.concurrent.MoreExecutors;
import shadow.palantir.driver.com.palantir.dialogue.BodySerDe;
import shadow.palantir.driver.com.palantir.dialogue.Channel;
import shadow.palantir.driver.com.palantir.dialogue.Clients;
import shadow.palantir.driver.com.palantir.dialogue.ConjureRuntime;
import shadow.palantir.driver.com.palantir.dialogue.Deserializer;
import shadow.palantir.driver.com.palantir.dialogue.Endpoint;
import shadow.palantir.driver.com.palantir.dialogue.EndpointChannel;
import shadow.palantir.driver.com.palantir.dialogue.PlainSerDe;
import shadow.palantir.driver.com.palantir.dialogue.Request;
import shadow.palantir.driver.com.palantir.dialogue.RequestBody;
import shadow.palantir.driver.com.palantir.dialogue.Response;
import shadow.palantir.driver.com.palantir.dialogue.Serializer;
import shadow.palantir.driver.com.palantir.dialogue.TypeMarker;

/** The runtime the clients use: bodies in the chosen encoding, errors through {@link ErrorDecoder}. */
public final class DefaultConjureRuntime implements ConjureRuntime, Clients, BodySerDe, PlainSerDe {
    private final Encoding encoding;

    private DefaultConjureRuntime(Encoding encoding) {
        this.encoding = encoding;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Clients clients() {
        return this;
    }

    @Override
    public BodySerDe bodySerDe() {
        return this;
    }

    @Override
    public PlainSerDe plainSerDe() {
        return this;
    }

    @Override
    public <T> ListenableFuture<T> call(EndpointChannel channel, Request request, Deserializer<T> deserializer) {
        return Futures.transform(channel.execute(request), deserializer::deserialize, MoreExecutors.directExecutor());
    }

    @Override
    public <T> T callBlocking(EndpointChannel channel, Request request, Deserializer<T> deserializer) {
        try {
            return call(channel, request, deserializer).get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new SafeRuntimeException("Call failed", e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new SafeRuntimeException("Interrupted waiting for a call", e);
        }
    }

    @Override
    public EndpointChannel bind(Channel channel, Endpoint endpoint) {
        return request -> channel.execute(endpoint, request);
    }

    @Override
    public <T> Serializer<T> serializer(TypeMarker<T> type) {
        return value -> new RequestBody() {
            @Override
            public void writeTo(OutputStream output) throws IOException {
                encoding.mapper().writeValue(output, value);
            }

            @Override
            public String contentType() {
                return encoding.contentType();
            }
        };
    }

    @Override
    public <T> Deserializer<T> deserializer(TypeMarker<T> type) {
        JavaType javaType = encoding.mapper().constructType(type.getType());
        // This stub neither checks the response's content type nor treats a 204 specially, so an
        // empty body fails in the mapper, whereas the conjure runtime gives the empty value for
        // optional types on a 204.
        return response -> {
            try (response) {
                throwIfError(response);
                return encoding.mapper().readValue(response.body(), javaType);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        };
    }

    @Override
    public Deserializer<Void> emptyBodyDeserializer() {
        return response -> {
            try (response) {
                throwIfError(response);
                return null;
            }
        };
    }

    @Override
    public Deserializer<InputStream> inputStreamDeserializer() {
        return response -> {
            throwIfError(response);
            return response.body();
        };
    }

    private static void throwIfError(Response response) {
        if (ErrorDecoder.INSTANCE.isError(response)) {
            throw ErrorDecoder.INSTANCE.decode(response);
        }
    }

    public static final class Builder {
        private Encoding encoding = Encodings.json();

        private Builder() {}

        /**
         * Sets a single encoding and replaces any set before, so this stub reads and writes only
         * the last encoding given (JSON unless set here), whereas the conjure runtime's builder
         * adds each encoding passed to a list and chooses among them by content type.
         */
        public Builder encodings(Encoding value) {
            this.encoding = value;
            return this;
        }

        public DefaultConjureRuntime build() {
            return new DefaultConjureRuntime(encoding);
        }
    }
}
