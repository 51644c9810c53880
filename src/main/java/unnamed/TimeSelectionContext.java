package unnamed;

/**
 * The context a time selection is kept in.
 */
public interface TimeSelectionContext {
}
