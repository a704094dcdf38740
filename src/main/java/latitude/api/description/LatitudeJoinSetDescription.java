/*
 * Describes a set made by joining two child set descriptions, left and right, on matching column
 * lists. The join type, the optional source and target prefixes and the match condition are stored
 * with them. It is an immutable binary tree node built from JSON; visitors reach it through accept
 * and read its parts from the getters. All eight fields take part in equality, hashing and the
 * text form.
 */
package latitude.api.description;

import java.util.Objects;
import java.util.Optional;

import latitude.api.join.JoinType;
import latitude.api.join.LatitudeColumnList;
import latitude.api.join.MatchType;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class LatitudeJoinSetDescription implements LatitudeSetDescription {

    private final LatitudeSetDescription left;
    private final LatitudeSetDescription right;
    /**
     * Paired with rightColumns to say which columns of each side are matched; the two lists are
     * not checked against each other here.
     */
    private final LatitudeColumnList leftColumns;
    private final LatitudeColumnList rightColumns;
    private final JoinType joinType;
    /**
     * Optional prefixes for the two sides; how they are applied is up to the visitor that
     * evaluates the join.
     */
    private final Optional<String> sourcePrefix;
    private final Optional<String> targetPrefix;
    private final MatchType condition;

    /**
     * Stores every argument as passed, with no null checks and no defaults for the Optional
     * prefixes.
     */
    @JsonCreator
    public LatitudeJoinSetDescription(
            @JsonProperty("left") LatitudeSetDescription left,
            @JsonProperty("right") LatitudeSetDescription right,
            @JsonProperty("leftColumns") LatitudeColumnList leftColumns,
            @JsonProperty("rightColumns") LatitudeColumnList rightColumns,
            @JsonProperty("joinType") JoinType joinType,
            @JsonProperty("sourcePrefix") Optional<String> sourcePrefix,
            @JsonProperty("targetPrefix") Optional<String> targetPrefix,
            @JsonProperty("condition") MatchType condition) {
        this.left = left;
        this.right = right;
        this.leftColumns = leftColumns;
        this.rightColumns = rightColumns;
        this.joinType = joinType;
        this.sourcePrefix = sourcePrefix;
        this.targetPrefix = targetPrefix;
        this.condition = condition;
    }

    public LatitudeSetDescription getLeft() {
        return left;
    }

    public LatitudeSetDescription getRight() {
        return right;
    }

    public LatitudeColumnList getLeftColumns() {
        return leftColumns;
    }

    public LatitudeColumnList getRightColumns() {
        return rightColumns;
    }

    public JoinType getJoinType() {
        return joinType;
    }

    public Optional<String> getSourcePrefix() {
        return sourcePrefix;
    }

    public Optional<String> getTargetPrefix() {
        return targetPrefix;
    }

    public MatchType getCondition() {
        return condition;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V mapper) {
        // Dispatches to the visitor's overload for this type, which decides how the two children
        // are evaluated and combined.
        return mapper.visit(this);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                left, right, leftColumns, rightColumns, joinType, sourcePrefix, targetPrefix, condition);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LatitudeJoinSetDescription that = (LatitudeJoinSetDescription) obj;
        // Comparison is positional, so swapping left and right, or their column lists, gives a
        // description that is not equal.
        return Objects.equals(left, that.left)
                && Objects.equals(right, that.right)
                && Objects.equals(leftColumns, that.leftColumns)
                && Objects.equals(rightColumns, that.rightColumns)
                && Objects.equals(joinType, that.joinType)
                && Objects.equals(sourcePrefix, that.sourcePrefix)
                && Objects.equals(targetPrefix, that.targetPrefix)
                && Objects.equals(condition, that.condition);
    }

    @Override
    public String toString() {
        return "LatitudeJoinSetDescription{"
                + "left=" + left
                + ", right=" + right
                + ", leftColumns=" + leftColumns
                + ", rightColumns=" + rightColumns
                + ", joinType=" + joinType
                + ", sourcePrefix=" + sourcePrefix
                + ", targetPrefix=" + targetPrefix
                + ", condition=" + condition
                + '}';
    }
}
