/*
 * Every method is final and answers from constants, the driver's version string or fixed empty
 * listings. None of them uses the connection, so subclasses can add only the server-backed
 * listings and cannot alter these answers. Several answers come in pairs and must change together:
 * the default isolation level and supportsTransactionIsolationLevel, the reported holdability and
 * supportsResultSetHoldability, the four null-sorting flags, and the identifier-case flags. The
 * database product and the driver report the same version string and the same major and minor
 * numbers, so a client cannot tell server and driver versions apart through this interface.
 * Unwrapping only ever returns this object itself.
 */
package com.palantir.foundry.sql.jdbc.base;

import com.palantir.foundry.sql.driver.config.CommonConstants;
import com.palantir.foundry.sql.jdbc.results.FoundryJdbcResultSet;
import com.palantir.foundry.sql.jdbc.utils.FoundryJdbcConstants;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;

/**
 * The fixed part of DatabaseMetaData for a read-only query driver: every capability, limit and
 * name that does not depend on the server. Subclasses supply the connection, the URL and the
 * catalog, schema, table and column listings. Listings the driver has no source for are empty.
 */
public abstract class AbstractFoundryJdbcDatabaseMetadata implements DatabaseMetaData {

    /**
     * The product name stands for the server and DRIVER_NAME for this driver, but both report the
     * same version string below.
     */
    private static final String PRODUCT_NAME = "foundry-sql-server";
    private static final String DRIVER_NAME = "foundry-sql-jdbc-driver";

    // region names and versions

    @Override
    public final String getDatabaseProductName() {
        return PRODUCT_NAME;
    }

    @Override
    public final String getDatabaseProductVersion() {
        // Reports the driver's own version string, not one read from the server, so this is the
        // same text getDriverVersion returns.
        return CommonConstants.DRIVER_VERSION.getValue();
    }

    @Override
    public final String getDriverName() {
        return DRIVER_NAME;
    }

    @Override
    public final String getDriverVersion() {
        return CommonConstants.DRIVER_VERSION.getValue();
    }

    @Override
    public final String getUserName() {
        // Returns an empty string rather than null because the user name is not known here; the
        // class holds no connection or credentials.
        return "";
    }

    @Override
    public final String getIdentifierQuoteString() {
        // Clients wrap identifiers in double quotes, e.g. "Order Lines", to keep spaces, keywords
        // or letter case.
        return "\"";
    }

    @Override
    public final String getSearchStringEscape() {
        // Pattern arguments such as table name patterns treat _ and % as wildcards, so a client
        // writes my\_table to match the underscore literally.
        return "\\";
    }

    @Override
    public final String getExtraNameCharacters() {
        // No characters beyond letters, digits and underscore are allowed in unquoted names; any
        // other character needs the quote string.
        return "";
    }

    @Override
    public final String getCatalogSeparator() {
        // Because isCatalogAtStart is true, a fully qualified name is written catalog first, e.g.
        // cat.sch.tbl.
        return ".";
    }

    @Override
    public final String getCatalogTerm() {
        return "catalog";
    }

    @Override
    public final String getSchemaTerm() {
        return "schema";
    }

    @Override
    public final String getProcedureTerm() {
        return "procedure";
    }

    @Override
    public final String getSQLKeywords() {
        // This list and the four function lists below are empty, not null. No keywords or
        // functions are advertised, and a caller that splits these comma-separated lists gets no
        // entries instead of a failure.
        return "";
    }

    @Override
    public final String getNumericFunctions() {
        return "";
    }

    @Override
    public final String getStringFunctions() {
        return "";
    }

    @Override
    public final String getSystemFunctions() {
        return "";
    }

    @Override
    public final String getTimeDateFunctions() {
        return "";
    }

    @Override
    public final int getDatabaseMajorVersion() {
        // The database and driver numbers come from the same parse of the driver version, and a
        // missing or non-numeric part gives 0.
        return FoundryJdbcConstants.majorVersion();
    }

    @Override
    public final int getDatabaseMinorVersion() {
        return FoundryJdbcConstants.minorVersion();
    }

    @Override
    public final int getDriverMajorVersion() {
        return FoundryJdbcConstants.majorVersion();
    }

