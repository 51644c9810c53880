package unnamed;

import java.util.function.Predicate;

/**
 * True while the channel mode passes the test; listeners hear each change of the mode.
 */
public class ChannelFilter implements Listenable {
    private final Listenable mode;
    private final Predicate test;

    public ChannelFilter(Listenable mode, Predicate test) {
        this.mode = mode;
        this.test = test;
    }

    @Override
    public void addListener(EventListener listener) {
        mode.addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        mode.removeListener(listener);
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(test.test(mode.getValue()));
    }
}
