package unnamed;

/**
 * The owner of modulations, which may modulate a target.
 */
public interface ModulationOwner {
    boolean hasItemFor(ModulationDestination target);
}
