/*
 * Holds an immutable response wrapping one required ClientServices value. A staged builder
 * returned by builder() forces services to be set before build(), and Jackson deserializes JSON
 * through the same DefaultBuilder. Unlike the sibling types, it does not cache its hash, which
 * comes straight from services.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.util.ArrayList;
import java.util.List;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSetter;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.errorprone.annotations.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

@Unsafe
@JsonDeserialize(
        builder = GetInfoResponse.DefaultBuilder.class
)
public final class GetInfoResponse {
    private final ClientServices services;

    /**
     * validateFields throws if services is null, for example when JSON omitted the property,
     * because the builder has no default for it.
     */
    private GetInfoResponse(ClientServices services) {
        validateFields(services);
        this.services = services;
    }

    @JsonProperty("services")
    public ClientServices getServices() {
        return services;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof GetInfoResponse && equalTo((GetInfoResponse) other));
    }

    private boolean equalTo(GetInfoResponse other) {
        // The constructor guarantees services is non-null, so no null check is needed here.
        return services.equals(other.services);
    }

    @Override
    public int hashCode() {
        return services.hashCode();
    }

    @Override
    @Unsafe
    public String toString() {
        return "GetInfoResponse{" + "services: " + services + "}";
    }

    /**
     * Goes through the staged builder, so a null argument is rejected by the services setter.
     */
    public static GetInfoResponse of(ClientServices services) {
        return builder().services(services).build();
    }

    private static void validateFields(ClientServices services) {
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, services, "services");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                missingFields = new ArrayList<>(1);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    /**
     * Returns the first stage, so build() is reachable only after services or from.
     */
    public static ServicesStageBuilder builder() {
        return new DefaultBuilder();
    }

    /**
     * Merges both stages with narrowed return types so DefaultBuilder implements each method once.
     */
    public interface Builder extends ServicesStageBuilder, Completed_StageBuilder {
        @Override
        Builder services(@Nonnull ClientServices services);

        @Override
        Builder from(GetInfoResponse other);

        @Override
        @CheckReturnValue
        GetInfoResponse build();
    }

    public interface ServicesStageBuilder {
        Completed_StageBuilder services(@Nonnull ClientServices services);

        Builder from(GetInfoResponse other);
    }

    /**
     * Holds only build(), since services is the sole field.
     */
    public interface Completed_StageBuilder {
        @CheckReturnValue
        GetInfoResponse build();
    }

    /**
     * Unknown JSON properties are ignored rather than failing deserialization.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    static final class DefaultBuilder implements Builder {
        private ClientServices services;

        boolean _buildInvoked;

        private DefaultBuilder() {}

        @Override
        public Builder from(GetInfoResponse other) {
            checkNotBuilt();
            services(other.getServices());
            return this;
        }

        @Override
        @JsonSetter("services")
        public Builder services(@Nonnull ClientServices services) {
            checkNotBuilt();
            this.services = Preconditions.checkNotNull(services, "services cannot be null");
            return this;
        }

        @Override
        @CheckReturnValue
        public GetInfoResponse build() {
            checkNotBuilt();
            // Marked before construction so this builder cannot be reused, even if validation
            // throws.
            _buildInvoked = true;
            return new GetInfoResponse(services);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
