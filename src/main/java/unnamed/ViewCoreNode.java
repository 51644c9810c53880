package unnamed;

/**
 * The core node of a view object.
 */
public interface ViewCoreNode {
}
