package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The worker services started by the application, shut down together when it stops.
 */
public final class WorkerRegistry {

    private static final WorkerRegistry instance = new WorkerRegistry();

    private final List<ShutdownListener> workers = new ArrayList<>();

    public static WorkerRegistry getInstance() {
        return instance;
    }

    public synchronized void register(ShutdownListener worker) {
        workers.add(worker);
    }

    public synchronized void shutdownAll() {
        for (ShutdownListener worker : workers) {
            worker.shutdown();
        }
        workers.clear();
    }
}
