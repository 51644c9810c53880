package unnamed;

/**
 * The application's cache of device documents, holding at most maxEntries.
 */
public class WorkerPool extends TickScheduler {

    public WorkerPool(Owner2 owner, int maxEntries) {
        super(owner, maxEntries);
    }
}
