package unnamed;

/**
 * Something that action contexts can be found from, such as a track or a node of the document:
 * it hands out a handle on its value, takes listeners of its events, and shows itself at the
 * text and model context levels (D1).
 */
public interface ContextSource {

    /** A handle on the source's value, for bindings and undo. */
    Object createHandle();

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    /** The source's type, seen as a text context. */
    Object asTextContext();

    /** The source's type, seen as a model context. */
    Object asModelContext();
}
