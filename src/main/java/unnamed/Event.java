package unnamed;

/**
 * Something that happened or is asked for, posted to the application thread and dispatched there
 * (see {@link bJr#dispatch(Event)}). The dispatcher brackets its handling with
 * {@link #beginProcessing()} and {@link #endProcessing()}; subclasses hook in to follow it.
 */
public abstract class Event {

    private volatile boolean processing;
    private volatile boolean processed;

    /** Called when handling of the event starts. */
    public void beginProcessing() {
        processing = true;
    }

    /** Called when handling of the event has ended. */
    public void endProcessing() {
        processing = false;
        processed = true;
    }

    public boolean isProcessing() {
        return processing;
    }

    public boolean isProcessed() {
        return processed;
    }
}
