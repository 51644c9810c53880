package unnamed;

/**
 * The kinds of value a generator atom puts out; {@link SignalTypes#of} gives the signal type
 * of a kind.
 */
public enum SignalKind {
    /** A single control value rather than an audio or note stream. */
    SCALAR
}
