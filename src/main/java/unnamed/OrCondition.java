package unnamed;

/**
 * A condition that is true while any of its conditions is true. Listeners are told when any
 * condition changes.
 */
public class OrCondition implements Listenable {
    private final Object[] conditions;

    public OrCondition(Object... conditions) {
        this.conditions = conditions.clone();
    }

    @Override
    public void addListener(EventListener listener) {
        for (Object condition : conditions) {
            if (condition instanceof Listenable)
                ((Listenable) condition).addListener(listener);
        }
    }

    @Override
    public void removeListener(EventListener listener) {
        for (Object condition : conditions) {
            if (condition instanceof Listenable)
                ((Listenable) condition).removeListener(listener);
        }
    }

    @Override
    public Object getValue() {
        for (Object condition : conditions) {
            if (AndCondition.isTrue(condition))
                return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
