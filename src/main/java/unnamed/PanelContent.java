/*
 * Declares panel content as a Paintable, adding no members of its own.
 */
package unnamed;

public interface PanelContent extends Paintable {
}
