/*
 * Checks that JdbcTypeUtils maps server field schemas to JDBC type codes, SQL type names and Java
 * class names. field builds a nullable schema named "c" with only a type, for the cases that need
 * no precision or scale.
 */
package com.palantir.foundry.sql.jdbc.utils;

import static org.assertj.core.api.Assertions.assertThat;

import java.sql.Types;

import org.junit.jupiter.api.Test;

import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldType;

class JdbcTypeUtilsTest {

    @Test
    void mapsServerTypesToJdbcTypesNamesAndClasses() {
        assertThat(JdbcTypeUtils.jdbcTypeForFoundryFieldSchema(field(FoundryFieldType.LONG))).isEqualTo(Types.BIGINT);
        assertThat(JdbcTypeUtils.jdbcTypeForFoundryFieldSchema(field(FoundryFieldType.BYTE))).isEqualTo(Types.TINYINT);
        // ARRAY is reported as VARCHAR. GEOPOINT, looked up by name through valueOf, falls back to
        // OTHER.
        assertThat(JdbcTypeUtils.jdbcTypeForFoundryFieldSchema(field(FoundryFieldType.ARRAY))).isEqualTo(Types.VARCHAR);
        assertThat(JdbcTypeUtils.jdbcTypeForFoundryFieldSchema(field(FoundryFieldType.valueOf("GEOPOINT"))))
                .isEqualTo(Types.OTHER);
        // The precision and scale must appear in the type name, here 10 and 2 giving
        // DECIMAL(10,2).
        FoundryFieldSchema decimal = FoundryFieldSchema.builder()
                .type(FoundryFieldType.DECIMAL).name("d").nullable(true).precision(10).scale(2).build();
        assertThat(JdbcTypeUtils.typeNameForFoundryFieldSchema(decimal)).isEqualTo("DECIMAL(10,2)");
        assertThat(JdbcTypeUtils.jdbcClassNameForFoundryFieldSchema(FoundryFieldType.DATE))
                .isEqualTo("java.sql.Date");
        // "[B" is the JVM class name of byte[].
        assertThat(JdbcTypeUtils.jdbcClassNameForFoundryFieldSchema(FoundryFieldType.BINARY)).isEqualTo("[B");
    }

    private static FoundryFieldSchema field(FoundryFieldType type) {
        return FoundryFieldSchema.builder().type(type).name("c").nullable(true).build();
    }
}
