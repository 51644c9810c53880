package unnamed;

/**
 * A container of modulation items, which may hold one for a target.
 */
public interface ModulationContainer {
    boolean hasItemFor(ModulationDestination target);
}
