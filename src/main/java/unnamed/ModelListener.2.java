package unnamed;

/**
 * Marker type adding no members to ChangeNotifier.
 */
public interface ModelListener extends ChangeNotifier {
}
