package unnamed;

import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.ExecuteWatchdog;

/**
 * Runs the audio engine process and can stop it on request: an executor whose watchdog has no time
 * limit, so the process only ends by itself or through destroyProcess.
 */
public class EngineExecutor extends DefaultExecutor {

    private final ExecuteWatchdog watchdog = new ExecuteWatchdog(ExecuteWatchdog.INFINITE_TIMEOUT);

    public EngineExecutor() {
        setWatchdog(watchdog);
    }

    /** Kills the running engine process; does nothing when none runs. */
    public void destroyProcess() {
        watchdog.destroyProcess();
    }
}
