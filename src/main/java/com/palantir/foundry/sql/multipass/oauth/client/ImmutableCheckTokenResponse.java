package com.palantir.foundry.sql.multipass.oauth.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(
        from = "CheckTokenResponse",
        generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableCheckTokenResponse extends CheckTokenResponse {
    private final String clientId;
    private final String grantType;

    private ImmutableCheckTokenResponse(String clientId, String grantType) {
        this.clientId = clientId;
        this.grantType = grantType;
    }

    /**
     * @return The value of the {@code clientId} attribute
     */
    @JsonProperty("client_id")
    @Override
    public String clientId() {
        return clientId;
    }

    /**
     * @return The value of the {@code grantType} attribute
     */
    @JsonProperty("grant_type")
    @Override
    public String grantType() {
        return grantType;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CheckTokenResponse#clientId() clientId}
     * attribute. A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for clientId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCheckTokenResponse withClientId(String value) {
        String newValue = Objects.requireNonNull(value, "clientId");
        if (this.clientId.equals(newValue)) {
            return this;
        }
        return new ImmutableCheckTokenResponse(newValue, this.grantType);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CheckTokenResponse#grantType() grantType}
     * attribute. A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for grantType
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCheckTokenResponse withGrantType(String value) {
        String newValue = Objects.requireNonNull(value, "grantType");
        if (this.grantType.equals(newValue)) {
            return this;
        }
        return new ImmutableCheckTokenResponse(this.clientId, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableCheckTokenResponse} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof ImmutableCheckTokenResponse
                && equalsByValue((ImmutableCheckTokenResponse) another);
    }

    private boolean equalsByValue(ImmutableCheckTokenResponse another) {
        return clientId.equals(another.clientId)
                    && grantType.equals(another.grantType);
    }

    /**
     * Computes a hash code from attributes: {@code clientId}, {@code grantType}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + clientId.hashCode();
        h += (h << 5) + grantType.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code CheckTokenResponse} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("CheckTokenResponse")
                .omitNullValues()
                .add("clientId", clientId)
                .add("grantType", grantType)
                .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for Jackson binding
     */
    @Deprecated
    @JsonDeserialize
    @Generated(
            from = "CheckTokenResponse",
            generator = "Immutables")
    static final class Json extends CheckTokenResponse {
        @JsonIgnore
        @Nullable String _clientId;
        @JsonIgnore
        @Nullable String _grantType;

        @JsonProperty("client_id")
        public void setClientId(String clientId) {
            this._clientId = clientId;
        }

        @JsonProperty("grant_type")
        public void setGrantType(String grantType) {
            this._grantType = grantType;
        }

        @Override
        public String clientId() { throw new UnsupportedOperationException(); }

        @Override
        public String grantType() { throw new UnsupportedOperationException(); }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated Do not use this method directly, it exists only for Jackson binding
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableCheckTokenResponse fromJson(Json json) {
        CheckTokenResponse.Builder builder = new CheckTokenResponse.Builder();
        if (json._clientId != null) {
            builder.clientId(json._clientId);
        }
        if (json._grantType != null) {
            builder.grantType(json._grantType);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link CheckTokenResponse} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable CheckTokenResponse instance
     */
    public static ImmutableCheckTokenResponse copyOf(CheckTokenResponse instance) {
        if (instance instanceof ImmutableCheckTokenResponse) {
            return (ImmutableCheckTokenResponse) instance;
        }
        return new CheckTokenResponse.Builder()
                .from(instance)
                .build();
    }

    /**
     * Builds instances of type {@link CheckTokenResponse CheckTokenResponse}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(
            from = "CheckTokenResponse",
            generator = "Immutables")
    public static class Builder {
        private static final long INIT_BIT_CLIENT_ID = 0x1L;
        private static final long INIT_BIT_GRANT_TYPE = 0x2L;
        private long initBits = 0x3L;

        private @Nullable String clientId;
        private @Nullable String grantType;

        /**
         * Creates a builder for {@link CheckTokenResponse CheckTokenResponse} instances.
         * <pre>
         * new CheckTokenResponse.Builder()
         *    .clientId(String) // required {@link CheckTokenResponse#clientId() clientId}
         *    .grantType(String) // required {@link CheckTokenResponse#grantType() grantType}
         *    .build();
         * </pre>
         */
        public Builder() {
            if (!(this instanceof CheckTokenResponse.Builder)) {
                throw new UnsupportedOperationException("Use: new CheckTokenResponse.Builder()");
            }
        }

        /**
         * Fill a builder with attribute values from the provided {@code CheckTokenResponse} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final CheckTokenResponse.Builder from(CheckTokenResponse instance) {
            Objects.requireNonNull(instance, "instance");
            clientId(instance.clientId());
            grantType(instance.grantType());
            return (CheckTokenResponse.Builder) this;
        }

        /**
         * Initializes the value for the {@link CheckTokenResponse#clientId() clientId} attribute.
         *
         * @param clientId The value for clientId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("client_id")
        @CanIgnoreReturnValue
        public final CheckTokenResponse.Builder clientId(String clientId) {
            this.clientId = Objects.requireNonNull(clientId, "clientId");
            initBits &= ~INIT_BIT_CLIENT_ID;
            return (CheckTokenResponse.Builder) this;
        }

        /**
         * Initializes the value for the {@link CheckTokenResponse#grantType() grantType} attribute.
         *
         * @param grantType The value for grantType
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("grant_type")
        @CanIgnoreReturnValue
        public final CheckTokenResponse.Builder grantType(String grantType) {
            this.grantType = Objects.requireNonNull(grantType, "grantType");
            initBits &= ~INIT_BIT_GRANT_TYPE;
            return (CheckTokenResponse.Builder) this;
        }

        /**
         * Builds a new {@link ImmutableCheckTokenResponse ImmutableCheckTokenResponse}.
         *
         * @return An immutable instance of CheckTokenResponse
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableCheckTokenResponse build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableCheckTokenResponse(clientId, grantType);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_CLIENT_ID) != 0) attributes.add("clientId");
            if ((initBits & INIT_BIT_GRANT_TYPE) != 0) attributes.add("grantType");
            return "Cannot build CheckTokenResponse, some of required attributes are not set " + attributes;
        }
    }
}
