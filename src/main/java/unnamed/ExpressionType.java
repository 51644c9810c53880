package unnamed;

/**
 * The kinds of note expression, in the order of their ids (see ExpressionTypes). A kind is also
 * the value target a note lane reads: a note's value for the kind is its expression of that kind.
 */
public enum ExpressionType implements ExpressionKind, Scale, ValueTarget {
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

    // The kind as a value target: a constant, so it has no automation of its own, lies in no
    // owner's context, and never changes (nothing to refresh, no listeners to keep).

    /** A kind reads its end from no automation value. */
    @Override
    public AutomationValue getAutomationValue() {
        return null;
    }

    /** A kind is not kept within the end of a context: it lies in none. */
    @Override
    public boolean isBounded() {
        return getContext() != null;
    }

    /** The context a kind lies in: none, it belongs to no owner. */
    @Override
    public OwnerReference getContext() {
        return null;
    }

    /** A kind never changes, so there is nothing to read again. */
    @Override
    public void refresh() {
    }

    /** A kind never changes, so it keeps no listeners. */
    @Override
    public void addListener(final EventListener listener) {
    }

    @Override
    public void removeListener(final EventListener listener) {
    }
}
