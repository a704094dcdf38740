/*
 * Holds one required API endpoint string as an immutable value, marked Unsafe for logging.
 * Instances come from of(...), the staged builder, or Jackson deserialization through
 * DefaultBuilder, which ignores unknown properties. Every path ends in the private constructor,
 * which rejects a missing endpoint with a SafeIllegalArgumentException naming the field. A builder
 * produces one object at most: after build, any further call fails its state check.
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
@JsonDeserialize(builder = ServiceInfo.DefaultBuilder.class)
public final class ServiceInfo {
    private final String apiEndpoint;

    /**
     * validateFields runs before assignment, so no instance ever has a null apiEndpoint.
     */
    private ServiceInfo(String apiEndpoint) {
        validateFields(apiEndpoint);
        this.apiEndpoint = apiEndpoint;
    }

    /**
     * The API endpoint of the service.
     */
    @JsonProperty("apiEndpoint")
    @Unsafe
    public String getApiEndpoint() {
        return apiEndpoint;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // A null argument fails instanceof and gives false. Equality is exact, case-sensitive
        // string equality on apiEndpoint.
        return this == other
                || (other instanceof ServiceInfo && equalTo((ServiceInfo) other));
    }

    private boolean equalTo(ServiceInfo other) {
        return apiEndpoint.equals(other.apiEndpoint);
    }

    @Override
    public int hashCode() {
        // Delegates to String.hashCode, matching equalTo. It is recomputed on every call rather
        // than cached.
        return apiEndpoint.hashCode();
    }

    @Unsafe
    @Override
    public String toString() {
        // Includes the raw endpoint, which is why the method is marked Unsafe.
        return "ServiceInfo{" + "apiEndpoint: " + apiEndpoint + "}";
    }

    /**
     * A null argument is rejected by the builder setter before build runs.
     */
    public static ServiceInfo of(@Unsafe String apiEndpoint) {
        return builder().apiEndpoint(apiEndpoint).build();
    }

    private static void validateFields(String apiEndpoint) {
        // The list is allocated only when the endpoint is missing. The exception's missingFields
        // argument is then ["apiEndpoint"].
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, apiEndpoint, "apiEndpoint");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    /**
     * Returns prev untouched for a non-null value. A new list is sized for the single required
     * field.
     */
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
     * The returned stage exposes only apiEndpoint or from, so build cannot run before an endpoint
     * is given.
     */
    public static ApiEndpointStageBuilder builder() {
        return new DefaultBuilder();
    }

    public interface ApiEndpointStageBuilder {
        Completed_StageBuilder apiEndpoint(@Nonnull @Unsafe String apiEndpoint);

        Builder from(ServiceInfo other);
    }

    public interface Completed_StageBuilder {
        @CheckReturnValue
        ServiceInfo build();
    }

    /**
     * DefaultBuilder implements this merged interface, so every stage call returns the same
     * builder.
     */
    public interface Builder extends ApiEndpointStageBuilder, Completed_StageBuilder {
        @Override
        Builder apiEndpoint(@Nonnull @Unsafe String apiEndpoint);

        @Override
        Builder from(ServiceInfo other);

        @Override
        @CheckReturnValue
        ServiceInfo build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class DefaultBuilder implements Builder {
        /**
         * Set by build and checked by every mutator, so a builder cannot be reused after building.
         */
        boolean _buildInvoked;

        @Unsafe
        private String apiEndpoint;

        private DefaultBuilder() {}

        @Override
        public Builder from(ServiceInfo other) {
            // Copies through the setter so its null and build checks apply.
            checkNotBuilt();
            apiEndpoint(other.getApiEndpoint());
            return this;
        }

        /**
         * Initializes the value for the {@link ServiceInfo#getApiEndpoint() apiEndpoint} attribute.
         */
        @JsonSetter(
                "apiEndpoint")
        @Override
        public Builder apiEndpoint(@Nonnull @Unsafe String apiEndpoint) {
            checkNotBuilt();
            // A JSON null is rejected here. A JSON object without apiEndpoint never calls this
            // setter, and it fails in validateFields instead.
            this.apiEndpoint = Preconditions.checkNotNull(apiEndpoint, "apiEndpoint cannot be null");
            return this;
        }

        @Override
        @CheckReturnValue
        public ServiceInfo build() {
            checkNotBuilt();
            // The flag is set before construction, so a failed validation still leaves the builder
            // unusable.
            _buildInvoked = true;
            return new ServiceInfo(apiEndpoint);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(
                    !_buildInvoked,
                    "Build has already been called");
        }
    }
}
