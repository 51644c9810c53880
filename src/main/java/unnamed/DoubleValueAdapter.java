package unnamed;

import java.util.function.DoubleUnaryOperator;

/**
 * A double value read from another source through a getter function. It is read-only unless a
 * subclass says otherwise; a settable subclass converts each value it is given before the source
 * takes it.
 */
public class DoubleValueAdapter implements MeterSource {

    private final ObjectCollectionSource source;
    private final DoubleUnaryOperator getter;

    public DoubleValueAdapter(final ObjectCollectionSource source, final DoubleUnaryOperator getter) {
        this.source = source;
        this.getter = getter;
    }

    @Override
    public Object getValue() {
        final Object value = source.getValue();
        return value == null ? null : Double.valueOf(getter.applyAsDouble(((Number) value).doubleValue()));
    }

    @Override
    public boolean isSettable() {
        return false;
    }

    /** The value the source is given for a value set here; the base passes it on unchanged. */
    public Double convert(final Double value) {
        return value;
    }

    @Override
    public void setValue(final Object value) {
        if (!isSettable())
            throw new IllegalStateException("this value is read-only.");
        source.setValue(convert(Double.valueOf(((Number) value).doubleValue())));
    }

    public void setIntegerValue(final int value) {
        setValue(Double.valueOf(value));
    }

    public void setLongValue(final long value) {
        setValue(Double.valueOf(value));
    }

    public void setFloatValue(final float value) {
        setValue(Double.valueOf(value));
    }

    public void setDoubleValue(final double value) {
        setValue(Double.valueOf(value));
    }

    @Override
    public boolean isObservable() {
        return source.isObservable();
    }

    @Override
    public void addListener(final EventListener listener) {
        source.addListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        source.removeListener(listener);
    }
}
