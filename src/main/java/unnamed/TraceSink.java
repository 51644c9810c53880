/*
 * Logging sink contract; DEFAULT pairs two writer sinks, one on standard output and one on
 * standard error.
 */
package unnamed;

import java.io.PrintWriter;

public interface TraceSink
{

    TraceSink DEFAULT = new DualDispatcher(new WriterTraceSink(new PrintWriter(System.out)),
            new WriterTraceSink(new PrintWriter(System.err)));


    void flush();


    void logEvent(String category, LogLevel level, String message,
            String detail, String extra);
}
