/*
 * Declares no members; it inherits its whole contract from ModelComponent.
 */
package unnamed;

public interface PanelSection extends ModelComponent
{

}
