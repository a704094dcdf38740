/*
 * Immutable value pairing two required ServiceInfo values, named compass and multipass. Instances
 * are made only by a builder that requires compass, then multipass, before build(). Jackson also
 * uses this builder to deserialize. The constructor lists every missing field at once. The hash
 * code is computed lazily and cached, and equals uses the cached hashes to reject some unequal
 * pairs early before comparing both fields.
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

/**
 * Jackson feeds the "compass" and "multipass" properties to the builder setters and then calls
 * build(); unknown properties are ignored by the builder's annotation.
 */
@JsonDeserialize(builder = ClientServices.DefaultBuilder.class)
@Unsafe
public final class ClientServices {
    private final ServiceInfo compass;

    private final ServiceInfo multipass;

    /**
     * Zero means not yet computed; if the real hash happens to be 0, it is recomputed on every
     * call. Concurrent callers may each compute it, but they write the same value.
     */
    private int memoizedHashCode;

    private ClientServices(ServiceInfo compass, ServiceInfo multipass) {
        validateFields(compass, multipass);
        this.compass = compass;
        this.multipass = multipass;
    }

    @JsonProperty("compass")
    public ServiceInfo getCompass() {
        return compass;
    }

    @JsonProperty("multipass")
    public ServiceInfo getMultipass() {
        return multipass;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other
                || (other instanceof ClientServices && equalTo((ClientServices) other));
    }

    private boolean equalTo(ClientServices other) {
        // Two cached hashes that differ prove inequality; a 0 on either side means unknown, so the
        // full field comparison runs.
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0 && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        return compass.equals(other.compass) && multipass.equals(other.multipass);
    }

    @Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            // Standard 31-multiplier combination with int overflow wrapping; for example, field
            // hashes 2 and 3 give (31*1+2)*31+3 = 1026.
            result = 1;
            result = 31 * result + compass.hashCode();
            result = 31 * result + multipass.hashCode();
            // Safe to cache because both fields are final and set once in the constructor.
            memoizedHashCode = result;
        }
        return result;
    }

    @Override
    @Unsafe
    public String toString() {
        return "ClientServices{"
                + "compass: " + compass
                + ", multipass: " + multipass
                + "}";
    }

    /**
     * Shorthand for the full builder chain, so null arguments fail at the setters' checks.
     */
    public static ClientServices of(ServiceInfo compass, ServiceInfo multipass) {
        return builder()
                .compass(compass)
                .multipass(multipass)
                .build();
    }

    /**
     * Both fields are checked before throwing, so the error names all gaps; for example, with both
     * null the list is ["compass", "multipass"].
     */
    private static void validateFields(ServiceInfo compass, ServiceInfo multipass) {
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, compass, "compass");
        missingFields = addFieldIfMissing(missingFields, multipass, "multipass");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException("Some required fields have not been set",
                    SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                // Capacity 2 matches the number of required fields that could be added.
                missingFields = new ArrayList<>(2);
            }

            missingFields.add(fieldName);
        }

        return missingFields;
    }

    /**
     * The stage interfaces enforce the order compass, then multipass, then build().
     */
    public static CompassStageBuilder builder() {
        return new DefaultBuilder();
    }

    /**
     * from() returns the full Builder, skipping the multipass stage because it sets both fields.
     */
    public interface CompassStageBuilder {
        /**
         * Required field.
         */
        MultipassStageBuilder compass(@Nonnull ServiceInfo compass);

        /**
         * Sets required fields from another instance of ClientServices.
         */
        Builder from(ClientServices other);
    }

    public interface MultipassStageBuilder {
        /**
         * Required field.
         */
        Completed_StageBuilder multipass(@Nonnull ServiceInfo multipass);
    }

    public interface Completed_StageBuilder {
        /**
         * Returns an immutable instance of ClientServices.
         */
        @CheckReturnValue
        ClientServices build();
    }

    public interface Builder
            extends CompassStageBuilder, MultipassStageBuilder, Completed_StageBuilder {
        @Override
        Builder compass(@Nonnull ServiceInfo compass);

        @Override
        Builder from(ClientServices other);

        @Override
        Builder multipass(@Nonnull ServiceInfo multipass);

        @Override
        @CheckReturnValue
        ClientServices build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class DefaultBuilder implements Builder {
        private ServiceInfo compass;

        private ServiceInfo multipass;

        /**
         * Every setter and build() check this flag, so each builder yields at most one instance.
         */
        boolean _buildInvoked;

        private DefaultBuilder() {}

        /**
         * Sets required fields from another instance of ClientServices.
         */
        @Override
        public Builder from(ClientServices other) {
            checkNotBuilt();
            // Copies through the setters, so the null and already-built checks apply to copied
            // values too.
            compass(other.getCompass());
            multipass(other.getMultipass());
            return this;
        }

        /**
         * Required field.
         */
        @Override
        @JsonSetter("compass")
        public Builder compass(@Nonnull ServiceInfo compass) {
            checkNotBuilt();
            this.compass = Preconditions.checkNotNull(compass, "compass cannot be null");
            return this;
        }

        /**
         * Required field.
         */
        @Override
        @JsonSetter("multipass")
        public Builder multipass(@Nonnull ServiceInfo multipass) {
            checkNotBuilt();
            this.multipass = Preconditions.checkNotNull(multipass, "multipass cannot be null");
            return this;
        }

        /**
         * Returns an immutable instance of ClientServices.
         */
        @Override
        @CheckReturnValue
        public ClientServices build() {
            checkNotBuilt();
            // Marked before construction, so a builder whose build() threw from validation still
            // cannot be reused.
            _buildInvoked = true;
            return new ClientServices(compass, multipass);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
