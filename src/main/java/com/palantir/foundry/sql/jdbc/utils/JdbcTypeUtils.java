/*
 * Three switches over the field type's kind give the JDBC type code, the type name and the Java
 * class name. They must agree with how the result set reads values: arrays, maps and structs map
 * to VARCHAR and String because the row getters return them as strings.
 * foundryFieldsToColumnMetadata builds getColumns rows from a field list using the type-code and
 * type-name functions. It wraps those rows in a result set laid out by COLUMNS_COLUMNS, so every
 * row's values must keep that column order and count.
 */
package com.palantir.foundry.sql.jdbc.utils;

import com.palantir.foundry.sql.driver.results.DriverRow;
import com.palantir.foundry.sql.driver.results.GenericDriverRow;
import com.palantir.foundry.sql.jdbc.results.FoundryJdbcResultSet;

import java.math.BigDecimal;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldType;

/**
 * Maps the server's field types to JDBC types, type names and Java classes. Arrays, maps and
 * structs are read as strings, so they are reported as VARCHAR.
 */
public final class JdbcTypeUtils {

    /** The column layout of DatabaseMetaData.getColumns, in order. */
    private static final ImmutableList<FoundryFieldSchema> COLUMNS_COLUMNS = ImmutableList.of(
            col("TABLE_CAT", FoundryFieldType.STRING),
            col("TABLE_SCHEM", FoundryFieldType.STRING),
            col("TABLE_NAME", FoundryFieldType.STRING),
            col("COLUMN_NAME", FoundryFieldType.STRING),
            col("DATA_TYPE", FoundryFieldType.INTEGER),
            col("TYPE_NAME", FoundryFieldType.STRING),
            col("COLUMN_SIZE", FoundryFieldType.INTEGER),
            col("BUFFER_LENGTH", FoundryFieldType.INTEGER),
            col("DECIMAL_DIGITS", FoundryFieldType.INTEGER),
            col("NUM_PREC_RADIX", FoundryFieldType.INTEGER),
            col("NULLABLE", FoundryFieldType.INTEGER),
            col("REMARKS", FoundryFieldType.STRING),
            col("COLUMN_DEF", FoundryFieldType.STRING),
            col("SQL_DATA_TYPE", FoundryFieldType.INTEGER),
            col("SQL_DATETIME_SUB", FoundryFieldType.INTEGER),
            col("CHAR_OCTET_LENGTH", FoundryFieldType.INTEGER),
            col("ORDINAL_POSITION", FoundryFieldType.INTEGER),
            col("IS_NULLABLE", FoundryFieldType.STRING),
            col("SCOPE_CATALOG", FoundryFieldType.STRING),
            col("SCOPE_SCHEMA", FoundryFieldType.STRING),
            col("SCOPE_TABLE", FoundryFieldType.STRING),
            col("SOURCE_DATA_TYPE", FoundryFieldType.SHORT),
            col("IS_AUTOINCREMENT", FoundryFieldType.STRING),
            col("IS_GENERATEDCOLUMN", FoundryFieldType.STRING));

    private JdbcTypeUtils() {}

    public static int jdbcTypeForFoundryFieldSchema(FoundryFieldSchema field) {
        // Switches on the enum kind of the field type. Kinds not listed fall through to OTHER,
        // just as they get Object in jdbcClassNameForFoundryFieldSchema.
        switch (field.getType().get()) {
            case BINARY:
                return Types.BINARY;
            case BOOLEAN:
                return Types.BOOLEAN;
            case BYTE:
                // Integer kinds map by width: BYTE to TINYINT, SHORT to SMALLINT, INTEGER to
                // INTEGER and LONG to BIGINT.
                return Types.TINYINT;
            case DATE:
                return Types.DATE;
            case DECIMAL:
                return Types.DECIMAL;
            case DOUBLE:
                return Types.DOUBLE;
            case FLOAT:
                return Types.FLOAT;
            case INTEGER:
                return Types.INTEGER;
            case LONG:
                return Types.BIGINT;
            case SHORT:
                return Types.SMALLINT;
            case TIMESTAMP:
                return Types.TIMESTAMP;
            case STRING:
            case ARRAY:
            case MAP:
            case STRUCT:
                // These four share VARCHAR because the result set reads arrays, maps and structs
                // as strings; keep this in step with the String class below.
                return Types.VARCHAR;
            default:
                return Types.OTHER;
        }
    }

