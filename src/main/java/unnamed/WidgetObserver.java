package unnamed;

/**
 * Marker type that SendGroupWidgetObserver extends; it declares no members.
 */
public interface WidgetObserver {
}