    @Override
    public final int getDriverMinorVersion() {
        return FoundryJdbcConstants.minorVersion();
    }

    @Override
    public final int getJDBCMajorVersion() {
        // Together with the minor version below, this declares the JDBC 4.2 level.
        return 4;
    }

    @Override
    public final int getJDBCMinorVersion() {
        return 2;
    }

    @Override
    public final int getDefaultTransactionIsolation() {
        // No transactions: this matches supportsTransactions returning false and
        // supportsTransactionIsolationLevel accepting only this level.
        return Connection.TRANSACTION_NONE;
    }

    @Override
    public final int getResultSetHoldability() {
        // Must equal the one value supportsResultSetHoldability accepts.
        return ResultSet.HOLD_CURSORS_OVER_COMMIT;
    }

    @Override
    public final int getSQLStateType() {
        // Uses the inherited DatabaseMetaData constant sqlStateSQL to declare that SQLException
        // states use SQL standard codes rather than X/Open ones.
        return sqlStateSQL;
    }

    @Override
    public final RowIdLifetime getRowIdLifetime() {
        // No row ids are offered, which fits a read-only source.
        return RowIdLifetime.ROWID_UNSUPPORTED;
    }

    // endregion

    // region capabilities: queries are read-only SQL without transactions, procedures or updates

    @Override
    public final boolean allTablesAreSelectable() {
        return true;
    }

    @Override
    public final boolean isReadOnly() {
        // The read-only answer anchors the false answers for updates, batches, procedures and DDL
        // in this region.
        return true;
    }

    @Override
    public final boolean nullPlusNonNullIsNull() {
        // A null combined with a non-null value, e.g. NULL || 'a', yields NULL.
        return true;
    }

    @Override
    public final boolean nullsAreSortedLow() {
        // Exactly one of the four null-sorting flags is true. Nulls sort as if smaller than any
        // value, so they come first in ascending order and last in descending order, which is why
        // AtStart and AtEnd stay false.
        return true;
    }

    @Override
    public final boolean isCatalogAtStart() {
        return true;
    }

    @Override
    public final boolean storesMixedCaseIdentifiers() {
        // Unquoted names keep the case they were written in, but supportsMixedCaseIdentifiers is
        // false, so they match without regard to case. Quoted names keep their case and match
        // case-sensitively. The four lower-case and upper-case storage flags stay false to agree.
        return true;
    }

    @Override
    public final boolean storesMixedCaseQuotedIdentifiers() {
        return true;
    }

    @Override
    public final boolean supportsMixedCaseQuotedIdentifiers() {
        return true;
    }

    @Override
    public final boolean supportsANSI92EntryLevelSQL() {
        // Only the entry level of SQL-92 is claimed; the intermediate and full levels report false
        // below.
        return true;
    }

    @Override
    public final boolean supportsCatalogsInDataManipulation() {
        return true;
    }

    @Override
    public final boolean supportsSchemasInDataManipulation() {
        return true;
    }

    @Override
    public final boolean supportsColumnAliasing() {
        return true;
    }

    @Override
    public final boolean supportsCoreSQLGrammar() {
        return true;
    }

    @Override
    public final boolean supportsMinimumSQLGrammar() {
        return true;
    }

    @Override
    public final boolean supportsCorrelatedSubqueries() {
        return true;
    }

    @Override
    public final boolean supportsDifferentTableCorrelationNames() {
        return true;
    }

    @Override
    public final boolean supportsTableCorrelationNames() {
        return true;
    }

    @Override
    public final boolean supportsExpressionsInOrderBy() {
        return true;
    }

    @Override
    public final boolean supportsOrderByUnrelated() {
        return true;
    }

    @Override
    public final boolean supportsGroupBy() {
        return true;
    }

    @Override
    public final boolean supportsGroupByBeyondSelect() {
        return true;
    }

    @Override
    public final boolean supportsGroupByUnrelated() {
        return true;
    }

    @Override
    public final boolean supportsLikeEscapeClause() {
        return true;
    }

    @Override
    public final boolean supportsNonNullableColumns() {
        return true;
    }

