package unnamed;

/**
 * The document the application works on now.
 */
public interface yFs {

    /** The document's entries (DocumentEntry), each with the event bindings control surfaces keep in it. */
    java.util.List getEntries();
}
