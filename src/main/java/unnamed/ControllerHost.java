package unnamed;

import java.io.File;

/**
 * Hosts the controller scripts of the application.
 */
public interface ControllerHost {

    File getControllerScriptsDir();

    unnamed.ControllerManager getControllerManager();

    ControllerScriptRegistry getControllerScriptRegistry();

    FilePath getBuiltInControllerScriptsPath();
}
