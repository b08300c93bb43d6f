/*
 * Forwards each `ResultSet` method it overrides to one wrapped `ResultSet`, adding `CallScope`
 * handling around every forward. Each such method first reads `CallScope.current()`, then calls
 * the wrapped instance, and closes the scope it read whether the call returned or threw, but only
 * when that scope is non-null. When the wrapped call fails, any failure from closing the scope is
 * attached to the original error as suppressed, and the original error reaches the caller. When
 * the wrapped call succeeds, a failure from closing the scope escapes and replaces the result.
 * Returned objects such as streams, LOBs, metadata and the statement are handed back as they are,
 * while `getImpl` and `isProxyFor` expose and test the wrapped instance directly.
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
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Implements the project's `Proxy` interface next to `ResultSet` and holds nothing but the
 * delegate, so cursor position, pending updates and warnings all live in the wrapped result set.
 * The wrapper keeps no per-call state between calls. Each method runs its own fetch-and-close
 * round of `CallScope` and then forgets it.
 */
public class ScopedResultSet implements Proxy, ResultSet {
    /**
     * Set once by the constructor and never reassigned, so `getImpl()`, `isProxyFor()` and every
     * forwarding method reach the same object for the wrapper's whole life. It is not
     * null-checked. A null delegate makes each forwarded call throw `NullPointerException`, which
     * takes the failure path and still closes any scope found at entry.
     */
    private final ResultSet resultSet;

    /**
     * Wraps given resultSet so that each delegated call closes the {@code CallScope} obtained before it.
     * @param resultSet the resultSet to wrap
     */
    public ScopedResultSet(ResultSet resultSet) {
        // Stored without copying or validation. The caller still holds the same delegate and can
        // call it directly, and such direct calls bypass all scope handling in this class.
        this.resultSet = resultSet;
    }

