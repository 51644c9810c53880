package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Work that must run before the process exits after a crash, in the order it was added.
 */
public final class ShutdownHooks {

    private static final List<Runnable> hooks = new ArrayList<>();

    private ShutdownHooks() {
    }

    public static synchronized void add(Runnable hook) {
        hooks.add(hook);
    }

    /** Runs every hook once; a failing hook is logged and the others still run. */
    public static synchronized void runAll() {
        for (Runnable hook : hooks) {
            try {
                hook.run();
            } catch (RuntimeException e) {
                Assert.log.error(e);
            }
        }
        hooks.clear();
    }
}