    @Override
    public final boolean supportsOuterJoins() {
        return true;
    }

    /**
     * Full outer joins imply the limited form, so both flags are true.
     */
    @Override
    public final boolean supportsFullOuterJoins() {
        return true;
    }

    @Override
    public final boolean supportsLimitedOuterJoins() {
        return true;
    }

    @Override
    public final boolean supportsSubqueriesInComparisons() {
        return true;
    }

    @Override
    public final boolean supportsSubqueriesInExists() {
        return true;
    }

    @Override
    public final boolean supportsSubqueriesInIns() {
        return true;
    }

    @Override
    public final boolean supportsSubqueriesInQuantifieds() {
        return true;
    }

    @Override
    public final boolean supportsUnion() {
        return true;
    }

    @Override
    public final boolean supportsUnionAll() {
        return true;
    }

    @Override
    public final boolean allProceduresAreCallable() {
        return false;
    }

    @Override
    public final boolean autoCommitFailureClosesAllResultSets() {
        return false;
    }

    @Override
    public final boolean dataDefinitionCausesTransactionCommit() {
        return false;
    }

    @Override
    public final boolean dataDefinitionIgnoredInTransactions() {
        return false;
    }

    @Override
    public final boolean doesMaxRowSizeIncludeBlobs() {
        return false;
    }

    @Override
    public final boolean generatedKeyAlwaysReturned() {
        return false;
    }

    @Override
    public final boolean locatorsUpdateCopy() {
        return false;
    }

    @Override
    public final boolean nullsAreSortedAtEnd() {
        return false;
    }

    @Override
    public final boolean nullsAreSortedAtStart() {
        return false;
    }

    @Override
    public final boolean nullsAreSortedHigh() {
        return false;
    }

    @Override
    public final boolean storesLowerCaseIdentifiers() {
        return false;
    }

    @Override
    public final boolean storesLowerCaseQuotedIdentifiers() {
        return false;
    }

    @Override
    public final boolean storesUpperCaseIdentifiers() {
        return false;
    }

    @Override
    public final boolean storesUpperCaseQuotedIdentifiers() {
        return false;
    }

    @Override
    public final boolean supportsAlterTableWithAddColumn() {
        return false;
    }

    @Override
    public final boolean supportsAlterTableWithDropColumn() {
        return false;
    }

    @Override
    public final boolean supportsBatchUpdates() {
        return false;
    }

    @Override
    public final boolean supportsCatalogsInIndexDefinitions() {
        return false;
    }

    @Override
    public final boolean supportsCatalogsInPrivilegeDefinitions() {
        return false;
    }

    @Override
    public final boolean supportsCatalogsInProcedureCalls() {
        return false;
    }

    @Override
    public final boolean supportsCatalogsInTableDefinitions() {
        return false;
    }

    /**
     * No CONVERT function is claimed, matching the two-argument overload that refuses every type
     * pair.
     */
    @Override
    public final boolean supportsConvert() {
        return false;
    }

    @Override
    public final boolean supportsDataDefinitionAndDataManipulationTransactions() {
        return false;
    }

    @Override
    public final boolean supportsDataManipulationTransactionsOnly() {
        return false;
    }

    @Override
    public final boolean supportsGetGeneratedKeys() {
        return false;
    }

    @Override
    public final boolean supportsIntegrityEnhancementFacility() {
        return false;
    }

    @Override
    public final boolean supportsMixedCaseIdentifiers() {
        // False because unquoted names are matched without regard to case; see
        // storesMixedCaseIdentifiers.
        return false;
    }

    @Override
    public final boolean supportsMultipleOpenResults() {
        return false;
    }

    @Override
    public final boolean supportsMultipleResultSets() {
        return false;
    }

    @Override
    public final boolean supportsMultipleTransactions() {
        return false;
    }

    @Override
    public final boolean supportsNamedParameters() {
        return false;
    }

    @Override
    public final boolean supportsOpenCursorsAcrossCommit() {
        return false;
    }

    @Override
    public final boolean supportsOpenCursorsAcrossRollback() {
        return false;
    }

    @Override
    public final boolean supportsOpenStatementsAcrossCommit() {
        return false;
    }

