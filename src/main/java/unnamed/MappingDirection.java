package unnamed;

/**
 * Which way a copied set of modulation mappings points: from the source that modulates, or to
 * the target that is modulated.
 */
public enum MappingDirection {
    SOURCE_TO_TARGET,
    TARGET_TO_SOURCE
}
