/*
 * Checks each JDBC wrapper against a real in-memory H2 database and checks the CallScope rules
 * they rely on. The scope that is current when a wrapper forwards a call is captured into the
 * static field seen in one of two ways. The H2 object can be wrapped in a reflection proxy built
 * by noting, or the SQL can call NOTE_SCOPE while it runs. Most tests then expect seen to be
 * non-null, no scope to remain current afterwards, and an H2 failure to come through unchanged
 * with no scope left. Setup resets seen, and teardown ends any scope left current so the next test
 * on the thread starts clean.
 */
package LanveRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationTargetException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Each wrapper around a real in-memory H2 database, and the CallScope rules the wrappers rest on.
 */
public class JdbcWrapperTest {

    /** The scope current when H2 last ran NOTE_SCOPE(), or when a noting object was last called. */
    static CallScope seen;

    /**
     * A new connection for each test; a mem URL with no name gives a private database, so each
     * test starts with table T holding the single row (1, 0).
     */
    private Connection h2;

    /** Run by H2 as NOTE_SCOPE(). */
    public static int noteScope() {
        // The tests rely on H2 running this on the thread that executes the statement, so seen
        // holds the scope that is current during the wrapped call.
        seen = CallScope.current();
        return 1;
    }

    /** Gives target as type, noting the current scope on each call before forwarding it. */
    @SuppressWarnings("unchecked")
    static <T> T noting(Class<T> type, T target) {
        // The full name is needed because LanveRel.Proxy hides the simple name inside this
        // package. The scope is recorded before the call is forwarded, so seen shows the scope
        // that was current when the wrapper forwarded the call.
        return (T) java.lang.reflect.Proxy.newProxyInstance(JdbcWrapperTest.class.getClassLoader(),
                new Class<?>[] {type}, (proxy, method, args) -> {
                    seen = CallScope.current();
                    try {
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        // Method.invoke wraps the target's exception in InvocationTargetException;
                        // rethrowing the cause lets the wrapper receive H2's own SQLException, as
                        // assertH2Throws expects.
                        throw e.getCause();
                    }
                });
    }

    /** The call fails with H2's own exception, and no scope is left current. */
    static void assertH2Throws(Executable call) {
        SQLException e = assertThrows(SQLException.class, call);
        // The package prefix requires the exception to be H2's own class, so a wrapper cannot pass
        // this by throwing a new SQLException of its own.
        assertTrue(e.getClass().getName().startsWith("org.h2."), e.getClass().getName());
        assertNull(CallScope.current());
    }

    @BeforeEach
    void openDatabase() throws SQLException {
        h2 = DriverManager.getConnection("jdbc:h2:mem:");
        try (Statement statement = h2.createStatement()) {
            // The alias names the static method by class and method name, so NOTE_SCOPE() can be
            // used inside any SQL in the test.
            statement.execute("CREATE ALIAS NOTE_SCOPE FOR 'LanveRel.JdbcWrapperTest.noteScope'");
            statement.execute("CREATE TABLE T(ID INT, V INT)");
            statement.execute("INSERT INTO T VALUES (1, 0)");
        }
        // Cleared after setup so that a value from an earlier test cannot satisfy a later
        // assertNotNull.
        seen = null;
    }

    @AfterEach
    void closeDatabase() throws SQLException {
        // enter returns null while a scope is current on the thread, so a scope left behind by a
        // test that fails midway would change how the next test behaves.
        CallScope left = CallScope.current();
        if (left != null) {
            left.close();
        }
        h2.close();
    }

    @Test
    void connectionCallsRunInScope() throws SQLException {
        // Comparing against a direct call to h2 checks that the value passes through unchanged;
        // "SELEC 1" is malformed, so H2 fails inside prepareStatement.
        TracingConnection connection = new TracingConnection(noting(Connection.class, h2));
        assertEquals(h2.getCatalog(), connection.getCatalog());
        assertNotNull(seen);
        assertNull(CallScope.current());
        assertH2Throws(() -> connection.prepareStatement("SELEC 1"));
    }

    @Test
    void statementCallsRunInScope() throws SQLException {
        StatementProxy statement = new StatementProxy(h2.createStatement());
        // No reflection proxy is used here: NOTE_SCOPE runs inside the UPDATE, and the count is 1
        // because T has one row. Table NOPE does not exist, so the second call fails in H2.
        assertEquals(1, statement.executeUpdate("UPDATE T SET V = NOTE_SCOPE()"));
        assertNotNull(seen);
        assertNull(CallScope.current());
        assertH2Throws(() -> statement.executeUpdate("UPDATE NOPE SET V = 1"));
    }

    @Test
    void preparedStatementCallsRunInScope() throws SQLException {
        PreparedStatementProxy statement = new PreparedStatementProxy(
                h2.prepareStatement("UPDATE T SET V = NOTE_SCOPE() WHERE ID = ?"));
        statement.setInt(1, 1);
        assertEquals(1, statement.executeUpdate());
        assertNotNull(seen);
        assertNull(CallScope.current());
        // The statement has a single parameter, so index 2 fails in H2.
        assertH2Throws(() -> statement.setInt(2, 1));
    }

