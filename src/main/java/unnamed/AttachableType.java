package unnamed;

/**
 * Descriptor of the objects that hold an attachment: it names the property the attachment is
 * kept under.
 */
public class AttachableType extends HandleDescriptor {

    private AtomObserver attachmentProperty;

    protected AttachableType(final String name, final int id) {
        super(name, id);
    }

    /** The property the attachment is kept under, created on first use. */
    public AtomObserver attachmentProperty() {
        if (attachmentProperty == null)
            attachmentProperty = new AtomObserver("attachment", 1, this, null, new Object[0], false);
        return attachmentProperty;
    }
}
