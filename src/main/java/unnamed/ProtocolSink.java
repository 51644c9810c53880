package unnamed;

/**
 * Where the records of the command protocol are written: messages, values of properties and the
 * ends of records. write() closes the records written so far and flushes them.
 */
public interface ProtocolSink {

    /**
     * A message naming where it comes from: a class, a method and a text.
     */
    void write(String location, String method, String info);

    void write(String string);

    void write(int property, double value);

    void write(int property);

    void write(int property, String string);

    void write(int property, byte[] data);

    void writeEnd(int property);

    void writeEnd(int property, String type);

    void writeEnd();

    void write();

    /**
     * Ends the data written to an endpoint.
     */
    default void startEndpoint(int endpoint) {
        writeEnd(endpoint);
    }

    default void startEndpoint(int endpoint, String text) {
        writeEnd(endpoint, text);
    }

    default void flush() {
        write();
    }

    default void writeLine(String line) {
        write(line);
    }
}
