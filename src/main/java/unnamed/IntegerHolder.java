package unnamed;

/**
 * An integer that listeners follow; each change reports the new and the old value as a pair.
 */
public class IntegerHolder extends AbstractSetting implements MeterSource {

    private int value;

    public IntegerHolder(final int value) {
        this.value = value;
    }

    public int getIntegerValue() {
        return value;
    }

    public void setIntegerValue(final int newValue) {
        if (newValue != value) {
            final int oldValue = value;
            value = newValue;
            fireValueChanged(this, Integer.valueOf(newValue), Integer.valueOf(oldValue));
        }
    }

    @Override
    public Integer getValue() {
        return Integer.valueOf(value);
    }

    /** Setting from outside goes through setIntegerValue, which subclasses may redirect. */
    @Override
    public void setValue(final Object newValue) {
        setIntegerValue(((Number) newValue).intValue());
    }
}
