package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSetter;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.Nulls;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.errorprone.annotations.CheckReturnValue;
import shadow.palantir.driver.com.palantir.conjure.java.lib.internal.ConjureCollections;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.Branch;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/** A request to execute the given SQL query against Foundry. */
@Unsafe
@JsonDeserialize(
        builder = SqlExecuteRequestV2.DefaultBuilder.class
)
public final class SqlExecuteRequestV2 {
    /**
     * query, dialect and serializationProtocol are the only fields without a default. They are
     * never null in a built instance.
     */
    private final SqlQuery query;

    private final SqlDialect dialect;

    private final SerializationProtocol serializationProtocol;

    /**
     * Optional fields are never null; absence is an empty Optional.
     */
    private final Optional<Parameters> parameters;

    /**
     * Unmodifiable, in the order elements were added to the builder.
     */
    private final List<Branch> fallbackBranchIds;

    private final Optional<TimeoutInMillis> timeout;

    /**
     * Empty when no limit was given. The value, when present, is whatever int the caller supplied.
     */
    private final OptionalInt maxRows;

    private final OptionalInt maxStreams;

    private final Optional<Boolean> disableArrowCompression;

    /**
     * Unmodifiable and duplicate-free.
     */
    private final Set<QueryCapability> queryCapabilities;

    private final Optional<QueryAttribution> attribution;

    private final Optional<Boolean> useFurnace;

    private final Optional<Boolean> isInPlatformPreview;

    /**
     * Cached result of hashCode(), where 0 means not yet computed. It is left out of equals,
     * hashCode and toString, so it never affects value semantics.
     */
    private int memoizedHashCode;

    private SqlExecuteRequestV2(SqlQuery query, SqlDialect dialect, SerializationProtocol serializationProtocol,
            Optional<Parameters> parameters, List<Branch> fallbackBranchIds, Optional<TimeoutInMillis> timeout,
            OptionalInt maxRows, OptionalInt maxStreams, Optional<Boolean> disableArrowCompression,
            Set<QueryCapability> queryCapabilities, Optional<QueryAttribution> attribution,
            Optional<Boolean> useFurnace, Optional<Boolean> isInPlatformPreview) {
        // Validation runs before any field is assigned, so an instance with a null field is never
        // observable. Every missing name is collected and reported in one exception rather than
        // failing on the first.
        validateFields(query, dialect, serializationProtocol, parameters, fallbackBranchIds, timeout, maxRows,
                maxStreams, disableArrowCompression, queryCapabilities, attribution, useFurnace, isInPlatformPreview);
        this.query = query;
        this.dialect = dialect;
        this.serializationProtocol = serializationProtocol;
        this.parameters = parameters;
        // The unmodifiable view wraps the builder's own list rather than a copy. This is sound
        // only because build marks the builder as spent, so none of its mutators can reach this
        // list afterwards. Callers get UnsupportedOperationException if they try to modify the
        // returned list.
        this.fallbackBranchIds = Collections.unmodifiableList(fallbackBranchIds);
        this.timeout = timeout;
        this.maxRows = maxRows;
        this.maxStreams = maxStreams;
        this.disableArrowCompression = disableArrowCompression;
        // Same reasoning as fallbackBranchIds. The view wraps the builder's set, which stays
        // frozen because every builder mutator calls checkNotBuilt after build.
        this.queryCapabilities = Collections.unmodifiableSet(queryCapabilities);
        this.attribution = attribution;
        this.useFurnace = useFurnace;
        this.isInPlatformPreview = isInPlatformPreview;
    }

    /** The SQL query to execute. */
    @JsonProperty("query")
    public SqlQuery getQuery() {
        return query;
    }

    /** The dialect of SQL the query is written in. */
    @JsonProperty("dialect")
    public SqlDialect getDialect() {
        return dialect;
    }

    /** The serialization protocol for the response. */
    @JsonProperty("serializationProtocol")
    public SerializationProtocol getSerializationProtocol() {
        return serializationProtocol;
    }

    /** Parameters which can be used in the query. */
    @JsonProperty("parameters")
    public Optional<Parameters> getParameters() {
        return parameters;
    }

    /** Fallback datasource branches for the query. */
    @JsonProperty("fallbackBranchIds")
    public List<Branch> getFallbackBranchIds() {
        return fallbackBranchIds;
    }

    /** Query execution timeout. */
    @JsonProperty("timeout")
    public Optional<TimeoutInMillis> getTimeout() {
        return timeout;
    }

    /** Maximum number of rows to return. */
    @Safe
    @JsonProperty("maxRows")
    public OptionalInt getMaxRows() {
        return maxRows;
    }

    /** Maximum number of arrow streams to return. */
    @Safe
    @JsonProperty("maxStreams")
    public OptionalInt getMaxStreams() {
        return maxStreams;
    }

