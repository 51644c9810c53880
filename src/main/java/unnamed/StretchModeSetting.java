package unnamed;

/**
 * The stretch mode chosen for a kind of audio (long, short or internal): a settable, observable
 * value.
 */
public class StretchModeSetting extends AbstractSetting {
    private Object mode;

    public StretchModeSetting(Object mode) {
        this.mode = mode;
    }

    @Override
    public Object getValue() {
        return mode;
    }

    @Override
    public void setValue(Object value) {
        if (value == null ? mode != null : !value.equals(mode)) {
            final Object old = mode;
            mode = value;
            fireValueChanged(this, value, old);
        }
    }
}
