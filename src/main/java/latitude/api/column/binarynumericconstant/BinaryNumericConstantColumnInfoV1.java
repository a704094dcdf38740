/*
 * Immutable implementation of the column-with-constant operation that stores the operation, the
 * left column, the Double constant and an optional explicit name. Attributes, typeclasses, join
 * metadata, source tables and group are all taken unchanged from the left column, as the constant
 * contributes none of these. Equality, hashing and toString cover the four stored fields, using
 * the name as stored.
 */
package latitude.api.column.binarynumericconstant;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.binarynumeric.BinaryNumericColumnInfo;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.base.Strings;

public final class BinaryNumericConstantColumnInfoV1 implements BinaryNumericConstantColumnInfo {
    private final BinaryNumericColumnInfo.Operation operation;
    private final ColumnInfo left;
    private final Double right;
    private final String name;

    public BinaryNumericConstantColumnInfoV1(
            @JsonProperty("operation")
                    BinaryNumericColumnInfo.Operation operation,
            @JsonProperty("left") ColumnInfo left,
            @JsonProperty("right") Double right,
            @JsonProperty("name") Optional<String> name) {
        this.operation = operation;
        this.left = left;
        this.right = right;
        // An absent name is stored as null so getName can build one from the parts.
        this.name = name.orElse(null);
    }

    @Override
    public BinaryNumericColumnInfo.Operation getOperation() {
        return operation;
    }

    @Override
    public ColumnInfo getLeft() {
        return left;
    }

    @Override
    public Double getRight() {
        return right;
    }

    @JsonIgnore
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getName() {
        // The constant is appended through Double's string form, so left "price", QUOTIENT and 2.0
        // give "price_divided_by_2.0"; if any part is missing, the stored name, possibly null, is
        // returned.
        if (Strings.isNullOrEmpty(name) && left != null && operation != null && right != null) {
            return left.getName() + "_" + operation.getName() + "_" + right;
        }

        return name;
    }

    @JsonIgnore
    @Override
    public Set<ColumnAttribute> getAttributes() {
        // Delegates straight to the left column, so it needs left to be non-null, which isValid
        // checks but this method does not.
        return left.getAttributes();
    }

    @JsonIgnore
    @Override
    public boolean isValid() {
        // Besides requiring all three parts, this rejects a positive or negative infinite
        // constant, such as the result of 1.0 / 0.
        return getOperation() != null && getLeft() != null && getRight() != null
                && !Double.isInfinite(getRight());
    }

    @JsonIgnore
    @Override
    public List<Typeclass> getTypeclasses() {
        return left.getTypeclasses();
    }

    @JsonIgnore
    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        return left.getJoinMetadataList();
    }

    @JsonIgnore
    @Override
    public List<String> getSourceTables() {
        return left.getSourceTables();
    }

    @JsonIgnore
    @Override
    public String getGroup() {
        return left.getGroup();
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

        BinaryNumericConstantColumnInfoV1 that = (BinaryNumericConstantColumnInfoV1) obj;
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
}
