package unnamed;

/**
 * The link from an object to its parent.
 */
public interface ParentLink {
}
