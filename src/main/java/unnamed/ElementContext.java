package unnamed;

/**
 * The context a view element is shown in.
 */
public interface ElementContext {
}
