package unnamed;

import com.drarovan.ramona.core.Scheduler;

/**
 * Starts a preview once its scheduler is ready; the start itself checks that the preview still
 * plays the same source.
 */
class WhenReadyTask implements Runnable {
    final PreviewLoader loader;
    final Scheduler scheduler;
    final Source source;
    final Runnable start;

    WhenReadyTask(final PreviewLoader loader, final Scheduler scheduler, final Source source, final Runnable start) {
        this.loader = loader;
        this.scheduler = scheduler;
        this.source = source;
        this.start = start;
    }

    @Override
    public void run() {
        start.run();
    }
}
