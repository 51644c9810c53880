package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The animations running on one display host: the elements being animated.
 */
public class Animator {

    private final DisplayHost host;
    private final List items = new ArrayList();

    public Animator(DisplayHost host) {
        this.host = host;
    }

    public DisplayHost getHost() {
        return host;
    }

    /** The animated elements, in the order their animations started. */
    public List getItems() {
        return Collections.unmodifiableList(items);
    }

    public void add(Object item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    public void remove(Object item) {
        items.remove(item);
    }
}
