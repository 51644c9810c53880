package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The state of loading a preset into a device: the devices entered and the errors met.
 */
public class LoadContext {
    private final Object root;
    private final Object hash;
    private final boolean fullLoad;
    private final Deque entered = new ArrayDeque();
    private final List errors = new ArrayList();

    public LoadContext(final Object root, final Object hash, final boolean fullLoad) {
        this.root = root;
        this.hash = hash;
        this.fullLoad = fullLoad;
    }

    public void enter(final Object device) {
        entered.push(device);
    }

    public void leave(final Object device) {
        assert Asserts.check(entered.peek() == device);
        entered.pop();
    }

    /** True while the device entered last is the first of the load. */
    public boolean isFirst() {
        return entered.size() <= 1;
    }

    /** True when everything is loaded, not only the contents. */
    public boolean isFullLoad() {
        return fullLoad;
    }

    public Object getHash() {
        return hash;
    }

    public void reportError(final String message) {
        errors.add(message);
    }

    public List getErrors() {
        return errors;
    }
}
