package unnamed;

/**
 * Takes log lines made of a source and a text.
 */
public interface LogSink {

    void info(String source, String text);

    void warn(String source, String text);
}
