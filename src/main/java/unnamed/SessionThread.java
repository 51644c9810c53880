package unnamed;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A thread of a control surface connection. As the base of a session it runs processQueue over
 * and over between startProcessing and stopProcessing, taking the work posted with enqueue. Made
 * for a note session, it watches the session's connection and tells the session when the other
 * side closed it.
 */
public class SessionThread extends Thread {

    /** Work posted to the thread, run by processQueue. */
    protected final BlockingQueue queue = new LinkedBlockingQueue();
    private final RemoteNoteSession session;
    private volatile boolean processing;
    private volatile boolean shutdown;

    public SessionThread(String name) {
        super(name);
        this.session = null;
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
        interrupt();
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

    /** Runs the next posted work, waiting for it when there is none. */
    public void processQueue() throws InterruptedException {
        ((Runnable) queue.take()).run();
    }

    protected void handleError(Throwable error) {
        Checks.LOG.error("Error in " + getName(), error);
    }

    /** Waits until the connection ends, then tells the session. */
    private void watchConnection() {
        try {
            while (!shutdown && session.reader.read() >= 0) {
                // nothing is sent on this side of the connection but its end
            }
        } catch (IOException e) {
            // the connection was closed
        }
        session.onClosed();
    }
}
