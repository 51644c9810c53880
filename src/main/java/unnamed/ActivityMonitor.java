package unnamed;

/**
 * The note activity of a clip's content (the keys that sound), followed while anyone observes it:
 * a view that shows the activity adds itself as an observer while it is shown and removes itself
 * when hidden or detached.
 */
public class ActivityMonitor {
    private int observerCount;

    public void addObserver() {
        observerCount++;
    }

    public void removeObserver() {
        assert observerCount > 0;
        observerCount--;
    }
}
