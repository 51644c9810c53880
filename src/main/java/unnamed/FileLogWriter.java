package unnamed;

import java.io.PrintWriter;

/**
 * Writes a log of the commands a client sent to a file, one line each, flushed as it goes so the
 * log is complete when the client stops.
 */
class FileLogWriter {
    private final PrintWriter writer;

    FileLogWriter(final PrintWriter writer) {
        this.writer = writer;
    }

    synchronized void log(final String line) {
        writer.println(line);
        writer.flush();
    }

    synchronized void close() {
        writer.close();
    }
}
