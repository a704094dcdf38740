/*
 * Holds an immutable, JSON-mapped pairing of a primary key table and column with a foreign key
 * table and column, plus a direction, and creates it through a staged builder. Callers start at
 * builder(), whose return types force primaryKeyTable, foreignKeyTable, primaryKeyColumnName,
 * foreignKeyColumnName and direction to be set in that order before build() is reachable, while
 * from() leads straight to the full Builder for copying. Jackson deserializes through
 * DefaultBuilder, and build() hands the collected values to the private constructor, which rejects
 * any null. Instances cache their hash code, and equality uses that cache as a quick inequality
 * check.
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
 * Describes a foreign key relation, linking a primary key table and column with a foreign key table and column.
 */
@Unsafe
@JsonDeserialize(builder = ForeignKeyRelation.DefaultBuilder.class)
public final class ForeignKeyRelation {
    private final TableInfoV2 primaryKeyTable;

    private final TableInfoV2 foreignKeyTable;

    private final String primaryKeyColumnName;

    private final String foreignKeyColumnName;

    private final ForeignKeyRelationDirection direction;

    /**
     * Cached result of hashCode(), written lazily; 0 means not yet computed, so a relation whose
     * real hash is 0 recomputes it on every call.
     */
    private int memoizedHashCode;

    private ForeignKeyRelation(
            TableInfoV2 primaryKeyTable,
            TableInfoV2 foreignKeyTable,
            String primaryKeyColumnName,
            String foreignKeyColumnName,
            ForeignKeyRelationDirection direction) {
        // Runs before any assignment, so no incomplete instance is ever created;
        // DefaultBuilder.build() passes its fields straight through, so a builder filled from JSON
        // that lacks a property still has a null field and fails here.
        validateFields(primaryKeyTable, foreignKeyTable, primaryKeyColumnName, foreignKeyColumnName, direction);
        this.primaryKeyTable = primaryKeyTable;
        this.foreignKeyTable = foreignKeyTable;
        this.primaryKeyColumnName = primaryKeyColumnName;
        this.foreignKeyColumnName = foreignKeyColumnName;
        this.direction = direction;
    }

    @JsonProperty("primaryKeyTable")
    public TableInfoV2 getPrimaryKeyTable() {
        return primaryKeyTable;
    }

    @JsonProperty("foreignKeyTable")
    public TableInfoV2 getForeignKeyTable() {
        return foreignKeyTable;
    }

    /**
     * The column name of the primary key column used in the foreign key relationship.
     */
    @JsonProperty("primaryKeyColumnName")
    @Unsafe
    public String getPrimaryKeyColumnName() {
        return primaryKeyColumnName;
    }

    /**
     * The column name of the foreign key column used in the foreign key relationship.
     */
    @JsonProperty("foreignKeyColumnName")
    @Unsafe
    public String getForeignKeyColumnName() {
        return foreignKeyColumnName;
    }

