package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * Reads the object that a document node holds, checking that it is of the expected class.
 */
public final class NodeReader {
    private final Object node;

    private NodeReader(final Object node) {
        this.node = node;
    }

    public static NodeReader of(final Object node) {
        return new NodeReader(node);
    }

    public Object read(final Class type) throws InvalidDocumentException {
        if (!type.isInstance(node)) {
            throw new InvalidDocumentException("Expected " + type.getSimpleName() + " but found "
                + (node == null ? "nothing" : node.getClass().getSimpleName()));
        }
        return node;
    }
}
