/*
 * Holds a DerivedColumnInfo together with a DerivedColumnMethod. Jackson builds it from the
 * "columnInfo" and "method" properties, and it compares by value over both fields, so it can serve
 * as a map key or set member.
 */
package latitude.api.column;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class ColumnInfoContainerV1 implements ColumnInfoContainer {

    private DerivedColumnInfo columnInfo;
    private DerivedColumnMethod method;

    /**
     * Jackson calls this constructor through the property names. No field is checked, so either
     * one may be null.
     */
    public ColumnInfoContainerV1(
            @JsonProperty("columnInfo") DerivedColumnInfo columnInfo,
            @JsonProperty("method") DerivedColumnMethod method) {
        this.columnInfo = columnInfo;
        this.method = method;
    }

    @Override
    public DerivedColumnInfo getColumnInfo() {
        return columnInfo;
    }

    @Override
    public DerivedColumnMethod getMethod() {
        return method;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Null fields hash as 0, matching equals, which treats two null columnInfo values as
        // equal. With both fields null, the result is 31 * (31 * 1 + 0) + 0 = 961.
        result = prime * result + ((columnInfo == null) ? 0 : columnInfo.hashCode());
        result = prime * result + ((method == null) ? 0 : method.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing exact classes instead of using instanceof means only another
        // ColumnInfoContainerV1 can be equal to this one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ColumnInfoContainerV1 other = (ColumnInfoContainerV1) obj;
        if (columnInfo == null) {
            if (other.columnInfo != null) {
                return false;
            }
        } else if (!columnInfo.equals(other.columnInfo)) {
            return false;
        }
        if (method != other.method) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ColumnInfoContainerV1 [columnInfo=" + columnInfo + ", method=" + method + "]";
    }
}
