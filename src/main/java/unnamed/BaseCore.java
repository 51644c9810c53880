package unnamed;

/**
 * Descriptor of the core of a UUID-identified object: it describes the object's automation and
 * note cores, and keys the events of its note core.
 */
public class BaseCore extends Device2<Object> implements AutomationCore, NoteCore, unnamed.facet.CoreBase {

    protected BaseCore(final String name, final int id) {
        super(name, id);
    }

    /** The note core this descriptor describes, which keys the changes of an object's UUID. */
    public NoteCore asNoteCore() {
        return this;
    }
}
