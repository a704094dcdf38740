package latitude.api.column.retyped;

/**
 * The types a column can be retyped to.
 */
public enum ColumnDataType {
    INTEGER,
    LONG,
    FLOAT,
    DOUBLE,
    DECIMAL,
    DATE,
    TIMESTAMP,
    BOOLEAN,
    BINARY,
    STRING,
    SHORT,
    BYTE
}
