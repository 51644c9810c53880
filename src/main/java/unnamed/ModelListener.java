package unnamed;

/**
 * Adds no members; it only types listeners as ListenerBase.
 */
public interface ModelListener extends ListenerBase {
}
