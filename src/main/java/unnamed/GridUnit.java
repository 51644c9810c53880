package unnamed;

/**
 * Units of the time grid, from a whole section down to a tick. REMAINDER marks the part that is
 * left over after whole units.
 */
public enum GridUnit {
    SECTION,
    MEASURE,
    SUBMEASURE,
    BEAT,
    TICK,
    REMAINDER
}