    @Override
    public final boolean supportsOpenStatementsAcrossRollback() {
        return false;
    }

    @Override
    public final boolean supportsPositionedDelete() {
        return false;
    }

    @Override
    public final boolean supportsPositionedUpdate() {
        return false;
    }

    @Override
    public final boolean supportsSavepoints() {
        return false;
    }

    @Override
    public final boolean supportsSchemasInIndexDefinitions() {
        return false;
    }

    @Override
    public final boolean supportsSchemasInPrivilegeDefinitions() {
        return false;
    }

    @Override
    public final boolean supportsSchemasInProcedureCalls() {
        return false;
    }

    @Override
    public final boolean supportsSchemasInTableDefinitions() {
        return false;
    }

    @Override
    public final boolean supportsSelectForUpdate() {
        return false;
    }

    @Override
    public final boolean supportsStatementPooling() {
        return false;
    }

    @Override
    public final boolean supportsStoredFunctionsUsingCallSyntax() {
        return false;
    }

    @Override
    public final boolean supportsStoredProcedures() {
        return false;
    }

    @Override
    public final boolean supportsTransactions() {
        return false;
    }

    @Override
    public final boolean usesLocalFilePerTable() {
        return false;
    }

    @Override
    public final boolean usesLocalFiles() {
        return false;
    }

    @Override
    public final boolean supportsANSI92FullSQL() {
        return false;
    }

    @Override
    public final boolean supportsANSI92IntermediateSQL() {
        return false;
    }

    @Override
    public final boolean supportsExtendedSQLGrammar() {
        return false;
    }

    @Override
    public final boolean supportsConvert(int _fromType, int _toType) {
        // Every pair of java.sql.Types codes gets false, and the arguments are not inspected.
        return false;
    }

    @Override
    public final boolean supportsTransactionIsolationLevel(int level) {
        // True only for TRANSACTION_NONE, the level getDefaultTransactionIsolation reports;
        // TRANSACTION_READ_COMMITTED, for example, gives false.
        return level == Connection.TRANSACTION_NONE;
    }

    @Override
    public final boolean supportsResultSetHoldability(int holdability) {
        // True only for HOLD_CURSORS_OVER_COMMIT; CLOSE_CURSORS_AT_COMMIT gives false.
        return holdability == ResultSet.HOLD_CURSORS_OVER_COMMIT;
    }

    @Override
    public final boolean deletesAreDetected(int _type) {
        // The nine detection and visibility answers ignore the result set type and are false for
        // every type, which fits a read-only source.
        return false;
    }

    @Override
    public final boolean insertsAreDetected(int _type) {
        return false;
    }

    @Override
    public final boolean updatesAreDetected(int _type) {
        return false;
    }

    @Override
    public final boolean othersDeletesAreVisible(int _type) {
        return false;
    }

    @Override
    public final boolean othersInsertsAreVisible(int _type) {
        return false;
    }

    @Override
    public final boolean othersUpdatesAreVisible(int _type) {
        return false;
    }

    @Override
    public final boolean ownDeletesAreVisible(int _type) {
        return false;
    }

    @Override
    public final boolean ownInsertsAreVisible(int _type) {
        return false;
    }

    @Override
    public final boolean ownUpdatesAreVisible(int _type) {
        return false;
    }

    // endregion

    // region limits: 0 means no known limit

    @Override
    public final int getMaxBinaryLiteralLength() {
        return 0;
    }

    @Override
    public final int getMaxCatalogNameLength() {
        return 0;
    }

    @Override
    public final int getMaxCharLiteralLength() {
        return 0;
    }

    @Override
    public final int getMaxColumnNameLength() {
        return 0;
    }

    @Override
    public final int getMaxColumnsInGroupBy() {
        return 0;
    }

    @Override
    public final int getMaxColumnsInIndex() {
        return 0;
    }

    @Override
    public final int getMaxColumnsInOrderBy() {
        return 0;
    }

    @Override
    public final int getMaxColumnsInSelect() {
        return 0;
    }

    @Override
    public final int getMaxColumnsInTable() {
        return 0;
    }

