package unnamed;

/**
 * The window of a document: the actions it offers.
 */
public interface DocumentWindow {
    ActionSection getActions();
}
