/*
 * Wraps a JDBC Statement so that each Statement call runs inside a CallScope. Every Statement
 * method opens a scope with CallScope.enter() in a try-with-resources block and forwards the call
 * and its arguments unchanged to the wrapped statement. The block closes the scope whether the
 * call returns or throws. Results, including ResultSets, the Connection and warnings, come
 * straight from the wrapped statement. getImpl and isProxyFor, from the Proxy side, read the
 * wrapped statement without opening a scope.
 */
package LanveRel;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

public class StatementProxy implements Proxy, Statement {
    /**
     * The delegate for all calls; it is set once in the constructor and never replaced, so one
     * proxy always forwards to the same statement.
     */
    private final Statement statement;

    /**
     * No null check is made, so a null statement surfaces as a NullPointerException only when a
     * Statement method forwards to it.
     */
    public StatementProxy(Statement statement) {
        super();
        this.statement = statement;
    }

    /**
     * Unchecked cast: the caller chooses T, and a wrong choice fails with ClassCastException at
     * the call site, not inside this method.
     */
    @SuppressWarnings(value = "unchecked")
    @Override
    public <T> T getImpl() {
        return (T) statement;
    }

    /**
     * Checks only the directly wrapped object, unlike isWrapperFor, which asks the wrapped
     * statement and so follows that statement's own unwrapping rules.
     */
    @Override
    public boolean isProxyFor(Class<?> iface) {
        return iface.isInstance(statement);
    }

    /**
     * The SQL text is passed through unmodified, and the ResultSet returned is the wrapped
     * statement's own object, not a proxy.
     */
    @Override
    public ResultSet executeQuery(String sql) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.executeQuery(sql);
        }
    }

    @Override
    public int executeUpdate(String sql) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.executeUpdate(sql);
        }
    }

    /**
     * Closing runs inside a scope like every other call; the proxy keeps no closed flag of its
     * own, so later calls behave however the closed wrapped statement behaves.
     */
    @Override
    public void close() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            statement.close();
        }
    }

    @Override
    public int getMaxFieldSize() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.getMaxFieldSize();
        }
    }

    @Override
    public void setMaxFieldSize(int max) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            statement.setMaxFieldSize(max);
        }
    }

    @Override
    public int getMaxRows() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.getMaxRows();
        }
    }

    @Override
    public void setMaxRows(int max) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            statement.setMaxRows(max);
        }
    }

    @Override
    public void setEscapeProcessing(boolean enable) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            statement.setEscapeProcessing(enable);
        }
    }

    @Override
    public int getQueryTimeout() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.getQueryTimeout();
        }
    }

    @Override
    public void setQueryTimeout(int seconds) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            statement.setQueryTimeout(seconds);
        }
    }

    /**
     * Per JDBC, cancel may be called from a different thread than the one running the query; it is
     * wrapped in a scope the same way as every other call.
     */
    @Override
    public void cancel() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            statement.cancel();
        }
    }

    @Override
    public SQLWarning getWarnings() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.getWarnings();
        }
    }

    @Override
    public void clearWarnings() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            statement.clearWarnings();
        }
    }

    @Override
    public void setCursorName(String name) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            statement.setCursorName(name);
        }
    }

    /**
     * Per JDBC, true means the first result is a ResultSet to read with getResultSet, and false
     * means an update count or no result, read with getUpdateCount.
     */
    @Override
    public boolean execute(String sql) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.execute(sql);
        }
    }

    @Override
    public ResultSet getResultSet() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.getResultSet();
        }
    }

    @Override
    public int getUpdateCount() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.getUpdateCount();
        }
    }

    /**
     * Moves the wrapped statement to its next result; JDBC defines this to close any current
     * ResultSet obtained from that statement.
     */
    @Override
    public boolean getMoreResults() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.getMoreResults();
        }
    }

    @Override
    public void setFetchDirection(int direction) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            statement.setFetchDirection(direction);
        }
    }

    @Override
    public int getFetchDirection() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.getFetchDirection();
        }
    }

    @Override
    public void setFetchSize(int rows) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            statement.setFetchSize(rows);
        }
    }

    @Override
    public int getFetchSize() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.getFetchSize();
        }
    }

    @Override
    public int getResultSetConcurrency() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.getResultSetConcurrency();
        }
    }

    @Override
    public int getResultSetType() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.getResultSetType();
        }
    }

    @Override
    public void addBatch(String sql) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            statement.addBatch(sql);
        }
    }

    @Override
    public void clearBatch() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            statement.clearBatch();
        }
    }

    /**
     * Sends the SQL queued through addBatch; the returned counts array comes unchanged from the
     * wrapped statement, one entry per queued command per JDBC.
     */
    @Override
    public int[] executeBatch() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.executeBatch();
        }
    }

    /**
     * Returns the wrapped statement's connection, not a proxy of it, so calls made through the
     * returned object are not scoped by this class.
     */
    @Override
    public Connection getConnection() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.getConnection();
        }
    }

    @Override
    public boolean getMoreResults(int current) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.getMoreResults(current);
        }
    }

    @Override
    public ResultSet getGeneratedKeys() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.getGeneratedKeys();
        }
    }

    /**
     * Each executeUpdate and execute overload forwards its key-return hint or column list exactly
     * as given.
     */
    @Override
    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.executeUpdate(sql, autoGeneratedKeys);
        }
    }

    @Override
    public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.executeUpdate(sql, columnIndexes);
        }
    }

    @Override
    public int executeUpdate(String sql, String[] columnNames) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.executeUpdate(sql, columnNames);
        }
    }

    @Override
    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.execute(sql, autoGeneratedKeys);
        }
    }

    @Override
    public boolean execute(String sql, int[] columnIndexes) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.execute(sql, columnIndexes);
        }
    }

    @Override
    public boolean execute(String sql, String[] columnNames) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.execute(sql, columnNames);
        }
    }

    @Override
    public int getResultSetHoldability() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.getResultSetHoldability();
        }
    }

    @Override
    public boolean isClosed() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.isClosed();
        }
    }

    @Override
    public void setPoolable(boolean poolable) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            statement.setPoolable(poolable);
        }
    }

    @Override
    public boolean isPoolable() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.isPoolable();
        }
    }

    @Override
    public void closeOnCompletion() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            statement.closeOnCompletion();
        }
    }

    @Override
    public boolean isCloseOnCompletion() throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.isCloseOnCompletion();
        }
    }

    /**
     * Delegates to the wrapped statement, so a request for StatementProxy itself is answered by
     * the driver's statement, not by this wrapper; getImpl reaches the wrapped object directly.
     */
    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.unwrap(iface);
        }
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        try (CallScope ignored = CallScope.enter()) {
            return statement.isWrapperFor(iface);
        }
    }
}
