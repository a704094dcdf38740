/*
 * Immutable implementation of the binary numeric column that stores the operation, both operand
 * columns and an optional explicit name. Its derived properties come from the operands: the name
 * falls back to a left_op_right string, attributes are the intersection of both sides, source
 * tables are the two sides' lists joined, and the group survives only when both sides agree.
 * Equality, hashing and toString use the four stored fields, with the name as stored rather than
 * as derived.
 */
package latitude.api.column.binarynumeric;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.ColumnInfoContainer;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.base.Strings;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.common.collect.Sets;

public final class BinaryNumericColumnInfoV1 implements BinaryNumericColumnInfo {
    private final Operation operation;
    private final ColumnInfo left;
    private final ColumnInfo right;
    private final String name;

    /**
     * The "method" property is bound to a parameter only to be discarded; an absent name is kept
     * as null so getName can build a default.
     */
    public BinaryNumericColumnInfoV1(
            @JsonProperty("operation") Operation operation,
            @JsonProperty("left") ColumnInfo left,
            @JsonProperty("right") ColumnInfo right,
            @JsonProperty("method") Optional<ColumnInfoContainer.DerivedColumnMethod> _ignored,
            @JsonProperty("name") Optional<String> name) {
        this.operation = operation;
        this.left = left;
        this.right = right;
        this.name = name.orElse(null);
    }

    @Override
    public Operation getOperation() {
        return operation;
    }

    @Override
    public ColumnInfo getLeft() {
        return left;
    }

    @Override
    public ColumnInfo getRight() {
        return right;
    }

    @JsonIgnore
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getName() {
        // An empty or missing name is replaced only when all three parts exist, e.g. left "a", SUM
        // and right "b" give "a_plus_b"; otherwise the stored value, possibly null, is returned.
        if (Strings.isNullOrEmpty(name) && left != null && right != null && operation != null) {
            return left.getName() + "_" + operation.getName() + "_" + right.getName();
        }
        return name;
    }

    @JsonIgnore
    @Override
    public Set<ColumnAttribute> getAttributes() {
        // With both operands present the result is Guava's intersection view, so left {NUMERIC,
        // SUMMABLE} and right {NUMERIC} give {NUMERIC}. With one operand missing, the other's set
        // is returned unchanged, and with neither present a new empty set is returned.
        if (left != null && right != null) {
            return Sets.intersection(left.getAttributes(), right.getAttributes());
        }

        if (left != null) {
            return left.getAttributes();
        }

        if (right != null) {
            return right.getAttributes();
        }

        return new HashSet<>();
    }

    @JsonIgnore
    @Override
    public List<Typeclass> getTypeclasses() {
        return Collections.emptyList();
    }

    @JsonIgnore
    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        return Collections.emptyList();
    }

    @JsonIgnore
    @Override
    public List<String> getSourceTables() {
        // Left tables come before right ones and duplicates are kept; both operands must be
        // non-null here, unlike in getAttributes.
        return ImmutableList.<String>builder().addAll(left.getSourceTables())
                .addAll(right.getSourceTables()).build();
    }

    @JsonIgnore
    @Override
    public String getGroup() {
        // Returns the shared group when the two sides match, including when both are null;
        // differing groups give null.
        return Objects.equals(left.getGroup(), right.getGroup()) ? left.getGroup() : null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(operation, left, right, name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        BinaryNumericColumnInfoV1 that = (BinaryNumericColumnInfoV1) obj;
        return Objects.equals(operation, that.operation)
                && Objects.equals(left, that.left)
                && Objects.equals(right, that.right)
                && Objects.equals(name, that.name);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("operation", operation)
                .add("left", left)
                .add("right", right)
                .add("name", name)
                .toString();
    }

    @Override
    public boolean isValid() {
        return getOperation() != null && getLeft() != null && getRight() != null;
    }
}
