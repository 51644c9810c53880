package unnamed;

import java.io.File;

import org.apache.commons.exec.CommandLine;

/**
 * An engine launcher whose launch argument is getArgument; it runs in the directory of its log
 * file.
 */
public abstract class ProcessRunner extends EngineLauncher {

    protected ProcessRunner() {
    }

    public abstract int getArgument();

    @Override
    public int getLaunchArgument() {
        return getArgument();
    }

    @Override
    public File getWorkingDirectory() {
        return getLogFile().getAbsoluteFile().getParentFile();
    }

    /** Subclasses add their own arguments after the launch argument. */
    @Override
    protected void prepareCommand(CommandLine commandLine) {
    }

    /** True while the engine process runs. */
    public boolean isEngineActive() {
        return isRunning();
    }
}
