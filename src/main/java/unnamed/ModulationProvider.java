package unnamed;

/**
 * Marker type that ModulationAware extends; it declares no members.
 */
public interface ModulationProvider {
}
