package unnamed;

import com.drarovan.flt.document.file.FileCallback;
import com.drarovan.flt.document.file.LocalFileLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one location of a file cache in the background, then hands the value (or the failure) to
 * every callback that asked for it meanwhile, on the main thread.
 */
class LoadTask3 extends Task {

    private final AbstractFileCache cache;
    private final LocalFileLocation location;
    private final List<FileCallback> callbacks = new ArrayList<>();
    private Object value;
    private Exception failure;

    LoadTask3(AbstractFileCache cache, LocalFileLocation location) {
        super(cache.getSource(), "Loading " + location);
        this.cache = cache;
        this.location = location;
    }

    /** Adds a callback to tell when the load is done. */
    synchronized void addCallback(FileCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void run() {
        try {
            value = cache.get(location);
        } catch (Exception e) {
            failure = e;
        }
    }

    @Override
    protected void onFinished() {
        cache.onTaskDone(location);
        final List<FileCallback> toTell;
        synchronized (this) {
            toTell = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (FileCallback callback : toTell) {
            if (failure == null && value != null) {
                cache.notifyLoaded(callback, value, location);
            } else {
                cache.notifyFailed(callback, failure != null ? failure : new java.io.IOException("Nothing loaded from " + location), location);
            }
        }
    }
}
