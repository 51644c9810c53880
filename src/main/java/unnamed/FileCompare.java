package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Shows the differences of two files in the external diff program ("base-external-diff"). The
 * program is the one the system property base.external-diff names, or the system's diff; it gets
 * the two paths as its arguments and its output goes to the application's console.
 */
public final class FileCompare {

    private FileCompare() {
    }

    /** The command of the external diff program. */
    static String getDiffCommand() {
        return System.getProperty("base.external-diff", "diff");
    }

    /** Starts the external diff program on the two files; a failure to start it is logged. */
    public static Process compare(File first, File second) {
        final ProcessBuilder builder = new ProcessBuilder(getDiffCommand(), first.getAbsolutePath(), second.getAbsolutePath());
        builder.inheritIO();
        try {
            return builder.start();
        } catch (IOException e) {
            Checks2.LOG.logError("Could not start the external diff program", e);
            return null;
        }
    }
}
