package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Runs work on files one task a file at a time, and tries again a few times when a file is busy,
 * as it can be while another program still has it open. As an event listener it takes a file as its
 * event and runs the target's work on it, after the queue's retry policy.
 */
public class RetryingTaskQueue extends AbstractEventListener {

    /**
     * Work done while a file is held.
     */
    public interface LockedTask {
        void run() throws Exception;
    }

    private final int attempts;
    private final RetryPolicy policy;
    private final Map<File, Object> locks = new HashMap<>();
    private final Set<File> failed = new HashSet<>();

    public RetryingTaskQueue(int attempts) {
        this(attempts, null);
    }

    public RetryingTaskQueue(int attempts, RetryPolicy policy) {
        this.attempts = attempts;
        this.policy = policy;
    }

    /**
     * Runs the target's work on the file (the event) while it is held. Under ONLY_ONCE_IF_ERROR a
     * file whose work failed once is not worked on again. An IOException reaches the caller once
     * the attempts are used up; a runtime failure reaches it as it is.
     */
    @Override
    public void dispatch(Object events, EventTarget target) throws IOException {
        final File file = ((File) events).getAbsoluteFile();
        synchronized (this) {
            if (policy == RetryPolicy.ONLY_ONCE_IF_ERROR && failed.contains(file)) {
                return;
            }
        }
        try {
            runLocked(file, target::run);
        } catch (IOException | RuntimeException e) {
            markFailed(file);
            throw e;
        } catch (InterruptedException e) {
            markFailed(file);
            Thread.currentThread().interrupt();
            throw new java.io.InterruptedIOException(file.getPath());
        } catch (Exception e) {
            markFailed(file);
            throw new IOException(e);
        }
    }

    private synchronized void markFailed(File file) {
        failed.add(file);
    }

    private synchronized Object lockFor(File file) {
        return locks.computeIfAbsent(file.getAbsoluteFile(), f -> new Object());
    }

    /**
     * Runs the task while no other task of this queue runs on the same file. A task that fails
     * with an IOException is tried again, up to the number of attempts, after a short pause.
     */
    public void runLocked(File file, LockedTask task) throws Exception {
        synchronized (lockFor(file)) {
            for (int attempt = 1;; attempt++) {
                try {
                    task.run();
                    return;
                } catch (IOException e) {
                    if (attempt >= attempts)
                        throw e;
                    Thread.sleep(100L * attempt);
                }
            }
        }
    }
}
