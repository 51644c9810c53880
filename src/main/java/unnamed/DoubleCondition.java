package unnamed;

import java.util.function.Function;

import com.drarovan.ramona.core.DoubleValue;

/**
 * A condition on a number: true while the function holds for the number's value. It changes
 * with the number and tells its listeners; it cannot be set.
 */
public class DoubleCondition extends ChangeSupport implements MeterSource {
    private final DoubleValue doubleValue;
    private final Function<Double, Boolean> function;

    public DoubleCondition(DoubleValue doubleValue, Function<Double, Boolean> function) {
        this.doubleValue = doubleValue;
        this.function = function;
        final Object[] last = { getValue() };
        doubleValue.addListener(event -> {
            final Object now = getValue();
            if (!now.equals(last[0])) {
                final Object old = last[0];
                last[0] = now;
                fireValueChanged(this, now, old);
            }
        });
    }

    @Override
    public Object getValue() {
        final Object value = doubleValue.getValue();
        final double number = value instanceof Number ? ((Number) value).doubleValue() : 0.0;
        return Boolean.valueOf(Boolean.TRUE.equals(function.apply(number)));
    }

    @Override
    public boolean isObservable() {
        return true;
    }

    /** A condition cannot be set; it follows its number. */
    @Override
    public void setValue(Object value) {
        // read-only
    }

    @Override
    public boolean isSettable() {
        return false;
    }
}
