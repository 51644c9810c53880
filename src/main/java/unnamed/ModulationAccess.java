package unnamed;

/**
 * A modulation access, as the timeline code reads it.
 */
public interface ModulationAccess {
    Modulation getModulation();
}
