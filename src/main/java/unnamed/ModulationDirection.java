package unnamed;

/**
 * Which way a modulation routing is followed.
 */
public enum ModulationDirection {
    SOURCE_TO_TARGET,
    TARGET_TO_SOURCE
}
