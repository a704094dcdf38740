/*
 * Rewrites a list of field schemas one element at a time, dispatching on each field's type through
 * a visitor. Only STRING fields whose custom metadata key internalDtType names the shaded joda
 * LocalDate class are rebuilt, with type DATE and every other property copied. Every other field,
 * including unknown types, is returned as the same object. The enum's single INSTANCE holds no
 * state, so it can be shared by the metadata wrapper and the query manager.
 */
package com.palantir.foundry.sql.driver.schema;

import java.util.List;
import java.util.stream.Collectors;

import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldType;

public enum SchemaConverter {
    INSTANCE;

    /**
     * The output keeps the input's length and order in a newly collected list, so an empty schema
     * gives an empty list, and a null list throws a NullPointerException from stream().
     */
    public List<FoundryFieldSchema> toFriendlySchema(List<FoundryFieldSchema> schema) {
        return schema.stream().map(SchemaConverter::toSqlSchema).collect(Collectors.toList());
    }

    private static FoundryFieldSchema toSqlSchema(FoundryFieldSchema field) {
        // The visitor handles every case the type's visitor declares, and each one except
        // visitString returns the input untouched. Type values this code does not know arrive in
        // visitUnknown and pass through unchanged.
        return field.getType().accept(new FoundryFieldType.Visitor<FoundryFieldSchema>() {
            @Override
            public FoundryFieldSchema visitArray() {
                return field;
            }

            @Override
            public FoundryFieldSchema visitDecimal() {
                return field;
            }

            @Override
            public FoundryFieldSchema visitMap() {
                return field;
            }

            @Override
            public FoundryFieldSchema visitStruct() {
                return field;
            }

            @Override
            public FoundryFieldSchema visitLong() {
                return field;
            }

            @Override
            public FoundryFieldSchema visitBinary() {
                return field;
            }

            @Override
            public FoundryFieldSchema visitBoolean() {
                return field;
            }

            @Override
            public FoundryFieldSchema visitByte() {
                return field;
            }

            @Override
            public FoundryFieldSchema visitDate() {
                return field;
            }

            @Override
            public FoundryFieldSchema visitDouble() {
                return field;
            }

            @Override
            public FoundryFieldSchema visitFloat() {
                return field;
            }

            @Override
            public FoundryFieldSchema visitInteger() {
                return field;
            }

            @Override
            public FoundryFieldSchema visitShort() {
                return field;
            }

            @Override
            public FoundryFieldSchema visitString() {
                if (isLocalDate(field)) {
                    // Builder.from copies name, nullability and metadata, so only the type differs
                    // from the input field.
                    return FoundryFieldSchema.builder().from(field).type(FoundryFieldType.DATE).build();
                } else {
                    return field;
                }
            }

            @Override
            public FoundryFieldSchema visitTimestamp() {
                return field;
            }

            @Override
            public FoundryFieldSchema visitUnknown(String unknownValue) {
                return field;
            }
        });
    }

    /**
     * Both conditions must hold. The type is STRING and the metadata value equals the class name
     * exactly. A missing internalDtType key falls back to a default that never matches, so fields
     * without that key stay strings.
     */
    private static boolean isLocalDate(FoundryFieldSchema field) {
        return field.getType().equals(FoundryFieldType.STRING)
                && field.getCustomMetadata()
                        .getOrDefault("internalDtType", "")
                        .equals("shadow.palantir.driver.org.joda.time.LocalDate");
    }
}
