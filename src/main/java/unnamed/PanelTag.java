package unnamed;

/**
 * Marker type that ControlPanelTag extends; it declares no members.
 */
public interface PanelTag {
}
