package unnamed;

import java.util.logging.Logger;

/**
 * The log of the engine process launcher.
 */
public final class EngineLog {

    public static final Assert.Log LOG = new Assert.Log(Logger.getLogger("drarovan.engine"));

    private EngineLog() {
    }
}
