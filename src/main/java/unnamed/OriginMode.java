package unnamed;

/**
 * Where the bar of a ranged value starts: at the minimum, or at the centre for values that go both
 * ways.
 */
public enum OriginMode {
    MIN,
    CENTER
}
