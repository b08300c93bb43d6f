/*
 * Wraps a JDBC PreparedStatement and forwards each PreparedStatement method declared here to it,
 * each call running inside a CallScope opened with try-with-resources, so the scope is closed
 * whether the delegate returns or throws. The wrapped statement goes to StatementProxy and is also
 * kept here with its PreparedStatement type, so these methods call it directly without casting.
 * Arguments, return values and SQLExceptions pass through unchanged: result sets and metadata come
 * back as the driver's own objects, not wrapped. getImpl and isProxyFor let callers reach or test
 * the wrapped statement.
 */
package LanveRel;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Adds the parameter-binding and execution methods of PreparedStatement on top of StatementProxy,
 * which receives the same statement in the constructor.
 */
public class PreparedStatementProxy extends StatementProxy implements Proxy, PreparedStatement {

    /**
     * Holds the same object passed to the superclass, typed as PreparedStatement; being final, one
     * proxy stays bound to one statement for its whole life.
     */
    private final PreparedStatement statement;

    public PreparedStatementProxy(PreparedStatement statement) {
        // The superclass is given the statement first, as Java requires, and the field is assigned
        // afterwards from the same argument, so both layers share one delegate.
        super(statement);
        this.statement = statement;
    }

    @Override
    public <T> T getImpl() {
        // Unchecked cast: the compiler infers T from the call site, so asking for a type the
        // statement does not have fails with a ClassCastException where the result is assigned,
        // not inside this method.
        return (T) statement;
    }

    @Override
    public boolean isProxyFor(Class<?> iface) {
        // Answers true when the wrapped statement itself is an instance of iface, for example a
        // driver class or PreparedStatement; a null iface makes the isInstance call throw a
        // NullPointerException.
        return iface.isInstance(statement);
    }

    @Override
    public ResultSet executeQuery() throws SQLException {
        // The scope closes as soon as the driver returns the ResultSet, so later reads from that
        // result set happen outside it; the result set is handed back unwrapped.
        try(var scope = CallScope.enter()) {
            return statement.executeQuery();
        }
    }

    @Override
    public int executeUpdate() throws SQLException {
        try(var scope = CallScope.enter()) {
            // The update count from the driver is returned as is; any SQLException still closes
            // the scope before it propagates.
            return statement.executeUpdate();
        }
    }

    @Override
    public void setNull(int parameterIndex, int sqlType) throws SQLException {
        try(var scope = CallScope.enter()) {
            // sqlType is a java.sql.Types code that is passed straight through; JDBC parameter
            // indexes start at 1 and are not range-checked here, so a bad index is reported by the
            // driver.
            statement.setNull(parameterIndex, sqlType);
        }
    }

