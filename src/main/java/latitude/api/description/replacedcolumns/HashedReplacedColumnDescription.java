/*
 * Records that a named column is replaced by a hashed form under a given hash function.
 * makeColumnInfo wraps the supplied column in a HashedColumnInfoV1 carrying that function. Jackson
 * fills both fields through the constructor. equals and hashCode use both fields, and the hash
 * function type is compared with ==.
 */
package latitude.api.description.replacedcolumns;

import java.util.Objects;

import latitude.api.column.IdentifiableColumn;
import latitude.api.column.hashed.HashFunctionType;
import latitude.api.column.hashed.HashedColumnInfoV1;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The class can be subclassed, but makeColumnInfo and the getters are final. Because equals
 * compares exact classes, a subclass instance never equals an instance of this class.
 */
public class HashedReplacedColumnDescription implements ReplacedColumnDescription {
    private final String columnName;
    private final HashFunctionType hashFunctionType;

    public HashedReplacedColumnDescription(
            @JsonProperty("columnName") String columnName,
            @JsonProperty("hashFunctionType") HashFunctionType hashFunctionType) {
        this.columnName = columnName;
        this.hashFunctionType = hashFunctionType;
    }

    @Override
    public final IdentifiableColumn makeColumnInfo(IdentifiableColumn column) {
        return new HashedColumnInfoV1(column, hashFunctionType);
    }

    @Override
    public final String getColumnName() {
        return columnName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        HashedReplacedColumnDescription that = (HashedReplacedColumnDescription) obj;
        return Objects.equals(columnName, that.columnName) &&
                hashFunctionType == that.hashFunctionType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(columnName, hashFunctionType);
    }

    public final HashFunctionType getHashFunctionType() {
        return hashFunctionType;
    }
}
