package unnamed;

import java.io.File;

/**
 * A crashed document's undo directory that is kept until the user decides about its recovery.
 */
public final class PendingRecovery {

    private final File folder;

    private PendingRecovery(File folder) {
        this.folder = folder;
    }

    public static PendingRecovery create(File folder) {
        return new PendingRecovery(folder);
    }

    public File getFolder() {
        return folder;
    }

    public String getFolderPath() {
        return folder.getAbsolutePath();
    }
}
