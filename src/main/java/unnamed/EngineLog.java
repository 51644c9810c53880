package unnamed;

import java.util.logging.Logger;

/**
 * The log of the engine process launcher.
 */
public final class EngineLog {

    public static final Assert.Log LOG = new Assert.Log(Logger.getLogger("drarovan.engine"));

    private EngineLog() {
    }

    /** The check used inside assert statements; a failed check is logged and returns false. */
    public static boolean check(boolean condition) {
        return Assert.check(condition);
    }
}
