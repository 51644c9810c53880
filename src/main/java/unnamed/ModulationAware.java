/*
 * Marker interface that adds no members to ModulationProvider.
 */
package unnamed;

public interface ModulationAware extends ModulationProvider {
}
