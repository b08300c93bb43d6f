/*
 * Forwards each DatabaseMetaData query to one wrapped instance, opening a CallScope around every
 * forwarded call. Each method follows the same path: enter the scope, call the same-named method
 * on the delegate with the arguments unchanged, and return the delegate's result. The scope is
 * closed as the method exits, whether the delegate returns or throws. Results are not wrapped or
 * post-processed, so ResultSets, the Connection and RowIdLifetime values reach the caller exactly
 * as the delegate produced them. Two Proxy methods let callers reach or test the wrapped object
 * directly, without entering a scope.
 */
package LanveRel;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;

/**
 * Keeps no state besides the delegate reference and uses no locking, so thread behaviour is
 * whatever the delegate and CallScope provide. Every DatabaseMetaData method here uses the same
 * enter, delegate and close shape, and a new method added to it should keep that shape. The Proxy
 * methods getImpl and isProxyFor are the only members that skip the scope.
 */
public class DatabaseMetaDataWrapper implements Proxy, DatabaseMetaData {
    /**
     * Assigned once in the constructor and read by every method. A null delegate is not rejected.
     * With null, getImpl returns null, isProxyFor returns false, and every forwarded call fails
     * with a NullPointerException inside its scope.
     */
    private final DatabaseMetaData delegate;

    /**
     * Stores the given reference without validating or copying it, so the wrapper and any other
     * holder of the same object share it.
     */
    public DatabaseMetaDataWrapper(final DatabaseMetaData delegate) {
        this.delegate = delegate;
    }

    /**
     * The cast is unchecked and erased at runtime, so no type check happens here. A wrong T fails
     * as a ClassCastException at the caller's assignment instead. For example, String s =
     * wrapper.getImpl() compiles but throws where s is assigned. No CallScope is entered, so
     * reaching the raw object this way does not open or close a scope.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getImpl() {
        return (T) delegate;
    }

    /**
     * Class.isInstance is true for the delegate's own class and for any superclass or interface it
     * implements. So isProxyFor(DatabaseMetaData.class) is true for any non-null delegate, while
     * isProxyFor(DatabaseMetaDataWrapper.class) is true only if the delegate is itself such a
     * wrapper. A null type throws NullPointerException, and a null delegate gives false.
     */
    @Override
    public boolean isProxyFor(final Class<?> type) {
        return type.isInstance(delegate);
    }

    @Override
    public boolean allProceduresAreCallable() throws SQLException {
        // Try-with-resources opens the scope before the delegate is called and closes it after the
        // return value has been computed, before that value reaches the caller. If the delegate
        // throws, the scope is still closed before the exception propagates. If close also throws,
        // its exception is attached as suppressed to the delegate's exception. If only close
        // throws, its exception replaces the normal return.
        try (final var __scope = CallScope.enter()) {
            // The resource variable is never read in the body; only the span between entering and
            // closing it matters. Keeping the delegate call inside the block is what places that
            // call within the scope.
            return delegate.allProceduresAreCallable();
        }
    }