    /** {@inheritDoc} */
    @Override
    public <T> T getImpl() {
        // The cast to `T` is unchecked, and because of erasure no check runs here. A wrong `T`
        // surfaces as `ClassCastException` at the caller's assignment. Example: `String s =
        // proxy.getImpl()` compiles and fails only when the returned result set is assigned to
        // `s`. No scope is fetched or closed by this method.
        return (T) resultSet;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isProxyFor(Class<?> someClass) {
        // Tests the wrapped object's class, not this wrapper's. So `isProxyFor(ResultSet.class)`
        // is true for any non-null delegate, and `isProxyFor(ScopedResultSet.class)` is true only
        // if the delegate is itself a `ScopedResultSet`. A null `someClass` throws
        // `NullPointerException`, and a null delegate yields false. Unlike `isWrapperFor`, this
        // fetches no scope.
        return someClass.isInstance(resultSet);
    }

    /** {@link ResultSet#next()} wrapped in a {@code CallScope}.*/
    @Override
    public boolean next() throws SQLException {
        // The scope is read once, before the delegate runs, and only this local is closed later.
        // Anything `current()` would return during or after `resultSet.next()` plays no part. A
        // null here means the call runs with no close attempt at all.
        CallScope callScope = CallScope.current();
        // Stays null on the success path. The finally block uses it both to tell whether the
        // delegate failed and as the holder that a close failure is attached to.
        Throwable suppressedError = null;
        try {
            // On a fresh cursor over 3 rows, the first three calls return true and the fourth
            // returns false. Each of those four calls does its own scope round, so a row loop
            // fetches and closes scopes once per call, the final false one included.
            return resultSet.next();
        } catch (Throwable error) {
            // Catching `Throwable` rather than `SQLException` means runtime exceptions and errors
            // from the driver also mark the call as failed. A close failure is then kept as
            // suppressed instead of masking them.
            suppressedError = error;
            // Rethrowing a `Throwable` compiles under a method that declares only `SQLException`
            // because `error` is effectively final. The try body can throw only `SQLException` or
            // unchecked types, so the compiler applies precise rethrow. The very same exception
            // object reaches the caller.
            throw error;
        } finally {
            // Reached after both a normal return and the rethrow. With no current scope, the
            // delegate's value or exception passes through untouched.
            if (callScope != null) {
                // A failed delegate call needs protecting from a second exception thrown by close.
                // A successful one has nothing to protect, so the two paths handle close failures
                // differently.
                if (suppressedError != null) {
                    try {
                        // Example: `next()` throws `SQLException` E and `close()` then throws
                        // `IllegalStateException` C. C is caught just below and added to E, so the
                        // caller receives E with C in `E.getSuppressed()`.
                        callScope.close();
                    } catch (Throwable error) {
                        // A close failure on this path never changes control flow. It survives
                        // only as a suppressed entry on the delegate's error, so it is visible
                        // only where suppressed exceptions get printed or inspected.
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    // Not guarded by a catch. If `next()` returned true and `close()` then throws,
                    // that exception leaves the method and the true is lost. Because this call
                    // sits outside any catch in a method declaring only `SQLException`, `close()`
                    // can throw nothing but `SQLException` or unchecked types.
                    callScope.close();
                }
            }
        }
    }

    /**
     * Closes the delegate first and the scope second, so scope cleanup also runs when the
     * delegate's close fails. Closing an already closed result set is a no-op under JDBC, yet a
     * repeat call here still does a full scope round. Afterwards most forwarded calls make the
     * delegate throw `SQLException`, and each of them still closes its own scope on the failure
     * path.
     */
    @Override
    public void close() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.close();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Reports on the column read by the most recent getter of the same delegate, even though that
     * getter ran in an earlier, separate scope round. Example: `getInt(2)` returns 0 for SQL NULL,
     * and only a following `wasNull()` returning true distinguishes it from a stored 0. Calling it
     * before any getter is a matter for the delegate.
     */
    @Override
    public boolean wasNull() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.wasNull();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * SQL NULL comes back as null, so no `wasNull()` call is needed for strings. Indexes are
     * 1-based. An index of 0, or one past the column count, makes the delegate throw
     * `SQLException`, and that takes the failure path with the scope still closed.
     */
    @Override
    public String getString(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getString(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * SQL NULL reads as false, which cannot be told apart from a stored false without a following
     * `wasNull()`. Any conversion from numeric or character columns is left to the delegate.
     */
    @Override
    public boolean getBoolean(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getBoolean(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * SQL NULL reads as 0. Whether a stored value outside -128..127 converts or fails is decided
     * by the delegate, since nothing here narrows or checks the byte.
     */
    @Override
    public byte getByte(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getByte(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * SQL NULL reads as 0. If the delegate returns, say, 1200 but closing the scope then fails,
     * the caller gets the close failure and never sees 1200.
     */
    @Override
    public short getShort(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getShort(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * A typical read is `next()`, then `getInt(1)`, then `wasNull()`. These are three independent
     * calls here, each reading `CallScope.current()` afresh and closing only what it found itself.
     */
    @Override
    public int getInt(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getInt(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * SQL NULL reads as 0L. The primitive passes through without boxing, so no null can appear on
     * this path.
     */
    @Override
    public long getLong(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getLong(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * SQL NULL reads as 0.0f. Any NaN or precision loss comes from the delegate's conversion, and
     * the value is returned bit for bit.
     */
    @Override
    public float getFloat(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getFloat(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * SQL NULL reads as 0.0. Callers that must tell NULL from zero pair this with `wasNull()` on
     * the same wrapper, which reaches the same delegate.
     */
    @Override
    public double getDouble(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getDouble(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * JDBC marks this scale overload as deprecated. It is still passed through unchanged, scale
     * included.
     */
    @Override
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        // Unlike `getBigDecimal(int)`, the caller fixes the scale here. Example: scale 2 asks for
        // a stored 3.14159 to come back with two fractional digits, and the delegate decides how
        // the extra digits are dropped. SQL NULL gives null.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getBigDecimal(columnIndex, scale);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Returns whatever array the delegate produced, and null for SQL NULL. The array is not copied
     * here, so it is the delegate's object that reaches the caller.
     */
    @Override
    public byte[] getBytes(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getBytes(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Without a `Calendar`, the delegate builds the date in the JVM's default time zone. The
     * calendar overload further down supplies a zone instead. SQL NULL gives null.
     */
    @Override
    public Date getDate(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getDate(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Uses the JVM default time zone, like `getDate(int)`. SQL NULL gives null.
     */
    @Override
    public Time getTime(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getTime(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Returns a `java.sql.Timestamp`, which keeps nanoseconds, so sub-millisecond precision
     * survives when the delegate supplies it. SQL NULL gives null.
     */
    @Override
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getTimestamp(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The stream is returned raw, so reads from it run outside this class's scope handling, after
     * the scope has already been closed. Under JDBC it should be read fully before any other
     * getter on this result set, since the next getter call may close it.
     */
    @Override
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getAsciiStream(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * This getter is deprecated in JDBC, and many drivers throw `SQLFeatureNotSupportedException`
     * for it. That exception goes through the failure path with the scope closed.
     */
    @Override
    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getUnicodeStream(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Returns the delegate's raw byte stream, not tied to any scope here. Reading another column
     * first may close it, so read it to its end before the next getter.
     */
    @Override
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getBinaryStream(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The label is resolved by the delegate. Under JDBC, labels are matched case-insensitively,
     * and when several columns share one label the first matching column is used. An unknown label
     * makes the delegate throw `SQLException`.
     */
    @Override
    public String getString(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getString(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Same label rules as `getString(String)`. SQL NULL reads as false, so a following `wasNull()`
     * is needed to tell NULL from false.
     */
    @Override
    public boolean getBoolean(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getBoolean(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The label is looked up by the delegate on each call. Repeated reads in a loop can call
     * `findColumn` once and use the index overload instead.
     */
    @Override
    public byte getByte(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getByte(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * SQL NULL reads as 0. Label lookup and conversion both happen inside the single delegated
     * call, so either failure closes the scope on the failure path.
     */
    @Override
    public short getShort(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getShort(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Equivalent to `getInt(findColumn(label))` in effect, but done as a single forwarded call
     * with one scope round instead of two.
     */
    @Override
    public int getInt(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getInt(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * SQL NULL reads as 0L. A failure from closing the scope, on the success path, replaces the
     * returned value.
     */
    @Override
    public long getLong(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getLong(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * SQL NULL reads as 0.0f. The label must match a column label of the query, which the delegate
     * checks.
     */
    @Override
    public float getFloat(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getFloat(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * SQL NULL reads as 0.0. Otherwise the same lookup and NULL rules as the other label getters
     * apply.
     */
    @Override
    public double getDouble(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getDouble(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Deprecated in JDBC, like the index form. The scale is passed through as given.
     */
    @Override
    public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
        // Example: with label "price" and scale 0, a stored 19.99 comes back with no fractional
        // digits, and the delegate picks how the fraction is dropped. SQL NULL gives null.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getBigDecimal(columnLabel, scale);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Returns the delegate's array, not a copy, and null for SQL NULL.
     */
    @Override
    public byte[] getBytes(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getBytes(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Built in the JVM default time zone. The `Calendar` overload below is the one to use when a
     * different zone applies.
     */
    @Override
    public Date getDate(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getDate(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Uses the default time zone, like the index form. SQL NULL gives null.
     */
    @Override
    public Time getTime(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getTime(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Nanosecond precision is kept when the delegate supplies it. SQL NULL gives null.
     */
    @Override
    public Timestamp getTimestamp(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getTimestamp(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The stream escapes the scope handling and is read after this method returns. It should be
     * drained before the next getter call on this result set.
     */
    @Override
    public InputStream getAsciiStream(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getAsciiStream(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Deprecated in JDBC, like the index form. Where the driver does not support it, the thrown
     * exception takes the failure path.
     */
    @Override
    public InputStream getUnicodeStream(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getUnicodeStream(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Raw stream from the delegate. Reading another column may close it, so consume it first.
     */
    @Override
    public InputStream getBinaryStream(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getBinaryStream(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Returns the head of the delegate's warning chain, or null when there is none. JDBC clears
     * that chain each time a new row is read, so warnings from row 1 are gone once `next()`
     * reaches row 2.
     */
    @Override
    public SQLWarning getWarnings() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getWarnings();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Empties the delegate's warning chain, so an immediate `getWarnings()` returns null. It does
     * its own scope round like any other call.
     */
    @Override
    public void clearWarnings() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.clearWarnings();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The name is what the delegate reports for positioned updates and deletes. Drivers without
     * that feature throw `SQLFeatureNotSupportedException`, which takes the failure path.
     */
    @Override
    public String getCursorName() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getCursorName();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The metadata is returned raw, so its calls do not pass through this class's scope handling.
     * Its 1-based column numbering is the same numbering the index getters here forward.
     */
    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getMetaData();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The Java type follows the delegate's default SQL-to-Java mapping, for example an INTEGER
     * column typically as `Integer`. SQL NULL gives null.
     */
    @Override
    public Object getObject(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getObject(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Same mapping as the index form, with the column found by label. SQL NULL gives null.
     */
    @Override
    public Object getObject(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getObject(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Turns a label into the 1-based index the index overloads accept. Example: for SELECT id,
     * name, "name" yields 2. An unknown label makes the delegate throw, which closes the scope on
     * the failure path.
     */
    @Override
    public int findColumn(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.findColumn(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `Reader` is returned raw and read after the scope is already closed. Read it fully
     * before the next getter, which may close it.
     */
    @Override
    public Reader getCharacterStream(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getCharacterStream(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Same stream rules as the index form. The label is matched by the delegate.
     */
    @Override
    public Reader getCharacterStream(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getCharacterStream(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Keeps the scale stored in the database, unlike the deprecated overload that forces one. SQL
     * NULL gives null.
     */
    @Override
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getBigDecimal(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Same as the index form with label lookup. SQL NULL gives null.
     */
    @Override
    public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getBigDecimal(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Under JDBC this is false for an empty result set, because there is no position before a
     * first row. So `isBeforeFirst()` returning false right after execution signals no rows.
     */
    @Override
    public boolean isBeforeFirst() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.isBeforeFirst();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * False for an empty result set, and true only after the cursor has moved past the last row,
     * for example after `next()` returned false on a non-empty set.
     */
    @Override
    public boolean isAfterLast() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.isAfterLast();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * False when the result set has no rows or the cursor is not on row 1.
     */
    @Override
    public boolean isFirst() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.isFirst();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The delegate may have to fetch ahead to know whether a further row exists, so this can cost
     * more than the other position checks. It is false for an empty result set.
     */
    @Override
    public boolean isLast() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.isLast();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Scrollable result sets only. A forward-only delegate throws `SQLException`, which closes the
     * scope through the failure path. It has no effect when there are no rows.
     */
    @Override
    public void beforeFirst() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.beforeFirst();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Scrollable only, like `beforeFirst()`. After it, `previous()` moves to the last row.
     */
    @Override
    public void afterLast() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.afterLast();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Returns false when there are no rows. A forward-only delegate throws instead of moving.
     */
    @Override
    public boolean first() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.first();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Returns false for an empty result set. The delegate may need to fetch every row to reach the
     * end.
     */
    @Override
    public boolean last() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.last();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The current row number is 1-based, and 0 means no current row. Example: after `absolute(3)`
     * it returns 3, and before the first row it returns 0.
     */
    @Override
    public int getRow() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getRow();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * A negative row counts from the end, so -1 is the last row. absolute(0) moves before the first
     * row and returns false. Positions past either end leave the cursor outside the rows and
     * return false.
     */
    @Override
    public boolean absolute(int row) throws SQLException {
        // Example over 5 rows: `absolute(-2)` lands on row 4, `getRow()` then gives 4, and
        // `absolute(7)` returns false with the cursor after the last row.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.absolute(row);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Moves by an offset from the current row: `relative(0)` stays put, and `relative(1)` acts
     * like `next()`. Example from row 2 of 5: `relative(-5)` returns false and leaves the cursor
     * before the first row.
     */
    @Override
    public boolean relative(int rows) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.relative(rows);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The mirror of `next()`: it returns false once the cursor moves before the first row. A
     * forward-only delegate throws `SQLException`.
     */
    @Override
    public boolean previous() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.previous();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The direction must be one of FETCH_FORWARD, FETCH_REVERSE or FETCH_UNKNOWN. A forward-only
     * result set throws for anything but FETCH_FORWARD.
     */
    @Override
    public void setFetchDirection(int direction) throws SQLException {
        // Only a hint to the delegate for how rows will be processed. It does not move the cursor.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.setFetchDirection(direction);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Returns the delegate's current setting, which starts from the creating statement's fetch
     * direction.
     */
    @Override
    public int getFetchDirection() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getFetchDirection();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * A hint for how many rows the delegate pulls per round trip. Under JDBC, 0 leaves the choice
     * to the driver and a negative value makes it throw `SQLException`.
     */
    @Override
    public void setFetchSize(int rows) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.setFetchSize(rows);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Returns the delegate's current fetch size. It reflects a prior `setFetchSize` only if the
     * driver kept the hint.
     */
    @Override
    public int getFetchSize() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getFetchSize();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Returns one of `TYPE_FORWARD_ONLY`, `TYPE_SCROLL_INSENSITIVE` or `TYPE_SCROLL_SENSITIVE`.
     * The cursor movers above that go backwards or jump need a scroll type.
     */
    @Override
    public int getType() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getType();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Returns `CONCUR_READ_ONLY` or `CONCUR_UPDATABLE`. All the update, insert and delete methods
     * below need the updatable mode in the delegate.
     */
    @Override
    public int getConcurrency() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getConcurrency();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * True only when the delegate can detect that the current row was updated. Drivers that cannot
     * detect it return false even after an update.
     */
    @Override
    public boolean rowUpdated() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.rowUpdated();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Whether the current row was inserted, as far as the delegate can detect it. The answer
     * depends on the driver's detection support.
     */
    @Override
    public boolean rowInserted() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.rowInserted();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Detects a deleted row where the delegate supports it. Otherwise it returns false.
     */
    @Override
    public boolean rowDeleted() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.rowDeleted();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Stages SQL NULL for the column in the delegate's row buffer. Nothing is written until
     * `updateRow()` or `insertRow()`, each a separate scope round.
     */
    @Override
    public void updateNull(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateNull(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The value goes into the delegate's pending row. A read-only result set makes the delegate
     * throw, which closes the scope through the failure path.
     */
    @Override
    public void updateBoolean(int columnIndex, boolean x) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBoolean(columnIndex, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Staged in the delegate. It is applied when the row is written and lost if
     * `cancelRowUpdates()` or a cursor move comes first.
     */
    @Override
    public void updateByte(int columnIndex, byte x) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateByte(columnIndex, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The value is staged, not written. x is the new value and columnIndex the 1-based column.
     */
    @Override
    public void updateShort(int columnIndex, short x) throws SQLException {
        // Even when no scope is current, the staging happens in the delegate exactly as if called
        // directly.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateShort(columnIndex, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * x is the new value and columnIndex the column. Nothing is written until the row is updated or
     * inserted.
     */
    @Override
    public void updateInt(int columnIndex, int x) throws SQLException {
        // Example: `updateInt(1, 42)` followed by `updateRow()` makes two separate scope rounds.
        // If `updateRow()` fails, the 42 remains only in the delegate's buffer.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateInt(columnIndex, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Staged only, like the other primitive updaters. The long value passes through without
     * conversion.
     */
    @Override
    public void updateLong(int columnIndex, long x) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateLong(columnIndex, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Staged only. The value x is passed through unchanged.
     */
    @Override
    public void updateFloat(int columnIndex, float x) throws SQLException {
        // A failure while closing the scope after a successful staging still throws, even though
        // the value is already staged in the delegate.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateFloat(columnIndex, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Staged only. The value x is passed through unchanged.
     */
    @Override
    public void updateDouble(int columnIndex, double x) throws SQLException {
        // Same staging rules as `updateFloat`. The double is passed without rounding.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateDouble(columnIndex, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * A null `bigDecimal` is forwarded as is, and the delegate treats it as SQL NULL.
     */
    @Override
    public void updateBigDecimal(int columnIndex, BigDecimal bigDecimal) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBigDecimal(columnIndex, bigDecimal);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * A null x stages SQL NULL for the column.
     */
    @Override
    public void updateString(int columnIndex, String x) throws SQLException {
        // Like other updaters, it works on the current row or, after `moveToInsertRow()`, on the
        // insert row.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateString(columnIndex, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The array reference is handed to the delegate without copying. Changing it before
     * `updateRow()` may affect what gets written, depending on whether the driver copied it.
     */
    @Override
    public void updateBytes(int columnIndex, byte[] bytes) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBytes(columnIndex, bytes);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `Date` object is passed through unchanged and staged for the column.
     */
    @Override
    public void updateDate(int columnIndex, Date date) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateDate(columnIndex, date);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Staged for the column. It is written only once the row is updated or inserted.
     */
    @Override
    public void updateTime(int columnIndex, Time time) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateTime(columnIndex, time);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Staged, with full `Timestamp` precision passed to the delegate.
     */
    @Override
    public void updateTimestamp(int columnIndex, Timestamp timestamp) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateTimestamp(columnIndex, timestamp);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the number of bytes to read. The stream may be read at updateRow() time, after this
     * scope has been closed, so it must stay open until then.
     */
    @Override
    public void updateAsciiStream(int columnIndex, InputStream inputStream, int length) throws SQLException {
        // This int-length overload forwards to the delegate's int overload, not the long one, so
        // the driver sees exactly which form the caller used.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateAsciiStream(columnIndex, inputStream, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the byte count. The stream must stay readable until the row is written, which
     * happens after this method's scope has closed.
     */
    @Override
    public void updateBinaryStream(int columnIndex, InputStream inputStream, int length) throws SQLException {
        // The stream reference goes to the delegate unchanged. This class never reads, wraps or
        // closes it.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBinaryStream(columnIndex, inputStream, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the character count. The reader must stay open until updateRow() or insertRow() has
     * run.
     */
    @Override
    public void updateCharacterStream(int columnIndex, Reader reader, int length) throws SQLException {
        // Forwarded with its int length to the matching delegate overload. The reader itself is
        // not wrapped.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateCharacterStream(columnIndex, reader, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * scaleOrLength is the scale for decimal types or the length for stream and reader values. For
     * other types it is ignored.
     */
    @Override
    public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
        // Example: `updateObject(3, new BigDecimal("12.345"), 2)` asks the delegate for two
        // fractional digits, while for an `InputStream` value the 2 would be a length.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateObject(columnIndex, x, scaleOrLength);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The SQL type is inferred from the Java type of x by the wrapped result set.
     */
    @Override
    public void updateObject(int columnIndex, Object x) throws SQLException {
        // A null `x` is forwarded as given. How the delegate maps null without a type hint is up
        // to the driver.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateObject(columnIndex, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Stages SQL NULL for the labeled column. An unknown label throws from the delegate.
     */
    @Override
    public void updateNull(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateNull(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The label is resolved by the delegate, and the value is staged until the row is written.
     */
    @Override
    public void updateBoolean(String columnLabel, boolean x) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBoolean(columnLabel, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Staged for the labeled column and written only by `updateRow()` or `insertRow()`.
     */
    @Override
    public void updateByte(String columnLabel, byte x) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateByte(columnLabel, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Here x is the new value, not a column index. The column is named by columnLabel.
     */
    @Override
    public void updateShort(String columnLabel, short x) throws SQLException {
        // Staged only. A failure in label lookup inside the delegate takes the failure path, with
        // the scope closed.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateShort(columnLabel, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Here x is the new value and columnLabel the column label.
     */
    @Override
    public void updateInt(String columnLabel, int x) throws SQLException {
        // Example: `updateInt("qty", 5)` then `cancelRowUpdates()` leaves the stored quantity
        // unchanged, because the 5 was only staged.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateInt(columnLabel, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Staged in the delegate for the labeled column.
     */
    @Override
    public void updateLong(String columnLabel, long x) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateLong(columnLabel, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Staged. The float reaches the delegate unchanged.
     */
    @Override
    public void updateFloat(String columnLabel, float x) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateFloat(columnLabel, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Staged. The double reaches the delegate unchanged.
     */
    @Override
    public void updateDouble(String columnLabel, double x) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateDouble(columnLabel, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * A null value is forwarded and staged as SQL NULL by the delegate.
     */
    @Override
    public void updateBigDecimal(String columnLabel, BigDecimal bigDecimal) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBigDecimal(columnLabel, bigDecimal);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * columnLabel names the column and x is the new value. A null x stages SQL NULL.
     */
    @Override
    public void updateString(String columnLabel, String x) throws SQLException {
        // Works on the insert row after `moveToInsertRow()` just as on the current row.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateString(columnLabel, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The byte array is not copied here before reaching the delegate.
     */
    @Override
    public void updateBytes(String columnLabel, byte[] bytes) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBytes(columnLabel, bytes);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Staged for the labeled column.
     */
    @Override
    public void updateDate(String columnLabel, Date date) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateDate(columnLabel, date);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Staged for the labeled column.
     */
    @Override
    public void updateTime(String columnLabel, Time time) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateTime(columnLabel, time);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Staged with the timestamp's full precision.
     */
    @Override
    public void updateTimestamp(String columnLabel, Timestamp timestamp) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateTimestamp(columnLabel, timestamp);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the byte count here, not a column index. The stream must stay open until the row is
     * written.
     */
    @Override
    public void updateAsciiStream(String columnLabel, InputStream inputStream, int length) throws SQLException {
        // Forwards to the delegate's int-length overload for labels. The stream itself is not
        // wrapped.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateAsciiStream(columnLabel, inputStream, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the byte count. The stream may be consumed after this method has already closed its
     * scope.
     */
    @Override
    public void updateBinaryStream(String columnLabel, InputStream inputStream, int length) throws SQLException {
        // This class keeps no reference to the stream after forwarding it, so keeping it open
        // until the row is written is the caller's task.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBinaryStream(columnLabel, inputStream, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the character count. Keep the reader open until updateRow() or insertRow().
     */
    @Override
    public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {
        // Forwarded unchanged with its int length. The reader is neither read nor closed here.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateCharacterStream(columnLabel, reader, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * scaleOrLength is the scale or length, as in the index form.
     */
    @Override
    public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
        // The scale or length is forwarded unchanged, and how it is read depends on the type of
        // `x`.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateObject(columnLabel, x, scaleOrLength);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The SQL type is inferred from x.
     */
    @Override
    public void updateObject(String columnLabel, Object x) throws SQLException {
        // Forwarded without a type hint, so the delegate chooses the SQL type from `x`.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateObject(columnLabel, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Writes the insert row built by earlier updaters. Under JDBC the cursor must be on the insert
     * row, so a call elsewhere makes the delegate throw, and the scope is closed on the failure
     * path.
     */
    @Override
    public void insertRow() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.insertRow();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Writes the staged changes of the current row. Calling it while on the insert row makes the
     * delegate throw `SQLException`.
     */
    @Override
    public void updateRow() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateRow();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Deletes the current row in the delegate and in the database. It cannot be used on the insert
     * row.
     */
    @Override
    public void deleteRow() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.deleteRow();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Reloads the current row from the database. Under JDBC, updates staged but not yet written by
     * `updateRow()` are lost.
     */
    @Override
    public void refreshRow() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.refreshRow();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Drops staged changes to the current row. It has no effect if nothing is staged or
     * `updateRow()` already ran, and it throws on the insert row.
     */
    @Override
    public void cancelRowUpdates() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.cancelRowUpdates();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The delegate remembers the current position so that `moveToCurrentRow()` can return to it.
     * Updaters called afterwards stage values for a new row.
     */
    @Override
    public void moveToInsertRow() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.moveToInsertRow();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Returns from the insert row to the remembered row. It has no effect when the cursor is not
     * on the insert row.
     */
    @Override
    public void moveToCurrentRow() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.moveToCurrentRow();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Hands back the delegate's own statement, not a scoped wrapper. It is null when the result
     * set did not come from a statement, as with some database metadata calls.
     */
    @Override
    public Statement getStatement() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getStatement();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The map tells the delegate which Java classes to use for user-defined SQL types. It is
     * passed through as given, and its handling is the driver's.
     */
    @Override
    public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getObject(columnIndex, map);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `Ref` is returned raw, and its methods run without this class's scope handling.
     */
    @Override
    public Ref getRef(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getRef(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `Blob` is returned raw, and reading it happens outside any scope handled here. Per JDBC
     * it stays valid at least for the transaction in which it was created.
     */
    @Override
    public Blob getBlob(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getBlob(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `Clob` is returned as the delegate gave it, and later reads from it are not wrapped.
     */
    @Override
    public Clob getClob(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getClob(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The SQL `Array` is returned raw. Its `getArray()` and `getResultSet()` results do not go
     * through this wrapper.
     */
    @Override
    public Array getArray(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getArray(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Same type-map handling as the index form, with label lookup.
     */
    @Override
    public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getObject(columnLabel, map);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `Ref` for the labeled column is returned raw.
     */
    @Override
    public Ref getRef(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getRef(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `Blob` for the labeled column is returned raw. Its reads are not scoped here.
     */
    @Override
    public Blob getBlob(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getBlob(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `Clob` for the labeled column is returned without wrapping.
     */
    @Override
    public Clob getClob(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getClob(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The SQL `Array` for the labeled column is returned without wrapping.
     */
    @Override
    public Array getArray(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getArray(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The calendar supplies the time zone the delegate uses when the database stores none.
     * Example: a UTC calendar yields a date built for UTC midnight instead of local midnight.
     */
    @Override
    public Date getDate(int columnIndex, Calendar calendar) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getDate(columnIndex, calendar);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The same `Calendar` object goes to the delegate, and this class neither copies nor resets
     * it.
     */
    @Override
    public Date getDate(String columnLabel, Calendar calendar) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getDate(columnLabel, calendar);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The time is built using the calendar's zone instead of the JVM default.
     */
    @Override
    public Time getTime(int columnIndex, Calendar calendar) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getTime(columnIndex, calendar);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Uses the given calendar's zone for the labeled column.
     */
    @Override
    public Time getTime(String columnLabel, Calendar calendar) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getTime(columnLabel, calendar);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The calendar's zone is applied by the delegate when the stored value has no zone of its own.
     */
    @Override
    public Timestamp getTimestamp(int columnIndex, Calendar calendar) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getTimestamp(columnIndex, calendar);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Calendar-based timestamp read for the labeled column, done in one delegated call.
     */
    @Override
    public Timestamp getTimestamp(String columnLabel, Calendar calendar) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getTimestamp(columnLabel, calendar);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * A malformed stored URL makes the delegate throw `SQLException`, and drivers without support
     * throw `SQLFeatureNotSupportedException`. Both take the failure path.
     */
    @Override
    public URL getURL(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getURL(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * URL read by label, with the same failure handling as the index form.
     */
    @Override
    public URL getURL(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getURL(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `Ref` is staged as the column's new value.
     */
    @Override
    public void updateRef(int columnIndex, Ref ref) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateRef(columnIndex, ref);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `Ref` is staged for the labeled column.
     */
    @Override
    public void updateRef(String columnLabel, Ref ref) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateRef(columnLabel, ref);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `Blob` object is handed to the delegate as the column's new value.
     */
    @Override
    public void updateBlob(int columnIndex, Blob blob) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBlob(columnIndex, blob);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `Blob` is staged for the labeled column.
     */
    @Override
    public void updateBlob(String columnLabel, Blob blob) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBlob(columnLabel, blob);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `Clob` object becomes the staged value of the column.
     */
    @Override
    public void updateClob(int columnIndex, Clob clob) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateClob(columnIndex, clob);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `Clob` is staged for the labeled column.
     */
    @Override
    public void updateClob(String columnLabel, Clob clob) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateClob(columnLabel, clob);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The SQL `Array` is staged for the column.
     */
    @Override
    public void updateArray(int columnIndex, Array array) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateArray(columnIndex, array);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The SQL `Array` is staged for the labeled column.
     */
    @Override
    public void updateArray(String columnLabel, Array array) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateArray(columnLabel, array);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `RowId` is returned as the delegate produced it. How long it stays valid is the
     * database's matter.
     */
    @Override
    public RowId getRowId(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getRowId(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Label form of `getRowId`, returned raw.
     */
    @Override
    public RowId getRowId(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getRowId(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `RowId` is staged for the column.
     */
    @Override
    public void updateRowId(int columnIndex, RowId rowId) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateRowId(columnIndex, rowId);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `RowId` is staged for the labeled column.
     */
    @Override
    public void updateRowId(String columnLabel, RowId rowId) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateRowId(columnLabel, rowId);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Returns `HOLD_CURSORS_OVER_COMMIT` or `CLOSE_CURSORS_AT_COMMIT`, telling whether the
     * delegate survives a commit.
     */
    @Override
    public int getHoldability() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getHoldability();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Reflects the delegate's state: true after `close()`, whether that close came through this
     * wrapper or was called on the delegate directly. It is one of the few calls still valid on a
     * closed result set, so it normally takes the success path.
     */
    @Override
    public boolean isClosed() throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.isClosed();
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Stages a national-character string. A null `x` is forwarded as is.
     */
    @Override
    public void updateNString(int columnIndex, String x) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateNString(columnIndex, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * columnLabel is the label and x the value. Staged until the row is written.
     */
    @Override
    public void updateNString(String columnLabel, String x) throws SQLException {
        // Uses the same staging as `updateString`, but for an NCHAR-type value.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateNString(columnLabel, x);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `NClob` object is staged for the column.
     */
    @Override
    public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateNClob(columnIndex, nClob);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `NClob` is staged for the labeled column.
     */
    @Override
    public void updateNClob(String columnLabel, NClob nClob) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateNClob(columnLabel, nClob);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `NClob` is returned raw, and its reads happen outside this class's scope handling.
     */
    @Override
    public NClob getNClob(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getNClob(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The label form returns the `NClob` unwrapped.
     */
    @Override
    public NClob getNClob(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getNClob(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `SQLXML` object is returned raw, and its value is read after this call has already
     * closed its scope.
     */
    @Override
    public SQLXML getSQLXML(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getSQLXML(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The label form returns the `SQLXML` unwrapped.
     */
    @Override
    public SQLXML getSQLXML(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getSQLXML(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `SQLXML` object is staged for the column. It must already hold its value, since the
     * delegate may read it only when the row is written.
     */
    @Override
    public void updateSQLXML(int columnIndex, SQLXML sqlxml) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateSQLXML(columnIndex, sqlxml);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `SQLXML` is staged for the labeled column.
     */
    @Override
    public void updateSQLXML(String columnLabel, SQLXML sqlxml) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateSQLXML(columnLabel, sqlxml);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * National-character read. SQL NULL comes back as null.
     */
    @Override
    public String getNString(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getNString(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Label form of `getNString`. SQL NULL gives null.
     */
    @Override
    public String getNString(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getNString(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The `Reader` is returned raw and should be read fully before the next getter call.
     */
    @Override
    public Reader getNCharacterStream(int columnIndex) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getNCharacterStream(columnIndex);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Label form with the same rules: a raw reader, drained before the next getter.
     */
    @Override
    public Reader getNCharacterStream(String columnLabel) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getNCharacterStream(columnLabel);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the character count, taken as a long so values above Integer.MAX_VALUE can be
     * given.
     */
    @Override
    public void updateNCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
        // No narrowing to int happens here, so a length such as 3000000000L reaches the delegate
        // intact.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateNCharacterStream(columnIndex, reader, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the character count.
     */
    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        // Like the index form, the long length reaches the delegate unchanged.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateNCharacterStream(columnLabel, reader, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Long-length form, forwarded to the delegate's long overload. The stream must stay open until
     * the row is written.
     */
    @Override
    public void updateAsciiStream(int columnIndex, InputStream inputStream, long length) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateAsciiStream(columnIndex, inputStream, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Long-length form. The stream is handed on unread and unwrapped.
     */
    @Override
    public void updateBinaryStream(int columnIndex, InputStream inputStream, long length) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBinaryStream(columnIndex, inputStream, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Long-length character stream. The reader stays the caller's to keep open and close after the
     * row is written.
     */
    @Override
    public void updateCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateCharacterStream(columnIndex, reader, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the byte count. The stream must stay open until updateRow() or insertRow().
     */
    @Override
    public void updateAsciiStream(String columnLabel, InputStream inputStream, long length) throws SQLException {
        // The long length is passed through without conversion.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateAsciiStream(columnLabel, inputStream, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the byte count. The stream must stay open until updateRow() or insertRow().
     */
    @Override
    public void updateBinaryStream(String columnLabel, InputStream inputStream, long length) throws SQLException {
        // The long length is passed through without conversion.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBinaryStream(columnLabel, inputStream, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the character count.
     */
    @Override
    public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        // The reader is handed to the delegate unread, and the long length is passed on unchanged.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateCharacterStream(columnLabel, reader, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the number of bytes to take from the stream for the new Blob value.
     */
    @Override
    public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
        // Stream-based form of `updateBlob`: the delegate builds the Blob from the stream and
        // needs no `Blob` object from the caller.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBlob(columnIndex, inputStream, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the number of bytes to take from the stream.
     */
    @Override
    public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
        // Label form. The delegate takes the Blob bytes from the stream.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBlob(columnLabel, inputStream, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the number of characters to take from the reader.
     */
    @Override
    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
        // The delegate builds the Clob from the reader's characters.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateClob(columnIndex, reader, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the number of characters to take from the reader.
     */
    @Override
    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
        // Label form. The Clob is built from the reader.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateClob(columnLabel, reader, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the number of characters to take from the reader.
     */
    @Override
    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
        // The delegate builds an `NClob` from the reader.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateNClob(columnIndex, reader, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * length is the number of characters to take from the reader.
     */
    @Override
    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
        // Label form. The `NClob` is built from the reader.
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateNClob(columnLabel, reader, length);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * With no length given, the delegate reads the reader to its end.
     */
    @Override
    public void updateNCharacterStream(int columnIndex, Reader reader) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateNCharacterStream(columnIndex, reader);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The length-free label form. The delegate reads to the end of the reader.
     */
    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateNCharacterStream(columnLabel, reader);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * No length given, so the delegate consumes the stream until its end. The stream stays the
     * caller's to close.
     */
    @Override
    public void updateAsciiStream(int columnIndex, InputStream inputStream) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateAsciiStream(columnIndex, inputStream);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The delegate reads the stream to its end. Nothing here buffers or counts bytes.
     */
    @Override
    public void updateBinaryStream(int columnIndex, InputStream inputStream) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBinaryStream(columnIndex, inputStream);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Length-free character stream, read to the end by the delegate.
     */
    @Override
    public void updateCharacterStream(int columnIndex, Reader reader) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateCharacterStream(columnIndex, reader);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Label form without a length. The stream is read to its end by the delegate.
     */
    @Override
    public void updateAsciiStream(String columnLabel, InputStream inputStream) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateAsciiStream(columnLabel, inputStream);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Label form without a length. The delegate reads until the stream is exhausted.
     */
    @Override
    public void updateBinaryStream(String columnLabel, InputStream inputStream) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBinaryStream(columnLabel, inputStream);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Label form without a length. The reader is consumed to its end.
     */
    @Override
    public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateCharacterStream(columnLabel, reader);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The Blob content is the whole stream, because no length limits the read.
     */
    @Override
    public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBlob(columnIndex, inputStream);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Label form. The whole stream becomes the Blob content.
     */
    @Override
    public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateBlob(columnLabel, inputStream);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The whole reader becomes the Clob content.
     */
    @Override
    public void updateClob(int columnIndex, Reader reader) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateClob(columnIndex, reader);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Label form. The whole reader becomes the Clob content.
     */
    @Override
    public void updateClob(String columnLabel, Reader reader) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateClob(columnLabel, reader);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The whole reader becomes the `NClob` content.
     */
    @Override
    public void updateNClob(int columnIndex, Reader reader) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateNClob(columnIndex, reader);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Label form. The whole reader becomes the `NClob` content.
     */
    @Override
    public void updateNClob(String columnLabel, Reader reader) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            resultSet.updateNClob(columnLabel, reader);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * The conversion to `aClass` is done by the delegate, which throws `SQLException` when it does
     * not support it. Example: asking for `LocalDate` on a DATE column typically works, and the
     * result is returned as is.
     */
    @Override
    public <T> T getObject(int columnIndex, Class<T> aClass) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getObject(columnIndex, aClass);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Label form of the typed `getObject`. An unsupported target class throws from the delegate
     * and takes the failure path.
     */
    @Override
    public <T> T getObject(String columnLabel, Class<T> aClass) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.getObject(columnLabel, aClass);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Resolved entirely by the delegate, with this wrapper's own type playing no part. Unlike
     * `getImpl()`, which casts without checking, this throws `SQLException` when the delegate
     * cannot supply the requested type.
     */
    @Override
    public <T> T unwrap(Class<T> aClass) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.unwrap(aClass);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }

    /**
     * Asks the delegate and does a full scope round. `isProxyFor()` instead tests the delegate's
     * class directly and touches no scope.
     */
    @Override
    public boolean isWrapperFor(Class<?> aClass) throws SQLException {
        CallScope callScope = CallScope.current();
        Throwable suppressedError = null;
        try {
            return resultSet.isWrapperFor(aClass);
        } catch (Throwable error) {
            suppressedError = error;
            throw error;
        } finally {
            if (callScope != null) {
                if (suppressedError != null) {
                    try {
                        callScope.close();
                    } catch (Throwable error) {
                        suppressedError.addSuppressed(error);
                    }
                } else {
                    callScope.close();
                }
            }
        }
    }
}
