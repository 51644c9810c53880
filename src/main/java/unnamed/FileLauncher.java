package unnamed;

import java.io.File;

/**
 * Opens a file that the user chose in a file browser with the program the system opens it with.
 */
public final class FileLauncher {
    private static final FileLauncher INSTANCE = new FileLauncher();

    public static FileLauncher getInstance() {
        return INSTANCE;
    }

    private FileLauncher() {
    }

    /** Opens the file; an error is shown over the owner. */
    public void open(Object owner, File file) {
        AppContext.get().openFile(owner, file);
    }
}
