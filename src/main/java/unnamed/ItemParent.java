package unnamed;

/**
 * The parent of observable items, which gives them their action contexts.
 */
public interface ItemParent extends NodeParent, ContextProvider {
}
