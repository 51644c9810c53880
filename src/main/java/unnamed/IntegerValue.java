package unnamed;

/**
 * An integer that tells its listeners when it changes: a value source that a composite text shows
 * live.
 */
public class IntegerValue extends AbstractSetting implements ValueView, MeterSource {

    private int value;

    protected IntegerValue() {
        this(0);
    }

    public IntegerValue(int initialValue) {
        value = initialValue;
    }

    public int getIntegerValue() {
        return value;
    }

    /** Fires only on a real change, passing the new value and then the old one. */
    public void setIntegerValue(int newValue) {
        if (newValue != value) {
            final int old = value;
            value = newValue;
            fireValueChanged(this, newValue, old);
        }
    }

    @Override
    public Integer getValue() {
        return getIntegerValue();
    }

    public void setValue(int newValue) {
        setIntegerValue(newValue);
    }

    @Override
    public void setValue(Object newValue) {
        setIntegerValue(((Number) newValue).intValue());
    }

    /** The least value this integer can take. */
    public Integer getMinValue() {
        return Integer.MIN_VALUE;
    }

    public Integer getMaxValue() {
        return Integer.MAX_VALUE;
    }
}
