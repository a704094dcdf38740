package latitude.api.column;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * A derived column together with the method that derived it.
 */
@JsonDeserialize(as = ColumnInfoContainerV1.class)
public interface ColumnInfoContainer {

    DerivedColumnInfo getColumnInfo();

    DerivedColumnMethod getMethod();

    /**
     * One constant per kind of derived column.
     */
    enum DerivedColumnMethod {
        BINARY_NUMERIC,
        BINARY_NUMERIC_CONSTANT,
        CONSTANT,
        EXPRESSION,
        GEOHASH,
        HASHED,
        IP_ADDRESS_BUCKET,
        NUMERIC_RANGE_BUCKET,
        PARSED_DATE,
        PARSED_DATE_TIME,
        PARSED_NUMBER,
        RENAMED,
        RESOLVING,
        RETYPED,
        SHIFTING,
        TIME_BUCKET,
        WINDOW_FUNCTION
    }
}
