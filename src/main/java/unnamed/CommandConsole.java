/*
 * Prints command answers to a writer and flushes each line at once.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * A console that commands print their answers to.
 */
public class CommandConsole {

    private final PrintWriter output;

    public CommandConsole(Writer writer) {
        // A PrintWriter passed in is used as given, so println flushes explicitly in case it lacks
        // autoflush.
        this.output = writer instanceof PrintWriter ? (PrintWriter) writer : new PrintWriter(writer, true);
    }

    public void println(String line) {
        output.println(line);
        output.flush();
    }

    public PrintWriter getOutput() {
        return output;
    }
}
