package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.IOException;

/**
 * The application's cache of undo files. Until it is started, nothing that is loaded is kept.
 */
public class HeartbeatTask extends UndoStack {

    public HeartbeatTask(Owner2 owner, int maxEntries) {
        super(owner, maxEntries);
    }

    private boolean started;

    /** From now on loaded files stay cached. */
    public void start() {
        started = true;
    }

    @Override
    public Object get(LocalFileLocation location) throws IOException {
        if (!started) {
            return postProcess(loadValue(location));
        }
        return super.get(location);
    }
}
