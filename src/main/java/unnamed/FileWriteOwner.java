package unnamed;

import java.io.File;

/**
 * Owns file writes: its holder's lookup runs the notices of a finished or failed write, which end
 * up here.
 */
public abstract class FileWriteOwner {

    final com.drarovan.ramona.core.Group holder;

    protected FileWriteOwner(final com.drarovan.ramona.core.Group holder) {
        this.holder = holder;
    }

    /** Called when file was written. */
    protected abstract void onWriteFinished(File file);

    /** Called when writing file failed. */
    protected abstract void onWriteFailed(File file);
}
