package unnamed;

import java.util.concurrent.Semaphore;

/**
 * The progress of indexing the library for one target: it runs until the indexing thread
 * releases the semaphore.
 */
public class IndexingProgress extends ProgressTask {
    private final ProjectManager manager;
    private final Object context;
    private final Thread indexer;
    private final Semaphore finished;

    public IndexingProgress(final ProjectManager manager, final Object context, final String title,
        final Thread indexer, final Semaphore finished)
    {
        super(title);
        this.manager = manager;
        this.context = context;
        this.indexer = indexer;
        this.finished = finished;
    }

    @Override
    public void begin() {
        super.begin();
        final Thread waiter = new Thread(() -> {
            try {
                finished.acquire();
                finished.release();
            } catch (final InterruptedException e) {
                // Gave up waiting.
            }
            done();
        }, getTitle());
        waiter.setDaemon(true);
        waiter.start();
    }

    /** The thread that does the indexing. */
    public Thread getIndexer() {
        return indexer;
    }
}
