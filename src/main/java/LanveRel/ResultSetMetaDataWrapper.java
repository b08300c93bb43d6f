/*
 * Wraps a JDBC ResultSetMetaData so that each interface call runs inside a CallScope from
 * CallScope.enter(). Every metadata method has one shape: enter the scope, call the same method on
 * the delegate, then close the scope in finally, returning the delegate's result unchanged. When
 * the delegate throws, its exception propagates and any error from closing the scope is attached
 * to it as suppressed; when the call succeeds, a closing error is not caught. getImpl and
 * isProxyFor read the delegate directly and open no scope.
 */
package LanveRel;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

// Every call is forwarded to the wrapped metadata while a CallScope is open.
public class ResultSetMetaDataWrapper implements Proxy, ResultSetMetaData {
    /**
     * The one wrapped object; it is fixed at construction and every call reaches it.
     */
    private final ResultSetMetaData delegate;

    /**
     * A null delegate makes every forwarded call throw NullPointerException inside its scope,
     * while isProxyFor then returns false.
     */
    public ResultSetMetaDataWrapper(ResultSetMetaData delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the delegate with an unchecked cast to whatever type the caller asks for; a wrong
     * type only fails as a ClassCastException where the caller uses the result. No scope is
     * opened.
     */
    @Override
    public <T> T getImpl() {
        return (T)this.delegate;
    }

    /**
     * Answers from the delegate's own class without a scope, unlike isWrapperFor, which asks the
     * delegate and may look through further wrapping.
     */
    @Override
    public boolean isProxyFor(Class<?> iface) {
        return iface.isInstance(this.delegate);
    }

    /**
     * Number of columns in the delegate's result set.
     */
    @Override
    public int getColumnCount() throws SQLException {
        // A null scope is tolerated: the finally block then skips closing and the call simply runs
        // unscoped.
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        // The result is declared outside try so it can be returned after finally; the catch always
        // rethrows, so it is definitely assigned on the return path.
        int result;
        try {
            result = this.delegate.getColumnCount();
        } catch (Throwable t) {
            failure = t;
            // Rethrowing the caught Throwable compiles through precise rethrow: t is effectively
            // final and the try only throws SQLException or unchecked types, so the method's
            // throws clause still holds.
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        // Attaching the closing error keeps the delegate's exception as the one
                        // the caller sees.
                        failure.addSuppressed(closeError);
                    }
                } else {
                    // With no earlier failure, an error from close propagates on its own and the
                    // result is discarded.
                    scope.close();
                }
            }

        }

        // Reached only when both the delegate call and closing the scope succeed.
        return result;
    }

    /**
     * JDBC column indexes start at 1; each indexed method here passes the index through unchanged,
     * so range checks happen only in the delegate.
     */
    @Override
    public boolean isAutoIncrement(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        boolean result;
        try {
            result = this.delegate.isAutoIncrement(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * True when the delegate reports that letter case matters for this column's values.
     */
    @Override
    public boolean isCaseSensitive(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        boolean result;
        try {
            result = this.delegate.isCaseSensitive(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * Whether the column can be used in a WHERE clause, as the delegate says.
     */
    @Override
    public boolean isSearchable(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        boolean result;
        try {
            result = this.delegate.isSearchable(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * Whether the delegate marks the column as holding a cash value.
     */
    @Override
    public boolean isCurrency(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        boolean result;
        try {
            result = this.delegate.isCurrency(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * Returns an int, not a boolean: one of ResultSetMetaData.columnNoNulls, columnNullable or
     * columnNullableUnknown, passed through from the delegate.
     */
    @Override
    public int isNullable(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        int result;
        try {
            result = this.delegate.isNullable(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * Whether numbers in the column are signed, as the delegate reports.
     */
    @Override
    public boolean isSigned(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        boolean result;
        try {
            result = this.delegate.isSigned(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * Normal maximum width of the column in characters, taken from the delegate.
     */
    @Override
    public int getColumnDisplaySize(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        int result;
        try {
            result = this.delegate.getColumnDisplaySize(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * The label is the suggested title, such as an AS alias, and can differ from getColumnName
     * below.
     */
    @Override
    public String getColumnLabel(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        String result;
        try {
            result = this.delegate.getColumnLabel(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * The underlying column name, which may differ from the label above.
     */
    @Override
    public String getColumnName(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        String result;
        try {
            result = this.delegate.getColumnName(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * Under JDBC the delegate gives an empty string when no schema applies; the wrapper passes on
     * whatever it returns.
     */
    @Override
    public String getSchemaName(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        String result;
        try {
            result = this.delegate.getSchemaName(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * Precision and the scale below come straight from the delegate; the wrapper does not
     * interpret them per type.
     */
    @Override
    public int getPrecision(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        int result;
        try {
            result = this.delegate.getPrecision(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    @Override
    public int getScale(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        int result;
        try {
            result = this.delegate.getScale(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * Source table name of the column as the delegate reports it.
     */
    @Override
    public String getTableName(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        String result;
        try {
            result = this.delegate.getTableName(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * Catalog name of the column's table, from the delegate.
     */
    @Override
    public String getCatalogName(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        String result;
        try {
            result = this.delegate.getCatalogName(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * Returns a java.sql.Types code such as Types.VARCHAR, while getColumnTypeName below gives the
     * database's own type name.
     */
    @Override
    public int getColumnType(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        int result;
        try {
            result = this.delegate.getColumnType(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    @Override
    public String getColumnTypeName(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        String result;
        try {
            result = this.delegate.getColumnTypeName(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * isReadOnly, isWritable and isDefinitelyWritable are separate delegate answers; the wrapper
     * never derives one from another.
     */
    @Override
    public boolean isReadOnly(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        boolean result;
        try {
            result = this.delegate.isReadOnly(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * Under JDBC, true means a write to the column may succeed.
     */
    @Override
    public boolean isWritable(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        boolean result;
        try {
            result = this.delegate.isWritable(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * Under JDBC, true means a write will succeed, a stronger answer than isWritable.
     */
    @Override
    public boolean isDefinitelyWritable(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        boolean result;
        try {
            result = this.delegate.isDefinitelyWritable(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * Fully qualified name of the Java class the delegate's result set uses for this column's
     * values.
     */
    @Override
    public String getColumnClassName(int columnIndex) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        String result;
        try {
            result = this.delegate.getColumnClassName(columnIndex);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * Goes to the delegate rather than to this wrapper, so even a request for
     * ResultSetMetaDataWrapper is answered by the delegate; getImpl reaches the delegate without a
     * scope.
     */
    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        T result;
        try {
            result = this.delegate.unwrap(iface);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }

    /**
     * Asks the delegate inside a scope, so it can report wrapping that the direct instance check
     * in isProxyFor misses.
     */
    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        CallScope scope = CallScope.enter();
        Throwable failure = null;

        boolean result;
        try {
            result = this.delegate.isWrapperFor(iface);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (scope != null) {
                if (failure != null) {
                    try {
                        scope.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    scope.close();
                }
            }

        }

        return result;
    }
}