    @Override
    public void setBoolean(int parameterIndex, boolean x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setBoolean(parameterIndex, x);
        }
    }

    @Override
    public void setByte(int parameterIndex, byte x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setByte(parameterIndex, x);
        }
    }

    @Override
    public void setShort(int parameterIndex, short x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setShort(parameterIndex, x);
        }
    }

    @Override
    public void setInt(int parameterIndex, int x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setInt(parameterIndex, x);
        }
    }

    @Override
    public void setLong(int parameterIndex, long x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setLong(parameterIndex, x);
        }
    }

    @Override
    public void setFloat(int parameterIndex, float x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setFloat(parameterIndex, x);
        }
    }

    @Override
    public void setDouble(int parameterIndex, double x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setDouble(parameterIndex, x);
        }
    }

    @Override
    public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setBigDecimal(parameterIndex, x);
        }
    }

    @Override
    public void setString(int parameterIndex, String x) throws SQLException {
        try(var scope = CallScope.enter()) {
            // A null string is forwarded unchanged, leaving its handling to the driver, as with
            // every other object-typed setter in this class.
            statement.setString(parameterIndex, x);
        }
    }

    @Override
    public void setBytes(int parameterIndex, byte[] x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setBytes(parameterIndex, x);
        }
    }

    @Override
    public void setDate(int parameterIndex, Date x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setDate(parameterIndex, x);
        }
    }

    @Override
    public void setTime(int parameterIndex, Time x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setTime(parameterIndex, x);
        }
    }

    @Override
    public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setTimestamp(parameterIndex, x);
        }
    }

    @Override
    public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
        try(var scope = CallScope.enter()) {
            // This int-length overload forwards to the driver's int-length overload, keeping the
            // driver's own choice between its int and long variants intact.
            statement.setAsciiStream(parameterIndex, x, length);
        }
    }

    @Override
    public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setUnicodeStream(parameterIndex, x, length);
        }
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setBinaryStream(parameterIndex, x, length);
        }
    }

    @Override
    public void clearParameters() throws SQLException {
        try(var scope = CallScope.enter()) {
            // Clears the bound values on the wrapped statement; no parameter state is kept in the
            // proxy, so nothing here needs resetting.
            statement.clearParameters();
        }
    }

    @Override
    public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
        try(var scope = CallScope.enter()) {
            // targetSqlType is a java.sql.Types code telling the driver how to convert x before
            // sending it.
            statement.setObject(parameterIndex, x, targetSqlType);
        }
    }

    @Override
    public void setObject(int parameterIndex, Object x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setObject(parameterIndex, x);
        }
    }

    @Override
    public boolean execute() throws SQLException {
        try(var scope = CallScope.enter()) {
            // Returns the driver's flag unchanged: true when the first result is a ResultSet,
            // false when it is an update count or there is no result.
            return statement.execute();
        }
    }

    @Override
    public void addBatch() throws SQLException {
        try(var scope = CallScope.enter()) {
            // Adds the currently bound parameter set to the wrapped statement's batch, so
            // parameters must be set before this call and the batch itself lives only in the
            // driver.
            statement.addBatch();
        }
    }

    @Override
    public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setCharacterStream(parameterIndex, reader, length);
        }
    }

    @Override
    public void setRef(int parameterIndex, Ref x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setRef(parameterIndex, x);
        }
    }

    @Override
    public void setBlob(int parameterIndex, Blob x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setBlob(parameterIndex, x);
        }
    }

    @Override
    public void setClob(int parameterIndex, Clob x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setClob(parameterIndex, x);
        }
    }

    @Override
    public void setArray(int parameterIndex, Array x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setArray(parameterIndex, x);
        }
    }

    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        try(var scope = CallScope.enter()) {
            // Column metadata comes from the driver without a wrapper and may be null when the
            // driver cannot describe the result before execution.
            return statement.getMetaData();
        }
    }

    @Override
    public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
        try(var scope = CallScope.enter()) {
            // The Calendar is given to the driver, which uses its time zone to build the stored
            // date.
            statement.setDate(parameterIndex, x, cal);
        }
    }

    @Override
    public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setTime(parameterIndex, x, cal);
        }
    }

    @Override
    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setTimestamp(parameterIndex, x, cal);
        }
    }

    @Override
    public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
        try(var scope = CallScope.enter()) {
            // typeName names a user-defined or REF type for drivers that need it alongside the
            // Types code.
            statement.setNull(parameterIndex, sqlType, typeName);
        }
    }

    @Override
    public void setURL(int parameterIndex, URL x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setURL(parameterIndex, x);
        }
    }

    @Override
    public ParameterMetaData getParameterMetaData() throws SQLException {
        try(var scope = CallScope.enter()) {
            // Like getMetaData, the driver's ParameterMetaData object is returned directly rather
            // than through a proxy.
            return statement.getParameterMetaData();
        }
    }

    @Override
    public void setRowId(int parameterIndex, RowId x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setRowId(parameterIndex, x);
        }
    }

    @Override
    public void setNString(int parameterIndex, String value) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setNString(parameterIndex, value);
        }
    }

    @Override
    public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException {
        try(var scope = CallScope.enter()) {
            // Long-length overload for national character data; forwarded to the matching driver
            // overload with the same argument order.
            statement.setNCharacterStream(parameterIndex, value, length);
        }
    }

    @Override
    public void setNClob(int parameterIndex, NClob value) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setNClob(parameterIndex, value);
        }
    }

    @Override
    public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setClob(parameterIndex, reader, length);
        }
    }

    @Override
    public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setBlob(parameterIndex, inputStream, length);
        }
    }

    @Override
    public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
        try(var scope = CallScope.enter()) {
            // The reader is consumed by the driver, not by the proxy, so its position after the
            // call depends only on the driver.
            statement.setNClob(parameterIndex, reader, length);
        }
    }

    @Override
    public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setSQLXML(parameterIndex, xmlObject);
        }
    }

    @Override
    public void setObject(int parameterIndex, Object x, int targetSqlType, int scaleOrLength) throws SQLException {
        try(var scope = CallScope.enter()) {
            // scaleOrLength is passed through unchanged: digits after the decimal point for
            // DECIMAL or NUMERIC targets, and a length for stream or reader values.
            statement.setObject(parameterIndex, x, targetSqlType, scaleOrLength);
        }
    }

    @Override
    public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setAsciiStream(parameterIndex, x, length);
        }
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setBinaryStream(parameterIndex, x, length);
        }
    }

    @Override
    public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setCharacterStream(parameterIndex, reader, length);
        }
    }

    @Override
    public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
        try(var scope = CallScope.enter()) {
            // Stream setters without a length leave the driver to read until end of stream, so the
            // stream must stay open until the statement executes.
            statement.setAsciiStream(parameterIndex, x);
        }
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setBinaryStream(parameterIndex, x);
        }
    }

    @Override
    public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setCharacterStream(parameterIndex, reader);
        }
    }

    @Override
    public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setNCharacterStream(parameterIndex, value);
        }
    }

    @Override
    public void setClob(int parameterIndex, Reader reader) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setClob(parameterIndex, reader);
        }
    }

    @Override
    public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {
        try(var scope = CallScope.enter()) {
            statement.setBlob(parameterIndex, inputStream);
        }
    }

    @Override
    public void setNClob(int parameterIndex, Reader reader) throws SQLException {
        try(var scope = CallScope.enter()) {
            // Last of the pass-through setters; as with the others, the scope is closed in every
            // case before control returns to the caller.
            statement.setNClob(parameterIndex, reader);
        }
    }
}
