package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A node of the model that stands for an object outside it, reached through a handle, with an
 * optional value of its own.
 */
public class ObjectNode extends Group {

    private final ObjectHandle handle;
    private final Object value;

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
}