    @Override
    public final int getMaxConnections() {
        // The connection and statement counts also use 0, so callers must not read these as caps
        // of zero.
        return 0;
    }

    @Override
    public final int getMaxCursorNameLength() {
        return 0;
    }

    @Override
    public final int getMaxIndexLength() {
        return 0;
    }

    @Override
    public final int getMaxProcedureNameLength() {
        return 0;
    }

    @Override
    public final int getMaxRowSize() {
        return 0;
    }

    @Override
    public final int getMaxSchemaNameLength() {
        return 0;
    }

    @Override
    public final int getMaxStatementLength() {
        return 0;
    }

    @Override
    public final int getMaxStatements() {
        return 0;
    }

    @Override
    public final int getMaxTableNameLength() {
        return 0;
    }

    @Override
    public final int getMaxTablesInSelect() {
        return 0;
    }

    @Override
    public final int getMaxUserNameLength() {
        return 0;
    }

    // endregion

    // region listings the server offers no source for

    @Override
    public final ResultSet getProcedures(String _catalog, String _schemaPattern, String _procedureNamePattern) {
        // Arguments are ignored, so any catalog or pattern, null included, gives an empty listing
        // and no exception. The same holds for every listing in this region.
        return FoundryJdbcResultSet.emptyResultSet();
    }

    @Override
    public final ResultSet getProcedureColumns(String _catalog, String _schemaPattern, String _procedureNamePattern, String _columnNamePattern) {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    @Override
    public final ResultSet getColumnPrivileges(String _catalog, String _schema, String _table, String _columnNamePattern) {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    @Override
    public final ResultSet getTablePrivileges(String _catalog, String _schemaPattern, String _tableNamePattern) {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    @Override
    public final ResultSet getBestRowIdentifier(String _catalog, String _schema, String _table, int _scope, boolean _nullable) {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    @Override
    public final ResultSet getVersionColumns(String _catalog, String _schema, String _table) {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    @Override
    public final ResultSet getImportedKeys(String _catalog, String _schema, String _table) {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    @Override
    public final ResultSet getExportedKeys(String _catalog, String _schema, String _table) {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    @Override
    public final ResultSet getCrossReference(String _parentCatalog, String _parentSchema, String _parentTable, String _foreignCatalog, String _foreignSchema, String _foreignTable) {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    @Override
    public final ResultSet getUDTs(String _catalog, String _schemaPattern, String _typeNamePattern, int[] _types) {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    @Override
    public final ResultSet getSuperTypes(String _catalog, String _schemaPattern, String _typeNamePattern) {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    @Override
    public final ResultSet getSuperTables(String _catalog, String _schemaPattern, String _tableNamePattern) {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    @Override
    public final ResultSet getAttributes(String _catalog, String _schemaPattern, String _typeNamePattern, String _attributeNamePattern) {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    /**
     * No client info properties are advertised.
     */
    @Override
    public final ResultSet getClientInfoProperties() {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    @Override
    public final ResultSet getFunctions(String _catalog, String _schemaPattern, String _functionNamePattern) {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    @Override
    public final ResultSet getFunctionColumns(String _catalog, String _schemaPattern, String _functionNamePattern, String _columnNamePattern) {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    @Override
    public final ResultSet getPseudoColumns(String _catalog, String _schemaPattern, String _tableNamePattern, String _columnNamePattern) {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    // endregion

    @Override
    @SuppressWarnings("unchecked")
    public final <T> T unwrap(Class<T> iface) throws SQLException {
        // Tests against the runtime class, so an instance of a subclass unwraps to that subclass,
        // this class, DatabaseMetaData or Wrapper, and in each case returns itself. Asking for
        // Connection.class, for example, throws an SQLException naming that interface, and a null
        // iface throws NullPointerException.
        if (iface.isAssignableFrom(getClass())) {
            return (T) this;
        }
        throw new SQLException("Cannot unwrap to " + iface.getName());
    }

    @Override
    public final boolean isWrapperFor(Class<?> iface) {
        // Uses the same test as unwrap, so this is true exactly when unwrap would succeed.
        return iface.isAssignableFrom(getClass());
    }
}
