/*
 * Marker interface: a ControlBase that adds no members of its own.
 */
package unnamed;

public interface ModulationControlHandle
    extends ControlBase
{

}