    /** Disable arrow compression for this query. */
    @Safe
    @JsonProperty("disableArrowCompression")
    public Optional<Boolean> getDisableArrowCompression() {
        return disableArrowCompression;
    }

    /**
     * Returns an unmodifiable set; attempts to modify it throw UnsupportedOperationException.
     */
    @JsonProperty("queryCapabilities")
    public Set<QueryCapability> getQueryCapabilities() {
        return queryCapabilities;
    }

    /** Attribution information for the query. */
    @JsonProperty("attribution")
    public Optional<QueryAttribution> getAttribution() {
        return attribution;
    }

    /** If true, use Furnace to execute the query. */
    @Safe
    @JsonProperty("useFurnace")
    public Optional<Boolean> getUseFurnace() {
        return useFurnace;
    }

    /**
     * Absent means the flag was never set, which is distinct from an explicit false.
     */
    @Safe
    @JsonProperty("isInPlatformPreview")
    public Optional<Boolean> getIsInPlatformPreview() {
        return isInPlatformPreview;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity short-circuits first. The instanceof test also rejects null.
        return this == other || (other instanceof SqlExecuteRequestV2 && equalTo((SqlExecuteRequestV2) other));
    }

    private boolean equalTo(SqlExecuteRequestV2 other) {
        // Skips the field-by-field comparison only when both hashes are already cached and differ,
        // since unequal hashes prove the objects unequal. A cached value of 0 means "not computed
        // yet", so either side being 0 falls through to the full comparison. Matching hashes still
        // need the full comparison because different requests can collide.
        if (this.memoizedHashCode != 0 && other.memoizedHashCode != 0 && this.memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        // Compares all 13 fields, so two requests differing only in an unset versus
        // empty-but-present Optional are unequal. Collections compare by content, and the list
        // also compares by order.
        return query.equals(other.query) && dialect.equals(other.dialect) && serializationProtocol.equals(other.serializationProtocol) && parameters.equals(other.parameters) && fallbackBranchIds.equals(other.fallbackBranchIds) && timeout.equals(other.timeout) && maxRows.equals(other.maxRows) && maxStreams.equals(other.maxStreams) && disableArrowCompression.equals(other.disableArrowCompression) && queryCapabilities.equals(other.queryCapabilities) && attribution.equals(other.attribution) && useFurnace.equals(other.useFurnace) && isInPlatformPreview.equals(other.isInPlatformPreview);
    }

    @Override
    public int hashCode() {
        // 0 is the "not cached" sentinel. A request whose real hash happens to be 0 is recomputed
        // on every call; the result is still correct, just not memoized. Concurrent first calls
        // may each compute and store the same value, which is harmless because all hashed fields
        // are final.
        int result = memoizedHashCode;
        if (result == 0) {
            int h = 1;
            // Standard 31-multiplier fold over all 13 fields in declaration order, starting from
            // 1. With only query contributing a hash q and every other field hashing to 0, the
            // result would be 31^13 + 31^12·q, wrapping on int overflow. Reordering or adding
            // fields changes every hash.
            h = h * 31 + query.hashCode();
            h = h * 31 + dialect.hashCode();
            h = h * 31 + serializationProtocol.hashCode();
            h = h * 31 + parameters.hashCode();
            h = h * 31 + fallbackBranchIds.hashCode();
            h = h * 31 + timeout.hashCode();
            h = h * 31 + maxRows.hashCode();
            h = h * 31 + maxStreams.hashCode();
            h = h * 31 + disableArrowCompression.hashCode();
            h = h * 31 + queryCapabilities.hashCode();
            h = h * 31 + attribution.hashCode();
            h = h * 31 + useFurnace.hashCode();
            h = h * 31 + isInPlatformPreview.hashCode();
            result = h;
            memoizedHashCode = result;
        }
        return result;
    }

    @Override
    @Unsafe
    public String toString() {
        // Prints every field value, including the query, which is why the method is marked
        // @Unsafe. Keep its output out of safe logging args.
        return "SqlExecuteRequestV2{"
                + "query: " + query + ", dialect: " + dialect + ", serializationProtocol: " + serializationProtocol + ", parameters: " + parameters + ", fallbackBranchIds: " + fallbackBranchIds + ", timeout: " + timeout + ", maxRows: " + maxRows + ", maxStreams: " + maxStreams + ", disableArrowCompression: " + disableArrowCompression + ", queryCapabilities: " + queryCapabilities + ", attribution: " + attribution + ", useFurnace: " + useFurnace + ", isInPlatformPreview: " + isInPlatformPreview
                + "}";
    }

    private static void validateFields(SqlQuery query, SqlDialect dialect,
            SerializationProtocol serializationProtocol, Optional<Parameters> parameters,
            List<Branch> fallbackBranchIds, Optional<TimeoutInMillis> timeout, OptionalInt maxRows,
            OptionalInt maxStreams, Optional<Boolean> disableArrowCompression,
            Set<QueryCapability> queryCapabilities, Optional<QueryAttribution> attribution,
            Optional<Boolean> useFurnace, Optional<Boolean> isInPlatformPreview) {
        // Stays null on the common all-present path, so a valid build allocates nothing here. A
        // non-null list afterwards means at least one field was missing.
        List<String> missingFields = null;

        missingFields = addFieldIfMissing(missingFields, query, "query");

        missingFields = addFieldIfMissing(missingFields, dialect, "dialect");

        missingFields = addFieldIfMissing(missingFields, serializationProtocol, "serializationProtocol");

        missingFields = addFieldIfMissing(missingFields, parameters, "parameters");

        missingFields = addFieldIfMissing(missingFields, fallbackBranchIds, "fallbackBranchIds");

        missingFields = addFieldIfMissing(missingFields, timeout, "timeout");

        missingFields = addFieldIfMissing(missingFields, maxRows, "maxRows");

        missingFields = addFieldIfMissing(missingFields, maxStreams, "maxStreams");

        missingFields = addFieldIfMissing(missingFields, disableArrowCompression, "disableArrowCompression");

        missingFields = addFieldIfMissing(missingFields, queryCapabilities, "queryCapabilities");

        missingFields = addFieldIfMissing(missingFields, attribution, "attribution");

        missingFields = addFieldIfMissing(missingFields, useFurnace, "useFurnace");

        missingFields = addFieldIfMissing(missingFields, isInPlatformPreview, "isInPlatformPreview");

        if (missingFields != null) {
            // The message is constant and the missing names go in a safe arg. For example, a
            // builder with only query set reports missingFields = [dialect,
            // serializationProtocol]. Through the builder only those three required fields can end
            // up null, because every other field starts non-null and its setters reject null.
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set",
                    SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        // Only null counts as missing. An empty Optional, an empty OptionalInt or an empty
        // collection is a valid value and passes.
        if (fieldValue == null) {
            if (missingFields == null) {
                // Capacity 13 equals the number of fields checked, so the list never grows even if
                // every field is missing.
                missingFields = new ArrayList<>(13);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    public static QueryStageBuilder builder() {
        // The staged return type lets the compiler force query, then dialect, then
        // serializationProtocol before build() is reachable. from() bypasses the stages and
        // returns the full Builder.
        return new SqlExecuteRequestV2.DefaultBuilder();
    }

    /**
     * First stage: only query or a copy via from() may be called here.
     */
    public interface QueryStageBuilder {
        DialectStageBuilder query(@Nonnull SqlQuery query);

        /**
         * Copies all fields of the given {@code SqlExecuteRequestV2} instance into the builder.
         */
        Builder from(SqlExecuteRequestV2 instance);
    }

    /**
     * Second stage, reached only after query has been supplied.
     */
    public interface DialectStageBuilder {
        SerializationProtocolStageBuilder dialect(@Nonnull SqlDialect dialect);
    }

    /**
     * Third stage. Supplying serializationProtocol unlocks build() and all optional fields.
     */
    public interface SerializationProtocolStageBuilder {
        Completed_StageBuilder serializationProtocol(@Nonnull SerializationProtocol serializationProtocol);
    }

    /**
     * Final stage. All remaining fields have defaults (empty Optional, OptionalInt or collection),
     * so build() may be called immediately.
     */
    public interface Completed_StageBuilder {
        /**
         * Creates a {@code SqlExecuteRequestV2} from the collected fields.
         *
         * @throws SafeIllegalArgumentException If any required field has not been set
         */
        @CheckReturnValue
        SqlExecuteRequestV2 build();

        /**
         * Initialize {@code parameters} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #parameters}.
         */
        Completed_StageBuilder parameters(@Nonnull Optional<Parameters> parameters);

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getParameters() parameters} attribute.
         * @param parameters The value for parameters
         */
        Completed_StageBuilder parameters(@Nonnull Parameters parameters);

        /**
         * Sets or replaces all elements for {@link SqlExecuteRequestV2#getFallbackBranchIds() fallbackBranchIds} list.
         * @param fallbackBranchIds The elements to set
         */
        Completed_StageBuilder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        /**
         * Adds elements to {@link SqlExecuteRequestV2#getFallbackBranchIds() fallbackBranchIds} list.
         * @param fallbackBranchIds The elements to add
         */
        Completed_StageBuilder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        /**
         * Adds an element to {@link SqlExecuteRequestV2#getFallbackBranchIds() fallbackBranchIds} list.
         * @param fallbackBranchIds The element to add
         */
        Completed_StageBuilder fallbackBranchIds(Branch fallbackBranchIds);

        /**
         * Initialize {@code timeout} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #timeout}.
         */
        Completed_StageBuilder timeout(@Nonnull Optional<TimeoutInMillis> timeout);

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getTimeout() timeout} attribute.
         * @param timeout The value for timeout
         */
        Completed_StageBuilder timeout(@Nonnull TimeoutInMillis timeout);

        /**
         * Initialize {@code maxRows} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #maxRows}.
         */
        Completed_StageBuilder maxRows(@Nonnull @Safe OptionalInt maxRows);

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getMaxRows() maxRows} attribute.
         * @param maxRows The value for maxRows
         */
        Completed_StageBuilder maxRows(@Safe int maxRows);

        /**
         * Initialize {@code maxStreams} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #maxStreams}.
         */
        Completed_StageBuilder maxStreams(@Nonnull @Safe OptionalInt maxStreams);

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getMaxStreams() maxStreams} attribute.
         * @param maxStreams The value for maxStreams
         */
        Completed_StageBuilder maxStreams(@Safe int maxStreams);

        /**
         * Initialize {@code disableArrowCompression} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #disableArrowCompression}.
         */
        Completed_StageBuilder disableArrowCompression(@Nonnull Optional<@Safe Boolean> disableArrowCompression);

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getDisableArrowCompression() disableArrowCompression} attribute.
         * @param disableArrowCompression The value for disableArrowCompression
         */
        Completed_StageBuilder disableArrowCompression(@Safe boolean disableArrowCompression);

        /**
         * Sets or replaces all elements for {@link SqlExecuteRequestV2#getQueryCapabilities() queryCapabilities} set.
         * @param queryCapabilities The elements to set
         */
        Completed_StageBuilder queryCapabilities(@Nonnull Iterable<QueryCapability> queryCapabilities);

        /**
         * Adds elements to {@link SqlExecuteRequestV2#getQueryCapabilities() queryCapabilities} set.
         * @param queryCapabilities The elements to add
         */
        Completed_StageBuilder addAllQueryCapabilities(@Nonnull Iterable<QueryCapability> queryCapabilities);

        /**
         * Adds an element to {@link SqlExecuteRequestV2#getQueryCapabilities() queryCapabilities} set.
         * @param queryCapabilities The element to add
         */
        Completed_StageBuilder queryCapabilities(QueryCapability queryCapabilities);

        /**
         * Initialize {@code attribution} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #attribution}.
         */
        Completed_StageBuilder attribution(@Nonnull Optional<QueryAttribution> attribution);

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getAttribution() attribution} attribute.
         * @param attribution The value for attribution
         */
        Completed_StageBuilder attribution(@Nonnull QueryAttribution attribution);

