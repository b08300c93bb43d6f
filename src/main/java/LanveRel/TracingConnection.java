/*
 * Puts a CallScope around each JDBC connection operation and leaves the operation itself to the
 * connection supplied at construction. Each override opens its scope in a try-with-resources
 * block, passes the same arguments to the delegate, and lets the scope close once the delegate
 * returns or throws. Results, including statements, metadata, savepoints and large-object handles,
 * come back exactly as the delegate produced them. Later calls on those returned objects therefore
 * run outside any scope opened here. The only state is the final delegate reference, and the
 * wrapper adds no call order beyond what the driver itself requires.
 */
package LanveRel;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * Delegates every call to the wrapped connection, each one inside a CallScope.
 */
public class TracingConnection implements Proxy, Connection {

	/**
	 * Fixed for the object's lifetime and never checked for null, so with a null delegate every
	 * forwarding method throws NullPointerException from inside its scope, while getImpl returns
	 * null and isProxyFor returns false.
	 */
	private final Connection connection;

	/**
	 * Takes the delegate as given; wrapping one TracingConnection in another is allowed and makes
	 * each call pass through two scopes, the outer one opened first.
	 */
	public TracingConnection(Connection connection) {
		this.connection = connection;
	}

	/**
	 * The cast is unchecked because of erasure, so a wrong T is not caught here; the
	 * ClassCastException appears only where the caller assigns or uses the result. Unlike the
	 * Connection methods, this opens no scope.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getImpl() {
		return (T) connection;
	}

	/**
	 * Checks only the immediate delegate, for example true for Connection.class whenever a
	 * delegate is present, and opens no scope; isWrapperFor below leaves the answer to the driver
	 * instead.
	 */
	@Override
	public boolean isProxyFor(Class<?> iface) {
		return iface.isInstance(connection);
	}

