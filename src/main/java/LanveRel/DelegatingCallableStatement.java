/*
 * Wraps a JDBC CallableStatement and forwards each CallableStatement method to the wrapped driver
 * statement unchanged. These methods cover registering OUT parameters, binding parameters by name,
 * and reading OUT values by index or by name. Arguments and results pass through as given: the
 * wrapper adds no caching, conversion or checking, so driver behaviour and driver exceptions reach
 * the caller as they are. The same statement reference is handed to the superclass and kept here
 * under its CallableStatement type, so the methods shared with PreparedStatement and the
 * callable-only methods act on one underlying object and one parameter state. The usual JDBC order
 * still holds through the wrapper: register OUT parameters, bind inputs, execute, then read the
 * outputs.
 */
package LanveRel;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

// Every delegated call runs inside a CallScope that is closed when the call returns or fails.
public class DelegatingCallableStatement extends PreparedStatementProxy
implements Proxy, CallableStatement {
  /**
   * Kept with its CallableStatement type so the callable-only methods can be forwarded without a
   * cast. It is the same object passed to the superclass, and being final it binds the wrapper to
   * one driver statement for its whole life.
   */
  private final CallableStatement statement;
  
  /**
   * Nothing here checks statement for null. The field is assigned only after super(statement)
   * returns, so any code run during the superclass constructor would still see this field as null.
   */
  public DelegatingCallableStatement(CallableStatement statement) {
    super(statement);
    this.statement = statement;
  }
  
  /**
   * The cast is unchecked because the caller chooses T, so asking for a type the driver statement
   * does not have fails with ClassCastException at the caller's assignment, not here. The raw
   * driver statement is returned, so calls made on it directly bypass the CallScope wrapping.
   */
  @Override
  public <T> T getImpl() { return (T)this.statement; }
  
  /**
   * Only the wrapped driver statement is tested, not this wrapper. For example,
   * isProxyFor(CallableStatement.class) is true for any driver statement, while asking for this
   * class is false unless the driver statement itself is one. type must be non-null because
   * isInstance is invoked on it.
   */
  @Override
  public boolean isProxyFor(Class<?> type) { return type.isInstance(this.statement); }
  
  /**
   * OUT parameters must be registered before the statement is executed. Indexes are one-based as
   * in every JDBC parameter method, so the first placeholder in "{call p(?, ?)}" is 1, and sqlType
   * is a java.sql.Types code.
   */
  @Override
  public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
    // Because this is try-with-resources, CallScope.open() runs first, so if opening fails the
    // driver is never called. If the driver throws and close also throws, the close failure is
    // attached to the SQLException as a suppressed exception rather than replacing it.
    try (CallScope scope = CallScope.open()) {
      this.statement.registerOutParameter(parameterIndex, sqlType);
    }
  }
  
  /**
   * The scale overload is for DECIMAL and NUMERIC outputs. Registering index 2 as Types.DECIMAL
   * with scale 2 lets a later getBigDecimal(2) return a value such as 12.50 with two fraction
   * digits.
   */
  @Override
  public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.registerOutParameter(parameterIndex, sqlType, scale);
    }
  }
  
  /**
   * wasNull reports on whichever OUT parameter was read last through the driver statement, and
   * every getter here forwards to that same statement, so the pairing holds across the wrapper.
   * For example, getInt(1) yields 0 for an SQL NULL, and only a following wasNull() tells that
   * apart from a real 0.
   */
  @Override
  public boolean wasNull() throws SQLException {
    try (CallScope scope = CallScope.open()) {
      // The driver value is read first, then the scope is closed, then the value is returned; if
      // close throws after a successful read, that exception replaces the result.
      return this.statement.wasNull();
    }
  }
  
  @Override
  public String getString(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getString(parameterIndex);
    }
  }
  
  /**
   * Primitive getters cannot return null, so for an SQL NULL OUT value they yield false or zero.
   * Call wasNull() immediately afterwards if NULL has to be told apart.
   */
  @Override
  public boolean getBoolean(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getBoolean(parameterIndex);
    }
  }
  
  @Override
  public byte getByte(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getByte(parameterIndex);
    }
  }
  
  @Override
  public short getShort(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getShort(parameterIndex);
    }
  }
  
  @Override
  public int getInt(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getInt(parameterIndex);
    }
  }
  
  @Override
  public long getLong(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getLong(parameterIndex);
    }
  }
  
  @Override
  public float getFloat(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getFloat(parameterIndex);
    }
  }
  
  @Override
  public double getDouble(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getDouble(parameterIndex);
    }
  }
  
  /**
   * The scale is passed through untouched, and any rounding of the OUT value to it is done by the
   * driver.
   */
  @Override
  public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getBigDecimal(parameterIndex, scale);
    }
  }
  
  /**
   * The array the driver hands back is returned directly, without being copied by this wrapper.
   */
  @Override
  public byte[] getBytes(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getBytes(parameterIndex);
    }
  }
  
  @Override
  public Date getDate(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getDate(parameterIndex);
    }
  }
  
  @Override
  public Time getTime(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getTime(parameterIndex);
    }
  }
  
  @Override
  public Timestamp getTimestamp(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getTimestamp(parameterIndex);
    }
  }
  
  /**
   * Which Java type comes back depends on the registered SQL type and the driver's default
   * mapping, because nothing here converts the value.
   */
  @Override
  public Object getObject(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getObject(parameterIndex);
    }
  }
  
  @Override
  public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getBigDecimal(parameterIndex);
    }
  }
  
  /**
   * The map ties SQL user-defined type names to Java classes for this one call only, and it is
   * forwarded to the driver exactly as given.
   */
  @Override
  public Object getObject(int parameterIndex, Map<String, Class<?>> map) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getObject(parameterIndex, map);
    }
  }
  
  @Override
  public Ref getRef(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getRef(parameterIndex);
    }
  }
  
  /**
   * Blob, Clob and Array results are returned unwrapped. Later reads on them go straight to the
   * driver objects, outside any CallScope.
   */
  @Override
  public Blob getBlob(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getBlob(parameterIndex);
    }
  }
  
  @Override
  public Clob getClob(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getClob(parameterIndex);
    }
  }
  
  @Override
  public Array getArray(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getArray(parameterIndex);
    }
  }
  
  /**
   * The Calendar supplies the time zone the driver uses to build the Date. The overload without a
   * Calendar leaves the zone to the driver, usually the JVM default.
   */
  @Override
  public Date getDate(int parameterIndex, Calendar calendar) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getDate(parameterIndex, calendar);
    }
  }
  
  @Override
  public Time getTime(int parameterIndex, Calendar calendar) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getTime(parameterIndex, calendar);
    }
  }
  
  @Override
  public Timestamp getTimestamp(int parameterIndex, Calendar calendar) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getTimestamp(parameterIndex, calendar);
    }
  }
  
  /**
   * typeName is the fully qualified SQL type name needed for user-defined and REF outputs. For
   * other sqlType codes JDBC drivers ignore it.
   */
  @Override
  public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.registerOutParameter(parameterIndex, sqlType, typeName);
    }
  }
  
  /**
   * Name-based registration refers to the procedure's declared parameter names instead of
   * placeholder positions. Whether names and indexes may be mixed on one statement is left to the
   * driver.
   */
  @Override
  public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.registerOutParameter(parameterName, sqlType);
    }
  }
  
  @Override
  public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.registerOutParameter(parameterName, sqlType, scale);
    }
  }
  
  @Override
  public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.registerOutParameter(parameterName, sqlType, typeName);
    }
  }
  
  @Override
  public URL getURL(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getURL(parameterIndex);
    }
  }
  
  /**
   * Only name-based setters are declared in this class, because the index-based ones belong to
   * PreparedStatement and come through the superclass. A value is bound only if the driver accepts
   * it, and a driver rejection surfaces here as SQLException.
   */
  @Override
  public void setURL(String parameterName, URL url) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setURL(parameterName, url);
    }
  }
  
  /**
   * The SQL type must still be given for a NULL so the driver knows what kind of parameter it is,
   * for example Types.VARCHAR for a text parameter.
   */
  @Override
  public void setNull(String parameterName, int sqlType) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setNull(parameterName, sqlType);
    }
  }
  
  @Override
  public void setBoolean(String parameterName, boolean x) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setBoolean(parameterName, x);
    }
  }
  
  @Override
  public void setByte(String parameterName, byte x) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setByte(parameterName, x);
    }
  }
  
  @Override
  public void setShort(String parameterName, short x) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setShort(parameterName, x);
    }
  }
  
  @Override
  public void setInt(String parameterName, int x) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setInt(parameterName, x);
    }
  }
  
  @Override
  public void setLong(String parameterName, long x) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setLong(parameterName, x);
    }
  }
  
  @Override
  public void setFloat(String parameterName, float x) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setFloat(parameterName, x);
    }
  }
  
  @Override
  public void setDouble(String parameterName, double x) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setDouble(parameterName, x);
    }
  }
  
  /**
   * A null BigDecimal is forwarded as is, and JDBC treats a null object argument to this setter as
   * SQL NULL.
   */
  @Override
  public void setBigDecimal(String parameterName, BigDecimal bigDecimal) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setBigDecimal(parameterName, bigDecimal);
    }
  }
  
  @Override
  public void setString(String parameterName, String x) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setString(parameterName, x);
    }
  }
  
  @Override
  public void setBytes(String parameterName, byte[] bytes) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setBytes(parameterName, bytes);
    }
  }
  
  @Override
  public void setDate(String parameterName, Date date) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setDate(parameterName, date);
    }
  }
  
  @Override
  public void setTime(String parameterName, Time time) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setTime(parameterName, time);
    }
  }
  
  @Override
  public void setTimestamp(String parameterName, Timestamp timestamp) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setTimestamp(parameterName, timestamp);
    }
  }
  
  /**
   * This call does not read the stream. The driver may read up to length bytes when the statement
   * executes, so the stream must stay open until then.
   */
  @Override
  public void setAsciiStream(String parameterName, InputStream inputStream, int length) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setAsciiStream(parameterName, inputStream, length);
    }
  }
  
  @Override
  public void setBinaryStream(String parameterName, InputStream inputStream, int length) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setBinaryStream(parameterName, inputStream, length);
    }
  }
  
  /**
   * In JDBC, scale means digits after the decimal point for DECIMAL or NUMERIC targets, and length
   * for stream or reader objects. Other target types ignore it.
   */
  @Override
  public void setObject(String parameterName, Object object, int targetSqlType, int scale) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setObject(parameterName, object, targetSqlType, scale);
    }
  }
  
  @Override
  public void setObject(String parameterName, Object object, int targetSqlType) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setObject(parameterName, object, targetSqlType);
    }
  }
  
  /**
   * Without a target type the driver picks the SQL type from the Java class of object. With a null
   * object there is nothing to infer from, and driver handling varies.
   */
  @Override
  public void setObject(String parameterName, Object object) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setObject(parameterName, object);
    }
  }
  
  @Override
  public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setCharacterStream(parameterName, reader, length);
    }
  }
  
  /**
   * The Calendar gives the time zone the driver applies when turning the Date into the database
   * value. A different zone can shift the stored date across midnight.
   */
  @Override
  public void setDate(String parameterName, Date date, Calendar calendar) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setDate(parameterName, date, calendar);
    }
  }
  
  @Override
  public void setTime(String parameterName, Time time, Calendar calendar) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setTime(parameterName, time, calendar);
    }
  }
  
  @Override
  public void setTimestamp(String parameterName, Timestamp timestamp, Calendar calendar) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setTimestamp(parameterName, timestamp, calendar);
    }
  }
  
  /**
   * typeName names the user-defined or REF type when binding a NULL of that kind; for other types
   * the driver ignores it.
   */
  @Override
  public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setNull(parameterName, sqlType, typeName);
    }
  }
  
  /**
   * The by-name getters mirror the by-index ones above. The name must belong to an OUT or INOUT
   * parameter that was registered before execution.
   */
  @Override
  public String getString(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getString(parameterName);
    }
  }
  
  @Override
  public boolean getBoolean(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getBoolean(parameterName);
    }
  }
  
  @Override
  public byte getByte(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getByte(parameterName);
    }
  }
  
  @Override
  public short getShort(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getShort(parameterName);
    }
  }
  
  @Override
  public int getInt(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getInt(parameterName);
    }
  }
  
  @Override
  public long getLong(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getLong(parameterName);
    }
  }
  
  @Override
  public float getFloat(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getFloat(parameterName);
    }
  }
  
  @Override
  public double getDouble(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getDouble(parameterName);
    }
  }
  
  @Override
  public byte[] getBytes(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getBytes(parameterName);
    }
  }
  
  @Override
  public Date getDate(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getDate(parameterName);
    }
  }
  
  @Override
  public Time getTime(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getTime(parameterName);
    }
  }
  
  @Override
  public Timestamp getTimestamp(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getTimestamp(parameterName);
    }
  }
  
  @Override
  public Object getObject(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getObject(parameterName);
    }
  }
  
  @Override
  public BigDecimal getBigDecimal(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getBigDecimal(parameterName);
    }
  }
  
  @Override
  public Object getObject(String parameterName, Map<String, Class<?>> map) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getObject(parameterName, map);
    }
  }
  
  @Override
  public Ref getRef(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getRef(parameterName);
    }
  }
  
  @Override
  public Blob getBlob(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getBlob(parameterName);
    }
  }
  
  @Override
  public Clob getClob(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getClob(parameterName);
    }
  }
  
  @Override
  public Array getArray(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getArray(parameterName);
    }
  }
  
  @Override
  public Date getDate(String parameterName, Calendar calendar) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getDate(parameterName, calendar);
    }
  }
  
  @Override
  public Time getTime(String parameterName, Calendar calendar) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getTime(parameterName, calendar);
    }
  }
  
  @Override
  public Timestamp getTimestamp(String parameterName, Calendar calendar) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getTimestamp(parameterName, calendar);
    }
  }
  
  @Override
  public URL getURL(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getURL(parameterName);
    }
  }
  
  /**
   * A RowId is only meaningful while the driver's row and transaction it came from remain valid.
   */
  @Override
  public RowId getRowId(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getRowId(parameterIndex);
    }
  }
  
  @Override
  public RowId getRowId(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getRowId(parameterName);
    }
  }
  
  @Override
  public void setRowId(String parameterName, RowId rowId) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setRowId(parameterName, rowId);
    }
  }
  
  /**
   * N-prefixed methods bind national character types such as NCHAR, NVARCHAR and NCLOB, so the
   * driver may convert characters differently than with setString.
   */
  @Override
  public void setNString(String parameterName, String x) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setNString(parameterName, x);
    }
  }
  
  /**
   * For Reader arguments the long length counts characters, while for InputStream arguments it
   * counts bytes.
   */
  @Override
  public void setNCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setNCharacterStream(parameterName, reader, length);
    }
  }
  
  @Override
  public void setNClob(String parameterName, NClob nClob) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setNClob(parameterName, nClob);
    }
  }
  
  @Override
  public void setClob(String parameterName, Reader reader, long length) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setClob(parameterName, reader, length);
    }
  }
  
  /**
   * If the stream does not deliver exactly length bytes, JDBC lets the driver raise SQLException
   * when the statement executes, not necessarily during this call.
   */
  @Override
  public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setBlob(parameterName, inputStream, length);
    }
  }
  
  @Override
  public void setNClob(String parameterName, Reader reader, long length) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setNClob(parameterName, reader, length);
    }
  }
  
  @Override
  public NClob getNClob(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getNClob(parameterIndex);
    }
  }
  
  @Override
  public NClob getNClob(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getNClob(parameterName);
    }
  }
  
  @Override
  public void setSQLXML(String parameterName, SQLXML sqlxml) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setSQLXML(parameterName, sqlxml);
    }
  }
  
  @Override
  public SQLXML getSQLXML(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getSQLXML(parameterIndex);
    }
  }
  
  @Override
  public SQLXML getSQLXML(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getSQLXML(parameterName);
    }
  }
  
  @Override
  public String getNString(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getNString(parameterIndex);
    }
  }
  
  @Override
  public String getNString(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getNString(parameterName);
    }
  }
  
  /**
   * The Reader comes straight from the driver and is read after this method has returned and the
   * scope has closed, so its reads are not wrapped.
   */
  @Override
  public Reader getNCharacterStream(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getNCharacterStream(parameterIndex);
    }
  }
  
  @Override
  public Reader getNCharacterStream(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getNCharacterStream(parameterName);
    }
  }
  
  @Override
  public Reader getCharacterStream(int parameterIndex) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getCharacterStream(parameterIndex);
    }
  }
  
  @Override
  public Reader getCharacterStream(String parameterName) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getCharacterStream(parameterName);
    }
  }
  
  @Override
  public void setBlob(String parameterName, Blob blob) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setBlob(parameterName, blob);
    }
  }
  
  @Override
  public void setClob(String parameterName, Clob clob) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setClob(parameterName, clob);
    }
  }
  
  @Override
  public void setAsciiStream(String parameterName, InputStream inputStream, long length) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setAsciiStream(parameterName, inputStream, length);
    }
  }
  
  @Override
  public void setBinaryStream(String parameterName, InputStream inputStream, long length) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setBinaryStream(parameterName, inputStream, length);
    }
  }
  
  @Override
  public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setCharacterStream(parameterName, reader, length);
    }
  }
  
  /**
   * Overloads without a length read the stream until its end. The stream therefore has to reach an
   * end before or during execution, or the driver blocks.
   */
  @Override
  public void setAsciiStream(String parameterName, InputStream inputStream) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setAsciiStream(parameterName, inputStream);
    }
  }
  
  @Override
  public void setBinaryStream(String parameterName, InputStream inputStream) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setBinaryStream(parameterName, inputStream);
    }
  }
  
  @Override
  public void setCharacterStream(String parameterName, Reader reader) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setCharacterStream(parameterName, reader);
    }
  }
  
  @Override
  public void setNCharacterStream(String parameterName, Reader reader) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setNCharacterStream(parameterName, reader);
    }
  }
  
  @Override
  public void setClob(String parameterName, Reader reader) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setClob(parameterName, reader);
    }
  }
  
  @Override
  public void setBlob(String parameterName, InputStream inputStream) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setBlob(parameterName, inputStream);
    }
  }
  
  @Override
  public void setNClob(String parameterName, Reader reader) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      this.statement.setNClob(parameterName, reader);
    }
  }
  
  /**
   * The driver converts the OUT value to the requested class, for example a DATE output read as
   * java.time.LocalDate on drivers that support it. Unsupported conversions raise SQLException
   * from the driver.
   */
  @Override
  public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getObject(parameterIndex, type);
    }
  }
  
  /**
   * This works like the index version, but it finds the OUT parameter by its declared name. The
   * same driver conversion rules apply.
   */
  @Override
  public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
    try (CallScope scope = CallScope.open()) {
      return this.statement.getObject(parameterName, type);
    }
  }
}
