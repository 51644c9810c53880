package unnamed;

import com.drarovan.base.platform.Platform;
import com.drarovan.flt.app.StudioApplication;

import java.io.File;
import java.io.IOException;

/**
 * Control surface projects: a new project is a folder of its own in the user's controller scripts
 * folder, holding the project's script (".control.js") under the folder's name.
 */
public class ControlSurfaceProjects {

    private static final String NEW_PROJECT_NAME = "New Control Surface Project";

    public ControlSurfaceProjects() {
    }

    public static ControlSurfaceProjects create() {
        return new ControlSurfaceProjects();
    }

    /**
     * Creates a new project (numbered when the name is taken) with an empty script, finds the
     * controller scripts again so the registry knows it, and shows its folder; a failure is shown
     * in the window.
     */
    public void open(final MainWindow window) {
        final StudioApplication app = StudioApplication.getInstance();
        if (!(app instanceof ControllerHost)) {
            return;
        }
        final ControllerHost host = (ControllerHost) app;
        final File scripts = host.getControllerScriptsDir();
        String name = NEW_PROJECT_NAME;
        File folder = new File(scripts, name);
        for (int i = 2; folder.exists(); i++) {
            name = NEW_PROJECT_NAME + " " + i;
            folder = new File(scripts, name);
        }
        final File script = new File(folder, name + ".control.js");
        try {
            if (!folder.mkdirs() || !script.createNewFile()) {
                throw new IOException("Could not create " + script);
            }
            host.getControllerScriptRegistry().scan();
            Platform.revealFile(script);
        } catch (IOException e) {
            window.showMessage(e.getMessage());
        }
    }
}
