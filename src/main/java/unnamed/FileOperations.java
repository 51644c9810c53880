package unnamed;

import java.io.File;
import java.util.Collection;

/**
 * Actions on several files at once, as the browser's results run them: each file is opened or
 * shown in the system's file browser through the application (AppContext), which reports a file
 * it could not open to the owner.
 */
public final class FileOperations {

    private FileOperations() {
    }

    /** Shows each file in the system's file browser. */
    public static void reveal(final Object owner, final Collection<File> files) {
        for (final File file : files) {
            AppContext.get().revealFile(owner, file);
        }
    }

    /** Opens each file with the application the system gives its kind. */
    public static void open(final Object owner, final Collection<File> files) {
        for (final File file : files) {
            AppContext.get().openFile(owner, file);
        }
    }
}
