/*
 * Joins two listenable values into one boolean; each listener is added to and removed from both
 * values.
 */
package unnamed;

/**
 * True while both of two values are true; listeners hear the changes of either.
 */
public class ChannelSource implements Listenable {
    private final Listenable first;
    private final Listenable second;

    public ChannelSource(Listenable first, Listenable second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void addListener(EventListener listener) {
        first.addListener(listener);
        second.addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        first.removeListener(listener);
        second.removeListener(listener);
    }

    @Override
    public Object getValue() {
        // Computed on each read, with nothing cached; && skips reading the second value when the
        // first is false.
        return Boolean.valueOf(first.getBoolValue() && second.getBoolValue());
    }
}
