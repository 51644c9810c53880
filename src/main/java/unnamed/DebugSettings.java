package unnamed;

import java.lang.management.ManagementFactory;

/**
 * Whether this process runs under a debugger, so that timeouts meant for hung helpers are not
 * applied while it is stopped at a breakpoint.
 */
public final class DebugSettings {

    private static final boolean DEBUGGING = ManagementFactory.getRuntimeMXBean().getInputArguments().stream()
        .anyMatch(argument -> argument.startsWith("-agentlib:jdwp") || argument.startsWith("-Xrunjdwp"));

    private DebugSettings() {
    }

    /** True when the JVM was started with a debugging agent. */
    public static boolean isDebugging() {
        return DEBUGGING;
    }
}