        /**
         * Initialize {@code useFurnace} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #useFurnace}.
         */
        Completed_StageBuilder useFurnace(@Nonnull Optional<@Safe Boolean> useFurnace);

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getUseFurnace() useFurnace} attribute.
         * @param useFurnace The value for useFurnace
         */
        Completed_StageBuilder useFurnace(@Safe boolean useFurnace);

        /**
         * Initialize {@code isInPlatformPreview} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #isInPlatformPreview}.
         */
        Completed_StageBuilder isInPlatformPreview(@Nonnull Optional<@Safe Boolean> isInPlatformPreview);

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getIsInPlatformPreview() isInPlatformPreview} attribute.
         * @param isInPlatformPreview The value for isInPlatformPreview
         */
        Completed_StageBuilder isInPlatformPreview(@Safe boolean isInPlatformPreview);
    }

    /** Builder for {@code SqlExecuteRequestV2} combining all builder stages. */
    public interface Builder extends SqlExecuteRequestV2.QueryStageBuilder, SqlExecuteRequestV2.DialectStageBuilder, SqlExecuteRequestV2.SerializationProtocolStageBuilder, Completed_StageBuilder {
        /**
         * Each override narrows the return type to Builder, so chains keep full access once past a
         * stage.
         */
        @Override
        Builder query(@Nonnull SqlQuery query);

        /**
         * Copies all fields of the given {@code SqlExecuteRequestV2} instance into the builder.
         */
        @Override
        Builder from(SqlExecuteRequestV2 instance);

        @Override
        Builder dialect(@Nonnull SqlDialect dialect);

        @Override
        Builder serializationProtocol(@Nonnull SerializationProtocol serializationProtocol);

        /**
         * Creates a {@code SqlExecuteRequestV2} from the collected fields.
         *
         * @throws SafeIllegalArgumentException If any required field has not been set
         */
        @Override
        @CheckReturnValue
        SqlExecuteRequestV2 build();

        /**
         * Initialize {@code parameters} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #parameters}.
         */
        @Override
        Builder parameters(@Nonnull Optional<Parameters> parameters);

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getParameters() parameters} attribute.
         * @param parameters The value for parameters
         */
        @Override
        Builder parameters(@Nonnull Parameters parameters);

        /**
         * Sets or replaces all elements for {@link SqlExecuteRequestV2#getFallbackBranchIds() fallbackBranchIds} list.
         * @param fallbackBranchIds The elements to set
         */
        @Override
        Builder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        /**
         * Adds elements to {@link SqlExecuteRequestV2#getFallbackBranchIds() fallbackBranchIds} list.
         * @param fallbackBranchIds The elements to add
         */
        @Override
        Builder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        /**
         * Adds an element to {@link SqlExecuteRequestV2#getFallbackBranchIds() fallbackBranchIds} list.
         * @param fallbackBranchIds The element to add
         */
        @Override
        Builder fallbackBranchIds(Branch fallbackBranchIds);

        /**
         * Initialize {@code timeout} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #timeout}.
         */
        @Override
        Builder timeout(@Nonnull Optional<TimeoutInMillis> timeout);

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getTimeout() timeout} attribute.
         * @param timeout The value for timeout
         */
        @Override
        Builder timeout(@Nonnull TimeoutInMillis timeout);

        /**
         * Initialize {@code maxRows} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #maxRows}.
         */
        @Override
        Builder maxRows(@Nonnull @Safe OptionalInt maxRows);

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getMaxRows() maxRows} attribute.
         * @param maxRows The value for maxRows
         */
        @Override
        Builder maxRows(@Safe int maxRows);

        /**
         * Initialize {@code maxStreams} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #maxStreams}.
         */
        @Override
        Builder maxStreams(@Nonnull @Safe OptionalInt maxStreams);

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getMaxStreams() maxStreams} attribute.
         * @param maxStreams The value for maxStreams
         */
        @Override
        Builder maxStreams(@Safe int maxStreams);

        /**
         * Initialize {@code disableArrowCompression} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #disableArrowCompression}.
         */
        @Override
        Builder disableArrowCompression(@Nonnull Optional<@Safe Boolean> disableArrowCompression);

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getDisableArrowCompression() disableArrowCompression} attribute.
         * @param disableArrowCompression The value for disableArrowCompression
         */
        @Override
        Builder disableArrowCompression(@Safe boolean disableArrowCompression);

        /**
         * Sets or replaces all elements for {@link SqlExecuteRequestV2#getQueryCapabilities() queryCapabilities} set.
         * @param queryCapabilities The elements to set
         */
        @Override
        Builder queryCapabilities(@Nonnull Iterable<QueryCapability> queryCapabilities);

        /**
         * Adds elements to {@link SqlExecuteRequestV2#getQueryCapabilities() queryCapabilities} set.
         * @param queryCapabilities The elements to add
         */
        @Override
        Builder addAllQueryCapabilities(@Nonnull Iterable<QueryCapability> queryCapabilities);

        /**
         * Adds an element to {@link SqlExecuteRequestV2#getQueryCapabilities() queryCapabilities} set.
         * @param queryCapabilities The element to add
         */
        @Override
        Builder queryCapabilities(QueryCapability queryCapabilities);

        /**
         * Initialize {@code attribution} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #attribution}.
         */
        @Override
        Builder attribution(@Nonnull Optional<QueryAttribution> attribution);

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getAttribution() attribution} attribute.
         * @param attribution The value for attribution
         */
        @Override
        Builder attribution(@Nonnull QueryAttribution attribution);

        /**
         * Initialize {@code useFurnace} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #useFurnace}.
         */
        @Override
        Builder useFurnace(@Nonnull Optional<@Safe Boolean> useFurnace);

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getUseFurnace() useFurnace} attribute.
         * @param useFurnace The value for useFurnace
         */
        @Override
        Builder useFurnace(@Safe boolean useFurnace);

        /**
         * Initialize {@code isInPlatformPreview} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #isInPlatformPreview}.
         */
        @Override
        Builder isInPlatformPreview(@Nonnull Optional<@Safe Boolean> isInPlatformPreview);

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getIsInPlatformPreview() isInPlatformPreview} attribute.
         * @param isInPlatformPreview The value for isInPlatformPreview
         */
        @Override
        Builder isInPlatformPreview(@Safe boolean isInPlatformPreview);
    }

    /**
     * Unknown JSON properties are dropped rather than failing deserialization, so payloads
     * carrying extra fields still parse.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class DefaultBuilder implements SqlExecuteRequestV2.Builder {
        /**
         * One-shot guard. Once true, every setter, from() and build() throw.
         */
        boolean _buildInvoked;

        private SqlQuery query;

        private SqlDialect dialect;

        private SerializationProtocol serializationProtocol;

        /**
         * Optional fields start empty rather than null, so they always pass validateFields even if
         * never set.
         */
        private Optional<Parameters> parameters = Optional.empty();

        /**
         * Starts as an empty list, so an absent JSON property yields an empty list rather than a
         * missing-field error.
         */
        private List<Branch> fallbackBranchIds = ConjureCollections.newList();

        private Optional<TimeoutInMillis> timeout = Optional.empty();

        @Safe
        private OptionalInt maxRows = OptionalInt.empty();

        @Safe
        private OptionalInt maxStreams = OptionalInt.empty();

        private Optional<@Safe Boolean> disableArrowCompression = Optional.empty();

        /**
         * Starts as an empty set, so an absent JSON property yields an empty set.
         */
        private Set<QueryCapability> queryCapabilities = ConjureCollections.newSet();

        private Optional<QueryAttribution> attribution = Optional.empty();

        private Optional<@Safe Boolean> useFurnace = Optional.empty();

        private Optional<@Safe Boolean> isInPlatformPreview = Optional.empty();

        /**
         * Instances come from SqlExecuteRequestV2.builder() or from the JSON deserializer named on
         * the class.
         */
        private DefaultBuilder() {}

        /**
         * Copies all fields of the given {@code SqlExecuteRequestV2} instance into the builder.
         */
        @Override
        public Builder from(SqlExecuteRequestV2 instance) {
            // Overwrites every field, including collection contents added before this call.
            // Setters called afterwards then adjust the copied values. The collections go through
            // the replace-all setters, so later add calls act on the builder's list and set, not
            // on the instance's unmodifiable ones.
            checkNotBuilt();
            query(instance.getQuery());
            dialect(instance.getDialect());
            serializationProtocol(instance.getSerializationProtocol());
            parameters(instance.getParameters());
            fallbackBranchIds(instance.getFallbackBranchIds());
            timeout(instance.getTimeout());
            maxRows(instance.getMaxRows());
            maxStreams(instance.getMaxStreams());
            disableArrowCompression(instance.getDisableArrowCompression());
            queryCapabilities(instance.getQueryCapabilities());
            attribution(instance.getAttribution());
            useFurnace(instance.getUseFurnace());
            isInPlatformPreview(instance.getIsInPlatformPreview());
            return this;
        }

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getQuery() query} attribute.
         * @param query The value for query
         */
        @Override
        @JsonSetter("query")
        public Builder query(@Nonnull SqlQuery query) {
            checkNotBuilt();
            // A null query is rejected at the call rather than at build(). An unset query stays
            // null and is reported by validateFields instead.
            this.query = Preconditions.checkNotNull(query, "query cannot be null");
            return this;
        }

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getDialect() dialect} attribute.
         * @param dialect The value for dialect
         */
        @Override
        @JsonSetter("dialect")
        public Builder dialect(@Nonnull SqlDialect dialect) {
            checkNotBuilt();
            // Null is rejected immediately; leaving dialect unset is what build() reports as
            // missing.
            this.dialect = Preconditions.checkNotNull(dialect, "dialect cannot be null");
            return this;
        }

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getSerializationProtocol() serializationProtocol} attribute.
         * @param serializationProtocol The value for serializationProtocol
         */
        @Override
        @JsonSetter("serializationProtocol")
        public Builder serializationProtocol(@Nonnull SerializationProtocol serializationProtocol) {
            checkNotBuilt();
            // Null is rejected immediately; leaving serializationProtocol unset is what build()
            // reports as missing.
            this.serializationProtocol = Preconditions.checkNotNull(serializationProtocol, "serializationProtocol cannot be null");
            return this;
        }

        /**
         * Initialize {@code parameters} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #parameters}.
         */
        @Override
        @JsonSetter(value = "parameters", nulls = Nulls.SKIP)
        public Builder parameters(@Nonnull Optional<Parameters> parameters) {
            checkNotBuilt();
            // A JSON null for this property is skipped (Nulls.SKIP), leaving the empty default.
            // Without the skip, a null would reach this check and throw. Passing Optional.empty()
            // clears a value set earlier.
            this.parameters = Preconditions.checkNotNull(parameters, "parameters cannot be null");
            return this;
        }

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getParameters() parameters} attribute.
         * @param parameters The value for parameters
         */
        @Override
        public Builder parameters(@Nonnull Parameters parameters) {
            checkNotBuilt();
            // Wraps the value, so a null argument fails here instead of producing an empty
            // Optional.
            this.parameters = Optional.of(Preconditions.checkNotNull(parameters, "parameters cannot be null"));
            return this;
        }

        /**
         * Sets or replaces all elements for {@link SqlExecuteRequestV2#getFallbackBranchIds() fallbackBranchIds} list.
         * @param fallbackBranchIds The elements to set
         */
        @Override
        @JsonSetter(value = "fallbackBranchIds", nulls = Nulls.SKIP)
        public Builder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds) {
            checkNotBuilt();
            // Replaces the whole list, discarding elements added earlier. A JSON null is skipped,
            // keeping the current list.
            this.fallbackBranchIds = ConjureCollections.newList(Preconditions.checkNotNull(fallbackBranchIds, "fallbackBranchIds cannot be null"));
            return this;
        }

        /**
         * Adds elements to {@link SqlExecuteRequestV2#getFallbackBranchIds() fallbackBranchIds} list.
         * @param fallbackBranchIds The elements to add
         */
        @Override
        public Builder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds) {
            checkNotBuilt();
            // Appends to the existing list, so earlier elements and their order are kept.
            // Duplicates are retained because this is a list.
            ConjureCollections.addAll(this.fallbackBranchIds, Preconditions.checkNotNull(fallbackBranchIds, "fallbackBranchIds cannot be null"));
            return this;
        }

        /**
         * Adds an element to {@link SqlExecuteRequestV2#getFallbackBranchIds() fallbackBranchIds} list.
         * @param fallbackBranchIds The element to add
         */
        @Override
        public Builder fallbackBranchIds(Branch fallbackBranchIds) {
            checkNotBuilt();
            // Appends one element after those already present.
            this.fallbackBranchIds.add(fallbackBranchIds);
            return this;
        }

        /**
         * Initialize {@code timeout} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #timeout}.
         */
        @Override
        @JsonSetter(value = "timeout", nulls = Nulls.SKIP)
        public Builder timeout(@Nonnull Optional<TimeoutInMillis> timeout) {
            checkNotBuilt();
            this.timeout = Preconditions.checkNotNull(timeout, "timeout cannot be null");
            return this;
        }

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getTimeout() timeout} attribute.
         * @param timeout The value for timeout
         */
        @Override
        public Builder timeout(@Nonnull TimeoutInMillis timeout) {
            checkNotBuilt();
            this.timeout = Optional.of(Preconditions.checkNotNull(timeout, "timeout cannot be null"));
            return this;
        }

        /**
         * Initialize {@code maxRows} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #maxRows}.
         */
        @Override
        @JsonSetter(value = "maxRows", nulls = Nulls.SKIP)
        public Builder maxRows(@Nonnull @Safe OptionalInt maxRows) {
            checkNotBuilt();
            // Passing OptionalInt.empty() clears a limit set earlier. A JSON null is skipped and
            // leaves the current value.
            this.maxRows = Preconditions.checkNotNull(maxRows, "maxRows cannot be null");
            return this;
        }

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getMaxRows() maxRows} attribute.
         * @param maxRows The value for maxRows
         */
        @Override
        public Builder maxRows(@Safe int maxRows) {
            checkNotBuilt();
            // Any int is stored as given. The shown code applies no range check, so 0 and negative
            // values pass through to the request.
            this.maxRows = OptionalInt.of(maxRows);
            return this;
        }

        /**
         * Initialize {@code maxStreams} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #maxStreams}.
         */
        @Override
        @JsonSetter(value = "maxStreams", nulls = Nulls.SKIP)
        public Builder maxStreams(@Nonnull @Safe OptionalInt maxStreams) {
            checkNotBuilt();
            // Passing OptionalInt.empty() clears a value set earlier. A JSON null is skipped and
            // leaves the current value.
            this.maxStreams = Preconditions.checkNotNull(maxStreams, "maxStreams cannot be null");
            return this;
        }

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getMaxStreams() maxStreams} attribute.
         * @param maxStreams The value for maxStreams
         */
        @Override
        public Builder maxStreams(@Safe int maxStreams) {
            checkNotBuilt();
            // Any int is stored as given; no range check is applied here.
            this.maxStreams = OptionalInt.of(maxStreams);
            return this;
        }

        /**
         * Initialize {@code disableArrowCompression} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #disableArrowCompression}.
         */
        @Override
        @JsonSetter(value = "disableArrowCompression", nulls = Nulls.SKIP)
        public Builder disableArrowCompression(@Nonnull Optional<@Safe Boolean> disableArrowCompression) {
            checkNotBuilt();
            this.disableArrowCompression = Preconditions.checkNotNull(disableArrowCompression, "disableArrowCompression cannot be null");
            return this;
        }

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getDisableArrowCompression() disableArrowCompression} attribute.
         * @param disableArrowCompression The value for disableArrowCompression
         */
        @Override
        public Builder disableArrowCompression(@Safe boolean disableArrowCompression) {
            checkNotBuilt();
            this.disableArrowCompression = Optional.of(disableArrowCompression);
            return this;
        }

        /**
         * Sets or replaces all elements for {@link SqlExecuteRequestV2#getQueryCapabilities() queryCapabilities} set.
         * @param queryCapabilities The elements to set
         */
        @Override
        @JsonSetter(value = "queryCapabilities", nulls = Nulls.SKIP)
        public Builder queryCapabilities(@Nonnull Iterable<QueryCapability> queryCapabilities) {
            checkNotBuilt();
            // Replaces the whole set. Because it is a set, duplicate capabilities in the input
            // collapse to one.
            this.queryCapabilities = ConjureCollections.newSet(Preconditions.checkNotNull(queryCapabilities, "queryCapabilities cannot be null"));
            return this;
        }

        /**
         * Adds elements to {@link SqlExecuteRequestV2#getQueryCapabilities() queryCapabilities} set.
         * @param queryCapabilities The elements to add
         */
        @Override
        public Builder addAllQueryCapabilities(@Nonnull Iterable<QueryCapability> queryCapabilities) {
            checkNotBuilt();
            // Merges into the existing set; capabilities already present are not added twice.
            ConjureCollections.addAll(this.queryCapabilities, Preconditions.checkNotNull(queryCapabilities, "queryCapabilities cannot be null"));
            return this;
        }

        /**
         * Adds an element to {@link SqlExecuteRequestV2#getQueryCapabilities() queryCapabilities} set.
         * @param queryCapabilities The element to add
         */
        @Override
        public Builder queryCapabilities(QueryCapability queryCapabilities) {
            checkNotBuilt();
            // Adding a capability that is already present leaves the set unchanged.
            this.queryCapabilities.add(queryCapabilities);
            return this;
        }

        /**
         * Initialize {@code attribution} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #attribution}.
         */
        @Override
        @JsonSetter(value = "attribution", nulls = Nulls.SKIP)
        public Builder attribution(@Nonnull Optional<QueryAttribution> attribution) {
            checkNotBuilt();
            this.attribution = Preconditions.checkNotNull(attribution, "attribution cannot be null");
            return this;
        }

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getAttribution() attribution} attribute.
         * @param attribution The value for attribution
         */
        @Override
        public Builder attribution(@Nonnull QueryAttribution attribution) {
            checkNotBuilt();
            this.attribution = Optional.of(Preconditions.checkNotNull(attribution, "attribution cannot be null"));
            return this;
        }

        /**
         * Initialize {@code useFurnace} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #useFurnace}.
         */
        @Override
        @JsonSetter(value = "useFurnace", nulls = Nulls.SKIP)
        public Builder useFurnace(@Nonnull Optional<@Safe Boolean> useFurnace) {
            checkNotBuilt();
            this.useFurnace = Preconditions.checkNotNull(useFurnace, "useFurnace cannot be null");
            return this;
        }

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getUseFurnace() useFurnace} attribute.
         * @param useFurnace The value for useFurnace
         */
        @Override
        public Builder useFurnace(@Safe boolean useFurnace) {
            checkNotBuilt();
            this.useFurnace = Optional.of(useFurnace);
            return this;
        }

        /**
         * Initialize {@code isInPlatformPreview} field to the optional value if present. If not present, unsets the
         * field. This is equivalent to calling {@code #isInPlatformPreview}.
         */
        @Override
        @JsonSetter(value = "isInPlatformPreview", nulls = Nulls.SKIP)
        public Builder isInPlatformPreview(@Nonnull Optional<@Safe Boolean> isInPlatformPreview) {
            checkNotBuilt();
            this.isInPlatformPreview = Preconditions.checkNotNull(isInPlatformPreview, "isInPlatformPreview cannot be null");
            return this;
        }

        /**
         * Initializes the value for the {@link SqlExecuteRequestV2#getIsInPlatformPreview() isInPlatformPreview} attribute.
         * @param isInPlatformPreview The value for isInPlatformPreview
         */
        @Override
        public Builder isInPlatformPreview(@Safe boolean isInPlatformPreview) {
            checkNotBuilt();
            this.isInPlatformPreview = Optional.of(isInPlatformPreview);
            return this;
        }

        /**
         * Creates a {@code SqlExecuteRequestV2} from the collected fields.
         *
         * @throws SafeIllegalArgumentException If any required field has not been set
         */
        @Override
        @CheckReturnValue
        public SqlExecuteRequestV2 build() {
            checkNotBuilt();
            // The flag is set before the constructor runs, so a build that throws because required
            // fields are missing still leaves this builder spent. A retry has to start from a new
            // builder, because any further setter or build call fails in checkNotBuilt.
            _buildInvoked = true;
            return new SqlExecuteRequestV2(
                    query,
                    dialect,
                    serializationProtocol,
                    parameters,
                    fallbackBranchIds,
                    timeout,
                    maxRows,
                    maxStreams,
                    disableArrowCompression,
                    queryCapabilities,
                    attribution,
                    useFurnace,
                    isInPlatformPreview);
        }

        private void checkNotBuilt() {
            // Throws an IllegalStateException-style safe exception. Every mutator calls this
            // first, so a spent builder is never partly modified.
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
