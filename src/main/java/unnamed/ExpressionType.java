package unnamed;

/**
 * The kinds of note expression, in the order of their ids (see ExpressionTypes).
 */
public enum ExpressionType implements ExpressionKind, Scale {
    TRANSPOSE,
    GAIN,
    PAN,
    TIMBRE,
    PRESSURE,
    FORMANT;

    /** The name the kind is known by, as ExpressionTypes spells it. */
    public String getName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

    /** The kind of the id, or null for an unknown id. */
    public static ExpressionType fromId(int id) {
        final ExpressionType[] all = values();
        return id >= 0 && id < all.length ? all[id] : null;
    }
}