	/**
	 * Only the creation of the Statement is inside the scope; the driver's Statement is returned
	 * unwrapped, so executing SQL through it opens no CallScope. The same holds for every
	 * statement factory below.
	 */
	@Override
	public Statement createStatement() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.createStatement();
		}
	}

	@Override
	public PreparedStatement prepareStatement(String sql) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.prepareStatement(sql);
		}
	}

	@Override
	public CallableStatement prepareCall(String sql) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.prepareCall(sql);
		}
	}

	@Override
	public String nativeSQL(String sql) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.nativeSQL(sql);
		}
	}

	/**
	 * Under JDBC, changing auto-commit in the middle of a transaction commits it, and that
	 * implicit commit also happens inside this scope.
	 */
	@Override
	public void setAutoCommit(boolean autoCommit) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			connection.setAutoCommit(autoCommit);
		}
	}

	@Override
	public boolean getAutoCommit() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.getAutoCommit();
		}
	}

	/**
	 * If the commit fails, try-with-resources still closes the scope before the SQLException
	 * reaches the caller, and the same holds for rollback below.
	 */
	@Override
	public void commit() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			connection.commit();
		}
	}

	@Override
	public void rollback() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			connection.rollback();
		}
	}

	/**
	 * The scope is opened before the delegate is closed and released after it, so the close itself
	 * is covered. This wrapper keeps its reference afterwards, and isClosed reports whatever the
	 * delegate says.
	 */
	@Override
	public void close() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			connection.close();
		}
	}

	@Override
	public boolean isClosed() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.isClosed();
		}
	}

	@Override
	public DatabaseMetaData getMetaData() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.getMetaData();
		}
	}

	@Override
	public void setReadOnly(boolean readOnly) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			connection.setReadOnly(readOnly);
		}
	}

	@Override
	public boolean isReadOnly() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.isReadOnly();
		}
	}

	@Override
	public void setCatalog(String catalog) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			connection.setCatalog(catalog);
		}
	}

	@Override
	public String getCatalog() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.getCatalog();
		}
	}

	/**
	 * The level is passed through unchecked, so any value outside the Connection TRANSACTION_
	 * constants is rejected, if at all, by the driver.
	 */
	@Override
	public void setTransactionIsolation(int level) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			connection.setTransactionIsolation(level);
		}
	}

	@Override
	public int getTransactionIsolation() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.getTransactionIsolation();
		}
	}

	@Override
	public SQLWarning getWarnings() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.getWarnings();
		}
	}

	@Override
	public void clearWarnings() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			connection.clearWarnings();
		}
	}

	@Override
	public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.createStatement(resultSetType, resultSetConcurrency);
		}
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
			throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.prepareStatement(sql, resultSetType, resultSetConcurrency);
		}
	}

	@Override
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.prepareCall(sql, resultSetType, resultSetConcurrency);
		}
	}

	@Override
	public Map<String, Class<?>> getTypeMap() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.getTypeMap();
		}
	}

	@Override
	public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			connection.setTypeMap(map);
		}
	}

	@Override
	public void setHoldability(int holdability) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			connection.setHoldability(holdability);
		}
	}

	@Override
	public int getHoldability() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.getHoldability();
		}
	}

	/**
	 * The Savepoint is the driver's own object; passing it back to rollback(Savepoint) or
	 * releaseSavepoint sends it straight to the same delegate, so it stays paired with the
	 * connection that created it.
	 */
	@Override
	public Savepoint setSavepoint() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.setSavepoint();
		}
	}

	@Override
	public Savepoint setSavepoint(String name) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.setSavepoint(name);
		}
	}

	@Override
	public void rollback(Savepoint savepoint) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			connection.rollback(savepoint);
		}
	}

	@Override
	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			connection.releaseSavepoint(savepoint);
		}
	}

	@Override
	public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
			throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
		}
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency,
			int resultSetHoldability) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
		}
	}

	@Override
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency,
			int resultSetHoldability) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
		}
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.prepareStatement(sql, autoGeneratedKeys);
		}
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.prepareStatement(sql, columnIndexes);
		}
	}

	@Override
	public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.prepareStatement(sql, columnNames);
		}
	}

	@Override
	public Clob createClob() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.createClob();
		}
	}

	@Override
	public Blob createBlob() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.createBlob();
		}
	}

	@Override
	public NClob createNClob() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.createNClob();
		}
	}

	@Override
	public SQLXML createSQLXML() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.createSQLXML();
		}
	}

	/**
	 * Per JDBC the timeout is in seconds, with zero meaning no limit; a negative value is left for
	 * the driver to reject.
	 */
	@Override
	public boolean isValid(int timeout) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.isValid(timeout);
		}
	}

	/**
	 * This compiles with only SQLClientInfoException declared, so closing a CallScope cannot throw
	 * any checked exception outside that type, and the same holds for the Properties overload.
	 */
	@Override
	public void setClientInfo(String name, String value) throws SQLClientInfoException {
		try (CallScope cs = CallScope.open()) {
			connection.setClientInfo(name, value);
		}
	}

	@Override
	public void setClientInfo(Properties properties) throws SQLClientInfoException {
		try (CallScope cs = CallScope.open()) {
			connection.setClientInfo(properties);
		}
	}

	@Override
	public String getClientInfo(String name) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.getClientInfo(name);
		}
	}

	@Override
	public Properties getClientInfo() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.getClientInfo();
		}
	}

	@Override
	public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.createArrayOf(typeName, elements);
		}
	}

	@Override
	public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.createStruct(typeName, attributes);
		}
	}

	@Override
	public void setSchema(String schema) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			connection.setSchema(schema);
		}
	}

	@Override
	public String getSchema() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.getSchema();
		}
	}

	/**
	 * Per JDBC, abort may finish its work on the given executor, so this scope can close when
	 * abort returns, before that work completes.
	 */
	@Override
	public void abort(Executor executor) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			connection.abort(executor);
		}
	}

	/**
	 * Per JDBC, milliseconds is the wait applied to database replies and zero means no limit; the
	 * executor and the value go to the driver unchecked.
	 */
	@Override
	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			connection.setNetworkTimeout(executor, milliseconds);
		}
	}

	@Override
	public int getNetworkTimeout() throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.getNetworkTimeout();
		}
	}

	/**
	 * The driver answers this, and this method returns the wrapper itself only if the driver does;
	 * asking for TracingConnection.class gets no special handling here, unlike getImpl, which
	 * hands back the delegate directly.
	 */
	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.unwrap(iface);
		}
	}

	/**
	 * This goes to the driver rather than to isProxyFor, so the result reflects the driver's own
	 * wrapping and does not consider this wrapper's Proxy or TracingConnection types.
	 */
	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		try (CallScope cs = CallScope.open()) {
			return connection.isWrapperFor(iface);
		}
	}
}
