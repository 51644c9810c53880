package unnamed;

import com.drarovan.base.io.BinaryReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A thread of a control surface connection. As the base of a session it runs processQueue over
 * and over from its start until stopProcessing, taking the work posted with enqueue. Made
 * for a note session, it reads what the engine sends on the session's connection and tells the
 * session when the other side closed it.
 */
public class SessionThread extends Thread {

    /** Work posted to the thread, run by processQueue. */
    protected final BlockingQueue queue = new LinkedBlockingQueue();
    private final RemoteNoteSession session;
    private volatile boolean processing;
    private volatile boolean shutdown;

    /** A session's thread processes from its start until it is stopped. */
    public SessionThread(String name) {
        super(name);
        this.session = null;
        this.processing = true;
        setDaemon(true);
    }

    public SessionThread(RemoteNoteSession session) {
        super("Note session");
        this.session = session;
        setDaemon(true);
    }

    public void startProcessing() {
        processing = true;
        if (getState() == State.NEW) {
            start();
        }
    }

    /** Makes the loop end after the work it is doing. */
    public void stopProcessing() {
        processing = false;
    }

    public boolean isProcessing() {
        return processing;
    }

    /** Posts work to run on this thread. */
    public void enqueue(Runnable work) {
        queue.add(work);
    }

    public void postRunnable(Runnable work) {
        enqueue(work);
    }

    /** Ends the thread; a note session's thread stops watching its connection. */
    public void shutdown() {
        shutdown = true;
        stopProcessing();
    }

    @Override
    public void run() {
        if (session != null) {
            watchConnection();
            return;
        }
        while (processing && !shutdown) {
            try {
                processQueue();
            } catch (InterruptedException e) {
                if (!processing || shutdown) {
                    break;
                }
            } catch (Throwable error) {
                handleError(error);
            }
        }
    }

    /** Runs the next posted work, waiting a while for it when there is none. */
    public void processQueue() throws InterruptedException {
        final Runnable work = (Runnable) queue.poll(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        if (work != null) {
            work.run();
        }
    }

    protected void handleError(Throwable error) {
        Checks.LOG.error("Error in " + getName(), error);
    }

    /**
     * Reads what the engine sends until the connection ends, then tells the session. Each message
     * is a one-byte code and its arguments, in the session's byte order: 1, the engine's MIDI
     * sources (their count, then each one's name, id and index); 2, a short MIDI message of a
     * source (its id, then the status and the two data bytes); 3, a system exclusive message of a
     * source (its id, then the bytes after their count). An unknown code ends the connection.
     */
    private void watchConnection() {
        final BinaryReader in = session.reader;
        try {
            for (int code = in.read(); !shutdown && code >= 0; code = in.read()) {
                if (code == 1) {
                    final int count = in.readInt();
                    final List names = new ArrayList(count);
                    final int[] ids = new int[count];
                    final int[] indexes = new int[count];
                    for (int i = 0; i < count; ++i) {
                        names.add(in.readString());
                        ids[i] = in.readInt();
                        indexes[i] = in.readInt();
                    }
                    session.receiveSources(names, ids, indexes);
                } else if (code == 2) {
                    final int id = in.readInt();
                    session.receiveMidi(id, new MidiEvent(in.readByte(), in.readByte(), in.readByte()));
                } else if (code == 3) {
                    final int id = in.readInt();
                    session.receiveSysex(id, in.readByteArray());
                } else {
                    throw new IOException("Unknown message " + code + " from the engine");
                }
            }
        } catch (IOException e) {
            // the connection was closed, or broke
        }
        session.onClosed();
    }
}
