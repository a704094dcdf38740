/*
 * Exercises DatabaseMetaData against the shared test server: the listings of catalogs, schemas,
 * tables, table types and columns, filtered by JDBC LIKE patterns where % matches any run of
 * characters and _ matches exactly one. It also checks how connection settings move names between
 * the catalog and schema levels. Each listing is read through TestServer.column, which drains the
 * result set, so each one is read only once. The parameterized test writes each table as
 * catalog/schema/name, with a dot for a null part, so a whole listing compares as one string.
 */
package com.palantir.foundry.sql.jdbc;

import static com.palantir.foundry.sql.jdbc.TestServer.column;
import static org.assertj.core.api.Assertions.assertThat;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class FoundryJdbcDatabaseMetadataTest {

    @Test
    void listsCatalogsSchemasTablesAndColumns() throws Exception {
        try (Connection connection = DriverManager.getConnection(TestServer.url())) {
            DatabaseMetaData metaData = connection.getMetaData();
            // With no layout settings there is a single catalog, STANDIN, and the schemas come
            // back in sorted order.
            assertThat(column(metaData.getCatalogs(), "TABLE_CAT")).containsExactly("STANDIN");
            assertThat(column(metaData.getSchemas(), "TABLE_SCHEM")).containsExactly("HR", "PUBLIC", "SALES");
            assertThat(column(metaData.getSchemas("STANDIN", "%"), "TABLE_SCHEM")).contains("HR", "SALES");
            // In S_L%, the _ matches the A of SALES; HR and PUBLIC already fail at the first
            // letter.
            assertThat(column(metaData.getSchemas("STANDIN", "S_L%"), "TABLE_SCHEM")).containsExactly("SALES");
            assertThat(column(metaData.getTables(null, "SALES", "%", null), "TABLE_NAME"))
                    .containsExactly("CUSTOMERS", "ORDERS");
            // A null catalog and schema do not filter, so %PLOY% searches every schema and finds
            // only EMPLOYEES.
            assertThat(column(metaData.getTables(null, null, "%PLOY%", null), "TABLE_NAME"))
                    .containsExactly("EMPLOYEES");
            // The catalog, schema pattern and table pattern all apply together. S_LES names SALES,
            // and C_ST% keeps CUSTOMERS but not ORDERS.
            assertThat(column(metaData.getTables("STANDIN", "S_LES", "C_ST%", null), "TABLE_NAME"))
                    .containsExactly("CUSTOMERS");
            assertThat(column(metaData.getTableTypes(), "TABLE_TYPE")).containsExactly("TABLE");

            // A null column pattern returns every column of SALES.ORDERS, one row per column.
            ResultSet columns = metaData.getColumns(null, "SALES", "ORDERS", null);
            List<String> described = new ArrayList<>();
            while (columns.next()) {
                assertThat(columns.getString("TABLE_SCHEM")).isEqualTo("SALES");
                described.add(columns.getInt("ORDINAL_POSITION") + " " + columns.getString("COLUMN_NAME") + " "
                        + columns.getInt("DATA_TYPE") + " " + columns.getString("IS_NULLABLE"));
            }
            // Only the first two columns, two later ones and the total of 12 are pinned, so a
            // change to any other column's type or nullability passes this test.
            assertThat(described)
                    .startsWith("1 ID " + Types.INTEGER + " NO", "2 CUSTOMER_ID " + Types.BIGINT + " NO")
                    .contains("5 AMOUNT " + Types.DECIMAL + " YES", "9 ORDER_DATE " + Types.DATE + " YES")
                    .hasSize(12);
        }
    }

    /**
     * Each setting picks its own catalog layout; one earlier in this list wins over later ones.
     * Columns: settings, catalogs, schemas, then getTables' catalog and schema and its rows.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "table=SALES.ORDERS&dataset=x&catalog=STANDIN | Foundry | | | | Foundry/./SALES.ORDERS",
        "dataset=SALES.ORDERS&catalog=STANDIN | | | | | ././SALES.ORDERS",
        "catalog=STANDIN&schema=SALES&enableSchemas=true | STANDIN | SALES | | | STANDIN/SALES/CUSTOMERS,STANDIN/SALES/ORDERS",
        "enableSchemas=true&schemasOnly=true | HR,PUBLIC,SALES | STANDIN | HR | STANDIN | HR/STANDIN/EMPLOYEES",
        "schemasOnly=true | | STANDIN | | STANDIN | ./STANDIN/CUSTOMERS,./STANDIN/EMPLOYEES,./STANDIN/ORDERS",
    })
    void settingsChooseTheCatalogLayout(
            String settings, String catalogs, String schemas, String catalog, String schema, String tables)
            throws Exception {
        // split turns "a=1&b=2" into separate settings, which TestServer.url joins back with &
        // after the trust store setting and before the password. For the row
        // "enableSchemas=true&schemasOnly=true", the schemas HR, PUBLIC and SALES are listed as
        // catalogs, STANDIN becomes the only schema, and EMPLOYEES is listed as HR/STANDIN.
        try (Connection connection = DriverManager.getConnection(TestServer.url(settings.split("&")))) {
            DatabaseMetaData metaData = connection.getMetaData();
            // An empty CSV cell arrives as null, so orEmpty makes it equal an empty listing, which
            // joins to "".
            assertThat(String.join(",", column(metaData.getCatalogs(), "TABLE_CAT"))).isEqualTo(orEmpty(catalogs));
            assertThat(String.join(",", column(metaData.getSchemas(), "TABLE_SCHEM"))).isEqualTo(orEmpty(schemas));
            // Empty catalog and schema cells pass null, which means no filter at that level.
            ResultSet tableRows = metaData.getTables(catalog, schema, "%", null);
            List<String> found = new ArrayList<>();
            while (tableRows.next()) {
                found.add(orDot(tableRows.getString("TABLE_CAT")) + "/" + orDot(tableRows.getString("TABLE_SCHEM"))
                        + "/" + tableRows.getString("TABLE_NAME"));
            }
            assertThat(String.join(",", found)).isEqualTo(tables);
        }
    }

    /**
     * Maps the null that JUnit gives for an empty CSV cell to "", so it can be compared with an
     * empty join.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Marks a null catalog or schema as "." so the level still takes a slot in
     * catalog/schema/name.
     */
    private static String orDot(String value) {
        return value == null ? "." : value;
    }
}
