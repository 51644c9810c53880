package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A node of the model that stands for an object outside it, reached through a handle, with an
 * optional value of its own.
 */
public class ObjectNode extends Group {

    private final ObjectHandle handle;
    private Object value;

    protected ObjectNode() {
        this(null, null);
    }

    public ObjectNode(final ObjectHandle handle) {
        this(handle, null);
    }

    public ObjectNode(final ObjectHandle handle, final Object value) {
        this.handle = handle;
        this.value = value;
    }

    public ObjectHandle getHandle() {
        return handle;
    }

    public Object getValue() {
        return value;
    }

    /** The node's value, which its owner sets and clears. */
    public Object get() {
        return value;
    }

    public void set(final Object value) {
        this.value = value;
    }

    /** Puts the item in as the node's value; null clears it. */
    public void addItem(final Object item) {
        set(item);
    }
}
