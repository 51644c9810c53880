package unnamed;

/**
 * A slot that holds the modulation of a target.
 */
public interface ModulationSlot extends MappingTarget {
}
