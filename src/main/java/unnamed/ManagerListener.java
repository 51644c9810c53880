package unnamed;

import java.io.File;

/**
 * Hears the file changes that the library watchers report and hands them to the project manager
 * on the UI thread.
 */
public class ManagerListener {
    private final ProjectManager manager;

    public ManagerListener(final ProjectManager manager) {
        this.manager = manager;
    }

    public void fileAdded(final File file) {
        Ui.invokeLater(() -> manager.fileAdded(file));
    }

    public void fileChanged(final File file) {
        Ui.invokeLater(() -> manager.fileChanged(file));
    }
}
