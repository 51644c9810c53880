package unnamed;

import com.drarovan.flt.library.metadata.master.ContentMetadata;

import com.drarovan.flt.document.file.FileCallback;
import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.IOException;

/**
 * The threads of the library browser: whether code runs on the main (application) thread, work
 * posted to it, delayed tasks on it, and metadata loaded in the background.
 */
public final class Threads {
    private Threads() {
    }

    public static boolean isMainThread() {
        final AppContext app = AppContext.getInstance();
        return app == null || app.isRenderThread();
    }

    /** Runs the work on the main thread, after the current event. */
    public static void post(final Runnable work) {
        final AppContext app = AppContext.getInstance();
        if (app != null) {
            app.invokeLater(work);
        } else {
            work.run();
        }
    }

    /** A task that runs what it is given once the delay is over, unless it is given something else first. */
    public static DelayedTask createTask(final int delayMillis) {
        return new DelayedTask(delayMillis);
    }

    /** The metadata in the form the browser's items keep it: the metadata itself, read on this thread. */
    public static Object resolve(final Object metadata) {
        return metadata;
    }

    /** Reads the file's metadata in the background and reports it to the callback on the main thread. */
    public static void loadAsync(final LocalFileLocation location, final FileCallback callback) {
        final Thread loader = new Thread(() -> {
            try {
                final ContentMetadata metadata = ContentMetadata.read(location);
                post(() -> callback.onSuccess(metadata, location));
            } catch (final IOException e) {
                post(() -> callback.onFailure(location, e));
            }
        }, "Library metadata loader");
        loader.setDaemon(true);
        loader.start();
    }
}
