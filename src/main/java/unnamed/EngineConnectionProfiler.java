package unnamed;

import java.io.PrintStream;

/**
 * Reports on the connection to the engine, for the developer's console.
 */
public final class EngineConnectionProfiler {

    private EngineConnectionProfiler() {
    }

    public static void profile(Object connection, java.io.PrintWriter output) {
        output.println(connection != null ? "Engine connection: " + connection : "No engine connection");
    }
}
