package unnamed;

/**
 * What runs the phases of scanning a library, and holds the items that a phase finds.
 */
public interface PhaseHost {
}
