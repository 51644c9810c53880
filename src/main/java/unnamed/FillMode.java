package unnamed;

/**
 * How a value holder fills its area: wholly, or only the part left over.
 */
public enum FillMode {
    FILLED,
    REMAINDER
}
