package unnamed;

/**
 * Marker type that Extension25 extends; it declares no members.
 */
public interface WidgetExtension {
}
