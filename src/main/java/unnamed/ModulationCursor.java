package unnamed;

/**
 * Points at the place of a modulation while it is resolved.
 */
public interface ModulationCursor {
}
