package unnamed;

import com.drarovan.ramona.core.BooleanProperty;

/**
 * The negation of a condition: true while the condition (a listenable value, a boolean value or a
 * Boolean) is false. Its listeners are told of each change of the condition.
 */
public class NotCondition implements MeterSource {
    private final Object condition;

    public NotCondition(BooleanProperty booleanProperty) {
        this.condition = booleanProperty;
    }

    public NotCondition(Listenable condition) {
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

    /** The negation cannot be set; it follows its condition. */
    @Override
    public void setValue(Object value) {
        // read-only
    }

    @Override
    public boolean isSettable() {
        return false;
    }

    @Override
    public boolean isObservable() {
        return condition instanceof Listenable && ((Listenable) condition).isObservable();
    }
}
