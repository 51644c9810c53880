/*
 * Marker interface: a ModulationBase that declares no members of its own.
 */
package unnamed;

public interface ModulationPanelContract
    extends ModulationBase
{

}
