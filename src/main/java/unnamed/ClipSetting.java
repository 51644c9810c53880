package unnamed;

/**
 * A named setting of a clip that holds one value (a value model, or the text of a state); the
 * listeners are told of each change of the value.
 */
public class ClipSetting<T> extends ChangeSupport {

    private final String name;
    private T value;

    public ClipSetting(final String name, final T value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    /** The label the setting is shown under: its name. */
    public String getLabel() {
        return name;
    }

    public T getValue() {
        return value;
    }

    public void setValue(final T newValue) {
        final T old = value;
        value = newValue;
        if (old == null ? newValue != null : !old.equals(newValue))
            fireValueChanged(this, newValue, old);
    }
}
