package unnamed;

/**
 * Descriptor of the UUID-identified objects: it names the document property their UUID events are
 * keyed by.
 */
public class UuidObjectType extends DestinationIoBusPreset implements Wav {

    public static final UuidObjectType INSTANCE = new UuidObjectType();

    private AtomObserver document;

    private UuidObjectType() {
        super("uuid_object", 0);
    }

    /** The objects it describes are the UUID-identified objects. */
    @Override
    public Class getDataClass() {
        return UuidObject.class;
    }

    public AtomObserver getDocument() {
        if (document == null)
            document = new AtomObserver("uuid", 1, this, null, new Object[0], false);
        return document;
    }
}
