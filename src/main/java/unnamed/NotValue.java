package unnamed;

/**
 * The opposite of a condition: true while the condition is false. Listeners hear each change of
 * the condition.
 */
public class NotValue implements Listenable {
    private final Object condition;

    public NotValue(Object condition) {
        this.condition = condition;
    }

    @Override
    public void addListener(EventListener listener) {
        if (condition instanceof Listenable)
            ((Listenable) condition).addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        if (condition instanceof Listenable)
            ((Listenable) condition).removeListener(listener);
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(!AndCondition.isTrue(condition));
    }
}
