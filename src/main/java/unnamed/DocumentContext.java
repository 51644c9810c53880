package unnamed;

/**
 * The document a view or device works in.
 */
public interface DocumentContext {

    Object getProjectDocument();

    java.util.List getStateListeners();

    void schedule(Runnable action);
}
