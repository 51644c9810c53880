package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs work on files one task a file at a time, and tries again a few times when a file is busy,
 * as it can be while another program still has it open.
 */
public class RetryingTaskQueue {

    /**
     * Work done while a file is held.
     */
    public interface LockedTask {
        void run() throws Exception;
    }

    private final int attempts;
    private final Map<File, Object> locks = new HashMap<>();

    public RetryingTaskQueue(int attempts) {
        this.attempts = attempts;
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
