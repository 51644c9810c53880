package unnamed;

/**
 * How a slider gets its value: from its own model (DEFAULT), or bound to the value source its item
 * names (BOUND).
 */
public enum ValueStyle {
    DEFAULT,
    BOUND
}
