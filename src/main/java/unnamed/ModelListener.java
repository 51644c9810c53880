package unnamed;

/**
 * Adds no members; it only types listeners as ListenerBase and ChangeNotifier.
 */
public interface ModelListener extends ListenerBase, ChangeNotifier {
}
