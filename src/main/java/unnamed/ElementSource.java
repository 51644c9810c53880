package unnamed;

/**
 * Marker type that PanelItemSource extends; it declares no members.
 */
public interface ElementSource {
}
