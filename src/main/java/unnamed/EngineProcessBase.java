package unnamed;

import java.io.File;

import org.apache.commons.exec.CommandLine;

/**
 * Launches the engine for one project: when the project has a file, its path is passed after the
 * launch argument.
 */
public abstract class EngineProcessBase extends ProcessRunner {

    protected EngineProcessBase() {
    }

    public abstract boolean hasProjectFile();

    public abstract File getProjectFile();

    @Override
    protected void prepareCommand(CommandLine commandLine) {
        super.prepareCommand(commandLine);
        if (hasProjectFile()) {
            commandLine.addArgument(getProjectFile().getAbsolutePath(), false);
        }
    }
}
