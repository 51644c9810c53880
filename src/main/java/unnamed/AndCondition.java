package unnamed;

/**
 * A condition that is true while both of its conditions are true. Listeners are told when either
 * condition changes.
 */
public class AndCondition implements Listenable {
    private final Object first;
    private final Object second;

    public AndCondition(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void addListener(EventListener listener) {
        if (first instanceof Listenable)
            ((Listenable) first).addListener(listener);
        if (second instanceof Listenable)
            ((Listenable) second).addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        if (first instanceof Listenable)
            ((Listenable) first).removeListener(listener);
        if (second instanceof Listenable)
            ((Listenable) second).removeListener(listener);
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(isTrue(first) && isTrue(second));
    }

    /** The value of a condition: a listenable value, a boolean value or a Boolean. */
    static boolean isTrue(Object condition) {
        if (condition instanceof Listenable)
            return ((Listenable) condition).getBoolValue();
        if (condition instanceof BooleanValue)
            return ((BooleanValue) condition).getBoolValue();
        return Boolean.TRUE.equals(condition);
    }
}
