package unnamed;

/**
 * A list of texts that listeners follow; each change reports the new and the old array as a pair.
 */
public class StringArrayHolder extends AbstractSetting implements MeterSource {

    private String[] value;

    public StringArrayHolder(final String[] value) {
        assert Assertions3.check(value != null);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(final Object newValue) {
        final String[] oldValue = value;
        value = (String[]) newValue;
        fireValueChanged(this, value, oldValue);
    }
}