    @Override
    public boolean allTablesAreSelectable() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.allTablesAreSelectable();
        }
    }

    /**
     * Whatever the delegate returns, including null, is passed back unchanged. No default URL is
     * substituted here.
     */
    @Override
    public String getURL() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getURL();
        }
    }

    @Override
    public String getUserName() throws SQLException {
        // Same scope pattern as every other query; the user name comes only from the delegate and
        // is not cached. So two calls make two delegate round trips, each inside its own scope.
        try (final var __scope = CallScope.enter()) {
            return delegate.getUserName();
        }
    }

    @Override
    public boolean isReadOnly() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.isReadOnly();
        }
    }

    /**
     * The four null-ordering queries are separate delegate calls, each with its own scope. A
     * caller that checks all four enters and closes a scope four times and may get answers
     * computed at different moments.
     */
    @Override
    public boolean nullsAreSortedHigh() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.nullsAreSortedHigh();
        }
    }

    @Override
    public boolean nullsAreSortedLow() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.nullsAreSortedLow();
        }
    }

    @Override
    public boolean nullsAreSortedAtStart() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.nullsAreSortedAtStart();
        }
    }

    @Override
    public boolean nullsAreSortedAtEnd() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.nullsAreSortedAtEnd();
        }
    }

    @Override
    public String getDatabaseProductName() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // Product name and version are fetched on every call rather than stored once. This
            // keeps the wrapper stateless at the cost of repeated delegate calls.
            return delegate.getDatabaseProductName();
        }
    }

    @Override
    public String getDatabaseProductVersion() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getDatabaseProductVersion();
        }
    }

    @Override
    public String getDriverName() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getDriverName();
        }
    }

    @Override
    public String getDriverVersion() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getDriverVersion();
        }
    }

    /**
     * This method declares no checked exceptions, yet it still closes a CallScope. The compiler
     * accepts that only if CallScope's close throws no checked exception. Changing close to throw
     * one would stop this method and getDriverMinorVersion from compiling.
     */
    @Override
    public int getDriverMajorVersion() {
        try (final var __scope = CallScope.enter()) {
            return delegate.getDriverMajorVersion();
        }
    }

    @Override
    public int getDriverMinorVersion() {
        // A runtime exception from the delegate still closes the scope before it propagates, just
        // as in the methods that declare SQLException.
        try (final var __scope = CallScope.enter()) {
            return delegate.getDriverMinorVersion();
        }
    }

    @Override
    public boolean usesLocalFiles() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.usesLocalFiles();
        }
    }

    @Override
    public boolean usesLocalFilePerTable() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.usesLocalFilePerTable();
        }
    }

    /**
     * The eight identifier-case queries that start here each return the delegate's flag directly.
     * No combined or derived answer is computed, so a caller that needs to know how unquoted names
     * are folded must query the relevant flags itself.
     */
    @Override
    public boolean supportsMixedCaseIdentifiers() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsMixedCaseIdentifiers();
        }
    }

    @Override
    public boolean storesUpperCaseIdentifiers() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.storesUpperCaseIdentifiers();
        }
    }

    @Override
    public boolean storesLowerCaseIdentifiers() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.storesLowerCaseIdentifiers();
        }
    }

    @Override
    public boolean storesMixedCaseIdentifiers() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.storesMixedCaseIdentifiers();
        }
    }

    @Override
    public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsMixedCaseQuotedIdentifiers();
        }
    }

    @Override
    public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.storesUpperCaseQuotedIdentifiers();
        }
    }

    @Override
    public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.storesLowerCaseQuotedIdentifiers();
        }
    }

    @Override
    public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.storesMixedCaseQuotedIdentifiers();
        }
    }

    @Override
    public String getIdentifierQuoteString() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The quote string is returned as the delegate gives it. This wrapper does not itself
            // quote any identifier passed to the catalog queries further down.
            return delegate.getIdentifierQuoteString();
        }
    }

    @Override
    public String getSQLKeywords() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The keyword and function lists from here through getTimeDateFunctions are returned
            // as the delegate's raw strings. They are not split, trimmed or validated, so any
            // parsing is left to the caller.
            return delegate.getSQLKeywords();
        }
    }

    @Override
    public String getNumericFunctions() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getNumericFunctions();
        }
    }

    @Override
    public String getStringFunctions() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getStringFunctions();
        }
    }

    @Override
    public String getSystemFunctions() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getSystemFunctions();
        }
    }

    @Override
    public String getTimeDateFunctions() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getTimeDateFunctions();
        }
    }

    @Override
    public String getSearchStringEscape() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The escape string is only reported, not applied. Patterns passed to getTables,
            // getColumns and the other pattern-taking queries are forwarded verbatim, so callers
            // must escape any literal wildcard characters themselves before calling them.
            return delegate.getSearchStringEscape();
        }
    }

    @Override
    public String getExtraNameCharacters() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getExtraNameCharacters();
        }
    }

    @Override
    public boolean supportsAlterTableWithAddColumn() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsAlterTableWithAddColumn();
        }
    }

    @Override
    public boolean supportsAlterTableWithDropColumn() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsAlterTableWithDropColumn();
        }
    }

    @Override
    public boolean supportsColumnAliasing() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsColumnAliasing();
        }
    }

    @Override
    public boolean nullPlusNonNullIsNull() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.nullPlusNonNullIsNull();
        }
    }

    @Override
    public boolean supportsConvert() throws SQLException {
        // This no-argument overload and the two-int overload below are forwarded to different
        // delegate methods. They are not derived from each other, so their answers come
        // independently from the delegate.
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsConvert();
        }
    }

    @Override
    public boolean supportsConvert(final int fromType, final int toType) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // Both type codes go to the delegate exactly as given. No check against java.sql.Types
            // happens here, so an unknown code is judged only by the delegate.
            return delegate.supportsConvert(fromType, toType);
        }
    }

    @Override
    public boolean supportsTableCorrelationNames() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsTableCorrelationNames();
        }
    }

    @Override
    public boolean supportsDifferentTableCorrelationNames() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsDifferentTableCorrelationNames();
        }
    }

    @Override
    public boolean supportsExpressionsInOrderBy() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsExpressionsInOrderBy();
        }
    }

    @Override
    public boolean supportsOrderByUnrelated() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsOrderByUnrelated();
        }
    }

    @Override
    public boolean supportsGroupBy() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The three GROUP BY capability queries are independent forwards. The wrapper does not
            // enforce any relation between their answers, such as one implying another.
            return delegate.supportsGroupBy();
        }
    }

    @Override
    public boolean supportsGroupByUnrelated() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsGroupByUnrelated();
        }
    }

    @Override
    public boolean supportsGroupByBeyondSelect() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsGroupByBeyondSelect();
        }
    }

    @Override
    public boolean supportsLikeEscapeClause() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsLikeEscapeClause();
        }
    }

    @Override
    public boolean supportsMultipleResultSets() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsMultipleResultSets();
        }
    }

    @Override
    public boolean supportsMultipleTransactions() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsMultipleTransactions();
        }
    }

    @Override
    public boolean supportsNonNullableColumns() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsNonNullableColumns();
        }
    }

    @Override
    public boolean supportsMinimumSQLGrammar() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The grammar and ANSI level flags are each a separate delegate query inside its own
            // scope. Nothing here checks that a higher level reported true implies the lower ones.
            return delegate.supportsMinimumSQLGrammar();
        }
    }

    @Override
    public boolean supportsCoreSQLGrammar() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsCoreSQLGrammar();
        }
    }

    @Override
    public boolean supportsExtendedSQLGrammar() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsExtendedSQLGrammar();
        }
    }

    @Override
    public boolean supportsANSI92EntryLevelSQL() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsANSI92EntryLevelSQL();
        }
    }

    @Override
    public boolean supportsANSI92IntermediateSQL() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsANSI92IntermediateSQL();
        }
    }

    @Override
    public boolean supportsANSI92FullSQL() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsANSI92FullSQL();
        }
    }

    @Override
    public boolean supportsIntegrityEnhancementFacility() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsIntegrityEnhancementFacility();
        }
    }

    @Override
    public boolean supportsOuterJoins() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsOuterJoins();
        }
    }

    @Override
    public boolean supportsFullOuterJoins() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsFullOuterJoins();
        }
    }

    @Override
    public boolean supportsLimitedOuterJoins() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsLimitedOuterJoins();
        }
    }

    @Override
    public String getSchemaTerm() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The term strings are returned unchanged and may be whatever wording, empty string or
            // null the delegate yields.
            return delegate.getSchemaTerm();
        }
    }

    @Override
    public String getProcedureTerm() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getProcedureTerm();
        }
    }

    @Override
    public String getCatalogTerm() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getCatalogTerm();
        }
    }

    @Override
    public boolean isCatalogAtStart() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.isCatalogAtStart();
        }
    }

    @Override
    public String getCatalogSeparator() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // Separator and position are separate calls. A caller building qualified names must
            // combine isCatalogAtStart and getCatalogSeparator itself; the wrapper does no name
            // building.
            return delegate.getCatalogSeparator();
        }
    }

    @Override
    public boolean supportsSchemasInDataManipulation() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The five schema-usage and five catalog-usage queries that follow each map one-to-one
            // onto the delegate. They run in the order a caller invokes them, with one scope per
            // call.
            return delegate.supportsSchemasInDataManipulation();
        }
    }

    @Override
    public boolean supportsSchemasInProcedureCalls() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsSchemasInProcedureCalls();
        }
    }

    @Override
    public boolean supportsSchemasInTableDefinitions() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsSchemasInTableDefinitions();
        }
    }

    @Override
    public boolean supportsSchemasInIndexDefinitions() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsSchemasInIndexDefinitions();
        }
    }

    @Override
    public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsSchemasInPrivilegeDefinitions();
        }
    }

    @Override
    public boolean supportsCatalogsInDataManipulation() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsCatalogsInDataManipulation();
        }
    }

    @Override
    public boolean supportsCatalogsInProcedureCalls() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsCatalogsInProcedureCalls();
        }
    }

    @Override
    public boolean supportsCatalogsInTableDefinitions() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsCatalogsInTableDefinitions();
        }
    }

    @Override
    public boolean supportsCatalogsInIndexDefinitions() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsCatalogsInIndexDefinitions();
        }
    }

    @Override
    public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsCatalogsInPrivilegeDefinitions();
        }
    }

    @Override
    public boolean supportsPositionedDelete() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsPositionedDelete();
        }
    }

    @Override
    public boolean supportsPositionedUpdate() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsPositionedUpdate();
        }
    }

    @Override
    public boolean supportsSelectForUpdate() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsSelectForUpdate();
        }
    }

    @Override
    public boolean supportsStoredProcedures() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsStoredProcedures();
        }
    }

    @Override
    public boolean supportsSubqueriesInComparisons() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsSubqueriesInComparisons();
        }
    }

    @Override
    public boolean supportsSubqueriesInExists() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsSubqueriesInExists();
        }
    }

    @Override
    public boolean supportsSubqueriesInIns() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsSubqueriesInIns();
        }
    }

    @Override
    public boolean supportsSubqueriesInQuantifieds() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsSubqueriesInQuantifieds();
        }
    }

    @Override
    public boolean supportsCorrelatedSubqueries() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsCorrelatedSubqueries();
        }
    }

    @Override
    public boolean supportsUnion() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsUnion();
        }
    }

    @Override
    public boolean supportsUnionAll() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsUnionAll();
        }
    }

    @Override
    public boolean supportsOpenCursorsAcrossCommit() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The open-cursor and open-statement queries only report the delegate's behaviour
            // across commit and rollback. This wrapper neither holds cursors nor tracks commits.
            return delegate.supportsOpenCursorsAcrossCommit();
        }
    }

    @Override
    public boolean supportsOpenCursorsAcrossRollback() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsOpenCursorsAcrossRollback();
        }
    }

    @Override
    public boolean supportsOpenStatementsAcrossCommit() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsOpenStatementsAcrossCommit();
        }
    }

    @Override
    public boolean supportsOpenStatementsAcrossRollback() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsOpenStatementsAcrossRollback();
        }
    }

    @Override
    public int getMaxBinaryLiteralLength() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The limit queries from here to getMaxUserNameLength return the delegate's int
            // unchanged, including zero or any other value. No interpretation or bounds check is
            // applied.
            return delegate.getMaxBinaryLiteralLength();
        }
    }

    @Override
    public int getMaxCharLiteralLength() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxCharLiteralLength();
        }
    }

    @Override
    public int getMaxColumnNameLength() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxColumnNameLength();
        }
    }

    @Override
    public int getMaxColumnsInGroupBy() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxColumnsInGroupBy();
        }
    }

    @Override
    public int getMaxColumnsInIndex() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxColumnsInIndex();
        }
    }

    @Override
    public int getMaxColumnsInOrderBy() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxColumnsInOrderBy();
        }
    }

    @Override
    public int getMaxColumnsInSelect() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxColumnsInSelect();
        }
    }

    @Override
    public int getMaxColumnsInTable() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxColumnsInTable();
        }
    }

    @Override
    public int getMaxConnections() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxConnections();
        }
    }

    @Override
    public int getMaxCursorNameLength() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxCursorNameLength();
        }
    }

    @Override
    public int getMaxIndexLength() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxIndexLength();
        }
    }

    @Override
    public int getMaxSchemaNameLength() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxSchemaNameLength();
        }
    }

    @Override
    public int getMaxProcedureNameLength() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxProcedureNameLength();
        }
    }

    @Override
    public int getMaxCatalogNameLength() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxCatalogNameLength();
        }
    }

    @Override
    public int getMaxRowSize() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxRowSize();
        }
    }

    @Override
    public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // Reported as a separate flag from getMaxRowSize above. Interpreting the row size
            // limit correctly needs both answers, and this wrapper does not combine them.
            return delegate.doesMaxRowSizeIncludeBlobs();
        }
    }

    @Override
    public int getMaxStatementLength() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxStatementLength();
        }
    }

    @Override
    public int getMaxStatements() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxStatements();
        }
    }

    @Override
    public int getMaxTableNameLength() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxTableNameLength();
        }
    }

    @Override
    public int getMaxTablesInSelect() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxTablesInSelect();
        }
    }

    @Override
    public int getMaxUserNameLength() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getMaxUserNameLength();
        }
    }

    @Override
    public int getDefaultTransactionIsolation() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The isolation level comes back as the delegate's int code. It is not mapped to a
            // name or validated against Connection's constants.
            return delegate.getDefaultTransactionIsolation();
        }
    }

    @Override
    public boolean supportsTransactions() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsTransactions();
        }
    }

    @Override
    public boolean supportsTransactionIsolationLevel(final int level) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The level is passed on without a range check, so an unknown value is handled solely
            // by the delegate.
            return delegate.supportsTransactionIsolationLevel(level);
        }
    }

    @Override
    public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsDataDefinitionAndDataManipulationTransactions();
        }
    }

    @Override
    public boolean supportsDataManipulationTransactionsOnly() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsDataManipulationTransactionsOnly();
        }
    }

    @Override
    public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.dataDefinitionCausesTransactionCommit();
        }
    }

    @Override
    public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.dataDefinitionIgnoredInTransactions();
        }
    }

    @Override
    public ResultSet getProcedures(
            final String catalog,
            final String schemaPattern,
            final String procedureNamePattern
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The returned ResultSet is the delegate's own object, not wrapped. Its scope has
            // already closed by the time the caller reads rows, so row reads are not inside any
            // scope opened here. Closing the ResultSet remains the caller's job.
            return delegate.getProcedures(catalog, schemaPattern, procedureNamePattern);
        }
    }

    @Override
    public ResultSet getProcedureColumns(
            final String catalog,
            final String schemaPattern,
            final String procedureNamePattern,
            final String columnNamePattern
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // Four arguments are forwarded in the interface's positional order. Reordering them
            // would silently query with the wrong filters, because every argument is a String and
            // the compiler cannot catch the swap.
            return delegate.getProcedureColumns(catalog,
                                                schemaPattern,
                                                procedureNamePattern,
                                                columnNamePattern);
        }
    }

    @Override
    public ResultSet getTables(
            final String catalog,
            final String schemaPattern,
            final String tableNamePattern,
            final String[] types
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The types array reference is forwarded as-is, and a null array is passed along
            // unchanged. Neither the array nor its contents are inspected, so any filtering by
            // table type is done by the delegate.
            return delegate.getTables(catalog, schemaPattern, tableNamePattern, types);
        }
    }

    @Override
    public ResultSet getSchemas() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // This overload takes no filters and is separate from the two-argument getSchemas
            // further down. Each forwards to its own delegate method.
            return delegate.getSchemas();
        }
    }

    @Override
    public ResultSet getCatalogs() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getCatalogs();
        }
    }

    @Override
    public ResultSet getTableTypes() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getTableTypes();
        }
    }

    @Override
    public ResultSet getColumns(
            final String catalog,
            final String schemaPattern,
            final String tableNamePattern,
            final String columnNamePattern
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // Pattern arguments, including null ones, reach the delegate unchanged. How nulls and
            // patterns are matched is entirely the delegate's behaviour.
            return delegate.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);
        }
    }

    @Override
    public ResultSet getColumnPrivileges(
            final String catalog,
            final String schema,
            final String table,
            final String columnNamePattern
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // Unlike getColumns, the schema and table arguments here are plain names, not patterns
            // in the interface signature. The wrapper treats both kinds identically, passing them
            // straight through.
            return delegate.getColumnPrivileges(catalog, schema, table, columnNamePattern);
        }
    }

    @Override
    public ResultSet getTablePrivileges(
            final String catalog,
            final String schemaPattern,
            final String tableNamePattern
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getTablePrivileges(catalog, schemaPattern, tableNamePattern);
        }
    }

    @Override
    public ResultSet getBestRowIdentifier(
            final String catalog,
            final String schema,
            final String table,
            final int scope,
            final boolean nullable
    ) throws SQLException {
        // The int parameter named scope is distinct from the resource variable __scope. Renaming
        // the resource to scope would clash with the parameter and fail to compile, so the two
        // names must stay apart here.
        try (final var __scope = CallScope.enter()) {
            return delegate.getBestRowIdentifier(catalog, schema, table, scope, nullable);
        }
    }

    @Override
    public ResultSet getVersionColumns(
            final String catalog,
            final String schema,
            final String table
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getVersionColumns(catalog, schema, table);
        }
    }

    @Override
    public ResultSet getPrimaryKeys(
            final String catalog,
            final String schema,
            final String table
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // Primary, imported and exported key queries each take the same three-name triple and
            // return the delegate's ResultSet unwrapped.
            return delegate.getPrimaryKeys(catalog, schema, table);
        }
    }

    @Override
    public ResultSet getImportedKeys(
            final String catalog,
            final String schema,
            final String table
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getImportedKeys(catalog, schema, table);
        }
    }

    @Override
    public ResultSet getExportedKeys(
            final String catalog,
            final String schema,
            final String table
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getExportedKeys(catalog, schema, table);
        }
    }

    @Override
    public ResultSet getCrossReference(
            final String parentCatalog,
            final String parentSchema,
            final String parentTable,
            final String foreignCatalog,
            final String foreignSchema,
            final String foreignTable
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // Parent arguments come first and foreign arguments second, matching the interface.
            // All six are Strings, so swapping the two triples would compile and quietly ask about
            // the reverse relationship.
            return delegate.getCrossReference(parentCatalog, parentSchema, parentTable,
                                              foreignCatalog, foreignSchema, foreignTable);
        }
    }

    @Override
    public ResultSet getTypeInfo() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The type information ResultSet is produced fresh by the delegate on each call;
            // nothing is cached between calls.
            return delegate.getTypeInfo();
        }
    }

    @Override
    public ResultSet getIndexInfo(
            final String catalog,
            final String schema,
            final String table,
            final boolean unique,
            final boolean approximate
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The two booleans are positional and forwarded in order. Passing them swapped would
            // change which indexes are listed and whether statistics may be approximate, with no
            // compile error.
            return delegate.getIndexInfo(catalog, schema, table, unique, approximate);
        }
    }

    @Override
    public boolean supportsResultSetType(final int type) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The result set type code is forwarded unchecked. The same holds for the type and
            // concurrency pair in the next method.
            return delegate.supportsResultSetType(type);
        }
    }

    @Override
    public boolean supportsResultSetConcurrency(final int type, final int concurrency)
            throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsResultSetConcurrency(type, concurrency);
        }
    }

    @Override
    public boolean ownUpdatesAreVisible(final int type) throws SQLException {
        // The nine visibility and detection queries from here to insertsAreDetected each take a
        // result set type code. Every one forwards it to the matching delegate method and is
        // answered independently.
        try (final var __scope = CallScope.enter()) {
            return delegate.ownUpdatesAreVisible(type);
        }
    }

    @Override
    public boolean ownDeletesAreVisible(final int type) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.ownDeletesAreVisible(type);
        }
    }

    @Override
    public boolean ownInsertsAreVisible(final int type) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.ownInsertsAreVisible(type);
        }
    }

    @Override
    public boolean othersUpdatesAreVisible(final int type) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.othersUpdatesAreVisible(type);
        }
    }

    @Override
    public boolean othersDeletesAreVisible(final int type) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.othersDeletesAreVisible(type);
        }
    }

    @Override
    public boolean othersInsertsAreVisible(final int type) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.othersInsertsAreVisible(type);
        }
    }

    @Override
    public boolean updatesAreDetected(final int type) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.updatesAreDetected(type);
        }
    }

    @Override
    public boolean deletesAreDetected(final int type) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.deletesAreDetected(type);
        }
    }

    @Override
    public boolean insertsAreDetected(final int type) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.insertsAreDetected(type);
        }
    }

    @Override
    public boolean supportsBatchUpdates() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // Batch support is only reported here. This wrapper does not take part in executing
            // batches.
            return delegate.supportsBatchUpdates();
        }
    }

    @Override
    public ResultSet getUDTs(
            final String catalog,
            final String schemaPattern,
            final String typeNamePattern,
            final int[] types
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The int array of type codes is forwarded by reference without inspection; null is
            // passed on as null.
            return delegate.getUDTs(catalog, schemaPattern, typeNamePattern, types);
        }
    }

    @Override
    public Connection getConnection() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The delegate's Connection is returned directly, not a wrapper. Calls a caller then
            // makes on that Connection do not pass through this class or its CallScope.
            return delegate.getConnection();
        }
    }

    @Override
    public boolean supportsSavepoints() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // Savepoint, named parameter, multiple open result and generated key support are each
            // plain forwarded flags.
            return delegate.supportsSavepoints();
        }
    }

    @Override
    public boolean supportsNamedParameters() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsNamedParameters();
        }
    }

    @Override
    public boolean supportsMultipleOpenResults() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsMultipleOpenResults();
        }
    }

    @Override
    public boolean supportsGetGeneratedKeys() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsGetGeneratedKeys();
        }
    }

    @Override
    public ResultSet getSuperTypes(
            final String catalog,
            final String schemaPattern,
            final String typeNamePattern
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The super-type and super-table queries both return the delegate's ResultSet
            // unwrapped. Patterns are forwarded verbatim.
            return delegate.getSuperTypes(catalog, schemaPattern, typeNamePattern);
        }
    }

    @Override
    public ResultSet getSuperTables(
            final String catalog,
            final String schemaPattern,
            final String tableNamePattern
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getSuperTables(catalog, schemaPattern, tableNamePattern);
        }
    }

    @Override
    public ResultSet getAttributes(
            final String catalog,
            final String schemaPattern,
            final String typeNamePattern,
            final String attributeNamePattern
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // All four filters go through in the interface's order, with null values passed
            // through untouched.
            return delegate.getAttributes(catalog, schemaPattern, typeNamePattern, attributeNamePattern);
        }
    }

    @Override
    public boolean supportsResultSetHoldability(final int holdability) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The holdability code is forwarded unchecked, and the next method returns the
            // delegate's default holdability as an int.
            return delegate.supportsResultSetHoldability(holdability);
        }
    }

    @Override
    public int getResultSetHoldability() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getResultSetHoldability();
        }
    }

    @Override
    public int getDatabaseMajorVersion() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The database and JDBC version numbers from here are fetched on every call. Nothing
            // is compared or cached here.
            return delegate.getDatabaseMajorVersion();
        }
    }

    @Override
    public int getDatabaseMinorVersion() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getDatabaseMinorVersion();
        }
    }

    @Override
    public int getJDBCMajorVersion() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getJDBCMajorVersion();
        }
    }

    @Override
    public int getJDBCMinorVersion() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getJDBCMinorVersion();
        }
    }

    @Override
    public int getSQLStateType() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The SQLState convention is returned as the delegate's int; no mapping is applied.
            return delegate.getSQLStateType();
        }
    }

    @Override
    public boolean locatorsUpdateCopy() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.locatorsUpdateCopy();
        }
    }

    @Override
    public boolean supportsStatementPooling() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsStatementPooling();
        }
    }

    @Override
    public RowIdLifetime getRowIdLifetime() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The RowIdLifetime value is the delegate's own, returned as is, including null if the
            // delegate yields it.
            return delegate.getRowIdLifetime();
        }
    }

    @Override
    public ResultSet getSchemas(
            final String catalog,
            final String schemaPattern
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // This two-argument overload is forwarded separately from the no-argument getSchemas.
            // A null in either argument goes straight to the delegate.
            return delegate.getSchemas(catalog, schemaPattern);
        }
    }

    @Override
    public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.supportsStoredFunctionsUsingCallSyntax();
        }
    }

    @Override
    public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // Reports the delegate's behaviour only; this wrapper tracks no result sets of its own
            // to close.
            return delegate.autoCommitFailureClosesAllResultSets();
        }
    }

    @Override
    public ResultSet getClientInfoProperties() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The client info properties ResultSet is returned as the delegate produced it.
            return delegate.getClientInfoProperties();
        }
    }

    @Override
    public ResultSet getFunctions(
            final String catalog,
            final String schemaPattern,
            final String functionNamePattern
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // The function and function-column queries mirror the procedure queries near the top.
            // Patterns pass through unmodified and ResultSets come back unwrapped.
            return delegate.getFunctions(catalog, schemaPattern, functionNamePattern);
        }
    }

    @Override
    public ResultSet getFunctionColumns(
            final String catalog,
            final String schemaPattern,
            final String functionNamePattern,
            final String columnNamePattern
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            return delegate.getFunctionColumns(catalog,
                                               schemaPattern,
                                               functionNamePattern,
                                               columnNamePattern);
        }
    }

    @Override
    public ResultSet getPseudoColumns(
            final String catalog,
            final String schemaPattern,
            final String tableNamePattern,
            final String columnNamePattern
    ) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // Pseudo-column lookup uses the same four-pattern shape as getColumns and is forwarded
            // the same way.
            return delegate.getPseudoColumns(catalog,
                                             schemaPattern,
                                             tableNamePattern,
                                             columnNamePattern);
        }
    }

    @Override
    public boolean generatedKeyAlwaysReturned() throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // Returned directly from the delegate; no check against supportsGetGeneratedKeys is
            // made here.
            return delegate.generatedKeyAlwaysReturned();
        }
    }

    @Override
    public <T> T unwrap(final Class<T> iface) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // Unwrapping is answered wholly by the delegate, so the wrapper's own type is never
            // considered. For example, unwrap(DatabaseMetaDataWrapper.class) is resolved by the
            // delegate, not by returning this object. Unlike getImpl, this path enters a scope and
            // can throw SQLException.
            return delegate.unwrap(iface);
        }
    }

    @Override
    public boolean isWrapperFor(final Class<?> iface) throws SQLException {
        try (final var __scope = CallScope.enter()) {
            // This call asks the delegate and runs inside a scope. isProxyFor, by contrast, tests
            // the delegate's type locally with no scope. The two can give different answers for
            // the same class, so callers should pick the one matching the question they mean.
            return delegate.isWrapperFor(iface);
        }
    }
}
