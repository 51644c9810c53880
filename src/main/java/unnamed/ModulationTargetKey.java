package unnamed;

/**
 * A key under which a modulation target's state is kept.
 */
public interface ModulationTargetKey {
}
