/*
 * Marker interface: a ConfigurableComponent that declares no members of its own.
 */
package unnamed;

public interface ModulationDataListener
    extends ConfigurableComponent
{

}
