/*
 * Keeps one JDBC connection and three prepared statements that select, insert and update rows of a
 * file table keyed by file_path. Callers fetch a statement through its getter, bind parameters and
 * execute it; close releases the statements, then the connection, and isClosed reports whether
 * close has run.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

class FileTableStatements {
    private final Connection connection;
    private final PreparedStatement selectStatement;
    private final PreparedStatement insertStatement;
    private final PreparedStatement updateStatement;
    private boolean closed;

    public FileTableStatements(final Connection connection, final String fileTableName) {
        try {
            this.connection = connection;

            // Insert takes four values in the table's column order; update binds 1 length, 2
            // modified, 3 data, 4 file_path; select binds file_path and returns length, modified,
            // data in that order.
            insertStatement = connection
                    .prepareStatement("insert into " + fileTableName + " values (?, ?, ?, ?)");
            updateStatement = connection.prepareStatement(
                    "update " + fileTableName + " set length = ?, modified = ?, data = ? where file_path = ?");
            selectStatement = connection
                    .prepareStatement("select length, modified, data from " + fileTableName + " where file_path = ?");
        }
        catch (RuntimeException | Error e) {
            throw e;
        }
        catch (Throwable t) {
            // rethrow lets a checked exception such as SQLException leave the constructor
            // unwrapped, because the cast to T is erased and unchecked at runtime.
            throw rethrow(t);
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        // closed is set first so repeated calls do nothing; each close sits in its own try so one
        // failure does not stop the others, and the connection goes last.
        if (! closed) {
            closed = true;
            try {
                selectStatement.close();
            } catch (SQLException e) {
            }
            try {
                insertStatement.close();
            } catch (SQLException e) {
            }
            try {
                updateStatement.close();
            } catch (SQLException e) {
            }
            try {
                connection.close();
            } catch (SQLException e) {
            }
        }
    }

    public PreparedStatement getSelectStatement() {
        return selectStatement;
    }

    public PreparedStatement getInsertStatement() {
        return insertStatement;
    }

    public PreparedStatement getUpdateStatement() {
        return updateStatement;
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
