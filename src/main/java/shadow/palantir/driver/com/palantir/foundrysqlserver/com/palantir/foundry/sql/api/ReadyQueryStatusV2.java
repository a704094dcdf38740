/*
 * Immutable readiness result for a query, holding two flags (deterministic and ordered), a
 * QueryIdV2 and a list of TicketInfo, mapped to and from JSON through DefaultBuilder. The
 * constructor checks the reference fields for null. The two primitive flags have no null state, so
 * the builder tracks whether each was set and checks this in build(). The staged interfaces
 * require deterministic, ordered and queryId in that order; after that, tickets may be replaced,
 * appended to or left empty. The type and its toString are marked @DoNotLog, and toString prints
 * every field.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.DoNotLog;
import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSetter;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.Nulls;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.errorprone.annotations.CheckReturnValue;
import shadow.palantir.driver.com.palantir.conjure.java.lib.internal.ConjureCollections;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

@DoNotLog
@JsonDeserialize(builder = ReadyQueryStatusV2.DefaultBuilder.class)
public final class ReadyQueryStatusV2 {
    private final boolean deterministic;

    private final boolean ordered;

    private final QueryIdV2 queryId;

    /**
     * Holds an unmodifiable view over the builder's list. It stays fixed because the builder
     * refuses every call once build() has run.
     */
    private final List<TicketInfo> tickets;

    private int memoizedHashCode;

    private ReadyQueryStatusV2(boolean deterministic, boolean ordered, QueryIdV2 queryId, List<TicketInfo> tickets) {
        validateFields(queryId, tickets);
        this.deterministic = deterministic;
        this.ordered = ordered;
        this.queryId = queryId;
        // Collections.unmodifiableList wraps rather than copies. Callers of getTickets() get
        // UnsupportedOperationException if they try to modify it.
        this.tickets = Collections.unmodifiableList(tickets);
    }

    @JsonProperty("deterministic")
    @Safe
    public boolean getDeterministic() {
        return deterministic;
    }

    @JsonProperty("ordered")
    @Safe
    public boolean getOrdered() {
        return ordered;
    }

    @JsonProperty("queryId")
    public QueryIdV2 getQueryId() {
        return queryId;
    }

    @JsonProperty("tickets")
    public List<TicketInfo> getTickets() {
        return tickets;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other
                || (other instanceof ReadyQueryStatusV2 && equalTo((ReadyQueryStatusV2) other));
    }

    private boolean equalTo(ReadyQueryStatusV2 other) {
        // short circuit if memoized hashCodes are not equal
        if (this.memoizedHashCode != 0
                && other.memoizedHashCode != 0
                && this.memoizedHashCode != other.memoizedHashCode) {
            // Taken only when both cached hashes exist and differ; otherwise the fields decide.
            return false;
        }
        // The primitive flags are compared first because they are cheapest, then the object
        // fields.
        return deterministic == other.deterministic
                && ordered == other.ordered
                && queryId.equals(other.queryId)
                && tickets.equals(other.tickets);
    }

    @Override
    public int hashCode() {
        int h = memoizedHashCode;
        if (h == 0) {
            // Boolean.hashCode gives 1231 for true and 1237 for false; e.g. deterministic true and
            // ordered false give (1*31+1231)*31+1237 = 40359 before queryId and tickets are folded
            // in.
            h = 1;
            h = h * 31 + Boolean.hashCode(deterministic);
            h = h * 31 + Boolean.hashCode(ordered);
            h = h * 31 + queryId.hashCode();
            h = h * 31 + tickets.hashCode();
            memoizedHashCode = h;
        }
        return h;
    }

    @Override
    @DoNotLog
    public String toString() {
        return "ReadyQueryStatusV2{" + "deterministic: "
                + deterministic
                + ", ordered: "
                + ordered
                + ", queryId: "
                + queryId
                + ", tickets: "
                + tickets
                + "}";
    }

    /**
     * Only queryId and tickets are checked here because booleans cannot be null. Whether the flags
     * were set is checked in the builder instead.
     */
    private static void validateFields(QueryIdV2 queryId, List<TicketInfo> tickets) {
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, queryId, "queryId");
        missingFields = addFieldIfMissing(missingFields, tickets, "tickets");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set",
                    SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                missingFields = new ArrayList<>(2);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    public static DeterministicStageBuilder builder() {
        return new ReadyQueryStatusV2.DefaultBuilder();
    }

    public interface DeterministicStageBuilder {
        OrderedStageBuilder deterministic(@Nonnull @Safe boolean deterministic);

        ReadyQueryStatusV2.Builder from(ReadyQueryStatusV2 other);
    }

    public interface OrderedStageBuilder {
        QueryIdStageBuilder ordered(@Nonnull @Safe boolean ordered);
    }

    public interface QueryIdStageBuilder {
        Completed_StageBuilder queryId(@Nonnull QueryIdV2 queryId);
    }

    /**
     * Last stage. Tickets is optional and may be set or extended any number of times before
     * build().
     */
    public interface Completed_StageBuilder {
        @CheckReturnValue
        ReadyQueryStatusV2 build();

        Completed_StageBuilder tickets(@Nonnull Iterable<TicketInfo> tickets);

        Completed_StageBuilder addAllTickets(@Nonnull Iterable<TicketInfo> tickets);

        /**
         * Despite sharing a name with the replacing Iterable overload, this one appends a single
         * element.
         */
        Completed_StageBuilder tickets(TicketInfo tickets);
    }

    public interface Builder
            extends DeterministicStageBuilder, OrderedStageBuilder, QueryIdStageBuilder, Completed_StageBuilder {
        @Override
        Builder deterministic(@Nonnull @Safe boolean deterministic);

        @Override
        Builder from(ReadyQueryStatusV2 other);

        @Override
        Builder ordered(@Nonnull @Safe boolean ordered);

        @Override
        Builder queryId(@Nonnull QueryIdV2 queryId);

        @Override
        @CheckReturnValue
        ReadyQueryStatusV2 build();

        @Override
        Builder tickets(@Nonnull Iterable<TicketInfo> tickets);

        @Override
        Builder addAllTickets(@Nonnull Iterable<TicketInfo> tickets);

        @Override
        Builder tickets(TicketInfo tickets);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class DefaultBuilder implements Builder {
        @Safe
        private boolean deterministic;

        @Safe
        private boolean ordered;

        private QueryIdV2 queryId;

        /**
         * Starts empty, so a missing tickets property, or a null one skipped by Nulls.SKIP, yields
         * an empty list.
         */
        private List<TicketInfo> tickets = ConjureCollections.newList();

        boolean _buildInvoked;

        /**
         * Needed because a boolean field defaults to false, which would otherwise be
         * indistinguishable from an explicit false; build() fails if either flag was never set.
         */
        private boolean _deterministicInitialized = false;

        private boolean _orderedInitialized = false;

        private DefaultBuilder() {}

        @Override
        public Builder from(ReadyQueryStatusV2 other) {
            checkNotBuilt();
            deterministic(other.getDeterministic());
            ordered(other.getOrdered());
            queryId(other.getQueryId());
            // Uses the replacing overload, so any tickets already added to this builder are
            // discarded in favour of other's list.
            tickets(other.getTickets());
            return this;
        }

        /**
         * Initializes the value for the {@link ReadyQueryStatusV2#getDeterministic() deterministic} attribute.
         */
        @Override
        @JsonSetter("deterministic")
        public Builder deterministic(@Safe boolean deterministic) {
            checkNotBuilt();
            // Records initialization even when the value is false.
            this.deterministic = deterministic;
            _deterministicInitialized = true;
            return this;
        }

        /**
         * Initializes the value for the {@link ReadyQueryStatusV2#getOrdered() ordered} attribute.
         */
        @Override
        @JsonSetter("ordered")
        public Builder ordered(@Safe boolean ordered) {
            checkNotBuilt();
            this.ordered = ordered;
            _orderedInitialized = true;
            return this;
        }

        /**
         * Initializes the value for the {@link ReadyQueryStatusV2#getQueryId() queryId} attribute.
         */
        @Override
        @JsonSetter("queryId")
        public Builder queryId(@Nonnull QueryIdV2 queryId) {
            checkNotBuilt();
            this.queryId = Preconditions.checkNotNull(queryId, "queryId cannot be null");
            return this;
        }

        /**
         * Sets or replaces all elements for {@link ReadyQueryStatusV2#getTickets() tickets}.
         *
         * @param tickets elements to set
         */
        @Override
        @JsonSetter(value = "tickets", nulls = Nulls.SKIP)
        public Builder tickets(@Nonnull Iterable<TicketInfo> tickets) {
            checkNotBuilt();
            // Replaces the whole list instead of appending to it.
            this.tickets = ConjureCollections.newList(Preconditions.checkNotNull(tickets, "tickets cannot be null"));
            return this;
        }

        /**
         * Adds elements to {@link ReadyQueryStatusV2#getTickets() tickets}.
         *
         * @param tickets elements to add
         */
        @Override
        public Builder addAllTickets(@Nonnull Iterable<TicketInfo> tickets) {
            checkNotBuilt();
            // Appends into the existing list, so calls accumulate; e.g. tickets(a) followed by
            // addAllTickets([b, c]) leaves [a, b, c].
            ConjureCollections.addAll(
                    this.tickets, Preconditions.checkNotNull(tickets, "tickets cannot be null"));
            return this;
        }

        /**
         * Adds one element to {@link ReadyQueryStatusV2#getTickets() tickets}.
         *
         * @param tickets element to add
         */
        @Override
        public Builder tickets(TicketInfo tickets) {
            checkNotBuilt();
            // Appends the single element exactly as given.
            this.tickets.add(tickets);
            return this;
        }

        /**
         * Mirrors validateFields for the primitives and reports every unset flag at once; e.g. if
         * neither flag was set, missingFields is [deterministic, ordered].
         */
        private void validatePrimitiveFieldsHaveBeenInitialized() {
            List<String> missingFields = null;
            missingFields = addFieldIfMissing(missingFields, _deterministicInitialized, "deterministic");
            missingFields = addFieldIfMissing(missingFields, _orderedInitialized, "ordered");
            if (missingFields != null) {
                throw new SafeIllegalArgumentException(
                        "Some required fields have not been set",
                        SafeArg.of("missingFields", missingFields));
            }
        }

        /**
         * Boolean overload of the outer helper: a field counts as missing when its flag was never
         * set, rather than when a value is null.
         */
        private static List<String> addFieldIfMissing(List<String> prev, boolean initialized, String fieldName) {
            List<String> missingFields = prev;
            if (!initialized) {
                if (missingFields == null) {
                    missingFields = new ArrayList<>(2);
                }
                missingFields.add(fieldName);
            }
            return missingFields;
        }

        @Override
        @CheckReturnValue
        public ReadyQueryStatusV2 build() {
            checkNotBuilt();
            _buildInvoked = true;
            // Runs after _buildInvoked is set, so a failed build still locks the builder. The
            // constructor then checks queryId and tickets.
            validatePrimitiveFieldsHaveBeenInitialized();
            return new ReadyQueryStatusV2(deterministic, ordered, queryId, tickets);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
