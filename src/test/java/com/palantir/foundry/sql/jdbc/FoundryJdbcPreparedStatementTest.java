/*
 * Checks that a PreparedStatement describes its result columns from the SQL text alone, before any
 * parameter is bound or the query is run.
 */
package com.palantir.foundry.sql.jdbc;

import static org.assertj.core.api.Assertions.assertThat;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.Types;

import org.junit.jupiter.api.Test;

class FoundryJdbcPreparedStatementTest {

    @Test
    void describesColumnsBeforeExecution() throws Exception {
        try (Connection connection = DriverManager.getConnection(TestServer.url());
                PreparedStatement statement = connection.prepareStatement(
                        "SELECT ID, NAME, SALARY, HIRED FROM HR.EMPLOYEES WHERE ID = ?")) {
            // The ? is still unbound here, yet the metadata must already list the four selected
            // columns in select order.
            ResultSetMetaData metaData = statement.getMetaData();
            assertThat(metaData.getColumnCount()).isEqualTo(4);
            assertThat(metaData.getColumnName(2)).isEqualTo("NAME");
            // All four types are gathered so that one assertion fixes their order: SALARY is
            // reported as DECIMAL and HIRED as DATE.
            assertThat(new int[] {
                        metaData.getColumnType(1), metaData.getColumnType(2),
                        metaData.getColumnType(3), metaData.getColumnType(4)
                    })
                    .containsExactly(Types.INTEGER, Types.VARCHAR, Types.DECIMAL, Types.DATE);
        }
    }
}
