/*
 * Builds a small FRUIT table in an in-memory H2 database and reads it back through the wrappers,
 * printing each result. Every statement is prepared on the TracingConnection and then wrapped
 * again, so each call passes through two wrappers.
 */
package LanveRel;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;

/**
 * Wraps an in-memory H2 database's JDBC objects and prints what is read through them.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // An in-memory H2 database lives only while a connection to it is open, so the FRUIT table
        // is gone once this outer try closes the connection.
        try (Connection connection = new TracingConnection(DriverManager.getConnection("jdbc:h2:mem:example"))) {
            try (PreparedStatementProxy create = new PreparedStatementProxy(
                    connection.prepareStatement("CREATE TABLE FRUIT(ID INT PRIMARY KEY, NAME VARCHAR(20))"))) {
                create.executeUpdate();
            }
            try (PreparedStatementProxy insert = new PreparedStatementProxy(
                    connection.prepareStatement("INSERT INTO FRUIT VALUES (?, ?)"))) {
                // Parameter indexes start at 1; the prepared insert is reused for the second row
                // by setting both parameters again before the next executeUpdate.
                insert.setInt(1, 1);
                insert.setString(2, "apple");
                insert.executeUpdate();
                insert.setInt(1, 2);
                insert.setString(2, "pear");
                insert.executeUpdate();
            }
            // Resources close in reverse order, so the result set closes before its statement.
            try (StatementProxy statement = new StatementProxy(connection.createStatement());
                    ResultSet rows = new ScopedResultSet(statement.executeQuery("SELECT ID, NAME FROM FRUIT ORDER BY ID"))) {
                ResultSetMetaData columns = new ResultSetMetaDataWrapper(rows.getMetaData());
                System.out.println("columns: " + columns.getColumnName(1) + ", " + columns.getColumnName(2));
                // ORDER BY ID makes this print "row: 1 apple" and then "row: 2 pear".
                while (rows.next()) {
                    System.out.println("row: " + rows.getInt(1) + " " + rows.getString(2));
                }
            }
            // Null catalog, schema pattern and types leave those filters off; H2 stores unquoted
            // names in upper case, so the pattern "FRUIT" matches the table.
            try (ResultSet tables = new DatabaseMetaDataWrapper(connection.getMetaData())
                    .getTables(null, null, "FRUIT", null)) {
                while (tables.next()) {
                    System.out.println("table: " + tables.getString("TABLE_NAME"));
                }
            }
            try (DelegatingCallableStatement call = new DelegatingCallableStatement(
                    connection.prepareCall("{? = CALL UPPER(?)}"))) {
                call.registerOutParameter(1, Types.VARCHAR);
                call.setString(2, "pear");
                call.execute();
                System.out.println("UPPER: " + call.getString(1));
            }
        }
    }
}
