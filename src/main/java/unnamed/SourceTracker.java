package unnamed;

/**
 * Follows the current source of a property: its listener is moved from the old source to the
 * new one.
 */
public class SourceTracker {
    public final EventListener sourceListener;

    public SourceTracker(final EventListener sourceListener) {
        this.sourceListener = sourceListener;
    }
}
