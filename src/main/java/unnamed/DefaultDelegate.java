package unnamed;

/**
 * The type descriptor a document view serves its default-delegate accessors from.
 */
public abstract class DefaultDelegate extends DetectorBase implements ContentNode {

    protected DefaultDelegate(final String name, final int id) {
        super(name, id);
    }
}