    /**
     * The server's own name for the type, e.g. LONG or ARRAY; a decimal carries its precision and
     * scale when the schema gives them.
     */
    public static String typeNameForFoundryFieldSchema(FoundryFieldSchema field) {
        String typeName = field.getType().toString();
        // Precision alone decides the suffix. A DECIMAL with precision 10 and scale 2 gets (10,2)
        // appended, precision 10 without a scale gets (10,0), and no precision leaves the bare
        // name even if a scale is set.
        if (field.getType().equals(FoundryFieldType.DECIMAL) && field.getPrecision().isPresent()) {
            return String.format("%s(%d,%d)", typeName, field.getPrecision().get(), field.getScale().orElse(0));
        }
        return typeName;
    }

    /** The class of the values ResultSet.getObject returns for the type. */
    public static String jdbcClassNameForFoundryFieldSchema(FoundryFieldType type) {
        switch (type.get()) {
            case BINARY:
                // byte[].class.getName() is the JVM binary name [B, the form Class.forName
                // accepts.
                return byte[].class.getName();
            case BOOLEAN:
                return Boolean.class.getName();
            case BYTE:
                return Byte.class.getName();
            case DATE:
                // java.sql.Date and Timestamp match the values getSqlDate and getSqlTimestamp
                // return for these kinds.
                return Date.class.getName();
            case DECIMAL:
                return BigDecimal.class.getName();
            case DOUBLE:
                return Double.class.getName();
            case FLOAT:
                return Float.class.getName();
            case INTEGER:
                return Integer.class.getName();
            case LONG:
                return Long.class.getName();
            case SHORT:
                return Short.class.getName();
            case TIMESTAMP:
                return Timestamp.class.getName();
            case STRING:
            case ARRAY:
            case MAP:
            case STRUCT:
                return String.class.getName();
            default:
                return Object.class.getName();
        }
    }

    /**
     * One getColumns row per field, with positions from 1 in the order given. Sizes are the
     * precision for decimals and absent otherwise.
     */
    public static ResultSet foundryFieldsToColumnMetadata(
            Optional<String> catalog, Optional<String> schema, String table, List<FoundryFieldSchema> fields) {
        // One row per field, so an empty field list yields a result set with no rows.
        List<DriverRow> rows = new ArrayList<>(fields.size());
        for (int i = 0; i < fields.size(); i++) {
            FoundryFieldSchema field = fields.get(i);
            // Only decimals carry a size and digit count. Every other kind leaves COLUMN_SIZE and
            // DECIMAL_DIGITS null, and so does a decimal that lacks a precision or scale.
            boolean decimal = field.getType().equals(FoundryFieldType.DECIMAL);
            // Values are positional and must match COLUMNS_COLUMNS one for one, 24 in all, and an
            // absent catalog or schema becomes null. Take the fields id, a non-nullable LONG, and
            // price, a nullable DECIMAL with precision 10 and scale 2. id gets BIGINT, ordinal 1,
            // columnNoNulls and NO. price gets DECIMAL, size 10, digits 2, ordinal 2,
            // columnNullable and YES.
            rows.add(GenericDriverRow.of(
                    catalog.orElse(null),
                    schema.orElse(null),
                    table,
                    field.getName().orElse(null),
                    jdbcTypeForFoundryFieldSchema(field),
                    typeNameForFoundryFieldSchema(field),
                    decimal ? field.getPrecision().orElse(null) : null, // COLUMN_SIZE
                    null, // BUFFER_LENGTH
                    decimal ? field.getScale().orElse(null) : null, // DECIMAL_DIGITS
                    10, // NUM_PREC_RADIX
                    field.getNullable() ? DatabaseMetaData.columnNullable : DatabaseMetaData.columnNoNulls,
                    null, // REMARKS
                    null, // COLUMN_DEF
                    null, // SQL_DATA_TYPE
                    null, // SQL_DATETIME_SUB
                    null, // CHAR_OCTET_LENGTH
                    i + 1, // ORDINAL_POSITION
                    field.getNullable() ? "YES" : "NO",
                    null, // SCOPE_CATALOG
                    null, // SCOPE_SCHEMA
                    null, // SCOPE_TABLE
                    null, // SOURCE_DATA_TYPE
                    "NO", // IS_AUTOINCREMENT
                    "NO")); // IS_GENERATEDCOLUMN
        }
        return FoundryJdbcResultSet.of(COLUMNS_COLUMNS, rows);
    }

    private static FoundryFieldSchema col(String name, FoundryFieldType type) {
        // Every metadata column is nullable because many of the row values here are null.
        return FoundryFieldSchema.builder().type(type).name(name).nullable(true).build();
    }
}
