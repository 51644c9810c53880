/*
 * Marker subtype of PanelTag that declares no members of its own.
 */
package unnamed;

public interface ControlPanelTag extends PanelTag {
}
