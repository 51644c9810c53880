package unnamed;

/**
 * Descriptor of the objects that hold an attachment: it names the property the attachment is
 * kept under, and counts the users that have taken it into use.
 */
public class AttachableType extends HandleDescriptor {

    private AtomObserver attachmentProperty;
    private int users;
    private boolean invalidated;

    protected AttachableType(final String name, final int id) {
        super(name, id);
    }

    /** The property the attachment is kept under, created on first use. */
    public AtomObserver attachmentProperty() {
        if (attachmentProperty == null)
            attachmentProperty = new AtomObserver("attachment", 1, this, null, new Object[0], false);
        return attachmentProperty;
    }

    /** Takes the type into use; each acquire is paired with a release. */
    public void acquire() {
        users++;
    }

    public void release() {
        users--;
    }

    /** Marks what the type has built for its users as out of date. */
    public void invalidate() {
        invalidated = true;
    }
}
