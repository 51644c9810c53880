package unnamed;

/**
 * An option of the test runner: it has a name, is read from text, and is applied to each client;
 * the tests window shows it as a widget.
 */
public interface TestOption extends WidgetItem {

    String getName();

    void setFromString(String text) throws ValueParseException;

    /** Sends the option's value to client. */
    void apply(TestRunnerConnection client);

    /** Writes the option as a client reads it when it connects: its name, then its value. */
    void write(com.drarovan.base.io.ByteOrderDataOutput out) throws java.io.IOException;
}
