package unnamed;

/**
 * Where the test runner's stack traces go before its summary is written. Stand-in: it maps no
 * names (no decoding of any kind is done here); the traces stay as the log wrote them, and
 * flushing only makes sure they have all been written out before the summary follows.
 */
public final class StackTraceDeobfuscator {
    private static final StackTraceDeobfuscator INSTANCE = new StackTraceDeobfuscator();

    private StackTraceDeobfuscator() {
    }

    /** The one instance the test runner flushes. */
    public static StackTraceDeobfuscator getInstance() {
        return INSTANCE;
    }

    /** Writes out the stack traces still buffered in the standard streams. */
    public void flush() {
        System.err.flush();
        System.out.flush();
    }
}
