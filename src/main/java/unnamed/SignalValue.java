package unnamed;

/**
 * A control surface setting that is a button: its value is the action it performs, and each press
 * is told to the listeners.
 */
public class SignalValue extends ValueCell {

    public SignalValue(final String action) {
        super(action);
    }

    /** Tells the listeners the button was pressed. */
    public void fire() {
        fireValueChanged(this, getValue(), getValue());
    }
}
