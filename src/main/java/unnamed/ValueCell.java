package unnamed;

/**
 * A settable, observable value of any kind: the property of a widget that a model value is bound
 * to. Listeners hear each change.
 */
public class ValueCell extends AbstractSetting {
    private Object value;

    public ValueCell(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        if (newValue == null ? value != null : !newValue.equals(value)) {
            final Object old = value;
            value = newValue;
            fireValueChanged(this, newValue, old);
        }
    }
}