    @Test
    void callableStatementCallsRunInScope() throws SQLException {
        DelegatingCallableStatement call = new DelegatingCallableStatement(
                noting(CallableStatement.class, h2.prepareCall("{? = CALL NOTE_SCOPE()}")));
        // The return value is parameter 1 and NOTE_SCOPE returns 1; getInt(2) fails because the
        // call has only that one parameter.
        call.registerOutParameter(1, Types.INTEGER);
        call.execute();
        assertEquals(1, call.getInt(1));
        assertNotNull(seen);
        assertNull(CallScope.current());
        assertH2Throws(() -> call.getInt(2));
    }

    @Test
    void databaseMetaDataCallsRunInScope() throws SQLException {
        DatabaseMetaDataWrapper meta = new DatabaseMetaDataWrapper(noting(DatabaseMetaData.class, h2.getMetaData()));
        // The returned rows stay readable after the scope has ended; closing the connection later
        // makes the same metadata call fail in H2.
        try (ResultSet tables = meta.getTables(null, null, "T", null)) {
            assertNotNull(seen);
            assertNull(CallScope.current());
            assertTrue(tables.next());
            assertEquals("T", tables.getString("TABLE_NAME"));
        }
        h2.close();
        assertH2Throws(() -> meta.getTables(null, null, "T", null));
    }

    @Test
    void resultSetMetaDataCallsRunInScope() throws SQLException {
        ResultSetMetaData h2Columns = h2.createStatement().executeQuery("SELECT ID, V FROM T").getMetaData();
        ResultSetMetaDataWrapper columns = new ResultSetMetaDataWrapper(noting(ResultSetMetaData.class, h2Columns));
        assertEquals("V", columns.getColumnName(2));
        assertNotNull(seen);
        assertNull(CallScope.current());
        // Only two columns are selected, so column 3 is out of range.
        assertH2Throws(() -> columns.getColumnName(3));
    }

    @Test
    void resultSetCallRunsUnderAndClosesTheScopeCurrentOnEntry() throws SQLException {
        ScopedResultSet rows = new ScopedResultSet(
                noting(ResultSet.class, h2.createStatement().executeQuery("SELECT ID FROM T")));
        // Here the test opens the scope, not the wrapper, and the assertions require next to run
        // under it and then end it. Entering again before the failing call checks that the scope
        // is also ended when the call fails.
        CallScope scope = CallScope.enter();
        assertTrue(rows.next());
        assertSame(scope, seen);
        assertNull(CallScope.current());
        CallScope.enter();
        assertH2Throws(() -> rows.getString(2));
    }

    @Test
    void resultSetWorksWithNoScopeAndCloseEndsTheScope() throws SQLException {
        ResultSet h2Rows = h2.createStatement().executeQuery("SELECT ID FROM T");
        ScopedResultSet rows = new ScopedResultSet(h2Rows);
        // With no scope current, next and getInt still work; close must then end the scope entered
        // just before it and also close the H2 result set.
        assertTrue(rows.next());
        assertEquals(1, rows.getInt(1));
        CallScope.enter();
        rows.close();
        assertTrue(h2Rows.isClosed());
        assertNull(CallScope.current());
    }

    @Test
    void nestedCallsRunUnderTheOuterScope() throws SQLException {
        try (CallScope outer = CallScope.enter()) {
            // enter returns null inside the outer scope, so the statement call runs under the
            // outer scope and must not end it; only closing the outer scope clears it.
            assertNull(CallScope.enter());
            new StatementProxy(h2.createStatement()).executeUpdate("UPDATE T SET V = NOTE_SCOPE()");
            assertSame(outer, seen);
            assertSame(outer, CallScope.current());
        }
        assertNull(CallScope.current());
    }

    @Test
    void closingAnEndedScopeDoesNothing() {
        CallScope ended = CallScope.enter();
        ended.close();
        try (CallScope next = CallScope.enter()) {
            // close only removes a scope that is still current, so closing the ended scope leaves
            // the new scope in place.
            ended.close();
            assertSame(next, CallScope.current());
        }
    }

    @Test
    void everyWrapperHandsBackTheH2Object() throws SQLException {
        CallableStatement call = h2.prepareCall("{? = CALL NOTE_SCOPE()}");
        PreparedStatement prepared = h2.prepareStatement("SELECT ID FROM T");
        ResultSet rows = prepared.executeQuery();
        DatabaseMetaData meta = h2.getMetaData();
        ResultSetMetaData columns = rows.getMetaData();
        // getImpl must return the exact H2 object. isProxyFor must be true for the JDBC interface
        // and false for the wrapper's own class, which the H2 object is not an instance of.
        assertHandsBack(new TracingConnection(h2), h2, Connection.class);
        // A PreparedStatement is also a Statement, so it can serve as the wrapped object for
        // StatementProxy too.
        assertHandsBack(new StatementProxy(prepared), prepared, Statement.class);
        assertHandsBack(new PreparedStatementProxy(prepared), prepared, PreparedStatement.class);
        assertHandsBack(new DelegatingCallableStatement(call), call, CallableStatement.class);
        assertHandsBack(new DatabaseMetaDataWrapper(meta), meta, DatabaseMetaData.class);
        assertHandsBack(new ResultSetMetaDataWrapper(columns), columns, ResultSetMetaData.class);
        assertHandsBack(new ScopedResultSet(rows), rows, ResultSet.class);
    }

    private static void assertHandsBack(Proxy wrapper, Object h2Object, Class<?> iface) {
        assertSame(h2Object, wrapper.getImpl());
        assertTrue(wrapper.isProxyFor(iface));
        assertFalse(wrapper.isProxyFor(wrapper.getClass()));
    }
}
