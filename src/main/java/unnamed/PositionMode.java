package unnamed;

/**
 * How the points of a span are placed: at absolute times, or relative to the span's start.
 */
public enum PositionMode {
    ABSOLUTE,
    RELATIVE
}
