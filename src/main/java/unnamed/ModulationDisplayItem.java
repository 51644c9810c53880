/*
 * Marker interface: an Adjustable that adds no members of its own.
 */
package unnamed;

public interface ModulationDisplayItem
    extends Adjustable
{

}
