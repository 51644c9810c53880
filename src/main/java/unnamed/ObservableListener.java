package unnamed;

/**
 * Marker type that ObservableRulerListener extends; it declares no members.
 */
public interface ObservableListener {
}
