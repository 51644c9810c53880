package unnamed;

/**
 * Work whose progress is shown to the user under a title, from begin until it is done.
 */
public abstract class ProgressTask {
    private final String title;
    private volatile boolean running;
    private volatile double progress;

    protected ProgressTask(final String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** Shows the task as running. */
    public void begin() {
        running = true;
        progress = 0;
    }

    /** Sets how much of the work is done, from 0 to 1. */
    public void setProgress(final double progress) {
        this.progress = Math.max(0, Math.min(1, progress));
    }

    public double getProgress() {
        return progress;
    }

    /** Shows the task as finished. */
    public void done() {
        progress = 1;
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