    @JsonProperty("direction")
    public ForeignKeyRelationDirection getDirection() {
        return direction;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof ForeignKeyRelation && equalTo((ForeignKeyRelation) other));
    }

    private boolean equalTo(ForeignKeyRelation other) {
        // differing memoized hash codes (when both are computed) mean the instances cannot be equal
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0 && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        // None of these fields can be null because the constructor rejects nulls, so each equals
        // call is made on a real value.
        return primaryKeyTable.equals(other.primaryKeyTable)
                && foreignKeyTable.equals(other.foreignKeyTable)
                && primaryKeyColumnName.equals(other.primaryKeyColumnName)
                && foreignKeyColumnName.equals(other.foreignKeyColumnName)
                && direction.equals(other.direction);
    }

    @Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            // Folds the five fields with the 31 multiplier in declaration order, starting from 1;
            // reordering these lines changes every hash.
            int hash = 1;
            hash = 31 * hash + primaryKeyTable.hashCode();
            hash = 31 * hash + foreignKeyTable.hashCode();
            hash = 31 * hash + primaryKeyColumnName.hashCode();
            hash = 31 * hash + foreignKeyColumnName.hashCode();
            hash = 31 * hash + direction.hashCode();
            result = hash;
            // Concurrent callers may each compute and store the same value, since every input is a
            // final field.
            memoizedHashCode = result;
        }
        return result;
    }

    @Unsafe
    @Override
    public String toString() {
        return "ForeignKeyRelation{"
                + "primaryKeyTable: " + primaryKeyTable
                + ", foreignKeyTable: " + foreignKeyTable
                + ", primaryKeyColumnName: " + primaryKeyColumnName
                + ", foreignKeyColumnName: " + foreignKeyColumnName
                + ", direction: " + direction
                + "}";
    }

    private static void validateFields(
            TableInfoV2 primaryKeyTable,
            TableInfoV2 foreignKeyTable,
            String primaryKeyColumnName,
            String foreignKeyColumnName,
            ForeignKeyRelationDirection direction) {
        // Starts null so the all-present path allocates nothing; addFieldIfMissing creates the
        // list on the first null. Example: if only primaryKeyTable and direction were set, the
        // exception lists [foreignKeyTable, primaryKeyColumnName, foreignKeyColumnName] in this
        // call order.
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, primaryKeyTable, "primaryKeyTable");
        missingFields = addFieldIfMissing(missingFields, foreignKeyTable, "foreignKeyTable");
        missingFields = addFieldIfMissing(missingFields, primaryKeyColumnName, "primaryKeyColumnName");
        missingFields = addFieldIfMissing(missingFields, foreignKeyColumnName, "foreignKeyColumnName");
        missingFields = addFieldIfMissing(missingFields, direction, "direction");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    /**
     * Returns prev unchanged for a non-null value, otherwise appends fieldName, creating a list
     * sized for all five fields when prev was null; callers must reassign the result.
     */
    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                missingFields = new ArrayList<>(5);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    /**
     * Exposes only the first stage, so code must call the setters in order; the object behind it
     * is a full DefaultBuilder.
     */
    public static PrimaryKeyTableStageBuilder builder() {
        return new DefaultBuilder();
    }

    public interface PrimaryKeyTableStageBuilder {
        ForeignKeyTableStageBuilder primaryKeyTable(@Nonnull TableInfoV2 primaryKeyTable);

        /**
         * Copy entry point: fills all five fields from an existing relation and returns the
         * unstaged Builder, so any field can then be overwritten before build().
         */
        Builder from(ForeignKeyRelation other);
    }

    public interface ForeignKeyTableStageBuilder {
        PrimaryKeyColumnNameStageBuilder foreignKeyTable(@Nonnull TableInfoV2 foreignKeyTable);
    }

    public interface PrimaryKeyColumnNameStageBuilder {
        ForeignKeyColumnNameStageBuilder primaryKeyColumnName(@Nonnull @Unsafe String primaryKeyColumnName);
    }

    public interface ForeignKeyColumnNameStageBuilder {
        DirectionStageBuilder foreignKeyColumnName(@Nonnull @Unsafe String foreignKeyColumnName);
    }

    public interface DirectionStageBuilder {
        Completed_StageBuilder direction(@Nonnull ForeignKeyRelationDirection direction);
    }

    public interface Completed_StageBuilder {
        @CheckReturnValue
        ForeignKeyRelation build();
    }

    /**
     * Unstaged view joining every stage; each setter returns Builder itself, so once it is reached
     * any setter can be called in any order, and repeatedly, with the last value kept.
     */
    public interface Builder
            extends PrimaryKeyTableStageBuilder,
                    ForeignKeyTableStageBuilder,
                    PrimaryKeyColumnNameStageBuilder,
                    ForeignKeyColumnNameStageBuilder,
                    DirectionStageBuilder,
                    Completed_StageBuilder {
        @Override
        Builder primaryKeyTable(@Nonnull TableInfoV2 primaryKeyTable);

        @Override
        Builder from(ForeignKeyRelation other);

        @Override
        Builder foreignKeyTable(@Nonnull TableInfoV2 foreignKeyTable);

        @Override
        Builder primaryKeyColumnName(@Nonnull @Unsafe String primaryKeyColumnName);

        @Override
        Builder foreignKeyColumnName(@Nonnull @Unsafe String foreignKeyColumnName);

        @Override
        Builder direction(@Nonnull ForeignKeyRelationDirection direction);

        @Override
        @CheckReturnValue
        ForeignKeyRelation build();
    }

    /**
     * Mutable, single-use accumulator behind every stage interface; ignoreUnknown lets JSON carry
     * extra properties without failing, while absent properties leave fields null for
     * validateFields to report.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class DefaultBuilder implements Builder {
        private TableInfoV2 primaryKeyTable;

        private TableInfoV2 foreignKeyTable;

        @Unsafe
        private String primaryKeyColumnName;

        @Unsafe
        private String foreignKeyColumnName;

        private ForeignKeyRelationDirection direction;

        /**
         * Set by build(); every later setter, from() or build() call fails checkNotBuilt, so one
         * builder yields at most one relation.
         */
        boolean _buildInvoked;

        private DefaultBuilder() {}

        @Override
        public Builder from(ForeignKeyRelation other) {
            checkNotBuilt();
            primaryKeyTable(other.getPrimaryKeyTable());
            foreignKeyTable(other.getForeignKeyTable());
            primaryKeyColumnName(other.getPrimaryKeyColumnName());
            foreignKeyColumnName(other.getForeignKeyColumnName());
            direction(other.getDirection());
            return this;
        }

        @Override
        @JsonSetter("primaryKeyTable")
        public Builder primaryKeyTable(@Nonnull TableInfoV2 primaryKeyTable) {
            checkNotBuilt();
            // Rejects null at once, so a field can only be null at build() if its setter was never
            // called.
            this.primaryKeyTable =
                    Preconditions.checkNotNull(primaryKeyTable, "primaryKeyTable cannot be null");
            return this;
        }

        @Override
        @JsonSetter("foreignKeyTable")
        public Builder foreignKeyTable(@Nonnull TableInfoV2 foreignKeyTable) {
            checkNotBuilt();
            this.foreignKeyTable =
                    Preconditions.checkNotNull(foreignKeyTable, "foreignKeyTable cannot be null");
            return this;
        }

        @Override
        @JsonSetter("primaryKeyColumnName")
        public Builder primaryKeyColumnName(@Nonnull @Unsafe String primaryKeyColumnName) {
            checkNotBuilt();
            this.primaryKeyColumnName =
                    Preconditions.checkNotNull(primaryKeyColumnName, "primaryKeyColumnName cannot be null");
            return this;
        }

        @Override
        @JsonSetter("foreignKeyColumnName")
        public Builder foreignKeyColumnName(@Nonnull @Unsafe String foreignKeyColumnName) {
            checkNotBuilt();
            this.foreignKeyColumnName =
                    Preconditions.checkNotNull(foreignKeyColumnName, "foreignKeyColumnName cannot be null");
            return this;
        }

        @Override
        @JsonSetter("direction")
        public Builder direction(@Nonnull ForeignKeyRelationDirection direction) {
            checkNotBuilt();
            this.direction = Preconditions.checkNotNull(direction, "direction cannot be null");
            return this;
        }

        @Override
        @CheckReturnValue
        public ForeignKeyRelation build() {
            checkNotBuilt();
            // Set before construction, so even when validateFields throws, the builder cannot be
            // retried and must be replaced.
            _buildInvoked = true;
            return new ForeignKeyRelation(
                    primaryKeyTable,
                    foreignKeyTable,
                    primaryKeyColumnName,
                    foreignKeyColumnName,
                    direction);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
