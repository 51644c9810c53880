package unnamed;

import java.io.File;

/**
 * A check of a file against another file, failed.
 */
public class FileRelatedFailed extends FailureMessage {

    public FileRelatedFailed(String name, File reference, File file, boolean fatal, boolean warning,
            StackTraceElement[] stack) {
        super(name + ": " + file.getPath() + " does not match " + reference.getPath(), fatal, warning, stack);
    }
}
