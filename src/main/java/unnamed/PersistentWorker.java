package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * A worker kept for repeated calls: each call encodes the request, has the launcher run it and
 * decodes the answer. At most the given number of calls run at once.
 */
final class PersistentWorker implements Codec {
    private final java.util.concurrent.Semaphore slots;
    private final File file;
    private final LauncherAdapter launcher;
    private final Codec responseCodec;
    private final Codec requestCodec;

    PersistentWorker(final int workers, final File file, final LauncherAdapter launcher, final Codec responseCodec,
            final Codec requestCodec) {
        this.slots = new java.util.concurrent.Semaphore(Math.max(1, workers));
        this.file = file;
        this.launcher = launcher;
        this.responseCodec = responseCodec;
        this.requestCodec = requestCodec;
    }

    /** The file the worker was set up with. */
    File getFile() {
        return file;
    }

    @Override
    public Object call(final Object request) throws IOException {
        slots.acquireUninterruptibly();
        try {
            final byte[] answer = launcher.run((byte[]) requestCodec.call(request));
            return responseCodec.call(answer);
        } finally {
            slots.release();
        }
    }
}
