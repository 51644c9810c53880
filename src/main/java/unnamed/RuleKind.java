package unnamed;

/**
 * The track state a filter rule tests: mute, solo, record arm or lock.
 */
public enum RuleKind {
    MUTE,
    SOLO,
    ARM,
    LOCK
}
